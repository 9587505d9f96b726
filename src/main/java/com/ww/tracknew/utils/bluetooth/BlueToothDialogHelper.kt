/*
 * Drives the Bluetooth instruction dialogs: a result dialog, a confirm dialog and a password input
 * dialog. The result dialog lists the instruction, device name and IMEI with status and reply
 * rows. showResponse builds it and starts a Timer countdown; changeStatus and changeResponse fill
 * the rows and stop their spinners once text arrives. Timer ticks keep the confirm button disabled
 * for the first seconds, then write a timeout text into rows still empty at zero. Work from the
 * timer thread reaches views through View.post.
 */
package com.ww.tracknew.utils.bluetooth

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV2
import com.ixbevel.dialoglibrary.interfaces.InputInterfacesResult
import com.blankj.utilcode.util.SizeUtils
import com.ww.track.R
import com.ww.tracknew.utils.CurrentAppResUtils
import java.util.Timer
import java.util.TimerTask

class BlueToothDialogHelper(val mContext: Context) {
    var dialogShowResponse: NoticeDialog? = null
    private var timer: Timer? = null
    /**
     * Seconds left in the countdown. cancelCountDown sets it to 0, and renderShowBtn enables the
     * button once it is 3 or less.
     */
    private var count = 5
    /**
     * Set when a row gets non-empty text; at timeout, only rows whose flag is still false get the
     * timeout text.
     */
    private var isReceiveStatus = false
    private var isReceiveMessage = false
    private var passwordDialog: NoticeDialog? = null
    /**
     * Set before a password result or a programmatic dismiss, so the dismiss listener does not
     * also report null.
     */
    var isUserClose = false
    fun showResponse(
        instructName: String?,
        imei: String?,
        deviceName: String?,
        statusStr: String? = null,
        responseStr: String? = null,
        isFinish: Boolean
    ) {
        // The old countdown must be cancelled first, because countDown only starts a new timer
        // when timer is null.
        if (dialogShowResponse != null) {
            cancelCountDown()
            dialogShowResponse!!.dismiss()
        }
        dialogShowResponse = NoticeDialog.Builder(mContext)
            .setLayoutId(R.layout.bluetooth_dialog_instruct_response)
            .setCanCancel(true)
            .setOnclickListener(R.id.sure) {
                dialogShowResponse?.dismiss()
                // Closing the host requires mContext to be an Activity, or this cast throws.
                if (isFinish) {
                    (mContext as Activity).finish()
                }
            }
            .create()
        if (dialogShowResponse != null) {
            dialogShowResponse!!.setDialogDimAmount(0.4f)
            dialogShowResponse!!.setWindowAnimations(R.style.AnimCenter) // 添加动画
            val name = dialogShowResponse!!.getView(R.id.name) as TextView
            val msg = dialogShowResponse!!.getView(R.id.imei) as TextView
            val deviceNameView = dialogShowResponse!!.getView(R.id.device_name) as TextView
            name.text =
                Html.fromHtml(CurrentAppResUtils.getString(R.string.rs10109) + "：<font color='#787C8A'>" + instructName + "</font>")

            deviceNameView.text = Html.fromHtml(
                CurrentAppResUtils.getString(R.string.device_name) + "：<font color='#787C8A'>" + deviceName + "</font>")
            msg.text =
                Html.fromHtml(CurrentAppResUtils.getString(R.string.rs10137) + "：<font color='#787C8A'>" + imei + "</font>")
            // A null or empty status or response leaves that row spinning until a later call or
            // the timeout.
            changeStatus(statusStr)
            changeResponse(responseStr)
            countDown()
            renderShowBtn()
            dialogShowResponse?.show()
            // Captures this instance, so a replaced dialog dismissed later does not cancel the
            // newer dialog's countdown.
            val current = dialogShowResponse
            dialogShowResponse!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
                if (current === dialogShowResponse) {
                    cancelCountDown()
                }
            })
        }
    }

    /**
     * Null while no result dialog has been built.
     */
    val isShow : Boolean ?
    get() = dialogShowResponse?.isShowing

    /**
     * 倒数
     */
    private fun countDown() {
        // A call while a timer is already running is ignored and does not reset count.
        if (timer == null) {
            count = 5
            timer = Timer()
            // Ticks run on the Timer thread, every second after a one-second delay. Trace from 5:
            // the button first shows "(2s)" disabled; the tick to 4 shows "(1s)"; the tick to 3
            // enables it. At 0 the timer stops and empty rows get the timeout text.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    count--
                    if (count <= 0) {
                        cancelCountDown()
                        if (!isReceiveStatus) {
                            changeStatus(CurrentAppResUtils.getString(R.string.string_ww_23043))
                        }
                        if (!isReceiveMessage) {
                            changeResponse(CurrentAppResUtils.getString(R.string.string_ww_23043))
                        }
                    }
                    // Below 3 the button is already enabled, so there is nothing left to redraw.
                    if (count >= 3) {
                        renderShowBtn()
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        // Zeroing count lets the next renderShowBtn enable the button immediately.
        count = 0
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    /**
     * 渲染按钮
     */
    fun renderShowBtn() {
        if (dialogShowResponse != null) {
            val sure = dialogShowResponse!!.getViewT<TextView>(R.id.sure)
            if (sure != null) {
                // Posted because this method is also called from timer ticks, which run off the
                // main thread.
                sure.post(Runnable {
                    if (count > 3) {
                        sure.text =
                            CurrentAppResUtils.getString(R.string.rs10298) + "(" + (count - 3) + "s)"
                        sure.isEnabled = false
                    } else {
                        sure.isEnabled = true
                        sure.text = "${CurrentAppResUtils.getString(R.string.rs10298)}"
                    }
                })
            }
        }
    }

    /**
     * Returns replace when s is null or empty. Both callers pass "", so a missing text shows as
     * empty rather than the word "null" in the HTML.
     */
    private fun checkNull(s: String?, replace: String): String? {
        return if (TextUtils.isEmpty(s)) {
            replace
        } else {
            s
        }
    }

    fun changeStatus(statusStr: String?) {
        dialogShowResponse?.apply {
            val status = getView(R.id.status) as TextView
            status.post {
                status.text = Html.fromHtml(
                    CurrentAppResUtils.getString(R.string.rs10116) + "："
                            + "<font color='#787C8A'>" + checkNull(statusStr, "") + "</font>"
                )
                val loadingStatus = getViewT<ImageView>(R.id.loading_status)
                if (loadingStatus != null) {
                    // Non-empty text hides the spinner and sets the flag so the timeout will not
                    // overwrite it. Empty text restarts the spinner.
                    if (!TextUtils.isEmpty(statusStr)) {
                        isReceiveStatus = true
                        loadingStatus.visibility = View.GONE
                        loadingStatus.clearAnimation()
                    } else {
                        isReceiveStatus = false
                        BlueSignUtils.loading(loadingStatus)
                    }

                }
            }
        }
    }

    /**
     * 更新回复的内容
     */
    fun changeResponse(responseStr: String?) {
        dialogShowResponse?.apply {
            val response = getView(R.id.response) as TextView
            response.post {
                response.text = Html.fromHtml(
                    CurrentAppResUtils.getString(R.string.rs10118) + "："
                            + "<font color='#787C8A'>" + checkNull(responseStr, "") + "</font>"
                )
                val loadingMessage =
                    getViewT<ImageView>(R.id.loading_message)
                if (loadingMessage != null) {
                    if (!TextUtils.isEmpty(responseStr)) {
                        isReceiveMessage = true
                        loadingMessage.visibility = View.GONE
                        loadingMessage.clearAnimation()
                        // A reply ends the wait: the countdown stops and the confirm button is
                        // enabled at once.
                        cancelCountDown()
                        renderShowBtn()
                    } else {
                        isReceiveMessage = false
                        BlueSignUtils.loading(loadingMessage)
                    }

                }
            }

        }
    }

    /**
     * 公共对话框
     * @param title 标题
     * @param msg 描述
     * @param listener 点击确认的回调
     */
    fun dialogForNotice(title: String?, msg: String?, listener: View.OnClickListener) {
        var dialog: NoticeDialog? = null
        dialog = NoticeDialogDemoV2.showSureDialog(
            mContext, title,
            msg,
            getAppString(R.string.replay_time_confirm),
            getAppString(R.string.replay_time_cancel),
            0, 0, R.drawable.by_bluetooth_selector_sure_style,
            R.drawable.by_bluetooth_selector_cancel_style,
            {
                // Uses the variable assigned from showSureDialog's return value, since the click
                // happens after the dialog exists.
                dialog?.dismiss()
                listener.onClick(it)
            }
        )
        dialog?.setWindowAnimations(R.style.AnimCenter)
    }


    private fun getAppString(id: Int): String {
        // Throws if the resource string comes back null.
        return CurrentAppResUtils.getString(id)!!
    }

    /**
     * 检查root密码
     */
    fun checkRootPwdDialog(defaultTxt: String?, result: (String?) -> Unit) {
        // Reset so that a dismissal without confirming reports null through result.
        isUserClose = false
        if (passwordDialog != null) {
            passwordDialog!!.dismiss()
        }
        passwordDialog = NoticeDialogDemoV2.showInputDialog(
            mContext, getAppString(R.string.string_ww_23037),
            defaultTxt, getAppString(R.string.hint_user_pwd),
            getAppString(R.string.replay_time_confirm),
            getAppString(R.string.replay_time_cancel),
            0, 0, R.drawable.by_bluetooth_selector_sure_style,
            R.drawable.by_bluetooth_selector_cancel_style,
            R.drawable.by_blue_shape_color_cursor, DialogFuncOption(),
            object : InputInterfacesResult {
                override fun result(vararg o: String): Boolean {
                    // Set before invoking result, so the dismissal that follows does not also
                    // report null; o[0] is the typed text.
                    isUserClose = true
                    result.invoke(o[0])
                    return true
                }
            },
            {
                passwordDialog?.dismiss()
            }

        )
        if (passwordDialog != null) {
            passwordDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
                if (!isUserClose) {
                    result.invoke(null)
                } //点击确定按钮，不取消任务流程
            })

            // Adjusts the margins of the msg view; any failure here, such as a different
            // LayoutParams type, is only logged and the dialog still shows.
            try {
                val layoutParams =passwordDialog!!.getViewT<TextView>(R.id.msg).getLayoutParams() as  LinearLayout.LayoutParams
                layoutParams.marginStart = SizeUtils.dp2px(18f)
                layoutParams.marginEnd = SizeUtils.dp2px(18f)
                layoutParams.topMargin = SizeUtils.dp2px(10f)
                layoutParams.bottomMargin = SizeUtils.dp2px(20f)
                passwordDialog!!.getViewT<TextView>(R.id.msg).layoutParams = layoutParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Setting isUserClose first closes the password dialog without reporting null.
     */
    fun dismiss(){
        isUserClose=true
        passwordDialog?.dismiss()
        passwordDialog=null
    }
}
