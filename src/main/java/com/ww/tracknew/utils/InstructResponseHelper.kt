/*
 * Shows device-instruction dialogs over a Context. These are a confirm prompt that runs the
 * caller's listener after confirmation, a result dialog listing instruction name, IMEI and
 * response, and a prompt that opens ModifyPasswordActivity. Only the result dialog is kept in a
 * field, so a new result replaces one that is still open. The other two dialogs live in local
 * variables that their own click lambdas capture in order to dismiss themselves.
 */
package com.ww.tracknew.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV2
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.activity.ModifyPasswordActivity

class InstructResponseHelper(private var mContext: Context?) {
    var dialogShowResponse: NoticeDialog? = null

    /**
     * 指令二次确认弹框列表
     */
    fun dialogForNotice(title: String?, msg: String?, listener: View.OnClickListener) {
        // Declared before assignment so the confirm lambda can reach its own dialog; it dismisses
        // first, then forwards the clicked view to listener.
        var showSureDialog: NoticeDialog? = null
        showSureDialog = NoticeDialogDemoV2.showSureDialog(mContext, title, msg, CurrentAppResUtils.getString(R.string.replay_time_confirm), CurrentAppResUtils.getString(R.string.replay_time_cancel), 0, 0, R.drawable.by_bluetooth_selector_sure_style, R.drawable.by_bluetooth_selector_cancel_style, {
            showSureDialog?.dismiss()
            listener.onClick(it)
        })
        showSureDialog?.setWindowAnimations(R.style.AnimCenter)
    }

    /**
     * 指令返回结果弹框
     */
    fun showResponse(instructName: String?, imei: String?, responseStr: String?, isFinish: Boolean) {
        // Closes any earlier result dialog before the field is overwritten, so at most one stays
        // on screen.
        dialogShowResponse?.dismiss()

        // Not cancellable, so only the sure button closes it; with isFinish true, mContext must be
        // an Activity for the cast to succeed.
        dialogShowResponse = NoticeDialog.Builder(mContext).setLayoutId(R.layout.dialog_instruct_response).setCanCancel(false).setOnclickListener(R.id.sure) {
            dialogShowResponse?.dismiss()
            if(isFinish) {
                (mContext as Activity).finish()
            }
        }.create()
        dialogShowResponse?.run {
            setDialogDimAmount(0.4f)
            setWindowAnimations(R.style.AnimCenter)
            val name = getView(R.id.name) as TextView
            val imeiStr = getView(R.id.imei) as TextView
            val responseTv = getView(R.id.response) as TextView
            // Each value follows a label string and a full-width colon inside a font tag that sets
            // its colour. Tapping any of the three rows copies the plain value, not the markup,
            // and shows the copied toast.
            name.text = Html.fromHtml(CurrentAppResUtils.getString(R.string.rs10109) + "：<font color='#787C8A'>" + instructName + "</font>")
            imeiStr.text = Html.fromHtml(CurrentAppResUtils.getString(R.string.rs10137) + "：<font color='#787C8A'>" + imei + "</font>")
            responseTv.text = Html.fromHtml(CurrentAppResUtils.getString(R.string.rs10118) + "：<font color='#787C8A'>" + responseStr + "</font>")
            KotlinExtra.setViewClickListener(this, name) {
                ClipboardUtils.copyText(instructName)
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }
            KotlinExtra.setViewClickListener(this, imeiStr) {
                ClipboardUtils.copyText(imei)
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }
            KotlinExtra.setViewClickListener(this, responseTv) {
                ClipboardUtils.copyText(responseStr)
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }

        }
        dialogShowResponse?.show()
    }

    /**
     * 修改密码提示弹框
     */
    fun showChangePwd() {
        // Uses the dark notice style. Cancel only dismisses, while sure dismisses and then starts
        // ModifyPasswordActivity from mContext, which must be non-null.
        var dialogShowPwd: NoticeDialog? = null
        dialogShowPwd = NoticeDialog.Builder(mContext, R.style.by_notice_dialog_dark).setLayoutId(R.layout.dialog_instruct_pwd).setCanCancel(false).setOnclickListener(R.id.cancel) {
            dialogShowPwd?.dismiss()
        }.setOnclickListener(R.id.sure) {
            dialogShowPwd?.dismiss()
            with(Intent()) {
                setClass(mContext!!, ModifyPasswordActivity::class.java)
                mContext?.startActivity(this)
            }

        }.create()
        dialogShowPwd?.run {
            setDialogDimAmount(0.4f)
            setWindowAnimations(R.style.AnimCenter)
        }
        dialogShowPwd.show()
    }
}
