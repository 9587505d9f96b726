package com.ww.instructbaselibrary.interfaces

import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.bean.InstructionRecordBean
import java.util.HashMap

/**
 * 指令动态加载相关的接口
 */
interface InstructHttpInterface {
    /**
     * 发送给服务器指令
     */
    fun netForSendInstruct(
        url: String,
        map: HashMap<String, Any>,
        result: (isSuccess: Boolean, code: Int, msg: String) -> Unit
    )

    /**
     * 请求指令列表
     */
    fun netForInstructViewData(
        url: String,
        map: HashMap<String, Any>,
        result: (isSuccess: Boolean, data: List<InstructBean>?, code: Int, msg: String) -> Unit
    )

    /**
     * 请求指令记录
     */
    fun netForInstructHistory(
        url: String,
        map: HashMap<String, Any>,
        result: (isSuccess: Boolean, data: List<InstructionRecordBean>?, code: Int, msg: String) -> Unit
    )

    /**
     * 设置cookie
     */
    fun setCookie(cookie: String)

    /**
     * 设置语言
     */
    fun setLang(lang: String)
}
