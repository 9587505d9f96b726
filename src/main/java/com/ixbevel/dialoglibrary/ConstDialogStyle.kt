/*
 * Holds the default style resources for notice dialogs and loading dialogs.
 */
package com.ixbevel.dialoglibrary

import androidx.annotation.StyleRes

class ConstDialogStyle {
    companion object {
        @StyleRes
        val DEFAULT_STYLE = R.style.by_notice_dialog

        @StyleRes
        val DEFAULT_LOADING_STYLE = R.style.by_loading_dialog
    }
}
