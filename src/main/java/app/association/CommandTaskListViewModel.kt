/*
 * Drives the command task list screen: a toolbar with an add button, a search box, a filter
 * dialog, a tab that switches between two sort labels, and a paged, pull-to-refresh list of tasks.
 * Every input path ends in requestTaskList: typing, the filter dialog, the sort tab, refresh and
 * load-more. requestTaskList builds its request from the shared fields keyword, status, startTime,
 * endTime and statusIndex, plus the inherited paging values. The response is merged into tasks,
 * the same list the adapter renders. Row buttons either cancel a task through requestDelete or
 * open the edit and log screens. bindRootView must run first, since it creates the binding, dialog
 * and adapter that everything else uses.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.AbstractListBinding
import app.common.ToolbarHelper
import app.dialog.CommandTaskFilterDialog
import com.ww.appcore.constans.BusinessTypeConst
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskInfoBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.CommandTaskAddActivity
import com.ww.tracknew.wkactivity.CommandTaskLogActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import ui.NoticeDialog

/**
 * Bound to the AbstractListBinding view contract; every view is reached through binding, so
 * nothing here has an effect before bindRootView sets it.
 */
class CommandTaskListViewModel : BaseViewModel<ViewContract<AbstractListBinding>>() {

    /**
     * Created in initAdapter over tasks; the response handlers use it to switch on the empty view
     * and redraw.
     */
    private var taskAdapter: AppCommonAdapter<TaskInfoBean>? = null
    /**
     * The filter dialog built in initFilterDialog; tab 0 reopens it, and its callback overwrites
     * every filter field at once.
     */
    private var taskLoader: CommandTaskFilterDialog? = null

    private var binding: AbstractListBinding? = null

    /**
     * Trimmed search text. It stays null until the input or the dialog first sets it, and null is
     * the only value that leaves name out of the request.
     */
    private var keyword: String? = null
    /**
     * Both times are milliseconds and are set only by the filter dialog; 0 means unset.
     */
    private var startTime = 0L
    private var endTime = 0L

    private val tag3: String = CommandTaskListViewModel::class.java.name

    /**
     * Takes the binding from the view contract and registers this object as its presenter. It then
     * builds the toolbar and runs the init steps in a fixed order, ending with the first list
     * request.
     */
    override fun bindRootView(rootView: View) {
        binding = getViewInterface()?.binding.apply {
            this?.setPresenter(this@CommandTaskListViewModel)
        }

        // mDivider is cast to Toolbar, so the layout must give that id a Toolbar or the cast
        // throws.
        ToolbarHelper(getViewInterface().activity, binding?.mDivider as Toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10366))
            setRightButton(R.mipmap.icon_ww_command_task_add) {
                // Opens the add screen with no bundle, unlike the detail action, which passes a
                // taskId.
                navigateTo(CommandTaskAddActivity::class.java, false)
            }
        }

        // This must run before initStatusText, which indexes into statusTexts.
        initStatusTexts()
        initStatusText()
        // initFilterDialog and initAdapter run before bindListeners and the first request, so the
        // dialog callback and the adapter already exist when a click or response arrives.
        initFilterDialog()
        initAdapter()
        bindListeners()
        // With its default false, this requests the first page directly instead of going through
        // autoRefresh.
        refreshOrLoad()
    }

    /**
     * Tab 0 opens the filter prefilled with the current keyword. Tab 1 moves to the next sort
     * label and reloads.
     */
    fun onTabChanged(view: View, index: Int) {
        // Only indexes 0 and 1 act; any other index is ignored.
        when (index) {
            0 -> {
                taskLoader?.showWithInput(keyword)
            }

            1 -> {
                cycleStatusText()
                // The request goes out with the newly selected statusIndex as sortBy and the
                // current page number.
                requestTaskList()
            }
        }
    }

    /**
     * Shows a two-button dialog with the given title and text. Only the confirm button is wired to
     * listener.
     */
    fun showConfirmDialog(title: String?, content: String?, listener: View.OnClickListener) {
        // Declared before it is assigned so the confirm lambda can dismiss this same dialog.
        var showSureDialog: NoticeDialog? = null

        // The result is cast to NoticeDialog?, so a null result makes the window settings below be
        // skipped.
        showSureDialog = NoticeDialogDemoV3.companion.showConfirmDialog(
            context,
            R.style.by_notice_dialog_dark,
            title,
            content,
            ResourceUtils.getString(R.string.replay_time_confirm),
            ResourceUtils.getString(R.string.replay_time_cancel),
            0,
            0,
            R.drawable.by_bluetooth_selector_sure_style,
            R.drawable.by_bluetooth_selector_cancel_style,
            { v ->
                showSureDialog?.dismiss()
                // The dialog is dismissed before the caller's action runs.
                listener.onClick(v)
            }, null, R.layout.by_dialog_sure
        ) as NoticeDialog?
        showSureDialog?.setCanceledOnTouchOutside(true)
        // Touching outside cancels the dialog without running listener, since only the confirm
        // callback calls it. The center animation is applied to the dialog's window.
        showSureDialog?.applyWindowAnimations(R.style.AnimCenter)
    }

    /**
     * Clearing first keeps exactly two labels even if this runs again. The !! throws if either
     * string resource resolves to null.
     */
    private fun initStatusTexts() {
        statusTexts.clear()
        statusTexts.add(ResourceUtils.getString(R.string.rs10390)!!)
        statusTexts.add(ResourceUtils.getString(R.string.rs10391)!!)
    }

    private fun bindListeners() {
        // Pull-down and pull-up both end in requestTaskList. Load-more calls nextPage first
        // because the request reads pageNumber when it builds its parameters.
        binding?.mRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                nextPage()
                requestTaskList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                showError(1)
                requestTaskList()
            }
        })

        // Only afterTextChanged does any work; the other two callbacks are empty.
        binding?.mInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit sends a new list request, including the setText call made when the filter
            // dialog returns.
            override fun afterTextChanged(s: Editable?) {
                // s is nullable, and toString on null gives the text "null", so a null Editable
                // would become that keyword.
                keyword = s.toString().trim()
                requestTaskList()
            }
        })
    }

    /**
     * Builds the adapter over tasks, with TaskItemConverter for rows and a click callback that
     * dispatches on the clicked view's id. Ids not matched below do nothing.
     */
    private fun initAdapter() {
        taskAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.mRecyclerView,
            tasks,
            R.layout.adapter_task_info,
            TaskItemConverter(),
            object : (View, Int, TaskInfoBean, AppCommonAdapter<TaskInfoBean>) -> Unit {
                override fun invoke(
                    view: View,
                    position: Int,
                    bean: TaskInfoBean,
                    adapter: AppCommonAdapter<TaskInfoBean>
                ) {
                    when (view.id) {
                        R.id.cancel -> {
                            // The task is cancelled only after the user confirms; the row's id is
                            // captured in the listener.
                            showConfirmDialog(
                                ResourceUtils.getString(R.string.tips),
                                ResourceUtils.getString(R.string.rs10399),
                                View.OnClickListener {
                                    //request delete
                                    requestDelete(bean.id)
                                })
                        }

                        R.id.detail -> {
                            val bundle = Bundle()
                            // The id goes through a string template, so a null id is passed as the
                            // text "null".
                            bundle.putString("taskId", "${bean.id}")
                            // The add screen is reused for details and is told which task through
                            // the taskId extra.
                            navigateTo(CommandTaskAddActivity::class.java, false, bundle)
                        }

                        R.id.log -> {
                            val bundle = Bundle()
                            // The log screen receives the task by name, not by id, and a null name
                            // arrives as the text "null".
                            bundle.putString("taskName", "${bean.name}")
                            navigateTo(CommandTaskLogActivity::class.java, false, bundle)
                        }
                    }
                }
            }
        )
    }

    /**
     * Binds one task row and wires the cancel, detail and log views to the adapter's click
     * callback in initAdapter.
     */
    class TaskItemConverter : (MineBaseViewHolder, TaskInfoBean) -> Unit {
        /**
         * Fills every text view of a row from the bean on each bind, so a recycled row never keeps
         * another task's text.
         */
        override fun invoke(holder: MineBaseViewHolder, bean: TaskInfoBean) {
            holder.setText(R.id.txt_task_name, bean.name)
            // deviceNum goes through a string template, so any type shows, and null shows as
            // "null".
            holder.setText(R.id.txt_task_summary, "${bean.deviceNum}")
            holder.setText(R.id.txt_task_command_name, bean.instructionName)
            holder.setText(R.id.txt_task_time, bean.timeDesc)
            holder.setText(R.id.txt_task_repeat, bean.rulesDesc)
            holder.setText(R.id.txt_task_update_user, bean.operator)
            holder.setText(R.id.txt_task_status, bean.statusDesc)
            holder.setText(R.id.txt_task_update_time, bean.operationTimeDesc)
            holder.setText(R.id.txt_task_execute_time, bean.lastExecTimeDesc)

            // Read on every bind, so a change in login type shows once rows are rebound.
            val isSub = BusinessTypeConst.isMonitorLogin()

            // The cancel view gets status == 1 and not a sub-account as its gone flag.
            holder.setGone(R.id.cancel, bean.status == 1 && !isSub)
            // Registering these three ids is what routes their clicks to the callback in
            // initAdapter; a view not registered here never reaches it.
            holder.addOnClickListener(R.id.cancel)
            holder.addOnClickListener(R.id.detail)
            holder.addOnClickListener(R.id.log)
        }

    }

    private fun initFilterDialog() {
        // The !! below cannot fail, because the field was just assigned.
        taskLoader = CommandTaskFilterDialog(context)
        // The dialog callback overwrites all filters at once; valid drives the activated state of
        // mBack.
        taskLoader!!.showFilter { key: String, state: Int, st: Long, et: Long, valid: Boolean ->
            keyword = key
            // A state of -1 clears the status filter, since requestTaskList leaves status out when
            // it is -1.
            status = state
            startTime = st
            endTime = et

            binding?.mBack?.isActivated = valid
            // Setting the text also fires the TextWatcher above, so keyword is trimmed and a
            // request is made from here too.
            binding?.mInput?.setText(keyword)
            // autoRefresh then runs onRefresh, which requests the list again with the spinner
            // shown.
            binding?.mRefreshLayout?.autoRefresh()
        }
    }

    private fun initStatusText() {
        // With statusIndex at -1 this shows label 0, so the first request sends sortBy 0.
        cycleStatusText()
    }

    /**
     * Sends a cancel request for one task. On code 0 it reloads the list through the refresh
     * layout, so the task's new state is fetched.
     */
    private fun requestDelete(taskId: String?) {
        val params = HashMap<String, Any>()
        // A null taskId sends the request with no taskId key.
        taskId?.let {
            params["taskId"] = it
        }

        // Each registerEvents here is paired with unregisterEvents in both onSuccess and
        // onFailure.
        registerEvents()

        // The API language code goes with every request, as in requestTaskList.
        val lang = LanguageUtils.getLanguageToApi()
        RetrofitProvider.getService().cancelInstructionTask(lang, params)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : NetworkObserver<BaseBean<String>>(context, false) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: BaseBean<String>?) {
                    unregisterEvents()
                    // Code 0 is success. Any other code shows the server's result text if there is
                    // one; a null body shows nothing.
                    if (t != null && t.code == 0) {
                        // The reload goes through autoRefresh, so onRefresh runs and the current
                        // filters are kept.
                        binding?.mRefreshLayout?.autoRefresh()
                        ToastUtils.showShort(ResourceUtils.getString(R.string.rs100468))
                    } else if (t != null) {
                        t.result?.let {
                            ToastUtils.showShort(it)
                        }
                    }
                }

                // A network error shows the observer's message and leaves the list unchanged.
                override fun onFailure(errorMsg: String) {
                    unregisterEvents()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    /**
     * Builds one request from the current filters and page, then merges the response into tasks.
     * Every entry point reuses this method, so the filter fields must be set before it is called.
     */
    private fun requestTaskList() {
        val params = HashMap<String, Any>()
        // An empty keyword is still sent as an empty name; only null leaves it out.
        keyword?.let {
            params["name"] = it
        }
        // -1 means no status filter, so the key is left out of the request.
        status.takeIf { it != -1 }?.let {
            params["status"] = it
        }

        // 0 means no start time was picked. Times are kept in milliseconds and sent in seconds,
        // e.g. 1700000000123 becomes 1700000000.
        startTime.takeIf { it != 0L }?.let {
            params["startTime"] = it / 1000
        }

        endTime.takeIf { it != 0L }?.let {
            params["endTime"] = it / 1000
        }

        // The sort key sent is the label index shown in mTitle (0 or 1), so the order of labels in
        // initStatusTexts decides which sort each label means.
        params["sortBy"] = statusIndex
        // pageNumber and pageSize are inherited paging values and are read when the request is
        // built.
        params["currentPage"] = pageNumber
        params["pageSize"] = pageSize

        // Paired with unregisterEvents in both callbacks below.
        registerEvents()

        val lang = LanguageUtils.getLanguageToApi()
        RetrofitProvider.getService().getInstructionTaskList(lang, params)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : NetworkObserver<BaseBean<List<TaskInfoBean>?>>(context, false) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: BaseBean<List<TaskInfoBean>?>?) {
                    unregisterEvents()

                    // A null data list is passed through as is; on failure null is passed in the
                    // same way.
                    finishRefresh(t?.data, binding?.mRefreshLayout)
                    // tasks is the list the adapter was built on, so whatever notifyListChanged
                    // does to it shows after notifyDataSetChanged below.
                    notifyListChanged(t?.data, tasks)
                    taskAdapter?.apply {
                        // The empty view is turned on only after the first response, so it does
                        // not show while the first load runs.
                        isUseEmpty(true)
                        notifyDataSetChanged()
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(errorMsg: String) {
                    unregisterEvents()

                    // Failure stops the spinner with no data and leaves tasks as it was.
                    finishRefresh(null, binding?.mRefreshLayout)
                    taskAdapter?.apply {
                        isUseEmpty(true)
                        notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Owned here and shared with the adapter; notifyListChanged is the only code that is handed it
     * to change.
     */
    private val tasks = ArrayList<TaskInfoBean>()
    /**
     * Starts as an empty string; restoreState replaces it with the bundle's "imei" value, which
     * may be null.
     */
    var imei: String? = ""

    /**
     * -1 means no status filter; the filter dialog sets this field.
     */
    private var status = -1
    /**
     * Sort labels filled by initStatusTexts; their order maps to the sortBy value sent.
     */
    private val statusTexts = ArrayList<String>()
    /**
     * Index of the shown label, also sent as sortBy; it is -1 only before the first
     * cycleStatusText.
     */
    private var statusIndex = -1

    /**
     * By default this requests directly; with refresh set it goes through the refresh layout
     * instead.
     */
    private fun refreshOrLoad(refresh: Boolean = false) {
        if (refresh) {
            binding?.mRefreshLayout?.autoRefresh()
        } else {
            requestTaskList()
        }
    }

    /**
     * A null bundle leaves imei unchanged.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            imei = getString("imei")
        }
    }

    /**
     * statusIndex starts at -1, so the first call lands on 0; with two labels it then cycles 0, 1,
     * 0, 1. statusTexts must be filled first, or indexing 0 of an empty list throws.
     */
    private fun cycleStatusText() {
        ++statusIndex
        if (statusTexts.size <= statusIndex) {
            statusIndex = 0
        }

        // Shows the selected label in mTitle; for example, after two calls statusIndex is 1 and
        // the second label is shown.
        binding?.mTitle?.setText(statusTexts[statusIndex])
    }

    /**
     * Layout resource id reported to the base class for this screen.
     */
    override fun getLayoutId(): Int = R.layout.activity_command_list

    /**
     * Adds nothing beyond the base behavior.
     */
    override fun onFirstShow() {
        super.onFirstShow()
    }

}
