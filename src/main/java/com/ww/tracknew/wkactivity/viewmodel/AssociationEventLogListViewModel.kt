/*
 * Lists the change log of one association event, page by page, with a date-range filter and a
 * detail button on each row. The event id comes from setParams under "data" and is sent with every
 * request, together with the optional time range and the paging values held by the base view
 * model. Each response is merged into arrayList, which the recycler adapter is bound to, and the
 * adapter is then notified. Picking a new range in the time window stores it, updates the filter
 * text and triggers a refresh from page one, while pulling to load more advances the page.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.AssociationLogBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationLogListBinding
import com.ww.track.utils.ShowTimeSelectUtils
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.AssociationEventLogDetailActivity
import java.text.SimpleDateFormat

class AssociationEventLogListViewModel : AppViewModel<ViewInterface<ActivityAssociationLogListBinding>>() {
    private var showTimeSelectUtils: ShowTimeSelectUtils? = null
    private var dialogCommonHelper: DialogCommonHelper? = null
    var dataBinding: ActivityAssociationLogListBinding? = null

    var commonAdapter: AppCommonAdapter<AssociationLogBean>? = null
    var arrayList = ArrayList<AssociationLogBean>()
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var searchContent: String? = null
    private var eventStatus = -1
    /**
     * Defaults to an empty string and stays empty if the bundle has no "data" entry; it is still
     * sent as "id".
     */
    private var eventId = ""

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        val toolBarManager =
            ToolBarManager(viewIF.mActivity as Activity, dataBinding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10500))
        loadData()
        // initUtils must run before initListener, since the time-select listener is registered on
        // the object created here and a null one would silently skip it.
        initUtils()
        initView()
        initRecyclerView()
        initListener()

        // Before any range is chosen, the filter text shows the two default labels joined by the
        // separator, and the first request goes out with no time bounds because both times are
        // still 0.
        renderFilterTxt(
            CurrentAppResUtils.getString(R.string.rs10246)!!,
            CurrentAppResUtils.getString(R.string.rs10247)!!
        )

        netForAssociationTypeList()
    }

    private fun initUtils() {
        showTimeSelectUtils = ShowTimeSelectUtils(mContext)

        dialogCommonHelper = DialogCommonHelper(mContext)
    }

    private fun loadData() {}

    private fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_log_list
    }

    fun clickView(view: View, type: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setParams(bundle: Bundle?) {
        bundle?.let {
            eventId = it.getString("data", "")
        }
    }

    private fun initRecyclerView() {
        commonAdapter =
            RecyclerViewAdapterHelper.initRecyclerViewV(
                mContext,
                dataBinding?.recyclerView,
                arrayList,
                R.layout.adapter_association_log_list,
                { holder, item ->
                    holder.apply {
                        setText(R.id.name, item.eventName)
                        setText(R.id.condition, item.triggerConditionDesc?.joinToString("\n"))
                        setText(R.id.quantity, item.relatedDevicesNum)
                        setText(R.id.updateBy, item.operator)
                        setText(R.id.updateTime, item.operationTimeDesc)
                        addOnClickListener(R.id.detail)
                    }
                },
                { view, position, _, commonAdapter ->
                    val data = commonAdapter.data[position]
                    data?.let {
                        when (view.id) {
                            R.id.detail -> {
                                // The whole row bean is passed as a parcelable under "data" and
                                // its diff as a string under "json", which are the keys the detail
                                // screen reads; a null diff is passed as null.
                                moveTo(
                                    AssociationEventLogDetailActivity::class.java,
                                    false,
                                    Bundle().apply {
                                        putParcelable("data", it)
                                        putString("json", it.diff?.toString())
                                    }
                                )
                            }
                        }
                    }
                }
            )
    }

    fun refresh(isAnimal: Boolean = false) {
        // With the animation, autoRefresh on the refresh layout leads to its onRefresh callback,
        // which resets the page and loads; without it the same two steps run directly.
        if (isAnimal) {
            dataBinding?.refreshLayout?.autoRefresh()
        } else {
            pageNo = 1
            netForAssociationTypeList()
        }
    }

    private fun netForAssociationTypeList() {
        val params = java.util.HashMap<String, Any>()

        // A time of 0 or -1 means no bound and is left out; other values are milliseconds turned
        // into whole seconds by integer division, so 90500 becomes 90.
        if (startTime != 0L && startTime != -1L) {
            params["startTime"] = startTime / 1000
        }
        if (endTime != 0L && endTime != -1L) {
            params["endTime"] = endTime / 1000
        }
        params["id"] = eventId
        params["currentPage"] = pageNo
        params["pageSize"] = pageSize

        showLoadingDelayQuick()
        val observable = RetrofitUtil.getNetSrvice().associationEventLogList(params)
            .compose(RxHelper.observableIO2Main(mContext))
        observable.subscribe(object : ProgDiagObserver<BaseBean<List<AssociationLogBean>>>(mContext, false) {
            override fun onSuccess(data: BaseBean<List<AssociationLogBean>>?) {
                hideLoading()
                finishRefresh(data?.data, dataBinding?.refreshLayout)
                adapterProcessData(data?.data, arrayList)
                commonAdapter?.notifyDataSetChanged()
            }

            // On failure the same steps run as on success, but with null for the refresh layout
            // call and an empty list for the list data.
            override fun onFailure(errorMsg: String) {
                hideLoading()
                finishRefresh(null, dataBinding?.refreshLayout)
                adapterProcessData(ArrayList(), arrayList)
                commonAdapter?.notifyDataSetChanged()
            }

        })
    }

    private fun initListener() {
        dataBinding?.date?.setOnClickListener {
            showTimeSelectUtils?.showAlarmTimeWindow(it)
        }

        showTimeSelectUtils?.setTimeSelectListener(object : ShowTimeSelectUtils.TimeSelectListener {
            // Times arrive in milliseconds and are stored unchanged; the filter text shows them as
            // yyyy-MM-dd HH:mm before the animated refresh starts loading page one.
            override fun startReplay(startTime: Long, endTime: Long) {
                this@AssociationEventLogListViewModel.startTime = startTime
                this@AssociationEventLogListViewModel.endTime = endTime
                renderFilterTxt(
                    TimeUtils.millis2String(startTime, SimpleDateFormat("yyyy-MM-dd HH:mm")),
                    TimeUtils.millis2String(endTime, SimpleDateFormat("yyyy-MM-dd HH:mm"))
                )
                refresh(true)
            }
        })

        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                netForAssociationTypeList()
            }

            // Advances the page through the base view model before requesting, so the new page is
            // fetched with the updated pageNo.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setAddPageNo()
                netForAssociationTypeList()

            }
        })
    }

    /**
     * Builds "start separator end" with a space on each side of the separator string.
     */
    private fun renderFilterTxt(startTxt: String, endTxt: String) {
        dataBinding?.date?.text = (
                startTxt
                        + " " + CurrentAppResUtils.getString(R.string.rs10258) + " " +
                        endTxt)
    }

}
