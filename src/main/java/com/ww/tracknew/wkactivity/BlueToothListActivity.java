package com.ww.tracknew.wkactivity;

import app.association.BlueToothListViewModel2;
import app.binding.LogPageBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Bluetooth device scan screen over BlueToothListViewModel2.
 */
public final class BlueToothListActivity extends ViewModelActivity<LogPageBinding, BlueToothListViewModel2> {
    @Override
    public BlueToothListViewModel2 createViewModel() {
        return obtainViewModel(BlueToothListViewModel2.class);
    }
}
