/*
 * Builds an AlertDialog from the JSON stored under "alarmInfo" in its arguments. The device name
 * becomes the title, and the alarm type, time and address become the message lines.
 */
package com.ww.track.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ww.appcore.bean.AlarmInfo;
import com.ww.iopgps.R;

import app.common.AppUtil;

/**
 * In-app pop-up for a long-ringing pushed alarm: shows the device, alarm type, time and address of
 * the "alarmInfo" JSON argument; closing it tells the listener so the caller stops the sound.
 */
public class AlarmInfoDialog extends DialogFragment {

    private OnStopListener onStopListener;

    /**
     * Sets no arguments, so the caller must put "alarmInfo" in before showing the dialog, or
     * requireArguments throws.
     */
    public static AlarmInfoDialog newInstance() {
        return new AlarmInfoDialog();
    }

    /**
     * A plain field that is not saved, so after recreation no listener is set until this is called
     * again.
     */
    public void setOnStopListener(OnStopListener listener) {
        this.onStopListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null info gives a dialog with no title and an empty message.
        AlarmInfo info = AppUtil.fromJson2(requireArguments().getString("alarmInfo"), AlarmInfo.class);
        StringBuilder text = new StringBuilder();
        if (info != null) {
            if (info.getAlarmTypeBean() != null) text.append(info.getAlarmTypeBean().getName()).append('\n');
            // The time is written only when it is positive. Lines end with '\n' and trim() drops
            // the trailing one, so a type and a time without an address give two lines.
            if (info.getAlarmTime() > 0) text.append(AppUtil.formatDate(info.getAlarmTime())).append('\n');
            if (info.getAddress() != null) text.append(info.getAddress());
        }
        // The close button has no listener of its own; it dismisses the dialog, which reaches
        // onDismiss.
        return new AlertDialog.Builder(requireContext())
                .setTitle(info != null ? info.getDeviceName() : null)
                .setMessage(text.toString().trim())
                .setPositiveButton(R.string.alarm_dialog_close, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs for every kind of close, back and outside touch included, so onStop fires
        // each time.
        if (onStopListener != null) {
            onStopListener.onStop();
        }
    }

    public interface OnStopListener {
        void onStop();
    }
}
