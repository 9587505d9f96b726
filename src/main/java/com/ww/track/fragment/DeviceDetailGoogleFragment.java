/*
 * Shows one tracked device's details and live position on a Google map. The device imei and name
 * come from the fragment arguments, or from a sticky type-1 IEvent that onEvent turns into a
 * provisional DeviceDetailBean. request() fetches the detail JSON, asks the geocoder helper for
 * the address, and hands the parsed bean to render(), which fills the views, stores the device
 * fields and moves the map marker. A Handler loop repeats request() every 10 seconds between
 * onResume and onPause. Most action buttons post a sticky IEvent carrying the stored fields and
 * then open another activity, and several of them wait until shouldNext is set by the first
 * successful detail response.
 */
package com.ww.track.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import dialog.AlertInputDialog;
import util.PreferenceHelper;
import util.Logger;
import com.ww.appcore.bean.DeviceBriefBean;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.DevicePermission;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import app.geo.LatLng2;
import app.net.ApiObserver;
import app.net.NetworkObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import app.net.RxTransformers;
import app.text.AddressCallback;
import com.ww.track.HttpUrl;
import com.ww.track.R;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.InstructionsActivity;
import com.ww.track.activity.ReplayActivity;
import com.ww.track.activity.TracingActivity;
import com.ww.track.activity.TravelActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.google.GoogleMapManager;
import com.ww.track.google.TravelPlay;
import com.ww.track.utils.AndroidGeocoderHelper;
import app.common.AppUtil;
import com.ww.track.utils.InformationSettingViewUtils;
import com.ww.track.utils.LanguageUtils;
import app.common.MapLauncher;
import com.ww.track.utils.TimeUtils;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.utils.UShareHelper;
import com.ww.track.widget.ShareLocationTimeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDetailGoogleFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.device_name_tv)
    TextView deviceNameTv;
    @BindView(R.id.device_location_iv)
    ImageView locationIv;
    @BindView(R.id.device_traffic_iv)
    ImageView deviceTrafficIv;
    @BindView(R.id.icon_iv)
    ImageView vehicleImg;
    @BindView(R.id.device_status_time_tv)
    TextView deviceStatusTimeTv;
    @BindView(R.id.modify_title_iv)
    View modify_title_iv;
    @BindView(R.id.device_record_name_tv)
    TextView deviceRecordNameTv;
    @BindView(R.id.device_code_tv)
    TextView deviceCodeTv;
    @BindView(R.id.device_active_time_tv)
    TextView deviceActiveTimeTv;
    @BindView(R.id.device_expire_time_tv)
    TextView deviceExpireTimeTv;
    @BindView(R.id.device_location_tv)
    TextView deviceLocationTv;
    @BindView(R.id.device_mode_tv)
    TextView deviceModeTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.device_mileage_tv)
    TextView deviceMileageTv;
    @BindView(R.id.device_alarm)
    RelativeLayout deviceAlarmRl;
    @BindView(R.id.device_setting)
    RelativeLayout deviceSettingRl;
    @BindView(R.id.device_active_owner_tv)
    TextView deviceOwnerTv;

    @BindView(R.id.data_device_type)
    TextView dataDeviceType;
    @BindView(R.id.data_sign_time)
    TextView dataSignTime;
    @BindView(R.id.data_location_time)
    TextView dataLocationTime;

    @BindView(R.id.setting_layout)
    FlexboxLayout settingLayout;

    @BindView(R.id.setting_layout_bottom)
    FlexboxLayout settingLayoutBottom;

    /**
     * Last device position parsed in render(); stays null until a response with a status bean
     * arrives, and the navigate, panorama and location-toggle actions check it before use.
     */
    private LatLng devicePoint;
    /**
     * Set by deviceLocation() each time the marker is placed; isChange() reads it, so it must not
     * be called before the first placement.
     */
    private LatLng lastPoint;
    /**
     * Becomes true after the first successful detail response and never returns to false; track,
     * playback, alarm, setting and instruction clicks do nothing until then.
     */
    private boolean shouldNext = false;
    /**
     * Sent as the "mapType" request parameter and passed to MapLauncher; nothing in this class
     * changes it from 0.
     */
    private int mapType = 0;
    private Marker bubbleMarker;
    private Marker locationMarker;
    private int iconId;
    private String gpsDevName;
    private Marker deviceMarker;
    private int course;
    private String deviceImei = "";
    private String panoramaThumbnail = "";
    private String panoramaThumbnailTitle;
    private ShareLocationTimeDialog shareDialog;
    private UShareHelper shareHelper;
    private boolean hasAccStatus = false;
    private String devStatusStr = "";
    private String devAddress = "";
    private Long devGpsTime = 0L;
    private boolean hasInstructionPermission = false;
    private LatLng locationPoint;
    private TravelPlay travelPlay;
    //设备电话
    private String deviceMobile;

    private ToolBarManager toolBarManager;
    private int status;
    private boolean hasSendInstruction = false;
    private Handler mLoopHandler = new Handler();
    /**
     * Each run posts itself again, so after onResume starts it the refresh keeps repeating until
     * onPause removes it; an empty imei skips the request but keeps the loop alive.
     */
    private Runnable mLoopRun = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(deviceImei)) {
                request(deviceImei);
            }

            mLoopHandler.postDelayed(this, 10 * 1000);//10秒刷新一次
        }
    };

    /**
     * Filled from a sticky type-1 event so initViews can show cached values before the network
     * response arrives.
     */
    private DeviceDetailBean preDevBean = null;
    private String vin;
    private String carOwner;
    private String licenseNumber;
    /**
     * Position from the previous render(), used to decide whether the marker rotation needs
     * updating.
     */
    private LatLng preDevicePoint;
    private InformationSettingViewUtils informationSettingViewUtils;
    private AndroidGeocoderHelper androidGeocoderHelper;
    private boolean isFirstGetAddress = true;
    GoogleMap mGoogleMap;
    private GoogleMapManager helper;

    /**
     * Stores the given bundle as arguments; initViews expects it to hold a nested Bundle under the
     * key "data" with "imei" and "name".
     */
    public static DeviceDetailGoogleFragment newInstances(Bundle bundle) {
        DeviceDetailGoogleFragment googleFragment = new DeviceDetailGoogleFragment();
        googleFragment.setArguments(bundle);
        return googleFragment;
    }

    @OnClick({R.id.device_name_copy, R.id.refresh_iv,
            R.id.device_playback, R.id.device_track, R.id.device_mileage, R.id.device_nav_iv, R.id.data_sign_time,
            R.id.data_location_time, R.id.device_alarm, R.id.device_setting, R.id.inst_iv, R.id.device_active_owner_tv,
            R.id.modify_title_iv, R.id.device_location_iv, R.id.device_satellite_iv, R.id.device_traffic_iv, R.id.device_panorama_iv

    })
    public void deviceClick(View view) {
        // Actions that pass data to another screen post a sticky IEvent first, so the event stays
        // stored on the bus for the next activity to receive when it registers.
        switch (view.getId()) {
            case R.id.refresh_iv://刷新设备信息
                if (!TextUtils.isEmpty(deviceImei)) {
                    request(deviceImei);//刷新地址和设备详情
                } else {
                    Logger.error("deviceImei can not null");
                }
                break;
            case R.id.device_name_copy://复制设备号
                if (!TextUtils.isEmpty(deviceImei)) {
                    copy(deviceImei);
                }
                // The toast is shown even when there is no imei and nothing was copied.
                showToast(getString(R.string.copied));
                break;
            case R.id.device_active_owner_tv://复制车主号
                // Any exception while reading or copying the owner text is swallowed, and then no
                // toast appears.
                try {
                    String owner = deviceOwnerTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(owner)) {
                        copy(owner);
                        showToast(getString(R.string.copied));
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.data_sign_time:
                showToast(getString(R.string.signal_time));
                break;
            case R.id.data_location_time://定位时间
                showToast(getString(R.string.location_time));
                break;
            case R.id.device_track://车辆轨迹
                // Waits for the first successful detail response with a position, since devicePoint
                // is null before it and the dereference below would throw.
                if (!shouldNext || devicePoint == null) return;
                // The numeric values carry the icon, heading and status from the last render(), so
                // the tracing screen can start from the same marker state.
                Map<String, Object> mapTrack = new HashMap<>();
                mapTrack.put("imei", deviceImei);
                mapTrack.put("point", new LatLng2(devicePoint.latitude, devicePoint.longitude));
                mapTrack.put("gpsDevName", gpsDevName);
                mapTrack.put("iconType", iconId);
                mapTrack.put("iconCourse", course);
                mapTrack.put("iconStatus", status);
                mapTrack.put("devStatusStr", devStatusStr);
                mapTrack.put("devAddress", devAddress);
                mapTrack.put("devGpsTime", devGpsTime);
                EventBus.getDefault().postSticky(new IEvent(21, mapTrack));

                openActivity(TracingActivity.class, false);
                break;
            case R.id.device_playback://回放
                if (!shouldNext) return;
                // Unlike the track action, playback still opens without a position; the "point"
                // entry is just left out of the map.
                Map<String, Object> map = new HashMap<>();
                map.put("imei", deviceImei);
                if (devicePoint != null) {
                    map.put("point", new LatLng2(devicePoint.latitude, devicePoint.longitude));
                }
                map.put("gpsDevName", gpsDevName);
                map.put("iconType", iconId);
                EventBus.getDefault().postSticky(new IEvent(22, map));

                openActivity(ReplayActivity.class, false);
                break;
            case R.id.device_mileage://跳转到行程
                openActivity(TravelActivity.class, false);
                break;
            case R.id.device_nav_iv://到这去
                if (devicePoint != null) {
                    // Does nothing until a position is known; devAddress may still be empty if the
                    // geocoder has not answered.
                    MapLauncher.navigateToLocation(getContext(), devicePoint.latitude, devicePoint.longitude, devAddress, mapType);
                }
                break;

            case R.id.device_alarm://报警
                if (!shouldNext) return;
                Map<String, Object> alarm = new HashMap<>();
                alarm.put("imei", deviceImei);
                alarm.put("gpsDevName", gpsDevName);
                EventBus.getDefault().postSticky(new IEvent(25, alarm));
                openActivity(AlarmActivity.class, false);
                break;
            case R.id.device_setting://设备设置
                if (!shouldNext) return;
                Map<String, Object> set = new HashMap<>();
                set.put("imei", deviceImei);
                set.put("vin", vin);
                set.put("carOwner", carOwner);
                EventBus.getDefault().postSticky(new IEvent(2, set));

                Intent in = new Intent();
                in.setClass(getContext(), WebDeviceSettingActivity.class);
                in.putExtra("imei", deviceImei);
                in.putExtra("url", AppUtil.buildWebUrl(HttpUrl.DEVICE_SETTING_WEB_URL, deviceImei));
                startActivity(in);
                break;
            case R.id.device_location_iv:
                if (helper.getGoogleMap() != null) {
                    // The activated flag works as a two-state toggle: active centres on the
                    // phone's own location, inactive centres back on the device.
                    boolean currentActive = !view.isActivated();
                    view.setActivated(currentActive);
                    Logger.error("currentActive = " + currentActive);
                    if (currentActive) {
                        if (locationPoint != null) {
                            Logger.error("本地坐标 " + locationPoint.latitude + "-----------" + locationPoint.longitude);
                            helper.setCenterPoint(locationPoint);
                            // The own-location marker is added only once and is not moved on later
                            // toggles.
                            if (locationMarker == null) {
                                locationMarker = helper.addMarker(locationPoint, R.drawable.ic_my_location);
                            }
                        }
                    } else {
                        // Recentring on the device requires the marker to exist, which also means
                        // devicePoint has been set.
                        if (deviceMarker != null) {
                            helper.setCenterPoint(devicePoint);
                        }
                    }
                }

                break;
            case R.id.device_satellite_iv:
                if (helper.getGoogleMap() != null) {
                    helper.toggleMapType((ImageView) view);
                }
                break;
            case R.id.device_traffic_iv:
                if (helper.getGoogleMap() != null) {
                    // Flips the activated flag and turns the traffic layer on or off to match the
                    // new state.
                    boolean currentActive = view.isActivated();
                    view.setActivated(!currentActive);
                    if (!view.isActivated()) {
                        helper.setTraffic(false);
                    } else {
                        helper.setTraffic(true);
                    }
                }
                break;
            case R.id.device_panorama_iv:
                if (devicePoint != null) {
                    try {
                        // Formatting the doubles with %s uses their plain string form, so the
                        // decimal point stays a dot in every locale.
                        Uri streetImageUri = Uri.parse(String.format("google.streetview:cbll=%s,%s", devicePoint.latitude, devicePoint.longitude));
                        Intent street = new Intent(Intent.ACTION_VIEW, streetImageUri);
                        street.setPackage("com.google.android.apps.maps");
                        startActivity(street);
                    } catch (Exception e) {
                        Uri uri = Uri.parse(String.format("https://google.com/maps/@?api=1&map_action=pano&viewpoint=%s,%s", devicePoint.latitude, devicePoint.longitude));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }


                } else {
                    showToast(getStringValue(R.string.rs10068));
                }
                break;
            case R.id.inst_iv://控制设备
                if (!shouldNext) return;
                Map<String, Object> mapIns = new HashMap<>();
                mapIns.put("imei", deviceImei);
                mapIns.put("isSend", hasSendInstruction);
                EventBus.getDefault().postSticky(new IEvent(3, mapIns));

                openActivity(InstructionsActivity.class, false);
                break;
            case R.id.modify_title_iv://修改设备名称
                AlertInputDialog alertInputDialog = new AlertInputDialog(getContext()).build().
                        setTitle(getStringValue(R.string.modify_device_name))
                        .setInputText(gpsDevName)
                        .setMessageVisible(false)
                        .setRightListener(new AlertInputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String value, Dialog dialog) {
                                // An empty name keeps the dialog open and only shows a toast; a
                                // non-empty one closes it and sends the rename request.
                                if (TextUtils.isEmpty(value)) {
                                    showToast(getStringValue(R.string.rs10021) + "！");
                                } else {
                                    dialog.dismiss();
                                    modifyDeviceName(value);
                                }
                            }
                        });
                alertInputDialog.show();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail_google;
    }


    @Override
    public void initViews() {
        // Without arguments the imei stays "" unless a sticky event sets it, and the automatic
        // requests are then skipped.
        if (getArguments() != null) {
            Bundle bundle = getArguments().getBundle("data");
            deviceImei = bundle.getString("imei");
            gpsDevName = bundle.getString("name");
        }
        androidGeocoderHelper = new AndroidGeocoderHelper(getContext());
        informationSettingViewUtils = new InformationSettingViewUtils(getContext());
        // Registering delivers any stored sticky IEvent right away, so a type-1 event has filled
        // preDevBean before the check further down.
        EventBus.getDefault().register(this);
        // A device-login session hides the alarm and setting entries; any other session shows
        // them.
        if (PreferenceHelper.get().getBoolean("is_device_login")) {
            deviceAlarmRl.setVisibility(View.GONE);
            deviceSettingRl.setVisibility(View.GONE);
        } else {
            deviceAlarmRl.setVisibility(View.VISIBLE);
            deviceSettingRl.setVisibility(View.VISIBLE);
        }

        toolBarManager = new ToolBarManager(getActivity(), mToolbar);
        toolBarManager.setTitle(getStringValue(R.string.device_detail));
        toolBarManager.setBackground(getColorValue(R.color.white));
        toolBarManager.showBackIcon(true);
        toolBarManager.setRightImageView(R.drawable.ic_share, new ToolBarManager.OnClickListener() {
            @Override
            public void onClick() {
                shareDialog.open(deviceImei, gpsDevName);
                shareDialog.show();
            }
        });
        // Creates the map helper and fires the first detail request; helper must exist before
        // onStart, onStop and the click handlers use it.
        initMapView();

        if (preDevBean != null) {
            render(preDevBean);
        }
        //隐藏远程控制
        ImageView impIv = (ImageView) findView(R.id.inst_iv);
        // The remote-control icon is always hidden here, whatever permission responses arrive
        // later.
        impIv.setVisibility(View.INVISIBLE);

        initShareModule();
        requestPermission();
        initListener();
        try {
            // Account type 8 also hides the rename icon and the setting entry; a failed preference
            // read is only printed.
            if (PreferenceHelper.get().getInt("band_account_type") == 8) {//隐藏修改名字的标志和设置项
                modify_title_iv.setVisibility(View.GONE);
                deviceSettingRl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initListener() {
        String languageToApi = LanguageUtils.getLanguageToApi();
        Locale locale = LanguageUtils.getLocale(languageToApi);
        // The callback given here receives address results; each one updates the address label and
        // devAddress, which the track and navigate actions pass on.
        androidGeocoderHelper.changeLanguage(locale, new AddressCallback() {
            @Override
            public void onResult(boolean isSuc, String addr) {
                // setText failures, for example when the view no longer exists, are caught so a
                // late result cannot crash.
                try {
                    deviceLocationTv.setText(addr);
                    devAddress = addr;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void requestPermission() {
        String accountId = PreferenceHelper.get().getString("accountId");
        // The brief request in getDeviceInfo is chained behind this call, so it runs only after
        // the permission lookup succeeds and only with a non-empty imei.
        RetrofitUtil.getNetSrvice().getPermission(accountId).compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiObserver<DevicePermission>() {
                    @Override
                    public void onSuccess(DevicePermission devicePermission) {
                        if (devicePermission != null) {
                            // hasSendInstruction is later passed to the instruction screen under
                            // the "isSend" key.
                            hasSendInstruction = devicePermission.hasSendInstruction(devicePermission.getRoles());
                            if (!TextUtils.isEmpty(deviceImei)) {
                                getDeviceInfo(deviceImei);
                            } else {
                                Logger.error("设备imei号不可为空！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error("getPermission ==>" + msg);
                    }
                });
    }

    /*获取用权限*/
    private void getDeviceInfo(String imei) {
        RetrofitUtil.getNetSrvice().getDeviceBrief(imei).compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiObserver<DeviceBriefBean>() {
                    @Override
                    public void onSuccess(DeviceBriefBean deviceBriefBean) {
                        if (deviceBriefBean != null) {
                            // Only stores the flag; the icon below stays invisible regardless of
                            // its value.
                            hasInstructionPermission = deviceBriefBean.hasInstructionPermission();
                            //隐藏远程控制
                            ImageView impIv = (ImageView) findView(R.id.inst_iv);
                            impIv.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error("getDeviceBrief ==>" + msg);
                    }
                });
    }

    public void setMarkerListener() {
        GoogleMap googleMap = helper.getGoogleMap();
        if (googleMap != null) {
            // Returning true marks the click as handled, so the map does not run its default
            // marker behaviour of centring the camera and opening an info window.
            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return true;
                }
            });
        }
    }


    private void initShareModule() {
        shareHelper = new UShareHelper(getActivity());
        shareDialog = new ShareLocationTimeDialog(getContext());
        // Positions 1, 2 and 3 go to shareWxLink, shareQQLink and shareFacebook2 with the chosen
        // time; any other position shares nothing.
        shareDialog.setShareListener(new ShareLocationTimeDialog.ShareListener() {
            @Override
            public void onShare(int position, String time) {
                switch (position) {
                    case 1: {
                        shareHelper.shareWxLink(gpsDevName, "Click the link to see my location", new UMImage(getContext(), "http://img.example/share_location.png"), time);
                    }
                    break;
                    case 2: {
                        shareHelper.shareQQLink(gpsDevName, "Click the link to see my location", new UMImage(getContext(), "http://img.example/share_location.png"), time);
                    }
                    break;
                    case 3: {
                        shareHelper.shareFacebook2(gpsDevName, "Click the link to see my location", new UMImage(getContext(), "http://img.example/share_location.png"), time);
                    }
                    break;
                }
            }


        });
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            // Type 1 carries the device the user picked; every value arrives as a string and is
            // parsed here.
            if (event.getType() == 1) {
                deviceImei = event.getString("imei");
                gpsDevName = event.getString("name");
                preDevBean = new DeviceDetailBean();
                preDevBean.setName(gpsDevName);
                preDevBean.setImei(deviceImei);
                if (!TextUtils.isEmpty(event.getString("gpsAddress"))) {
                    preDevBean.setGpsAddress(event.getString("gpsAddress"));
                }

                DeviceDetailBean.DeviceStatusBean deviceStatusBean = new DeviceDetailBean.DeviceStatusBean();
                // status, statusTime, heartTime and gpsTime must be present and numeric, since a
                // null or malformed value makes parseInt or parseLong throw.
                deviceStatusBean.setStatus(Integer.parseInt(event.getString("status")));//状态
                deviceStatusBean.setStatusTime(Long.parseLong(event.getString("statusTime")));//状态转化时间
                deviceStatusBean.setHeartTime(Long.parseLong(event.getString("heartTime")));//设备最后一次信号
                deviceStatusBean.setGpsTime(Long.parseLong(event.getString("gpsTime")));//设备最后一次gps定位时间
                // lat and lng stay strings here and are parsed to doubles later in render().
                deviceStatusBean.setLat(event.getString("lat"));//纬度
                deviceStatusBean.setLng(event.getString("lng"));//经度
                preDevBean.setDeviceStatusBean(deviceStatusBean);

                DeviceDetailBean.DeviceTypeBean deviceTypeBean = new DeviceDetailBean.DeviceTypeBean();
                // iconType is optional; without it the type bean keeps its default id.
                if (event.getString("iconType") != null) {
                    deviceTypeBean.setDeviceTypeId(Integer.parseInt(event.getString("iconType")));
                }
                // This bean is only rendered from initViews, so a type-1 event that arrives after
                // the views exist updates the fields but not the screen.
                preDevBean.setDeviceTypeBean(deviceTypeBean);
            } else if (event.getType() == 8) {
                if (!TextUtils.isEmpty(deviceImei)) {
                    request(deviceImei);//刷新地址和设备详情
                }
            }

        }
    }

    private void initMapView() {
        helper = new GoogleMapManager(getActivity(), getChildFragmentManager(), R.id.google_map, new GoogleMapManager.OnMapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Stored here, but the rest of this class reads the map through
                // helper.getGoogleMap().
                mGoogleMap = googleMap;
            }
        });
        helper.setLocationListener(new GoogleMapManager.LocationListener() {
            @Override
            public void onSuccess(LatLng latLng) {
                // Each location fix replaces the own-location point and builds a new TravelPlay
                // and marker listener on the current map.
                locationPoint = latLng;

                travelPlay = new TravelPlay(helper.getGoogleMap()).setMode(3);
                setMarkerListener();
            }

            @Override
            public void onFailed() {
                Logger.error("定位失败！");
            }
        });

        // First detail request; when the map is not ready yet, render() still fills the text views
        // and only the marker step is skipped.
        if (!TextUtils.isEmpty(deviceImei)) {
            request(deviceImei);//刷新地址和设备详情
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Night and day mode both reapply the map style through the helper; an undefined mode
        // leaves it unchanged.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                helper.setMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                helper.setMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }
    }


    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it goes to the clipboard.
        clipboard.setText(text.trim());
    }

    /*****************************************获取地址*****************************************/
    private void requestAddress(String imei) {
        androidGeocoderHelper.requestDeviceAddress(imei);
    }

    /**
     * Address and detail are requested together, so every refresh path (loop, button, type-8
     * event) updates both.
     */
    private void request(String imei) {
        requestAddress(imei);
        String language = LanguageUtils.getLanguageToApi();
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("mapType", String.valueOf(mapType));
        params.put("lang", language);

        RetrofitUtil.getNetSrvice().getDeviceInfo2(params).compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<ResponseBody>(getContext(), false) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                String data = responseBody.string();
                                if (!TextUtils.isEmpty(data)) {
                                    // The raw JSON is read once as a JSONObject only to learn
                                    // whether "accStatus" is present at all, which the Gson bean
                                    // below cannot show.
                                    JSONObject jsonObject = new JSONObject(data);
                                    if (jsonObject.has("deviceStatusBean")) {
                                        JSONObject statusBean = jsonObject.getJSONObject("deviceStatusBean");
                                        hasAccStatus = statusBean.has("accStatus");
                                        Logger.error("hasAccStatus = " + hasAccStatus);
                                    }
                                    DeviceDetailBean deviceDetailBean = new Gson().fromJson(data, DeviceDetailBean.class);
                                    if (deviceDetailBean != null) {
                                        render(deviceDetailBean);
                                    }
                                    // Set after any non-empty body, even if Gson returned null and
                                    // nothing was rendered.
                                    shouldNext = true;
                                    String status = "";
                                    if (deviceDetailBean != null && deviceDetailBean.getDeviceStatusBean() != null) {
                                        // Joins the int status onto an empty string, so status 10
                                        // gives "10"; with no status bean it stays "".
                                        status = status + deviceDetailBean.getDeviceStatusBean().getStatus();
                                    }

                                    // The same raw JSON also feeds the two flexbox sections, so
                                    // they refresh together with the main views.
                                    informationSettingViewUtils.loadDeviceInfo(data, settingLayout, status);
                                    informationSettingViewUtils.loadDeviceInfoBottom(data, settingLayoutBottom);

                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error("getDeviceInfo ==>" + msg);
                    }
                });
    }

    /*修改设备名称*/
    private void modifyDeviceName(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("imei", deviceImei);
        // Null or empty owner, mobile and license values are sent as "", while vin is passed on
        // unchanged.
        map.put("carOwner", TextUtils.isEmpty(carOwner) ? "" : carOwner);
        map.put("deviceMobile", TextUtils.isEmpty(deviceMobile) ? "" : deviceMobile);
        map.put("licenseNumber", TextUtils.isEmpty(licenseNumber) ? "" : licenseNumber);
        map.put("vin", vin);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(map));
        String language = LanguageUtils.getLanguageToApi();
        RetrofitUtil.getNetSrvice().modifyDeviceName(language, body).compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(getContext()) {
                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        if (messageResult != null) {
                            MessageResult.ResultBean resultBean = messageResult.getResultBean();
                            if (resultBean != null) {
                                // Result code 0 updates the name label and gpsDevName; any other
                                // code shows the server's result text instead.
                                if (resultBean.getCode() == 0) {//成功
                                    showToast(getStringValue(R.string.rs10038) + "！");
                                    deviceNameTv.setText(name);
                                    gpsDevName = name;
                                } else {
                                    showToast(resultBean.getResult());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error("setInstruction ==>" + msg);
                    }
                });
    }

    private void render(DeviceDetailBean deviceDetailBean) {
        if (!TextUtils.isEmpty(deviceDetailBean.getImgUrl())) {
            Glide.with(getContext().getApplicationContext())
                    .load(deviceDetailBean.getImgUrl())
                    .error(R.drawable.ic_vehicle)
                    .placeholder(R.drawable.ic_vehicle)
                    .into(vehicleImg);
        }
        // An icon id of 0 is replaced by 1, and the result is also saved to the "switch_icon"
        // preference.
        iconId = deviceDetailBean.getIconId() == 0 ? 1 : deviceDetailBean.getIconId();
        PreferenceHelper.get().putInt("switch_icon", iconId);
        vin = deviceDetailBean.getVin();
        carOwner = deviceDetailBean.getCarOwner();
        licenseNumber = deviceDetailBean.getLicenseNumber();
        gpsDevName = deviceDetailBean.getName();
        deviceMobile = deviceDetailBean.getDeviceMobile();
        deviceNameTv.setText(deviceDetailBean.getName());

        float mileage = deviceDetailBean.getMileage();
        Logger.error("-mileage:" + mileage + "--instantOil:" + deviceDetailBean.getInstantOil() + "--fuelLevel:" + deviceDetailBean.getFuelLevel());
        boolean isTrue = (mileage != 0L);
        Logger.error("--isTrue:" + isTrue);

        DeviceDetailBean.DeviceStatusBean deviceStatusBean = deviceDetailBean.getDeviceStatusBean();
        if (deviceStatusBean != null) {
            course = deviceStatusBean.getCourse();

            status = deviceStatusBean.getStatus();
            // lat and lng must be numeric strings; parseDouble throws on null or malformed values.
            devicePoint = new LatLng(Double.parseDouble(deviceStatusBean.getLat()),
                    Double.parseDouble(deviceStatusBean.getLng()));
            if (preDevicePoint != null) {
                // Rotation is updated only when both latitude and longitude changed; a move along
                // one axis alone keeps the old rotation.
                if (devicePoint.latitude != preDevicePoint.latitude &&
                        devicePoint.longitude != preDevicePoint.longitude)
                    checkDeviceCourse(preDevicePoint, devicePoint);
            }
            preDevicePoint = devicePoint;

            String str = getDeviceStatus(deviceStatusBean.getStatus(),
                    deviceStatusBean.getSpeed());
            String time = getDeviceTime(deviceStatusBean.getStatusTime());
            // devStatusStr joins status and elapsed time with a space for the track screen, while
            // the label joins them with "·" and appends the location type; e.g. status 1 at speed
            // 40 gives the driving text, " 40km/h", "·", the elapsed time, then the GPS text.
            devStatusStr = str + " " + time;
            devGpsTime = deviceStatusBean.getGpsTime();
            str = str + (TextUtils.isEmpty(time) ? "" : "·" + time);
            String locationType = getLocationType(deviceStatusBean.getLocationType());
            str = str + " " + locationType;
            deviceStatusTimeTv.setText(str);

            // A zero heart time or GPS time leaves the earlier label text in place.
            if (deviceStatusBean.getHeartTime() != 0) {
                dataSignTime.setText(TimeUtils.getSimpleTime(deviceStatusBean.getHeartTime()));
            }
            if (deviceStatusBean.getGpsTime() != 0) {
                dataLocationTime.setText(TimeUtils.getSimpleTime(deviceStatusBean.getGpsTime()));
            }

            deviceLocation(deviceStatusBean.getStatus(), devicePoint);

        }

        DeviceDetailBean.DeviceTypeBean deviceTypeBean = deviceDetailBean.getDeviceTypeBean();
        if (deviceTypeBean != null) {
            deviceModeTv.setText(TextUtils.isEmpty(deviceTypeBean.getTypeName()) ?
                    "" : deviceTypeBean.getTypeName());
            String typeStr = deviceTypeBean.getTypeName() + "-"
                    + (deviceTypeBean.isWireless() ? getStringValue(R.string.wireless) : getStringValue(R.string.wired));
            dataDeviceType.setText(typeStr);//设备类型
        }
        if (deviceDetailBean != null) {//车主
            deviceOwnerTv.setText(deviceDetailBean.getOwnerName());
        }
        if (TextUtils.isEmpty(deviceDetailBean.getLicenseNumber())) deviceRecordNameTv.setVisibility(View.GONE);
        else {
            deviceRecordNameTv.setVisibility(View.VISIBLE);//车牌号
            deviceRecordNameTv.setText(deviceDetailBean.getLicenseNumber());
        }
        deviceCodeTv.setText(TextUtils.isEmpty(deviceDetailBean.getImei()) ?
                "" : deviceDetailBean.getImei());//imei
        if (deviceDetailBean.getActivateTime() != 0) {
            // Activation time comes in seconds and is multiplied by 1000 for the formatter.
            deviceActiveTimeTv.setText(TimeUtils.getSimpleTime2(deviceDetailBean.getActivateTime() * 1000L));//激活日期
        }
        // For device login, isDealer 0 shows the device's own end time and isDealer 1 shows the
        // platform end time; other values leave the label unchanged.
        if (PreferenceHelper.get().getBoolean("is_device_login")) {//设备登录
            if (deviceDetailBean.getIsDealer() == 0) {
                deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(deviceDetailBean.getEndTime() * 1000L));//自己的到期时间
            } else if (deviceDetailBean.getIsDealer() == 1) {
                if (deviceDetailBean.getPlatformEndtime() != 0) {
                    // Checks whether endtime*1000 is at or after the 2030-01-01 timestamp; if so
                    // the permanent-validity string is shown instead of a date.
                    if (TimeUtils.getTimestamp("2030-01-01") < deviceDetailBean.getPlatformEndtime() * 1000L + 1L) {//永久
                        deviceExpireTimeTv.setText(getStringValue(R.string.rs10141));
                    } else {
                        deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(deviceDetailBean.getPlatformEndtime() * 1000L));
                    }
                }
            }

        } else {
            int bandAccountType = PreferenceHelper.get().getInt("band_account_type");
            // Account types 1, 3, 4, 7 and 8 show the device end time, types 2, 5 and 6 the
            // platform end time, and any other type leaves the label as it was.
            if (bandAccountType == 1 || bandAccountType == 8 || bandAccountType == 4 || bandAccountType == 3 || bandAccountType == 7) {
                deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(deviceDetailBean.getEndTime() * 1000L));
            } else if (bandAccountType == 5 || bandAccountType == 2 || bandAccountType == 6) {
                if (deviceDetailBean.getPlatformEndtime() != 0) {
                    if (TimeUtils.getTimestamp("2030-01-01") < deviceDetailBean.getPlatformEndtime() * 1000L + 1L) {//永久
                        deviceExpireTimeTv.setText(getStringValue(R.string.rs10141));
                    } else {
                        deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(deviceDetailBean.getPlatformEndtime() * 1000L));
                    }
                }
            }
        }

        // This local carOwner hides the field of the same name; the field was already set near the
        // top of render().
        String carOwner = deviceDetailBean.getCarOwner();
        userNameTv.setText(TextUtils.isEmpty(carOwner) ? "" : carOwner);
    }


    private void checkDeviceCourse(LatLng preDevicePoint, LatLng devicePoint) {
        double angle = getAngle(preDevicePoint, devicePoint);
        if (deviceMarker != null) {
            // Rotates the marker to the course reported by the server; the computed angle does not
            // change the rotation.
            deviceMarker.setRotation(course);
        }
    }

    private void deviceLocation(int status, LatLng point) {
        // Does nothing until the map is ready, so early renders only update the text views.
        if (helper.getGoogleMap() != null) {
            // A new device position turns the location toggle back to its inactive, device-centred
            // state.
            locationIv.setActivated(false);
            if (bubbleMarker != null) bubbleMarker.setVisible(false);

            // The first placement adds the marker with its rotation and zooms to it; later calls
            // move it, swap the icon for the current status and recentre without changing the
            // zoom.
            if (deviceMarker == null) {
                deviceMarker = helper.addMarker(point, helper.getDeviceMarker(status, iconId), course);
                helper.setCenterPointWithZoom(point);
            } else {
                Logger.error("course = " + course);
                Logger.error("lat = " + point.latitude + "-----lng = " + point.longitude);
                deviceMarker.setPosition(point);
                deviceMarker.setIcon(helper.getFitBitmapDescriptor(helper.getDeviceMarker(status, iconId)));
                helper.setCenterPoint(point);
            }

            lastPoint = point;
        }

    }


    private boolean isChange(LatLng point) {
        // True when either coordinate differs from the last placed point.
        return lastPoint.latitude != point.latitude || lastPoint.longitude != point.longitude;
    }

    /*设备移动状态*/
    private String getDeviceStatus(int status, int speed) {
        String str = "";
        // Known codes are 0, 1, 10, 20 and 30; any other code yields "", and only code 1 appends
        // the speed.
        switch (status) {
            case 0:
                str = getStringValue(R.string.device_status_0);//离线
                break;
            case 1:
                str = getStringValue(R.string.device_status_1) + " " + speed + "km/h";//行驶
                break;
            case 10:
                str = getStringValue(R.string.device_status_2);//停车
                break;
            case 20:
                str = getStringValue(R.string.device_status_3);//休眠
                break;
            case 30:
                str = getStringValue(R.string.device_status_4);//未定位
                break;
        }
        return str;
    }

    private String getDeviceTime(long millis) {
        String txt = "";
        // Elapsed whole seconds since the given time; a zero or negative value (time now or in the
        // future) yields "".
        long m = (System.currentTimeMillis() - millis) / 1000;
        if (m == 0) return txt;
        int h = (int) (m / 3600);
        int min = (int) ((m - (h * 3600)) / 60);
        // For example m = 3725 gives h = 1, min = 2, s = 5, shown as hours and minutes; m = 45
        // gives only seconds.
        int s = (int) (((m - (h * 3600)) % 60) % 60);
        if (m > 0) {
            if (h > 0) {
                int d = (h / 24);
                // From 24 hours up, only days and the remaining hours are shown; e.g. m = 93784
                // gives h = 26, d = 1, so one day and 2 hours.
                if (d > 0) {
                    txt = d + getStringValue(R.string.day) + h % 24 + getStringValue(R.string.hour);
                    return txt;
                }
                return h + getStringValue(R.string.hour) + min + getStringValue(R.string.minute);
            }

            if (min > 0) {
                return min + getStringValue(R.string.minute) + s + getStringValue(R.string.second);
            }
            txt = s + getStringValue(R.string.second);
        }
        return txt;
    }

    private String getLocationType(int locationType) {
        // Codes 0, 1, 2 and 4 have labels; any other code yields "", which leaves a trailing space
        // in the status line.
        switch (locationType) {
            case 0:
                return getStringValue(R.string.locationType_0);//GPS定位
            case 1:
                return getStringValue(R.string.locationType_1);//GPS首次定位
            case 2:
                return getStringValue(R.string.locationType_2);//WIFI定位
            case 4:
                return getStringValue(R.string.locationType_4);//基站定位

        }
        return "";
    }

    /**
     * 根据目标点和起始点位置，得到偏移角度
     *
     * @param startPi 起始点位置
     * @param endPi   目标点位置
     * @return 偏移角度
     */
    private double getAngle(LatLng startPi, LatLng endPi) {
        // Takes the slope as latitude change over longitude change, with Double.MAX_VALUE standing
        // for equal longitudes.
        double slope = getSlope(startPi, endPi);

        // Equal longitudes: 0 when the end is further north, otherwise 180, which includes
        // identical points.
        if (slope == Double.MAX_VALUE) {
            if (endPi.latitude > startPi.latitude) {
                return 0;
            } else {
                return 180;
            }
        }

        // Equal latitudes: 90 when the end is further east, otherwise -90.
        if (slope == 0.0) {
            if (endPi.longitude > startPi.longitude) {
                return 90;
            } else {
                return -90;
            }
        }

        float deltAngle = 0;
        // The 180 offset picks the correct half-plane; e.g. (0,0) to (1,1) gives slope 1 and 45 -
        // 90 = -45, while (0,0) to (-1,-1) has the same slope but a negative product, so 45 + 180
        // - 90 = 135.
        if ((endPi.latitude - startPi.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    private double getSlope(LatLng startPi, LatLng endPi) {
        if (endPi.longitude == startPi.longitude) {
            return Double.MAX_VALUE;
        }
        return (endPi.latitude - startPi.latitude) / (endPi.longitude - startPi.longitude);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 10-second refresh and the helper's sensor while the fragment is not in the
        // foreground.
        if (mLoopHandler != null)
            mLoopHandler.removeCallbacks(mLoopRun);
        if (helper != null) {
            helper.unRegisterSensor();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The first automatic refresh after resuming comes 10 seconds later; an immediate one
        // needs the refresh button or a type-8 event.
        if (mLoopHandler != null)
            mLoopHandler.postDelayed(mLoopRun, 10 * 1000);//10秒刷新一次
        if (helper != null) {
            helper.registerSensor();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        // Forwards the start to the map helper before the base class; helper is created in
        // initMapView and must exist by now.
        helper.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Forwards the stop to the map helper before the base class handles it.
        helper.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that initViews registered with, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
