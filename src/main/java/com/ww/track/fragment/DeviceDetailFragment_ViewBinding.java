/*
 * Binds a DeviceDetailFragment to its inflated layout. The constructor looks up each required view
 * by resource id, stores most of them in typed fields of the fragment, and attaches click
 * listeners that all forward to the fragment's single deviceClick method. Every view that gets a
 * listener is also kept in a field of this object, so unbind can detach it later. The constructor
 * must run against a fully inflated source view before the fragment reads its fields, and unbind
 * works only once, since a second call throws.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until unbind, and setting it to
   * null there is what marks the binding as released.
   */
  public DeviceDetailFragment target;

  /**
   * This field and the fourteen View fields below hold every view given a click listener. That
   * includes views the fragment never stores, so unbind can still reach each one to clear its
   * listener.
   */
  public View alarmView;

  public View settingView;

  public View ownerView;

  public View modifyTitleView;

  public View signTimeView;

  public View locationTimeView;

  public View trafficView;

  public View satelliteView;

  public View trackView;

  public View playbackView;

  public View mileageView;

  public View panoramaView;

  public View refreshView;

  public View nameCopyView;

  public View instView;

  /**
   * If an id is missing from source or its view has the wrong type, the Utils lookups throw an
   * error carrying the quoted field or method description. A layout edit that drops or retypes one
   * of these ids therefore fails here at bind time, not later inside the fragment.
   */
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;
    View view;

    // Views bound with findRequiredViewAsType are display-only. The fragment gets a typed
    // reference but no listener is attached, so unbind only has to null these fields.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceStatusTimeTv = Utils.findRequiredViewAsType(source, R.id.device_status_time_tv, "field 'deviceStatusTimeTv'", TextView.class);
    target.deviceLocationTv = Utils.findRequiredViewAsType(source, R.id.device_location_tv, "field 'deviceLocationTv'", TextView.class);
    // Here findRequiredView and castView are used instead of findRequiredViewAsType because the
    // same untyped view is needed three ways: cast into the fragment's field, kept in alarmView,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.device_alarm, "field 'deviceAlarmRl' and method 'deviceClick'");
    target.deviceAlarmRl = Utils.castView(view, R.id.device_alarm, "field 'deviceAlarmRl'", RelativeLayout.class);
    alarmView = view;
    // Each click is wrapped in DebouncingOnClickListener, and deviceClick gets the clicked view so
    // it can tell which of the views below fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting, "field 'deviceSettingRl' and method 'deviceClick'");
    target.deviceSettingRl = Utils.castView(view, R.id.device_setting, "field 'deviceSettingRl'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    // Both setting containers must be FlexboxLayout instances in the layout, or the cast fails
    // when the binding is built.
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", FlexboxLayout.class);
    target.settingLayoutBottom = Utils.findRequiredViewAsType(source, R.id.setting_layout_bottom, "field 'settingLayoutBottom'", FlexboxLayout.class);
    target.deviceRecordNameTv = Utils.findRequiredViewAsType(source, R.id.device_record_name_tv, "field 'deviceRecordNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.deviceMileageTv = Utils.findRequiredViewAsType(source, R.id.device_mileage_tv, "field 'deviceMileageTv'", TextView.class);
    target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
    target.deviceModeTv = Utils.findRequiredViewAsType(source, R.id.device_mode_tv, "field 'deviceModeTv'", TextView.class);
    // This text view is both shown and clickable, so the pattern for dual-use views repeats: a
    // typed field on the fragment, plus the raw view in ownerView for unbind.
    view = Utils.findRequiredView(source, R.id.device_active_owner_tv, "field 'deviceOwnerTv' and method 'deviceClick'");
    target.deviceOwnerTv = Utils.castView(view, R.id.device_active_owner_tv, "field 'deviceOwnerTv'", TextView.class);
    ownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    target.deviceActiveTimeTv = Utils.findRequiredViewAsType(source, R.id.device_active_time_tv, "field 'deviceActiveTimeTv'", TextView.class);
    target.deviceExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.device_expire_time_tv, "field 'deviceExpireTimeTv'", TextView.class);
    target.vehicleImg = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'vehicleImg'", ImageView.class);
    // modify_title_iv is assigned as a plain View with no cast, so a view of any type with this id
    // binds without error.
    view = Utils.findRequiredView(source, R.id.modify_title_iv, "field 'modify_title_iv' and method 'deviceClick'");
    target.modify_title_iv = view;
    modifyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_sign_time, "field 'dataSignTime' and method 'deviceClick'");
    target.dataSignTime = Utils.castView(view, R.id.data_sign_time, "field 'dataSignTime'", TextView.class);
    signTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_location_time, "field 'dataLocationTime' and method 'deviceClick'");
    target.dataLocationTime = Utils.castView(view, R.id.data_location_time, "field 'dataLocationTime'", TextView.class);
    locationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    target.dataDeviceType = Utils.findRequiredViewAsType(source, R.id.data_device_type, "field 'dataDeviceType'", TextView.class);
    // From here on the views are click-only. The fragment has no field for them, and the only
    // lasting reference is the one kept here, such as trafficView. Inside deviceClick they are
    // known only through the View argument.
    view = Utils.findRequiredView(source, R.id.device_traffic_iv, "method 'deviceClick'");
    trafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_satellite_iv, "method 'deviceClick'");
    satelliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_track, "method 'deviceClick'");
    trackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_playback, "method 'deviceClick'");
    playbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    // The device_mileage view is clickable, while the separate device_mileage_tv bound earlier
    // into deviceMileageTv has no listener. Moving the click to the text view needs a different
    // id.
    view = Utils.findRequiredView(source, R.id.device_mileage, "method 'deviceClick'");
    mileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_panorama_iv, "method 'deviceClick'");
    panoramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'deviceClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    // As with every other click here, the copy action lives in deviceClick, not in this class.
    // This binding only routes the view to it.
    view = Utils.findRequiredView(source, R.id.device_name_copy, "method 'deviceClick'");
    nameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inst_iv, "method 'deviceClick'");
    instView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceClick(v);
      }
    });
  }

  /**
   * target is read into a local, and the field is nulled before any other cleanup. A second call
   * therefore hits the null check and throws IllegalStateException instead of touching views that
   * have already been released.
   */
  @Override
  public void unbind() {
    DeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy. Any fragment
    // code that reads them after unbind gets null, so they must be re-bound before use.
    target.mToolbar = null;
    target.mapView = null;
    target.deviceNameTv = null;
    target.deviceStatusTimeTv = null;
    target.deviceLocationTv = null;
    target.deviceAlarmRl = null;
    target.deviceSettingRl = null;
    target.settingLayout = null;
    target.settingLayoutBottom = null;
    target.deviceRecordNameTv = null;
    target.userNameTv = null;
    target.deviceMileageTv = null;
    target.deviceCodeTv = null;
    target.deviceModeTv = null;
    target.deviceOwnerTv = null;
    target.deviceActiveTimeTv = null;
    target.deviceExpireTimeTv = null;
    target.vehicleImg = null;
    target.modify_title_iv = null;
    target.dataSignTime = null;
    target.dataLocationTime = null;
    target.dataDeviceType = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment through the final target parameter, so a listener left attached would keep the
    // fragment reachable from a view that outlives it.
    alarmView.setOnClickListener(null);
    alarmView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    ownerView.setOnClickListener(null);
    ownerView = null;
    modifyTitleView.setOnClickListener(null);
    modifyTitleView = null;
    signTimeView.setOnClickListener(null);
    signTimeView = null;
    locationTimeView.setOnClickListener(null);
    locationTimeView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    satelliteView.setOnClickListener(null);
    satelliteView = null;
    trackView.setOnClickListener(null);
    trackView = null;
    playbackView.setOnClickListener(null);
    playbackView = null;
    mileageView.setOnClickListener(null);
    mileageView = null;
    panoramaView.setOnClickListener(null);
    panoramaView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    nameCopyView.setOnClickListener(null);
    nameCopyView = null;
    instView.setOnClickListener(null);
    // After this line all fifteen listener fields and target are null. The object is then used up
    // and cannot be bound again.
    instView = null;
  }
}
