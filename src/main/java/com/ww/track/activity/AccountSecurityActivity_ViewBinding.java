/*
 * Binds AccountSecurityActivity to its layout: the toolbar goes into the activity's field, and the
 * two menu rows get debouncing listeners that pass the tapped view to the activity's click method,
 * where the id decides the action. unbind nulls the toolbar, detaches both listeners and throws if
 * run a second time.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity target;

  public View accountCancellationView;

  public View modifyPwdView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The menu rows have no fields in the activity, so only this class keeps them, which lets
    // unbind reach them to clear their listeners.
    view = Utils.findRequiredView(source, R.id.layout_account_cancellation, "method 'click'");
    accountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_modify_pwd, "method 'click'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    accountCancellationView.setOnClickListener(null);
    accountCancellationView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
  }
}
