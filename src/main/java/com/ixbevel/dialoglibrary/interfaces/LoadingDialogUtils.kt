/*
 * Wraps another loading dialog so that showing and dismissing run on the UI thread of the Activity
 * behind its Context, and so that a dismissal can be delayed with a Timer. At most one dismissal
 * is pending at a time. Show and each dismiss cancel the previous timer under the same lock, and a
 * task that fires acts only while it is still the current timer.
 */
package com.ixbevel.dialoglibrary.interfaces

import android.app.Activity
import android.content.Context
import android.os.Build
import java.util.Timer
import java.util.TimerTask

class LoadingDialogUtils(private val loading: LoadingDialogInterface) : LoadingDialogInterface {

    override fun show() {
        show("")
    }

    /**
     * Cancelling first keeps a pending delayed dismissal from closing the dialog that is about to
     * be shown.
     */
    override fun show(msg: String) {
        synchronized(this) {
            timer?.cancel()
            timer = null
        }

        val activity = getActivity(getContext())
        activity?.runOnUiThread {
            if (!isFinish(activity)) {
                loading.show()
            }
        }

    }

    private var timer: Timer? = null

    @Synchronized
    override fun dismiss(delay: Long) {
        timer?.cancel()
        timer = null
        try {
            timer = Timer().apply {
                val t = this
                schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the timer's background thread; the dismissal is passed to the UI thread.
                        val action = Runnable {
                            synchronized(this@LoadingDialogUtils) {
                                // A later show or dismiss has replaced or cleared the timer, so
                                // this stale task must not close the dialog.
                                if (timer !== t) return@Runnable
                                timer = null
                            }
                            loading.dismiss()
                        }
                        getActivity(getContext())?.runOnUiThread(action) ?: action.run()
                    }

                }, delay)
            }
        } catch (e: Exception) {
        }

    }

    override fun dismiss() {
        dismiss(0)
    }

    private fun getActivity(mContext: Context?): Activity? {
        if (mContext == null) {
            return null
        }
        return mContext as Activity
    }

    /**
     * isDestroyed exists only from API 17, so older devices check isFinishing alone.
     */
    private fun isFinish(activity: Activity?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity?.isDestroyed == true || activity?.isFinishing == true) {
                return true
            }
        } else {
            if (activity?.isFinishing == true) {
                return true
            }
        }
        return false
    }

    override fun getContext(): Context {
        return loading.getContext()
    }
}
