package com.ww.tracknew.wkactivity;

import app.association.CommandAddFragment;
import app.binding.QuicklyAddDeviceBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task add/detail screen over CommandAddFragment.
 */
public final class CommandTaskAddActivity extends ViewModelActivity<QuicklyAddDeviceBinding, CommandAddFragment> {
    @Override
    public void initView() {
        getViewModel().readTaskId(getIntent().getExtras());
        super.initView();
    }

    @Override
    public CommandAddFragment createViewModel() {
        return obtainViewModel(CommandAddFragment.class);
    }
}
