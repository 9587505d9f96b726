/*
 * Shows tracked devices as markers on a Google map, with optional name bubbles and a bottom panel
 * giving the tapped device's name, distance from the user and looked-up address. Each device list
 * arrives through setData, either from the presenter callbacks or from the host. setData clears
 * the previous map state, keeps devices with usable coordinates, then draws markers at once or
 * after onMapReady supplies the map. shownDevList and markerBeanList are parallel by index, and
 * every marker's tag holds that index so clicks can find both. A refresh button and a 20 s handler
 * loop re-query through the presenter, each skipping while the previous redraw is unfinished, and
 * preImei carries the tapped device's selection across the redraw.
 */
package com.ww.track.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welrodor.google.map.ui.IconGenerator;
import util.PreferenceHelper;
import com.welrodor.utils.common.LogUtils;
import com.welrodor.utils.common.ToastUtils;
import com.ww.appcore.bean.GoogleMapMarkerBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.utils.AndroidGeocoderInterface;
import com.ww.appcore.utils.CommonUnitsHelper;
import com.ww.track.HttpUrl;
import com.ww.track.R;
import com.ww.track.activity.DeviceDetailActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.presenter.VehicleMapPresenter;
import com.ww.track.utils.AndroidGeocoderHelper;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.GgMapCalculateUtils;
import com.ww.track.utils.GoogleMapMaster;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.utils.VehicleListGgMapUtil;
import com.ww.track.viewlayer.VehicleMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VehicleGoogleMapFragment extends VehicleListBaseFragment<VehicleMapView, VehicleMapPresenter> implements OnMapReadyCallback {
    /**
     * Null until onMapReady; drawMarker and drawPointedBubble use it directly, so
     * judgeCanDrawMarker defers drawing until it is set.
     */
    private GoogleMap googleMap;
    /**
     * User location from the location listener; while null or at longitude 0 the bottom panel
     * shows the locate_fail text instead of a distance.
     */
    private LatLng currentPoint;
    private GoogleMapMaster mapMaster;
    /**
     * Holds only entries that have lat and lng keys and a lat other than "0"; position i here
     * matches markerBeanList position i and the tag of that device's markers.
     */
    private List<Map<String, String>> shownDevList = new ArrayList<>();//显示的设备的集合
    /**
     * Rebuilt by drawMarker in the same order as shownDevList, one bean per device.
     */
    private List<GoogleMapMarkerBean> markerBeanList = new ArrayList<>();
    /**
     * Flipped by the bubble button; when true, every redraw adds bubbles and changing the
     * selection unchecks the old bubble instead of removing it.
     */
    private boolean isAllBubbleShown = false;
    /**
     * Only when this is true does a refresh remember preImei, so hiding all bubbles also drops the
     * selection.
     */
    private boolean hasSingleBubbleChecked = false;//是否有泡泡被点击过
    /**
     * A full reload sets this back to true so its first drawn device recenters the map, while a
     * refresh leaves it false and keeps the camera where it is.
     */
    private boolean isFirstDev = true;//是否第一次画点
    /**
     * The selected bean; cleared on every reload and when all bubbles are hidden.
     */
    private GoogleMapMarkerBean preGoogleMapMarkerBean;//上一泡泡数据
    //底部显示
    private LinearLayout ll_bottom;
    private TextView tv_dev_name;
    private TextView tv_distance;
    private TextView tv_address;
    private AndroidGeocoderHelper androidGeocoderHelper;
    /**
     * Null until a marker is tapped or a refresh restores the selection.
     */
    private Map<String, String> currentDev;//当前点击的设备的数据
    private VehicleMapPresenter presenter;
    /**
     * Set in onDestroy; drawMarker and drawPointedBubble return at once after that.
     */
    private boolean isFinish = false;//页面已销毁
    /**
     * Starts false, so the refresh button and timer ticks do nothing until the first drawMarker
     * has run.
     */
    private boolean isRefreshOver=false;
    /**
     * imei to reselect after a refresh; drawMarker compares it against each device's "imei" value.
     */
    private String preImei;
    /**
     * Set when the detail screen is opened so onStart restarts the refresh timer on return;
     * processEvente clears it.
     */
    private boolean isDetailback=false;
    private boolean isDrawPending = false;//地图未就绪时待画标记
    /**
     * The isRefresh flag kept for a deferred draw, read by the delayed retry or by onMapReady.
     */
    private boolean pendingIsRefresh = false;
    /**
     * The map is requested before the bottom views are looked up, but it arrives asynchronously,
     * so the views are found before any marker can be tapped; the geocoder callback writes into
     * tv_address and needs it already found.
     */
    @Override
    public void initView() {
        initMapView();
        androidGeocoderHelper = new AndroidGeocoderHelper(getContext());
        initBottomView();
        Locale localeByLanguage = LanguageUtils.getLocaleByLanguage(LanguageUtils.getLanguageToApi());
        androidGeocoderHelper.init(localeByLanguage, new AndroidGeocoderInterface() {
            @Override
            public void geocoderResult(boolean success, String result) {
                // The result is shown whether or not success is true, and any exception from
                // setText is swallowed.
                try {
                    tv_address.setText(result);
                } catch (Exception e) {
                }

            }
        });
    }
    /**
     * Always takes the refresh path, keeping the camera and trying to restore the tapped device.
     */
    public void setMapFragmentData(List<Map<String, String>> devMapList) {
        setData(devMapList);
    }
    /**
     * Empties the map through mapMaster (skipped while the map is not ready), the two parallel
     * lists and the selection, and hides the panel; only a full reload (isRefresh false) resets
     * isFirstDev. It shares the fragment's lock with drawMarker.
     */
    private synchronized void recoverOriginStatus(boolean isRefresh) {
        if (mapMaster != null) {
            mapMaster.clear();
        }
        shownDevList.clear();
        markerBeanList.clear();
        preGoogleMapMarkerBean = null;
        currentDev = null;
        ll_bottom.setVisibility(View.INVISIBLE);
        if (!isRefresh) {
            isFirstDev = true;
        }

    }

    @Override
    public VehicleMapPresenter createPresenter() {
        return new VehicleMapPresenter(getContext());
    }

    /**
     * Both list callbacks feed setMapFragmentData, so presenter results are always drawn as a
     * refresh; address responses are ignored here because addresses come from
     * androidGeocoderHelper.
     */
    @Override
    public VehicleMapView createView() {
        return new VehicleMapView() {
            @Override
            public void onMapListData(List<Map<String, String>> list) {
                setMapFragmentData(list);
            }

            @Override
            public void onVehicleAddress(String response) {
            }

            @Override
            public void onImeiLoginData(List<Map<String, String>> list) {
                setMapFragmentData(list);
            }
        };
    }

    @Override
    public void initData() {
        // Cached for the refresh button and timer, which call it directly.
        presenter = getPresenter();
    }

    public void setData(List<Map<String, String>> devMapList) {
        recoverOriginStatus(true);
        processDeviceList(devMapList, true);
    }

    /**
     * Used for a new account: stores mAccountId for later refreshes and does a full reset, so the
     * map recenters on the first device.
     */
    public void setData(int accountId, List<Map<String, String>> devMapList) {
        mAccountId = accountId;
        recoverOriginStatus(false);
        processDeviceList(devMapList, false);
    }

    private void processDeviceList(List<Map<String, String>> devMapList, boolean isRefresh) {
        drawDevsMarker(devMapList, isRefresh);
    }


    /**
     * 画标记
     *
     * @param devMapList
     */
    private void drawDevsMarker(List<Map<String, String>> devMapList, final boolean isRefresh) {
        // Appends to the list recoverOriginStatus just emptied; for example {lat:"0", lng:"5"} or
        // a map without "lng" is skipped, while lng "0" with a nonzero lat is kept.
        for (int i = 0; i < devMapList.size(); i++) {
            Map<String, String> stringStringMap = devMapList.get(i);
            if (stringStringMap.containsKey("lat") && stringStringMap.containsKey("lng") && !stringStringMap.get("lat").equals("0")) {
                shownDevList.add(stringStringMap);
            }
        }

        //地图就绪后再画标记
        judgeCanDrawMarker(isRefresh);

    }

    /**
     * The map arrives asynchronously through onMapReady. If it is not ready yet, a single retry
     * runs after 3 s; if it is still null then, onMapReady draws the pending markers.
     */
    private void judgeCanDrawMarker(final boolean isRefresh) {
        if (googleMap != null) {
            drawMarker(isRefresh);
        } else {
            // Both the delayed retry and onMapReady check this flag and clear it before drawing,
            // so the markers are drawn once even if both see the map.
            isDrawPending = true;
            pendingIsRefresh = isRefresh;
            // A Handler built without a Looper posts to the looper of the thread that calls this
            // method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (googleMap != null && isDrawPending) {
                        isDrawPending = false;
                        drawMarker(pendingIsRefresh);
                    }
                }
            }, 3000);
        }
    }

    /**
     * Adds one vehicle marker and one bean per shown device, recenters on the first device of a
     * full reload, then adds bubbles if all are on. On a refresh it also restores the device whose
     * imei equals preImei, reopening its panel and address, and finally marks the refresh
     * finished.
     */
    private synchronized void drawMarker(boolean isRefresh) {
        if (isFinish) {
            return;
        }
        int pointedPos=-1;
        for (int i = 0; i < shownDevList.size(); i++) {
            Map<String, String> stringStringMap = shownDevList.get(i);
            // If several devices share preImei, the last one in the list wins.
            if(isRefresh&&preImei!=null){
                if(stringStringMap.get("imei").equals(preImei)){
                    pointedPos=i;
                }
            }
            MarkerOptions markerOptions = VehicleListGgMapUtil.getVehicleMarkerOptions(stringStringMap);
            Marker volumeMarker = googleMap.addMarker(markerOptions);
            // The tag is the list index; the click listener turns it back into the bean and the
            // device map.
            volumeMarker.setTag(i);
            LatLng devPoint = new LatLng(Double.parseDouble(stringStringMap.get("lat")), Double.parseDouble(stringStringMap.get("lng")));
            // Moves the camera and mapMaster's device point only once per full reload.
            if (isFirstDev) {
                isFirstDev = false;
                mapMaster.setCenter(devPoint);
                mapMaster.setDevPoint(devPoint);
            }
            GoogleMapMarkerBean googleMapMarkerBean = new GoogleMapMarkerBean();
            googleMapMarkerBean.setVehicleMarker(volumeMarker);
            googleMapMarkerBean.setDevPoint(devPoint);
            googleMapMarkerBean.setIndex(i);
            // Both lists were emptied before drawing, so inserting at i always appends.
            markerBeanList.add(i, googleMapMarkerBean);
        }
        if (isAllBubbleShown) {
            setAllBubbleShown();
        }
        //刷新则保持当前点击的点的状态
        if(pointedPos!=-1){
            ll_bottom.setVisibility(View.VISIBLE);
            GoogleMapMarkerBean googleMapMarkerBean = markerBeanList.get(pointedPos);
            // With bubbles on, the restored device may already have an unchecked bubble, which is
            // then just checked; otherwise a checked bubble is drawn for it.
            if (googleMapMarkerBean.getBubbleMarker() == null) {
                //泡泡标记刚开始显示时
                drawPointedBubble(pointedPos,true);
            }else{
                LogUtils.e("###############不应该走这步");
                googleMapMarkerBean.setMarkerChecked(true);
            }
            preGoogleMapMarkerBean=googleMapMarkerBean;
            currentDev=shownDevList.get(pointedPos);
            setDevInfoOnBottomView(currentDev);
            // The address arrives later through the geocoder callback set up in initView.
            androidGeocoderHelper.requestAddress(currentDev.get("imei"));
        }
        isRefreshOver=true;
    }

    /**
     * Above 30 devices, bubbles go only on the indexes CommonUtils.produceNum2 returns for the
     * arguments 1, size − 1 and 30; for example 45 devices gives produceNum2(1, 44, 30). With 30
     * or fewer, every device gets one. Bubbles are drawn unchecked.
     */
    private void setAllBubbleShown() {
        if (shownDevList.size() > 30) {
            int[] ints = CommonUtils.produceNum2(1, shownDevList.size() - 1, 30);
            for (int anInt : ints) {
                drawPointedBubble(anInt, false);
            }
        } else {
            for (int i = 0; i < shownDevList.size(); i++) {
                drawPointedBubble(i, false);
            }
        }
    }

    /**
     * Adds a name bubble at the device's point with a fresh IconGenerator, stored in the bean so
     * it can later be checked, unchecked or removed. If the index is already the selected one, it
     * only marks that bean checked. Callers check beforehand whether the bean already has a
     * bubble.
     */
    private void drawPointedBubble(int index, boolean setChecked) {
        if (isFinish) {
            return;
        }
        if (preGoogleMapMarkerBean != null && preGoogleMapMarkerBean.getIndex() == index) {
            //多次点击同一点
            preGoogleMapMarkerBean.setMarkerChecked(true);
            return;
        }
        GoogleMapMarkerBean googleMapMarkerBean = markerBeanList.get(index);
        Map<String, String> stringStringMap = shownDevList.get(index);
        LatLng devPoint = googleMapMarkerBean.getDevPoint();
        IconGenerator iconGenerator = new IconGenerator(getContext());
        MarkerOptions markerOptions = VehicleListGgMapUtil.getBubbleOption(devPoint, stringStringMap.get("name"), setChecked, iconGenerator);
        Marker addMarker = googleMap.addMarker(markerOptions);
        // Using the same tag as the vehicle marker makes a tap on the bubble select the same
        // device.
        addMarker.setTag(index);
        googleMapMarkerBean.setBubbleMarker(addMarker);
        googleMapMarkerBean.setIconGenerator(iconGenerator);
        googleMapMarkerBean.setDevName(stringStringMap.get("name"));
    }


    private void initBottomView() {
        ll_bottom = (LinearLayout) findViewById(R.id.ll_dev_info);
        tv_dev_name = (TextView) findViewById(R.id.tv_map_distribution_dev_name);
        tv_distance = (TextView) findViewById(R.id.tv_map_distribution_distance);
        tv_address = (TextView) findViewById(R.id.tv_map_distribution_dev_address);
    }


    /**
     * The map comes back later through onMapReady; nothing here touches googleMap.
     */
    private void initMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_map_vehicle_list);
        mapFragment.getMapAsync(this);
    }

    /**
     * Passes permission results on to mapMaster, which is assigned in onMapReady.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mapMaster.setRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Stores the map, sets up mapMaster's style, zoom, the three map buttons and location
     * tracking, registers the listeners, and then draws any list that arrived earlier.
     * initListener has to follow the assignment because it registers the click listener on
     * googleMap.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
            this.googleMap = googleMap;
            mapMaster = GoogleMapMaster.getInstance(googleMap, getContext());
            ImageButton mapTypeBt = (ImageButton) findViewById(R.id.ib_list_chg_map_type);
            ImageButton trafficBt = (ImageButton) findViewById(R.id.ib_list_traffic);
            ImageButton targetChangeBt = (ImageButton) findViewById(R.id.ib_list_location_type);
            mapMaster.setMapUi()
                    .setMapStyle(getContext())
                    .setZoom(12)
                    .setMapTypeChange(mapTypeBt)
                    .setTrafficChange(trafficBt)
                    .setCenterPointChange(targetChangeBt)
                    .startLocation(this)
                    .setOnGoogleLocationListener(new GoogleMapMaster.OnGoogleLocationListener() {
                        @Override
                        public void onSuccess(LatLng latLng) {
                            // Later taps measure the distance from this point; the distance shown
                            // on the panel is only recalculated when a device is selected again.
                            currentPoint = latLng;
                        }
                    });

            initListener();
            if (isDrawPending) {
                isDrawPending = false;
                drawMarker(pendingIsRefresh);
            }

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Light and dark modes make the same call, so a night-mode switch reapplies the map style;
        // an undefined mode does nothing.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                mapMaster.setMapStyle(getContext());
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                mapMaster.setMapStyle(getContext());
                break;
        }
    }


    /**
     * Wires marker taps, the bubble toggle, manual refresh and the detail link; all of them use
     * the shared selection fields.
     */
    private void initListener() {
        //点击泡泡显示弹框
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an Integer tag give null and are ignored.
                Integer index = (Integer) marker.getTag();
                if (index != null) {
                    LogUtils.e("#############index=" + index);
                    if (ll_bottom.getVisibility()==View.INVISIBLE) {
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                    //对此标记改变图片
                    GoogleMapMarkerBean googleMapMarkerBean = markerBeanList.get(index);
                    if (googleMapMarkerBean.getBubbleMarker() == null) {
                        //泡泡标记刚开始显示时
                        drawPointedBubble(index,true);
                    } else {
                        googleMapMarkerBean.setMarkerChecked(true);
                    }
                    // Deselects the previous device: with bubbles off its bubble is removed, with
                    // bubbles on it stays but is unchecked. For example, tapping device 2 then
                    // device 5 with bubbles off removes bubble 2 and draws bubble 5 checked.
                    if (preGoogleMapMarkerBean != null && preGoogleMapMarkerBean != googleMapMarkerBean) {
                        if (isAllBubbleShown) {
                            preGoogleMapMarkerBean.setMarkerChecked(false);
                        } else {
                            preGoogleMapMarkerBean.removeBubbleMarker();
                        }
                    }
                    preGoogleMapMarkerBean = googleMapMarkerBean;

                    //标记底部信息框
                    currentDev = shownDevList.get(index);
                    setDevInfoOnBottomView(currentDev);
                    androidGeocoderHelper.requestAddress(currentDev.get("imei"));
                    mapMaster.setDevPoint(new LatLng(Double.parseDouble(currentDev.get("lat")), Double.parseDouble(currentDev.get("lng"))));
                    hasSingleBubbleChecked = true;
                }
                // Returning false lets the map also apply its default marker-click behaviour.
                return false;
            }
        });

        //泡泡开关
        final ImageButton ibBubbleShow = (ImageButton) findViewById(R.id.ib_bubble_show);
        ibBubbleShow.setActivated(isAllBubbleShown);
        ibBubbleShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches hide the panel; hiding all bubbles also drops the selection, so
                // the next refresh does not restore it.
                isAllBubbleShown = !isAllBubbleShown;
                if (isAllBubbleShown) {//全显示
                    ll_bottom.setVisibility(View.INVISIBLE);
                    ToastUtils.show(getApplicationContext(), getStringRes(R.string.open_bubble_show));
                    setAllBubbleShown();
                } else {//全隐藏
                    ll_bottom.setVisibility(View.INVISIBLE);
                    ToastUtils.show(getApplicationContext(), getStringRes(R.string.close_bubble_show));
                    for (GoogleMapMarkerBean googleMapMarkerBean : markerBeanList) {
                        googleMapMarkerBean.removeBubbleMarker();
                    }
                    currentDev = null;
                    preGoogleMapMarkerBean = null;
                    hasSingleBubbleChecked = false;
                }
                ibBubbleShow.setActivated(isAllBubbleShown);
            }
        });

        //刷新
        ImageButton ibListRefresh = (ImageButton) findViewById(R.id.ib_list_refresh);
        ibListRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while a refresh is under way, so repeated taps issue one request.
                if(!isRefreshOver){
                    return;
                }
                isRefreshOver=false;
                if(hasSingleBubbleChecked&&currentDev!=null){
                    preImei=currentDev.get("imei");
                }else{
                    preImei=null;
                }
                // isImeiLogin, loginImei and mAccountId come from the base class; the result comes
                // back through createView and is redrawn in refresh mode.
                if (isImeiLogin) {
                    presenter.getImeiLoginData(loginImei);
                } else {
                    presenter.getMapListData(mAccountId);
                }
            }
        });

        //详情
        TextView tv_detail = (TextView) findViewById(R.id.tv_map_distribution_to_detail);
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Devices with isNeedPay "1" or status "20" open the web settings page; any other
                // device sends its data and the geocoded address text to DeviceDetailActivity.
                if(!isRefreshOver){
                    return;
                }
                //需付费的设备跳转到网页设置
                if (currentDev.containsKey("isNeedPay") && Integer.parseInt(currentDev.get("isNeedPay")) == 1) {
                    jump2More(currentDev.get("imei"));
                    return;
                }

                if (currentDev != null && TextUtils.equals(currentDev.get("status"), "20")) {
                    jump2More(currentDev.get("imei"));
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("imei", currentDev.get("imei"));
                    map.put("name", currentDev.get("name"));
                    map.put("status", currentDev.get("status"));
                    map.put("statusTime", currentDev.get("statusTime"));
                    map.put("heartTime", currentDev.get("heartTime"));
                    map.put("gpsTime", currentDev.get("gpsTime"));
                    map.put("lat", currentDev.get("lat"));
                    map.put("lng", currentDev.get("lng"));
                    map.put("iconType", currentDev.get("iconType"));
                    map.put("gpsAddress", tv_address.getText().toString());
                    // A sticky post keeps the event in EventBus, so the detail screen can read it
                    // after it starts.
                    EventBus.getDefault().postSticky(new IEvent(1, map));
                    moveTo(DeviceDetailActivity.class, false);
                    isDetailback = true;
                }
            }
        });
    }

    /**
     * Distances above 1000 m are shown as whole kilometres and others as whole metres; for example
     * 2600 m gives 2600/1000 = 2.6, formatted "3" plus the km unit, and 850.4 m gives "850m". A
     * parse or calculation error is printed and the previous distance text is left.
     */
    private void setDevInfoOnBottomView(Map<String, String> currentDev) {
        tv_dev_name.setText(currentDev.get("name"));
        if (currentPoint == null || currentPoint.longitude == 0) {
            tv_distance.setText(getStringRes(R.string.locate_fail));
        } else {
            //设置距离
            try {
                LatLng devPoint = new LatLng(Double.parseDouble(currentDev.get("lat")), Double.parseDouble(currentDev.get("lng")));
                Double googleDistance = GgMapCalculateUtils.getGoogleDistance(currentPoint, devPoint);
                String distanceTotal;
                if (googleDistance > 1000) {
                    // %.0f formats with the default locale, and its output goes through
                    // convertNumber.
                    String val = String.format("%.0f", googleDistance / 1000);
                    String distance = CommonUnitsHelper.convertNumber(val);
                    String unitDistance = CommonUnitsHelper.convertUnit("km");
                    distanceTotal = getStringRes(R.string.distance_to_you) + distance + unitDistance;
                } else {
                    distanceTotal = getStringRes(R.string.distance_to_you) + String.format("%.0f", googleDistance) + "m";
                }
                tv_distance.setText(distanceTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On resume, the 20 s refresh loop starts only when the map_refresh preference is -1; on pause
     * every pending tick is removed, which stops the loop.
     */
    @Override
    public void processEvente(boolean isResume) {
        if (isResume) {
            if (PreferenceHelper.get().getInt("map_refresh")==-1) {
                mHandler.sendEmptyMessageDelayed(0, 20000L);
            }
        } else {
            mHandler.removeCallbacksAndMessages(null);
        }
        isDetailback = false;
    }

    private void jump2More(String imei) {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebDeviceSettingActivity.class);
        intent.putExtra("imei", imei);
        // The settings page URL is built from HttpUrl.DEVICE_SETTING_WEB_URL and the device imei.
        intent.putExtra("url", CommonUtils.getUrlData(HttpUrl.DEVICE_SETTING_WEB_URL, imei));
        startActivity(intent);
    }


    @Override
    public void onStart() {
        // Returning from the detail screen restarts the refresh timer before the base class's
        // onStart runs.
        if (isDetailback) {
            processEvente(true);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Set before the base teardown so later draws and bubble calls return at once.
        isFinish = true;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_list_google_map;
    }

    /**
     * Each tick requests fresh data and schedules the next tick in 20 s, so the loop runs until
     * processEvente removes its messages. A tick that arrives while a refresh is unfinished only
     * reschedules itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(!isRefreshOver){
                mHandler.sendEmptyMessageDelayed(0, 20000L);
                return;
            }
            isRefreshOver=false;
            // Same preImei rule as the refresh button, so an automatic refresh also keeps the
            // tapped device selected.
            if(hasSingleBubbleChecked&&currentDev!=null){
                preImei=currentDev.get("imei");
            }else{
                preImei=null;
            }
            if (isImeiLogin) {
                presenter.getImeiLoginData(loginImei);
            } else {
                presenter.getMapListData(mAccountId);
            }
            mHandler.sendEmptyMessageDelayed(0, 20000L);
        }
    };
}
