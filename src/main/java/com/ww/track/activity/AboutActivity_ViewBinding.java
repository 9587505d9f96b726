/*
 * Connects AboutActivity to its inflated layout: the constructor looks up each required view,
 * stores it in the activity's field, and attaches a debouncing click listener that forwards to the
 * matching handler. The views that carry listeners are also kept here so unbind can detach them;
 * unbind then nulls both sets of references and may run only once.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View versionView;

  public View announceView;

  public View userAgreeView;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // findRequiredView fails with an error naming the field and method in this description when
    // the id is missing from the layout, so a renamed id is caught at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.app_version_tv, "field 'versionTv' and method 'clickVersion'");
    target.versionTv = Utils.castView(view, R.id.app_version_tv, "field 'versionTv'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.announce_tv, "field 'announceTv' and method 'moveToPrivacyProtocol'");
    target.announceTv = Utils.castView(view, R.id.announce_tv, "field 'announceTv'", TextView.class);
    announceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveToPrivacyProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agree, "field 'user_agree' and method 'moveToUserAgree'");
    target.user_agree = view;
    userAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveToUserAgree();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps teardown from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.versionTv = null;
    target.announceTv = null;
    target.user_agree = null;

    versionView.setOnClickListener(null);
    versionView = null;
    announceView.setOnClickListener(null);
    announceView = null;
    userAgreeView.setOnClickListener(null);
    userAgreeView = null;
  }
}
