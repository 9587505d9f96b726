/*
 * Declares one call that shows a title and message with a click listener.
 */
package com.ww.instructlibrary.interfaces

import android.view.View

interface DialogInstructNoticeInterface {
    fun showTips(
        title: String,
        msg: String,
        listener: View.OnClickListener
    )
}
