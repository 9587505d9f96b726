/*
 * Binds PrivacyProtocolActivity's toolbar and WebView from the source root into its fields with
 * ButterKnife, and clears them on unbind.
 */
package com.ww.track.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class PrivacyProtocolActivity_ViewBinding implements Unbinder {
  public PrivacyProtocolActivity target;

  public PrivacyProtocolActivity_ViewBinding(PrivacyProtocolActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWv_xy = Utils.findRequiredViewAsType(source, R.id.wv_xy, "field 'mWv_xy'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyProtocolActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWv_xy = null;
  }
}
