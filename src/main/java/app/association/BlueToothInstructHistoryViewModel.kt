/*
 * Shows a paged list of stored Bluetooth instruction records for the saved account, narrowed to
 * one IMEI when one is passed in. readArguments supplies the IMEI before bindRootView, which sets
 * the toolbar, picks the account name, builds the adapter over records and wires pull-to-refresh
 * and load-more. Both gestures run loadHistory, which queries the local database one page at a
 * time and merges the results into records through notifyListChanged. HistoryItemBinder fills one
 * row per record.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.BaseRecyclerRefreshBinding
import app.common.ToolbarHelper
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.databaselibrary.entity.BlueToothInstructBean
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import util.PreferenceHelper
import java.text.SimpleDateFormat

class BlueToothInstructHistoryViewModel : BaseViewModel<ViewContract<BaseRecyclerRefreshBinding?>?>() {

    /**
     * Stateless binder passed to the adapter as a function reference. Each call writes one
     * record's fields into the row's views.
     */
    object HistoryItemBinder {
        @SuppressLint("SetTextI18n", "SimpleDateFormat")
        fun bindItem(holder: MineBaseViewHolder, item: BlueToothInstructBean) {
            holder.setText(R.id.text_name, item.instructName)
            holder.setText(R.id.text_imei, item.imei)
            holder.setText(R.id.text_device_name, item.deviceName)
            holder.setText(R.id.text_content, item.content)
            // A new SimpleDateFormat is made for each bind, so no formatter instance is shared
            // between calls.
            holder.setText(R.id.text_send_time, TimeUtils.millis2String(item.sendingTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            holder.setText(R.id.text_status, item.commandStatus)
            holder.setText(R.id.text_message, item.commandMessage)
            // A response time of 0 means no response has been recorded yet, so the field is
            // cleared instead of showing the epoch.
            if (item.responseTime != 0L)
                holder.setText(R.id.text_response_time, TimeUtils.millis2String(item.responseTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            else
                holder.setText(R.id.text_response_time, "")
        }
    }

    private var imei : String? = null
    /**
     * Backing list shared with the adapter. loadHistory changes it in place and then notifies the
     * adapter.
     */
    private val records = ArrayList<BlueToothInstructBean>()
    private var adapter : AppCommonAdapter<BlueToothInstructBean>? = null
    private var binding : BaseRecyclerRefreshBinding? = null
    private var accountName: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_bluetooth_instruct_history
    }

    override fun bindRootView(rootView: View) {
        binding = viewInterface?.binding
        viewInterface?.activity?.let {
            var toolbarHelper = ToolbarHelper(it,binding?.placeholderView as Toolbar)
            toolbarHelper.showBackButton(true)
            toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10108))
        }
        // The account name is read from stored preferences on every bind.
        accountName = PreferenceHelper.getInstance().getString("accountName")
        // With no stored account name, history is queried under "test", so the query never gets a
        // null or empty account.
        if (TextUtils.isEmpty(accountName)) {
            accountName = "test"
        }
        setupAdapter()
        setupRefresh()
        // This starts a refresh right away, which calls loadHistory through the listener set up in
        // setupRefresh.
        binding?.refreshLayout?.autoRefresh()
    }

    private fun setupRefresh() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more moves to the next page; refresh starts again from page 1.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                nextPage()
                loadHistory()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                showError(1)
                loadHistory()
            }
        })
    }

    private fun setupAdapter() {
        // The adapter is built over records with the item layout and binds each row through
        // HistoryItemBinder.bindItem.
        adapter = RecyclerViewAdapterHelper.createAdapter(context,binding?.recyclerView,records,R.layout.item_bluetooth_history, HistoryItemBinder::bindItem, null, null)
    }

    /**
     * Must run before bindRootView, because its autoRefresh starts the first query, and that query
     * reads imei.
     */
    fun readArguments(args: Bundle?) {
        args?.let {
            imei = it.getString("imei")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadHistory() {
        // The query is scoped to the account and, if one came in the arguments, the IMEI. The
        // results are merged into records before the refresh finishes.
        DataBaseUtils.ops.queryBluetoothLogsPageAsync(accountName,imei,pageNumber.toLong(),pageSize.toLong()){
            notifyListChanged(it,records)
            finishRefresh(it,binding?.refreshLayout)
            // The empty view is turned on only after the first load, so an empty result shows the
            // placeholder instead of a blank list.
            adapter?.isUseEmpty(true)
            adapter?.notifyDataSetChanged()
        }
    }
}
