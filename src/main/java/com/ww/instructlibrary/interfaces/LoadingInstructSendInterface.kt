/*
 * Declares the show and dismiss calls for sending an instruction, and dismiss carries success,
 * message and code.
 */
package com.ww.instructlibrary.interfaces

interface LoadingInstructSendInterface {
    fun showLoading()
    fun dismiss(isSuccess: Boolean, msg: String, code: Int)
}
