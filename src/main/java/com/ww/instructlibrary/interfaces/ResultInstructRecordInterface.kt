/*
 * Callback that receives success, message, a nullable InstructionRecordBean list and a code, in
 * that order.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructionRecordBean

/***
 * 解析指令记录数据的接口
 */
interface ResultInstructRecordInterface {
    fun result(result: Boolean, msg: String, data: List<InstructionRecordBean>?, code: Int)
}
