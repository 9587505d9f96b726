/*
 * Fills the activity's ten bound view fields from the given root view by id, and unbind sets them
 * back to null. A null target marks a binding that has already been cleared.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.SwitchButton;

public class DeviceAlarmSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it is the only state that tells a live binding from a cleared one.
     */
    public DeviceAlarmSettingActivity target;

    public DeviceAlarmSettingActivity_ViewBinding(DeviceAlarmSettingActivity deviceAlarmSettingActivity, View view) {
        this.target = deviceAlarmSettingActivity;
        // The findRequired lookups fail at once with the quoted field name when an id is missing
        // or has the wrong type, so the layout must contain all ten ids.
        deviceAlarmSettingActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        deviceAlarmSettingActivity.overSpeedBtn = Utils.findRequiredViewAsType(view, R.id.over_speed_btn, "field 'overSpeedBtn'", SwitchButton.class);
        deviceAlarmSettingActivity.doorOpenBtn = Utils.findRequiredViewAsType(view, R.id.door_open_btn, "field 'doorOpenBtn'", SwitchButton.class);
        deviceAlarmSettingActivity.doorCloseBtn = Utils.findRequiredViewAsType(view, R.id.door_close_btn, "field 'doorCloseBtn'", SwitchButton.class);
        // Plain layouts are looked up without a type check because the activity keeps them as
        // View.
        deviceAlarmSettingActivity.electLayout = Utils.findRequiredView(view, R.id.elect_layout, "field 'electLayout'");
        deviceAlarmSettingActivity.areaLayout = Utils.findRequiredView(view, R.id.area_layout, "field 'areaLayout'");
        deviceAlarmSettingActivity.overSpeedLayout = Utils.findRequiredView(view, R.id.over_speed_layout, "field 'overSpeedLayout'");
        deviceAlarmSettingActivity.doorOpenLayout = Utils.findRequiredView(view, R.id.door_open_layout, "field 'doorOpenLayout'");
        deviceAlarmSettingActivity.doorCloseLayout = Utils.findRequiredView(view, R.id.door_close_layout, "field 'doorCloseLayout'");
        deviceAlarmSettingActivity.overSpeedTxt = Utils.findRequiredViewAsType(view, R.id.over_speed_txt, "field 'overSpeedTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceAlarmSettingActivity deviceAlarmSettingActivity = this.target;
        if (deviceAlarmSettingActivity != null) {
            // The target is cleared first so a second unbind takes the throwing path.
            this.target = null;
            deviceAlarmSettingActivity.mToolbar = null;
            deviceAlarmSettingActivity.overSpeedBtn = null;
            deviceAlarmSettingActivity.doorOpenBtn = null;
            deviceAlarmSettingActivity.doorCloseBtn = null;
            deviceAlarmSettingActivity.electLayout = null;
            deviceAlarmSettingActivity.areaLayout = null;
            deviceAlarmSettingActivity.overSpeedLayout = null;
            deviceAlarmSettingActivity.doorOpenLayout = null;
            deviceAlarmSettingActivity.doorCloseLayout = null;
            deviceAlarmSettingActivity.overSpeedTxt = null;
            return;
        }
        // Reached only when unbind runs after the bindings have already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
