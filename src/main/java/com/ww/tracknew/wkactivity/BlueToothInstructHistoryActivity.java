package com.ww.tracknew.wkactivity;

import app.association.BlueToothInstructHistoryViewModel;
import app.binding.BaseRecyclerRefreshBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Bluetooth command history screen over BlueToothInstructHistoryViewModel.
 */
public final class BlueToothInstructHistoryActivity extends ViewModelActivity<BaseRecyclerRefreshBinding, BlueToothInstructHistoryViewModel> {
    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public BlueToothInstructHistoryViewModel createViewModel() {
        return obtainViewModel(BlueToothInstructHistoryViewModel.class);
    }
}
