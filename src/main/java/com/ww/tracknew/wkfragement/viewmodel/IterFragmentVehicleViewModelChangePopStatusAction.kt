/*
 * No-argument function object that forwards to changePopStatus on the view model, passing the
 * button it was built with.
 */
package com.ww.tracknew.wkfragement.viewmodel

import android.widget.ImageButton

class IterFragmentVehicleViewModelChangePopStatusAction(
    private val viewModel: IterFragmentVehicleViewModel, private val button: ImageButton
) :
    () -> Unit {
    override fun invoke() {
        viewModel.changePopStatus(button)
    }
}
