/*
 * Handles the speed limit dialog's confirm. Empty input shows a toast and keeps the dialog open.
 * Otherwise the dialog closes, the text is stored as the new limit, and the overspeed settings are
 * saved for the current imei.
 */
package com.ww.track.activity;

import android.app.Dialog;
import android.text.TextUtils;

import com.ww.iopgps.R;
import com.ww.track.widget.SwitchButton;

import dialog.AlertInputDialog;

public class SpeedLimitInputListener implements AlertInputDialog.OnConfirmListener {

    public SpeedLimitInputListener(OverspeedSwitchListener adapter, SwitchButton button) {
        this.listener = adapter;
        this.button = button;
    }

    public final OverspeedSwitchListener listener;
    public final SwitchButton button;

    @Override
    public void onConfirm(String input, Dialog dialog) {
        if(TextUtils.isEmpty(input)){
            SettingActivity.showSpeedLimitInputError(listener.adapter.activity,
                    SettingActivity.getSpeedLimitInputHint(listener.adapter.activity, R.string.rs10021) + "！");
            return;
        }

        dialog.dismiss();
        // Stored before the request because saveSpeedLimit reads the field, not this input.
        SettingActivity.setSpeedLimit(listener.adapter.activity, input);

        SettingActivity.requestSpeedLimit(listener.adapter.activity, SettingActivity.getImei(listener.adapter.activity),button);
    }
}
