/*
 * Binds BindingDeviceActivity's toolbar to the view with id toolbar in the inflated layout and
 * clears that field again on unbind.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class BindingDeviceActivity_ViewBinding implements Unbinder {
  public BindingDeviceActivity activity;

  public BindingDeviceActivity_ViewBinding(BindingDeviceActivity activity, View source) {
    this.activity = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BindingDeviceActivity activity = this.activity;
    // A second unbind throws, because the first one already cleared the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mToolbar = null;
  }
}
