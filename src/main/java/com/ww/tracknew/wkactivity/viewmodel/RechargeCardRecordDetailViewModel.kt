package com.ww.tracknew.wkactivity.viewmodel

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CardRechargeJournalDetail
import com.ww.appcore.bean.CardRecordInfoTypeBean
import com.ww.appcore.bean.DeviceSearchSimpleBean
import com.ww.appcore.net.utils.BaseObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.utils.KotlinExtra.countExtra
import com.ww.appcore.utils.KotlinExtra.setGone
import com.ww.appcore.utils.KotlinExtra.setImageResource
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.appcore.utils.KotlinExtra.setViewText
import com.ww.track.databinding.ActivityRechargeCardRecordDetailBinding
import com.ww.track.utils.ShowTimeSelectUtils
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

/**
 * Shows the detail of one card recharge record, with the visible rows and the icon chosen by the
 * operation type code.
 */
class RechargeCardRecordDetailViewModel : AppViewModel<ViewInterface<ActivityRechargeCardRecordDetailBinding>>() {
    private var targetAccountId: Int = -1
    private var showTimeSelectUtils: ShowTimeSelectUtils? = null
    private var commonAdapter: AppCommonAdapter<DeviceSearchSimpleBean>? = null
    private val listTask = ArrayList<DeviceSearchSimpleBean>()
    private var emptyViewHelper: EmptyViewHelper? = null

    private var startTime: Long = 0
    private var endTime: Long = 0
    private var operateType: String? = ""
    private var operationId: String? = ""

    private var TAG: String = this::class.java.name
    private var dataBinding: ActivityRechargeCardRecordDetailBinding? = null
    private var searchContent: String = ""

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        emptyViewHelper = EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView)
        val manager = ToolBarManager(viewIF.mActivity, dataBinding?.mToolbar as Toolbar)
        manager.showBackIcon(true)
        dataBinding?.layoutView?.setGone(false)
        manager.setTitle(CurrentAppResUtils.getString(com.ww.track.R.string.map_to_detail))
        initUtils()
        initView()
        initRecyclerView()
        initListener()
        // setParams must run before the view is attached, because the operation type code read
        // from the bundle decides which rows are shown here and in each list item.
        initCardInfo(operateType)
    }

    private fun initUtils() {
        showTimeSelectUtils = ShowTimeSelectUtils(mContext)
        showTimeSelectUtils?.showMonth()
    }

    private fun initListener() {
        showTimeSelectUtils?.setTimeSelectListener(object : ShowTimeSelectUtils.TimeSelectListener() {
            // Choosing a new time range stores both bounds and fetches the detail again.
            override fun startReplay(start: Long, end: Long) {
                startTime = start
                endTime = end
                request()
            }
        })
        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pulling down resets the page to the first page before the fetch.
                pageNo = 1
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loading more moves to the next page and then fetches again.
                setAddPageNo()
                request()
            }
        })
    }

    /**
     * Each view is shown only for the listed operation type codes.
     */
    private fun initCardInfo(operationTypeCode: String?) {
        val list = ArrayList<CardRecordInfoTypeBean>()
        // The codes handled here are "1", "2", "4", "5", "6", "7" and "8"; the device count and
        // device list appear only for "6", "7" and "8".
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutTargetCustomer, arrayListOf("7")))//目标客户
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutWithholdingCustomers, arrayListOf("7", "8")))//扣费客户
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutOperateType, arrayListOf("7", "8", "1", "2", "6", "4", "5")))//操作类型
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutCardType, arrayListOf("7", "8", "1", "2", "6", "4", "5")))    //授权类型
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutCardNum, arrayListOf("7", "8", "1", "2", "6", "4", "5")))    //授权数量
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutDeviceNum, arrayListOf("7", "8", "6")))
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutSinglePrice, arrayListOf("7", "6")))            //单价
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutTotalPrice, arrayListOf("7", "6")))              //合计
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutTime, arrayListOf("7", "8", "1", "2", "6", "4", "5"))) //时间

        list.add(CardRecordInfoTypeBean(dataBinding?.layoutChangeOut, arrayListOf("1", "2")))       //转出客户
        list.add(CardRecordInfoTypeBean(dataBinding?.layoutChangeIn, arrayListOf("1", "2", "4", "5")))       //转入客户

        list.add(CardRecordInfoTypeBean(dataBinding?.layoutCollection, arrayListOf("6")))

        list.add(CardRecordInfoTypeBean(dataBinding?.recyclerView, arrayListOf("7", "8", "6")))            //授权设备

        list.forEach {
            // Each bean gets the same code; a view is visible only when this code is in its own
            // list, so a null or unknown code matches no entry.
            it.show = operationTypeCode
        }

        // The default icon is used whenever no branch sets another one; "3" and any unlisted code
        // both fall back to the same image.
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

    fun setParams(bundle: Bundle?) {
        bundle?.let {
            // -1 stands for "no account" when the bundle has no accountId.
            targetAccountId = it.getInt("accountId", -1)
            operateType = it.getString("operateType")
            operationId = it.getString("operationId")
        }
    }

    private fun initView() {
        request()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(
            mContext, dataBinding?.recyclerView, listTask,
            com.ww.track.R.layout.adapter_recharge_card_record_detail,
            { holder: MineBaseViewHolder, bean: DeviceSearchSimpleBean ->
                holder.setText(com.ww.track.R.id.name, bean.name)
                holder.setText(com.ww.track.R.id.imei, bean.imei)
                holder.setText(com.ww.track.R.id.main_account, bean.accountName)

                // The server sends times in seconds, so they are multiplied by 1000 for the
                // millisecond formatter; for example, 1700000000 becomes 1700000000000 ms.
                holder.setText(com.ww.track.R.id.before_time, TimeUtils.millis2String(bean.renewBeforeEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                holder.setText(com.ww.track.R.id.after_time, TimeUtils.millis2String(bean.renewAfterEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                // -1 marks a missing time, and this row's visibility depends on whether the value
                // differs from it.
                holder.setGone(com.ww.track.R.id.before_time, bean.renewBeforeEndTime != -1L)
                holder.setGone(com.ww.track.R.id.after_time, bean.renewAfterEndTime != -1L)
                // Whether the before and after time rows and the main account row are shown
                // depends only on whether the operation type code is "8".
                holder.setGone(com.ww.track.R.id.layout_before_time, operateType == "8")
                holder.setGone(com.ww.track.R.id.layout_after_time, operateType == "8")
                holder.setGone(com.ww.track.R.id.layout_main_account, operateType == "8")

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
        showLoadingDelayQuick()
        val map = HashMap<String, String>()
        // When operationId is null, the request is sent without it.
        operationId?.let { map.put("operationId", it) }

        RetrofitUtil.getNetSrvice().getCardChargeJournalDetail(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseBean<CardRechargeJournalDetail>>() {
                override fun onSuccess(data: BaseBean<CardRechargeJournalDetail>?) {
                    hideLoading()
                    // The detail is rendered first, and only then is the pull-to-refresh indicator
                    // closed.
                    render(data?.data)
                    dataBinding?.refreshLayout?.finishRefresh()
                    setViewGone(dataBinding?.layoutView, true)
                }

                // On failure the server message is shown, and the refresh indicator is closed so
                // the layout does not stay stuck in the refreshing state.
                override fun onFailure(errorMsg: String) {
                    ToastUtils.showShort(errorMsg)
                    hideLoading()
                    dataBinding?.refreshLayout?.finishRefresh()
                    setViewGone(dataBinding?.layoutView, false)
                }
            })
    }

    private fun render(bean: CardRechargeJournalDetail?) {
        bean?.let {
            setViewText(dataBinding?.txtTargetCustomer, it.targetCustomer)
            setViewText(dataBinding?.txtWithholdingCustomer, it.withholdingCustomer)
            setViewText(dataBinding?.txtOutCustomer, it.transOutCustomer)
            setViewText(dataBinding?.txtInCustomer, it.transInCustomer)
            setViewText(dataBinding?.txtOperationType, it.operationType)
            setViewText(dataBinding?.txtLicenseType, it.cardType)
            setViewText(dataBinding?.txtLicenseNum, it.cardNum)
            setViewText(dataBinding?.txtUnitPrice, it.unitPrice)
            setViewGone(dataBinding?.layoutSinglePrice, !it.unitPrice.isNullOrEmpty())
            setViewText(dataBinding?.txtTotalPrice, it.totalAmount)
            setViewGone(dataBinding?.layoutTotalPrice, !it.unitPrice.isNullOrEmpty())
            // The record time is also in seconds and is scaled to milliseconds before formatting.
            setViewText(dataBinding?.txtTime, TimeUtils.millis2String(it.time * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            // The device count is taken from the returned device list rather than from a separate
            // field.
            setViewText(dataBinding?.txtDeviceNum, it.deviceBeans.countExtra().toString())
            setViewText(dataBinding?.txtCollection, it.collectionCustomer)
            setViewText(dataBinding?.title, String.format("%s(%s)", it.operationType, it.cardType))

            // The rows are replaced only when the response carries a device list; otherwise the
            // earlier rows stay, and the adapter is still told to refresh.
            it.deviceBeans?.let {
                listTask.clear()
                listTask.addAll(it)
            }
            commonAdapter?.notifyDataSetChanged()
        }
    }

    override val layoutId: Int
        get() = com.ww.track.R.layout.activity_recharge_card_record_detail
}
