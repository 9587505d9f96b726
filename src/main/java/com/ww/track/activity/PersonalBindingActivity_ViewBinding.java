/*
 * Binds PersonalBindingActivity's toolbar and two input fields with ButterKnife and routes
 * register-button clicks to confirmClick. unbind clears the fields and the button listener.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.InputEditText;

public class PersonalBindingActivity_ViewBinding implements Unbinder {
  public PersonalBindingActivity target;

  public View registerBtnView;

  public PersonalBindingActivity_ViewBinding(final PersonalBindingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.userAccEt = Utils.findRequiredViewAsType(source, R.id.user_acc_et, "field 'userAccEt'", InputEditText.class);
    target.userPwdEt = Utils.findRequiredViewAsType(source, R.id.user_pwd_et, "field 'userPwdEt'", InputEditText.class);
    // The button is stored only here, not in the activity, since the activity declares just a
    // click method for it; unbind still needs this reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'confirmClick'");
    registerBtnView = view;
    // The debouncing listener ignores quick repeat taps, so confirmClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalBindingActivity target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.userAccEt = null;
    target.userPwdEt = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
