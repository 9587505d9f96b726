/*
 * Shows one device's live position on a Baidu map next to the user's own location, with its
 * status, address, GPS time and distance. A sticky EventBus event of type 21 fills the device
 * fields. Registering in initViews delivers that event before initMapPosition and the marker setup
 * read devicePoint. A Handler loop then fetches realtime details every 10 seconds, and
 * updateDeviceInfo refreshes the texts and icon and moves the marker. The first location fix
 * restarts that loop, and the nav icon opens in-app or external navigation toward the device.
 */
package com.ww.track.fragment;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.navigation.BaiduNaviHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;

import app.common.DeviceStatusFormatter;
import app.common.MapController;
import app.common.MapLauncher;
import app.common.RouteAnimator;
import app.common.ToolbarHelper;

import app.devicemenu.MarkerMenu;

import app.geo.LatLng2;

import app.net.ApiObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import app.personalize.PersonalizeReader;

import app.text.UnitConverter;

import util.Logger;

import com.ww.track.utils.AndroidGeocoderHelper;
import com.ww.track.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 轨迹跟踪
 */

public class TracingBaiduMapFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in initViews through the generated binding class, so these are
     * null before that call.
     */
    @BindView(R.id.ib_trace_location)
    public ImageButton ib_trace_location;
    @BindView(R.id.tv_trace_status)
    public TextView tv_trace_status;
    @BindView(R.id.tv_trace_distance)
    public TextView tv_trace_distance;
    @BindView(R.id.tv_trace_address)
    public TextView tv_trace_address;
    @BindView(R.id.tv_trace_time)
    public TextView tv_trace_time;

    /**
     * These two are found with findView in initMap rather than bound, and onConfigurationChanged
     * uses them.
     */
    public ImageButton mapTypeButton;
    public ImageButton trafficButton;

    public String imei;
    /**
     * Last status used to pick the marker icon; initMapPosition seeds it from iconStatus, so the
     * icon is rebuilt only when a polled status differs.
     */
    public int deviceStatus;
    public int iconType;
    public int iconCourse;
    public int iconStatus;
    public String isNeedPay;
    public LatLng devicePoint;
    public String lockTime;
    public String devName;
    public String parkingUnlightedTime;
    public BaiduNaviHelper navigationHelper;
    /**
     * Formats gpsTime, which is passed to new Date and so is treated as epoch milliseconds.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * These three hold the values from the event and are shown by refreshInfoViews until the first
     * poll answers.
     */
    public String statusText = "";
    public String address = "";
    public Long gpsTime = 0L;
    // 地图
    public MapView mapView = null;
    public BaiduMap baiduMap;
    /**
     * Position the device marker was last moved to; it starts at devicePoint and is the start
     * point of the next animation.
     */
    public LatLng mapPoint;
    /**
     * User's own position from the location callback; it stays null until the first fix, and the
     * distance is shown only once it is set with a nonzero longitude.
     */
    public LatLng locationPoint;
    public MapController mapController;
    public Marker marker;
    /**
     * Every message, whatever its what, schedules another what 1 ten seconds later, so the loop
     * runs until removeCallbacksAndMessages. Callers clear the queue before sending 1 so that two
     * loops never run at once.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getDeviceInfo();
            }
            handler.sendEmptyMessageDelayed(1, 10000);
        }
    };

    /**
     * Sent to the server with each poll and passed to MapLauncher for external navigation.
     */
    public int mapType = 1;
    /**
     * Makes the first-fix restart of the poll happen only once.
     */
    public boolean firstLocate = true;
    public AndroidGeocoderHelper geocoder;

    /**
     * The success flag is ignored, so whatever text the geocoder returns is shown, and an
     * exception from setText is dropped.
     */
    private void showAddress(boolean isSuccess, String address) {
        try {
            tv_trace_address.setText(address);
        } catch (Exception e) {

        }
    }

    /**
     * Asks for no server address because the address comes from the geocoder; v is the current
     * time in whole seconds, for example 1700000000123 ms gives "1700000000". Only result code 0
     * updates the views, and failures are only logged.
     */
    public final void getDeviceInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("mapType", String.valueOf(mapType));
        map.put("isNeedAddress", "false");
        map.put("v", "" + new Date().getTime() / 1000);
        RetrofitProvider.getService().getRealtimeLocationDetail(map)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiObserver<DeviceDetailBean>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        Logger.log("getDeviceInfo:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(DeviceDetailBean data) {
                        if (data.getResultBean().getCode() == 0) {
                            updateDeviceInfo(data);
                        }
                    }
                });
    }

    /**
     * 移动地图中心覆盖物
     */
    public final void updateMarkerPosition(LatLng next) {
        // When the coordinates are exactly equal nothing moves, so a stationary device is not
        // re-animated on every poll.
        if (mapPoint != null && mapPoint.longitude == next.longitude && mapPoint.latitude == next.latitude) {
            return;
        }
        // The animation runs from the old mapPoint, so mapPoint must be replaced only after this
        // call.
        RouteAnimator.animateMarkerAlongRoute(marker, mapPoint, next, baiduMap);
        mapPoint = next;
        mapController.centerIfOutOfView(mapPoint);
        if (!ib_trace_location.isActivated()) {
            ib_trace_location.setActivated(true);
        }
    }

    /**
     * Distance here is measured to devicePoint from the event, while polls measure to the new GPS
     * point.
     */
    public final void refreshInfoViews() {
        tv_trace_status.setText(statusText);
        tv_trace_address.setText(address);
        tv_trace_time.setText(dateFormat.format(new Date(gpsTime)));

        if (locationPoint != null && locationPoint.longitude != 0) {
            Double juli = DistanceUtil.getDistance(locationPoint, devicePoint);

            String juliText = "";

            // Above 1000 m the value is rounded to whole km: 2500 m gives "%.0f" of 2.5, which is
            // "3" with HALF_UP, then unit-converted and labelled. 800 m gives "800m", and exactly
            // 1000 m falls into the metre branch as "1000m".
            if (juli > 1000) {
                String num = String.format("%.0f", juli / 1000);
                String ns = UnitConverter.convertDistance(num, true);
                juliText = UnitConverter.convertUnitLabel("km");
                juliText = getStringValue(R.string.distance_to_you) + ns + juliText;
            } else {
                juliText = getStringValue(R.string.distance_to_you) + String.format("%.0f", juli) + "m";
            }

            tv_trace_distance.setText(juliText);
        }
    }

    public final void updateDeviceInfo(DeviceDetailBean bean) {

        // 状态文字
        String statusText = DeviceStatusFormatter.buildStatusText(bean, getContext());
        tv_trace_status.setText(statusText);

        int status = bean.getDeviceStatusBean().getStatus();
        String lockTime = bean.getLockTime();
        String stayAccOnTime = bean.getStayAccOnTime();

        // Only a change of status rebuilds the icon, using the icon type fixed by the event and
        // the new lock and ACC-on times.
        if (deviceStatus != status) {
            deviceStatus = status;
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(MarkerMenu.resolveIcon("" + iconType, "" + status, bean.getIsNeedPay(), lockTime, stayAccOnTime));
            marker.setIcon(bitmap);
        }
        tv_trace_time.setText(dateFormat.format(new Date(bean.getDeviceStatusBean().getGpsTime())));
        // Latitude and longitude arrive as strings; a value that is not a number throws
        // NumberFormatException here.
        LatLng gpsPoint = new LatLng(Double.parseDouble(bean.getDeviceStatusBean().getLat()), Double.parseDouble(bean.getDeviceStatusBean().getLng()));
        // The address comes back asynchronously through the callback set in initListeners, which
        // calls showAddress.
        geocoder.requestDeviceAddress(imei);
        mapController.setTargetLocation(gpsPoint);

        if (locationPoint != null && locationPoint.longitude != 0) {
            Double juli = DistanceUtil.getDistance(locationPoint, gpsPoint);

            String juliText = "";

            if (juli > 1000) {
                String num = String.format("%.0f", juli / 1000);
                String ns = UnitConverter.convertDistance(num, true);
                juliText = UnitConverter.convertUnitLabel("km");
                juliText = getStringValue(R.string.distance_to_you) + ns + juliText;
            } else {
                juliText = getStringValue(R.string.distance_to_you) + String.format("%.0f", juli) + "m";
            }

            tv_trace_distance.setText(juliText);
        }
        // Moving the marker comes last, after the texts, and animates from the previous mapPoint
        // to this point.
        updateMarkerPosition(gpsPoint);
    }

    public final void initMap() {
        mapView = (MapView) findView(R.id.tracing_mapview);
        baiduMap = mapView.getMap();
        mapTypeButton = (ImageButton) findView(R.id.ib_trace_chg_map_type);
        trafficButton = (ImageButton) findView(R.id.ib_trace_traffic);

        mapController = MapController.create(mapView, baiduMap);
        // The setup calls are chained on one controller; the location callback is set last, after
        // the client is initialised and prepared.
        mapController
                .resetMapView()
                .applyCustomStyle(getContext())
                .setMapTypeButton(mapTypeButton)
                .setTrafficButton(trafficButton)
                .setLocateButton(ib_trace_location)
                .initLocationClient(getContext())
                .prepareLocation(getContext())
                .setLocationCallback(new MapController.LocationCallback2() {
                    @Override
                    public void onLocation(BDLocation location) {
                        // On the first fix the queue is cleared and a poll starts at once, so the
                        // distance appears without waiting up to 10 seconds.
                        if (locationPoint == null && firstLocate) {
                            firstLocate = false;
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessage(1);
                        }
                        locationPoint = new LatLng(location.getLatitude(), location.getLongitude());
                        // A driving route to devicePoint is planned again on every fix.
                        mapController.planDrivingRoute(devicePoint);
                    }
                });
    }

    public final void initNavigation() {
        navigationHelper = new BaiduNaviHelper(getContext());
        // Permission results come back through onRequestPermissionsResult, which forwards them to
        // this helper.
        navigationHelper.requestInitPermissions();
    }

    public final void initToolbar() {

        applyStatusBarPadding();
        Toolbar toolbar = (Toolbar) findView(R.id.tracing_head);
        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), toolbar);
        // devName is already set here because the sticky event was delivered on register.
        toolbarHelper.setTitle(devName);
        toolbarHelper.showBackButton(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_map_tracing;
    }

    @Override
    public void initViews() {
        // Binding must come first because every later step reads the bound views.
        ButterKnife.bind(this, getContentView());
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 初始化地址解析
        geocoder = new AndroidGeocoderHelper(getContext());

        initToolbar();
        initMap();
        initMapPosition();
        // Rotation is 360 minus the course, for example course 90 gives 270.
        marker = mapController.addDirectionMarker(iconStatus, iconType, isNeedPay, lockTime, parkingUnlightedTime, devicePoint, 360 - iconCourse);
        // mapPoint equals devicePoint at this point, set by initMapPosition just before.
        mapController.addMarker(mapPoint, R.drawable.ic_location_point);
        refreshInfoViews();
        // Starts the 10-second poll loop.
        handler.sendEmptyMessage(1);
        initNavigation();
        initListeners();
    }

    public final void initListeners() {
        // 地址解析多语言
        String stored = LanguageUtils.getStoredLanguage();
        Locale locale = LanguageUtils.getLocale(stored);
        geocoder.changeLanguage(locale, (success, msg) -> showAddress(success, msg));

        ImageView iv_trace_nav = (ImageView) findView(R.id.iv_trace_nav);
        iv_trace_nav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigation needs both ends, so taps before the first location fix do nothing.
                if (devicePoint == null || locationPoint == null) {
                    return;
                }

                Logger.log("devicePoint = " + new Gson().toJson(devicePoint));
                Logger.log("locationPoint = " + new Gson().toJson(locationPoint));
                // When the personal setting enables in-app navigation, a route from the user to
                // the device is planned; otherwise an external map app is opened at the device.
                if (PersonalizeReader.Companion.getInstance().isAppNavi() == Boolean.TRUE) {
                    // 使用APP内置导航
                    navigationHelper.planRoute(locationPoint, devicePoint, imei);
                } else {
                    MapLauncher.navigateToLocation(getContext(), devicePoint.latitude, devicePoint.longitude, "", mapType);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the night bits are checked, and both day and night reapply the custom map style; an
        // undefined night mode changes nothing.
        int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (mode) {
            case Configuration.UI_MODE_NIGHT_YES: // 暗黑模式
                mapController.applyCustomStyle(getContext());
                mapTypeButton.setActivated(mapTypeButton.isActivated());
                trafficButton.setActivated(trafficButton.isActivated());
                ib_trace_location.setActivated(ib_trace_location.isActivated());
                break;

            case Configuration.UI_MODE_NIGHT_NO: // 日间模式
                mapController.applyCustomStyle(getContext());
                mapTypeButton.setActivated(mapTypeButton.isActivated());
                trafficButton.setActivated(trafficButton.isActivated());
                ib_trace_location.setActivated(ib_trace_location.isActivated());
                break;
        }
    }

    /**
     * Location is stopped and pending polls are removed, so no callback or fetch runs against the
     * destroyed map.
     */
    @Override
    public void onDestroy() {
        // 关闭定位
        mapController.stopLocation();
        // 释放地图
        mapView.onDestroy();
        // 取消定时任务
        handler.removeCallbacksAndMessages(null);
        // 取消事件注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 释放导航
        if (navigationHelper != null) {
            navigationHelper.stopLocation();
        }
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only type 21 is handled, and it copies the device snapshot into the fields read by
        // initViews.
        if (event != null && event.getType() == 21) {
            imei = event.getString("imei");
            devName = event.getString("gpsDevName");
            LatLng2 point = event.getObject("point", LatLng2.class);
            devicePoint = new LatLng(point.lat, point.lng);
            iconType = event.getInt("iconType");
            iconCourse = event.getInt("iconCourse");
            iconStatus = event.getInt("iconStatus");
            parkingUnlightedTime = event.getString("parkingUnlightedTime");
            lockTime = event.getString("lockTime");
            isNeedPay = event.getString("isNeedPay");
            statusText = event.getString("devStatusStr");
            address = event.getString("devAddress");
            gpsTime = event.getLong("devGpsTime");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused, and onResume clears the queue and starts it again so only
        // one loop runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (navigationHelper != null) {
            navigationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(1);
    }

    /**
     * Must run after the event and before the markers are added, because it sets the mapPoint used
     * at 289 and the status baseline used by updateDeviceInfo.
     */
    public void initMapPosition() {
        mapController.centerMapTo(devicePoint); // 移动到初始化位置
        mapPoint = devicePoint;
        deviceStatus = iconStatus;
    }
}
