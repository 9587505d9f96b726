/*
 * Shows two NoticeDialog modals: an update prompt whose confirm button opens the app's Play Store
 * listing, and a renewal reminder whose text contains a tappable host link. The reminder shows
 * only when three gates pass: a fixed base URL, a fixed package name and a stored suppression
 * time. Ticking its checkbox and confirming writes that time as now plus seven days. Each show
 * method dismisses the dialog held in its field before building a new one, so repeated calls
 * replace the window instead of stacking it.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import util.PreferenceHelper
import com.ww.track.R
import api.ApiConfig
import com.ww.tracknew.utils.CurrentAppResUtils

class DialogUpdateNoticeHelper(val mContent: Context) {

    var noticeDialog: NoticeDialog? = null

    var rechargeDialog: NoticeDialog? = null

    /**
     * 更新弹框
     */
    fun show(currentVersion: String) {

        noticeDialog?.dismiss()
        noticeDialog = NoticeDialog.Builder(mContent)
            .setLayoutId(R.layout.dialog_update)
            .setCanCancel(false)
            .setOnclickListener(R.id.sure) {
                jumpMarket()
            }
            .setOnclickListener(R.id.cancel) { }
            .create()
        // Text is set after create() because the view exists only then; "2.1.0" is shown as
        // "V2.1.0".
        noticeDialog?.setText(R.id.version, "V$currentVersion")

        noticeDialog?.show()

    }

    fun showRechargeDialog() {
        // All three must hold: the base URL equals one fixed address, isShowRechargeNotice is
        // true, and the package name is exactly "com.ww.track"; otherwise the call does nothing.
        if(ApiConfig.baseUrl == "https://www.track-service.example/" && isShowRechargeNotice() && TextUtils.equals(AppUtils.getAppPackageName(),"com.ww.track")){

            rechargeDialog?.dismiss()
            rechargeDialog = NoticeDialog.Builder(mContent)
                .setLayoutId(R.layout.dialog_recharge_notice)
                .setCanCancel(true)
                .setOnclickListener(R.id.sure) {
                    // The checkbox is read before dismissing, and the dialog closes whether or not
                    // it is ticked.
                    saveCheckStatus()
                    rechargeDialog?.dismiss()
                }
                .create()

            rechargeDialog?.let {
                val content = it.getViewT<TextView>(R.id.content)
                // Without LinkMovementMethod the ClickableSpan built in setStyle would draw but
                // ignore taps.
                content.movementMethod = LinkMovementMethod.getInstance()
                content.text = setStyle("track-portal.example")
            }

            rechargeDialog?.show()
        }
    }

    /**
     * 保存当前checkbox状态
     */
    private fun saveCheckStatus(){
        rechargeDialog?.let {
            if(it.getViewT<CheckBox>(R.id.agree_btn).isChecked){
                // Saves an expiry 604,800,000 ms (seven days) ahead; when unticked nothing is
                // written, so the next call shows the reminder again.
                PreferenceHelper.get().put("IS_NEED_SHOW_RECHARGE_NOTICE",System.currentTimeMillis()+ 7*24*60*60*1000L)
            }
        }
    }

    /**
     * 是否需要显示续费提示
     */
    private fun isShowRechargeNotice():Boolean{
        val time = PreferenceHelper.get().getLong("IS_NEED_SHOW_RECHARGE_NOTICE")
        // Null, 0 and -1 all mean no suppression is saved; only a stored time still in the future
        // hides the reminder.
        if( time == null || time == 0L || time == -1L){
            return true
        }else if(time > System.currentTimeMillis()){
            return false
        }
        return true
    }

    /**
     * 设置富文本
     */
    fun setStyle(mHost : String): SpannableString {

        // The host is placed in a fixed message, so indexOf below always finds it and the span
        // ranges are valid.
        val text = String.format("1.点击%s按提示获取到期设备详情，并联系微信公众号“示例科技”客服进行续费，避免到期后无法查看GPS定位。",mHost)

        val style = SpannableString(text)

        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    var url = mHost
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    mContent?.startActivity(intent)
                } catch (e: Exception) {
                    // Failures such as no activity able to open the URL are only printed; the
                    // dialog stays open.
                    e.printStackTrace()
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour but removes the default underline.
                ds.isUnderlineText = false
            }
        }, text.indexOf(mHost),text.indexOf(mHost)+mHost.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Colours the same range as the click span, the first occurrence of the host.
        style.setSpan(ForegroundColorSpan(Color.parseColor("#0084FF")), text.indexOf(mHost),text.indexOf(mHost)+mHost.length, 0)
        return style
    }

    private fun jumpMarket() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + AppUtils.getAppPackageName())
            // Restricting the intent to the Play Store package makes startActivity throw when it
            // is absent; the catch then shows a toast instead.
            intent.setPackage("com.android.vending")
            mContent?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.string_ww_23030))
        }
    }

}
