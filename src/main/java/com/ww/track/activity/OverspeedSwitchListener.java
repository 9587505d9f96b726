/*
 * Reacts to the overspeed switch: turning the alarm on first asks for a speed limit, while turning
 * it off saves at once with the stored limit. overspeedWarn is written on the activity before
 * either path, so the save request carries the new flag.
 */
package com.ww.track.activity;

import com.ww.iopgps.R;
import com.ww.track.widget.SwitchButton;

import dialog.AlertInputDialog;

public class OverspeedSwitchListener implements SwitchButton.OnBtnClickListener {

    public OverspeedSwitchListener(SettingItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final SettingItemAdapter adapter;

    @Override
    public void onBtnClick(SwitchButton switchBtn, boolean isOpen) {
        if(!isOpen){
            SettingActivity.setOverspeedWarn(adapter.activity, 1);
            // Kept on the activity so onConfigurationChanged can refresh its theme; the confirm
            // handler validates the input and sends the save.
            adapter.activity.speedLimitDialog = new AlertInputDialog(adapter.activity)
                    .build()
                    .setTitle(SettingActivity.getOverspeedSettingTitle(adapter.activity, R.string.over_speed_setting))
                    .setNumericInputType()
                    .setInputText(SettingActivity.getSpeedLimit(adapter.activity))
                    .setMessage(SettingActivity.getSpeedLimitLabel(adapter.activity, R.string.speed_limit) + "（km/h）:")
                    .setRightListener(new SpeedLimitInputListener(OverspeedSwitchListener.this, switchBtn))
                    .show();
        }else{
            SettingActivity.setOverspeedWarn(adapter.activity, 0);
            SettingActivity.requestSpeedLimit(adapter.activity, SettingActivity.getImei(adapter.activity), switchBtn);
        }
    }
}
