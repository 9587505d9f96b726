/*
 * Deprecated pair of calls that show a loading message and later hide it.
 */
package com.ww.instructlibrary.interfaces

@Deprecated("已废弃")
interface InstructLoadingInterface {
    fun showLoading(msg: String)
    fun hideLoading(isSuccess: Boolean, msg: String)
}
