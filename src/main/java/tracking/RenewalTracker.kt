/*
 * Sends the renewal currency selection event through the app tracker, and only when that tracker
 * reports itself enabled.
 */
package tracking

import app.tracking.AppTracker

/**
 * 续费页面埋点
 */
object RenewalTracker {

    fun trackSelection() {
        val tracker = AppTracker.instanceLazy.value
        if (tracker.isEnabled) {
            tracker.track("renewal_currency_selected")
        }
    }
}
