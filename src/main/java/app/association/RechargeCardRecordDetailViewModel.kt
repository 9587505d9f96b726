/*
 * Shows the detail of one card recharge journal record. readArguments stores the operation id and
 * the operation type code from a Bundle. bindRootView then sets up the toolbar, starts the fetch,
 * builds the device list, and passes the type code to every detail row and picks the header icon.
 * The fetch sends only the operation id through RetrofitUtil, and its result arrives on the main
 * thread in render, which fills the text rows and refills listTask, the list the adapter reads.
 * Pull to refresh and load more both call request again, so each gesture reloads the same whole
 * record.
 */
package app.association

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import app.binding.TransactionDetailBinding
import app.net.ApiObserver
import base.ui.BaseViewModel
import base.ui.ViewContract

import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CardRechargeJournalDetail
import com.ww.appcore.bean.CardRecordInfoTypeBean
import com.ww.appcore.bean.DeviceSearchSimpleBean
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.utils.KotlinExtra.countExtra
import com.ww.appcore.utils.KotlinExtra.setGone
import com.ww.appcore.utils.KotlinExtra.setImageResource
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.appcore.utils.KotlinExtra.setViewText
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

class RechargeCardRecordDetailViewModel : BaseViewModel<ViewContract<TransactionDetailBinding>>() {
    /**
     * Holds the "accountId" argument, or -1 when the bundle lacks that key.
     */
    private var targetAccountId: Int = -1
    private var commonAdapter: AppCommonAdapter<DeviceSearchSimpleBean>? = null
    /**
     * render clears and refills this same instance instead of replacing it, then notifies the
     * adapter, so the list reference handed over in initRecyclerView stays the one on screen.
     */
    private val listTask = ArrayList<DeviceSearchSimpleBean>()
    private var emptyViewHelper: EmptyViewHelper? = null

    /**
     * Starts as an empty string but becomes null when readArguments gets a bundle without
     * "operateType". Neither value matches any code, so the icon falls to the else branch and the
     * "8" checks in the item binder see false.
     */
    private var operateType: String? = ""
    /**
     * This is the only request parameter. When it is null, the request map goes out empty.
     */
    private var operationId: String? = ""

    private var TAG: String = this::class.java.name
    private var dataBinding: TransactionDetailBinding? = null
    private var searchContent: String = ""

    override fun bindRootView(view: View) {
        dataBinding = viewInterface.binding
        emptyViewHelper = EmptyViewHelper(context).addEmptyView(dataBinding?.rootLayout)
        // The cast throws if the binding's toolbar is null or is not a Toolbar.
        val manager = ToolBarManager(viewInterface.activity, dataBinding?.toolbar as Toolbar)
        manager.showBackIcon(true)
        dataBinding?.viewContainer?.setGone(false)
        manager.setTitle(CurrentAppResUtils.getString(com.ww.track.R.string.map_to_detail))
        // initView issues the request before initRecyclerView creates the adapter. This works
        // because the result is observed on the main thread, so render cannot run until this
        // method has returned and commonAdapter is set.
        initView()
        initRecyclerView()
        initListener()
        // readArguments must run before the view is attached, because the operation type code read
        // from the bundle decides which rows are shown here and in each list item.
        initCardInfo(operateType)
    }

    private fun initListener() {
        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // showError(1) comes from the base class and does not change the request, which
                // carries only operationId.
                showError(1)
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // nextPage() does not reach the request map either, so load more fetches the same
                // record again rather than a further page.
                nextPage()
                request()
            }
        })
    }

    /**
     * Each view is shown only for the listed operation type codes.
     */
    private fun initCardInfo(operationTypeCode: String?) {
        // Each entry pairs a row with the type codes it belongs to, and setShow receives the
        // current code. For example, code "6" is listed for the operate type, card type, card
        // number, device number, both price, time and collection rows and the device list, but not
        // for targetCustomerRow, withholdingCustomersRow, changeOutRow or changeInRow. Code "3"
        // appears in no list.
        val list = ArrayList<CardRecordInfoTypeBean>()
        list.add(CardRecordInfoTypeBean(dataBinding?.targetCustomerRow, arrayListOf("7")))//目标客户
        list.add(CardRecordInfoTypeBean(dataBinding?.withholdingCustomersRow, arrayListOf("7", "8")))//扣费客户
        list.add(CardRecordInfoTypeBean(dataBinding?.operateTypeRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))//操作类型
        list.add(CardRecordInfoTypeBean(dataBinding?.cardTypeRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))    //授权类型
        list.add(CardRecordInfoTypeBean(dataBinding?.cardNumRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))    //授权数量
        list.add(CardRecordInfoTypeBean(dataBinding?.deviceNumRow, arrayListOf("7", "8", "6")))
        list.add(CardRecordInfoTypeBean(dataBinding?.singlePriceRow, arrayListOf("7", "6")))            //单价
        list.add(CardRecordInfoTypeBean(dataBinding?.totalPriceRow, arrayListOf("7", "6")))              //合计
        list.add(CardRecordInfoTypeBean(dataBinding?.timeRow, arrayListOf("7", "8", "1", "2", "6", "4", "5"))) //时间

        list.add(CardRecordInfoTypeBean(dataBinding?.changeOutRow, arrayListOf("1", "2")))       //转出客户
        list.add(CardRecordInfoTypeBean(dataBinding?.changeInRow, arrayListOf("1", "2", "4", "5")))       //转入客户

        list.add(CardRecordInfoTypeBean(dataBinding?.collectionRow, arrayListOf("6")))

        list.add(CardRecordInfoTypeBean(dataBinding?.recyclerView, arrayListOf("7", "8", "6")))            //授权设备

        list.forEach {
            it.setShow(operationTypeCode)
        }

        // The initial value is overwritten by every branch. Codes "5" and "3", any other code and
        // null all end up with icon_recharge_v2_qt.
        var imageRes: Int = com.ww.track.R.mipmap.icon_recharge_v2_dr
        when (operationTypeCode) {
            "7" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_dr
            }
            "8" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_xf
            }
            "1" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_zr
            }
            "2" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_zc
            }
            "4" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_cz
            }
            "5" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_qt
            }
            "6" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_scfh
            }
            "3" -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_qt
            }
            else -> {
                imageRes = com.ww.track.R.mipmap.icon_recharge_v2_qt
            }
        }
        setImageResource(dataBinding?.icon, imageRes)
    }

    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // A missing key keeps -1 here. getString returns null for a missing key, which
            // replaces the "" defaults, and a null bundle leaves all three fields at their
            // defaults.
            targetAccountId = it.getInt("accountId", -1)
            operateType = it.getString("operateType")
            operationId = it.getString("operationId")
        }
    }

    private fun initView() {
        request()
    }

    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context, dataBinding?.recyclerView, listTask,
            com.ww.track.R.layout.adapter_recharge_card_record_detail,
            { holder: MineBaseViewHolder, bean: DeviceSearchSimpleBean ->
                holder.setText(com.ww.track.R.id.name, bean.name)
                holder.setText(com.ww.track.R.id.imei, bean.imei)
                holder.setText(com.ww.track.R.id.main_account, bean.accountName)

                // Renewal times arrive in seconds and are scaled to milliseconds, so 60 becomes
                // 60000. A value of -1 marks a missing time, and setGone on the following lines
                // receives false in that case.
                holder.setText(com.ww.track.R.id.before_time, TimeUtils.millis2String(bean.renewBeforeEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                holder.setText(com.ww.track.R.id.after_time, TimeUtils.millis2String(bean.renewAfterEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                holder.setGone(com.ww.track.R.id.before_time, bean.renewBeforeEndTime != -1L)
                holder.setGone(com.ww.track.R.id.after_time, bean.renewAfterEndTime != -1L)
                // These three layouts are toggled by the type code "8" from readArguments. The
                // same code also includes withholdingCustomersRow in initCardInfo.
                holder.setGone(com.ww.track.R.id.layout_before_time, operateType == "8")
                holder.setGone(com.ww.track.R.id.layout_after_time, operateType == "8")
                holder.setGone(com.ww.track.R.id.layout_main_account, operateType == "8")

                // Registers the IMEI view so the item click callback below receives its clicks.
                holder.addOnClickListener(com.ww.track.R.id.imei)
            },
            { view, position, bean, commonAdapter ->
                when (view.id) {
                    com.ww.track.R.id.imei -> {

                    }
                }
            })
    }

    private fun request() {
        // registerEvents runs on every request, including each refresh and each load more.
        registerEvents()
        val map = HashMap<String, String>()
        operationId?.let { map.put("operationId", it) }

        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) is
        // needed because both callbacks touch views.
        RetrofitUtil.getNetSrvice().getCardChargeJournalDetail(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseBean<CardRechargeJournalDetail>>() {
                override fun onSuccess(data: BaseBean<CardRechargeJournalDetail>?) {
                    hideLoading()
                    // render(null) does nothing, yet refreshing still ends and viewContainer is
                    // switched as on any success.
                    render(data?.data)
                    dataBinding?.refreshLayout?.finishRefresh()
                    dataBinding?.refreshLayout?.finishLoadMore()
                    // Success passes true and failure passes false for viewContainer.
                    setViewGone(dataBinding?.viewContainer, true)
                }

                // Both callbacks end the refresh and the load more, so the layout's spinner stops
                // whichever gesture started the request.
                override fun onFailure(errorMsg: String?) {
                    ToastUtils.showShort(errorMsg)
                    hideLoading()
                    dataBinding?.refreshLayout?.finishRefresh()
                    dataBinding?.refreshLayout?.finishLoadMore()
                    setViewGone(dataBinding?.viewContainer, false)
                }
            })
    }

    private fun render(bean: CardRechargeJournalDetail?) {
        bean?.let {
            setViewText(dataBinding?.targetCustomerText, it.targetCustomer)
            setViewText(dataBinding?.withholdingCustomerText, it.withholdingCustomer)
            setViewText(dataBinding?.outCustomerText, it.transOutCustomer)
            setViewText(dataBinding?.inCustomerText, it.transInCustomer)
            setViewText(dataBinding?.operationTypeText, it.operationType)
            setViewText(dataBinding?.licenseTypeText, it.cardType)
            setViewText(dataBinding?.licenseNumText, it.cardNum)
            setViewText(dataBinding?.unitPriceText, it.unitPrice)
            // Both price rows are toggled by unitPrice being non-empty. This runs after
            // initCardInfo has already set them by type code, so these calls decide the final
            // state of the two rows.
            setViewGone(dataBinding?.singlePriceRow, !it.unitPrice.isNullOrEmpty())
            setViewText(dataBinding?.totalPriceText, it.totalAmount)
            setViewGone(dataBinding?.totalPriceRow, !it.unitPrice.isNullOrEmpty())
            // time is in seconds, so it is multiplied by 1000 before formatting with the default
            // time zone.
            setViewText(dataBinding?.timeText, TimeUtils.millis2String(it.time * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            setViewText(dataBinding?.deviceNumText, it.deviceBeans.countExtra().toString())
            setViewText(dataBinding?.collectionText, it.collectionCustomer)
            // For example, operationType "A" and cardType "B" give "A(B)", and a null value shows
            // as "null".
            setViewText(dataBinding?.titleText, String.format("%s(%s)", it.operationType, it.cardType))

            // When deviceBeans is null, listTask keeps its previous items, but the adapter is
            // still notified.
            it.deviceBeans?.let {
                listTask.clear()
                listTask.addAll(it)
            }
            commonAdapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return com.ww.track.R.layout.activity_recharge_card_record_detail
    }
}
