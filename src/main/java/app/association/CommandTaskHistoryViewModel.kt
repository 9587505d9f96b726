/*
 * Shows the paged reply history of one command task as a list, with radio buttons choosing which
 * reply status to show. readArguments supplies the tab, task id and command name, and then
 * bindRootView wires the toolbar, the refresh and radio listeners, and the adapter over the shared
 * records list. Every filter change, pull-to-refresh or load-more builds a parameter map in
 * requestHistory and sends it through the Retrofit service. HistoryLoadCallback then merges the
 * returned rows into records and refreshes the adapter. tabIndex is shared state: the radio
 * listener writes it and the row binder reads it to choose which fields each row shows.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.common.ToolbarHelper
import app.map.EmptyViewBinder
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.binding.ReplyFilterBinding
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskDeviceHistoryBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat

class CommandTaskHistoryViewModel : BaseViewModel<ViewContract<ReplyFilterBinding>>() {
    private var binding: ReplyFilterBinding? = null

    private var helper: EmptyViewBinder? = null

    private var callback: FragmentManager? = null

    private val logTag = CommandTaskHistoryViewModel::class.java.getName()
    /**
     * The same list is given to the adapter in setupAdapter and to notifyListChanged in onSuccess,
     * so response rows reach the screen through it.
     */
    private val records = ArrayList<TaskDeviceHistoryBean>()

    private var adapter: AppCommonAdapter<TaskDeviceHistoryBean>? = null

    /**
     * tabIndex picks both the radio button checked in bindRootView (as a child index of
     * radioGroup) and the row layout branch in setupAdapter; values outside 0..3 fall through to
     * "else".
     */
    private var tabIndex = 0 //索引 默认tab0
    /**
     * Takes -1, 0, 1 or 3 from the radio listener. requestHistory leaves the status key out for -1
     * and sends the other values as strings.
     */
    private var statusFilter = 0 //状态过滤， 默认0 -> 未回复
    /**
     * Comes from the "id" argument. It becomes null when the bundle lacks that key, and then the
     * request carries no task filter.
     */
    private var taskDetailId: String? = ""
    private var commandName: String? = ""

    @SuppressLint("SetTextI18n")
    override fun bindRootView(view: View) {
        // The binding is fetched first because the toolbar, listeners and adapter below all read
        // their views from it.
        binding = getViewInterface().getBinding()

        helper = EmptyViewBinder(getContext()).attachTo(binding?.root as android.view.ViewGroup?)

        val toolbarHelper = ToolbarHelper(getViewInterface().getActivity(), binding?.toolbar as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10404))


        initViews()
        bindRefreshListener()
        setupAdapter()
        (binding?.radioGroup?.getChildAt(this.tabIndex) as RadioButton).isChecked = true
        // A null commandName is appended as the text "null" by string concatenation.
        binding?.nameText?.text = ResourceUtils.getString(R.string.rs10109) + ": " + this.commandName
    }

    /**
     * 设置上拉下拉事件监听
     */
    fun bindRefreshListener() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // nextPage runs before requestHistory, so the page state it changes is what
                // requestHistory sends as currentPage.
                nextPage()
                requestHistory()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                showError(1)
                requestHistory()
            }
        })

        // Each branch pairs a request filter with the tabIndex that the row binder reads at bind
        // time; for example, btn_replied gives status 1 and tabIndex 1. An unmatched id keeps the
        // previous pair but still triggers a request.
        binding?.radioGroup?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.btn_all -> {
                    statusFilter = -1 //所有状态
                    tabIndex = 0
                }

                R.id.btn_unanswered -> {
                    statusFilter = 0 //未回复
                    tabIndex = 2
                }

                R.id.btn_replied -> {
                    statusFilter = 1 //已回复
                    tabIndex = 1
                }

                R.id.btn_not_support -> {
                    statusFilter = 3 //不支持
                    tabIndex = 3
                }

                else -> {}
            }
            // Rows already on screen keep their old field visibility until the adapter is notified
            // when the response arrives.
            requestHistory()
        })
    }


    @SuppressLint("SimpleDateFormat")
    fun setupAdapter() {
        // The first lambda binds one TaskDeviceHistoryBean to a row of adapter_task_history. The
        // second lambda receives clicks on child views registered with addOnClickListener.
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter<TaskDeviceHistoryBean>(
            getContext(), binding?.recyclerView, records,
            R.layout.adapter_task_history,
            { holder: MineBaseViewHolder, bean: TaskDeviceHistoryBean ->
                holder.setText(R.id.txt_imei, bean.imei)
                holder.setText(R.id.txt_device_name, bean.deviceName)


                //0 未回复， 1已回复
                val status = if (bean.status == 0)
                    // Any status other than 0 or 1 falls to the third string; for example, status
                    // 3 shows rs10402.
                    ResourceUtils.getString(R.string.rs10401)
                //已回复
                else if (bean.status == 1)
                    ResourceUtils.getString(R.string.rs10121)
                else ResourceUtils.getString(R.string.rs10402)
                holder.setText(R.id.txt_status, status)

                //发送时间
                val time = TimeUtils.millis2String(
                    bean.sendTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                )
                // A zero timestamp shows as an empty cell. Otherwise seconds are scaled to
                // milliseconds before formatting, e.g. 1000 becomes 1000000.
                holder.setText(R.id.txt_send_time, if (bean.sendTime == 0L) "" else time)

                //回复
                holder.setText(R.id.txt_replay, bean.response)
                //回复时间
                val time2 = TimeUtils.millis2String(
                    bean.responseTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                )
                // The same zero rule as the send time applies: a responseTime of 0 leaves the cell
                // blank.
                holder.setText(R.id.txt_replay_time, if (bean.responseTime == 0L) "" else time2)

                // Row visibility is chosen from tabIndex, not from bean.status, so every row on a
                // tab shows the same fields whatever its own status is.
                when (tabIndex) {
                    //所有状态, 已回复
                    0, 1 -> {
                        holder.setGone(R.id.layout_replay_time, true)
                        holder.setGone(R.id.line_replay_time, true)
                        holder.setGone(R.id.layout_replay, true)
                        holder.setGone(R.id.line_replay, true)
                        holder.setGone(R.id.layout_send_time, true)
                        holder.setGone(R.id.line_send_time, true)
                    }

                    //未回复
                    2 -> {
                        holder.setGone(R.id.layout_replay_time, false)
                        holder.setGone(R.id.line_replay_time, false)
                        holder.setGone(R.id.layout_replay, false)
                        holder.setGone(R.id.line_replay, false)
                        holder.setGone(R.id.layout_send_time, true)
                        holder.setGone(R.id.line_send_time, true)
                    }

                    //不支持
                    3 -> {
                        holder.setGone(R.id.layout_replay_time, false)
                        holder.setGone(R.id.line_replay_time, false)
                        holder.setGone(R.id.layout_replay, false)
                        holder.setGone(R.id.line_replay, false)
                        holder.setGone(R.id.layout_send_time, false)
                        holder.setGone(R.id.line_send_time, false)
                    }

                    else -> {}
                }

                // Only the IMEI text is clickable; a tap copies that row's IMEI to the clipboard.
                holder.addOnClickListener(R.id.txt_imei)
            },
            { view: View, pos: Int, bean: TaskDeviceHistoryBean, adapter: AppCommonAdapter<TaskDeviceHistoryBean> ->
                when (view.id) {
                    R.id.txt_imei -> {
                        // Uses the bean passed with the click, so the copied IMEI belongs to the
                        // tapped row.
                        copyToClipboard(bean.imei)
                    }
                }
            })
    }

    fun initViews() {
    }

    private fun requestHistory() {
        // The map is built fresh on each call, so keys from an earlier request never carry over.
        val params = HashMap<String, Any>()
        // An empty or null id leaves "taskDetailId" out of the request.
        if (!TextUtils.isEmpty(this.taskDetailId)) {
            params.put("taskDetailId", this.taskDetailId.toString())
        }
        // A filter of -1 means all statuses, so the "status" key is left out of the request; any
        // other value is sent as a string, e.g. 3 is sent as "3".
        val status = if (statusFilter == -1) null else this.statusFilter //-1 所有
        if (status != null) {
            params.put("status", status.toString())
        }
        // pageNumber and pageSize go in as their own values, unlike the id and status, which are
        // converted to strings.
        params.put("currentPage", pageNumber)
        params.put("pageSize", pageSize)

        registerEvents()
        // The API language code is passed as the first argument, separate from the params map.
        val language = LanguageUtils.getLanguageToApi()
        // applySchedulers is applied before subscribing, and the result lands in
        // HistoryLoadCallback, which updates records and the adapter.
        RetrofitProvider.getService().getTaskHistoryList(language, params)
            .compose(RxTransformers.applySchedulers(getContext()))
            .subscribe(HistoryLoadCallback(getContext()))
    }


    fun setCallback(callback: FragmentManager?) {
        // Stored as given, including null.
        this.callback = callback
    }

    fun readArguments(arguments: Bundle?) {
        // A null bundle leaves the defaults: tab 0, status filter 0, and an empty id and name.
        if (arguments != null) {
            // With no "tab" key getInt gives 0, which checks the first radio button; readArguments
            // must run before bindRootView for these values to take effect.
            this.tabIndex = arguments.getInt("tab")
            this.taskDetailId = arguments.getString("id")
            this.commandName = arguments.getString("commandName")
        }
    }

    /**
     * Only delegates to the base class, so no request is started here.
     */
    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command_task_history
    }

    /**
     * Declared inner so its callbacks can reach the enclosing view model's binding, adapter and
     * records.
     */
    inner class HistoryLoadCallback(context: Context?) :
        NetworkObserver<BaseBean<List<TaskDeviceHistoryBean>>>(context, false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            hideLoading()
            // finishRefresh gets null here because no data arrived, whereas onSuccess passes the
            // response list.
            finishRefresh(null, binding?.refreshLayout)
            // After a failure the adapter is switched to its empty view while records keeps
            // whatever it held before.
            adapter?.isUseEmpty(true)
            adapter?.notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(bean: BaseBean<List<TaskDeviceHistoryBean>>?) {
            hideLoading()
            // Called before the merge into records, with the same response list.
            finishRefresh(bean?.data, binding?.refreshLayout)
            // Rows from the response are merged into records, the list the adapter renders, and
            // the adapter is then notified; a null list is passed straight through to
            // finishRefresh and notifyListChanged.
            notifyListChanged(bean?.data, records)
            adapter?.isUseEmpty(true)
            adapter?.notifyDataSetChanged()
        }
    }
}
