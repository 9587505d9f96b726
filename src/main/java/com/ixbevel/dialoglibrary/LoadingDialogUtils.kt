/*
 * Shows one loading dialog for an Activity context and closes it by itself after a timeout. show
 * and showFull build the dialog on the UI thread, then call dismiss(delay), which starts a
 * java.util.Timer. When the timer fires on its background thread, it calls dismiss(), which posts
 * the actual close back to the UI thread. The noticeDialog and timer fields are shared by every
 * path. The dialog's dismiss listener cancels the timer, so a dialog closed some other way leaves
 * no pending task.
 */
package com.ixbevel.dialoglibrary

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import java.util.Timer
import java.util.TimerTask

class LoadingDialogUtils(var mContext: Context?) {

    var noticeDialog: NoticeDialog? = null
    private var timer: Timer? = null

    /**
     * Used when a show call gives no delay; with 30000 the dialog closes itself after 30 seconds
     * unless it is dismissed sooner.
     */
    private var dialogTimeOutMills: Long = 30000


    fun show() {
        show("")
    }

    fun show(s: String?) {
        show(s, dialogTimeOutMills)
    }

    /**
     * The default for overTimeMills is read at call time, so a value set through
     * setDefaultHideTime applies to every later call.
     */
    fun show(msg: String?, overTimeMills: Long = dialogTimeOutMills) {
        val activity = getActivity(mContext)
        activity?.let { act ->
            act.runOnUiThread {
                if (isFinish(act)) return@runOnUiThread
                // A call made while the dialog is visible does not rebuild it or change its text;
                // it only restarts the countdown, so two calls 10 s apart close the dialog 30 s
                // after the second call.
                if (noticeDialog?.isShowing == true) {
                    dismiss(overTimeMills)
                    return@runOnUiThread
                }
                noticeDialog = NoticeDialog.Builder(mContext!!, ConstDialogStyle.DEFAULT_LOADING_STYLE)
                    .setLayoutId(R.layout.by_dialog_loading)
                    .setCanceledOnTouchOutside(false)
                    .setText(R.id.tips, msg)
                    .show()
                val view = noticeDialog?.getView(R.id.tips)
                // A null or empty message hides the tips view, so show() displays the loading
                // layout without text.
                view?.visibility = if (TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE
                noticeDialog?.setOnDismissListener {
                    timer?.cancel()
                    timer = null
                }
                dismiss(overTimeMills)
            }
        }
    }

    fun showFull() {
        val activity = getActivity(mContext)
        activity?.let { act ->
            act.runOnUiThread {
                if (isFinish(act)) return@runOnUiThread
                if (noticeDialog?.isShowing == true) {
                    dismiss(dialogTimeOutMills)
                    return@runOnUiThread
                }
                noticeDialog = NoticeDialog.Builder(mContext!!, ConstDialogStyle.DEFAULT_LOADING_STYLE)
                    .setLayoutId(R.layout.by_dialog_loading)
                    .setHideBottomLine(true)
                    .setCanceledOnTouchOutside(false)
                    .show()
                val view = noticeDialog?.getView(R.id.tips)
                view?.visibility = View.GONE
                noticeDialog?.setOnDismissListener {
                    timer?.cancel()
                    timer = null
                }
                dismiss(dialogTimeOutMills)
            }
        }
    }

    /**
     * Affects only later calls; a countdown already running keeps the delay it started with.
     */
    fun setDefaultHideTime(timeOut: Long) {
        dialogTimeOutMills = timeOut
    }

    fun dismiss() {
        try {
            timer?.cancel()
            timer = null
            val activity = getActivity(mContext)
            activity?.let { act ->
                act.runOnUiThread {
                    // Nothing happens if the activity is finishing or destroyed, and noticeDialog
                    // then keeps its reference; any exception on this path is swallowed.
                    if (noticeDialog?.isShowing == true) {
                        if (!isFinish(act)) {
                            noticeDialog?.dismiss()
                            noticeDialog = null
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun isFinish(activity: Activity?): Boolean {
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if ((activity?.isDestroyed == true) || (activity?.isFinishing == true)) {
                return true
            }
        } else {
            if (activity?.isFinishing == true) {
                return true
            }
        }
        return false
    }

    private fun getActivity(context: Context?): Activity? {
        return if (context == null) {
            null
        } else {
            // The context must be an Activity, because runOnUiThread and the lifecycle checks need
            // one.
            context as Activity
        }
    }

    @Synchronized
    fun dismiss(delay: Long) {
        timer?.cancel()
        timer = null
        try {
            // No timer is scheduled when no dialog is visible, so calling this with nothing shown
            // only clears a pending timer.
            if (noticeDialog?.isShowing == true) {
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        dismiss()
                        timer = null
                    }
                }, delay)
            }
        } catch (e: Exception) {
        }
    }
}
