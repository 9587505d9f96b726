package com.ww.track.utils

import android.view.View
import android.view.ViewTreeObserver
import statusbar.StatusBarUtils

class StatusBarPaddingListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        //Add a status bar height spacing when the top of the view is in the status bar position
        if (location[1] == 0) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight()
            view.setPadding(0, statusBarHeight, 0, 0)
        }
        val obs = view.viewTreeObserver
        // Removed after the first call so the padding is applied at most once.
        obs?.removeOnGlobalLayoutListener(this)
    }
}
