/*
 * Deprecated callback that carries success, the raw JSON string, a message and a code.
 */
package com.ww.instructlibrary.interfaces

@Deprecated("已废弃")
interface OnResultInterface {
    /**
     * 返回网络请求的结果
     */
    fun result(isSuccess: Boolean, json: String, msg: String,code:Int)
}
