package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.TransactionDetailBinding
import app.common.ToolbarHelper
import app.map.EmptyViewBinder
import app.net.ApiObserver
import app.net.RetrofitProvider
import base.ui.BaseActivity2
import base.ui.ViewContract
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CardRechargeJournalDetail
import com.ww.appcore.bean.CardRecordInfoTypeBean
import com.ww.appcore.bean.DeviceSearchSimpleBean
import com.ww.appcore.utils.KotlinExtra
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat

/**
 * Detail of one recharge card record (RechargeCardRecordDetailActivity): the rows shown and the
 * icon follow the operation type code the record list sends.
 */
class CardRecordDetailActivity : BaseActivity2<ViewContract<TransactionDetailBinding>>() {
    private var binding: TransactionDetailBinding? = null
    private var emptyView: EmptyViewBinder? = null
    private var deviceAdapter: AppCommonAdapter<DeviceSearchSimpleBean>? = null
    private val devices = ArrayList<DeviceSearchSimpleBean>()
    private var operateType: String? = ""
    private var operationId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_card_record_detail
    }

    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        emptyView = EmptyViewBinder(context).attachTo(binding?.rootLayout)
        ToolbarHelper(viewInterface.activity, binding?.toolbar as Toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.map_to_detail))
        }
        KotlinExtra.run { binding?.viewContainer.setGone(false) }
        loadDetail()
        setupDeviceAdapter()
        bindListeners()
        // readArguments runs before the view is attached, so the code is known here.
        showRowsFor(operateType)
    }

    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            operateType = it.getString("operateType")
            operationId = it.getString("operationId")
        }
    }

    private fun bindListeners() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                showError(1)
                loadDetail()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                nextPage()
                loadDetail()
            }
        })
    }

    /**
     * Each row is shown only for the listed operation type codes; the device count and device
     * list appear only for "6", "7" and "8".
     */
    private fun showRowsFor(code: String?) {
        val rows = ArrayList<CardRecordInfoTypeBean>()
        rows.add(CardRecordInfoTypeBean(binding?.targetCustomerRow, arrayListOf("7")))
        rows.add(CardRecordInfoTypeBean(binding?.withholdingCustomersRow, arrayListOf("7", "8")))
        rows.add(CardRecordInfoTypeBean(binding?.operateTypeRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))
        rows.add(CardRecordInfoTypeBean(binding?.cardTypeRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))
        rows.add(CardRecordInfoTypeBean(binding?.cardNumRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))
        rows.add(CardRecordInfoTypeBean(binding?.deviceNumRow, arrayListOf("7", "8", "6")))
        rows.add(CardRecordInfoTypeBean(binding?.singlePriceRow, arrayListOf("7", "6")))
        rows.add(CardRecordInfoTypeBean(binding?.totalPriceRow, arrayListOf("7", "6")))
        rows.add(CardRecordInfoTypeBean(binding?.timeRow, arrayListOf("7", "8", "1", "2", "6", "4", "5")))
        rows.add(CardRecordInfoTypeBean(binding?.changeOutRow, arrayListOf("1", "2")))
        rows.add(CardRecordInfoTypeBean(binding?.changeInRow, arrayListOf("1", "2", "4", "5")))
        rows.add(CardRecordInfoTypeBean(binding?.collectionRow, arrayListOf("6")))
        rows.add(CardRecordInfoTypeBean(binding?.recyclerView, arrayListOf("7", "8", "6")))
        rows.forEach { it.setShow(code) }

        // "3", "5" and any other code keep the default icon.
        val icon = when (code) {
            "7" -> R.mipmap.icon_recharge_v2_dr
            "8" -> R.mipmap.icon_recharge_v2_xf
            "1" -> R.mipmap.icon_recharge_v2_zr
            "2" -> R.mipmap.icon_recharge_v2_zc
            "4" -> R.mipmap.icon_recharge_v2_cz
            "6" -> R.mipmap.icon_recharge_v2_scfh
            else -> R.mipmap.icon_recharge_v2_qt
        }
        binding?.icon?.setImageResource(icon)
    }

    private fun setupDeviceAdapter() {
        deviceAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            devices,
            R.layout.adapter_recharge_card_record_detail,
            { holder: MineBaseViewHolder, item: DeviceSearchSimpleBean ->
                holder.setText(R.id.name, item.name)
                holder.setText(R.id.imei, item.imei)
                holder.setText(R.id.main_account, item.accountName)
                // The server sends seconds; -1 marks a missing time.
                holder.setText(R.id.before_time, TimeUtils.millis2String(item.renewBeforeEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                holder.setText(R.id.after_time, TimeUtils.millis2String(item.renewAfterEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                holder.setGone(R.id.before_time, item.renewBeforeEndTime != -1L)
                holder.setGone(R.id.after_time, item.renewAfterEndTime != -1L)
                // The before/after times and the main account are shown only for code "8".
                holder.setGone(R.id.layout_before_time, operateType == "8")
                holder.setGone(R.id.layout_after_time, operateType == "8")
                holder.setGone(R.id.layout_main_account, operateType == "8")
                holder.addOnClickListener(R.id.imei)
            }
        ) { _, _, _, _ -> }
    }

    private fun loadDetail() {
        registerEvents()
        val map = HashMap<String, String>()
        operationId?.let { map["operationId"] = it }
        RetrofitProvider.getService().getCardRechargeDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseBean<CardRechargeJournalDetail>>() {
                override fun onSuccess(response: BaseBean<CardRechargeJournalDetail>?) {
                    hideLoading()
                    render(response?.data)
                    binding?.refreshLayout?.finishRefresh()
                    KotlinExtra.run { binding?.viewContainer.setGone(true) }
                }

                override fun onFailure(message: String?) {
                    ToastUtils.showShort(message)
                    hideLoading()
                    binding?.refreshLayout?.finishRefresh()
                    KotlinExtra.run { binding?.viewContainer.setGone(false) }
                }
            })
    }

    private fun render(detail: CardRechargeJournalDetail?) {
        detail ?: return
        // setViewText leaves a row's text as it is when the value is null.
        KotlinExtra.run {
            setViewText(binding?.targetCustomerText, detail.targetCustomer)
            setViewText(binding?.withholdingCustomerText, detail.withholdingCustomer)
            setViewText(binding?.outCustomerText, detail.transOutCustomer)
            setViewText(binding?.inCustomerText, detail.transInCustomer)
            setViewText(binding?.operationTypeText, detail.operationType)
            setViewText(binding?.licenseTypeText, detail.cardType)
            setViewText(binding?.licenseNumText, detail.cardNum)
            setViewText(binding?.unitPriceText, detail.unitPrice)
            binding?.singlePriceRow.setGone(!detail.unitPrice.isNullOrEmpty())
            setViewText(binding?.totalPriceText, detail.totalAmount)
            binding?.totalPriceRow.setGone(!detail.unitPrice.isNullOrEmpty())
            // The record time is in seconds.
            setViewText(binding?.timeText, TimeUtils.millis2String(detail.time * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            // The device count is taken from the returned device list.
            setViewText(binding?.deviceNumText, detail.deviceBeans.countExtra().toString())
            setViewText(binding?.collectionText, detail.collectionCustomer)
            setViewText(binding?.titleText, String.format("%s(%s)", detail.operationType, detail.cardType))
        }
        // The rows are replaced only when the response carries a device list.
        detail.deviceBeans?.let {
            devices.clear()
            devices.addAll(it)
        }
        deviceAdapter?.notifyDataSetChanged()
    }
}
