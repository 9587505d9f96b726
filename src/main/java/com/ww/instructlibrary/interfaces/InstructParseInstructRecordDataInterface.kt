/*
 * Deprecated callback that receives a success flag, a nullable InstructionRecordBean list and a
 * message.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructionRecordBean

/***
 * 解析指令记录数据的接口
 */
@Deprecated("已废弃")
interface InstructParseInstructRecordDataInterface {
    fun result( result:Boolean,data:List<InstructionRecordBean>?,msg:String)
}
