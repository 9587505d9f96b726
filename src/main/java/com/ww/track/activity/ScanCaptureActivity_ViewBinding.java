/*
 * Binds the toolbar of a ScanCaptureActivity into its mToolbar field for ButterKnife, looking it
 * up as a required view in the source, and unbind clears that field again.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class ScanCaptureActivity_ViewBinding implements Unbinder {
  public ScanCaptureActivity target;

  public ScanCaptureActivity_ViewBinding(ScanCaptureActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ScanCaptureActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
