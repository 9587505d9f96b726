/*
 * Styles an empty-state view by finding its children through fixed string tags: a root to
 * recolour, a message text, a reload button, and two alternative layouts for no network and no
 * data. init must supply the view first. Until then, or when a tag is absent, each call does
 * nothing, because every lookup is a safe call.
 */
package com.ixbevel.utilslibrary.recycler

import android.graphics.Color
import android.view.View
import android.widget.TextView

class EmptyViewUtils {

    /**
     * These are the tag values the layout must set on the views looked up below.
     */
    companion object {
        const val msg = "msg"
        const val rootView = "rootView"
        const val reload = "reload"
        const val networkLayout = "network_layout"
        const val nodataLayout = "nodata_layout"
    }

    private var emptyView: View? = null

    fun init(emptyView: View?) {
        this.emptyView = emptyView
    }

    fun setBgWhite() {
        setBgColor(Color.parseColor("#FFFFFF"))
    }

    fun setBgBlack() {
        setBgColor(Color.parseColor("#151618"))
    }

    /**
     * 如果是连接之上没有数据,网络还是连接的 按照参数设置OK
     * 如果是没有网络,权利全部给网络的,OK
     * @param isConnect Boolean
     */
    fun setNoDataStyle(isConnect: Boolean) {
        val networkView = emptyView?.findViewWithTag<View>(EmptyViewUtils.networkLayout)
        val noDataView = emptyView?.findViewWithTag<View>(EmptyViewUtils.nodataLayout)
        // Exactly one of the two layouts is made visible: the no-data layout when connected, the
        // network layout otherwise.
        if (isConnect) {
            networkView?.visibility = View.GONE
            noDataView?.visibility = View.VISIBLE
        } else {
            networkView?.visibility = View.VISIBLE
            noDataView?.visibility = View.GONE
        }
    }

    /**
     * 重新加载
     * @param listener OnClickListener
     */
    fun setReloadClick(listener: View.OnClickListener) {
        var view = emptyView?.findViewWithTag<View>(reload)
        view?.setOnClickListener(listener)
    }

    /**
     * 设置页面的背景
     * @param color Int
     */
    fun setBgColor(color: Int) {
        var view = emptyView?.findViewWithTag<View>(rootView)
        view?.setBackgroundColor(color)
    }

    /**
     * 设置提示文字
     * @param txt String?
     */
    fun setMsg(txt: String?) {
        // The view tagged msg must be a TextView for this cast to succeed.
        var view = emptyView?.findViewWithTag<View>(msg) as TextView?
        view?.text = txt
    }

}
