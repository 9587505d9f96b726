package com.ww.tracknew.wkactivity;

import app.association.CommandTaskLogViewModel;
import app.binding.ListRefreshBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task log screen over CommandTaskLogViewModel.
 */
public final class CommandTaskLogActivity extends ViewModelActivity<ListRefreshBinding, CommandTaskLogViewModel> {
    @Override
    public void initView() {
        getViewModel().parseArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public CommandTaskLogViewModel createViewModel() {
        return obtainViewModel(CommandTaskLogViewModel.class);
    }
}
