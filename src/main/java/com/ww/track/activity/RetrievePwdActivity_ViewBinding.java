/*
 * Binds the toolbar of a RetrievePwdActivity for ButterKnife: the constructor finds the required
 * toolbar view in the source view and stores it in the activity, and unbind later clears it.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  public RetrievePwdActivity target;

  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
