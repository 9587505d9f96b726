/*
 * Contract for a loading dialog: show it with or without a message, dismiss it now or after a
 * delay, and give access to its Context.
 */
package com.ixbevel.dialoglibrary.interfaces

import android.content.Context

interface LoadingDialogInterface {
    companion object {
        /**
         * 普通进度条
         */
        const val TYPE_NORMAL = 10001

        /**
         * GIF加载框
         */
        const val TYPE_GIF = 10002
    }

    fun show()
    fun show(msg: String)
    fun dismiss()
    fun dismiss(delay: Long)
    fun getContext(): Context
}
