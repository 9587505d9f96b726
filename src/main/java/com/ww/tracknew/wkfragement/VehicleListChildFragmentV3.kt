/*
 * Hosts a DeviceListChildViewModel and drives it from three inputs. A search keyword is passed to
 * the account id. Event-bus messages are routed by code to the tab index, the include-sub flag, a
 * device-id reload, a polling resume or a data update. Tab visibility changes pause and stop
 * polling, or schedule a poll 3000 ms after the tab is shown.
 */
package com.ww.tracknew.wkfragement

import android.os.Bundle
import app.accounts.ui.DeviceListChildViewModel
import app.binding.AbstractSearchBinding
import app.text.ViewUtils.isTrue
import com.ww.tracknew.baseviewmodel.fragment.ViewModelFragment
import app.logging.LogUtils
import eventbus.EventMessage

/**
 * 增强模板
 */
class VehicleListChildFragmentV3 : ViewModelFragment<AbstractSearchBinding, DeviceListChildViewModel>() {


    override fun createViewModel(): DeviceListChildViewModel {
        return obtainViewModel(DeviceListChildViewModel::class.java)
    }
    override fun isEventBusEnabled(): Boolean {
        return true
    }
    /** 设置搜索关键字 */
    fun applySearchKeyword(keyword: String) {
        // The keyword goes to setAccountId unchanged, with no trimming or empty check here.
        getViewModel().setAccountId(keyword)
    }
    override fun onEventBusCome(messageEvent: EventMessage<Any>?) {
        super.onEventBusCome(messageEvent)
        if (messageEvent?.code == 100006) {
            // The data must be a Bundle with an int under "tab"; any other data makes the cast
            // throw.
            val bundle = messageEvent.data as Bundle
            val index = bundle.getInt("tab")
            getViewModel()
                .setSelectedTabIndex(index)
        }else if (messageEvent?.code == 1000033){
            // 处理包含子账号的逻辑
            val includeSub = messageEvent.data.isTrue()
            getViewModel().setIncludeSub(includeSub)
        }else if (messageEvent?.code == 100004){
            getViewModel().loadDeviceIds()
        }else if (messageEvent?.code == 1000034){
            getViewModel().resumePolling()
        }else if (messageEvent!!.code == 100015){
            getViewModel().onDataUpdated()
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility changes before the first resume reach only the base class and skip the
        // polling logic below.
        if(!isResumedOnce()){
            return
        }
        LogUtils.log("TAG","监控->列表tab显示"+ isVisibleToUser)
        val vm = getViewModel()
        vm.setPaused(!isVisibleToUser)
        // Showing the tab schedules a poll 3000 ms ahead, and hiding it stops polling, after the
        // paused flag has been set.
        if(isVisibleToUser){
            vm.schedulePoll(3000L)
        }else{
            vm.stopPolling()
        }
    }

}
