/*
 * Binds ModifyPasswordActivity's views with ButterKnife: each required view is found in the source
 * root and stored in the activity's public fields, and confirm-button clicks are routed to
 * sureClick. unbind clears those fields and the click listener; calling it a second time throws.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.MineEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  public ModifyPasswordActivity target;

  public View sureBtnView;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", MineEditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", MineEditText.class);
    target.newPwdEtSure = Utils.findRequiredViewAsType(source, R.id.new_pwd_et_sure, "field 'newPwdEtSure'", MineEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'sureClick'");
    target.sureBtn = view;
    // The button is also kept here so unbind can remove its listener after the target's field has
    // been cleared.
    sureBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sureClick();
      }
    });
    target.layoutOldPwd = Utils.findRequiredView(source, R.id.old_pwd_layout, "field 'layoutOldPwd'");
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.newPwdEtSure = null;
    target.sureBtn = null;
    target.layoutOldPwd = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
