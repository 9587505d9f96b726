package com.ww.tracknew.wkactivity;

import app.association.CommandTaskListActivity2;
import app.binding.AbstractListBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Command task list screen over CommandTaskListActivity2.
 */
public final class CommandTaskListActivity extends ViewModelActivity<AbstractListBinding, CommandTaskListActivity2> {
    @Override
    public CommandTaskListActivity2 createViewModel() {
        return obtainViewModel(CommandTaskListActivity2.class);
    }
}
