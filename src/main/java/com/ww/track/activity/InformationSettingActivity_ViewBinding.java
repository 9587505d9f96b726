/*
 * Assigns the required toolbar and recycler view from the inflated layout to
 * InformationSettingActivity, failing if either id is missing; unbind clears both fields again.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class InformationSettingActivity_ViewBinding implements Unbinder {
    public InformationSettingActivity target;

    public InformationSettingActivity_ViewBinding(InformationSettingActivity target, View view) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    }

    @Override
    public void unbind() {
        InformationSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is nulled first, so a second unbind reaches the exception above instead of
        // clearing twice.
        this.target = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
