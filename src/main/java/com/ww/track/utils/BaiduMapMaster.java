/*
 * Wraps one Baidu map view, either a TextureMapView or a MapView, together with its BaiduMap
 * controller. Chainable setup calls configure the map UI, the dark-mode style and toggle buttons,
 * and further helpers add markers, recenter the map and plan a driving route. Phone fixes come
 * from a LocationClient that initLocation configures and startLocation starts once the
 * location-permission dialog grants access. MyLocationListener stores each fix in cPhonePoint and
 * forwards it to the registered OnBaiduLocationListener. cPhonePoint and cDevPoint are shared by
 * the center toggle, the phone marker and route planning. initLocation must run before
 * startLocation, and onContexDestroy stops the client.
 */
package com.ww.track.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.track.R;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import com.ww.track.aop.aspectj.TestDialogFragment;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;
import com.ww.track.aop.permission.callback.PermissionCallback;
import com.ww.track.base.BaseActivity;
import com.ww.tracknew.consts.PermissionRemindConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图助手类
 *
 */

public class BaiduMapMaster {

    //com.baidu.mapapi.map.TextureMapView
    private TextureMapView mapView;
    /**
     * Set only by the MapView constructor. The UI and style methods check mapView first and fall
     * back to this one.
     */
    private MapView map_View;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    public OnBaiduLocationListener locationListener;
    private MyLocationListener myLocationListener;

    /**
     * Last phone fix in bd09ll coordinates, written only by MyLocationListener. It stays null
     * until a fix with non-zero longitude arrives.
     */
    private LatLng cPhonePoint;
    /**
     * Device position supplied from outside through setDevPoint. It is used as the fallback or
     * alternate center target.
     */
    private LatLng cDevPoint;
    /**
     * The single phone-location marker. addPhoneLocMarker removes it before drawing a new one.
     */
    private Marker locMarker;
    /**
     * Assigned only in initLocation. startLocation and every permission toast read it.
     */
    private Context mContext;


    private BaiduMapMaster() {

    }

    private BaiduMapMaster(TextureMapView mapView, BaiduMap baiduMap) {
        this.mapView = mapView;
        this.baiduMap = baiduMap;
    }

    private BaiduMapMaster(MapView mapView, BaiduMap baiduMap) {
        this.map_View = mapView;
        this.baiduMap = baiduMap;
    }


    /**
     * Builds a new helper on every call, so cPhonePoint, cDevPoint and the location client belong
     * to that instance alone.
     */
    public static BaiduMapMaster getInstance(TextureMapView mapView, BaiduMap baiduMap) {
        BaiduMapMaster baiduMapMaster = new BaiduMapMaster(mapView, baiduMap);
        return baiduMapMaster;
    }


    public static BaiduMapMaster getInstance(MapView mapView, BaiduMap baiduMap) {
        BaiduMapMaster baiduMapMaster = new BaiduMapMaster(mapView, baiduMap);
        return baiduMapMaster;
    }


    /**
     * 设置当前Currentdev定位点
     *
     * @param Point
     */
    public void setDevPoint(LatLng Point) {
        cDevPoint = Point;
    }


    /**
     * 百度地图的相关ui设置
     *
     * @return
     */
    public BaiduMapMaster setMapUi() {

        // Without a controller nothing can be configured. Returning this keeps a call chain going.
        if (baiduMap == null) {
            return this;
        }
        //设置缩放比例,更新地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // 设置中心点
        LatLng center = new LatLng(31.827222, 117.138824);
        // This second update changes only the center, so the zoom of 17 set just above is kept.
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(center);
        baiduMap.setMapStatus(u2);

        // Only one view field is set, and both branches hide the same controls on whichever view
        // exists.
        if (mapView != null) {
            mapView.showScaleControl(false);// 隐藏比例尺
            mapView.showZoomControls(false);//隐藏缩放控件
        } else if (map_View != null) {
            map_View.showScaleControl(false);
            map_View.showZoomControls(false);
        }

        UiSettings uiSettings = baiduMap.getUiSettings();

        // 设置是否允许通过旋转手势旋转地图
        uiSettings.setRotateGesturesEnabled(false);

        // 设置是否显示指南针
        uiSettings.setCompassEnabled(false);

        // 设置是否允许通过上下移动手势改变地图俯仰角
        uiSettings.setOverlookingGesturesEnabled(false);

        return this;
    }

    /**
     * 右中心点按钮改变中心点
     *
     * @param ib_location_type
     * @return
     */
    public BaiduMapMaster setCenterPointChange(final ImageButton ib_location_type) {

        // When the button is not activated, a click centers on the phone fix and redraws the phone
        // marker, or on the device point if there is no fix yet. When it is activated, a click
        // centers on the device point. The activated state flips on every click, so with a phone
        // fix present the clicks alternate phone, device, phone.
        ib_location_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isActivated = ib_location_type.isActivated();
                MapStatus.Builder builder = new MapStatus.Builder();
                if (!isActivated) {
                    if (cPhonePoint != null) {
                        builder.target(cPhonePoint);
                        addPhoneLocMarker();
                    } else if (cDevPoint != null) {
                        builder.target(cDevPoint);
                    }
                }
                else {
                    if (cDevPoint != null) {
                        builder.target(cDevPoint);
                    }
                }

                // The builder carries only the target chosen above, so zoom and rotation are left
                // as they are.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                ib_location_type.setActivated(!isActivated);

            }
        });

        return this;
    }

    /**
     * 设置地图类型
     */
    public BaiduMapMaster setMapTypeChange(final ImageButton ib_chg_map_type) {
        // Starts deactivated, which stands for the normal map. The first click switches to
        // satellite and activates the button, and the next click switches back.
        ib_chg_map_type.setActivated(false);
        ib_chg_map_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isActivated = ib_chg_map_type.isActivated();
                baiduMap.setMapType(isActivated ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_SATELLITE);
                ib_chg_map_type.setActivated(!isActivated);
            }
        });
        return this;
    }

    /**
     * 路况切换
     *
     * @param ib_chg_traffic_type
     * @return
     */
    public BaiduMapMaster setTrafficChange(final ImageButton ib_chg_traffic_type) {
        // The activated state records whether this listener last turned the traffic layer on. It
        // starts false, so the first click enables traffic.
        ib_chg_traffic_type.setActivated(false);
        ib_chg_traffic_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isActivated = ib_chg_traffic_type.isActivated();
                baiduMap.setTrafficEnabled(!isActivated);
                ib_chg_traffic_type.setActivated(!isActivated);
            }
        });
        return this;
    }


    // 百度地图样式
    public BaiduMapMaster setMapStyle(Context context) {
        // In dark mode the style file resolved by MapUtils is applied and enabled. Otherwise
        // custom styling is turned off. Each branch uses mapView when it is set and map_View
        // otherwise.
        if (BaseActivity.getDarkModeStatus(context)) {
            String customStyleFilePath = MapUtils.getCustomStyleFilePath(context, "custom_map_config_CX.sty");
            if (mapView != null) {
                mapView.setMapCustomStylePath(customStyleFilePath);
                mapView.setMapCustomStyleEnable(true);
            } else {
                map_View.setMapCustomStylePath(customStyleFilePath);
                map_View.setMapCustomStyleEnable(true);
            }
        } else {
            if (mapView != null) {
                mapView.setMapCustomStyleEnable(false);
            } else {
                map_View.setMapCustomStyleEnable(false);
            }
        }
        return this;
    }

    /**
     * 添加手机定位点
     */
    private void addPhoneLocMarker() {

        // Removing the old marker first keeps at most one phone marker on the map.
        if (locMarker != null) {
            locMarker.remove();
            locMarker = null;
        }

        BitmapDescriptor bdA = null;
        // For one brand and model string, the icon is loaded with the density returned by
        // CommonUtils. Every other device uses the plain resource.
        if ("oppo".equalsIgnoreCase(Build.BRAND)) {
            if ("PACM00".equals(Build.MODEL)) {
                bdA = BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.ic_my_location, CommonUtils.getDensityDpi());
            } else {
                bdA = BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
            }
        } else {
            bdA = BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
        }
        // cPhonePoint must be non-null here. The click handler calls this only after checking it.
        MarkerOptions ooA = new MarkerOptions().position(cPhonePoint).icon(bdA);
        locMarker = (Marker) baiduMap.addOverlay(ooA);
    }

    /**
     * 添加标记点
     */
    public Marker addNormalMarker(LatLng dev_point, int resource) {
        // The marker is returned so callers can remove it or attach extra info to it.
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(resource);
        MarkerOptions ooA = new MarkerOptions().position(dev_point).icon(bdA);
        Marker marker = (Marker) baiduMap.addOverlay(ooA);
        return marker;
    }

    /**
     * 根据协议,行驶方向/实时位置移动Marker点
     */
    public Marker addVehicleMarker(int cType, int angle, LatLng dev_point, float direction) {

        // VehicleIconUtils picks the icon from cType and angle. direction rotates the marker, and
        // the z index of 9999 draws it above overlays with a lower index.
        int resId = VehicleIconUtils.getResIdForMap(cType, angle);

        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(resId);

        MarkerOptions ooA = new MarkerOptions()
                .position(dev_point)
                .rotate(direction)
                .icon(bdA)
                .zIndex(9999);
        Marker marker = (Marker) baiduMap.addOverlay(ooA);
        return marker;
    }


    /**
     * 刷新地图中心点
     *
     * @param point
     */
    public BaiduMapMaster setCenter(LatLng point) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        return this;
    }


    /**
     * 判断点是否在屏幕可见区域,不可见则刷新中心点
     *
     * @param point
     */
    public void setCenterIfOutScreen(LatLng point) {
        // targetScreen is the map center in screen pixels. The check that both coordinates are
        // greater than -1 skips the test until that center is known.
        Point screenPoint = baiduMap.getMapStatus().targetScreen;//地图中心点屏幕坐标
        if (screenPoint.x > -1 && screenPoint.y > -1) {
            Point currentPoint = baiduMap.getProjection().toScreenLocation(point);
            // 在指定的窗口范围之外
            int topLimit = 85;
            // The visible area is taken as twice the center coordinates, minus an 85-pixel strip
            // at the top. With the center at (540, 900), a point counts as visible for x from 0 to
            // 1080 and y from 85 to 1800. A point at y = 60 therefore triggers recentering.
            if (currentPoint.x < 0 || currentPoint.x > screenPoint.x * 2 || currentPoint.y < topLimit
                    || currentPoint.y > screenPoint.y * 2) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

    }


    /**
     * 路线规划
     *
     * @param dev_point
     */
    public void startRoutePlan(LatLng dev_point) {
        // Each call makes a new search for a driving route from the phone fix to dev_point, so
        // cPhonePoint must already be set. The result arrives asynchronously in routelistener.
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(routelistener);

        PlanNode startNode = PlanNode.withLocation(cPhonePoint);
        PlanNode endNode = PlanNode.withLocation(dev_point);
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));

    }

    /**
     * Only the driving callback does anything. The walking, transit, mass transit, indoor and
     * biking callbacks are left empty.
     */
    private OnGetRoutePlanResultListener routelistener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            try {
                // A null result or any error code falls into this first, empty branch. Only
                // NO_ERROR results reach the drawing code.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                } else if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

                } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

                    List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
                    // An overlay is added for each route line in the result.
                    if (null != routeLines && !routeLines.isEmpty()) {
                        for (DrivingRouteLine lines : routeLines
                                ) {
                            // Each route line gets its own overlay, so several alternatives are
                            // drawn together. Earlier routes are not removed here.
                            TracingDrivingRouteOverlay overlay = new TracingDrivingRouteOverlay(baiduMap);
                            overlay.setData(lines);
                            overlay.addToMap();
                        }
                    }

                }
            } catch (Exception e) {
                // A failure while drawing is only printed, and the rest of the app continues.
                e.printStackTrace();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };


    /**
     * 初始化定位设置
     *
     * @param context
     * @return
     */
    public BaiduMapMaster initLocation(Context context) {
        this.mContext = context;
        // The client is built from the given context, and the option object configured below is
        // applied through setLocOption.
        locationClient = new LocationClient(context);     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        // The listener is kept in a field so onContexDestroy can unregister the same instance.
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);    //注册监听函数

        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//可选，设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(10000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        option.setIgnoreKillProcess(false);
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setOpenAutoNotifyMode();//开启自动回调模式
        option.setOpenAutoNotifyMode(3000, 1, 1);//设置自动回调的最小时间间隔、最小距离和灵敏度

        locationClient.setLocOption(option);    //配置定位参数
        return this;
    }

    /**
     * The context argument is ignored. The permission dialog uses mContext from initLocation
     * instead.
     */
    public BaiduMapMaster startLocation(Context context) {
        startLocation();
        return this;
    }

    //开始定位
    public void startLocation() {
        //申请定位权限
        ArrayList<String> permission = new ArrayList<>();
        //粗定位
        permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        //精准定位
        permission.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // Both location permissions go through this dialog. A grant starts the client, and a
        // denial or a cancel shows the same toast.
        TestDialogFragment fragment = new TestDialogFragment(mContext);

        fragment.init(permission, PermissionRemindConst.getLocationBean(), new PermissionCallback() {
            @Override
            public void ganted() {
                //权限申请成功
                locationClient.start();
            }

            @Override
            public void denied(int code, List<String> list) {
                //拒绝授权带code与list
                ToastUtils.showShort(mContext.getString(R.string.rs10098));
            }

            @Override
            public void cancel() {
                //取消授权
                ToastUtils.showShort(mContext.getString(R.string.rs10098));
            }
        });
    }

    /**
     * These annotated handlers show the same toast as the dialog callbacks above.
     */
    @PermissionDenied
    public void denied(DenyInfo info) {
        ToastUtils.showShort(mContext.getString(R.string.rs10098));
    }

    @PermissionCanceled
    public void cancel(CancelInfo cancelInfo) {
        ToastUtils.showShort(mContext.getString(R.string.rs10098));
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix with zero longitude is treated as failed. It is dropped without touching
            // cPhonePoint or notifying the listener.
            if (null != location && location.getLongitude() != 0) {

                //记录手机定位点并通知监听者
                cPhonePoint = new LatLng(location.getLatitude(), location.getLongitude());
                if (locationListener != null) {
                    locationListener.onSuccess(location);
                }
            }
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setOnBaiduLocationListener(OnBaiduLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public interface OnBaiduLocationListener {
        void onSuccess(BDLocation location);
    }

    /**
     * Does nothing unless initLocation has run, because that call creates both the client and the
     * listener.
     */
    public void onContexDestroy() {
        if (locationClient != null && myLocationListener != null) {
            locationClient.unRegisterLocationListener(myLocationListener);//注销定位监听
            locationClient.stop();
        }
    }
}
