/*
 * Backs a multi-select list with a VehicleListChildSelectViewModel. Callers push in a search
 * keyword, passed to the account id, and a nullable list of selected item strings. Event-bus codes
 * 100006, 1000033 and 100004 set the tab index, set the include-sub flag or reload device ids. Tab
 * visibility pauses polling, or schedules a poll after 3000 ms.
 */
package com.ww.tracknew.wkfragement

import android.os.Bundle
import app.accounts.ui.VehicleListChildSelectViewModel
import app.binding.AbstractSearchBinding
import app.text.ViewUtils.isTrue
import com.ww.tracknew.baseviewmodel.fragment.ViewModelFragment
import app.logging.LogUtils
import eventbus.EventMessage

/**
 * 多选弹窗
 */
class VehicleListChildSelectFragmentV2 : ViewModelFragment<AbstractSearchBinding, VehicleListChildSelectViewModel>() {


    override fun createViewModel(): VehicleListChildSelectViewModel {
        return obtainViewModel(VehicleListChildSelectViewModel::class.java)
    }
    override fun isEventBusEnabled(): Boolean {
        return true
    }
    /** 设置搜索关键字 */
    fun applySearchKeyword(keyword: String) {
        // The keyword goes to setAccountId unchanged, with no trimming or empty check here.
        getViewModel().setAccountId(keyword)
    }
    internal fun applySelectedItems(items: List<String>?) {
        // The nullable list is passed straight to the view model, so handling of null or empty
        // input happens there.
        this.getViewModel().setSelectedItems(items)
    }
    override fun onEventBusCome(messageEvent: EventMessage<Any>?) {
        super.onEventBusCome(messageEvent)
        // Only three codes get handling here, and any other code gets only the base-class
        // handling.
        if (messageEvent?.code == 100006) {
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
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility changes before the first resume reach only the base class.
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
