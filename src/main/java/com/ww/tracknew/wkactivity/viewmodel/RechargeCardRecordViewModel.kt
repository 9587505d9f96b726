/*
 * Drives the recharge card record screen: a paged list of card operation journal entries, a total
 * line of two sums, a filter dialog and a device search dropdown. Filter changes, pull refresh,
 * load more and picking a search result all update shared state (filter fields, page number,
 * selected device) and then call request and requestNum. Both build the same query map from that
 * state: the first fills the list, the second the total line. Typing in the input runs a device
 * search whose results fill a second list; picking one narrows the journal to that device's id,
 * and clearing the text removes that filter. setParams must run before the view is attached, or
 * the account id is missing from the first requests.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CardRechargeJournal
import com.ww.appcore.bean.CardStaticBean
import com.ww.appcore.bean.SearchDeviceBean
import com.ww.appcore.net.utils.BaseObserver
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.databinding.ActivityRechargeCardRecordBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.dialog.DialogCardRecordFilterHelper
import com.ww.tracknew.utils.recyclerview.initRecyclerViewV
import com.ww.tracknew.wkactivity.RechargeCardRecordDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class RechargeCardRecordViewModel : AppViewModel<ViewInterface<ActivityRechargeCardRecordBinding>>(){

    private var TAG="InstructionViewModel"

    //界面操作绑定的Bean
    private var dataBinding: com.ww.track.databinding.ActivityRechargeCardRecordBinding? = null

    /**
     * Rows of the journal list. The adapter built in initRecyclerView holds this same list, so it
     * is filled in place by adapterProcessData and the adapter is then notified.
     */
    private val listTask = ArrayList<CardRechargeJournal>()

    private var commonAdapter: AppCommonAdapter<CardRechargeJournal>? = null

    /**
     * Created in initUtils and opened from the toolbar filter icon; it reports its choices through
     * the result listener set in initListener. The three filter fields below treat null and "-1"
     * alike, and the query leaves them out in both cases. startTime and endTime are in
     * milliseconds, and 0 means no bound.
     */
    private var dialogCardRecordFilterHelper: DialogCardRecordFilterHelper? = null
    //卡类型 -1 全部
    private var typeLicense: String? = null
    //操作类型 -1 全部
    private var typeOperation: String? = null
    //卡使用状态 -1 全部
    private var isUsed: String? = "-1"
    //开始时间
    private var startTime = 0L
    //结束时间
    private var endTime = 0L

    /**
     * Read from the launch bundle in setParams; -1 means no accountId parameter is sent.
     */
    private var targetAccountId = -1

    private var emptyViewHelper: EmptyViewHelper? = null

    /**
     * Device search results shown in the dropdown. This is the search adapter's own list and is
     * refilled by searchRequest.
     */
    internal val listSearch = ArrayList<SearchDeviceBean>()

    private var searchAdapter: AppCommonAdapter<SearchDeviceBean>? = null

    //绑定的搜索内容对应的bean
    private var currentSelectSearchBean:SearchDeviceBean? = null

    /**
     * Latest trimmed input text. searchRequest compares it with the text a response was for, and
     * htmlProcess highlights it.
     */
    internal var searchContent: String? = null

    override fun onViewAttached(view: View) {
        dataBinding = this.viewIF.binding

        emptyViewHelper= EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView)
        // The filter icon reads the dialog only when clicked, so it works even though initUtils
        // creates the dialog a few lines later.
        ToolBarManager(viewIF.mActivity,dataBinding?.mToolbar as Toolbar).apply {
            showBackIcon(true)
            setRightImageView(R.mipmap.icon_ww_filter) {
                dialogCardRecordFilterHelper?.show()
            }
            setTitle(CurrentAppResUtils.getString(R.string.rs10164))
        }

        // initUtils must run before initView: it copies the dialog's time range into startTime and
        // endTime, which the first request and requestNum send.
        initUtils()
        initView()
        initRecyclerView()
        initRecyclerViewSearch()
        initListener()

        // Sets the totals to zero at once. requestNum, started in initView, delivers its result
        // later on the main thread and overwrites this.
        renderTransaction("0","0")
    }

    private fun initUtils() {
        dialogCardRecordFilterHelper= DialogCardRecordFilterHelper(mContext).apply {
            init()
        }
        dialogCardRecordFilterHelper?.run {
            // Inside run, unqualified names resolve to the dialog first, so the dialog's initial
            // range is copied into this view model.
            this@RechargeCardRecordViewModel.startTime = startTime
            this@RechargeCardRecordViewModel.endTime = endTime
        }
    }

    private fun initListener() {
        // Tapping the empty view only hides the search dropdown.
        dataBinding?.empty?.setOnClickListener { KotlinExtra.setViewGone(this,dataBinding?.layoutSearch,false) }
        dialogCardRecordFilterHelper?.setResultListener { cardStatus, cardType,operationType,startTime2,endTime2 ->
            isUsed = cardStatus
            typeLicense = cardType
            typeOperation = operationType
            startTime = startTime2
            endTime = endTime2
            // A new filter restarts paging from the first page, and both the list and the totals
            // are fetched again with the new values.
            pageNo = 1
            request()
            requestNum()
        }
        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo= 1
                request()
                requestNum()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // setAddPageNo advances pageNo before the request. requestNum is sent with that
                // page number too, because it builds the same map.
                setAddPageNo()
                request()
                requestNum()
            }
        })
        dataBinding?.input?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                searchContent= s.toString().trim()
                // Clearing the text hides the dropdown. If a device had been picked, it is dropped
                // and autoRefresh runs onRefresh, so the list reloads from page 1 without the imei
                // filter.
                if(searchContent.isNullOrEmpty()){
                    KotlinExtra.setViewGone(this,dataBinding?.layoutSearch,false)
                    if(currentSelectSearchBean!=null) {
                        currentSelectSearchBean=null
                        dataBinding?.refreshLayout?.autoRefresh()
                    }
                }else{
                    // Each non-empty change starts a search; responses for older text are ignored
                    // in searchRequest.
                    searchRequest(searchContent)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_card_record
    }

    fun setParams(bundle: Bundle?){
        if (bundle!=null){
            targetAccountId= bundle.getInt("accountId",-1)
        }
    }

    private fun initView() {
        request()
        requestNum()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initRecyclerView() {
        commonAdapter=
            mContext.initRecyclerViewV<CardRechargeJournal>(
                dataBinding?.recyclerView,
                listTask,
                R.layout.adapter_recharge_card_record, { holder, item ->
                    holder.setText(R.id.balance,item.balanceAfterOperation)
                    holder.setText(R.id.change,item.changeNum)
                    holder.setText(R.id.device_num,item.deviceNum)
                    holder.setText(R.id.user,item.operationUserName)
                    holder.setText(R.id.type,String.format("%s(%s)",item.operationType,item.cardType))
                    // operationTime is in seconds. Times 1000 gives the milliseconds millis2String
                    // expects, e.g. 1700000000 becomes 1700000000000 and is shown as a yyyy-MM-dd
                    // date.
                    holder.setText(R.id.time,TimeUtils.millis2String(item.operationTime* 1000, SimpleDateFormat("yyyy-MM-dd")))
                    holder.addOnClickListener(R.id.root_view)
                    // b is true only for codes 6, 7 and 8. It is passed to setGone for the device
                    // number row, so those three codes treat that row differently from all others.
                    var b=false
                    val icon = when (item.operationTypeCode) {
                        //1 转入    2 转出    4 充值    6-生成复合    7-导入    8-消费
                        "1" -> {
                            R.mipmap.icon_recharge_v2_zr
                        }
                        "2" -> {
                            R.mipmap.icon_recharge_v2_zc
                        }
                        "4" -> {
                            R.mipmap.icon_recharge_v2_cz
                        }
                        "6" -> {
                            b=true
                            R.mipmap.icon_recharge_v2_scfh
                        }
                        "7" -> {
                            b=true
                            R.mipmap.icon_recharge_v2_dr
                        }
                        "8" -> {
                            b=true
                            R.mipmap.icon_recharge_v2_xf
                        }
                        else -> {
                            R.mipmap.icon_recharge_v2_qt
                        }
                    }
                    KotlinExtra.setGone(holder.getView<View>(R.id.layout_device_num),b)
                    holder.setImageResource(R.id.icon,icon)
                },{
                    item: View, pos: Int, adapterItem: CardRechargeJournal, adapter: AppCommonAdapter<CardRechargeJournal> ->
                    val bundle=Bundle()
                    // Code "3" goes to the detail screen as "5"; every other code is passed
                    // unchanged, e.g. "4" stays "4".
                    bundle.putString("operateType", if (adapterItem.operationTypeCode=="3") "5" else adapterItem.operationTypeCode)
                    bundle.putString("operationId", adapterItem.operationId)
                    moveTo(RechargeCardRecordDetailActivity::class.java, false, bundle)
                    when (item.getId()) {

                    }
                })
    }

    /**
     * Builds the journal query from the current filter, page and selected device, and shows a
     * loading indicator until the response arrives.
     */
    private fun request(){
        showLoadingDelayQuick()
        val map=HashMap<String,String>()
        if (targetAccountId!=-1) map["accountId"] = targetAccountId.toString()
        // Null or "-1" means all, so the key is left out.
        if (typeLicense!=null&&typeLicense!="-1") map["cardType"] = typeLicense.toString()
        if (isUsed!=null&&isUsed!="-1") map["isUsed"] = isUsed.toString()
        if (typeOperation!=null&&typeOperation!="-1") map["operationType"] = typeOperation.toString()
        map["currentPage"] = pageNo.toString()
        map["pageSize"] = pageSize.toString()
        // A device picked in the search dropdown narrows the list; its id is sent as imei.
        if (currentSelectSearchBean!=null) map["imei"] = currentSelectSearchBean!!.id
        // Times are held in milliseconds and sent in seconds, e.g. 1700000000000 becomes
        // "1700000000". A value of 0 sends nothing.
        if (endTime!=0L) map["endTime"] = (endTime/1000).toString()
        if (startTime!=0L) map["startTime"] = (startTime/1000).toString()
        map["isTakeSub"] = "0"
        RetrofitUtil.getNetSrvice().getCardChargeJournal(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<BaseBean<List<CardRechargeJournal>?>>(){
                override fun onSuccess(data: BaseBean<List<CardRechargeJournal>?>?) {
                    hideLoading()
                    // The page data goes to finishRefresh with the refresh layout, then to
                    // adapterProcessData with listTask. isUseEmpty lets the empty view appear once
                    // a response has come back.
                    finishRefresh(data?.data,dataBinding?.refreshLayout)
                    adapterProcessData(data?.data,listTask)
                    commonAdapter?.isUseEmpty(true)
                    commonAdapter?.notifyDataSetChanged()
                }
                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    // On failure listTask is not touched; only the refresh state is ended, with
                    // null data.
                    finishRefresh(null,dataBinding?.refreshLayout)
                    commonAdapter?.isUseEmpty(true)
                    commonAdapter?.notifyDataSetChanged()
                }
            })
    }


    /**
     * Sends the same query map as request to the statistics endpoint; its result only feeds the
     * total line.
     */
    private fun requestNum(){
        val map=HashMap<String,String>()
        if (targetAccountId!=-1) map["accountId"] = targetAccountId.toString()
        if (typeLicense!=null&&typeLicense!="-1") map["cardType"] = typeLicense.toString()
        if (isUsed!=null&&isUsed!="-1") map["isUsed"] = isUsed.toString()
        if (typeOperation!=null&&typeOperation!="-1") map["operationType"] = typeOperation.toString()
        map["currentPage"] = pageNo.toString()
        map["pageSize"] = pageSize.toString()
        if (currentSelectSearchBean!=null) map["imei"] = currentSelectSearchBean!!.id
        if (endTime!=0L) map["endTime"] = (endTime/1000).toString()
        if (startTime!=0L) map["startTime"] = (startTime/1000).toString()
        map["isTakeSub"] = "0"
        RetrofitUtil.getNetSrvice().getCardChargeJournalStatic(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<BaseBean<CardStaticBean?>>(){
                override fun onSuccess(data: BaseBean<CardStaticBean?>?) {
                    // A response without data, or a failure, shows zeros instead of leaving the
                    // old totals.
                    if (data?.data!=null) renderTransaction(data.data?.income,data.data?.expenditure)
                    else renderTransaction("0","0")
                }
                override fun onFailure(errorMsg: String) {
                    renderTransaction("0","0")
                }
            })
    }

    private fun searchRequest(search: String?){
        RetrofitUtil.getNetSrvice().getAlarmSearch(search.toString()).compose(
            RxHelper.observableIO2Main(mContext)).subscribe(object : ProgDiagObserver<List<SearchDeviceBean>>(mContext,false){
            override fun onSuccess(data: List<SearchDeviceBean>?) {
                // The input may have changed while this search ran. A response for older text is
                // dropped, so it cannot replace the results for the current text.
                if(search!=searchContent) return
                listSearch.clear()
                if(!data.isNullOrEmpty()) {
                    listSearch.clear()
                    // Only entries with type 2 are kept.
                    listSearch.addAll(data.filter { b -> b.type==2 })
                }
                adapterSearchListView()
            }

            override fun onFailure(errorMsg: String?) {
                if(search!=searchContent) return
                listSearch.clear()
                adapterSearchListView()
            }
        })
    }

    internal fun adapterSearchListView(){
        // The flag is true only when there are results and the search text is not empty.
        KotlinExtra.setViewGone(this,dataBinding?.layoutSearch,!listSearch.isNullOrEmpty()&&!searchContent.isNullOrEmpty())
        searchAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerViewSearch() {
        dataBinding?.recyclerViewSearch?.run {
            val layoutParams =  layoutParams
            // Dropdown height is fixed at three sevenths of the screen, e.g. 2100 px gives 900 px.
            // The multiplication runs first, so integer division loses little.
            layoutParams.height=(ScreenUtils.getScreenHeight() * 3 / 7)
            this.layoutParams=layoutParams
        }

        searchAdapter=
                mContext.initRecyclerViewV<SearchDeviceBean>(
                    dataBinding?.recyclerViewSearch,
                    listSearch,
                    R.layout.adapter_recharge_card_record_search, { holder, item ->
                        holder.setText(R.id.name,Html.fromHtml(htmlProcess(item.name).toString()))
                        // Name and id both pass through htmlProcess and Html.fromHtml, so the part
                        // that matches the search text is coloured.
                        holder.setText(R.id.imei,Html.fromHtml(CurrentAppResUtils.getString(R.string.vehicle_dev_name) +htmlProcess(item.id).toString()))
                        holder.addOnClickListener(R.id.root_view)
                    },{
                        item: View, pos: Int, adapterItem: SearchDeviceBean, adapter: AppCommonAdapter<SearchDeviceBean> ->
                        currentSelectSearchBean=adapter.getItem(pos)
                        KotlinExtra.setViewGone(this,dataBinding?.layoutSearch,false)
                        showSearchInput()
                        dataBinding?.refreshLayout?.autoRefresh()
                        KeyboardUtils.hideSoftInput(mContext,item)
                        when (item.getId()) {

                        }
                    })
    }

    private fun showSearchInput(){
        // The text has the form name(id), e.g. a device named Car with id 123 shows Car(123).
        if(currentSelectSearchBean!=null) dataBinding?.input?.setTextNoAfterTextChanged("${currentSelectSearchBean!!.name}(${currentSelectSearchBean!!.id})")

    }

    /**
     * The second argument fills the first %s, after the rs10434 label, and the first argument
     * fills the second, after rs10433. requestNum passes income first and expenditure second.
     */
    private fun renderTransaction(pay:String?, income:String?){
        dataBinding?.total?.apply {
            text = String.format(CurrentAppResUtils.getString(R.string.rs10434) + ": %s   " + CurrentAppResUtils.getString(R.string.rs10433) + ": %s", income,pay, Locale.ENGLISH)
        }
    }

    /**
     * Wraps each case-sensitive match of the search text in a blue font tag, e.g. "ABC123" with
     * search "123" becomes ABC<font color='#0084FF'>123</font>. Null or empty input, or no search
     * text, returns the input unchanged.
     */
    private fun htmlProcess(str: String?): String? {
        if(str.isNullOrEmpty()) return str
        if (searchContent.isNullOrEmpty()) return str
        return str!!.replace(
            searchContent!!,
            "<font color='#0084FF'>" + searchContent + "</font>",
            false
        )
    }

    /**
     * Returns false after closing a visible search dropdown, so a back press first closes it.
     * Otherwise it returns true and the caller may go back.
     */
    fun canBack():Boolean{
        if (dataBinding?.layoutSearch?.visibility== View.VISIBLE){
            KotlinExtra.setViewGone(this,dataBinding?.layoutSearch,false)
            return false
        }
        return true
    }

}
