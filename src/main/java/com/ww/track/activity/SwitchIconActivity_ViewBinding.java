/*
 * Copies SwitchIconActivity's toolbar and recycler view out of a source view into the activity's
 * fields, and unbind sets them back to null. Both lookups are required, so a layout without either
 * id fails while binding. A second unbind throws because target is already null.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class SwitchIconActivity_ViewBinding implements Unbinder {
    public SwitchIconActivity target;

    public SwitchIconActivity_ViewBinding(SwitchIconActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SwitchIconActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first lets the check above turn a repeated unbind into an
        // IllegalStateException.
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
