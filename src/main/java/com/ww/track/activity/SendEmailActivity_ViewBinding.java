/*
 * Copies SendEmailActivity's toolbar, input field and is_email view out of a source view into the
 * activity's fields, and sends clicks on the send view to the activity's click method. It keeps
 * the target and the send view so that unbind can later clear those fields and remove the
 * listener. unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendEmailActivity_ViewBinding implements Unbinder {
    public SendEmailActivity target;

    public View sendView;

    public SendEmailActivity_ViewBinding(final SendEmailActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.is_email = Utils.findRequiredView(source, R.id.is_email, "field 'is_email'");
        View view;
        view = Utils.findRequiredView(source, R.id.send, "method 'click'");
        // Kept only so unbind can find this view again and take its click listener off.
        sendView = view;
        // A debouncing listener ignores a click that comes too soon after the one before, so a
        // double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        SendEmailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind hits the guard above instead of nulling
        // fields a second time.
        this.target = null;

        target.mToolbar = null;
        target.input = null;
        target.is_email = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
