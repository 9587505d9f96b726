/*
 * Holds typed references to four views of the alarm-info map layout and offers inflate and bind
 * entry points that build the binding for R.layout.activity_alarm_info_map. Every overload ends in
 * ViewDataBinding.inflateInternal or bind and passes the default binding component when the caller
 * gives none.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.ww.track.R;

public abstract class ActivityAlarmInfoMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deviceSatelliteIv;

  @NonNull
  public final ImageButton deviceTrafficIv;

  @NonNull
  public final View deviveBottomInfo;

  @NonNull
  public final MapView mapView;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding tracks; the
   * view arguments are stored as given.
   */
  protected ActivityAlarmInfoMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deviceSatelliteIv, ImageButton deviceTrafficIv, View deviveBottomInfo,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSatelliteIv = deviceSatelliteIv;
    this.deviceTrafficIv = deviceTrafficIv;
    this.deviveBottomInfo = deviveBottomInfo;
    this.mapView = mapView;
  }

  @NonNull
  public static ActivityAlarmInfoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmInfoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmInfoMapBinding>inflateInternal(inflater, R.layout.activity_alarm_info_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmInfoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmInfoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAlarmInfoMapBinding>inflateInternal(inflater, R.layout.activity_alarm_info_map, null, false, component);
  }

  public static ActivityAlarmInfoMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmInfoMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the result to be this binding type.
    return (ActivityAlarmInfoMapBinding)bind(component, view, R.layout.activity_alarm_info_map);
  }
}
