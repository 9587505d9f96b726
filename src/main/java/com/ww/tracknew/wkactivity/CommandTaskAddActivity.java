package com.ww.tracknew.wkactivity;

import app.association.CommandTaskAddViewModel;
import app.binding.QuicklyAddDeviceBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task add/detail screen over CommandTaskAddViewModel.
 */
public final class CommandTaskAddActivity extends ViewModelActivity<QuicklyAddDeviceBinding, CommandTaskAddViewModel> {
    @Override
    public void initView() {
        getViewModel().readTaskId(getIntent().getExtras());
        super.initView();
    }

    @Override
    public CommandTaskAddViewModel createViewModel() {
        return obtainViewModel(CommandTaskAddViewModel.class);
    }
}
