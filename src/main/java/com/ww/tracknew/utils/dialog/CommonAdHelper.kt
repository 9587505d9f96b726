/*
 * Shows a swipeable ad dialog in which each page is a WebView loading a page built from the ad id
 * and the device push token. show copies the list and builds the dialog, then wires dismissal,
 * draws the page dots, and sets up the adapter, snap helper and cache before displaying. When
 * scrolling settles, the fully visible page decides which dot is highlighted. Dismissal destroys
 * every collected WebView, clears the dialog reference so a later show can build anew, then runs
 * the caller's callback.
 */
package com.ww.tracknew.utils.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import util.PreferenceHelper
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.CommonAdBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.track.widget.CommonAdWebView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import ui.NoticeDialog
import platform.PlatformUtils
import api.ApiConfig
import com.ww.track.constans.NetConfig
import recycler.AdapterBinder

class CommonAdHelper(private val context: Context?) {

    /**
     * Non-null only between show and dismissal; show uses it to refuse a second dialog while one
     * is showing.
     */
    private var dialog: NoticeDialog? = null

    private var adapter: AppCommonAdapter<CommonAdBean>? = null

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Every WebView bound by the adapter, kept so that dismissal can destroy them all.
     */
    private var webViews: ArrayList<WebView?> = arrayListOf()

    /**
     * Rebuilds one dot per page with the current page as a wider bar: size 3 and index 1 give
     * 6x6dp gray dots at 0 and 2 and a 20x6dp blue bar at 1, each with 3dp margins on both sides.
     * An index matching no page, such as -1, highlights none. Needs dialog to be set, since the
     * cast to a non-null LinearLayout fails otherwise.
     */
    private fun drawIndicator(size: Int, index: Int) {
        val linearLayout = dialog?.getView(R.id.indicator) as LinearLayout
        linearLayout.removeAllViews()
        // 不需要轮播图时，隐藏指示器
        linearLayout.setVisible(size > 1)
        for (i in 0 until size) {
            val view = TextView(context)
            var params = LinearLayout.LayoutParams(SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
            if (index != i) {
                view.setBackgroundResource(R.drawable.shape_gray_circle)
            } else {
                // 设置当前选择项
                params = LinearLayout.LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(6f))
                view.setBackgroundResource(R.drawable.shape_blue_rect)
            }
            params.marginStart = SizeUtils.dp2px(3f)
            params.marginEnd = SizeUtils.dp2px(3f)
            view.layoutParams = params
            linearLayout.addView(view)
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView?, list: ArrayList<CommonAdBean>) {
        // Requires a non-null context; the adapter works directly on list, the same list whose
        // size the scroll listener passes to the indicator.
        adapter = object : AppCommonAdapter<CommonAdBean>(context!!, R.layout.item_common_ad_info, list) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder {
                return super.onCreateViewHolder(parent, viewType) as MineBaseViewHolder
            }

            override fun onBindViewHolder(holder: MineBaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
            }

            override fun setupAdapter(mContext: Context, recyclerAdapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                setHasStableIds(false)
                isUseEmpty(false)
                AdapterBinder.bind(mContext, recyclerView, false, recyclerAdapter)
            }

            // The close child dismisses the dialog; sure opens the ad's link in an external
            // viewer, then dismisses whether or not that worked.
            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                val bean = getItem(position)
                when (view.id) {
                    R.id.close -> {
                        dialog?.dismiss()
                    }
                    R.id.sure -> {
                        try {
                            // A null link, or a link no activity can handle, throws here; the
                            // error is dropped so the dialog still closes.
                            val url = Uri.parse(bean?.link)
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            mContext?.startActivity(intent)
                        } catch (ignore: Exception) {

                        }
                        dialog?.dismiss()
                    }
                }
            }

            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun bindItem(holder: MineBaseViewHolder, item: CommonAdBean) {
                val webView = holder.getView(R.id.webview) as CommonAdWebView?
                val progressBar = holder.getView(R.id.progressbar) as ProgressBar?
                webView?.setProgressBar(progressBar)
                // An item with an empty id gets no URL, so its WebView loads nothing.
                val url = buildUrl(item.id)
                url?.apply {
                    webView?.loadUrl(this)
                }
                // Keeps each view in the list only once, even when a holder is bound again.
                if (!webViews.contains(webView)) {
                    webViews.add(webView)
                }

                holder.addOnClickListener(R.id.close)
                holder.addOnClickListener(R.id.sure)
            }

            private fun buildUrl(id: String?): String? {
                if (TextUtils.isEmpty(id)) return null
                val token = getDeviceToken()
                // The joined template goes through String.format, so a format specifier in it
                // receives the id; for example a template ending in /%s with id 7 gives .../7, and
                // the push token is then added as a query parameter.
                val url = "${ApiConfig.baseUrl}${NetConfig.HTML_COMMON_AD}".format(id)
                return url + "?deviceToken=" + token
            }
        }
        recyclerView?.apply {
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获取第一个完整可见view的位置
                        val lastItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        drawIndicator(list.size, lastItemPosition)
                    }
                }
            })
        }
    }

    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun show(list: List<CommonAdBean>?, dismissCallback: (() -> Unit)?) {
        val data = ArrayList<CommonAdBean>()
        list?.run {
            data.addAll(list)
        }
        // A null or empty list shows nothing and leaves the callback unstored.
        if (data.isEmpty()) {
            // 没有数据，不弹窗
            return
        }
        if (dialog?.isShowing() == true) {
            return
        }
        this.dismissCallback = dismissCallback
        dialog = NoticeDialog.Builder(context)
                .setLayoutId(R.layout.dialog_common_ad_frame)
                .setCanceledOnTouchOutside2(true)
                .setWidth(ScreenUtils.getScreenWidth())
                .setWindowAnimations(R.style.by_AnimCenter)
                .build()
        dialog?.run {
            this.setGravity(Gravity.CENTER_HORIZONTAL)
            this.setClickListener(R.id.close) {
                this@CommonAdHelper.dialog?.dismiss()
            }
        }
        dialog?.run {
            this.setOnDismissListener {
                // Clearing the reference lets a later show pass the isShowing check and build a
                // fresh dialog.
                this@CommonAdHelper.dialog = null
                // 停止所有轮播图
                webViews.forEach {
                    it?.run { it.destroy() }
                }
                webViews.clear()
                this@CommonAdHelper.dismissCallback?.invoke()
            }
        }
        drawIndicator(data.size, 0)
        // 广告列表
        val recyclerView = dialog?.getView(R.id.recycler_view) as RecyclerView?
        initRecyclerView(recyclerView, data)

        // 滑动时吸附到条目
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // Keeps up to 15 off-screen pages as bound views, so swiping back reuses them instead of
        // rebinding and reloading their WebViews.
        recyclerView?.setItemViewCacheSize(15)

        dialog?.run { show() }
    }

    companion object {

        /**
         * 首页广告位
         */
        @JvmStatic
        fun getAdPosition(): String = "1"

        /**
         * Returns the token stored for the default push channel when that channel is in use,
         * otherwise the one stored under the FCM key.
         */
        @JvmStatic
        fun getDeviceToken(): String? {
            val deviceToken = PreferenceHelper.getInstance().getString("deviceToken")
            val deviceTokenGms = PreferenceHelper.getInstance().getString("deviceToken_fcm")
            return if (PlatformUtils.isDefaultPushChannel()) deviceToken else deviceTokenGms
        }
    }
}
