/*
 * Deprecated callback that receives a success flag, a nullable InstructBean list and a message.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructBean

/***
 * 解析指令列表数据的接口
 */
@Deprecated("已废弃")
interface InstructParseInstructViewDataInterface {
    fun result( result:Boolean,data:List<InstructBean>?,msg:String)
}
