/*
 * Confirms the SIM number dialog: it closes the dialog and saves the entered text to the row that
 * opened it, with no check beyond the dialog's numeric and length limits.
 */
package com.ww.track.activity;

import android.app.Dialog;

import dialog.AlertInputDialog;

public class SimNumberInputListener implements AlertInputDialog.OnConfirmListener {

    public SimNumberInputListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public final ItemClickListener listener;

    @Override
    public void onConfirm(String content, Dialog dialog) {
        dialog.dismiss();
        SettingActivity.requestSimNumberSave(listener.adapter.activity, listener.bean, content);
    }
}
