/*
 * Drives an empty-state view by finding its children through string tags. init must run first, or
 * every method finds nothing and does nothing. Each method looks up one tagged child, and a
 * missing tag is silently skipped. setNoDataStyle swaps between the network-error layout and the
 * no-data layout.
 */
package com.ww.track.utils.recycler

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

class EmptyViewUtils {

    private var emptyView: View? = null

    /**
     * Tag values that the empty-state layout must set on its views for the lookups to find them.
     */
    companion object{
        const val rootView = "rootView"
        const val msg = "msg"
        const val nodataLayout = "nodata_layout"
        const val networkLayout = "network_layout"
        const val reload = "reload"
    }

    fun init(emptyView: View?) {
        this.emptyView = emptyView
    }

    /**
     * The colour goes only to the view tagged rootView. findViewWithTag also checks emptyView
     * itself, so tagging it works too.
     */
    fun setBgWhite() {
        setBgColor(Color.parseColor("#FFFFFF"))
    }

    fun setBgBlack() {
        setBgColor(Color.parseColor("#151618"))
    }

    /**
     * true shows the no-data layout and hides the network one, and false does the reverse.
     */
    fun  setNoDataStyle(isConnect: Boolean) {
        var network_layout = emptyView?.findViewWithTag<View>(
            networkLayout)
        var nodata_layout = emptyView?.findViewWithTag<View>(nodataLayout)
        if (isConnect) {
            network_layout?.visibility = View.GONE
            nodata_layout?.visibility = View.VISIBLE
        } else {
            network_layout?.visibility = View.VISIBLE
            nodata_layout?.visibility = View.GONE
        }
    }

    fun setReloadClick(listener: View.OnClickListener) {
        var findViewWithTag = emptyView?.findViewWithTag<View>(reload)
        findViewWithTag?.setOnClickListener(listener)
    }

    fun setBgColor(@ColorInt color: Int) {
        var findViewWithTag = emptyView?.findViewWithTag<View>(rootView)
        findViewWithTag?.setBackgroundColor(color)
    }

    fun setMsg(txt: String?) {
        var findViewWithTag = emptyView?.findViewWithTag<TextView>(msg)
        findViewWithTag?.setText(txt)
    }
}
