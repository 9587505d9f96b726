/*
 * Shows a loading dialog per key only after a delay, so short operations finish without one
 * appearing. showLoading records a due time in a concurrent map of per-key entries. A Timer
 * ticking every 50 ms shows the dialog on the Activity's UI thread once that time passes and the
 * page is marked visible. dismissLoading removes the entry, which cancels a pending show or closes
 * a shown dialog. exit stops the timer and clears all entries, and the next showLoading starts the
 * timer again.
 */
package com.ww.appcore.utils.loading

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ixbevel.dialoglibrary.ConstDialogStyle
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R
import com.ww.appcore.utils.loading.bean.LoadingBean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

// loading弹框
class LoadingHelper {

    private var timer: Timer? = null

    @Synchronized
    fun exit() {
        try {
            timer?.cancel()
            timer = null
            map.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun start() {
        try {
            // Checked again under the lock because showLoading tests for null without it; this
            // keeps two timers from being started.
            if (timer == null) {
                timer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        processDelayLoading()
                    }
                }
                timer?.schedule(task, 0, 50)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun processDelayLoading() {
        try {
            // Runs on the timer thread; the concurrent map's iterator tolerates the removals that
            // dismissLoading and reset make during the loop.
            for ((key, value) in map) {
                if (value.isLoading) {
                    if (value.dialog != null) {
                        // A shown dialog is closed 30 seconds after it appeared; an entry marked
                        // loading whose dialog never appeared is dropped 30 seconds after its due
                        // time.
                        if (System.currentTimeMillis() - value.loadingStartTime > loadingOverTimeMills) {
                            dismissLoading(key)
                        }
                    } else {
                        if (System.currentTimeMillis() - value.loadingMills > loadingOverTimeMills) {
                            reset(key)
                        }
                    }
                } else {
                    if (value.status == LIFE_SHOWING) {
                        if (System.currentTimeMillis() - value.loadingMills >= 0) {
                            // isLoading is set before the dialog is posted so later ticks do not
                            // show it twice. Example: showLoading at t=1000 with the 2000 ms
                            // default makes the entry due at 3000, and it shows on the first tick
                            // at or after that.
                            value.isLoading = true
                            realShowLoading(value.mContext, key, value.msg)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading(mContext: Context?, key: String, msg: String? = null, delayMills: Long = showLoadingTime) {
        if (timer == null) {
            start()
        }

        mContext ?: return
        val bean = map[key] ?: LoadingBean().also { map[key] = it }
        bean.loadingMills = System.currentTimeMillis() + delayMills
        bean.delayMills = delayMills
        bean.mContext = mContext
        // Only a status of -1 is raised to LIFE_SHOWING, so a LIFE_HIDE set earlier by
        // setPageVisible holds the show back until the page is visible again.
        if (bean.status == -1) {
            bean.status = LIFE_SHOWING
        }
        val shownDialog = bean.dialog
        // The field is cleared before dismissing so the old dialog's dismiss listener sees a
        // different dialog and skips reset; the entry survives and its delay starts over.
        bean.dialog = null
        shownDialog?.dismiss()
        bean.isLoading = false
        bean.msg = msg
    }

    fun showLoadingDelayQuickly(mContext: Context?, key: String) {
        showLoading(mContext, key, delayMills = showLoadingTime_quickly)
    }


    fun setPageVisible(key: String, isShow: Boolean) {
        val bean = map[key] ?: LoadingBean().also { map[key] = it }
        bean.status = if (isShow) LIFE_SHOWING else LIFE_HIDE

    }

    fun dismissLoading(key: String?) {
        // Removing the entry means a show still waiting on the timer never happens; a null or
        // unknown key does nothing.
        map.remove(key)?.also { bean ->
            bean.dialog?.dismiss()
            bean.dialog = null
            bean.isLoading = true
            bean.mContext = null
        }

    }


    private fun reset(key: String) {
        map.remove(key)?.also { bean ->
            bean.isLoading = true
            bean.mContext = null
        }
    }


    private fun realShowLoading(mContext: Context?, key: String, msg: String?) {
        try {
            // Only an Activity that is not destroyed can host the dialog; otherwise nothing shows
            // and the timer drops the entry after 30 seconds.
            if (mContext is Activity && !mContext.isDestroyed) {
                mContext.runOnUiThread {
                    val dialog = NoticeDialog.Builder(mContext, ConstDialogStyle.DEFAULT_LOADING_STYLE)
                        .setLayoutId(R.layout.by_dialog_loading)
                        .setCanceledOnTouchOutside(false)
                        .setText(R.id.tips, msg)
                        .create()

                    dialog?.getView(R.id.tips)?.also {
                        if (TextUtils.isEmpty(msg)) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                        }
                    }

                    dialog?.setOnDismissListener {
                        // The identity check keeps a dialog that was replaced or already removed
                        // from resetting a newer entry.
                        if (map[key]?.dialog === dialog) {
                            reset(key)
                        }
                    }
                    dialog?.setOnShowListener {
                        val bean = map[key]
                        // The entry may have been removed between posting and showing; the dialog
                        // then closes itself at once.
                        if (bean == null) {
                            it.dismiss()
                        } else {
                            bean.loadingStartTime = System.currentTimeMillis()
                            bean.dialog = dialog
                        }
                    }
                    dialog?.show()
                }
            }
        } catch (e: Exception) {
            reset(key)
            e.printStackTrace()
        }

    }


    private val map = ConcurrentHashMap<String, LoadingBean>()

    companion object {
        const val LIFE_HIDE = 0 //隐藏
        const val LIFE_SHOWING = 1 //始终显示

        //显示loading的时间
        // 如果执行过程中超过 showLoadingTime 后，才展示loading框框
        const val showLoadingTime = 2000L
        const val showLoadingTime_quickly = 500L

        const val loadingOverTimeMills = 30000L

        @JvmStatic
        val instance: LoadingHelper by lazy {
            LoadingHelper()
        }


    }

    /**
     * These overloads give Java callers the defaults, because Kotlin default arguments are not
     * visible from Java.
     */
    fun showLoading(context: Context?, key: String) {
        this.showLoading(context,key,null,showLoadingTime)
    }
    fun showLoading(context: Context?, key: String, msg: String?) {
        this.showLoading(context,key,msg,showLoadingTime)
    }


    fun test(){

    }
}
