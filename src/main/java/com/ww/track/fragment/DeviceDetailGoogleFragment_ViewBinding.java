/*
 * Connects a DeviceDetailGoogleFragment to the views of its inflated layout and releases them
 * again. The constructor looks up each view by resource id inside source and stores typed
 * references in the fragment's fields. It also gives seventeen clickable views a debouncing
 * listener that forwards every click to the fragment's single deviceClick handler. References to
 * those clickable views are kept here as well, so unbind can detach every listener and clear every
 * field the constructor set. The constructor runs once after the layout exists, and unbind may run
 * at most once after that.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ww.track.R;

/**
 * Implements ButterKnife's Unbinder, so whoever created this object can call unbind when the views
 * go away.
 */
public class DeviceDetailGoogleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and that null is what marks
   * the binding as already released.
   */
  private DeviceDetailGoogleFragment target;

  /**
   * Each ...View field holds a clickable view only so unbind can remove its listener; where the
   * fragment also has a field for that view, both refer to the same object.
   */
  private View locationIvView;

  private View deviceAlarmRlView;

  private View deviceSettingRlView;

  private View deviceOwnerTvView;

  private View deviceTrafficIvView;

  private View modifyTitleIvView;

  private View dataSignTimeView;

  private View dataLocationTimeView;

  private View deviceSatelliteIvView;

  private View deviceNavIvView;

  private View deviceTrackView;

  private View devicePlaybackView;

  private View deviceMileageView;

  private View devicePanoramaIvView;

  private View refreshIvView;

  private View deviceNameCopyView;

  private View instIvView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a layout missing any
   * of these ids makes the lookup throw with the field or method name from the description string.
   * Fields assigned before that point stay set.
   */
  public DeviceDetailGoogleFragment_ViewBinding(DeviceDetailGoogleFragment target, View source) {
    this.target = target;

    // The typed lookup casts to Toolbar; if the view with that id is of another class, the cast
    // fails with an exception that quotes the description.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // A view that has both a field and a click handler is fetched once as a plain View, cast for
    // the field and reused for the listener, so both point at the same object.
    view = Utils.findRequiredView(source, R.id.device_location_iv, "field 'locationIv' and method 'deviceClick'");
    target.locationIv = Utils.castView(view, R.id.device_location_iv, "field 'locationIv'", ImageView.class);
    locationIvView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
      // moved past the first one, so a quick double tap does not run deviceClick twice.
      @Override
      public void doClick(View p0) {
         // All seventeen listeners pass the clicked view along, so deviceClick has to tell the
         // sources apart by the view it receives, for example by its id.
         target.deviceClick(p0);
      }
    });
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceStatusTimeTv = Utils.findRequiredViewAsType(source, R.id.device_status_time_tv, "field 'deviceStatusTimeTv'", TextView.class);
    target.deviceLocationTv = Utils.findRequiredViewAsType(source, R.id.device_location_tv, "field 'deviceLocationTv'", TextView.class);
    // The two flexbox containers are bound as fields only; they get no listener and no ...View
    // field here.
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", FlexboxLayout.class);
    target.settingLayoutBottom = Utils.findRequiredViewAsType(source, R.id.setting_layout_bottom, "field 'settingLayoutBottom'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.device_alarm, "field 'deviceAlarmRl' and method 'deviceClick'");
    target.deviceAlarmRl = Utils.castView(view, R.id.device_alarm, "field 'deviceAlarmRl'", RelativeLayout.class);
    deviceAlarmRlView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting, "field 'deviceSettingRl' and method 'deviceClick'");
    target.deviceSettingRl = Utils.castView(view, R.id.device_setting, "field 'deviceSettingRl'", RelativeLayout.class);
    deviceSettingRlView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    target.deviceRecordNameTv = Utils.findRequiredViewAsType(source, R.id.device_record_name_tv, "field 'deviceRecordNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.deviceMileageTv = Utils.findRequiredViewAsType(source, R.id.device_mileage_tv, "field 'deviceMileageTv'", TextView.class);
    target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
    target.deviceModeTv = Utils.findRequiredViewAsType(source, R.id.device_mode_tv, "field 'deviceModeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_active_owner_tv, "field 'deviceOwnerTv' and method 'deviceClick'");
    target.deviceOwnerTv = Utils.castView(view, R.id.device_active_owner_tv, "field 'deviceOwnerTv'", TextView.class);
    deviceOwnerTvView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    target.deviceActiveTimeTv = Utils.findRequiredViewAsType(source, R.id.device_active_time_tv, "field 'deviceActiveTimeTv'", TextView.class);
    target.deviceExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.device_expire_time_tv, "field 'deviceExpireTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_traffic_iv, "field 'deviceTrafficIv' and method 'deviceClick'");
    target.deviceTrafficIv = Utils.castView(view, R.id.device_traffic_iv, "field 'deviceTrafficIv'", ImageView.class);
    deviceTrafficIvView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_title_iv, "field 'modify_title_iv' and method 'deviceClick'");
    // Stored without a cast, so the fragment field must accept a plain View for this id.
    target.modify_title_iv = view;
    modifyTitleIvView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_sign_time, "field 'dataSignTime' and method 'deviceClick'");
    target.dataSignTime = Utils.castView(view, R.id.data_sign_time, "field 'dataSignTime'", TextView.class);
    dataSignTimeView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_location_time, "field 'dataLocationTime' and method 'deviceClick'");
    target.dataLocationTime = Utils.castView(view, R.id.data_location_time, "field 'dataLocationTime'", TextView.class);
    dataLocationTimeView = view;
    //noinspection Constant Conditions
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    // These two views are fields only and get no click handler.
    target.dataDeviceType = Utils.findRequiredViewAsType(source, R.id.data_device_type, "field 'dataDeviceType'", TextView.class);
    target.vehicleImg = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'vehicleImg'", ImageView.class);
    // From here on the views only need a click handler. The fragment gets no field for them, so
    // the reference kept here is the only one unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.device_satellite_iv, "method 'deviceClick'");
    deviceSatelliteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_nav_iv, "method 'deviceClick'");
    deviceNavIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_track, "method 'deviceClick'");
    deviceTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_playback, "method 'deviceClick'");
    devicePlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_mileage, "method 'deviceClick'");
    deviceMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_panorama_iv, "method 'deviceClick'");
    devicePanoramaIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'deviceClick'");
    refreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_name_copy, "method 'deviceClick'");
    deviceNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inst_iv, "method 'deviceClick'");
    instIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View p0) {
         target.deviceClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the fragment's fields, then detaches and forgets every
   * clickable view.
   */
  @Override
  public void unbind() {
    // The local copy lets the method keep using the fragment after the field itself has been
    // cleared.
    DeviceDetailGoogleFragment target = this.target;
    // A second call finds the field already null and throws, so unbind cannot be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the other steps means that a failure later in this method still
    // leaves the binding marked as released.
    this.target = null;

    // After this point, code in the fragment that reads these fields gets null instead of views
    // from the torn-down layout.
    target.mToolbar = null;
    target.locationIv = null;
    target.deviceNameTv = null;
    target.deviceStatusTimeTv = null;
    target.deviceLocationTv = null;
    target.settingLayout = null;
    target.settingLayoutBottom = null;
    target.deviceAlarmRl = null;
    target.deviceSettingRl = null;
    target.deviceRecordNameTv = null;
    target.userNameTv = null;
    target.deviceMileageTv = null;
    target.deviceCodeTv = null;
    target.deviceModeTv = null;
    target.deviceOwnerTv = null;
    target.deviceActiveTimeTv = null;
    target.deviceExpireTimeTv = null;
    target.deviceTrafficIv = null;
    target.modify_title_iv = null;
    target.dataSignTime = null;
    target.dataLocationTime = null;
    target.dataDeviceType = null;
    target.vehicleImg = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that outlives
    // this binding from keeping the fragment reachable. The listener is removed before the
    // reference is dropped, because only this field can still reach the view.
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    deviceAlarmRlView.setOnClickListener(null);
    deviceAlarmRlView = null;
    deviceSettingRlView.setOnClickListener(null);
    deviceSettingRlView = null;
    deviceOwnerTvView.setOnClickListener(null);
    deviceOwnerTvView = null;
    deviceTrafficIvView.setOnClickListener(null);
    deviceTrafficIvView = null;
    modifyTitleIvView.setOnClickListener(null);
    modifyTitleIvView = null;
    dataSignTimeView.setOnClickListener(null);
    dataSignTimeView = null;
    dataLocationTimeView.setOnClickListener(null);
    dataLocationTimeView = null;
    deviceSatelliteIvView.setOnClickListener(null);
    deviceSatelliteIvView = null;
    deviceNavIvView.setOnClickListener(null);
    deviceNavIvView = null;
    deviceTrackView.setOnClickListener(null);
    deviceTrackView = null;
    devicePlaybackView.setOnClickListener(null);
    devicePlaybackView = null;
    deviceMileageView.setOnClickListener(null);
    deviceMileageView = null;
    devicePanoramaIvView.setOnClickListener(null);
    devicePanoramaIvView = null;
    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
    deviceNameCopyView.setOnClickListener(null);
    deviceNameCopyView = null;
    instIvView.setOnClickListener(null);
    instIvView = null;
  }
}
