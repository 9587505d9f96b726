package com.ww.tracknew.wkactivity;

import app.association.BlueToothListViewModel;
import app.binding.InstructBinding2;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Bluetooth command screen over BlueToothListViewModel.
 */
public final class BlueToothInstructActivity extends ViewModelActivity<InstructBinding2, BlueToothListViewModel> {
    @Override
    public BlueToothListViewModel createViewModel() {
        return obtainViewModel(BlueToothListViewModel.class);
    }
}
