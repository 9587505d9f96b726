/*
 * Shows a paged list of command tasks and lets the user filter them by time range, open a task's
 * per-device history or resend a command. onViewAttached sets up the toolbar, date filter and
 * list, then loads the first page into listTask. Each query is built from startTime, endTime, the
 * optional taskName from setParams and the inherited pageNo and pageSize. Pull-to-refresh sets the
 * page back to 1, and load-more moves it on; both then call netForCommandLog. setParams must run
 * before onViewAttached for the name filter to apply to the first load.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskInfoBean
import com.ww.appcore.constans.BusinessTypeConst
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil
import com.ww.track.R
import com.ww.track.databinding.ActivityCommandTaskLogBinding
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.OrgTreeDialogHelper
import com.ww.track.utils.ShowTimeSelectUtils
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.dialog.DialogCommandTaskHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.CommandTaskHistoryActivity
import com.ww.tracknew.wkfragement.VehicleSelectFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import java.text.SimpleDateFormat

class CommandTaskLogViewModel : AppViewModel<ViewInterface<ActivityCommandTaskLogBinding>>() {
    private var TAG: String = "InstructionViewModel"
    private var showTimeSelectUtils: ShowTimeSelectUtils? = null
    var dataBinding: ActivityCommandTaskLogBinding? = null
    /**
     * Start and end of the filter range in milliseconds; 0 means no bound, and netForCommandLog
     * then leaves that key out of the query.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var emptyViewHelper: EmptyViewHelper? = null

    /**
     * This same list instance is given to the adapter in initRecyclerView, so netForCommandLog
     * fills it in place and then notifies the adapter instead of replacing it.
     */
    val listTask = ArrayList<TaskInfoBean>()
    var commonAdapter: AppCommonAdapter<TaskInfoBean>? = null
    private var orgTreeDialogHelper: OrgTreeDialogHelper? = null
    private var selectAccountId: Int = -1
    private var fragment: VehicleSelectFragment? = null
    private var manager: FragmentManager? = null
    private var dialogCommandTaskHelper: DialogCommandTaskHelper? = null
    /**
     * Optional name filter; null or empty leaves the "name" key out of the query.
     */
    private var taskName: String? = ""


    override fun getLayoutId(): Int=R.layout.activity_command_task_log


    /**
     * Order matters: dataBinding must be set before any view is touched, and initUtils must run
     * before initListener. Otherwise the safe calls on showTimeSelectUtils skip registering the
     * time listener without any error. The first load runs without animation and with no time
     * bounds, because both times are still 0.
     */
    override fun onViewAttached(view: View) {
        dataBinding = getViewIF().getBinding()
        emptyViewHelper = EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView as ViewGroup?)
        var toolBarManager = ToolBarManager(viewIF.mActivity as Activity, dataBinding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10387))
        initUtils()
        initListener()
        initRecyclerView()
        refresh()
        var txtFirstDay = CurrentAppResUtils.getString(R.string.rs10246)
        var txtTomorrowDay = CurrentAppResUtils.getString(R.string.rs10247)
        renderFilterTxt(txtFirstDay!!, txtTomorrowDay!!)
    }

    /**
     * Both arguments are already formatted, and the resource separator goes between them with a
     * space on each side.
     */
    private fun renderFilterTxt(startTxt: String, endTxt: String) {
        dataBinding?.let {
            dataBinding?.date?.text = startTxt + " " + CurrentAppResUtils.getString(R.string.rs10258) + " " + endTxt
        }
    }

    private fun initListener() {
        dataBinding?.let {
            dataBinding?.date?.setOnClickListener { v ->
                showTimeSelectUtils?.showAlarmTimeWindow(v)
            }
        }
        // When a range is picked, both bounds are stored, formatted with the yyyy-MM-dd HH:mm
        // pattern for the label, and reloaded with animation. That reload goes through the refresh
        // layout's onRefresh below, so the query starts again at page 1.
        showTimeSelectUtils?.setTimeSelectListener(object : ShowTimeSelectUtils.TimeSelectListener {
            override fun startReplay(startTime: Long, endTime: Long) {
                this@CommandTaskLogViewModel.startTime = startTime
                this@CommandTaskLogViewModel.endTime = endTime
                renderFilterTxt(TimeUtils.millis2String(startTime, SimpleDateFormat("yyyy-MM-dd HH:mm")), TimeUtils.millis2String(endTime, SimpleDateFormat("yyyy-MM-dd HH:mm")))

                refresh(true)
            }
        })

        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A fresh pull always starts the query again from the first page.
                pageNo = 1
                netForCommandLog()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more has the base class change pageNo first, so the request asks for the
                // page after the current one.
                setAddPageNo()
                netForCommandLog()
            }
        })


    }


    private fun initRecyclerView() {
        // Binds each row from a TaskInfoBean and sends clicks on the five registered child views
        // to the second lambda, which branches on the view id.
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV<TaskInfoBean>(mContext, dataBinding?.recyclerView, listTask,
                R.layout.adapter_task_log, { helper: MineBaseViewHolder, taskInfoBean: TaskInfoBean ->
            helper.setText(R.id.txt_task_name, taskInfoBean.name)
            helper.setText(R.id.txt_task_command_name, taskInfoBean.instructionName)
            helper.setText(R.id.txt_task_update_user, taskInfoBean.operator)
            helper.setText(R.id.txt_task_execute_time, taskInfoBean.lastExecTimeDesc)
            helper.setText(R.id.num_all, taskInfoBean.deviceNum.toString())
            helper.setText(R.id.num_replied, taskInfoBean.repliedNum.toString())
            helper.setText(R.id.num_not_support, taskInfoBean.noSupportNum.toString())
            helper.setText(R.id.num_unanswered, taskInfoBean.noResponseNum.toString())
            helper.addOnClickListener(R.id.send)
            helper.addOnClickListener(R.id.btn_num_all)
            helper.addOnClickListener(R.id.btn_num_replied)
            helper.addOnClickListener(R.id.btn_num_not_support)
            helper.addOnClickListener(R.id.btn_num_unanswered)
            // The resend button is hidden whenever BusinessTypeConst.isMonitorLogin() returns
            // false.
            helper.setGone(R.id.send, !BusinessTypeConst.isMonitorLogin())
            // Resend is enabled only for status 1 with some devices still unanswered. For example,
            // status 1 with noResponseNum 0 disables it, and so does any other status.
            helper.setEnabled(R.id.send, taskInfoBean.status == 1 && taskInfoBean.noResponseNum != 0)

        }, { view: View, position: Int, bean: TaskInfoBean, baseAdapter: AppCommonAdapter<TaskInfoBean> ->

            when (view.id) {
                R.id.send -> {
                    // The dialog is given the row's taskDetailId, and its callback sends the id
                    // and password it returns to netForCommandResend.
                    dialogCommandTaskHelper?.initCommandResendDialog(bean.taskDetailId) { id: String?, pwd: String? ->
                        netForCommandResend(id, pwd)
                    }
                    dialogCommandTaskHelper?.showDialogCommandResendDialog(bean.instructionName, CurrentAppResUtils.getString(R.string.rs10401), bean.deviceNum)

                }
                // The four count buttons differ only in the "tab" value: 0 all, 1 replied, 2
                // unanswered, 3 not supported. Each passes taskDetailId as "id" and
                // instructionName as "commandName".
                R.id.btn_num_all -> {
                    var bundle = Bundle()
                    bundle.putString("id", bean.taskDetailId)
                    bundle.putString("commandName", bean.instructionName)
                    bundle.putInt("tab", 0)
                    moveTo(CommandTaskHistoryActivity::class.java,false,bundle)
                }
                R.id.btn_num_replied -> {
                    var bundle = Bundle()
                    bundle.putString("id", bean.taskDetailId)
                    bundle.putString("commandName", bean.instructionName)
                    bundle.putInt("tab", 1)
                    moveTo(CommandTaskHistoryActivity::class.java,false,bundle)
                }
                R.id.btn_num_unanswered -> {
                    var bundle = Bundle()
                    bundle.putString("id", bean.taskDetailId)
                    bundle.putString("commandName", bean.instructionName)
                    bundle.putInt("tab", 2)
                    moveTo(CommandTaskHistoryActivity::class.java,false,bundle)
                }
                R.id.btn_num_not_support -> {
                    var bundle = Bundle()
                    bundle.putString("id", bean.taskDetailId)
                    bundle.putString("commandName", bean.instructionName)
                    bundle.putInt("tab", 3)
                    moveTo(CommandTaskHistoryActivity::class.java,false,bundle)
                }


            }

        })
    }


    /**
     * With true, autoRefresh runs the pull animation and reaches netForCommandLog through
     * onRefresh, which resets pageNo. With false, the request is sent at once with whatever pageNo
     * currently holds.
     */
    fun refresh(isAnimal: Boolean = false) {
        if (isAnimal) {
            dataBinding?.refreshLayout?.autoRefresh()
        } else {
            netForCommandLog()
        }
    }


    private fun initUtils() {
        showTimeSelectUtils = ShowTimeSelectUtils(mContext)
        dialogCommandTaskHelper = DialogCommandTaskHelper(mContext)
    }


    fun setManager(manager: FragmentManager?) {
        this.manager = manager
    }

    /**
     * A null bundle leaves taskName as it was; a bundle without the key sets it to null, which
     * drops the name filter.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.let {
            taskName = bundle.getString("taskName")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Times go to the server as whole seconds by integer division, so 90_500 ms becomes 90. Zero
     * bounds and an empty name are left out, while currentPage and pageSize are always sent.
     */
    private fun netForCommandLog() {
        val map = HashMap<String, Any?>()
        if (startTime != 0L) {
            map["startTime"] = startTime / 1000
        }
        if (endTime != 0L) {
            map["endTime"] = endTime / 1000
        }
        if (!TextUtils.isEmpty(taskName)) {
            map["name"] = taskName.toString()
        }

        map["currentPage"] = pageNo
        map["pageSize"] = pageSize
        showLoadingDelayQuick()
        // The interface language code goes with the query map.
        RetrofitUtil.getNetSrvice().commandTaskLog(LanguageUtils.getLanguageToApi(), map)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<BaseBean<List<TaskInfoBean>>>(mContext, false) {
                    // finishRefresh is given the page data to end the refresh or load-more state
                    // before adapterProcessData merges it into listTask. isUseEmpty(true) lets the
                    // empty view show when the list ends up empty.
                    override fun onSuccess(data: BaseBean<List<TaskInfoBean>>?) {
                        hideLoading()
                        finishRefresh(data?.data, dataBinding?.refreshLayout)
                        adapterProcessData(data?.data, listTask)
                        commonAdapter?.isUseEmpty(true)
                        commonAdapter?.notifyDataSetChanged()


                    }

                    // On failure the refresh state is ended with null data and listTask is not
                    // changed, so rows already shown stay visible.
                    override fun onFailure(errorMsg: String) {
                        hideLoading()
                        finishRefresh(null, dataBinding?.refreshLayout)
                        commonAdapter?.isUseEmpty(true)
                        commonAdapter?.notifyDataSetChanged()
                    }

                })

    }


    /**
     * Sends the resend request as a JSON body built with Gson. An empty id or password is left
     * out, so id "7" with an empty password gives {"id":"7"}.
     */
    fun netForCommandResend(id: String?, pwd: String?) {
        val map = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id.toString())
        }
        if (!TextUtils.isEmpty(pwd)) {
            map.put("password", pwd.toString())
        }
        var dataBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map))


        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().commandResend(LanguageUtils.getLanguageToApi(), dataBody)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<BaseBean<String?>>(mContext, false) {
                    override fun onSuccess(data: BaseBean<String?>?) {
                        hideLoading()
                        // Only code 0 counts as success. It shows a toast, reloads the list with
                        // animation so the counts update, and posts event 100013 through
                        // EventBusUtil. Any other code, or null data, shows the server's result
                        // text instead.
                        if (data != null && data.code == 0) {
                            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs100468))
                            refresh(true)
                            EventBusUtil.sendEvent(Event(100013))
                        } else {
                            ToastUtils.showShort(data?.result)
                        }
                    }

                    // A transport or parsing failure shows the error message, and the list is left
                    // as it is.
                    override fun onFailure(errorMsg: String) {
                        hideLoading()
                        ToastUtils.showShort(errorMsg)
                    }

                })

    }


}
