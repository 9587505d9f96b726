package com.ww.tracknew.wkactivity;

import app.association.CommandTaskListViewModel;
import app.binding.AbstractListBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import eventbus.EventMessage;

/**
 * Command task list screen over CommandTaskListViewModel.
 */
public final class CommandTaskListActivity extends ViewModelActivity<AbstractListBinding, CommandTaskListViewModel> {
    @Override
    public CommandTaskListViewModel createViewModel() {
        return obtainViewModel(CommandTaskListViewModel.class);
    }

    /** 100013: a task was created, changed or resent on another screen; the list loads again. */
    @Override
    public void onEventBusCome(EventMessage<Object> msg) {
        if (msg != null && msg.getCode() == 100013) {
            getBinding().mRefreshLayout.autoRefresh();
        }
    }
}
