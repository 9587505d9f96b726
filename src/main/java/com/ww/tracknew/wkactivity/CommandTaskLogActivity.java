package com.ww.tracknew.wkactivity;

import app.association.CommandTaskLogFragment;
import app.binding.ListRefreshBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task log screen over CommandTaskLogFragment.
 */
public final class CommandTaskLogActivity extends ViewModelActivity<ListRefreshBinding, CommandTaskLogFragment> {
    @Override
    public void initView() {
        getViewModel().parseArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public CommandTaskLogFragment createViewModel() {
        return obtainViewModel(CommandTaskLogFragment.class);
    }
}
