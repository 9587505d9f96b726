/*
 * Shows the history of Bluetooth instructions sent to one device, read page by page from the local
 * database and filtered by login name and IMEI. setParams must supply the IMEI before
 * onViewAttached. onViewAttached registers the refresh listeners and then starts an automatic
 * refresh. A refresh resets the page to 1 and load-more advances it; both query the database, and
 * the callback merges the rows into instructList, which the adapter displays.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import util.PreferenceHelper
import com.ww.databaselibrary.entity.BlueToothInstructBean
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.track.R
import com.ww.track.databinding.ActivityBluetoothInstructHistoryBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.bluetooth.BlueToothUtils
import java.text.SimpleDateFormat

class BlueToothInstructHistoryViewModel :
    AppViewModel<ViewInterface<ActivityBluetoothInstructHistoryBinding>>() {
    private var dataBinding: ActivityBluetoothInstructHistoryBinding? = null

    private var mAdapter: AppCommonAdapter<BlueToothInstructBean>? = null

    private var mLoginName = ""

    private var imei: String? = null
    /**
     * The list is shared with the adapter built in initView; netForHistory fills it and then
     * notifies the adapter.
     */
    private var instructList: ArrayList<BlueToothInstructBean> = arrayListOf()
    /*************LifeCycle*****************/

    override fun getLayoutId(): Int {
        return R.layout.activity_bluetooth_instruct_history
    }

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        val mContext = viewIF.mActivity

        val toolBarManager =
            ToolBarManager(mContext as Activity?, dataBinding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10108))

        // When no account name is stored, "test" is used, so the query always gets a non-empty
        // login name.
        mLoginName = PreferenceHelper.get().getString("accountName")
        if (TextUtils.isEmpty(mLoginName)) {
            mLoginName = "test"
        }
        initView()
        initListener()

        // The listener is registered first, so this automatic refresh runs onRefresh and loads
        // page 1.
        dataBinding?.refreshLayout?.autoRefresh()

    }


    private fun initListener() {
        dataBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                netForHistory()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setAddPageNo()
                netForHistory()
            }
        })
    }

    fun setParams(params: Bundle?) {
        params?.let { params ->
            imei = params.getString("imei")
        }

    }

    private fun netForHistory() {
        // Results arrive in a callback and are filtered by login name, IMEI and the current page
        // and page size.
        DataBaseUtils.blueToothQuerySendInstruct(mLoginName, imei, pageNo, pageSize){ bDevices ->
            adapterProcessData(bDevices,instructList)
            finishRefresh(bDevices,dataBinding?.refreshLayout)

            // The empty view is enabled only after a query has returned, so an empty list shows it
            // only after loading.
            mAdapter?.isUseEmpty(true)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        // Each row shows the instruction's name, device, content, status, message and timestamps
        // formatted as yyyy-MM-dd HH:mm:ss.
        mAdapter = BlueToothUtils.initRecyclerViewV<BlueToothInstructBean>(mContext,dataBinding?.recyclerView, instructList, R.layout.item_bluetooth_history,{ holder, item ->
            holder.setText(R.id.text_name, item.instructName)
            holder.setText(R.id.text_imei, item.imei)
            holder.setText(R.id.text_device_name, item.deviceName)
            holder.setText(R.id.text_content, item.content)
            holder.setText(R.id.text_send_time,TimeUtils.millis2String(item.sendingTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            holder.setText(R.id.text_status, item.commandStatus)
            holder.setText(R.id.text_message, item.commandMessage)
            // A response time of 0 is shown as blank, e.g. an instruction with no reply yet. The
            // else branch also clears text a recycled row may still hold.
            if (item.responseTime != 0L){
                holder.setText(R.id.text_response_time, TimeUtils.millis2String(item.responseTime,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))

            }else{
                holder.setText(R.id.text_response_time, "")

            }
            }
        )

    }

}
