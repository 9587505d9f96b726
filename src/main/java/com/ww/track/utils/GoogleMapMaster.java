/*
 * Drives one GoogleMap for the tracking screen. Chained setters configure UI, style, zoom and
 * center, and button helpers attach click listeners that flip each button's activated state
 * together with the map type, traffic or camera target. The phone position comes from the fused
 * location client after a permission check; it is converted with MapLatLngProcessUtils.wgs2gcj
 * into cPhonePoint and pushed to the listener, while the device position is set only through
 * setDevPoint. Both points feed the centering button and startRoutePlan. startRoutePlan queries
 * the Directions web service over OkHttp, decodes the step polylines, draws them on the main
 * thread and retries once on failure. A MySensor orientation listener, registered at construction,
 * keeps the phone marker rotated.
 */
package com.ww.track.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.welrodor.google.map.PolyUtil;
import com.welrodor.utils.common.LogUtils;
import com.ww.appcore.bean.GmRpResBean;
import com.ww.track.R;
import com.ww.track.base.BaseActivity;
import com.ww.tracknew.utils.MapLatLngProcessUtils;
import com.ww.tracknew.utils.map.MySensor;
import com.ww.tracknew.utils.map.google.utils.GoogleCustomMapHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GoogleMapMaster {

    private GoogleMap googleMap ;
    /**
     * Both start null; cPhonePoint is filled by startLocat after conversion and cDevPoint only by
     * setDevPoint, and the click handlers and route requests read them when they run, not when
     * they are attached.
     */
    private LatLng cPhonePoint , cDevPoint;
    public OnGoogleLocationListener locationListener;
    /**
     * Set by startLocation and read by startLocat, so startLocation has to be called before any
     * permission result is forwarded.
     */
    private Fragment fragment ;
    /**
     * The fragment must pass this same code back to setRequestPermissionsResult, which ignores
     * every other code.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private MySensor mySensor;
    //指南针对应的大头针小蓝点
    private Marker locMarker;

    /**
     * Last visible region read by setCenterIfOutScreen; nothing else uses it.
     */
    private LatLngBounds bounds = null;
    private GoogleCustomMapHelper googleCustomMapHelper;
    /**
     * Registers the sensor right away, so every instance starts listening; the listener rotates
     * locMarker to each reported heading, and only while that marker exists.
     */
    private GoogleMapMaster(GoogleMap googleMap , Context context) {
        this.googleMap = googleMap ;
        mySensor = new MySensor(context);
        registerSensor();
        mySensor.addOnOrientationListener(new MySensor.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Any exception while rotating is swallowed and that heading is dropped.
                try {
                    if (locMarker != null)
                        locMarker.setRotation(x);
                }catch (Exception e){

                }
            }

            @Override
            public boolean isPointOnScreen() {
                return true ;
            }
        });
        googleCustomMapHelper = new GoogleCustomMapHelper(context);
    }
    public void registerSensor(){
        mySensor.register();
    }
    public void unRegisterSensor(){
        mySensor.unregister();
    }
    /**
     * Each call builds a fresh instance with its own registered MySensor; unRegisterSensor stops
     * it.
     */
    public static GoogleMapMaster getInstance(GoogleMap googleMap , Context context){
        return new GoogleMapMaster(googleMap, context);
    }

    public GoogleMapMaster addCustomerMap(){
        googleCustomMapHelper.initCustomMap(googleMap);
        return this;
    }
    public GoogleMapMaster setMapUi(){
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        return this;
    }
    /**
     * GoogleMap.clear removes every marker, polyline and overlay, so the custom map is reloaded
     * after it; locMarker still holds its removed marker until addPhoneLocMarker replaces it.
     */
    public GoogleMapMaster clear(){
        if (googleMap != null){
            googleMap.clear();
        }
        googleCustomMapHelper.customMapReload();
        return this;
    }
    /**
     * Dark mode picks the dark raw style; if loading or applying either style throws, the error is
     * ignored and the current style stays.
     */
    public GoogleMapMaster setMapStyle(Context context){
        boolean darkModeStatus = BaseActivity.getDarkModeStatus(context);
        try {
            if (darkModeStatus){
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style));
            }else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style_normal));
            }
        }catch (Exception e){

        }
        return this;
    }
    public GoogleMapMaster setZoom(int zoomNum){
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoomNum));
        return this;
    }

    /**
     * Any exception from the camera move is swallowed and the camera stays where it was.
     */
    public GoogleMapMaster setCenter(LatLng latLng){
        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }catch (Exception e){

        }
        return this;
    }

    //地图的切换 卫星地图和普通地图
    public GoogleMapMaster setMapTypeChange(ImageButton ib_chg_map_type){
        // Inactive means the normal map. A click on an inactive button shows the hybrid map,
        // because the satellite setting is immediately replaced, and a click on an active one
        // returns to normal.
        ib_chg_map_type.setActivated(false);
        ib_chg_map_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean activated = ib_chg_map_type.isActivated();
                if (activated){
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }else {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);//卫星图叠加道路标注
                }
                ib_chg_map_type.setActivated(!activated);
            }
        });
        return this;
    }
    /**
     * Same toggle but between normal and satellite; switching to satellite also turns traffic on
     * and marks the traffic button active, while switching back leaves traffic as it is.
     */
    public GoogleMapMaster setMapTypeChange(ImageButton ib_chg_map_type ,ImageButton ib_chg_traffic_type){
        ib_chg_map_type.setActivated(false);
        ib_chg_map_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean activated = ib_chg_map_type.isActivated();
                int mapType = activated ? GoogleMap.MAP_TYPE_NORMAL : GoogleMap.MAP_TYPE_SATELLITE;
                googleMap.setMapType(mapType);
                ib_chg_map_type.setActivated(!activated);
                //　切到卫星地图时强制开启路况 且 路况按钮状态为开启状态
                if (ib_chg_map_type.isActivated()){
                    googleMap.setTrafficEnabled(true);
                    ib_chg_traffic_type.setActivated(true);
                }
            }
        });
        return this;
    }
    /**
     * The button's activated state mirrors whether traffic is on; it starts off, and each click
     * flips both together.
     */
    public GoogleMapMaster setTrafficChange(ImageButton ib_chg_traffic_type){
        ib_chg_traffic_type.setActivated(false);
        ib_chg_traffic_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean activated = ib_chg_traffic_type.isActivated();
                googleMap.setTrafficEnabled(!activated);
                ib_chg_traffic_type.setActivated(!activated);
            }
        });
        return this;
    }
    /**
     * Alternates the camera target: from inactive it goes to the phone, re-adding its marker, or
     * to the device if there is no phone fix; from active it goes to the device. With both points
     * null the camera stays put, but the state still flips.
     */
    public GoogleMapMaster setCenterPointChange(ImageButton ib_location_type){
        ib_location_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean activated = ib_location_type.isActivated();
                LatLng latLng = null;
                if (!activated){
                    if (cPhonePoint != null){
                        latLng = cPhonePoint;
                        addPhoneLocMarker();
                    }else {
                        latLng = cDevPoint;
                    }
                }else {
                    latLng = cDevPoint;
                }
                if (latLng != null)
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                ib_location_type.setActivated(!activated);
            }
        });
        return this;
    }
    public GoogleMapMaster setDevPoint(LatLng cDevPoint){
        this.cDevPoint = cDevPoint;
        return this;
    }
    /**
     * Removes any earlier phone marker first so at most one exists, and with no phone fix it
     * leaves none. The centered anchor makes sensor rotation turn the icon about the point itself.
     */
    private void addPhoneLocMarker(){
        if (locMarker != null){
            locMarker.remove();
            locMarker = null;
        }
        if (cPhonePoint != null){
            final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
            MarkerOptions markerOptions = new MarkerOptions().position(cPhonePoint)
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor);
            locMarker = googleMap.addMarker(markerOptions);
        }
    }
    /**
     * Returns null for a null position; flat markers lie on the map and turn with it.
     */
    public Marker addNormalMarker(LatLng pos ,int resId){
        if (pos == null)return null;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(resId);
        MarkerOptions markerOptions = new MarkerOptions().position(pos).icon(bitmapDescriptor).flat(true);
        return googleMap.addMarker(markerOptions);
    }
    /**
     * The icon comes from VehicleIconUtils by type and subtype; the high zIndex draws the vehicle
     * above markers with lower z values.
     */
    public Marker addVehicleMarker(int type , int subType, LatLng pos , float rotation){
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(VehicleIconUtils.getResIdForMap(type,subType));
        MarkerOptions markerOptions = new MarkerOptions().position(pos)
                .rotation(rotation)
                .icon(bitmapDescriptor)
                .zIndex(9999.0f)
                .flat(true);
        return googleMap.addMarker(markerOptions);
    }
    /**
     * 判断当前经纬度如果设备已经超出可展示区域 ，则移动摄像头到设备坐标
     */
    public void setCenterIfOutScreen(LatLng latLng){
        // Any exception while reading the visible region is logged and no camera move happens.
        try {
            bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;//拿到当前窗口所展示的地图区域的对角矩形
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return;
        }
        if (bounds == null)return;
        boolean contain =  bounds.contains(latLng);//判断坐标点是否在已知的范围内
        // Animates only when the point lies outside the visible rectangle, so a device already on
        // screen does not move the camera.
        if (!contain)
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Second and last attempt, sending the same request; its failures are only logged, so no
     * further retries follow. Unlike the first attempt, it also skips drawing when no points were
     * decoded.
     */
    private void startRoutePlanSecond(){
        String uri = "https://maps.googleapis.com/maps/api/directions/json?origin="
                + cPhonePoint.latitude + ","
                + cPhonePoint.longitude
                + "&destination=" + cDevPoint.latitude + "," + cDevPoint.longitude
                + "&sensor=false&mode=driving"
                + "&key=YOUR_GOOGLE_MAPS_API_KEY"
                ;
        // Collects the decoded points of every step of the first leg of the first route, in step
        // order.
        final List<LatLng> decodedPath = new ArrayList<>();
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(uri)
                .get()
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("获取路线规划失败2");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) return;
                try {
                    String string = response.body().string();
                    Gson gson = new Gson();
                    GmRpResBean gmRpResBean = gson.fromJson(string, GmRpResBean.class);
                    if (gmRpResBean == null || gmRpResBean.getRoutes() == null)return;
                    List<GmRpResBean.RoutesBean> routes = gmRpResBean.getRoutes();
                    // An empty route list makes get(0) throw, which the catch below logs.
                    GmRpResBean.RoutesBean routesBean = routes.get(0);
                    List<GmRpResBean.RoutesBean.LegsBean> legs = routesBean.getLegs();
                    GmRpResBean.RoutesBean.LegsBean legsBean = legs.get(0);
                    List<GmRpResBean.RoutesBean.LegsBean.StepsBean> steps = legsBean.getSteps();
                    for (int i = 0 ; i < steps.size() ; i ++){
                        decodedPath.addAll(PolyUtil.decode(steps.get(i).getPolyline().getPoints()));
                    }
                    if (decodedPath.size() < 1) {
                        return ;
                    }
                    LogUtils.e(decodedPath.size() + "-------line 315-------");
                    //跳转到主线程
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread, since OkHttp calls back on a background
                            // thread and map objects must be touched on the main one.
                            googleMap.addPolyline(new PolylineOptions()
                                    .width(CommonUtils.dip2px(4))
                                    .color(0xff497fea)
                                    .addAll(decodedPath));
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e("--line 326--解析失败:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Origin and destination come from the cPhonePoint and cDevPoint fields, so both must be set
     * first; if either is null, building the URL throws and the outer catch only prints it.
     */
    public void startRoutePlan(LatLng devPoint){
        try {
            String uri = "https://maps.googleapis.com/maps/api/directions/json?origin="
                    + cPhonePoint.latitude + ","
                    + cPhonePoint.longitude
                    + "&destination=" + cDevPoint.latitude + "," + cDevPoint.longitude
                    + "&sensor=false&mode=driving"
                    + "&key=YOUR_GOOGLE_MAPS_API_KEY"
                    ;
            final List<LatLng> decodedPath = new ArrayList<>();
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(uri)
                    .get()
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure retries once through startRoutePlanSecond.
                    LogUtils.e("获取路线规划失败1");
                    e.printStackTrace();
                    startRoutePlanSecond();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response == null) return;
                    try {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        GmRpResBean gmRpResBean = gson.fromJson(string, GmRpResBean.class);
                        if (gmRpResBean == null || gmRpResBean.getRoutes() == null)return;
                        List<GmRpResBean.RoutesBean> routes = gmRpResBean.getRoutes();
                        // An empty route list ends here without a retry.
                        if (routes.isEmpty())
                            return;
                        GmRpResBean.RoutesBean routesBean = routes.get(0);
                        List<GmRpResBean.RoutesBean.LegsBean> legs = routesBean.getLegs();
                        GmRpResBean.RoutesBean.LegsBean legsBean = legs.get(0);
                        List<GmRpResBean.RoutesBean.LegsBean.StepsBean> steps = legsBean.getSteps();
                        // PolyUtil.decode decodes each step's encoded polyline and the points are
                        // appended, joining the steps into one path.
                        for (int i = 0 ; i < steps.size() ; i ++){
                            decodedPath.addAll(PolyUtil.decode(steps.get(i).getPolyline().getPoints()));
                        }
                        LogUtils.e(decodedPath.size() + "-----line 259---pppp-------");
                        //跳转到主线程
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                googleMap.addPolyline(new PolylineOptions()
                                        .width(CommonUtils.dip2px(4))
                                        .color(0xff497fea)
                                        .addAll(decodedPath));
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.e("解析失败:" + e.getMessage());
                        // Any parsing error, such as a route with no legs, also falls back to the
                        // second attempt.
                        startRoutePlanSecond();
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forward the fragment's permission result here. Only the location request code is handled: a
     * grant starts the location fetch, while a denial is only logged.
     */
    public void setRequestPermissionsResult( int requestCode,  String[] permissions,  int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocat();
                } else {
                    LogUtils.e("拒绝权限");
                }
                break;
        }
    }

    /**
     * Keeps the fragment for later. Without fine location permission it asks through the fragment,
     * and the fetch waits for the forwarded result; otherwise it fetches at once.
     */
    public GoogleMapMaster startLocation(Fragment fragment) {
        this.fragment = fragment;
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, LOCATION_PERMISSION_REQUEST_CODE);
        }else {
            startLocat();
        }
        return this;
    }
    private void startLocat(){
        // Checked again because the permission-result path also lands here, and getLastLocation
        // needs the permission held.
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.e("###################再次确认没有有权限");
            return ;
        }
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(fragment.getContext());
        // getLastLocation returns the last cached fix, which may be null; only success is handled,
        // so a failed task leaves cPhonePoint unchanged.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            // A longitude of exactly 0 is treated as no fix and dropped.
                            if (location.getLongitude() == 0){
                                return;
                            }
                            cPhonePoint = new LatLng(location.getLatitude(),location.getLongitude());
                            //谷歌返回的坐标也是84坐标  要换成高德坐标
                            Pair<Double, Double> device = MapLatLngProcessUtils.wgs2gcj(
                                    Double.valueOf(cPhonePoint.latitude)
                                    , Double.valueOf(cPhonePoint.longitude));
                            // The pair is read as latitude then longitude, the same order it was
                            // given in.
                            cPhonePoint = new LatLng(device.getFirst(),device.getSecond());
                            // The listener gets the converted point, not the raw fix.
                            if (locationListener != null)
                                locationListener.onSuccess(cPhonePoint);
                            LogUtils.e(location.getLatitude() + "########" + location.getLongitude());
                        }
                    }
                });
    }

    public void setOnGoogleLocationListener(OnGoogleLocationListener locationListener) {
        this.locationListener = locationListener;
    }
    /**
     * Receives the converted phone position each time startLocat gets a usable fix.
     */
    public interface OnGoogleLocationListener{
        void onSuccess(LatLng latLng);
    }
}
