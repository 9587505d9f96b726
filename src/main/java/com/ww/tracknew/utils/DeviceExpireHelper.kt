/*
 * Decides whether an expired device should stop the caller, and shows the matching renewal prompt.
 * When the pay flag is "1", the user-expire mode loads the renewal contact info, caches it in
 * infoBean and passes it to DeviceNoticeDialogHelper. The business mode instead shows a confirm
 * dialog whose sure button opens BatchRenewalActivity with the imei and account id. The result is
 * true whenever one of these prompts is started, so the caller can skip its own action.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV2
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.RenewalInfoBean
import com.ww.appcore.constans.BusinessTypeConst
import com.ww.track.R
import com.ww.track.activity.BatchRenewalActivity
import com.ww.track.model.VehicleListModel

class DeviceExpireHelper(val mContext: Context?) {
    private var infoBean: RenewalInfoBean? = null
    private var deviceNoticeDialogHelper: DeviceNoticeDialogHelper = DeviceNoticeDialogHelper(mContext)

    /**
     * Returns true only when isNeedPay is exactly "1" and one of the two modes applies; a null
     * flag, any other value, or neither mode gives false.
     */
    fun checkExpireStatus(isNeedPay: String?, imei: String?, mAccountId: String?): Boolean {
        if (TextUtils.equals(isNeedPay, "1")) {  //到期
            if (BusinessTypeConst.isCheckUserExpire()) {
                if (infoBean == null) {
                    val vehicleListModel = VehicleListModel(mContext)
                    // The tips are shown from this callback, not here. If the callback delivers
                    // null, showTips falls back to a toast and the next call fetches again.
                    vehicleListModel.getRenewalTips {
                        infoBean = it
                        showTips(imei)
                    }
                } else {
                    showTips(imei)
                }
                // True is returned even though the tips may not have appeared yet.
                return true
            } else if (BusinessTypeConst.isBusiness()) {
                dialogForNotice(CurrentAppResUtils.getString(R.string.rs10414),
                        CurrentAppResUtils.getString(R.string.rs10413), View.OnClickListener {
                    try {
                        val bundle = Bundle()
                        bundle.putString("imei", imei)
                        // A null or non-numeric account id throws here. The catch below logs it,
                        // and no activity is started.
                        bundle.putInt("accountId", Integer.parseInt(mAccountId!!))
                        val intent = Intent(mContext, BatchRenewalActivity::class.java)
                        intent.putExtras(bundle)
                        mContext?.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
                return true
            }
        }
        return false
    }

    /**
     * Reads the cached infoBean, so it must run after the fetch in checkExpireStatus has filled
     * it.
     */
    private fun showTips(imei: String?) {
        if (infoBean != null) {
            val serviceTel = infoBean!!.contactTel
            val contactUser = infoBean!!.contactUser
            deviceNoticeDialogHelper.dialogRenewalNotice(contactUser, serviceTel, imei)
        } else {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10349))
        }
    }

    private fun dialogForNotice(title: String?, msg: String?, listener: View.OnClickListener) {
        var dialog: NoticeDialog? = null
        // The sure-click lambda captures the dialog variable, which is assigned once
        // showSureDialog returns. This lets the click dismiss that same dialog.
        dialog = NoticeDialogDemoV2.showSureDialog(mContext,
                title,
                msg,
                CurrentAppResUtils.getString(R.string.rs10412),
                CurrentAppResUtils.getString(R.string.rs10411),
                bgSure = R.drawable.by_bluetooth_selector_sure_style,
                bgCancel = R.drawable.by_bluetooth_selector_cancel_style,
                onClickListenerSure = View.OnClickListener { view ->
                    dialog?.dismiss()
                    // The dialog is dismissed first, then the caller's listener runs.
                    listener.onClick(view)
                })
        // Touching outside closes the dialog without calling the listener.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setWindowAnimations(R.style.AnimCenter)
    }

}
