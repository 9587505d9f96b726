/*
 * Shows a paged list of report export tasks, filtered by a time range and a report type chosen in
 * a filter dialog. bindRootView wires the layout, toolbar, filter dialog, pull-to-refresh and
 * adapter, then makes the first fetch. Every fetch reads the shared fields startTime, endTime,
 * reportType, pageSize and pageNumber to build its request map. It hands the returned page to
 * notifyListChanged together with records, the list the adapter draws from. Refresh, load-more and
 * the filter's confirm button all end in fetchRecords, and each fetch pairs registerEvents with
 * unregisterEvents in its callback.
 */
package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.vehicle.repository.VehicleRepository
import base.ui.BaseViewModel
import base.ui.ViewContract
import settings2.CacheHelper
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.appcore.bean.ReportFormRecordBean
import com.ww.iopgps.R
import com.ww.iopgps.R.id
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.AppActions
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import app.binding.RefreshListBinding2
import app.common.ToolbarHelper
import com.blankj.utilcode.util.TimeUtils
import app.recharge.CardRechargeViewModel
import app.dialog.SingleChoiceDialog
import app.dialog.ReportFilterDialog
import java.text.SimpleDateFormat
import java.util.ArrayList

class ReportFormsRecordViewModel : BaseViewModel<ViewContract<RefreshListBinding2>>() {

    private var binding: RefreshListBinding2? = null
    private lateinit var viewModel: CardRechargeViewModel
    private lateinit var filterAdapter: SingleChoiceDialog<CommonKeyValueBean>
    private var reportApi: VehicleRepository? = null

    /**
     * Set from CacheHelper by initAccountId, which runs before any other setup step in
     * bindRootView.
     */
    private var accountId: String = ""


    private val placeholder: Sentinel = Sentinel()

    inner class Sentinel

    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        // The layout binds a placeholder item and this page as its list model.
        binding?.listItemModel = placeholder
        binding?.listViewModel = this
        initAccountId()
        // placeholderView is the view used as the toolbar, and its right button reopens the same
        // ReportFilterDialog instance that initPickers builds.
        ToolbarHelper(viewInterface.activity, binding?.placeholderView as Toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10912))
            setRightButton(R.drawable.icon_ww_filter) {
                showFilterDialog()
            }
        }
        initViews()
        initPickers()
        initRefresh()
        initAdapter()


        // fetchRecords runs last because reportApi is created in initPickers and recordAdapter in
        // initAdapter; if either were still null, the safe calls would skip the request or the
        // list update.
        fetchRecords()
    }


    private fun initAccountId() {
        accountId = CacheHelper.getAccountId()
    }

    private fun initRefresh() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                nextPage()
                fetchRecords()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh goes back to the first page before fetching; load-more moves to the next
                // page.
                showError(1)
                fetchRecords()
            }
        })
    }

    private fun initAdapter() {
        // records is handed to the adapter here, so whatever notifyListChanged later puts into
        // that list appears once notifyDataSetChanged runs; null rows are ignored on tap.
        recordAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            records,
            R.layout.adapter_report_form_info,
            ReportRecordConverter()
        ) { view, position, bean, adapter ->
            adapter.data[position]?.let {
                // Tapping a row opens the record's url.
                AppActions.openUrl(context, it.url)
            }
        }
    }

    /**
     * Both times are in milliseconds, written only by the filter's time listener; before any pick
     * they stay 0, so the first fetch sends "0" for both.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Holds only the key from the type listener; null until a type is picked, and then omitted
     * from the request.
     */
    private var reportType: String? = null
    private var timeFilter: ReportFilterDialog? = null


    private fun initPickers() {

        // Scoped to the activity, so this returns the same CardRechargeViewModel instance that
        // anything else scoped to that activity gets.
        viewModel = ViewModelProvider(viewInterface.activity).get(CardRechargeViewModel::class.java)
        reportApi = VehicleRepository(context)
        filterAdapter = SingleChoiceDialog(context)

        // The dialog is built once and reused by the toolbar button; its listeners only write
        // fields, and nothing is fetched until the sure button is pressed.
        timeFilter = ReportFilterDialog(context).apply {

            registerTypeSelect(viewInterface.activity)
            setTimeListener { start, end ->
                startTime = start
                endTime = end
            }

            // The label value is dropped; only the key is sent to the server.
            setTypeListener { key, value ->
                reportType = key
            }
            showDialog()

            setOnSureListener {
                onSearchClick(it)
            }
        }
    }

    private fun onSearchClick(view: View) {
        // A new search starts from page 1 with the time range and type last picked in the filter.
        showError(1)
        fetchRecords()
    }

    private fun fetchRecords() {
        // Each request registers events here and the callback unregisters them, so every fetch
        // must reach the callback to keep them paired.
        registerEvents()

        val map = hashMapOf<String, String>().apply {
            // The picker reports milliseconds but the request sends whole seconds, so
            // 1700000000123 ms becomes "1700000000".
            put("startTime", "${startTime / 1000}")
            put("endTime", "${endTime / 1000}")
            put("pageSize", "$pageSize")
            put("currentPage", "$pageNumber")
            // An empty or unset type leaves the key out of the request so no type filter is
            // applied.
            reportType?.takeIf { it.isNotEmpty() }?.let {
                put("reportType", it)
            }
            // taskType is always "1", the same value ReportFormsViewModel sends when it creates a
            // task.
            put("taskType", "1")
        }

        reportApi?.getReportRecords(map) { code, result, error ->
            unregisterEvents()
            // The empty layout is enabled only after the first response, so no empty view shows
            // while the first page is loading.
            recordAdapter?.isUseEmpty(true)
            isLoading = false
            // The unchecked cast only tests for a null list; an empty list still goes to
            // notifyListChanged.
            if (code == 0 && result != null && result.data as List<ReportFormRecordBean>? != null) {
                // The whole list is redrawn after notifyListChanged has merged the new page into
                // records.
                notifyListChanged(result.data!! as List<ReportFormRecordBean>, records)
                recordAdapter?.notifyDataSetChanged()
            } else {
                // On a nonzero code or missing data the error text is shown and records keeps its
                // previous rows.
                ToastUtils.showShort(error)
            }
            // Runs on success and failure alike so the refresh or load-more indicator always
            // stops, with a null list on failure.
            finishRefresh(result?.data as List<ReportFormRecordBean>?, binding?.refreshLayout)
        }
    }

    private fun showFilterDialog() {

        timeFilter?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_forms_record
    }

    private var isLoading: Boolean = false

    private fun initViews() {
    }

    fun onRestoreState(inState: Bundle?) {

    }


    /**
     * fetchRecords changes this list only through notifyListChanged, and it is the same instance
     * the adapter was built with.
     */
    private var records: ArrayList<ReportFormRecordBean> = arrayListOf()

    private var recordAdapter: AppCommonAdapter<ReportFormRecordBean>? = null

    // Fills one list row with the record's type, device count, query range, status and export format.
    class ReportRecordConverter : (MineBaseViewHolder, ReportFormRecordBean) -> Unit {
        override fun invoke(viewHolder: MineBaseViewHolder, item: ReportFormRecordBean) {
            viewHolder.setText(id.report_type, item.reportName)
            viewHolder.setText(id.num, item.deviceNum)
            // A start time of -1 means no start bound and leaves the cell blank.
            if (item.queryStartTime == -1L) {
                viewHolder.setText(id.start, "")
            } else {
                // queryStartTime is in seconds and is multiplied to milliseconds before formatting
                // in the device's default time zone, so 1700000000 becomes 1700000000000 ms and is
                // shown as a "yyyy-MM-dd HH:mm" string.
                viewHolder.setText(
                    id.start,
                    TimeUtils.millis2String(item.queryStartTime.times(1000), SimpleDateFormat("yyyy-MM-dd HH:mm"))
                )
            }
            // The end cell follows the same rule: -1 shows blank, and any other value is treated
            // as seconds.
            if(item.queryEndTime==-1L) {
                viewHolder.setText(id.end, "")
            } else {
                viewHolder.setText(
                    id.end,
                    TimeUtils.millis2String(item.queryEndTime.times(1000), SimpleDateFormat("yyyy-MM-dd HH:mm"))
                )
            }

            viewHolder.setText(id.status, item.taskStatusName)

            // Export type "1" shows Excel and "3" shows PDF; any other code shows blank.
            val format =
                when (item.exportType) {
                    "1" -> "Excel"
                    "3" -> "PDF"
                    else -> ""

                }
            viewHolder.setText(id.sure, format)
            // The export button works only when the task status is "2"; other statuses show it
            // disabled.
            viewHolder.setEnabled(R.id.sure, item.taskStatus == "2")
            // Registers the export button for the holder's own click handling, apart from the row
            // tap that opens the url.
            viewHolder.addOnClickListener(R.id.sure)
        }
    }

}
