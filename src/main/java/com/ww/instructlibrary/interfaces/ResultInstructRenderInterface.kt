/*
 * Callback that receives success, message, a nullable InstructBean list and a code, in that order.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructBean

/***
 * 解析指令列表数据的接口
 */
interface ResultInstructRenderInterface {
    fun result(result: Boolean, msg: String, data: List<InstructBean>?, code: Int)
}
