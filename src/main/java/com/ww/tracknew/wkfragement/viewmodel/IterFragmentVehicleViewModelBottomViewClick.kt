/*
 * Sends a mileage string entered for one fixed imei through the view model's vehicleModel, then
 * reports the outcome.
 */
package com.ww.tracknew.wkfragement.viewmodel

import com.blankj.utilcode.util.ToastUtils

class IterFragmentVehicleViewModelBottomViewClick(private val viewModel: IterFragmentVehicleViewModel, private val imei: String) : (String) -> Unit {
    override fun invoke(mileage: String) {
        viewModel.showLoadingDelayQuick()
        viewModel.vehicleModel?.updateMileage(imei, mileage) { errorCode, _, msg ->
            if (errorCode != 0) {
                ToastUtils.showShort(msg + " ")
            }
            if (errorCode == 0) {
                viewModel.refreshDetail(true)
            }
            // Hides loading on both outcomes; errorCode zero means success and triggers a detail
            // refresh.
            viewModel.hideLoading()
        }
    }
}
