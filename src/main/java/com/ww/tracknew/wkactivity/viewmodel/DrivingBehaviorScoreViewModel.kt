/*
 * Shows a driving score chart in a WebView. The activity first sets up the WebView, then a bundled
 * HTML page is loaded, and one second later the page's loadEcharts() JavaScript function is
 * called. The delay gives the page time to load before that call.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View
import com.ww.track.R
import com.ww.track.databinding.ActivityDrivingBehaviorScoreBinding
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.wkactivity.DrivingBehaviorScoreActivity

class DrivingBehaviorScoreViewModel : AppViewModel<ViewInterface<ActivityDrivingBehaviorScoreBinding>>() {
    override fun onViewAttached(view: View) {
       (viewIF.mActivity as DrivingBehaviorScoreActivity).initWebview(viewIF.binding.webView)
        viewIF.binding.webView.loadUrl("file:///android_asset/drivingscore/drivingscore.html")
        Handler(Looper.getMainLooper()).postDelayed(
            {
                viewIF.binding.webView.loadUrl("javascript:loadEcharts()")
            },
            1000)

    }

    override fun getLayoutId(): Int = R.layout.activity_driving_behavior_score
}
