/*
 * Connects the title, divider line and SwitchButton of one information setting row to
 * InformationSettingAdapter.AlarmHolder, and sets them back to null in unbind(). A repeated
 * unbind() throws IllegalStateException.
 */
package com.ww.track.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.SwitchButton;

public class InformationSettingAdapter$AlarmHolder_ViewBinding implements Unbinder {
    public InformationSettingAdapter.AlarmHolder target;

    public InformationSettingAdapter$AlarmHolder_ViewBinding(InformationSettingAdapter.AlarmHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The divider is looked up without a type cast because the holder only needs it as a View
        // for visibility changes.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        InformationSettingAdapter.AlarmHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.line = null;
        target.switchButton = null;
    }
}
