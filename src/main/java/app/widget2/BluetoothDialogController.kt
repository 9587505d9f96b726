/*
 * Builds and drives three dialogs: a command result dialog showing name, IMEI, device name, status
 * and response, a password confirmation dialog, and a simple sure dialog. Showing the result
 * dialog starts a five-second Timer. Its ticks keep the sure button disabled for the first two
 * seconds, and at zero any status or response that is still empty gets a fallback string. Status
 * and response updates go through TextView.post, so callers on the Timer thread reach the main
 * thread, and a non-empty response ends the countdown early. The cancelled flag links the confirm
 * validator, cancelConfirmDialog and the dismiss listener, so the result callback gets null only
 * when the dialog closes unconfirmed.
 */
package app.widget2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.listener.InputValidator
import app.dialog.theme.DialogTheme
import com.blankj.utilcode.util.SizeUtils
import com.ixbevel.dialoglibrary.demo.InputDialogHelper
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import ui.NoticeDialog
import java.util.Timer
import java.util.TimerTask

/**
 * 蓝牙指令对话框＋二次确认对话框的构建逻辑。
 *
 * 注意：所有 UI 更新必须在主线程进行，调用方如果在 [Timer] 回调里触发，
 * 内部已经通过 `TextView.post { }` 自行 marshal 到主线程。
 */
class BluetoothDialogController(private val context: Context) {
    private var dialog: NoticeDialog? = null
    private var countdownTimer: Timer? = null
    /**
     * Runs from 5 down to 0. Values above 3 keep the sure button disabled, and 0 also marks the
     * countdown as stopped.
     */
    private var countdown = 5
    /**
     * Read by the timer at zero: if still false, the fallback text replaces the empty status.
     */
    private var statusReceived = false
    private var responseReceived = false
    private var confirmDialog: NoticeDialog? = null
    /**
     * When true, the confirm dialog's dismiss listener skips the null callback.
     */
    private var cancelled = false

    /**
     * Returns null when no result dialog has been built yet.
     */
    fun isDialogShowing(): Boolean? = dialog?.isShowing

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * 刷新确定按钮的倒计时提示
     */
    @SuppressLint("SetTextI18n")
    fun refreshSureButton() {
        dialog?.getViewAs<TextView>(R.id.sure)?.run {
            post {
                // With countdown 5 the button reads "(2s)" and is disabled, with 4 it reads
                // "(1s)", and at 3 or below it is enabled with the plain label.
                if (countdown > 3) {
                    text = getString(R.string.rs10298) + "(" + (countdown - 3) + "s)"
                    isEnabled = false
                } else {
                    isEnabled = true
                    text = getString(R.string.rs10298)
                }
            }
        }
    }

    /**
     * 是否已取消（作用于弹出 自定义输入指令框）
     */
    fun setCancelled(cancel: Boolean) {
        cancelled = cancel
    }

    /**
     * 参数为 false 时不自动 finish，用默认的关闭
     *
     * @param finishController `false` 时点击确定不退出 Activity
     */
    fun showInstructDialog(
        name: String?, imei: String?, deviceName: String?,
        status: String?, response: String?, finishController: Boolean,
    ) {
        dialog?.dismiss()
        dialog = NoticeDialog.Builder(context).setLayoutId(R.layout.bluetooth_dialog_instruct_response)
            .setCancelable2(true)
            .setClickListener(R.id.sure, View.OnClickListener {
                dialog?.dismiss()
                // When finishController is true, context must be an Activity, or this cast throws
                // ClassCastException.
                if (finishController) (context as Activity).finish()
            })
            .build()
        dialog?.let { d ->
            d.dimAmount = 0.4f
            d.applyWindowAnimations(R.style.AnimCenter)
            val tvName = d.getView(R.id.name) as TextView
            val tvImei = d.getView(R.id.imei) as TextView
            val tvDevice = d.getView(R.id.device_name) as TextView
            // Unlike status and response, the name, device name and IMEI go in unfiltered, so a
            // null value shows as the text "null".
            tvName.text = Html.fromHtml(
                "${getString(R.string.rs10109)}：<font color='#787C8A'>${name}</font>")
            tvDevice.text = Html.fromHtml(
                "${getString(R.string.device_name)}：<font color='#787C8A'>${deviceName}</font>")
            tvImei.text = Html.fromHtml(
                "${getString(R.string.rs10137)}：<font color='#787C8A'>${imei}</font>")
            setStatusText(status)
            setResponseText(response)
            // Starting the countdown before refreshSureButton makes the first refresh see
            // countdown 5 and lock the button.
            startCountdown()
            refreshSureButton()
            dialog?.show()
            // Dismissing the current dialog, including via the sure button, cancels the timer so no later
            // ticks touch a closed dialog.
            d.setOnDismissListener { if (dialog === d) stopCountdown() }
        }
    }

    fun stopCountdown() {
        // Zeroing the count means a following refreshSureButton enables the button at once.
        countdown = 0
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * 填充响应 内容
     *
     * @param response 响应 内容
     */
    fun setResponseText(response: String?) {
        val d = dialog ?: return
        val tvResponse = d.getView(R.id.response) as TextView
        tvResponse.post {
            tvResponse.text = Html.fromHtml(getString(R.string.rs10118) + "：<font color='#787C8A'>" +
                    firstNonEmpty(response, "") + "</font>")
            val loadingMessage = d.getViewAs<ImageView>(R.id.loading_message) ?: return@post
            // A non-empty response hides the spinner, stops the timer and enables the sure button
            // immediately. An empty one keeps the spinner turning and lets the timeout fill in the
            // fallback.
            if (TextUtils.isEmpty(response).not()) {
                responseReceived = true
                loadingMessage.visibility = View.GONE
                loadingMessage.clearAnimation()
                stopCountdown()
                refreshSureButton()
            } else {
                responseReceived = false
                SignalUi.INSTANCE.startRotation(loadingMessage)
            }
        }

    }

    /**
     * 填充状态 内容
     * @param status 状态 内容
     */
    fun setStatusText(status: String?) {
        val d = dialog ?: return
        val commandStatus = d.getView(R.id.status) as TextView
        commandStatus.post {
            commandStatus.text = Html.fromHtml(getString(R.string.rs10116) + "：<font color='#787C8A'>" +
                    firstNonEmpty(status, "") + "</font>")
            val loadingMessage = d.getViewAs<ImageView>(R.id.loading_status) ?: return@post
            // Unlike the response, a received status only hides its spinner and does not stop the
            // countdown.
            if (TextUtils.isEmpty(status).not()) {
                statusReceived = true
                loadingMessage.visibility = View.GONE
                loadingMessage.clearAnimation()
            } else {
                statusReceived = false
                SignalUi.INSTANCE.startRotation(loadingMessage)
            }
        }

    }

    fun firstNonEmpty(primary: String?, fallback: String?): String? = when {
        // Both null and "" count as empty and yield the fallback.
        TextUtils.isEmpty(primary) -> fallback
        else                       -> primary
    }

    /**
     * 显示二次确认
     * @param firstSetPwd 对话框的提示内容
     * @param result  密码输入结果回调。未确认就关闭时返回null
     */
    fun showConfirmDialog(firstSetPwd: String?, result: (String?) -> Unit) {
        // Resets a flag left over from an earlier dialog, so it cannot suppress this dialog's null
        // callback.
        cancelled = false
        confirmDialog?.dismiss()
        confirmDialog = InputDialogHelper.buildInputDialog(
            context, getString(R.string.string_ww_23037), firstSetPwd,
            getString(R.string.hint_user_pwd), getString(R.string.replay_time_confirm),
            getString(R.string.replay_time_cancel),
            sure = R.drawable.by_bluetooth_selector_sure_style,
            cancel = R.drawable.by_bluetooth_selector_cancel_style,
            cursor = R.drawable.by_blue_shape_color_cursor,
            theme = DialogTheme(),
            validator = InputValidator { strings ->
                setCancelled(true)
                // cancelled is set before result runs, so a later dismiss does not also deliver
                // null after the entered text.
                result(strings[0])
                true
            }, cancelListener = View.OnClickListener {
                confirmDialog?.dismiss()
            })
        confirmDialog?.let { d ->
            d.setOnDismissListener {
                // Delivers null only if neither the validator nor cancelConfirmDialog has set
                // cancelled.
                if (!cancelled) result(null)
            }
            // The margins are given in dp and converted to pixels. Any failure, such as layout
            // params that are not LinearLayout params, is only logged, so the dialog stays usable.
            try {
                val tvMsg = d.getViewAs<TextView>(R.id.msg)
                val layoutParams = tvMsg.layoutParams
                (layoutParams as LinearLayout.LayoutParams).run {
                    marginStart = SizeUtils.dp2px(18f)
                    marginEnd = SizeUtils.dp2px(18f)
                    topMargin = SizeUtils.dp2px(10f)
                    bottomMargin = SizeUtils.dp2px(20f)
                }
                tvMsg.layoutParams = layoutParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 简单确认框。点击确定会先 dismiss 本 dialog 再调用 [listener]，样式沿用蓝牙弹窗风格。
     */
    fun showSureDialog(title: String?, msg: String?, listener: View.OnClickListener) {
        // Declared first as null so the sure listener below can refer to the dialog it belongs to.
        var sureDialog: NoticeDialog? = null
        sureDialog = InputDialogHelper.buildSimpleDialog(
            context, title, msg,
            ResourceUtils.getString(R.string.replay_time_confirm),
            ResourceUtils.getString(R.string.replay_time_cancel),
            sure = R.drawable.by_bluetooth_selector_sure_style,
            cancel = R.drawable.by_bluetooth_selector_cancel_style,
            sureClickListener = View.OnClickListener { sureDialog?.dismiss(); listener.onClick(it) })
        sureDialog?.applyWindowAnimations(R.style.AnimCenter)
    }

    /**
     * 关闭当前的二次确认框
     */
    fun cancelConfirmDialog() {
        // Set before dismiss so the dismiss listener treats this close as intended and skips the
        // null callback.
        cancelled = true
        confirmDialog?.dismiss()
        confirmDialog = null
    }

    fun getString(id: Int): String = ResourceUtils.getString(id)

    fun startCountdown() {
        // Does nothing while a timer already exists, so repeated calls neither reset the count nor
        // stack timers.
        if (countdownTimer == null) {
            countdown = 5
            countdownTimer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's background thread; every UI change it triggers is posted
                    // to the views by the called methods.
                    --countdown
                    if (countdown <= 0) {
                        stopCountdown()
                        if (statusReceived.not()) {
                            setStatusText(getString(R.string.string_ww_23043))
                        }
                        if (responseReceived.not()) {
                            setResponseText(getString(R.string.string_ww_23043))
                        }
                    }
                    if (countdown >= 3) {
                        refreshSureButton()
                    }
                }
            }
            // The first tick comes after one second and the rest follow every second, so the
            // fallback appears after about five seconds.
            countdownTimer?.schedule(task, 1000, 1000)
        }
    }
}
