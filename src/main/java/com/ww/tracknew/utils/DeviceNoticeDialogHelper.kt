/*
 * Builds and shows three NoticeDialog popups from the constructor context: a delayed-device
 * notice, a forced notice and a renewal-contact notice. The first two put a resource string,
 * formatted with a limit constant, into the tip view. The default notice calls its callback when
 * it is shown, while the forced notice calls it from the sure button. The renewal dialog shows the
 * contact name and imei, copies the imei on request, and either dials the contact number or just
 * closes when none is given. Nothing is kept between calls; each method builds and shows its own
 * dialog.
 */
package com.ww.tracknew.utils

import android.text.TextUtils
import android.view.View
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.track.R
import android.content.Context

class DeviceNoticeDialogHelper(var mContext: Context?) {
    companion object {
        /**
         * firstMax fills the tip in showDefaultNotice, and secondMax fills it in showForceNotice.
         */
        const val firstMax = 500
        const val secondMax = 1000
    }

    fun showDefaultNotice(listener: () -> Unit) {
        val dialog = NoticeDialog.Builder(mContext,R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.dialog_device_delayed)
            .setCanCancel(true)
            .setDimAmount(0.5f)
            .setClickBtnDismissDialog(true)
            .setOnclickListener(R.id.cancel) { v: View? -> }
            .create()
        // The callback runs when the dialog becomes visible, not on any button press.
        dialog.setOnShowListener { listener() }
        try {
            // If the string holds a "%d", it becomes "500". If formatting fails, the error is
            // logged, the tip keeps its layout text and the dialog is still shown.
            val s = String.format(CurrentAppResUtils.getString(R.string.rs10311).toString(), firstMax)
            dialog.setText(R.id.tip, s)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog.show()
    }


    fun showForceNotice(listener: () -> Unit) {
        val dialog = NoticeDialog.Builder(mContext,R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.dialog_device_force)
            .setCanCancel(true)
            .setClickBtnDismissDialog(true)
            .setDimAmount(0.5f)
            .setOnclickListener(R.id.cancel) { v: View? -> }
            .setOnclickListener(R.id.sure) { listener() }
            .create()
        try {
            // Same formatting as the default notice, but with 1000. The callback is tied to the
            // sure button rather than to showing.
            val s = String.format(CurrentAppResUtils.getString(R.string.rs10312).toString(), secondMax)
            dialog.setText(R.id.tip, s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.show()
    }
    /**
     * 续费提示弹框
     */

    fun dialogRenewalNotice(contactUser: String?, contactTel: String?, imei: String?) {


        // Buttons do not auto-dismiss here, so close, cancel and the no-phone sure button each
        // call dismiss explicitly. Copy leaves the dialog open.
        val dialog = NoticeDialog.Builder(mContext, R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.item_renewal_tip)
            .setRootBg(R.id.root_view, R.drawable.by_shape_frame_white)
            .setText(R.id.name, contactUser)
            .setText(R.id.imei, ": $imei")
            .setText(R.id.sure, CurrentAppResUtils.getString(R.string.string_ww_26016))
            .setClickBtnDismissDialog(false)
            .setDimAmount(0.5f)
            .create()
        if (dialog != null) {
            dialog.setWindowAnimations(R.style.AnimCenter)
        }
        dialog.setOnclickListener(R.id.cancel) { dialog.dismiss() }

        dialog.setOnclickListener(R.id.copy) {
            ClipboardUtils.copyText(imei)
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.string_ww_23023))
        }
        // For a null or empty imei the section is hidden. This matters because the text set above
        // would otherwise read ": null" or ":".
        if (TextUtils.isEmpty(imei)) {
            dialog.setVisibility(R.id.layout_imei, View.GONE)
        }
        dialog.setOnclickListener(R.id.close) { dialog.dismiss() }
        // Without a phone number, the sure button becomes a plain confirm that only closes the
        // dialog, and the title text switches too.
        if (TextUtils.isEmpty(contactTel)){
            dialog.setOnclickListener(R.id.sure) { dialog.dismiss() }
            dialog.setText(R.id.sure,CurrentAppResUtils.getString(R.string.confirm))
            dialog.setText(butterknife.R.id.title,CurrentAppResUtils.getString(R.string.string_ww_260151))
        }else{
            // With a number, sure opens the dialer, and the dialog stays open.
            dialog.setOnclickListener(R.id.sure) {
                //打开拨号界面
                PhoneUtils.dial(contactTel!!)
            }
            dialog.setText(butterknife.R.id.title,CurrentAppResUtils.getString(R.string.string_ww_26015))
            dialog.setText(R.id.sure,CurrentAppResUtils.getString(R.string.string_ww_26016))
        }
        // The name view is made visible only for a non-empty contact; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(contactUser)){
            dialog.setVisibility(R.id.name,View.VISIBLE)
        }

        dialog.show()
    }
}
