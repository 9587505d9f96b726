/*
 * Connects AlarmInfoFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each required view by id and assigns it to the fragment, then
 * registers debouncing listeners on the traffic and satellite buttons that forward to deviceClick.
 * It keeps those two buttons so unbind can detach their listeners. unbind clears every field and
 * listener and may be called only once; a second call throws IllegalStateException.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlarmInfoFragment_ViewBinding implements Unbinder {
  public AlarmInfoFragment target;

  /**
   * Kept only so unbind can remove the listener; satelliteView serves the same purpose.
   */
  public View trafficView;

  public View satelliteView;

  public AlarmInfoFragment_ViewBinding(final AlarmInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTv'", TextView.class);
    target.loactionTv = Utils.findRequiredViewAsType(source, R.id.loaction, "field 'loactionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeTv'", TextView.class);
    target.tv_over_speed = Utils.findRequiredViewAsType(source, R.id.tv_over_speed, "field 'tv_over_speed'", TextView.class);
    target.fenceNameTv = Utils.findRequiredViewAsType(source, R.id.fence_name_tv, "field 'fenceNameTv'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.layoutOil = Utils.findRequiredView(source, R.id.layout_oil, "field 'layoutOil'");
    target.oil = Utils.findRequiredViewAsType(source, R.id.oil, "field 'oil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_traffic_iv, "method 'deviceClick'");
    trafficView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not toggle the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_satellite_iv, "method 'deviceClick'");
    satelliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmInfoFragment target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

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

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // it.
    trafficView.setOnClickListener(null);
    trafficView = null;
    satelliteView.setOnClickListener(null);
    satelliteView = null;
  }
}
