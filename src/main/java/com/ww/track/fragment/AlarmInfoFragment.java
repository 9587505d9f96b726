/*
 * Shows one device alarm: device name, alarm type, time, address and owner, plus speed, fence name
 * or oil change depending on the alarm type, with the device marker and the user's own position on
 * a Baidu map. initViews registers with EventBus first, so a pending sticky IEvent of type 24 or
 * 28 fills the alarm id and cached display fields before readArguments runs; bundle values, when
 * present, then replace the event's id and flag. When the alarm did not come from a notification,
 * the cached values are shown at once. The alarm detail is always fetched afterwards, and
 * bindDetail overwrites the views and starts a one-shot location fix to show the distance.
 */
package com.ww.track.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ww.appcore.bean.AlarmDetailBean;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.LanguageUtils;

import app.common.DateUtil;
import app.common.GeoUtils;
import app.common.LocationMapController;
import app.common.ToolbarHelper;

import app.devicemenu.MarkerMenu;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import app.text.UnitConverter;

import json.JsonUtils;

import util.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 ：消息详情界面fragment
 */
public class AlarmInfoFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    /**
     * Created in initViews rather than bound from the layout.
     */
    public ToolbarHelper toolbarHelper;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.type)
    public TextView typeTv;
    @BindView(R.id.distance)
    public TextView distanceTv;
    @BindView(R.id.loaction)
    public TextView loactionTv;
    @BindView(R.id.time)
    public TextView timeTv;
    @BindView(R.id.tv_over_speed)
    public TextView tv_over_speed;
    @BindView(R.id.fence_name_tv)
    public TextView fenceNameTv;
    @BindView(R.id.owner)
    public TextView owner;

    @BindView(R.id.layout_oil)
    public View layoutOil;
    @BindView(R.id.oil)
    public TextView oil;

    /**
     * Created in initMap; the lifecycle callbacks use it without null checks, so initViews must
     * have run before them.
     */
    public LocationMapController mapHelper;
    /**
     * Lets the location callback act only once: the first fix computes the distance and draws the
     * own-location marker, and later fixes are ignored.
     */
    public boolean firstLocate = true;
    /**
     * Set first by the sticky event, then possibly by readArguments, and passed to loadAlarmInfo.
     */
    public String deviceAlarmId = "";
    public boolean fromNotification = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    /**
     * 来自通知 相关数据字段 由接口查询
     * 非通知， 相关数据字段 由缓存数据源填充
     */
    public String devName = "";//设备名称
    /**
     * Types 16 and 17 are the fence alarms that fillCachedInfo and bindDetail treat specially.
     */
    public int alarmType = 0;//告警类型
    public Long alarmTime = 0L;//告警时间
    public String devAddress = "";//设备位置
    public String fenceName = "";//围栏名称
    public String alarmName = "";//告警类型名称

    /**
     * The key is spelled "formNotification", the same as in the event map. The empty catch
     * swallows failures such as null arguments, which leaves the values from the event in place.
     */
    public void readArguments() {
        try {
            fromNotification = getArguments().getBoolean("formNotification", false);
            deviceAlarmId = getArguments().getString("deviceAlarmId");
        } catch (Exception e) {

        }

    }

    /**
     * Reads only the cached fields filled by onEvent, and is called only when the alarm did not
     * come from a notification.
     */
    public final void fillCachedInfo() {
        //输入告警类型，设备名称，告警时间，设备位置，围栏名称（如果有的话）
        titleTv.setText(devName);
        typeTv.setText(alarmName);
        timeTv.setText("：" + DateUtil.formatDateTime(alarmTime));

        // An empty cached address keeps the layout's default text; bindDetail later writes "N/A"
        // in that case.
        String add2 = devAddress;
        if (!TextUtils.isEmpty(add2)) {
            loactionTv.setText(add2);
        }

        // For types 16 and 17 with an empty fence name, the label's visibility is left as it is in
        // the layout.
        if (alarmType == 16 || alarmType == 17) {
            String fence = fenceName;
            if (!TextUtils.isEmpty(fence)) {
                fenceNameTv.setVisibility(View.VISIBLE);
                fenceNameTv.setText(getStringValue(R.string.rs10142) + " : " + (TextUtils.isEmpty(fenceName) ? "" : fenceName));
            }
        } else {
            fenceNameTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fixes the zoom at 15 and disables the zoom and scale controls, rotation and overlook.
     */
    public final void initMap() {
        mapHelper = new LocationMapController(getContext(), mapView);
        mapHelper.setZoom(15.0F);
        mapHelper.setScaleControlVisible(false);
        mapHelper.setZoomControlsVisible(false);
        mapHelper.setRotateEnabled(false);
        mapHelper.setOverlookingEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    public final void bindDetail(final AlarmDetailBean detail) {

        //marker
        if (!TextUtils.isEmpty(detail.getLat()) && !TextUtils.isEmpty(detail.getLng())) {
            double devLat = Double.parseDouble(detail.getLat());
            double devlon = Double.parseDouble(detail.getLng());
            mapHelper.animateTo(devLat, devlon);

            if (detail.getDeviceBean() != null) {
                // An icon id of 0 falls back to 1 before the marker icon is resolved.
                int iconId = detail.getDeviceBean().getIconId() == 0 ? 1 : detail.getDeviceBean().getIconId();
                int icon = MarkerMenu.resolveIcon(iconId + "", "0", detail.getIsNeedPay()
                        , detail.getDeviceBean().getLockTime(), detail.getDeviceBean().getParkingUnlightedTime());
                mapHelper.addMarkerAt(devLat, devlon, icon);
            }
        }

        if (detail.getDeviceBean() != null) {
            titleTv.setText(detail.getDeviceBean().getName());
        }
        // Hidden first so that only fence alarms show it; a missing alarm type bean gives -1,
        // which matches no case, so no extra row appears.
        fenceNameTv.setVisibility(View.GONE);
        int alarmTypeId = detail.getAlarmTypeBean() != null ? detail.getAlarmTypeBean().getAlarmTypeId() : -1;
        switch (alarmTypeId) {
            //超速
            case 12:
                tv_over_speed.setVisibility(View.VISIBLE);
                // The speed goes through the same UnitConverter call used for distances, and the
                // km/h label is converted to match.
                String mapSpeed = detail.getSpeed() + "";
                String speed = UnitConverter.convertDistance(mapSpeed) + UnitConverter.convertUnitLabel("km/h");
                tv_over_speed.setText(speed);
                break;
            //围栏报警
            case 16:
            case 17:
                fenceNameTv.setVisibility(View.VISIBLE);
                fenceNameTv.setText(getStringValue(R.string.rs10142) + " : " + (TextUtils.isEmpty(detail.getFenceName()) ? "" : detail.getFenceName()));
                break;
            //油量变化
            case 51:
            case 52:
                layoutOil.setVisibility(View.VISIBLE);

                try {
                        // Reads oilVariance from the detail's JSON info field; any parse failure
                        // shows " : -L" instead.
                        String oilVariance = String.valueOf(JsonUtils.INSTANCE.parseObject(detail.getInfo()).get("oilVariance"));
                        oil.setText(" : " + (!TextUtils.isEmpty(oilVariance) ? oilVariance + "L" : "") );
                }catch (Exception e){
                    oil.setText(" : " + "-L" );
                }
                break;
        }

        if (detail.getAlarmTypeBean() != null) {
            typeTv.setText(detail.getAlarmTypeBean().getName());
        }


        String add = detail.getAddress();
        // An empty address is shown as "N/A".
        add = TextUtils.isEmpty(add) ? "N/A" : add;
        loactionTv.setText(add);

        timeTv.setText("：" + DateUtil.formatDateTime(detail.getAlarmTime()));
        owner.setText("：" + detail.getAccountName());

        //立即定位
        mapHelper.requestPermissionsAndLocate(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (firstLocate) {
                    firstLocate = false;

                    double d_lat = bdLocation.getLatitude();
                    double d_lon = bdLocation.getLongitude();
                    if (!TextUtils.isEmpty(detail.getLat()) && !TextUtils.isEmpty(detail.getLng()) ) {
                        // Straight-line kilometres from the phone to the device; the value is
                        // trimmed, converted to the display unit and given the matching label.
                        double length = GeoUtils.distanceKm(d_lat, d_lon, Double.parseDouble(detail.getLat()), Double.parseDouble(detail.getLng()));
                        Logger.log("distance = " + length);
                        try {
                            String distance = DateUtil.formatDoubleTrimmed(length);
                            distance = getStringValue(R.string.rs10446) + ":" + UnitConverter.convertDistance(distance) +  UnitConverter.convertUnitLabel("km");
                            distanceTv.setText(distance);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    mapHelper.showMyLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), R.mipmap.ic_my_location);
                }
            }
        });
    }

    public final void loadAlarmInfo(String alarmId) {
        // registerPage is paired with cancelRequest, which both callbacks call, so every request
        // that starts also ends.
        registerPage();
        String languageType = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getAlarmDetail(alarmId, languageType)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<AlarmDetailBean>(getContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        Logger.log("getAlarmInfo ==>"+msg);
                        cancelRequest();
                    }

                    @Override
                    public void onSuccess(AlarmDetailBean o) {
                        cancelRequest();
                        // 绑定数据
                        if (o != null) {
                            bindDetail(o);
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        // Registering first delivers any pending sticky event before readArguments and the load
        // use deviceAlarmId.
        EventBus.getDefault().register(this);
        toolbarHelper = new ToolbarHelper(getActivity(), mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.alarm_msg_info));
        readArguments();
        initMap();
        if (!fromNotification) {
            fillCachedInfo();
        }
        loadAlarmInfo(deviceAlarmId);
    }

    @OnClick({R.id.device_traffic_iv, R.id.device_satellite_iv})
    public void deviceClick(final View view) {
        final int id = view.getId();
        if (id == R.id.device_satellite_iv) {

            // The ImageView is passed along with the toggle.
            mapHelper.toggleMapType((ImageView) view);

        } else if (id == R.id.device_traffic_iv) {

            // The button's activated state is the traffic on/off flag; it is flipped first and
            // then applied to the map.
            view.setActivated(!view.isActivated());
            if (!view.isActivated()) {
                mapHelper.setTrafficEnabled(false);
            } else {
                mapHelper.setTrafficEnabled(true);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map before unregistering from EventBus.
        mapHelper.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapHelper.resume();
    }


    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only types 24 and 28 are handled; type 28 is posted by NotificationClickReceiver.
        if (event == null || (event.getType() != 24 && event.getType() != 28)) { return; }

        // Because the subscription is sticky, the last matching event is delivered on register;
        // its values replace every cached field, though a type 28 event from a notification tap
        // carries only the id and the flag.
        deviceAlarmId = event.getString("deviceAlarmId");
        Logger.log("设备详情 deviceAlarmId ："+deviceAlarmId);
        fromNotification = event.getBoolean("formNotification");
        devName = event.getString("devName");
        alarmType = event.getInt("devAlarmType");//告警类型
        alarmName = event.getString("devAlarmName");//告警名字
        alarmTime = event.getLong("devAlarmTime");//告警时间
        devAddress = event.getString("devAddress");
        fenceName = event.getString("devFenceName");
    }

}
