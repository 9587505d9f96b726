package com.ww.tracknew.wkactivity;

import app.association.CommandTaskHistoryViewModel;
import app.binding.ReplyFilterBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task device history screen over CommandTaskHistoryViewModel.
 */
public final class CommandTaskHistoryActivity extends ViewModelActivity<ReplyFilterBinding, CommandTaskHistoryViewModel> {
    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public CommandTaskHistoryViewModel createViewModel() {
        return obtainViewModel(CommandTaskHistoryViewModel.class);
    }
}
