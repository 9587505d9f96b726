/*
 * Binds the toolbar view of the location-type screen into ChooseLocationTypeActivity and clears it
 * on unbind. unbind throws if called a second time, because target is nulled on the first call.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class ChooseLocationTypeActivity_ViewBinding implements Unbinder {
  public ChooseLocationTypeActivity target;

  public ChooseLocationTypeActivity_ViewBinding(ChooseLocationTypeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChooseLocationTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
