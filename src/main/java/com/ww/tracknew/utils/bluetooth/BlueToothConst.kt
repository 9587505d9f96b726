/*
 * Groups string keys for login values and for the fields of instruction objects, including a tag
 * that marks whether an instruction goes over Bluetooth or 3G.
 */
package com.ww.tracknew.utils.bluetooth

object BlueToothConst {
    object LoginKey {
        const val key_imei = "key_imei" //imei
        const val key_pwd = "key_pwd" //密码
    }

    /**
     * json解析 对象的属性
     */
    object Common {
        const val key_content_ascii = "key_content_ascii" //指令更新

        const val key_service_tag = "key_service_tag" //指令服务用标记-区分是蓝牙还是3g

        /**
         * Several values are plain words without the key_ prefix ("start", "end", "type",
         * "content"), so these are the literal field names used.
         */
        const val key_start = "start" //转换后的开头
        const val key_instruct_content = "key_instruct_content" //指令原文
        const val key_instruct_content_ascii = "key_instruct_content_ascii" //指令转码ascii
        const val key_content_str = "key_content_str" //跟服务器长连接的匹配项
        const val key_sendNum = "sendNum"
        const val key_packageLength = "packageLength"
        const val key_crc = "key_crc"
        const val key_type = "type"
        const val key_subType = "subType"
        const val key_lang = "key_lang" //中英文
        const val key_end = "end" //转换后的结尾
        const val key_instruct_num = "key_instruct_num" //app中的命令 流水号\序号
        const val key_content = "content" //转换后的结果
        const val key_sign = "sign" //标志符
    }
}
