/*
 * Connects QueryHistoryActivity to its layout. The constructor looks up the toolbar and the
 * LFRecyclerView by ID and stores them in the activity's fields, and unbind clears those fields
 * again.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class QueryHistoryActivity_ViewBinding implements Unbinder {
    public QueryHistoryActivity activity;

    public QueryHistoryActivity_ViewBinding(QueryHistoryActivity activity, View view) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    }

    @Override
    public void unbind() {
        QueryHistoryActivity activity = this.activity;
        if (activity == null) {
            // A second unbind throws, because the first one drops the activity reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mToolbar = null;
        activity.mRecyclerView = null;
    }
}
