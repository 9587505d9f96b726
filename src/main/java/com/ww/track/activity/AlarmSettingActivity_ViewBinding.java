/*
 * Binds four views of an AlarmSettingActivity (a toolbar, two RecyclerViews and a time-selection
 * LinearLayout) to its fields by id when constructed, using Butter Knife's required-view lookups,
 * and nulls those fields again on unbind.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  public AlarmSettingActivity target;

  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCommonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mCommonRv'", RecyclerView.class);
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_time_ll, "field 'selectTimeView'", LinearLayout.class);
    target.mTimeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'mTimeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmSettingActivity target = this.target;
    // The binding is single-use: the first unbind nulls target, so a second call reaches this
    // check and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCommonRv = null;
    target.selectTimeView = null;
    target.mTimeRv = null;
  }
}
