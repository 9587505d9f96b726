/*
 * Backs a single-select list with a VehicleListChildSingleSelectViewModel. Callers push in a
 * search keyword, passed to the account id, and a nullable list of selected item strings.
 * Event-bus codes 100006, 1000033 and 100004 set the tab index, set the include-sub flag or reload
 * device ids. Tab visibility pauses polling, or schedules a poll after 3000 ms.
 */
package com.ww.tracknew.wkfragement

import android.os.Bundle
import app.accounts.ui.VehicleListChildSingleSelectViewModel
import app.binding.AbstractSearchBinding
import app.text.ViewUtils.isTrue
import com.ww.tracknew.baseviewmodel.fragment.ViewModelFragment
import app.logging.LogUtils
import eventbus.EventMessage

/**
 * 单选弹窗
 */
class VehicleListChildSingleSelectFragmentV2 : ViewModelFragment<AbstractSearchBinding, VehicleListChildSingleSelectViewModel>() {


    override fun createViewModel(): VehicleListChildSingleSelectViewModel {
        return obtainViewModel(VehicleListChildSingleSelectViewModel::class.java)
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
        // The item list is a List even for single selection and is passed through as is, null
        // included.
        this.getViewModel().setSelectedItems(items)
    }
    override fun onEventBusCome(messageEvent: EventMessage<Any>?) {
        super.onEventBusCome(messageEvent)
        // Only three codes get handling here, and any other code gets only the base-class
        // handling.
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
        if(isVisibleToUser){
            vm.schedulePoll(3000L)
        }else{
            vm.stopPolling()
        }
    }

}
