package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewBinder;

/**
 * Binds the views of the send-email screen to SendEmailActivity and wires its send button, undoing
 * both in unbind().
 */
public class SendEmailActivity_ViewBinding implements Unbinder {
    public SendEmailActivity target;

    /**
     * Kept so unbind() can detach the click listener it installed.
     */
    public View sendView;

    public SendEmailActivity_ViewBinding(final SendEmailActivity target, View source) {
        this.target = target;

        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
        target.input = ViewBinder.findRequiredViewAsType(source, R.ViewIds.input, "field 'input'", EditText.class);
        target.is_email = ViewBinder.findRequiredView(source, R.ViewIds.is_email, "field 'is_email'");
        View view;
        view = ViewBinder.findRequiredView(source, R.ViewIds.send, "method 'click'");
        sendView = view;
        // Debounced listener, so rapid repeated taps do not each reach target.click().
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws instead of silently doing nothing; the target is cleared first,
        // so the throw marks a double call.
        SendEmailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.input = null;
        target.is_email = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
