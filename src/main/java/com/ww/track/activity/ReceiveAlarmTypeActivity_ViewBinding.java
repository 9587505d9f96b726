/*
 * Connects ReceiveAlarmTypeActivity to its layout. The constructor looks up the toolbar and the
 * common RecyclerView by ID, failing if either is missing or of another type, and unbind clears
 * both fields.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class ReceiveAlarmTypeActivity_ViewBinding implements Unbinder {
    public ReceiveAlarmTypeActivity activity;

    public ReceiveAlarmTypeActivity_ViewBinding(ReceiveAlarmTypeActivity activity, View view) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mCommonRv = Utils.findRequiredViewAsType(view, R.id.common_rv, "field 'mCommonRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiveAlarmTypeActivity activity = this.activity;
        if (activity == null) {
            // Unbinding twice throws, since the first call drops the activity reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mToolbar = null;
        activity.mCommonRv = null;
    }
}
