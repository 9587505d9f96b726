/*
 * Hosts a VehicleListChildViewModel and drives it from two inputs. Event-bus messages are routed
 * by their integer code to the tab index, the include-sub flag, a device-id reload or a polling
 * resume. Tab visibility changes control polling: when the tab is hidden, polling is paused and
 * stopped, and when it is shown, a poll is scheduled after 3000 ms.
 */
package com.ww.tracknew.wkfragement

import android.os.Bundle
import app.accounts.ui.VehicleListChildViewModel
import app.binding.AbstractSearchBinding
import app.text.ViewUtils.isTrue
import com.ww.tracknew.baseviewmodel.fragment.ViewModelFragment
import logging.LogUtils
import eventbus.EventMessage

/**
 * 默认模板
 */
class VehicleListChildFragmentV2 : ViewModelFragment<AbstractSearchBinding, VehicleListChildViewModel>() {


    override fun createViewModel(): VehicleListChildViewModel {
        return obtainViewModel(VehicleListChildViewModel::class.java)
    }
    override fun registerEventBus(): Boolean {
        return true
    }

    override fun onEventBusCome(messageEvent: EventMessage<Any>?) {
        super.onEventBusCome(messageEvent)
        // The data must be a Bundle with an int under "tab"; any other data makes the cast throw.
        if (messageEvent?.code == 100006) {
            val bundle = messageEvent.data as Bundle
            val index = bundle.getInt("tab")
            getViewModel<VehicleListChildViewModel>()
                .setSelectedTabIndex(index)
        }else if (messageEvent?.code == 1000033){
            // 处理包含子账号的逻辑
            val includeSub = messageEvent.data.isTrue()
            getViewModel<VehicleListChildViewModel>().setIncludeSub(includeSub)
        }else if (messageEvent?.code == 100004){
            getViewModel<VehicleListChildViewModel>().loadDeviceIds()
        }else if (messageEvent?.code == 1000034){
            getViewModel<VehicleListChildViewModel>().resumePolling()
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Until resumedOnce is true, visibility changes reach only the base class, and the view
        // model is left untouched.
        if(!resumedOnce){
            return
        }
        LogUtils.log("TAG","监控->列表tab显示"+ isVisibleToUser)
        val vm = getViewModel<VehicleListChildViewModel>()
        vm.setPaused(!isVisibleToUser)
        // Showing the tab schedules a poll 3000 ms ahead, and hiding it stops polling, with the
        // paused flag already set to match.
        if(isVisibleToUser){
            vm.schedulePoll(3000L)
        }else{
            vm.stopPolling()
        }
    }

}
