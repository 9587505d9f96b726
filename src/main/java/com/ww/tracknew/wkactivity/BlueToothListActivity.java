package com.ww.tracknew.wkactivity;

import app.association.BlueToothScannerViewModel;
import app.binding.LogPageBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Bluetooth device scan screen over BlueToothScannerViewModel.
 */
public final class BlueToothListActivity extends ViewModelActivity<LogPageBinding, BlueToothScannerViewModel> {
    @Override
    public BlueToothScannerViewModel createViewModel() {
        return obtainViewModel(BlueToothScannerViewModel.class);
    }
}
