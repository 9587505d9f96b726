/*
 * Drives a paged list of association events with search, filter, delete and on/off actions.
 * onViewAttached adds the add and filter icons to the toolbar, creates the dialog helpers, binds
 * the adapter to arrayList, wires listeners and then asks for the first page. Every list request
 * goes through netForAssociationTypeList, which reads the shared fields pageNo, startTime,
 * endTime, eventStatus and the search term. It drops any answer whose term no longer equals
 * searchContent. Delete reloads the list through autoRefresh, while toggle edits the row's bean in
 * place and redraws.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.AssociationAddBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra.extraExecuteDelay
import com.ww.appcore.utils.KotlinExtra.extraNumber2Boolean
import com.ww.appcore.utils.KotlinExtra.setOnEditorActionListener
import com.ww.appcore.utils.KotlinExtra.setViewClickListener
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationListBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.track.widget.SwitchButton
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogAssociationFilterHelper
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.AssociationAddActivity
import com.ww.tracknew.wkactivity.AssociationEventLogListActivity

/**
 * Gets its binding and activity from viewIF, and page counters and loading helpers from
 * AppViewModel.
 */
class AssociationEventListViewModel : AppViewModel<ViewInterface<ActivityAssociationListBinding>>() {
    /**
     * Set in onViewAttached and null before that, which is why every use is a null-safe call.
     */
    var dataBinding: ActivityAssociationListBinding? = null
    private var dialogCommonHelper: DialogCommonHelper? = null
    /**
     * Created in initUtils; initListener registers the filter callback on it, so initUtils has to
     * run first or that callback is silently skipped.
     */
    var dialogAssociationFilterHelper: DialogAssociationFilterHelper? = null

    /**
     * startTime and endTime at 0 (or -1) mean no time bound and are left out of the request;
     * eventStatus -1 likewise leaves out state.
     */
    private var endTime: Long = 0
    private var startTime: Long = 0
    private var eventStatus: Int = -1
    /**
     * The term the list should show; each list response is checked against it before it is
     * applied.
     */
    var searchContent: String? = null
    /**
     * The adapter's backing list, filled from each response through adapterProcessData.
     */
    var arrayList: ArrayList<AssociationAddBean> = ArrayList()
    var commonAdapter: AppCommonAdapter<AssociationAddBean>? = null

    /**
     * The call order matters: initUtils comes before initListener so the filter helper exists, and
     * initRecyclerView comes before the first request so the response has an adapter to notify.
     */
    override fun onViewAttached(view: View) {
        dataBinding = viewIF.getBinding()
        val mActivity: Activity = viewIF.getMActivity()
        val toolBarManager = ToolBarManager(mActivity, dataBinding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10447))
        val mRightLinearLayout = toolBarManager.rightLinearLayout
        mRightLinearLayout?.let {
            it.removeAllViews()
            setViewGone(it, true)
            var imageView : ImageView = ImageView(mContext)
            imageView.setPadding(5, 5, 5, 5)
            imageView.setImageResource(R.mipmap.icon_ww_command_task_add)
            it.addView(imageView)
            // The add icon opens the add screen with no bundle, unlike the detail action, which
            // passes an id.
            setViewClickListener(imageView) { v: View ->
                moveTo(
                    AssociationAddActivity::class.java, false
                )
            }

            imageView = ImageView(mContext)
            imageView.setPadding(5, 5, 5, 5)
            imageView.setImageResource(R.mipmap.icon_ww_filter)
            it.addView(imageView)
            setViewClickListener(imageView) { view: View? ->
                KeyboardUtils.hideSoftInput(mContext, dataBinding?.input)
                extraExecuteDelay(100) {
                    dialogAssociationFilterHelper?.showDialogCommandFilterDialog(searchContent)
                }
            }
        }
        loadData()
        initUtils()
        initView()
        initRecyclerView()
        initListener()
        // The first load runs without a loading indicator, using the pageNo the base class starts
        // with.
        netForAssociationTypeList(searchContent)
    }


    private fun initUtils() {
        dialogCommonHelper = DialogCommonHelper(mContext)
        dialogAssociationFilterHelper = DialogAssociationFilterHelper(mContext)

    }

    private fun initListener() {
        // Applying the filter stores all of its values in the fields, so later refreshes and page
        // loads keep them. It then reloads with a loading indicator, and pageNo is left as it is.
        dialogAssociationFilterHelper?.initCommandFilterDialog { content: String, vehicleStatus: Int, startTime: Long, endTime: Long, isViaViaSelected: Boolean ->
            searchContent = content
            dataBinding?.input?.setTextNoAfterTextChanged(content)
            dataBinding?.input?.clearFocus()
            this.startTime = startTime
            this.endTime = endTime
            this.eventStatus = vehicleStatus
            netForAssociationTypeList(searchContent, true)
        }
        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Pull-to-refresh restarts at page 1 and keeps the current term and filters.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                netForAssociationTypeList(searchContent)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more advances pageNo through the base class and requests the next page with
                // the same term and filters.
                setAddPageNo()
                netForAssociationTypeList(searchContent)
            }
        })
        // The keyboard search action trims the text, restarts at page 1 and shows the loading
        // indicator.
        setOnEditorActionListener(dataBinding?.input) {
            KeyboardUtils.hideSoftInput(viewIF.mActivity)
            searchContent = it?.trim()?.toString()
            pageNo = 1
            netForAssociationTypeList(searchContent, true)
        }

        dataBinding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit sends a request, so typing "a" then "ab" starts two. If the "a" answer
            // arrives after searchContent became "ab", the term check in onSuccess drops it.
            // Trimming makes "ab " and "ab" count as the same term.
            override fun afterTextChanged(s: Editable?) {
                searchContent = s?.toString()?.trim()?.toString()
                pageNo = 1
                netForAssociationTypeList(searchContent)
            }
        })
    }

    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(
            mContext,
            dataBinding?.recyclerView,
            arrayList,
            R.layout.adapter_association_list,
            { helper: MineBaseViewHolder, item: AssociationAddBean ->
                helper.setText(R.id.name, item.eventName)

                // Condition type "3" lists the item's instructions; any other type lists the alarm
                // type names of its trigger conditions. Both are shown one per line.
                var conditionsStr = ""
                if (item.conditionType == "3") {
                    conditionsStr = item.instructions.joinToString(separator = "\n")
                } else {
                    conditionsStr = item.triggerConditions.map { return@map it.alarmTypeName }
                        .joinToString(separator = "\n")
                }
                helper.setText(R.id.condition, conditionsStr)
                helper.setText(R.id.quantity, item.relatedDevicesNum)
                helper.setText(R.id.updateBy, item.operator)
                helper.setText(R.id.updateTime, item.operationTimeDesc)
                val switchEvent = helper.getView<SwitchButton>(R.id.switch_event)
                // The switch is drawn from item.active on each bind, so a redraw after a toggle
                // shows the updated bean.
                switchEvent.isChecked = extraNumber2Boolean(item.active)

                // Only these four child ids reach the click lambda below.
                helper.addOnClickListener(R.id.cancel)
                helper.addOnClickListener(R.id.switch_event)
                helper.addOnClickListener(R.id.detail)
                helper.addOnClickListener(R.id.log)
            },
            { view: View, position: Int, t: AssociationAddBean, adapter: AppCommonAdapter<AssociationAddBean> ->
                val item = adapter.data[position] ?: return@initRecyclerViewV
                when (view.id) {
                    R.id.cancel -> {
                        // The delete request is sent only from the confirm callback; the cancel
                        // callback does nothing.
                        dialogCommonHelper?.dialogForNotice(
                            CurrentAppResUtils.getString(R.string.tips),
                            CurrentAppResUtils.getString(R.string.rs10499),
                            { v: View ->
                                netForAssociationDelete(item.id)
                            },
                            { v: View -> })
                    }

                    R.id.detail -> {
                        val bundle = Bundle()
                        // The detail action reuses the add screen, passing the event id and isEdit
                        // true.
                        bundle.putString("id", item.id)
                        bundle.putBoolean("isEdit", true)
                        moveTo(AssociationAddActivity::class.java, false, bundle)
                    }

                    R.id.log -> {
                        val bundle = Bundle()
                        // The log screen gets the event id under the key "data".
                        bundle.putString("data", item.id)
                        moveTo(AssociationEventLogListActivity::class.java, false, bundle)
                    }

                    R.id.switch_event -> {
                        // It requests the opposite of the current state: active "1" sends "0",
                        // anything else sends "1".
                        netForAssociationToggle(
                            item,
                            if (extraNumber2Boolean(item.active)) "0" else "1"
                        )
                    }
                }

            })

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_list
    }


    fun clickView(view: View, type: Int) {

    }

    private fun initView() {

    }

    private fun loadData() {

    }

    fun setParams(bundle: Bundle?) {

    }


    /**
     * Builds the query from the shared fields. For example, with pageNo 1, startTime 0,
     * eventStatus 2 and search "car", it sends currentPage 1, pageSize, state 2 and eventName
     * "car", and no time keys.
     */
    private fun netForAssociationTypeList(
        search: String?,
        isLoading: Boolean = false
    ) {
        val param = HashMap<String, Any>()
        param["currentPage"] = pageNo
        param["pageSize"] = pageSize
        // Both 0 and -1 count as unset, so either value omits the bound.
        val nonZeroTime = startTime.takeIf { it != -1L && it != 0L}
        val nonZeroEndTime = endTime.takeIf { it != -1L && it != 0L}
        nonZeroTime?.let {
            param["startTime"] = it
        }
        nonZeroEndTime?.let {
            param["endTime"] = it
        }
        if (eventStatus != -1) {
            param["state"] = eventStatus
        }
        // A null or empty term omits eventName, so the server gets no name filter.
        if(!search.isNullOrEmpty()){
            param["eventName"] = search
        }
        // Only the filter and keyboard paths pass true; typing and refresh load without the
        // indicator.
        if (isLoading) {
            showLoadingDelayQuick()
        }
        RetrofitUtil.getNetSrvice().associationEventList(param)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object :
                ProgDiagObserver<BaseBean<List<AssociationAddBean>>>(mContext, false) {
                override fun onSuccess(data: BaseBean<List<AssociationAddBean>>?) {
                    // This runs before the term check, so even a dropped answer turns on the
                    // adapter's empty view.
                    commonAdapter?.isUseEmpty(true)
                    // a response for an outdated search is dropped
                    if (search.orEmpty() != searchContent.orEmpty()) {
                        return
                    }
                    // A dropped answer never reaches hideLoading, so an indicator shown for it
                    // stays until a request for the current term returns.
                    hideLoading()
                    // The page goes to the base class helpers together with the refresh layout and
                    // the shared arrayList, and then the whole list is redrawn.
                    finishRefresh(data?.data, dataBinding?.refreshLayout)
                    adapterProcessData(data?.data, arrayList)
                    commonAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(errorMsg: String) {
                    commonAdapter?.isUseEmpty(true)
                    // Same rule as in onSuccess. A failure for an older search term is ignored,
                    // also after the term is cleared.
                    if (search.orEmpty() != searchContent.orEmpty()) {
                        return
                    }
                    hideLoading()
                    finishRefresh(null, dataBinding?.refreshLayout)
                    // A failure for the current term is treated as an empty page through the same
                    // helpers.
                    adapterProcessData(ArrayList(), arrayList)
                    commonAdapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * On success it does not hide the indicator itself; autoRefresh runs onRefresh, and the
     * reload's response calls hideLoading.
     */
    private fun netForAssociationDelete(id: String) {
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().associationEventDelete(id)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object :
                ProgDiagObserver<BaseBean<String>>(mContext, false) {
                override fun onSuccess(data: BaseBean<String>?) {
                    // A code of 0 counts as success; anything else shows the result field as a
                    // toast.
                    if (data != null && data.code == 0) {
                        dataBinding?.refreshLayout?.autoRefresh()
                        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs100468))
                    } else {
                        hideLoading()
                        ToastUtils.showShort(data?.result.toString())
                    }
                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }


    /**
     * isOpen is "0" or "1" from the switch click; a null value would send no active key.
     */
    private fun netForAssociationToggle(bean: AssociationAddBean, isOpen: String?) {
        val param = HashMap<String, Any>()
        isOpen?.let {
            param["active"] = it
        }
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().associationEventToggle(bean.id.toString(), param)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object :
                ProgDiagObserver<BaseBean<String>>(mContext, false) {
                override fun onSuccess(data: BaseBean<String>?) {
                    hideLoading()
                    if (data != null && data.code == 0) {
                        var actionStr : String?= CurrentAppResUtils.getString(R.string.rs10497)
                        // On success the bean is set to the requested state, so no reload is
                        // needed. A result of "1" also switches the toast to the second message.
                        bean.active = "0"
                        if(extraNumber2Boolean(isOpen)){
                            bean.active = "1"
                            actionStr = CurrentAppResUtils.getString(R.string.rs10498)
                        }
                        commonAdapter?.notifyDataSetChanged()
                        ToastUtils.showShort(actionStr)
                    } else {
                        ToastUtils.showShort(data?.result.toString())
                    }
                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }


    /**
     * An outside hook for a reload; autoRefresh goes through onRefresh, so it restarts at page 1.
     */
    fun updateData() {
        dataBinding?.refreshLayout?.autoRefresh()
    }
}
