/*
 * Confirm action for a setting command without parameters: it calls setInstruction on the activity
 * with the row's command, reached through the click listener's adapter.
 */
package com.ww.track.activity;

import dialog.AlertDialog2;

public class SettingConfirmListener implements AlertDialog2.OnConfirmListener {
    public final SettingItemClickListener outerListener;

    public SettingConfirmListener(SettingItemClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onConfirm() {
        this.outerListener.adapter.activity.setInstruction(outerListener.bean);
    }
}
