/*
 * Shows a loading dialog built with NoticeDialog from a GIF layout that cannot be cancelled by
 * touching outside, then starts the animation set as the background of its img view. One dialog is
 * kept in a field. Dismissing closes it and clears the field, so the next show builds a new one.
 */
package com.ixbevel.dialoglibrary.interfaces

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import com.ixbevel.dialoglibrary.ConstDialogStyle
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R

class TestLoading(val mContext: Context) : LoadingDialogInterface {
    override fun getContext(): Context {
        return mContext
    }


    override fun show(msg: String) {
        // A dialog that is already showing is not rebuilt, so repeated calls do not stack dialogs.
        if (noticeDialog?.isShowing != true) {
            noticeDialog = NoticeDialog.Builder(getContext(), ConstDialogStyle.DEFAULT_LOADING_STYLE)
                    .setLayoutId(R.layout.by_dialog_loading_gif)
                    .setHideBottomLine(true)
                    .setCanceledOnTouchOutside(false)
                    .show()
            noticeDialog?.getView(R.id.img)?.let {
                ((it.background) as AnimationDrawable).start()
            }
        }
    }

    override fun show() {
        show("")
    }

    override fun dismiss() {
        noticeDialog?.dismiss()
        noticeDialog = null
    }

    override fun dismiss(delay: Long) {

    }

    private var noticeDialog: NoticeDialog? = null
}
