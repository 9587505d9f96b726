/*
 * Shows the paged history of one command task's per-device deliveries, filtered by reply status.
 * onViewAttached builds the toolbar, the refresh and tab listeners and the list, then checks the
 * tab given to setParams. A tab change sets status and currentTabIndex and calls
 * netForCommandHistory, which sends taskDetailId, status and paging and feeds the reply into
 * listTask and commonAdapter. currentTabIndex also decides which detail rows each list item
 * toggles, so the filter and the row layout change together.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskDeviceHistoryBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.track.R
import com.ww.track.databinding.ActivityCommandTaskHistoryBinding
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import java.text.SimpleDateFormat

/**
 * 任务历史
 */
class CommandTaskHistoryViewModel : AppViewModel<ViewInterface<ActivityCommandTaskHistoryBinding>>() {
    private val TAG = javaClass.name
    /**
     * Null until onViewAttached runs, so every use goes through safe calls.
     */
    internal var dataBinding: ActivityCommandTaskHistoryBinding? = null
    private var manager: FragmentManager? = null
    internal var commonAdapter: AppCommonAdapter<TaskDeviceHistoryBean>? = null
    private var emptyViewHelper: EmptyViewHelper? = null
    /**
     * Backing list shared with commonAdapter. The adapter reads it directly, so any change to it
     * must be followed by notifyDataSetChanged.
     */
    internal val listTask = ArrayList<TaskDeviceHistoryBean>()
    /**
     * Index into the RadioGroup's children: 0 all, 1 replied, 2 unanswered, 3 not supported.
     * setParams can preset it before the view is attached.
     */
    private var currentTabIndex: Int = 0// 当前Tab栏Index
    private var taskDetailsId: String? = ""
    private var commandName: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_command_task_history
    }

    /**
     * Reads currentTabIndex and commandName, so setParams has to be called before this for its
     * values to show.
     */
    override fun onViewAttached(view: View) {
        dataBinding = viewIF.getBinding()
        emptyViewHelper = EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView as ViewGroup?)
        val mActivity: Activity = (viewIF.mActivity as Activity)
        val toolbar: Toolbar = dataBinding?.mToolbar as Toolbar
        val toolbarManager = ToolBarManager(mActivity, toolbar)
        toolbarManager.showBackIcon(true)
        toolbarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10404))
        initUtils()
        initListener()
        initRecyclerView()
        (dataBinding?.rg?.getChildAt(currentTabIndex) as RadioButton).isChecked = true
        // Shows an empty name after the label if setParams was not given a commandName.
        dataBinding?.name?.text = "${CurrentAppResUtils.getString(R.string.rs10109)}: $commandName"
    }

    private fun initListener() {
        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh restarts paging from the first page. Load-more advances pageNo
                // through setAddPageNo instead.
                pageNo = 1
                netForCommandHistory()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setAddPageNo()
                netForCommandHistory()
            }
        })

        // Maps each tab to the status value sent to the server. -1 means no status filter. An id
        // outside the four buttons leaves status and the tab unchanged but still reloads.
        dataBinding?.rg?.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->

            when (i) {
                R.id.btn_all -> {
                    status = -1
                    currentTabIndex = 0
                }
                R.id.btn_replied -> {
                    status = 1
                    currentTabIndex = 1
                }
                R.id.btn_unanswered -> {
                    status = 0
                    currentTabIndex = 2
                }
                R.id.btn_not_support -> {
                    status = 3
                    currentTabIndex = 3
                }
            }
            netForCommandHistory()
        }
    }

    //命令任务
    private var status = 0

    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(mContext,
                dataBinding?.recyclerView,
                listTask,
                R.layout.adapter_task_history,
                { holder, bean ->
                    holder.setText(R.id.txt_imei, bean.imei)
                    holder.setText(R.id.txt_device_name, bean.deviceName)

                    // Codes 0 and 1 get their own labels. Every other code, including 3, shows the
                    // not-supported label.
                    val status = if (bean.status == 0) {
                        CurrentAppResUtils.getString(R.string.rs10401)!!//未回复
                    } else if (bean.status == 1) {
                        CurrentAppResUtils.getString(R.string.rs10121)!!//已回复
                    } else {
                        CurrentAppResUtils.getString(R.string.rs10402)!!//不支持
                    }
                    holder.setText(R.id.txt_status, status)

                    // sendTime is in seconds and is scaled to milliseconds, so 90 becomes 90000. A
                    // value of 0 is shown as empty text, not as the epoch.
                    val sendTime = TimeUtils.millis2String(bean.sendTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                    holder.setText(R.id.txt_send_time, if (bean.sendTime == 0L) "" else sendTime)

                    holder.setText(R.id.txt_replay, bean.response)

                    val replyTime = TimeUtils.millis2String(bean.responseTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                    holder.setText(R.id.txt_replay_time, if (bean.responseTime == 0L) "" else replyTime)


                    // Visibility follows the selected tab, not the row's own status. Each branch
                    // sets all six views, so recycled holders don't keep a previous row's state. A
                    // tab index outside 0–3 sets none of them.
                    when (currentTabIndex) {
                        0, 1 -> {
                            renderReplied(holder)
                        }
                        2 -> {//未回复
                            renderUnAnswered(holder)
                        }
                        3 -> {//不支持
                            renderNotSupport(holder)
                        }
                    }

                    // Registers the IMEI view for the item-child click handler below, which copies
                    // that row's IMEI.
                    holder.addOnClickListener(R.id.txt_imei)
                },
                { view, position, bean, adapter ->
                    when (view.id) {
                        R.id.txt_imei -> {
                            copyText(bean.imei)
                        }
                    }
                }
        )
    }

    /**
     * Tabs 0 and 1 pass true for the reply, reply-time and send-time rows and their divider lines.
     */
    private fun renderReplied(holder: MineBaseViewHolder) { //已回复
        holder.setGone(R.id.layout_replay_time, true)
        holder.setGone(R.id.line_replay_time, true)
        holder.setGone(R.id.layout_replay, true)
        holder.setGone(R.id.line_replay, true)
        holder.setGone(R.id.layout_send_time, true)
        holder.setGone(R.id.line_send_time, true)
    }

    /**
     * Passes false for the reply and reply-time rows and true for the send-time row.
     */
    private fun renderUnAnswered(holder: MineBaseViewHolder) {//未回复
        holder.setGone(R.id.layout_replay_time, false)
        holder.setGone(R.id.line_replay_time, false)
        holder.setGone(R.id.layout_replay, false)
        holder.setGone(R.id.line_replay, false)
        holder.setGone(R.id.layout_send_time, true)
        holder.setGone(R.id.line_send_time, true)
    }

    /**
     * Passes false for all six views: reply, reply time, send time and their lines.
     */
    private fun renderNotSupport(holder: MineBaseViewHolder) {//不支持
        holder.setGone(R.id.layout_replay_time, false)
        holder.setGone(R.id.line_replay_time, false)
        holder.setGone(R.id.layout_replay, false)
        holder.setGone(R.id.line_replay, false)
        holder.setGone(R.id.layout_send_time, false)
        holder.setGone(R.id.line_send_time, false)
    }

    fun refresh() {
        // Starts the layout's refresh, which goes through onRefresh and so resets pageNo to 1
        // before loading.
        dataBinding?.refreshLayout?.autoRefresh()
    }


    fun setManager(manager: FragmentManager?) {
        this.manager = manager
    }

    /**
     * A missing "tab" key gives 0, the all tab. A missing "id" gives null, which drops
     * taskDetailId from the request.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.let {
            currentTabIndex = it.getInt("tab")
            taskDetailsId = it.getString("id")
            commandName = it.getString("commandName")
        }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Builds the query from the current status, taskDetailsId, pageNo and pageSize. Example: the
     * unanswered tab with id "7" on page 2 sends taskDetailId="7", status="0", currentPage=2.
     */
    private fun netForCommandHistory() {
        val params = HashMap<String, Any>()
        if (!TextUtils.isEmpty(taskDetailsId)) {
            params["taskDetailId"] = "$taskDetailsId"
        }
        if (status != -1) {
            params["status"] = status.toString()
        }

        params["currentPage"] = pageNo
        params["pageSize"] = pageSize
        showLoadingDelayQuick()
        val apiLanguage = LanguageUtils.getLanguageToApi()
        RetrofitUtil.getNetSrvice().commandTaskHistory(apiLanguage, params)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<BaseBean<List<TaskDeviceHistoryBean>>>(mContext, false) {

                    // On error the list is left as it was. The refresh is still ended and the
                    // empty view enabled, so the spinner does not hang.
                    override fun onFailure(errorMsg: String) {
                        hideLoading()
                        finishRefresh(null, dataBinding?.refreshLayout)
                        commonAdapter?.isUseEmpty(true)
                        commonAdapter?.notifyDataSetChanged()
                    }

                    override fun onSuccess(`object`: BaseBean<List<TaskDeviceHistoryBean>>?) {
                        hideLoading()
                        // Passes the page data to finishRefresh before it is merged into listTask.
                        // The list is then redrawn with the empty view allowed.
                        finishRefresh(`object`?.data, dataBinding?.refreshLayout)
                        adapterProcessData(`object`?.data, listTask)
                        commonAdapter?.isUseEmpty(true)
                        commonAdapter?.notifyDataSetChanged()
                    }
                })
    }

    private fun initUtils() {

    }


}
