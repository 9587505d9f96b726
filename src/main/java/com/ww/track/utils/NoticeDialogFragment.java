/*
 * A DialogFragment that inflates dialog_org_cynevio and, each time it starts, places its window at
 * the top of the screen at full width with no decor padding, a transparent background and a
 * half-strength dim.
 */
package com.ww.track.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.ww.iopgps.R;

import java.util.Objects;

/**
 * A top-aligned, full-width dialog showing dialog_org_cynevio.
 */
public final class NoticeDialogFragment extends DialogFragment {
    public View contentView;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and requireNonNull then
        // throws a NullPointerException.
        Objects.requireNonNull(dialog);
        dialog.requestWindowFeature(1);
        // Inflated without a parent, so the layout's own root size is not applied; the window
        // settings in onStart set size and position instead.
        View inflate = inflater.inflate(R.layout.dialog_org_cynevio, null);
        this.contentView = inflate;
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams =
                window.getAttributes();
        View decorView = window.getDecorView();
        // Removing decor padding and using color value 0, which has zero alpha, lets the content
        // reach the window edges with nothing drawn behind it.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackground(new ColorDrawable(0));
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        WindowManager.LayoutParams attrs = window.getAttributes();
        // This line assigns the whole flag set, so any flag set earlier on the window is cleared.
        attrs.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Darkens what lies behind the dialog by half.
        attrs.dimAmount = 0.5f;
        window.setAttributes(attrs);

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
