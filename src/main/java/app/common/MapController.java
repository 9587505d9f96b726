/*
 * Wraps one Baidu map for a screen: it adds markers, moves the camera, wires toggle buttons for
 * locating, map type and traffic, applies a night style and draws a driving route. Location fixes
 * flow from the LocationClient built in initLocationClient into LocationReceiver, which stores
 * currentLocation and forwards each fix to locationCallback. showMyLocationMarker, the locate
 * button and planDrivingRoute then read that shared field. initLocationClient must run before
 * prepareLocation or requestLocationPermission, because the permission callback starts
 * locationClient and the tips use the context field it sets. Most setup methods return this so
 * they can be chained after create.
 */
package app.common;

import app.devicemenu.MarkerMenu;
import app.listener.SelectionCallback;
import app.track.aspect.PermissionTipsHelper;
import permission.PermissionOptions;
import com.ww.track.aop.permission.bean.PermissionRemindBean;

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
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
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
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图控制类
 *
 */
public class MapController {
    /**
     * The two view fields are alternatives: applyCustomStyle and resetMapView use textureMapView
     * when it is non-null and fall back to mapView otherwise.
     */
    public MapView mapView;
    public TextureMapView textureMapView;
    public BaiduMap baiduMap;
    /**
     * The last accepted fix, written by LocationReceiver and null until the first fix arrives;
     * planDrivingRoute uses it as the route start and showMyLocationMarker as the marker position.
     */
    public LatLng currentLocation;
    /**
     * Destination the locate button falls back to, set through setTargetLocation.
     */
    public LatLng targetLocation;
    /**
     * showMyLocationMarker keeps this to a single marker by removing the previous one before
     * adding a new one.
     */
    public Marker myLocationMarker;
    public Context context;

    public LocationClient locationClient;
    public LocationReceiver locationReceiver;
    public LocationCallback2 locationCallback;

    /**
     * Only the view and the map are stored here; context and the location client stay null until
     * initLocationClient runs.
     */
    public MapController(MapView mapView, BaiduMap baiduMap) {
        this.mapView = mapView;
        this.baiduMap = baiduMap;
    }

    public static MapController create(MapView mapView, BaiduMap baiduMap) {
        return new MapController(mapView, baiduMap);
    }

    /**
     * 显示marker
     *
     * @param location
     */
    public Marker addMarker(LatLng location, int icon) {
        // Builds the icon from the drawable resource id and adds it as an overlay; the returned
        // marker is the caller's handle for later removal or for extra info, as ReplayController
        // uses it.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(icon);

        MarkerOptions options = new MarkerOptions()
                .position(location)
                .icon(bitmap);

        Marker marker = (Marker) baiduMap.addOverlay(options);
        return marker;
    }

    public final void showMyLocationMarker() {
        if (null != myLocationMarker) {
            myLocationMarker.remove();
            myLocationMarker = null;
        }
        // For the one device whose brand is oppo and whose model is PACM00, the icon is loaded
        // with fromResourceWithDpi using AppUtil.getAppCode() as the dpi argument; every other
        // device uses the plain resource.
        BitmapDescriptor bitmap =
            "oppo".equalsIgnoreCase(Build.BRAND) && "PACM00".equals(Build.MODEL) ? BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.ic_my_location,
                AppUtil.getAppCode()) : BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);

        // currentLocation must already be set, so this is meant to run after LocationReceiver has
        // stored a fix.
        MarkerOptions options = new MarkerOptions()
                .position(currentLocation)
                .icon(bitmap);

        myLocationMarker = (Marker) baiduMap.addOverlay(options);
    }

    /**
     * 显示朝向图标
     *
     * @param location
     */
    public Marker addDirectionMarker(int deviceType, int supplierType, String protocolVersion, String model, String baiduColor, LatLng location,
        float rotate) {
        // supplierType and deviceType are turned into strings and passed in that order, followed
        // by protocolVersion, model and baiduColor, to pick the drawable.
        int icon = MarkerMenu.resolveIcon(supplierType + "", deviceType + "", protocolVersion, model, baiduColor);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(icon);

        // The marker is rotated by the given angle and given z-index 9999 so it draws above
        // overlays with a lower z-index.
        MarkerOptions options = new MarkerOptions()
                .position(location).rotate(rotate)
                .icon(bitmap)
                .zIndex(9999);

        Marker marker = (Marker) baiduMap.addOverlay(options);
        return marker;
    }

    public MapController initLocationClient(Context context) {
        this.context = context;
        // Creates the client and registers locationReceiver so that each fix updates
        // currentLocation; the client is not started here but in the permission callback of
        // requestLocationPermission.
        locationClient = new LocationClient(context);
        //声明LocationClient类
        LocationClientOption option = new LocationClientOption();   //配置定位参数

        locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);    //注册监听函数

        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);

        option.setCoorType("bd09ll"); //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(10000);  //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setNeedDeviceDirect(false); //可选，设置是否需要设备方向结果

        option.setIgnoreKillProcess(false);  //可选，定位SDK内部是一个Service，并放到了独立进程。
        //设置是否在Stop的时候杀死这个进程

        option.setOpenGps(true); //可选，设置是否使用gps

        //可选，开启位置变化自动回调
        option.setOpenAutoNotifyMode();

        //可选，设置自动回调的最短时间间隔(毫秒)、最短距离和灵敏度
        option.setOpenAutoNotifyMode(3000, 1, 1);

        // The options take effect only once they are applied here; returning this lets the caller
        // chain prepareLocation next.
        locationClient.setLocOption(option);
        return this;
    }

    /**
     * 终止定位
     */
    public void stopLocation(){
        // Does nothing if initLocationClient never ran; otherwise it unregisters the receiver
        // first, so no later fix reaches currentLocation, and then stops the client.
        if (locationClient != null && locationReceiver != null) {
            locationClient.unRegisterLocationListener(locationReceiver);
            locationClient.stop();
        }
    }

    /**
     * 将地图中心移到指定位置
     *
     * @param location
     */
    public MapController centerMapTo(LatLng location) {
        // Only the target is set on the builder, and the move is animated rather than applied at
        // once.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        return this;
    }

    /**
     * 如果目标点不在视野中,则将地图中心移到该点
     *
     * @param location
     */
    public void centerIfOutOfView(LatLng location) {
        // targetScreen is the map centre in screen pixels, so doubling its x and y gives the
        // view's width and height when the centre sits in the middle of the view.
        MapStatus mapStatus = baiduMap.getMapStatus();
        Point centerCoord = mapStatus.targetScreen;
        // The test is skipped when either centre coordinate is negative.
        if (centerCoord.x > -1 && centerCoord.y > -1) {
            // The visible box runs from 0 to 2·centre.x across and from 85 to 2·centre.y down, so
            // the top 85 pixels count as hidden. Example: a centre of (540, 960) gives 0–1080 by
            // 85–1920, so a point at (1200, 500) or (300, 40) recenters the map and one at (300,
            // 500) does not.
            Point locationCoord = baiduMap.getProjection().toScreenLocation(location);
            //目标点不在视野内
            if (locationCoord.x < 0 || locationCoord.x > centerCoord.x * 2 ||
                locationCoord.y < 85 || locationCoord.y > centerCoord.y * 2) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(location);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    public MapController setLocateButton(ImageButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated state alternates on each click. While inactive, a click goes to
                // the user's position and redraws the position marker, or goes to targetLocation
                // when there is no fix yet. While active, a click goes back to targetLocation.
                boolean active = button.isActivated();
                MapStatus.Builder builder = new MapStatus.Builder();

                if (!active) {
                    if (null != currentLocation) {
                        builder.target(currentLocation);
                        showMyLocationMarker();
                    } else if (null != targetLocation) {
                        builder.target(targetLocation);
                    }
                } else {
                    if (null != targetLocation) {
                        builder.target(targetLocation);
                    }
                }
                // When neither location is known the builder has no target, but the animation is
                // still issued; the activated flag flips in every case.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                button.setActivated(!active);

            }
        });
        return this;
    }

    public void setTargetLocation(LatLng location) {
        this.targetLocation = location;
    }

    public MapController applyCustomStyle(Context context) {
        // In night mode the style asset is copied into app files and its path is enabled on
        // whichever map view exists; otherwise custom styling is switched off, so calling this
        // again after a theme change follows the new mode.
        boolean nightAccessEnable = BaseActivity.isNightMode(context);
        if (nightAccessEnable) {
            String customStyle = MapStyleFileCopier.copyAssetToFiles(context, "custom_map_config_CX.sty");
            if (null != textureMapView) {
                textureMapView.setMapCustomStylePath(customStyle);
                textureMapView.setMapCustomStyleEnable(true);
            } else {
                mapView.setMapCustomStylePath(customStyle);
                mapView.setMapCustomStyleEnable(true);
            }
        } else {
            if (null != textureMapView) {
                textureMapView.setMapCustomStyleEnable(false);
            } else {
                mapView.setMapCustomStyleEnable(false);
            }
        }
        return this;
    }

    public MapController setMapTypeButton(ImageButton button) {
        // Starts inactive, so the first click switches to satellite and the next click switches
        // back to normal.
        button.setActivated(false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean active = button.isActivated();


                // Activated means satellite is showing, so each click picks the other type.
                baiduMap.setMapType(active ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_SATELLITE);
                button.setActivated(!active);
            }
        });
        return this;
    }

    public MapController resetMapView() {
        // No-op when there is no map, before any view setting is touched.
        if (null == baiduMap) {
            return this;
        }

        // The zoom is applied first and the centre second, as two separate status updates; the
        // centre-only update keeps the zoom level of 17.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //默认中心点
        LatLng target = new LatLng(31.827222, 117.138824);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(target);
        baiduMap.setMapStatus(update);

        // The scale and zoom controls are hidden on the texture view when it is present, and on
        // the plain view otherwise.
        if (null != textureMapView) {
            textureMapView.showScaleControl(false);
            textureMapView.showZoomControls(false);
        } else if (null != mapView) {
            mapView.showScaleControl(false);
            mapView.showZoomControls(false);
        }

        // Rotate and overlook gestures and the compass are turned off.
        UiSettings settings = baiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);
        settings.setCompassEnabled(false);
        settings.setOverlookingGesturesEnabled(false);

        return this;
    }

    /**
     * The callback receives every fix that passes LocationReceiver's check, after currentLocation
     * has been updated.
     */
    public void setLocationCallback(LocationCallback2 callback) {
        this.locationCallback = callback;
    }

    public MapController setTrafficButton(ImageButton button) {
        // Starts inactive, so the first click turns traffic on and each later click flips it.
        button.setActivated(false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean active = button.isActivated();
                baiduMap.setTrafficEnabled(!active);
                button.setActivated(!active);
            }
        });
        return this;
    }

    /**
     * 请求定位权限,获得后启动定位
     */
    public MapController prepareLocation(Context context) {
        // The permission tips use the context field set by initLocationClient, and the client is
        // started from the permission callback.
        requestLocationPermission();

        return this;
    }

    /**
     * An inner class, so it writes straight into the enclosing controller's currentLocation.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //忽略无效的位置
            if (location == null || 0 == location.getLongitude()) {
                return;
            }
            // Reached only for a non-null fix whose longitude is not exactly 0; latitude is not
            // checked. The point is stored, then the raw BDLocation is passed on.
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

            if (null != locationCallback) {
                locationCallback.onLocation(location);
            }
        }
    }

    /**
     * 请求定位权限,获取成功后开始定位
     */
    public void requestLocationPermission() {
        // Asks for both coarse and fine location, with the default location reminder options.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        strings.add(Manifest.permission.ACCESS_FINE_LOCATION);

        PermissionRemindBean build = PermissionOptions.defaultLocationPermission();
        // onRefresh starts the location client, while onReset and onItemsLoaded both only show the
        // same short toast, so location does not start on those paths; locationClient must be
        // non-null here, which initLocationClient ensures.
        PermissionTipsHelper.requestPermissionTips(context, strings, build, new SelectionCallback() {
            @Override
            public void onReset() {
                ToastUtils.showShort(context.getString(R.string.rs10098));
            }

            @Override
            public void onItemsLoaded(int num, List<String> selected) {
                ToastUtils.showShort(context.getString(R.string.rs10098));
            }

            @Override
            public void onRefresh() {
                locationClient.start();
            }
        });
    }

    public void planDrivingRoute(LatLng target) {
        //地图上绘制从我的位置到目的地的驾车路线
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(routePlanListener);
        // The route starts from currentLocation, so a fix must have arrived first. A new search
        // object is made on each call, and the result comes back asynchronously to
        // routePlanListener.
        PlanNode start = PlanNode.withLocation(currentLocation);
        PlanNode end = PlanNode.withLocation(target);
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(start)
                .to(end));
    }

    /**
     * Only driving results are acted on; the walking, transit, mass transit, indoor and biking
     * callbacks are empty.
     */
    public OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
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
            // Any result that is null, or that carries an error other than NO_ERROR, is dropped,
            // so nothing is drawn for a failed search.
            if (drivingRouteResult == null || drivingRouteResult.error !=
                    SearchResult
                            .ERRORNO
                            .NO_ERROR) {
                return;
            }
            try {
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

                    //起终点或途经点地址有岐义
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
                    DrivingRouteOverlay overlay = new RouteLineOverlay(baiduMap);

                    // Lines are drawn when there is at least one. Each setData call replaces
                    // the overlay's data, so only the last line is added to the map.
                    if (routeLines != null && routeLines.size() > 0) {
                        for (DrivingRouteLine drivingRouteLine : routeLines) {
                            overlay.setData(drivingRouteLine);
                        }

                        overlay.addToMap();

                    }
                }

            } catch (Exception e) {
                // Exceptions raised while building or adding the overlay are printed and swallowed
                // inside the callback.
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
     * Implemented by screens that want the raw BDLocation of each accepted fix.
     */
    public interface LocationCallback2 {
        void onLocation(BDLocation location);
    }

}
