/*
 * Callback taking a success flag: loading is always hidden, and only on success are the detail and
 * list refreshed.
 */
package com.ww.tracknew.wkfragement.viewmodel

class IterFragmentVehicleViewModelRefreshCallback(private val viewModel: IterFragmentVehicleViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        viewModel.hideLoading()
        if (success) {
            viewModel.refreshDetail(true)
            viewModel.refreshList()
        }
    }
}
