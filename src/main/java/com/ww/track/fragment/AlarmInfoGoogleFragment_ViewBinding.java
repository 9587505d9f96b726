/*
 * Connects the fragment's layout to its fields and click handler. The constructor finds each
 * required view by id and stores it in the matching public field of the target, then attaches
 * debouncing click listeners to the traffic and satellite buttons that forward to deviceClick.
 * unbind reverses this by nulling every field and listener, and it can run only once per binding.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlarmInfoGoogleFragment_ViewBinding implements Unbinder {
  public AlarmInfoGoogleFragment target;

  public View deviceTrafficView;

  public View deviceSatelliteView;

  /**
   * Each lookup fails with an exception naming the field if the view is missing or has the wrong
   * type, so the layout must contain all these ids.
   */
  public AlarmInfoGoogleFragment_ViewBinding(final AlarmInfoGoogleFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.type, "field 'typeTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.distance, "field 'distanceTv'", TextView.class);
    target.loactionTv = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.loaction, "field 'loactionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.layoutOil = Utils.findRequiredView(source, com.ww.iopgps.R.id.layout_oil, "field 'layoutOil'");
    target.oil = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.oil, "field 'oil'", TextView.class);
    target.tv_over_speed = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.tv_over_speed, "field 'tv_over_speed'", TextView.class);
    target.fenceNameTv = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.fence_name_tv, "field 'fenceNameTv'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, com.ww.iopgps.R.id.owner, "field 'owner'", TextView.class);
    view = Utils.findRequiredView(source, com.ww.iopgps.R.id.device_traffic_iv, "method 'deviceClick'");
    deviceTrafficView = view;
    // A debouncing listener ignores a rapid repeat click, so each burst of taps toggles traffic or
    // the map type only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ww.iopgps.R.id.device_satellite_iv, "method 'deviceClick'");
    deviceSatelliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmInfoGoogleFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typeTv = null;
    target.distanceTv = null;
    target.loactionTv = null;
    target.timeTv = null;
    target.layoutOil = null;
    target.oil = null;
    target.tv_over_speed = null;
    target.fenceNameTv = null;
    target.owner = null;

    deviceTrafficView.setOnClickListener(null);
    deviceTrafficView = null;
    deviceSatelliteView.setOnClickListener(null);
    deviceSatelliteView = null;
  }
}
