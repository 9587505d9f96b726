package com.ww.track.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.ww.iopgps.R;

import k4.b_2;
import k4.c_2;

/**
 * Binds AlarmInfoFragment's views by id and wires both map buttons to deviceClick. unbind reverses
 * all of it.
 */
public class AlarmInfoFragment_ViewBinding implements Unbinder {
  public AlarmInfoFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View trafficView;

  public View satelliteView;

  public AlarmInfoFragment_ViewBinding(final AlarmInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = c_2.c(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mapView = c_2.c(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.titleTv = c_2.c(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.typeTv = c_2.c(source, R.id.type, "field 'typeTv'", TextView.class);
    target.distanceTv = c_2.c(source, R.id.distance, "field 'distanceTv'", TextView.class);
    target.loactionTv = c_2.c(source, R.id.loaction, "field 'loactionTv'", TextView.class);
    target.timeTv = c_2.c(source, butterknife.R.id.time, "field 'timeTv'", TextView.class);
    target.tv_over_speed = c_2.c(source, R.id.tv_over_speed, "field 'tv_over_speed'", TextView.class);
    target.fenceNameTv = c_2.c(source, R.id.fence_name_tv, "field 'fenceNameTv'", TextView.class);
    target.owner = c_2.c(source, R.id.owner, "field 'owner'", TextView.class);
    target.layoutOil = c_2.b(source, R.id.layout_oil, "field 'layoutOil'");
    target.oil = c_2.c(source, R.id.oil, "field 'oil'", TextView.class);
    view = c_2.b(source, R.id.device_traffic_iv, "method 'deviceClick'");
    trafficView = view;
    // The listener holds target, so it stays reachable until unbind clears the listener.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = c_2.b(source, R.id.device_satellite_iv, "method 'deviceClick'");
    satelliteView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.deviceClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmInfoFragment target = this.target;
    // A second unbind throws. target is nulled first, which is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled so the fragment keeps no views after unbinding.
    target.mToolbar = null;
    target.mapView = null;
    target.titleTv = null;
    target.typeTv = null;
    target.distanceTv = null;
    target.loactionTv = null;
    target.timeTv = null;
    target.tv_over_speed = null;
    target.fenceNameTv = null;
    target.owner = null;
    target.layoutOil = null;
    target.oil = null;

    // Removing the listeners drops the buttons' references to the fragment.
    trafficView.setOnClickListener(null);
    trafficView = null;
    satelliteView.setOnClickListener(null);
    satelliteView = null;
  }
}
