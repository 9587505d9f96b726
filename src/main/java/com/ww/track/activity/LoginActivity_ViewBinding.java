/*
 * Binds LoginActivity's title tab by id and fails at construction if that view is missing or is
 * not a LoginTtitleTab. unbind clears the field and throws IllegalStateException if it is called a
 * second time.
 */
package com.ww.track.activity;

import android.view.View;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.LoginTtitleTab;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        target.mLoginTitleTab = Utils.findRequiredViewAsType(source, R.id.login_title_tab, "field 'mLoginTitleTab'", LoginTtitleTab.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLoginTitleTab = null;
    }
}
