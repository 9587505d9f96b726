/*
 * Connects the six view fields of SwitchVoiceActivity to views in the given root and clears them
 * again on unbind.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class SwitchVoiceActivity_ViewBinding implements Unbinder {
    public SwitchVoiceActivity target;

    public SwitchVoiceActivity_ViewBinding(SwitchVoiceActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is absent, and typed
        // lookups also throw when the view has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.defaultName = Utils.findRequiredViewAsType(source, R.id.name, "field 'defaultName'", TextView.class);
        target.layoutDefault = Utils.findRequiredView(source, R.id.layout_default, "field 'layoutDefault'");
        target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because the first one nulls target; nulling the fields drops the
        // activity's view references.
        SwitchVoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.defaultName = null;
        target.layoutDefault = null;
        target.layout_content = null;
        target.layout_empty = null;
        target.mRecyclerView = null;
    }
}
