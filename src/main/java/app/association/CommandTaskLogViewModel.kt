/*
 * Runs the command task log screen: a paged, refreshable list of task runs, filtered by a picked
 * time range and an optional task name. Each row shows counts of all, replied, unsupported and
 * unanswered devices. A picked range, a pull-down and a load-more all lead to requestTaskList.
 * requestTaskList reads startTime, endTime, taskName and the inherited paging values, then merges
 * the response into taskList, the list the adapter renders. From a row, the user can open the
 * history screen for one count or resend the command through commandSender, whose callback calls
 * submitCommand. A successful resend reloads the list and posts an event. parseArguments feeds the
 * name filter in from outside.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskInfoBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.CommandTaskHistoryActivity
import app.binding.ListRefreshBinding
import app.common.DateRangePicker
import app.common.ToolbarHelper
import app.dialog.CommandTaskFilterDialog
import com.ww.appcore.constans.BusinessTypeConst
import app.map.EmptyViewBinder
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.blankj.utilcode.util.TimeUtils
import eventbus.EventBusHelper
import eventbus.EventMessage
import java.text.SimpleDateFormat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Despite the name this is an activity screen: a refreshable list of command tasks filtered by a
 * time range and an optional task name.
 */
class CommandTaskLogViewModel : BaseViewModel<ViewContract<ListRefreshBinding>>() {
    /**
     * Layout resource id reported to the base class for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_command_task_log
    }

    /**
     * Set in bindRootView from the view contract; every view access goes through it with ?., so
     * calls made before that do nothing.
     */
    var binding: ListRefreshBinding? = null
    /**
     * Created in bindRootView and attached to rootLayout.
     */
    var pickerHelper: EmptyViewBinder? = null

    var adapter: AppCommonAdapter<TaskInfoBean>? = null
    /**
     * Created in createHelpers; bindListeners sets its listener, so createHelpers must run first.
     */
    var timeRangePicker: DateRangePicker? = null
    /**
     * A CommandTaskFilterDialog, used here for the resend prompt and the command info.
     */
    var commandSender: CommandTaskFilterDialog? = null
    /**
     * Range bounds in milliseconds, set only by onRangeSelected. 0 means no bound and leaves the
     * key out of the request.
     */
    var startTime = 0L
    var endTime = 0L

    private var host: FragmentManager? = null
    private var tag2 = "InstructionViewModel"


    /**
     * Owned here and handed both to the adapter and to notifyListChanged, so both work on the same
     * rows.
     */
    private val taskList: ArrayList<TaskInfoBean> = arrayListOf()
    /**
     * Task name filter; "" by default and replaced by parseArguments.
     */
    private var taskName: String? = ""


    /**
     * Sets up the binding, empty view, toolbar, helpers, listeners and adapter in that order, then
     * makes the first request and sets the default title.
     */
    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        pickerHelper = EmptyViewBinder(context).attachTo(binding?.rootLayout)


        // divider must be a Toolbar in the layout, or the cast throws.
        ToolbarHelper(viewInterface.activity, binding?.divider as Toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10387))
        }
        // The helpers must exist before bindListeners. Otherwise its timeRangePicker?. calls would
        // be skipped and the picker would have no listener.
        createHelpers()
        bindListeners()
        // The adapter exists before the first request, so the response has an adapter to notify.
        setupAdapter()
        // The first load calls requestTaskList directly; later reloads go through the refresh
        // layout so its spinner and listener run.
        handleRefresh()
        // Sets the default title text; after a range is picked, the title shows the formatted
        // start and end instead.
        setTitle(ResourceUtils.getString(R.string.rs10246)!!, ResourceUtils.getString(R.string.rs10247)!!)
    }

    private   fun bindListeners() {
        // A tap on the title opens the range picker anchored to the title view.
        binding?.title?.setOnClickListener { timeRangePicker?.bindView(it) }
        timeRangePicker?.setListener(object : DateRangePicker.DateRangeListener {
            @SuppressLint("SimpleDateFormat")
            override fun onRangeSelected(
                start: Long,
                end: Long
            ) {
                // The new bounds are stored before the refresh, since requestTaskList reads them
                // when it builds its parameters.
                startTime = start
                endTime = end
                setTitle(
                    TimeUtils.millis2String(
                        start,
                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                    ),
                    TimeUtils.millis2String(
                        end,
                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                    )
                )
                // Passing true triggers the refresh layout rather than requesting directly, so the
                // page reset and spinner happen in onRefresh.
                handleRefresh(true)
            }
        })

        // Both gestures end in requestTaskList. Load-more calls nextPage first because the request
        // reads pageNumber when it is built.
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                showError(1)
                requestTaskList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                nextPage()
                requestTaskList()
            }
        })
    }

    /**
     * Builds the row adapter over taskList. The first lambda fills a row; the second handles
     * clicks on the views registered with addOnClickListener.
     */
    private  fun setupAdapter() {
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            taskList,
            R.layout.adapter_task_log,
            { helper: MineBaseViewHolder, item: TaskInfoBean ->
                helper.setText(R.id.txt_task_name, item.name)
                helper.setText(R.id.txt_task_command_name, item.instructionName)
                helper.setText(R.id.txt_task_update_user, item.operator)
                helper.setText(R.id.txt_task_execute_time, item.lastExecTimeDesc)
                // The four counts are converted with toString before they are shown.
                helper.setText(R.id.num_all, item.deviceNum.toString())
                helper.setText(R.id.num_replied, item.repliedNum.toString())
                helper.setText(R.id.num_not_support, item.noSupportNum.toString())
                helper.setText(R.id.num_unanswered, item.noResponseNum.toString())

                //绑定点击事件
                helper.addOnClickListener(R.id.send)
                helper.addOnClickListener(R.id.btn_num_all)
                helper.addOnClickListener(R.id.btn_num_replied)
                helper.addOnClickListener(R.id.btn_num_not_support)
                helper.addOnClickListener(R.id.btn_num_unanswered)

                //是否隐藏发送指令
                helper.setGone(R.id.send, !BusinessTypeConst.isMonitorLogin())

                //设置是否可以发送指令
                helper.setEnabled(R.id.send, item.status == 1 && item.noResponseNum != 0)

            },
            { view, _, item, _ ->
                when (view.id) {
                    R.id.send -> {
                        // The resend prompt is keyed by taskDetailId; its callback hands the
                        // returned id and password to submitCommand.
                        commandSender?.showResend(item.taskDetailId) { id: String?, ps: String? ->
                            submitCommand(id, ps)
                        }
                        // The prompt is then filled with the command name, a fixed label and the
                        // device count.
                        commandSender?.showCommandInfo(
                            item.instructionName,
                            ResourceUtils.getString(R.string.rs10401),
                            item.deviceNum
                        )
                    }
                    // Each count button opens the same history screen; the tab value picks the
                    // list: 0 all, 1 replied, 2 unanswered, 3 not supported. The order differs
                    // from the button order in the layout bindings above.
                    R.id.btn_num_all -> {
                        val bundleOf = Bundle().apply {
                            putString("id", item.taskDetailId)
                            putString("commandName", item.instructionName)
                            putInt("tab", 0)
                        }
                        // Only the tab value differs between the four branches; id and commandName
                        // are passed the same way in each.
                        navigateTo(CommandTaskHistoryActivity::class.java, false, bundleOf)
                    }
                    R.id.btn_num_replied -> {
                        val bundleOf = Bundle().apply {
                            putString("id", item.taskDetailId)
                            putString("commandName", item.instructionName)
                            putInt("tab", 1)
                        }
                        navigateTo(CommandTaskHistoryActivity::class.java, false, bundleOf)
                    }
                    R.id.btn_num_unanswered -> {
                        val bundleOf = Bundle().apply {
                            putString("id", item.taskDetailId)
                            putString("commandName", item.instructionName)
                            putInt("tab", 2)
                        }
                        navigateTo(CommandTaskHistoryActivity::class.java, false, bundleOf)
                    }
                    R.id.btn_num_not_support -> {
                        val bundleOf = Bundle().apply {
                            putString("id", item.taskDetailId)
                            putString("commandName", item.instructionName)
                            putInt("tab", 3)
                        }
                        navigateTo(CommandTaskHistoryActivity::class.java, false, bundleOf)
                    }
                }
            })
    }

    private fun createHelpers() {
        // Both helpers take the screen context; bindRootView calls this before bindListeners and
        // setupAdapter.
        timeRangePicker = DateRangePicker(context)
        commandSender = CommandTaskFilterDialog(context)
    }

    /**
     * Builds one page of the task list from the current filters; the server replies with the page,
     * and the shared paging helpers merge it into taskList.
     */
    private   fun requestTaskList() {
        val data = HashMap<String, Any>()
        // A zero start or end time means no bound was picked, so the key is left out rather than
        // sent as 0. Times are held in milliseconds and sent in seconds, e.g. 1700000000123
        // becomes 1700000000.
        if (startTime != 0L) {
            data["startTime"] = startTime / 1000
        }
        if (endTime != 0L) {
            data["endTime"] = endTime / 1000
        }
        // The name filter is only sent when parseArguments supplied a non-empty taskName; it
        // starts as "" and may be null after parsing.
        if (!TextUtils.isEmpty(taskName)) {
            // toString gives the name itself here, since the isEmpty check has ruled out null.
            data["name"] = taskName.toString()
        }

        // Paging values are read from the base class when the request is built.
        data["currentPage"] = pageNumber
        data["pageSize"] = pageSize


        // Event registration brackets each request; both onSuccess and onError unregister, so
        // every path that ends the request must do the same.
        registerEvents()
        // The language code from LanguageUtils is sent with each request.
        RetrofitProvider.getService().getInstructionTaskDetailList(
            LanguageUtils.getLanguageToApi(), data
        ).compose(RxTransformers.applySchedulers(context))
                 .subscribe(object :
                NetworkObserver<BaseBean<List<TaskInfoBean>?>>(context, false) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(bean: BaseBean<List<TaskInfoBean>?>?) {
                unregisterEvents()
                // finishRefresh gets the raw page, null included, so the refresh or load-more
                // spinner is stopped even when the data is missing.
                finishRefresh(bean?.data, binding?.refreshLayout)
                notifyListChanged(bean?.data, taskList)
                // The empty view is switched on only once a response arrives, so it does not show
                // during the first load.
                adapter?.isUseEmpty(true)
                adapter?.notifyDataSetChanged()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onFailure(errorMsg: String) {
                unregisterEvents()
                // On error the spinner is stopped with no data and the list is left as it was; the
                // empty view is still enabled, so an empty list shows its placeholder.
                finishRefresh(null, binding?.refreshLayout)
                adapter?.isUseEmpty(true)
                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Empty id or password is left out of the JSON body instead of being sent as an empty string.
     */
    private  fun submitCommand(id: String?, password: String?)  {
        val map = hashMapOf<String, Any>()
        if(!TextUtils.isEmpty(id)){map["id"] = id.toString()}
        if(!TextUtils.isEmpty(password)){map["password"] = password.toString()}

        // Gson serializes the map into the JSON body; with only id present, the body holds a
        // single "id" key.
        val  body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            Gson().toJson(map)
        )

        // Paired with unregisterEvents in both callbacks.
        registerEvents()
        RetrofitProvider.getService().resendInstructionTask(LanguageUtils.getLanguageToApi(),body)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : NetworkObserver<BaseBean<String>>(context,false) {

                // A network error shows the observer's message and leaves the list as it is.
                override fun onFailure(errorMsg: String) {
                    unregisterEvents()
                    ToastUtils.showShort(errorMsg)
                }

                override fun onSuccess(bean: BaseBean<String>?) {
                    unregisterEvents()
                    // A null body or any code other than 0 counts as failure; the server's result
                    // text is shown and the list is not reloaded.
                    if (bean == null || bean.code != 0 ) {
                        ToastUtils.showShort(bean?.result)
                        return
                    }
                    // Success reloads through the refresh layout, so onRefresh runs with the
                    // current range and name.
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs100468))
                    handleRefresh(true)

                    // Other screens are told a command was resent, after the local list refresh
                    // has been requested.
                    EventBusHelper.postMessage(EventMessage<Any>(100013))
                }
            })
    }


    /**
     * false loads straight away without the refresh animation; true goes through the refresh
     * layout, which calls requestTaskList from onRefresh.
     */
    fun handleRefresh(action: Boolean = false) {
        if (action) {
            binding?.refreshLayout?.autoRefresh()
        } else {
            requestTaskList()
        }
    }

    @SuppressLint("SetTextI18n")
    private  fun setTitle(startTime: String, endTime: String) {
        // The title reads start, then the rs10258 string, then end, separated by single spaces.
        // Both the default texts and a picked range go through here.
        binding?.title?.text = startTime + " " + ResourceUtils.getString(R.string.rs10258) + " " + endTime
    }

    fun setHost(host: FragmentManager?) {
        // Stores the fragment manager passed in from outside.
        this.host = host
    }

    /**
     * Only a non-null bundle overwrites taskName, so a missing bundle keeps the default empty
     * name.
     */
    fun parseArguments(arguments: Bundle?) {
        // taskName is read on every request. Calling this before bindRootView filters the first
        // load; a later call takes effect only on the next reload.
        if (arguments != null) {
            taskName = arguments?.getString("taskName")
        }
    }

    override fun onFirstShow() {
        // Adds nothing beyond the base behavior.
        super.onFirstShow()
    }
}
