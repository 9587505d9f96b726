/*
 * Saves the door-open alarm when its switch is clicked, sending the negation of isOpen for the
 * activity's imei; the switch changes only after the server accepts.
 */
package com.ww.track.activity;

import com.ww.track.widget.SwitchButton;

public class DoorOpenSwitchListener implements SwitchButton.OnBtnClickListener {

    public DoorOpenSwitchListener(SettingItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final SettingItemAdapter adapter;

    @Override
    public void onBtnClick(SwitchButton switchBtn, boolean isOpen) {

    SettingActivity.requestDoorOpenWarn(adapter.activity, SettingActivity.getImei(adapter.activity),!isOpen,switchBtn);

    }
}
