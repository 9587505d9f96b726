/*
 * Binds AccountCancellationActivity to its layout by finding the toolbar, the two InputEditText
 * fields and the two buttons, storing the fields in the activity, and sending every click through
 * one debouncing listener per view to the activity's click method with the tapped view. References
 * to the four clicked views are kept so unbind can remove their listeners after nulling the
 * activity's fields.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.InputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  public AccountCancellationActivity target;

  public View pwdView;

  public View emailView;

  public View pwdBtnView;

  public View sureView;

  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pwd, "field 'pwd' and method 'click'");
    target.pwd = Utils.castView(view, R.id.pwd, "field 'pwd'", InputEditText.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'click'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", InputEditText.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The toggle and sure buttons have no field in the activity, so they are found only to receive
    // a listener and are held solely in this class.
    view = Utils.findRequiredView(source, R.id.pwd_btn, "method 'click'");
    pwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'click'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.pwd = null;
    target.email = null;

    pwdView.setOnClickListener(null);
    pwdView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    pwdBtnView.setOnClickListener(null);
    pwdBtnView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
