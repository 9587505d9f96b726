/*
 * Declares the show and dismiss calls for instruction records, and dismiss carries success,
 * message and code.
 */
package com.ww.instructlibrary.interfaces

interface LoadingInstructRecordInterface {
    fun showLoading()
    fun dismiss(isSuccess: Boolean, msg: String, code: Int)
}
