/*
 * Wires the toolbar and list view of LongAlarmToneSettingActivity. The constructor finds each view
 * by id in the given root and assigns it to the activity field, failing if a view is missing or of
 * the wrong type. unbind clears those fields.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class LongAlarmToneSettingActivity_ViewBinding implements Unbinder {
    public LongAlarmToneSettingActivity target;

    public LongAlarmToneSettingActivity_ViewBinding(LongAlarmToneSettingActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCommonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mCommonRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LongAlarmToneSettingActivity target = this.target;
        // unbind works only once: it nulls target, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mCommonRv = null;
    }
}
