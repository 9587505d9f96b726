/*
 * Binds JointBindingActivity's toolbar, input fields, labels and three buttons by id. Taps on the
 * register, switch and confirm buttons go through debouncing listeners to registerClick,
 * switchClick and confirmClick. The three clickable views are held here so unbind can remove their
 * listeners. unbind works only once and nulls every field it set.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.InputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JointBindingActivity_ViewBinding implements Unbinder {
    public JointBindingActivity target;
    public View registerLoginView;
    public View switchView;
    public View confirmView;

    /**
     * All lookups are required: a missing or wrongly typed view throws at construction, with the
     * quoted field name in the message.
     */
    public JointBindingActivity_ViewBinding(final JointBindingActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.userAccEt = Utils.findRequiredViewAsType(source, R.id.user_acc_et, "field 'userAccEt'", InputEditText.class);
        target.userPwdEt = Utils.findRequiredViewAsType(source, R.id.user_pwd_et, "field 'userPwdEt'", InputEditText.class);
        // Clickable views are fetched untyped and then cast for the field, keeping the raw view
        // for listener removal.
        View view = Utils.findRequiredView(source, R.id.register_and_login_btn, "field 'registerLoginBtn' and method 'registerClick'");
        target.registerLoginBtn = Utils.castView(view, R.id.register_and_login_btn, "field 'registerLoginBtn'", TextView.class);
        this.registerLoginView = view;
        // DebouncingOnClickListener ignores further clicks until the one it handled has finished,
        // so a rapid double tap runs registerClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerClick();
            }
        });
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explainTv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'switchClick'");
        target.switchBtn = Utils.castView(view2, R.id.switch_btn, "field 'switchBtn'", TextView.class);
        this.switchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'confirmClick'");
        target.confirmBtn = Utils.castView(view3, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        this.confirmView = view3;
        // confirmClick starts the login request, so debouncing here also keeps one double tap from
        // sending it twice.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy plus the null check make a second unbind fail with IllegalStateException.
        JointBindingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.userAccEt = null;
        target.userPwdEt = null;
        target.registerLoginBtn = null;
        target.explainTv = null;
        target.switchBtn = null;
        target.confirmBtn = null;
        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through the anonymous handlers.
        this.registerLoginView.setOnClickListener(null);
        this.registerLoginView = null;
        this.switchView.setOnClickListener(null);
        this.switchView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
