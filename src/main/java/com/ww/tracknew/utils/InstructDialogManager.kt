/*
 * Shows two instruction-related NoticeDialogs from a stored context. showModifyPasswordDialog
 * builds a local, non-cancelable prompt whose sure button dismisses it and opens
 * ModifyPasswordActivity. showResponseDialog keeps its dialog in the dialog field, dismissing any
 * earlier one first, fills three labelled rows from the given name, IMEI and response, and copies
 * a row's raw value to the clipboard when the row is tapped. The companion holds the shared click
 * handlers.
 */
package com.ww.tracknew.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.ww.iopgps.R
import com.ww.track.activity.ModifyPasswordActivity
import com.blankj.utilcode.util.ClipboardUtils
import ui.NoticeDialog

class InstructDialogManager(var context: Context?) {
    /**
     * Tracks only the response dialog, so a later showResponseDialog can dismiss it; the password
     * dialog lives in a local variable and is not stored here.
     */
    var dialog: NoticeDialog? = null


    companion object {
        private fun dismissDialog(dialog: NoticeDialog?, v: View) {
            dialog?.dismiss()
        }

        private fun onModifyPasswordClick(dialog: NoticeDialog?, manager: InstructDialogManager, v: View) {
            dialog?.dismiss()
            Intent().run {
                // context is force-unwrapped, so it must still be non-null when sure is tapped.
                setClass(manager.context!!, ModifyPasswordActivity::class.java)
                manager.context?.startActivity(this)
            }
        }

        private fun onResponseClose(manager: InstructDialogManager, isNeedLogout: Boolean, v: View) {
            manager.dialog?.dismiss()
            // With isNeedLogout true the context must be an Activity; it is finished after the
            // dialog closes.
            if (isNeedLogout) {
                (manager.context as Activity).finish()
            }
        }

        private fun copyName(name: String?, v: View) {
            ClipboardUtils.copyText(name)
            ToastUtils.showShort(ResourceUtils.getString(R.string.copied))
        }

        private fun copyImei(imei: String?, v: View) {
            ClipboardUtils.copyText(imei)
            ToastUtils.showShort(ResourceUtils.getString(R.string.copied))
        }

        private fun copyResponse(response: String?, v: View) {
            ClipboardUtils.copyText(response)
            ToastUtils.showShort(ResourceUtils.getString(R.string.copied))
        }
    }

    fun showModifyPasswordDialog() {
        var dialog: NoticeDialog? = null
        dialog = NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.dialog_instruct_pwd)
            .setCancelable2(false)
            .setClickListener(R.id.cancel) {
                dismissDialog(dialog, it)
            }
            .setClickListener(R.id.sure) {
                onModifyPasswordClick(dialog, this, it)
            }
            .build()
        dialog?.run {
            setDimAmount(0.4f)
            applyWindowAnimations(R.style.AnimCenter)
            show()
        }
    }

    fun showResponseDialog(name: String?, imei: String?, response: String?, isNeedLogout: Boolean) {
        // Dismisses the previous response dialog, if any, before the field is replaced, so that
        // only one is on screen.
        dialog?.run {
            dismiss()
        }
        dialog = NoticeDialog.Builder(context)
            .setLayoutId(R.layout.dialog_instruct_response)
            .setCancelable2(false)
            .setClickListener(R.id.sure) {
                onResponseClose(this, isNeedLogout, it)
            }
            .build()
        dialog?.run {
            setDimAmount(0.4f)
            applyWindowAnimations(R.style.AnimCenter)
            val nameTv = this.getView(R.id.name) as TextView
            val imeiTv = this.getView(R.id.imei) as TextView
            val responseTv = this.getView(R.id.response) as TextView
            // Each row is the label, a full-width colon, then the value inside a grey font tag
            // that Html.fromHtml renders.
            nameTv.text = Html.fromHtml("${ResourceUtils.getString(R.string.rs10109)}：<font color='#787C8A'>$name</font>")
            imeiTv.text = Html.fromHtml("${ResourceUtils.getString(R.string.rs10137)}：<font color='#787C8A'>$imei</font>")
            responseTv.text = Html.fromHtml("${ResourceUtils.getString(R.string.rs10118)}：<font color='#787C8A'>$response</font>")

            // Copies the raw argument rather than the rendered text, so the clipboard gets only
            // the value without its label.
            nameTv.setOnClickListener {
                copyName(name, it)
            }
            imeiTv.setOnClickListener {
                copyImei(imei, it)
            }
            responseTv.setOnClickListener {
                copyResponse(response, it)
            }
        }
        dialog?.run { show() }

    }
}
