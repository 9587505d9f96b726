package com.ww.tracknew.wkactivity;

import app.association.BluetoothInstructHistoryActivity;
import app.binding.BaseRecyclerRefreshBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Bluetooth command history screen over BluetoothInstructHistoryActivity.
 */
public final class BlueToothInstructHistoryActivity extends ViewModelActivity<BaseRecyclerRefreshBinding, BluetoothInstructHistoryActivity> {
    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public BluetoothInstructHistoryActivity createViewModel() {
        return obtainViewModel(BluetoothInstructHistoryActivity.class);
    }
}
