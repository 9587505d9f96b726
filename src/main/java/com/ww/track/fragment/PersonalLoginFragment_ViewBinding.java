/*
 * Wires a PersonalLoginFragment to its views. The constructor finds the account and password
 * inputs and the login button in the given root view. It then attaches debounced click listeners
 * that call the fragment's login, register and forgot-password handlers. The View fields keep the
 * clickable views so that unbind can detach their listeners and clear every reference, and unbind
 * may run only once.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.InputEditText;

public class PersonalLoginFragment_ViewBinding implements Unbinder {
  public PersonalLoginFragment target;

  public View loginBtnView;

  public View registerBtnView;

  public View forgetPwdBtnView;

  /**
   * Butterknife's findRequired lookups throw if an id is absent from source, quoting the given
   * field or method description in the message.
   */
  public PersonalLoginFragment_ViewBinding(final PersonalLoginFragment target, View source) {
    this.target = target;

    View view;
    target.userAccEditText = Utils.findRequiredViewAsType(source, R.id.user_acc_et, "field 'userAccEditText'", InputEditText.class);
    target.userPwdEditText = Utils.findRequiredViewAsType(source, R.id.user_pwd_et, "field 'userPwdEditText'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    // The raw view is kept here because unbind nulls target.loginBtn but still needs this view to
    // remove its listener.
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'registerEvent'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "method 'forgetPwdEvent'");
    forgetPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwdEvent();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalLoginFragment target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAccEditText = null;
    target.userPwdEditText = null;
    target.loginBtn = null;

    // Each listener captures the fragment, so removing it drops the views' hold on that fragment.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    forgetPwdBtnView.setOnClickListener(null);
    forgetPwdBtnView = null;
  }
}
