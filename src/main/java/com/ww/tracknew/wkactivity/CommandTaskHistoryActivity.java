package com.ww.tracknew.wkactivity;

import app.association.CommandTaskHistoryFragment;
import app.binding.ReplyFilterBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task device history screen over CommandTaskHistoryFragment.
 */
public final class CommandTaskHistoryActivity extends ViewModelActivity<ReplyFilterBinding, CommandTaskHistoryFragment> {
    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public CommandTaskHistoryFragment createViewModel() {
        return obtainViewModel(CommandTaskHistoryFragment.class);
    }
}
