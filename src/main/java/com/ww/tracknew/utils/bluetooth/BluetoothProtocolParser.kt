/*
 * Builds hex-string packets to send to a device over Bluetooth and parses the byte packets the
 * device sends back. Outgoing frames come from createData, which adds a start marker and a length
 * field. It then appends a serial of 0001, a CRC from CRCUtil over length, type, content and
 * serial, and the 0D0A trailer; the create* helpers only choose the type and content. Incoming
 * frames go through parseData, which splits the bytes into named fields, adds protocol-specific
 * fields through parseContent, then checks the CRC. getLoginData, getInstructReceiveData and
 * printData read that map by the same string keys that the parse side writes.
 */
package com.ww.tracknew.utils.bluetooth

import android.text.TextUtils
import android.util.Log
import com.ixbevel.utilslibrary.MLog
import java.util.Locale

object BluetoothProtocolParser {

    /**
     * Start markers: 7878 frames carry a one-byte length field and 7979 frames a two-byte one.
     * createData and parseData both branch on these exact strings.
     */
    const val X78 = "7878"
    const val X79 = "7979"
    /**
     * Protocol numbers compared against the type field. 94 carries a sub-protocol byte plus ASCII
     * text; 80 and 15 carry an instruction block, as split up in parseContent.
     */
    const val X94 = "94"
    const val X80 = "80"
    const val X15 = "15"

    /**
     * ASCII command text that createOffOilElectricData hex-encodes into an instruction block;
     * OILON is the counterpart used by createOnOilElectricData.
     */
    const val OILOFF = "RELAY,1#"

    const val OILON = "RELAY,0#"


    /**
     * Each of these four builds a 7979 frame of type 94 whose content is BC followed by one status
     * byte. For BC01 the length is ("94"+"BC01"+"00010000").length/2 = 7, giving 7979 0007 94 BC01
     * 0001, then the CRC and 0D0A.
     */
    fun createSuccessData(): String {
        return createData(X79, X94, "BC01", "app鉴权成功，给设备发送成功包")
    }

    fun createFailData(): String {
        return createData(X79, X94, "BC00", "app鉴权失败，给设备发送失败包,通讯结束")
    }

    fun createPauseData(): String {
        return createData(X79, X94, "BC03", "app鉴权失败，启用root密码模式，给设备发送阻塞包")
    }

    fun createStartData(): String {
        return createData(X79, X94, "BC02", "app注册特征监听成功，给设备发送就绪包")
    }

    fun createOffOilElectricData(): String {
        // Content is a length byte, four zero bytes of server tag, the hex-encoded command and a
        // trailing 0002 language field, matching what parseContent expects for type 80. For
        // RELAY,1# the hex text is 16 chars, so the length byte is (8+16)/2 = 12, "0C". The
        // frame's own length byte is (2+30+8)/2 = 20, "14".
        val content = strToASCII(OILOFF)
        return createData(X78, X80, "${intToHex((("00000000" + content).length) / 2,2)}00000000$content" + "0002", "app发送断油电")
    }

    fun createOnOilElectricData(): String {
        // Same layout as the off command; RELAY,0# gives the same lengths.
        val content = strToASCII(OILON)
        return createData(X78, X80, "${intToHex((("00000000" + content).length) / 2,2)}00000000$content" + "0002", "app发送断油电")
    }

    /**
     * The length field counts the bytes of type, content, serial and CRC: the 8 chars 00010000
     * stand for the two-byte serial plus the two-byte CRC, which is not known yet. Its width
     * follows mStart: 4 hex chars for 7979, 2 for 7878, and none otherwise, because intToHex with
     * length 0 yields an empty string. mContent must already be hex text with an even number of
     * characters.
     */
    fun createData(mStart: String? = X79, mType: String? = X94, mContent: String? = "BC02", msg: String? = ""): String {

        val mLength = if (mStart == X79) {
            intToHex((mType + mContent + "00010000").length / 2, 4)
        } else if (mStart == X78) {
            intToHex((mType + mContent + "00010000").length / 2, 2)
        } else {
            intToHex((mType + mContent + "00010000").length / 2, 0)
        }

        // The CRC covers length, type, content and the fixed serial 0001 as hex text, but not the
        // start marker. parseData rebuilds a string in the same order to check received frames.
        val mCRC = CRCUtil.getCRCITU(mLength + mType + mContent + "0001")
        val finalData = mStart + mLength + mType + mContent + "0001" + mCRC + "0D0A"

        MLog.i("TAG", "app创建新的发包数据==> $finalData   --->$msg")

        return finalData
    }

    /**
     * 解析设备返回数据
     * @param value ByteArray?
     * @return HashMap<String, String>
     */
    fun parseData(value: ByteArray?): HashMap<String, String> {
        // These placeholders remain in the log and the CRC check when value is null, or when an
        // index runs past the array and the catch stops parsing partway.
        val result = hashMapOf<String, String>()
        var start = "----" // 起始位
        var packageLength = "" // 包长度
        var type = "--" // 协议号
        var content = ""// 信息内容
        var sendNum = "----" // 信息序列号
        var sign = "----" // 错误校验
        var end = "----" // 停止位

        if (value != null) {
            try {
                start = HexUtil.bytesToHexString(value.copyOfRange(0, 2))
                result["start"] = start
                when (start) {
                    X78 -> {
                        // For 7878 the length byte counts type (1), content, serial (2) and CRC
                        // (2), so content spans length - 5 bytes from index 4. Two bytes each of
                        // serial, CRC and stop marker follow. Example: length 20 gives content at
                        // 4 until 19, serial 19-21, CRC 21-23 and end 23-25.
                        packageLength = HexUtil.bytesToHexString(value.copyOfRange(2, 3))
                        result["packageLength"] = hexToInt(packageLength).toString()
                        type = HexUtil.bytesToHexString(value.copyOfRange(3, 4))
                        result["type"] = type
                        content = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                4, 4 + hexToInt(packageLength) - 2 - 2 - 1
                            )
                        )
                        result["content"] = content
                        sendNum = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                4 + (hexToInt(packageLength) - 2 - 2 - 1),
                                6 + (hexToInt(packageLength) - 2 - 2 - 1)
                            )
                        )
                        result["sendNum"] = sendNum
                        sign = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                6 + (hexToInt(packageLength) - 2 - 2 - 1),
                                8 + (hexToInt(packageLength) - 2 - 2 - 1)
                            )
                        )
                        result["sign"] = sign
                        end = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                8 + (hexToInt(packageLength) - 2 - 2 - 1), 10 + (hexToInt(packageLength) - 2 - 2 - 1)
                            )
                        )
                        result["end"] = end
                    }
                    X79 -> {
                        // Same layout shifted one byte right, because the length field is two
                        // bytes. A length of 7 gives 2 content bytes at 5-7, serial 7-9, CRC 9-11
                        // and end 11-13.
                        packageLength = HexUtil.bytesToHexString(value.copyOfRange(2, 4))
                        result["packageLength"] = hexToInt(packageLength).toString()
                        type = HexUtil.bytesToHexString(value.copyOfRange(4, 5))
                        result["type"] = type
                        content = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                5, 5 + hexToInt(packageLength) - 2 - 2 - 1
                            )
                        )
                        result["content"] = content
                        sendNum = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                5 + (hexToInt(packageLength) - 2 - 2 - 1), 7 + (hexToInt(packageLength) - 2 - 2 - 1)
                            )
                        )
                        result["sendNum"] = sendNum
                        sign = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                7 + (hexToInt(packageLength) - 2 - 2 - 1), 9 + (hexToInt(packageLength) - 2 - 2 - 1)
                            )
                        )
                        result["sign"] = sign
                        end = HexUtil.bytesToHexString(
                            value.copyOfRange(
                                9 + (hexToInt(packageLength) - 2 - 2 - 1), 11 + (hexToInt(packageLength) - 2 - 2 - 1)
                            )
                        )
                        result["end"] = end
                    }
                    else -> {
                        result["packageLength"] = hexToInt(packageLength).toString()
                    }
                }



            } catch (e: Exception) {
                // A short array makes copyOfRange throw. Fields read before that stay in the map,
                // and the rest keep their placeholders.
                e.printStackTrace()
            }
        }
        return result.apply {
            // parseContent runs even after a failed parse, using whatever content and type were
            // read.
            this.putAll(parseContent(content, type))
            MLog.i("TAG", "设备回复协议包数据==> ${HexUtil.bytesToHexString(value)}")
            MLog.i(
                "TAG",
                "设备回复协议包数据(解析后)==> 起始位 $start ,包长度 ${packageLength.toIntOrNull(16) ?: 0},协议号 $type,信息内容 $content," +
                        "信息序列号 $sendNum,错误校验 $sign,停止位 $end"
            )
            MLog.i("TAG", "parseDataV2: $this")
            // Concatenated in the same order that createData feeds to getCRCITU: length, type,
            // content, serial.
            val signStr = packageLength+type + content +sendNum
            if (crcSign(signStr,sign)){
                put("key_crc","1")
            }else{
                // On a CRC mismatch all parsed fields are dropped. Only type and the locally
                // computed CRC remain, and key_crc then holds that CRC text instead of 1, which
                // printData shows as the correct value.
                clear()
                put("type",type)
                put("key_crc",runCatching { CRCUtil.getCRCITU(signStr) }.getOrDefault("").uppercase(Locale.ENGLISH))
            }
        }
    }

    /**
     * 错误校验
     * @param content String
     * @param sign String
     * @return Boolean
     */
    private fun crcSign(content: String?,sign: String?): Boolean{
        // The comparison ignores case on both sides. A CRC computation that throws yields an empty
        // string, which matches only an empty sign.
        return if (content == null || sign == null) false
        else runCatching { CRCUtil.getCRCITU(content) }.getOrDefault("").uppercase(Locale.ENGLISH) == sign.uppercase(Locale.ENGLISH)
    }

    /**
     * 解析设备回复的具体协议包
     * @param content String?
     * @param type String?
     * @return HashMap<String, String>
     */
    private fun parseContent(content: String?, type: String?): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            if (content != null && type != null){
                if (type == X94) {
                    try {
                        // For type 94 the first content byte is the sub-protocol. The remaining
                        // hex is decoded two digits per character into key_content_str, which
                        // getLoginData reads.
                        val subType = content.substring(0,2)
                        val contentStr = content.substring(2,content.length)
                        val contentStrChar = asciiToStr(contentStr)
                        contentStrChar?.let {
                            put("key_content_str",it)
                        }
                        put("subType",subType)  //子协议
                        put("key_content_ascii",contentStr) //信息内容（ascii码）
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                if (type == X80 || type == X15) {
                    try {
                        // For types 80 and 15 the first byte gives the block length in bytes,
                        // doubled here to hex characters. It covers the 4-byte server tag and the
                        // instruction text, so the text spans instructNumInt - 8 hex chars from
                        // index 10, followed by a 4-char language field. With 0C: 24 chars, tag
                        // 2-10, text 10-26, language 26-30.
                        val instructNum = content.substring(0,2)
                        val instructNumInt = hexToInt(instructNum) * 2 //指令内容长度
                        val serviceTag = content.substring(2,10) //服务器标志
                        val instructContentStr = content.substring(10,10+(instructNumInt - 8)) //指令内容（ascii码）
                        val lang = content.substring(10+(instructNumInt - 8),10+(instructNumInt - 8)+4) //当前语言
                        // Stores the doubled count, in hex characters rather than bytes.
                        put("key_instruct_num",instructNumInt.toString())
                        put("key_service_tag",serviceTag)
                        put("key_lang",lang)
                        put("key_instruct_content",asciiToStr(instructContentStr)!!)
                        put("key_instruct_content_ascii",instructContentStr)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * ascii码转换为字符串
     * @param str String?
     * @return String?
     */
    fun asciiToStr(str: String?) : String?{
        str ?: return str
        var strChar = ""
        // Walks pairs of hex digits, each becoming one char by code point; for example 52 becomes
        // R. A trailing odd digit is ignored, and an empty string yields an empty result.
        for (i in 0..str.length -2 step 2){
            strChar += str.substring(i,i + 2).toInt(16).toChar()
        }
        return strChar
    }
    /**
     * 字符串转换为ASCII
     * @param str String?
     * @return String?
     */
    fun strToASCII(str : String?) : String?{
        str ?: return str
        // Emits two lowercase hex digits per byte, so the result is twice as long as the input.
        return str.toByteArray(Charsets.US_ASCII).joinToString(separator = "") { String.format("%02x", it) }
    }

    /**
     * 16进制数据转10进制
     * @param hexStr String?
     * @return Int
     */
    fun hexToInt(hexStr: String?): Int {
        hexStr ?: return 0
        // Only null maps to 0; empty or non-hex input throws NumberFormatException.
        return Integer.parseInt(hexStr, 16)
    }

    /**
     * 10进制转16进制
     * @param num Int
     * @param length Int
     * @return String
     */
    fun intToHex(num: Int,length : Int = 4): String {
        val hex = Integer.toHexString(num).uppercase(Locale.ENGLISH)
        val targetLength =  length
        // Left-pads with zeros and keeps the last length digits, so a wider value loses its high
        // digits. For example, 7 with length 2 gives 07, and 0x1A3 with length 2 gives A3.
        val paddedString = "0000$hex".takeLast(targetLength)
        Log.i("TAG", "10进制转16进制: $num   $paddedString")
        return paddedString
    }

    /**
     * 获取登陆数据
     * @param map HashMap<String, String>?
     * @return Pair<String?, String?>?
     */
    fun getLoginData(map: HashMap<String, String>?): Pair<String?,String?>? {
        // Returns null when the map lacks key_content_str or the login markers are not found.
        val loginData: HashMap<String, String> = getLoginDataAscii2Str(map)?.let {
            parseLoginData(it)
        } ?: return null

        return if (loginData.isEmpty()){
            null
        }else{
            Pair(loginData["key_imei"],loginData["key_pwd"])
        }
    }

    /**
     * 获取指令回复内容
     * @param map HashMap<String, String>?
     * @return String?
     */
    fun getInstructReceiveData(map: HashMap<String, String>?): String? {
        val contentACSII = getLoginDataAscii2Str(map,"key_instruct_content_ascii")
        // A raw content of exactly 00 is returned as is; anything else is decoded from hex to
        // text.
        return if (TextUtils.equals("00",contentACSII))  contentACSII else {
            asciiToStr(contentACSII)
        }
    }

    /**
     * 获取登陆协议解析后数据
     * @param map HashMap<String, String>?
     * @param key String?
     * @return String?
     */
    fun getLoginDataAscii2Str(map: HashMap<String, String>?,key: String? = "key_content_str") : String?{
        return map?.get(key)
    }
    /**
     * 解析登陆数据获取内容
     * @param str String?
     * @return HashMap<String, String>
     */
    fun parseLoginData(str: String?): HashMap<String, String> {
        return  hashMapOf<String, String>().apply {
            try {
                if (str != null){
                    // Both markers must be present. The id is taken from index 3 up to *P:, so *N:
                    // is expected at the very start. Example: *N:123*P:abc gives key_imei 123 and
                    // key_pwd abc.
                    val idIndex = str.indexOf("*N:")
                    val pwdIndex = str.indexOf("*P:")
                    if (idIndex != -1 && pwdIndex != -1){
                        put("key_imei",str.substring(3,pwdIndex))
                        put("key_pwd",str.substring(pwdIndex + 3))
                    }
                }
            }catch (e: Exception){
                // If *P: sits before index 3, substring throws before any put. The empty map then
                // makes getLoginData return null.
                e.printStackTrace()
            }
        }
    }

    /**
     * 打印返回数据
     * @param map HashMap<String, String>
     * @return String
     */
    fun printData(map: HashMap<String, String>): String {
        return StringBuilder().apply {
            append("------------------------------------------------").appendLine()

            // A line appears only for keys that are present, in this fixed order. After a CRC
            // mismatch the map holds just key_crc and type, so the output shows the correct CRC
            // and the protocol number.
            map["key_crc"]?.let {
                append("\t\t\t").append("CRC验证").append(" ").append(if (it == "1") "成功" else "失败->正确为=$it").appendLine()
            }
            map["start"]?.let {
                append("\t\t\t").append("起始位").append(" ").append(it).appendLine()
            }
            map["packageLength"]?.let {
                append("\t\t\t").append("包长度").append(" ").append(it).appendLine()
            }
            map["type"]?.let {
                append("\t\t\t").append("协议号").append(" ").append(it).appendLine()
            }
            map["subType"]?.let {
                append("\t\t\t").append("子协议号").append(" ").append(it).appendLine()
            }
            map["key_content_str"]?.let {
                append("\t\t\t").append("信息内容(明文)").append(" ").append(it).appendLine()
            }
            map["key_instruct_num"]?.let {
                append("\t\t\t").append("指令长度").append(" ").append(it).appendLine()
            }
            map["key_service_tag"]?.let {
                append("\t\t\t").append("服务器标志").append(" ").append(it).appendLine()
            }
            map["key_instruct_content"]?.let {
                append("\t\t\t").append("指令内容(明文)").append(" ").append(it).appendLine()
            }
            map["key_instruct_content_ascii"]?.let {
                append("\t\t\t").append("指令内容(ascii)").append(" ").append(it).appendLine()
            }
            map["key_lang"]?.let {
                append("\t\t\t").append("语言").append(" ").append(it).appendLine()
            }


            map["content"]?.let {
                append("\t\t\t").append("信息内容(原始)").append(" ").append(it).appendLine()
            }

            map["sendNum"]?.let {
                append("\t\t\t").append("信息序列号").append(" ").append(it).appendLine()
            }
            map["sign"]?.let {
                append("\t\t\t").append("错误校验").append(" ").append(it).appendLine()
            }
            map["end"]?.let {
                append("\t\t\t").append("停止位").append(" ").append(it).appendLine()
            }
            append("------------------------------------------------").appendLine()
        }.toString()
    }

}
