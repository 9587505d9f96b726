/*
 * Callback that receives success, message, a nullable InstructBaseBean<String> and a code, in that
 * order.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructBaseBean

/***
 * 解析指令发送的接口
 */
interface ResultInstructSendInterface {
    fun result(result: Boolean, msg: String, data: InstructBaseBean<String>?, code: Int)
}
