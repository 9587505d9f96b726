/*
 * Runs a command-task list screen. It binds itself to the layout and sets up the toolbar. It loads
 * paged task lists from the server, with optional name, status, time-range and sort filters, and
 * lets the user cancel a task or open its detail or log screen. The filter dialog callback, text
 * watcher, sort toggle and refresh listeners all write to shared fields (search text, status,
 * dates, sort index), and each netForInstructData call reads them all when it sends. Results fill
 * listTask, which commonAdapter renders.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.blankj.utilcode.util.ToastUtils
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskInfoBean
import com.ww.appcore.constans.BusinessTypeConst
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.track.R
import com.ww.track.databinding.ActivityCommandListBinding
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogCommandTaskHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.CommandTaskAddActivity
import com.ww.tracknew.wkactivity.CommandTaskLogActivity

class CommandTaskViewModel : AppViewModel<ViewInterface<ActivityCommandListBinding>>() {

    var dataBinding: ActivityCommandListBinding? = null
    var commonAdapter: AppCommonAdapter<TaskInfoBean>? = null
    private var dialogCommandTaskHelper: DialogCommandTaskHelper? = null
    val listTask = arrayListOf<TaskInfoBean>()
    /**
     * Null leaves the name parameter out of the request. After any text edit it holds the trimmed
     * text, which is sent even when empty.
     */
    private var searchContent: String? = null//模糊查询的字段
    /**
     * Filled from the launching bundle by setParams.
     */
    private var imei: String? = ""
    /**
     * The value -1 keeps the status parameter out of the request.
     */
    private var status: Int = -1//指令状态 -1：全部
    /**
     * Zero keeps startTime out of the request. Other values are sent in whole seconds, so 90500 ms
     * becomes 90.
     */
    private var startDate: Long = 0//起始时间(毫秒)
    private var endDate: Long = 0//结束时间(毫秒)

    private var TAG: String = javaClass.name

    //排序类型列表
    private var sortTypeList = arrayListOf<String>()
    /**
     * Starts at -1 so the first showNextSortAbout moves it to 0. It is sent as sortBy on every
     * list request.
     */
    private var currentSortTypeIndex = -1


    override fun onViewAttached(view: View) {

        dataBinding = viewIF.getBinding()
        // Hands this view model to the layout binding.
        dataBinding?.a = this

        //set toolbar
        val mActivity = viewIF.getMActivity() as Activity
        val mToolbar = dataBinding?.mToolbar as Toolbar
        val manager = ToolBarManager(mActivity, mToolbar)
        manager.showBackIcon(true)
        manager.setTitle(CurrentAppResUtils.getString(R.string.rs10366))
        manager.setRightImageView(R.mipmap.icon_ww_command_task_add) {
            // The add icon opens the add screen with no bundle. The detail button opens the same
            // screen with a taskId.
            moveTo(CommandTaskAddActivity::class.java, false)
        }

        // initData must come before initView, because initView's first sort step indexes
        // sortTypeList and would fail on an empty list.
        initData()
        initView()
        initUtils()
        initRecyclerView()
        initListener()

        // init data
        refresh()

    }

    private fun initView() {
        showNextSortAbout()
    }

    private fun initListener() {

        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more moves the page counter forward before fetching, so new rows are requested
            // for the next page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setAddPageNo()
                netForInstructData()
            }

            // Pull-to-refresh resets to page 1. Any autoRefresh call also ends up here.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setPageNo(1)
                netForInstructData()
            }

        })

        dataBinding?.input?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit fires a request without resetting the page. The filter dialog's
                // setText also passes through here, so applying a filter sends one request from
                // this watcher and another through autoRefresh.
                searchContent = s.toString().trim()
                netForInstructData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    /**
     * With false it fetches straight away with the current page and filters. With true it plays
     * the pull animation and goes through onRefresh, which resets to page 1.
     */
    fun refresh(isAnimal: Boolean = false) {
        if (isAnimal) {
            dataBinding?.refreshLayout?.autoRefresh()
        } else
            netForInstructData()
    }

    private fun initUtils() {
        dialogCommandTaskHelper = DialogCommandTaskHelper(mContext)

        //命令筛选
        dialogCommandTaskHelper?.initCommandFilterDialog { keyword, status, startDate, endDate, isFilter ->
            searchContent = keyword
            this.status = status
            this.startDate = startDate
            this.endDate = endDate
            dataBinding?.btnFilter?.isActivated = isFilter
            dataBinding?.input?.setText(searchContent)
            dataBinding?.refreshLayout?.autoRefresh()
        }

    }

    private fun initRecyclerView() {

        // Binds each TaskInfoBean in listTask to one row. The second lambda receives the child
        // clicks registered below and dispatches on the view id.
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(mContext, dataBinding?.recyclerView, listTask,
                R.layout.adapter_task_info, { holder: MineBaseViewHolder, bean: TaskInfoBean ->

            holder.setText(R.id.txt_task_name, bean.name)//任务名称
            holder.setText(R.id.txt_task_summary, bean.deviceNum.toString())//简介
            holder.setText(R.id.txt_task_command_name, bean.instructionName)//指令名称
            holder.setText(R.id.txt_task_time, bean.timeDesc)//指令执行时间
            holder.setText(R.id.txt_task_repeat, bean.rulesDesc)//指令执行周期
            holder.setText(R.id.txt_task_update_user, bean.operator)//更新人
            holder.setText(R.id.txt_task_status, bean.statusDesc)//状态
            holder.setText(R.id.txt_task_update_time, bean.operationTimeDesc)//更新时间
            holder.setText(R.id.txt_task_execute_time, bean.lastExecTimeDesc)//上一次执行时间
            val monitorLogin = BusinessTypeConst.isMonitorLogin()
            // Both the task status and the login type are checked again on every bind, so a
            // recycled row never keeps a stale cancel button.
            holder.setGone(R.id.cancel, bean.status == 1 && !monitorLogin)//取消按钮：status 为 1 且非监控登录

            holder.addOnClickListener(R.id.cancel)
            holder.addOnClickListener(R.id.detail)
            holder.addOnClickListener(R.id.log)

        }, { view, _, bean, _ ->

            when (view.id) {
                R.id.cancel -> {//取消
                    dialogForNotice(CurrentAppResUtils.getString(R.string.tips), CurrentAppResUtils.getString(R.string.rs10399),
                            View.OnClickListener {
                                // The cancel request is only sent after the user confirms in the
                                // notice dialog.
                                netForCommandCancel(bean.id)
                            })
                }
                R.id.detail -> {//详情
                    moveTo(CommandTaskAddActivity::class.java,false,Bundle().apply {
                        // The detail screen gets the id as a string under "taskId". The log screen
                        // gets the task name under "taskName".
                        this.putString("taskId",bean.id.toString())
                    })
                }
                R.id.log -> {//日志
                    moveTo(CommandTaskLogActivity::class.java,false,Bundle().apply {
                        this.putString("taskName",bean.name.toString())
                    })
                }
            }

        })


    }

    fun dialogForNotice(title: String?, msg: String?, listener: View.OnClickListener) {
        // Declared before the call so the confirm lambda can reach the dialog it belongs to and
        // dismiss it before running the listener.
        var dialog: NoticeDialog? = null
        dialog = NoticeDialogDemoV3.showSureDialog(mContext,
                R.style.by_notice_dialog_dark, title, msg,
                CurrentAppResUtils.getString(R.string.replay_time_confirm),
                CurrentAppResUtils.getString(R.string.replay_time_cancel), 0, 0,
                R.drawable.by_bluetooth_selector_sure_style,
                R.drawable.by_bluetooth_selector_cancel_style, { v ->
            dialog?.dismiss()
            listener.onClick(v)
        })
        // A tap outside closes the dialog without calling the listener.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setWindowAnimations(R.style.AnimCenter)

    }

    /**
     * Type 0 opens the filter dialog prefilled with the current search text. Type 1 moves to the
     * next sort order and reloads on the current page.
     */
    fun clickView(view: View, type: Int) {
        when (type) {
            0 -> {//选择
                dialogCommandTaskHelper?.showDialogCommandFilterDialog(searchContent)
            }

            1 -> {//切换
                showNextSortAbout()
                netForInstructData()
            }
        }

    }

    fun setParams(bundle: Bundle?) {
        bundle?.apply {
            // Only the "imei" key is read. A null bundle leaves imei unchanged.
            imei = this.getString("imei")//imei
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initData() {
        sortTypeList.clear()
        //排序类型
        val sort1 = CurrentAppResUtils.getString(R.string.rs10390)!!
        sortTypeList.add(sort1)
        val sort2 = CurrentAppResUtils.getString(R.string.rs10391)!!
        sortTypeList.add(sort2)
    }

    //获取指令列表
    private fun netForInstructData() {
        // Only parameters that differ from their "no filter" values are added. Sort and paging are
        // always sent.
        val map = HashMap<String, Any?>()
        searchContent?.apply {
            map["name"] = this
        }
        if (status != -1) {
            map["status"] = status
        }
        if (startDate != 0L) {
            map["startTime"] = startDate / 1000
        }
        if (endDate != 0L) {
            map["endTime"] = endDate / 1000
        }
        map["sortBy"] = currentSortTypeIndex//排序方法
        map["currentPage"] = pageNo
        map["pageSize"] = pageSize

        showLoadingDelayQuick()
        val langCode= LanguageUtils.getLanguageToApi()
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // callbacks can touch views and the adapter.
        RetrofitUtil.getNetSrvice().commandTaskList(langCode,map).compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<BaseBean<List<TaskInfoBean>>>(mContext, false) {

                    override fun onSuccess(bean: BaseBean<List<TaskInfoBean>>?) {
                        hideLoading()
                        //刷新
                        finishRefresh(bean?.data, dataBinding?.refreshLayout)
                        adapterProcessData(bean?.data, listTask)
                        //更新
                        commonAdapter?.isUseEmpty(true)
                        commonAdapter?.notifyDataSetChanged()
                    }

                    override fun onFailure(errorMsg: String) {
                        hideLoading()
                        //刷新
                        finishRefresh(null, dataBinding?.refreshLayout)
                        //更新
                        commonAdapter?.isUseEmpty(true)
                        commonAdapter?.notifyDataSetChanged()

                    }
                })

    }

    //取消指令
    private fun netForCommandCancel(taskId: String?) {
        val map = HashMap<String, Any?>()
        // A null id sends a request with an empty map.
        if (taskId != null) {
            map["taskId"] = taskId
        }
        showLoadingDelayQuick()

        val langCode= LanguageUtils.getLanguageToApi()
        RetrofitUtil.getNetSrvice().commandCancel(langCode,map).compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<BaseBean<String>>(mContext, false) {

                    override fun onSuccess(bean: BaseBean<String>?) {
                        hideLoading()
                        // Only code 0 counts as success. It triggers a reload from page 1 and a
                        // toast. Otherwise the server's result text is toasted when present.
                        if (bean?.code == 0) {
                            dataBinding?.refreshLayout?.autoRefresh()
                            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs100468))
                        } else {
                            bean?.result?.apply {
                                ToastUtils.showShort(this)
                            }
                        }
                    }

                    override fun onFailure(errorMsg: String) {
                        hideLoading()
                        ToastUtils.showShort(errorMsg)
                    }
                })

    }

    //切换到下一个排序方式
    private fun showNextSortAbout() {
        // Pre-increments, then wraps. With two labels the index goes -1→0, 0→1, 1→2, and 2 is
        // reset to 0, so repeated taps alternate between the two orders.
        if (sortTypeList.size <= ++currentSortTypeIndex) {
            currentSortTypeIndex = 0
        }
        dataBinding?.btnSwitch?.apply {
            // The switch button shows the label of the order that will be sent next.
            this.text = sortTypeList[currentSortTypeIndex]
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command_list
    }

}
