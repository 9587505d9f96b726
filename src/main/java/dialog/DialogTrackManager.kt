/*
 * Keeps one record per page tag in a map and decides from that record's flags whether the page's
 * loading dialog is on screen. Every setter changes one flag and then calls refresh. refresh shows
 * the dialog when loading is wanted, the page is visible, no other dialog is open and the activity
 * is not finishing or destroyed; otherwise it dismisses the dialog. The dialog object is created
 * on the first show and reused after that. start hooks activity destruction so that records are
 * dropped, and all callers share the one companion instance.
 */
package dialog

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.widget.LoadingDialog

/**
 * Tracks pages by tag (their toString) and the loading dialog each one shows: a loading dialog is
 * shown only while its page is visible and no other dialog of the page is open, and is shown again
 * when the page comes back.
 */
class DialogTrackManager {

    /**
     * visible starts true, so a newly created record can show its loading dialog at once.
     */
    class Page(var context: Context?) {
        var visible = true
        var dialogShowing = false
        var loading: LoadingDialog? = null
        var loadingWanted = false
    }

    private val pages = HashMap<String, Page>()
    private var started = false

    /**
     * Looks up the record and creates one with the given context when it is absent. A non-null
     * context also replaces the stored one, while a null context keeps the old one. A dialog that
     * already exists keeps the context it was built with.
     */
    private fun page(tag: String, context: Context? = null): Page =
        pages.getOrPut(tag) { Page(context) }.also { if (context != null) it.context = context }

    private fun refresh(page: Page) {
        val context = page.context
        // E.g. loading is wanted but dialogShowing is true: show is false, so the loading dialog
        // is dismissed. It comes back when setDialogShowing(tag, false) triggers the next refresh.
        val show = page.loadingWanted && page.visible && !page.dialogShowing &&
            !(context is Activity && (context.isFinishing || context.isDestroyed))
        if (show) {
            // Built only when a context is known; with no context, nothing is shown.
            if (page.loading == null && context != null) page.loading = LoadingDialog(context).setTips("")
            page.loading?.show()
        } else {
            page.loading?.dismiss()
        }
    }

    /** Registers activity callbacks once, so a destroyed activity's page and dialog are dropped. */
    fun start() {
        if (started) return
        started = true
        com.blankj.utilcode.util.Utils.getApp().registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // Records are keyed by tag, so only pages registered under the activity's toString
                // are removed here.
                override fun onActivityDestroyed(activity: Activity) = unregisterPage(activity, activity.toString())
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
    }

    fun registerPage(context: Context?, tag: String) {
        page(tag, context)
    }

    fun unregisterPage(context: Context?, tag: String) {
        // Removing the record also dismisses its dialog. Later calls for the same tag either do
        // nothing or start a fresh record.
        pages.remove(tag)?.loading?.dismiss()
    }

    fun setPageVisible(tag: String, visible: Boolean) {
        // An unknown tag is ignored here, whereas setDialogShowing would create a record for it.
        val page = pages[tag] ?: return
        page.visible = visible
        refresh(page)
    }

    fun setDialogShowing(tag: String, showing: Boolean) {
        // Creates the record if it is missing, so a dialog flag set before registration is kept.
        val page = page(tag)
        page.dialogShowing = showing
        refresh(page)
    }

    fun showLoading(context: Context?, tag: String) {
        val page = page(tag, context)
        page.loadingWanted = true
        refresh(page)
    }

    fun dismissLoading(tag: String) {
        val page = pages[tag] ?: return
        page.loadingWanted = false
        refresh(page)
    }

    fun hideLoading(tag: String) = dismissLoading(tag)

    /** The page no longer waits for its requests, so its loading dialog goes. */
    fun cancelRequests(tag: String) = dismissLoading(tag)

    fun clear() {
        // Dismisses every page's dialog before dropping all records.
        pages.values.forEach { it.loading?.dismiss() }
        pages.clear()
    }

    companion object {
        private val manager = DialogTrackManager()

        @JvmStatic
        fun getInstance(): DialogTrackManager = manager
    }
}
