/*
 * Shows a device's instruction history as a paged list with pull-to-refresh and load-more, and
 * copies tapped text to the clipboard. The imei from setParams goes to instructHisView, which
 * builds the request parameters for the first page (refresh) or the following page (nextPage).
 * request sends these through Retrofit and passes the results back to that view with addNewData or
 * addData. After a successful page, load-more stays enabled only while the view reports more
 * pages. setParams must be called before onViewAttached, because initView reads the imei.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.HistoryInstructionsV2
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.databinding.ActivityInstructHistoryV2Binding
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.welrodor.utils.common.LogUtils

class InstructionHistoryViewModel : AppViewModel<ViewInterface<ActivityInstructHistoryV2Binding>>() {
    var dataBinding: ActivityInstructHistoryV2Binding? = null
    private var emptyViewHelper: EmptyViewHelper? = null
    private var TAG = "InstructionViewModel"

    /**
     * Stays an empty string if setParams never runs, and becomes null if the Bundle has no "imei".
     */
    private var imei: String? = ""

    fun setParams(data: Bundle?) {
        if (data != null) {
            imei = data.getString("imei")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_instruct_history_v2

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding

        emptyViewHelper = EmptyViewHelper(mContext)
            .addEmptyView(dataBinding?.rootView as ViewGroup?)

        initToolBar()

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun initToolBar() {
        val activity = viewIF.mActivity
        ToolBarManager(activity, dataBinding?.mToolbar as Toolbar).apply {
            showBackIcon(true)
            setTitle(CurrentAppResUtils.getString(R.string.rs10108))
        }
    }


    private fun initView() {
        dataBinding?.instructHisView?.apply {
            setEmptyLayoutId(R.layout.item_empty_view_iopgps)
            setItemId(R.layout.v4_layout_history_item)
            setImei(imei)
            show()
            // Only taps on a TextView are handled: its text is copied and a toast confirms it.
            // Other views and the bean are ignored.
            itemClick { view, bean ->
                when (view) {
                    is TextView -> {
                        ClipboardUtils.copyText(KotlinExtra.extraGetViewText(this@InstructionHistoryViewModel, view))
                        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
                    }
                }
            }
        }
        dataBinding?.refreshLayout?.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // refresh() gives the parameters for the first page; isRefresh true makes the
                    // result replace the list.
                    request(dataBinding?.instructHisView?.refresh(), true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // nextPage() gives the parameters for the following page; isRefresh false
                    // makes the result append to the list.
                    request(dataBinding?.instructHisView?.nextPage(), false)
                }

            })
        }

        // The first load runs as a refresh as soon as the view is attached.
        request(dataBinding?.instructHisView?.refresh(), true)
    }


    private fun request(mMap: HashMap<String, Any>?, isRefresh: Boolean) {
        // Every path through the subscriber calls hideLoading to match this call.
        showLoadingDelayQuick()
        // Every value is turned into a String for the service call; for example, a page number 2
        // becomes "2", and a null value becomes "null".
        val map = HashMap<String, String>()
        if (mMap != null) {
            for (key in mMap.keys) {
                map[key] = mMap[key].toString()
            }
        }
        RetrofitUtil.getNetSrvice().getInstructionHistoryV2(map)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<HistoryInstructionsV2>(mContext, false) {
                override fun onSuccess(entity: HistoryInstructionsV2?) {
                    hideLoading()

                    val mData = entity?.data
                    // Only a non-null data payload updates the list and the refresh layout.
                    if (mData != null) {
                        if (isRefresh) {
                            // A refresh replaces the shown list with this page and ends the
                            // pull-to-refresh state.
                            dataBinding?.instructHisView?.addNewData(mData)
                            dataBinding?.refreshLayout?.finishRefresh()
                        } else {
                            dataBinding?.refreshLayout?.finishLoadMore(10)
                            dataBinding?.instructHisView?.addData(mData)
                        }
                        // Checked after every successful page; a null answer from the view counts
                        // as false and disables load-more.
                        dataBinding?.refreshLayout?.setEnableLoadMore(dataBinding?.instructHisView?.isCanLoadMore() == true)

                    }
                }

                // On failure the loading indicator is hidden, the refresh or load-more state is
                // finished as failed and the error is logged.
                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    if (isRefresh) dataBinding?.refreshLayout?.finishRefresh(false) else dataBinding?.refreshLayout?.finishLoadMore(false)
                    LogUtils.e("getInstructionHistory ==>$errorMsg")
                }
            })
    }

}
