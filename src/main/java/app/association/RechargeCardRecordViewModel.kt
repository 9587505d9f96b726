/*
 * Lists recharge-card journal records with paging, a filter dialog and a device search box, and
 * shows income and expenditure totals for the same filters. bindRootView sets up the toolbar and
 * filter dialog, starts the record and statistics loads, and then builds the two adapters and the
 * listeners. loadRecords and loadStatistics build the same parameter map from shared fields:
 * accountId, cardType, isUsed, operationType, the time range, the selected device and the base
 * class page fields. A change to any of these fields therefore affects both requests. Typing in
 * the search box queries devices, and picking one sets selectedDevice and starts a refresh that
 * limits both requests to that device's imei.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CardRechargeJournal
import com.ww.appcore.bean.CardStaticBean
import com.ww.appcore.bean.SearchDeviceBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.RechargeCardRecordDetailActivity
import app.binding.BaseSearchResultBinding
import app.dialog.RecordFilterDialog
import app.map.EmptyViewBinder
import java.util.HashMap
import java.util.Locale
import app.net.ApiObserver
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.common.ToolbarHelper
import com.ww.appcore.utils.KotlinExtra
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RechargeCardRecordViewModel : BaseViewModel<ViewContract<BaseSearchResultBinding>>() {
    private val tag = "InstructionViewModel"
    private var binding: BaseSearchResultBinding? = null
    private var historyHelper: EmptyViewBinder? = null
    private var keyword: String? = null
    /**
     * Starts at "-1", the no-filter value that both request builders leave out of the request.
     */
    private var isUsed: String? = "-1"
    /**
     * Times are held in milliseconds, and 0 means no bound. initHelpers seeds both from the
     * dialog's defaults.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * Created in initHelpers, which bindRootView calls before bindListeners attaches the confirm
     * listener to it.
     */
    private var timeRangeHelper: RecordFilterDialog? = null
    /**
     * Every opening and closing of the search results goes through this method. onBackPressed and
     * the search callbacks pass false to close the panel.
     */
    private fun showPanel(show: Boolean) {
        KotlinExtra.run { setViewGone(show, binding?.searchLayout) }
    }

    /**
     * Returns false when it has closed an open search panel, which means the back press was
     * consumed here. Returns true when the caller may go back.
     */
    fun onBackPressed(): Boolean {
        if (binding?.searchLayout?.visibility == View.VISIBLE) {
            showPanel(false)
            return false
        }
        return true
    }

    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        historyHelper = EmptyViewBinder(context).attachTo(binding?.rootLayout)
        ToolbarHelper(viewInterface.activity, binding?.toolbar as Toolbar).apply {
            showBackButton(true)
            // The lambda reads timeRangeHelper when the button is clicked, after initHelpers has
            // created it.
            setRightButton(R.drawable.icon_ww_filter) { timeRangeHelper?.show() }
            setTitle(ResourceUtils.getString(R.string.rs10164))
        }
        // initHelpers must run before the loads, so the first requests already carry the dialog's
        // default start and end times.
        initHelpers()
        // Both loads start before the adapters and listeners exist, so their callbacks read
        // recordAdapter and binding through null-safe calls.
        reloadStatsAndRecords()
        setupRecordAdapter()
        setupSearchAdapter()
        bindListeners()
        // The totals show zero until the statistics request returns.
        setStatsText("0", "0")
    }

    /**
     * Must run after initHelpers and both adapter setups. The listeners attached here call
     * loadRecords, loadStatistics and searchDevices, which use the dialog and the adapters.
     */
    fun bindListeners() {
        //点击遮罩关闭搜索结果
        binding?.emptyView?.setOnClickListener { showPanel(false) }
        //选择筛选条件
        timeRangeHelper?.setOnConfirmListener { used, card, operation, start, end ->
            isUsed = used
            // The dialog reports all five filter values together. Each one overwrites a field that
            // both request builders read.
            cardType = card
            operationType = operation
            startTime = start
            endTime = end
            // Applying a filter restarts at the first page through showError(1) before both
            // requests are made.
            showError(1)
            loadRecords()
            loadStatistics()
        }
        //下拉刷新与上拉加载更多
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more moves to the next page and reloads. Pull-to-refresh resets to the
                // first page.
                nextPage()
                loadRecords()
                loadStatistics()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                showError(1)
                loadRecords()
                loadStatistics()
            }
        })
        //文本搜索设备
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Kotlin's toString on a null Editable gives the text "null", so keyword is set to
                // a string on every edit.
                keyword = editable.toString().trim()
                if (keyword.isNullOrEmpty()) {
                    // An empty box closes the results panel right away.
                    KotlinExtra.run { setViewGone(false, binding?.searchLayout) }
                    // Clearing the text drops the device filter and refreshes only when a device
                    // was selected, which avoids a reload on every empty edit.
                    if (selectedDevice != null) {
                        selectedDevice = null
                        binding?.refreshLayout?.autoRefresh()
                    }
                } else {
                    // Every non-empty edit starts its own request. searchDevices later drops any
                    // reply whose key no longer matches keyword.
                    searchDevices(keyword)
                }
            }

        })
    }

    /**
     * Creates the filter dialog and copies its start and end times, so the first requests use the
     * dialog's default range.
     */
    fun initHelpers() {
        timeRangeHelper = RecordFilterDialog(context).apply {
            createDialog()
        }
        timeRangeHelper?.let {
            startTime = it.getStartTime()
            endTime = it.getEndTime()
        }
    }

    /**
     * Created in setupRecordAdapter, after the first loads have started. A reply that arrives
     * earlier skips the adapter calls, but it still passes its data and recordList to
     * notifyListChanged.
     */
    private var recordAdapter: AppCommonAdapter<CardRechargeJournal>? = null
    private var searchAdapter: AppCommonAdapter<SearchDeviceBean>? = null
    /**
     * This list is handed to the record adapter when it is created. The load callbacks change it
     * and then tell the adapter to redraw.
     */
    private val recordList = ArrayList<CardRechargeJournal>()
    /**
     * Holds only type-2 devices from the latest reply that matched keyword. Every such reply
     * clears it first.
     */
    private val searchResults = ArrayList<SearchDeviceBean>()


    fun setupRecordAdapter() {
        recordAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            recordList,
            R.layout.adapter_recharge_card_record,
            RechargeRecordBinder(),
            object : (View, Int, CardRechargeJournal, AppCommonAdapter<CardRechargeJournal>) -> Unit {
                override fun invoke(
                    view: View,
                    position: Int,
                    item: CardRechargeJournal,
                    adapter: AppCommonAdapter<CardRechargeJournal>
                ) {
                    // Tapping any record opens the detail screen with the operation type and id,
                    // whatever view inside the row was tapped.
                    Bundle().apply {
                        // Code "3" is sent to the detail screen as "5". All other codes pass
                        // through unchanged.
                        putString("operateType", item.getOperationTypeCode().let {
                            if (it == "3") {
                                "5"
                            } else {
                                it
                            }
                        })
                        putString("operationId", item.getOperationId())
                        navigateTo(
                            RechargeCardRecordDetailActivity::class.java,
                            false,
                            this
                        )
                    }
                    when (view.id) {
                        R.id.root_view -> {}
                    }
                }
            }
        )
    }

    fun setupSearchAdapter() {
        binding?.searchRecyclerView?.let {
            val params = it.layoutParams
            // The search list is given 3/7 of the screen height. For example, 1400 gives a
            // height of 600.
            params.height = ScreenUtils.getScreenHeight() * 3 / 7
            it.layoutParams = params
        }
        // Each row shows the device name and id with keyword matches wrapped in a font tag.
        // Html.fromHtml renders the tag as colored text.
        searchAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.searchRecyclerView,
            searchResults, R.layout.adapter_recharge_card_record_search,
            { holder, item ->
                holder.setText(
                    R.id.name,
                    Html.fromHtml(highlight(item.getName()).toString())
                )
                holder.setText(
                    R.id.imei,
                    Html.fromHtml(
                        ResourceUtils.getString(R.string.vehicle_dev_name) + highlight(item.getId())
                    )
                )
                // Registers clicks on root_view, which the listener below handles.
                holder.addOnClickListener(R.id.root_view)
            },
            object : (View, Int, SearchDeviceBean, AppCommonAdapter<SearchDeviceBean>) -> Unit {
                override fun invoke(
                    view: View,
                    position: Int,
                    item: SearchDeviceBean,
                    adapter: AppCommonAdapter<SearchDeviceBean>
                ) {
                    // The item is read from the adapter at the tapped position. Storing it makes
                    // the refresh below add its imei to both requests.
                    selectedDevice = adapter.getItem(position)
                    KotlinExtra.run { setViewGone(false, binding?.searchLayout) }
                    fillSearchBox()
                    binding?.refreshLayout?.autoRefresh()
                    // The keyboard is hidden after the refresh starts, so the result list is not
                    // left under it.
                    KeyboardUtils.hideSoftInput(view)
                }

            }
        )
    }

    /**
     * Null means no device filter. A search-result tap sets it, and emptying the box clears it.
     */
    private var selectedDevice: SearchDeviceBean? = null

    /**
     * Stays null when readArguments is not called or the bundle has no "accountId" key. Both null
     * and "-1" send no accountId.
     */
    private var accountId: String? = null
    /**
     * Set only by the filter dialog. Null or "-1" means the key is left out of both requests.
     */
    private var cardType: String? = null
    private var operationType: String? = null

    /**
     * Must run before bindRootView, because the first loads there read accountId.
     */
    fun readArguments(bundle: Bundle?) {
        accountId = bundle?.getString("accountId")
    }

    private fun fillSearchBox() {
        selectedDevice?.apply {
            // The box is filled without firing afterTextChanged, so picking a device does not
            // start a new search on the "name(id)" text.
            binding?.input?.setTextNoAfterTextChanged("$name($id)")
        }
    }

    /**
     * key is the text at the time of the call, and the callbacks compare it with the current
     * keyword. key.toString() sends a null key as the text "null".
     */
    fun searchDevices(key: String?) {
        RetrofitProvider.getService().searchDevices(
            key.toString()
        )
            .compose(
                RxTransformers.applySchedulers(context)
            ).subscribe(object :
                NetworkObserver<List<SearchDeviceBean>>(context, false) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(errorMsg: String?) {
                    // Responses for an older query are dropped, so a slow reply cannot overwrite
                    // results for text the user has since changed.
                    if (key != keyword) return
                    // A failed search empties the results, so updateListState closes the panel.
                    searchResults.clear()
                    updateListState()
                }

                override fun onSuccess(res: List<SearchDeviceBean>?) {
                    if (key != keyword) return
                    searchResults.clear()
                    if (!res.isNullOrEmpty()) {
                        searchResults.clear()
                        // Only results whose type is 2 are listed as selectable devices, so a
                        // non-empty response can still leave the panel hidden.
                        searchResults.addAll(res.filter { it.getType() == 2 })
                    }
                    updateListState()
                }
            })
    }

    /**
     * The shared final step of both search callbacks.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateListState() {
        // The panel opens only when there are results and the box still has text, so clearing the
        // box while a request is in flight keeps it closed.
        showPanel(searchResults.isNotEmpty() && !keyword.isNullOrEmpty())
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Null or empty text is returned as it is. For example, with keyword "ab", "cab" becomes
     * "c<font color='#0084FF'>ab</font>".
     */
    private fun highlight(text: String?): CharSequence? {
        if (text.isNullOrEmpty()) return text
        // The match is case sensitive and replaces every occurrence. A keyword that contains HTML
        // characters is inserted into the markup as it stands.
        return if (keyword.isNullOrEmpty()) text else text.replace(
            keyword.toString(),
            String.format("<font color='#0084FF'>%s</font>", keyword),
            false
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_card_record
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    private fun reloadStatsAndRecords() {
        loadRecords()
        loadStatistics()
    }

    /**
     * Shows the loading state, builds the filter map and requests one page. Both callbacks hide
     * loading and settle the refresh layout through the base class finishRefresh.
     */
    private fun loadRecords() {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        if (accountId != null
            && accountId != "-1"
        ) {
            // Both null and "-1" leave accountId out, so "-1" means every account.
            map["accountId"] = accountId.toString()
        }
        // "-1" means no filter, so that key is left out of the request rather than sent.
        val cardType = cardType.let {
            if (it == "-1") null else it
        }
        if (cardType != null) {
            map["cardType"] = cardType
        }
        val isUsed = isUsed.let {
            if (it == "-1") null else it
        }
        if (isUsed != null) {
            map["isUsed"] = isUsed
        }
        val operationType = operationType.let {
            if (it == "-1") null else it
        }
        if (operationType != null) {
            map["operationType"] = operationType
        }
        // Page number and size come from the base class, and the refresh callbacks change them
        // before reloading.
        map["currentPage"] = "$pageNumber"
        map["pageSize"] = "$pageSize"
        // Only a device picked from the search list adds an imei. Typed text alone never filters
        // the records.
        selectedDevice?.let { map["imei"] = it.id }
        // Times are held in milliseconds and sent in seconds. For example, 1700000000000 is sent
        // as "1700000000". A value of 0 means unset, so no bound is sent.
        if (endTime != 0L) {
            map["endTime"] = "${endTime / 1000}"
        }
        if (startTime != 0L) {
            map["startTime"] = "${startTime / 1000}"
        }
        // Always sent as "0" in both requests.
        map["isTakeSub"] = "0"
        RetrofitProvider.getService().getCardRechargeList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseBean<List<CardRechargeJournal>>>() {
                override fun onFailure(message: String?) {
                    hideLoading()
                    finishRefresh(null, binding?.refreshLayout)
                    // After a failure the empty view is enabled, so an empty list shows the
                    // placeholder instead of a blank area.
                    recordAdapter?.isUseEmpty(true)
                    // The redraw happens even on failure, so the empty placeholder can appear over
                    // an empty list.
                    recordAdapter?.notifyDataSetChanged()
                }

                override fun onSuccess(response: BaseBean<List<CardRechargeJournal>>?) {
                    hideLoading()
                    // The refresh state is settled from the returned page before the list is
                    // merged, so loading more can stop when a page comes back short.
                    finishRefresh(response?.data, binding?.refreshLayout)
                    // Passes the page and recordList to the base class, then redraws the adapter,
                    // which was built over that same list.
                    notifyListChanged(response?.data, recordList)
                    recordAdapter?.isUseEmpty(true)
                    recordAdapter?.notifyDataSetChanged()
                }
            })
    }


    /**
     * Builds the same map as loadRecords, page fields included, and shows the income and
     * expenditure from the reply. Unlike loadRecords, it does not touch the loading or refresh
     * state.
     */
    private fun loadStatistics() {
        val map: MutableMap<String, String> = HashMap()
        if (accountId != null
            && accountId != "-1"
        ) {
            map["accountId"] = accountId.toString()
        }
        val cardType = cardType.let {
            if (it == "-1") null else it
        }
        if (cardType != null) {
            map["cardType"] = cardType
        }
        val isUsed = isUsed.let {
            if (it == "-1") null else it
        }
        if (isUsed != null) {
            map["isUsed"] = isUsed
        }
        val operationType = operationType.let {
            if (it == "-1") null else it
        }
        if (operationType != null) {
            map["operationType"] = operationType
        }
        map["currentPage"] = "$pageNumber"
        map["pageSize"] = "$pageSize"
        // The statistics use the same filters as the record list, so the totals match the rows
        // shown.
        selectedDevice?.let { map["imei"] = it.id }
        if (endTime != 0L) {
            map["endTime"] = "${endTime / 1000}"
        }
        if (startTime != 0L) {
            map["startTime"] = "${startTime / 1000}"
        }
        map["isTakeSub"] = "0"
        RetrofitProvider.getService()
            .getCardStatic(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseBean<CardStaticBean>>() {
                override fun onFailure(message: String?) {
                    // A failure resets the totals to zero rather than keeping the values from an
                    // earlier filter.
                    setStatsText("0","0")
                }

                override fun onSuccess(response: BaseBean<CardStaticBean>?) {
                    // A reply without data also shows zero totals, through the elvis branch.
                    response?.data?.apply {
                        setStatsText(getIncome(),getExpenditure())
                    }?:setStatsText("0","0")
                }
            })
    }
    /**
     * loadStatistics passes income as billAmount and expenditure as customerAmount.
     */
    private fun setStatsText(billAmount: String?,customerAmount: String?){
        binding?.totalText?.run {
            // The second argument is shown in the first slot. Locale.ENGLISH is passed as an extra
            // format argument and is never used as the locale.
            text = String.format(
                ResourceUtils.getString(R.string.rs10434) + ": %s   " + ResourceUtils.getString(R.string.rs10433) + ": %s",
                customerAmount, billAmount, Locale.ENGLISH
            )
        }
    }
}
