/*
 * Drives a paged list of association event logs for an optional event id and time range.
 * bindRootView wires the toolbar, the date range picker and the refresh layout, builds the adapter
 * over logs and fires a first load. loadLogs builds the query from the stored bounds, event id and
 * paging values and hands the response to AssociationLogCallback, which reaches back through the
 * companion extensions to fill logs and the adapter. Picking a range stores the bounds and reloads
 * through the refresh layout. Tapping a row's detail view opens the detail screen with that log.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.binding.DateListBinding2
import app.common.DateRangePicker
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.net.RetrofitProvider
import app.net.RxTransformers
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.AssociationLogBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.AssociationEventLogDetailActivity
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat

/**
 * Lists association event logs for an optional event id, filtered by an optional time range and
 * loaded page by page from the server.
 */
class AssociationEventLogListViewModel : BaseViewModel<ViewContract<DateListBinding2>>() {

    /**
     * Set from the view interface at the start of bindRootView; the toolbar cast there needs it to
     * be non-null.
     */
    private var binding: DateListBinding2? = null

    /**
     * Range bounds in epoch milliseconds; 0 means no bound was chosen, so the request omits that
     * field.
     */
    private var startMillis = 0L
    private var endMillis = 0L


    private var logModel: ConfirmDialogHelper? = null
    /**
     * Created in initModels, which must run before bindListeners so that the click and range
     * listeners attach to a real picker.
     */
    private var timePicker: DateRangePicker? = null


    //联动日志
    private val logs = ArrayList<AssociationLogBean>()
    private var adapter: AppCommonAdapter<AssociationLogBean>? = null

    /**
     * Filled from the "data" argument; when set it is sent as "id" so only that event's logs are
     * loaded.
     */
    private var eventId: String? = ""


    /**
     * Starts at -1, meaning no item is selected.
     */
    private var selectedIndex = -1

    override fun onPageShow() {
        super.onPageShow()

    }

    override fun bindRootView(rootView: View) {

        binding = viewInterface.binding
        val wrappedActivity: FragmentActivity = viewInterface.activity

        val helper = ToolbarHelper(wrappedActivity, binding?.toolbar as Toolbar)
        helper.showBackButton(true)
        val title = ResourceUtils.getString(R.string.rs10500)
        helper.setTitle(title)


        setupBar()

        // If initModels ran after bindListeners, the safe calls on timePicker would skip
        // registering the listeners without any error.
        initModels()
        setupStatus()
        initAdapter()
        bindListeners()


        // The range label first shows placeholder texts until the user picks a range.
        val startTitle = ResourceUtils.getString(R.string.rs10246)!!
        val endTitle = ResourceUtils.getString(R.string.rs10247)!!
        setTimeRangeText(startTitle, endTitle)

        // The first load carries no time bounds because both bounds are still 0.
        loadLogs()
    }


    fun bindListeners() {

        // Each tap passes the tapped view to the picker, and DateRangePicker decides how it shows
        // itself.
        binding?.dateText?.setOnClickListener { timePicker?.bindView(it) }

        timePicker?.setListener(object : DateRangePicker.DateRangeListener {
            @SuppressLint("SimpleDateFormat")
            override fun onRangeSelected(startMillis: Long, endMillis: Long) {

                // Both bounds are stored before refreshing so the next request picks them up.
                this@AssociationEventLogListViewModel.startMillis = startMillis
                this@AssociationEventLogListViewModel.endMillis = endMillis
                //转换成yyyy-MM-dd HH:mm 格式
                val startTime = TimeUtils.millis2String(startMillis, SimpleDateFormat("yyyy-MM-dd HH:mm"))

                val endTime = TimeUtils.millis2String(endMillis, SimpleDateFormat("yyyy-MM-dd HH:mm"))
                setTimeRangeText(startTime, endTime)

                // Passing true starts the refresh through the refresh layout, whose onRefresh
                // callback then runs the load.
                refreshLogs(true)
            }
        })


        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // This runs both on pull-to-refresh and from refreshLogs(true) through
                // autoRefresh.
                showLoading()
                loadLogs()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                showError(1)
                loadLogs()
            }
        })

    }


    fun initAdapter() {

        // The first lambda fills each row. The second handles child clicks registered with
        // addOnClickListener, which here is only the detail view.
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            logs,
            R.layout.adapter_association_log_list,
            object : Function2<MineBaseViewHolder, AssociationLogBean, Unit> {
                override fun invoke(
                    holder: MineBaseViewHolder, item: AssociationLogBean
                ) {
                    holder.setText(R.id.name, item.eventName)
                    // Each trigger condition goes on its own line; a null list leaves the text
                    // null.
                    holder.setText(R.id.condition, item.triggerConditionDesc?.joinToString("\n"))
                    holder.setText(R.id.quantity, item.relatedDevicesNum)
                    holder.setText(R.id.updateBy, item.operator)
                    holder.setText(R.id.updateTime, item.operationTimeDesc)
                    // Only clicks on this view reach the click lambda below, and that lambda
                    // checks for this id before navigating.
                    holder.addOnClickListener(R.id.detail)
                }
            },
            object : Function4<View, Int, AssociationLogBean, AppCommonAdapter<AssociationLogBean>, Unit> {
                override fun invoke(
                    view: View,
                    position: Int,
                    itemT: AssociationLogBean,
                    adapter: AppCommonAdapter<AssociationLogBean>
                ) {

                    // A missing entry at this position ends the click with no effect.
                    val log = adapter.data[position] ?: return

                    if (view.id == R.id.detail) {
                        val bundle = Bundle()
                        bundle.putParcelable("data", log)
                        // The diff goes as a string alongside the parcelable, and stays null when
                        // there is no diff.
                        bundle.putString("json", log.diff?.toString())
                        // The bundle keys "data" and "json" are the ones that readArguments in the
                        // detail view model reads.
                        navigateTo(AssociationEventLogDetailActivity::class.java, false, bundle)
                    }
                }

            }
        )
    }


    fun initModels() {
        timePicker = DateRangePicker(context)
        logModel = ConfirmDialogHelper(context)
    }


    private fun loadLogs() {
        //设置请求所需参数
        val params = HashMap<String, Any>()
        // Both 0 (unset) and -1 are skipped so no bogus bound is sent.
        if (startMillis != 0L && startMillis != -1L) {
            // The server takes seconds: 1700000000123 ms is sent as 1700000000.
            params["startTime"] = startMillis / 1000
        }
        if (endMillis != 0L && endMillis != -1L) {
            params["endTime"] = endMillis / 1000
        }

        // eventId starts as "", so an id entry is added unless eventId has been set to null.
        eventId?.let { params["id"] = it }

        params["currentPage"] = pageNumber
        params["pageSize"] = pageSize


        // Registered before each request; the callback unregisters on both success and error, so
        // each load pairs one register with one unregister.
        registerEvents()
        // The subscriber receives this view model, so the callback can update logs and the adapter
        // through the companion extensions.
        RetrofitProvider.getService().getEventLogList(params).compose(
            RxTransformers.applySchedulers(context)
        ).subscribe(AssociationLogCallback(this@AssociationEventLogListViewModel, context))
    }


    /**
     * true goes through the refresh layout; false loads directly without it.
     */
    fun refreshLogs(showLoading: Boolean) {
        if (showLoading) {
            binding?.refreshLayout?.autoRefresh()
        } else {
            showError(1)
            loadLogs()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setTimeRangeText(startTime: String, endTime: String) {
        // The result reads "<start> <separator> <end>", with the separator text taken from
        // resources.
        val time = "$startTime ${ResourceUtils.getString(R.string.rs10258)} $endTime"
        binding?.dateText?.text = time
    }


    /**
     * A null bundle leaves eventId at its initial "".
     */
    fun parseArguments(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // A missing key yields an empty string, not null, so "id" is still sent, with an empty
        // value.
        eventId = bundle.getString("data", "")

    }

    fun setupBar() {
    }

    fun setupStatus() {

    }


    override fun onFirstShow() {
        super.onFirstShow()

    }

    override fun getLayoutId(): Int = R.layout.activity_association_log_list


    companion object {
       /**
        * These extensions expose private state to AssociationLogCallback, which updates the list
        * from outside the class.
        */
       fun AssociationEventLogListViewModel.getLogs()= logs

       fun AssociationEventLogListViewModel.getAdapter()=adapter

       fun AssociationEventLogListViewModel.getBinding()=binding

       /**
        * Lets the callback call unregisterEvents, which pairs with the registerEvents call in
        * loadLogs.
        */
       fun AssociationEventLogListViewModel.unregister() = unregisterEvents()
    }
}
