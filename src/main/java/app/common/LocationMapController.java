/*
 * Wraps one Baidu MapView and its BaiduMap together with a Baidu LocationClient and an
 * OrientationSensor. The constructor sets the map style, configures the location client and
 * attaches the sensor, whose azimuth is kept in a field that showMyLocation later applies to the
 * location marker. Location updates start only after the permission prompt reports success and
 * stop through removeLocationListener, pause or release. The remaining methods add markers,
 * circles and polygons, adjust gestures and layers, and compute a centroid or the largest pairwise
 * distance of a point list.
 */
package app.common;

import androidx.core.content.ContextCompat;
import app.listener.SelectionCallback;
import permission.PermissionOptions;
import app.track.aspect.PermissionTipsHelper;
import util.Logger;
import util.ToastUtil;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationMapController {

    public MapView mapView;
    public BaiduMap baiduMap;
    public Context context;
    public LocationClient locationClient;
    /**
     * Mode handed to the my-location layer each time showMyLocation runs.
     */
    public MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * Created lazily by getLastKnownLocation on first use.
     */
    public LocationManager locationManager;
    public OrientationSensor orientationSensor;
    /**
     * Latest azimuth from the sensor, 0 until the first reading arrives.
     */
    public float direction;

    public LocationMapController(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        this.baiduMap = mapView.getMap();

        initMapStyle();
        initLocationClient();
        initOrientationSensor();
    }

    public final void initOrientationSensor() {
        orientationSensor = new OrientationSensor(context);
        orientationSensor.setListener(new OrientationSensor.OrientationListener() {
            @Override
            public void onOrientationChanged(float azimuth) {
                // The value is only stored here; the map shows it the next time showMyLocation
                // builds its location data.
                direction = azimuth;
            }
        });
    }

    public final void initLocationClient() {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll gives results in Baidu's latitude/longitude system, which the map's LatLng values
        // use.
        option.setCoorType("bd09ll");
        // A fix is requested every 3000 ms; the Wi-Fi cache timeout below is 300 * 1000 = 300000
        // ms.
        option.setScanSpan(3000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(true);
        option.setWifiCacheTimeOut(300 * 1000);
        option.setEnableSimulateGps(false);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    @Nullable
    public final String getAvailableProvider(LocationManager locationManager) {
        String provider = null;
        // Only enabled providers are listed. GPS is preferred over network, and null is returned
        // when neither is enabled.
        List<String> providerList = locationManager.getProviders(true);
        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            //GPS 定位提供者已启动
            provider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            Logger.log("没有可用的位置提供器");
        }
        return provider;
    }

    public Location getLastKnownLocation() {
        Location location = null;
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Service.LOCATION_SERVICE);
        }
        String provider = getAvailableProvider(locationManager);
        Logger.log("provider = " + provider);
        if (provider != null) {
            // Either the fine or the coarse permission is enough; with neither granted the method
            // returns null without querying.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            location = locationManager.getLastKnownLocation(provider);
        } else {
            Logger.log("不存在位置提供器的情况");
        }
        return location;
    }

    /**
     * 设置地图中心点
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void animateTo(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        animateToLatLng(latLng);
    }

    public void animateToLatLng(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 初始化地图样式
     */
    public void initMapStyle() {
        // In night mode a style asset is copied into app files and the map is pointed at that
        // copy; otherwise the custom style is switched off.
        if (BaseActivity.isNightMode(context)) {
            String customStyleFilePath = MapStyleFileCopier.copyAssetToFiles(context, "custom_map_config_CX.sty");
            mapView.setMapCustomStylePath(customStyleFilePath);
            mapView.setMapCustomStyleEnable(true);
        } else {
            mapView.setMapCustomStyleEnable(false);
        }
    }

    public void setZoom(float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoom);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    /**
     * 定位并显示当前位置
     *
     * @param latLng     当前位置
     * @param markerIcon 图标
     */
    public void showMyLocation(@NonNull LatLng latLng, @DrawableRes int markerIcon) {
        // The my-location layer must be enabled before data is set, or the data has no layer to
        // show on.
        baiduMap.setMyLocationEnabled(true);
        MyLocationData data = new MyLocationData.Builder()
                .direction(direction)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        baiduMap.setMyLocationData(data);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(markerIcon);
        MyLocationConfiguration config = new MyLocationConfiguration(
                locationMode, true, bitmapDescriptor);
        baiduMap.setMyLocationConfigeration(config);
    }


    /**
     * 设置地图点击事件
     */
    public void setMapClickListener(BaiduMap.OnMapClickListener listener) {
        baiduMap.setOnMapClickListener(listener);
    }

    /**
     * 开启俯仰手势
     *
     * @param enabled 未使用，俯仰手势始终开启
     */
    public void setOverlookingEnabled(boolean enabled) {
        UiSettings settings = baiduMap.getUiSettings();
        settings.setOverlookingGesturesEnabled(true);
    }

    /**
     * 是否禁止旋转
     *
     * @param enabled true为开启手势，否则false
     */
    public void setRotateEnabled(boolean enabled) {
        UiSettings settings = baiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(enabled);
        // The compass is hidden whatever value enabled has.
        settings.setCompassEnabled(false);
    }

    /**
     * 是否打开路况
     */
    public void setTrafficEnabled(boolean enabled) {
        baiduMap.setTrafficEnabled(enabled);
    }

    //是否显示地图比例尺
    public void setScaleControlVisible(boolean visible) {
        mapView.showScaleControl(visible);
    }

    //是否显示缩放按钮
    public void setZoomControlsVisible(boolean visible) {
        mapView.showZoomControls(visible);
    }


    /**
     * 启动定位功能
     *
     * @param listener 定位监听器
     */
    public void requestPermissionsAndLocate(BDLocationListener listener) {
        // Coarse and fine location are requested together in one prompt.
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only onRefresh starts location updates; the other two callbacks show the same toast and
        // leave the client stopped.
        PermissionTipsHelper.requestPermissionTips(context, list, PermissionOptions.defaultLocationPermission(), new SelectionCallback() {
            @Override
            public void onItemsLoaded(int what, List<String> list) {
                ToastUtil.show(context, context.getString(R.string.rs10098));
            }

            @Override
            public void onRefresh() {
                startLocationListening(listener);
            }

            @Override
            public void onReset() {
                ToastUtil.show(context, context.getString(R.string.rs10098));
            }
        });
    }

    public final void startLocationListening(BDLocationListener listener) {
        // The listener is registered before start so it receives the first fix.
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    /**
     * 停止定位
     *
     * @param listener 定位监听器
     */
    public void removeLocationListener(BDLocationListener listener) {
        locationClient.unRegisterLocationListener(listener);
        // This stops the whole client, so other listeners registered on it also stop receiving
        // fixes.
        locationClient.stop();
    }

    /**
     * 切换地图类型
     *
     * @param appModeIcon ImageView 控件
     */
    public void toggleMapType(@Nullable ImageView appModeIcon) {
        // A null view leaves the map type unchanged. Otherwise the view's activated flag records
        // the current type: after toggling, activated means satellite and not activated means
        // normal.
        if (appModeIcon != null) {
            appModeIcon.setActivated(!appModeIcon.isActivated());
            if (appModeIcon.isActivated()) {
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        }
    }

    public void addMarkerAt(double latitude, double longitude, int markerIcon) {
        LatLng latLng = new LatLng(latitude, longitude);
        // The created marker is discarded, so this marker can only be removed by clearing all
        // overlays.
        addMarker(latLng, markerIcon);
    }


    /**
     * 添加标记点
     *
     * @param latLng     位置
     * @param markerIcon 图标
     */
    public Marker addMarker(@NonNull LatLng latLng, @DrawableRes int markerIcon) {
        // An anchor of (0.5, 0.5) centres the icon on the point.
        return addMarkerWithAnchor(latLng, markerIcon, new float[]{0.5f, 0.5f});
    }

    /**
     * 添加可旋转的标记点
     *
     * @param latLng     位置
     * @param markerIcon 图标
     */
    public Marker addRotatedMarker(@NonNull LatLng latLng, @DrawableRes int markerIcon, int rotate) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(markerIcon);
        // Unlike addMarkerWithAnchor, perspective is on here.
        OverlayOptions ooA = new MarkerOptions()
                .position(latLng)
                .perspective(true)   //开启近大远小的效果
                .rotate(rotate)  //图标旋转角度
                .anchor(0.5f, 0.5f)    //设置图标中心为覆盖物经纬度的中心点
                .icon(bitmap);
        return (Marker) baiduMap.addOverlay(ooA);
    }

    /**
     * 添加标记点
     *
     * @param latLng     位置
     * @param markerIcon 图标
     * @param anchor     图标锚点
     */
    public Marker addMarkerWithAnchor(@NonNull LatLng latLng, @DrawableRes int markerIcon, float[] anchor) {
        // anchor must hold at least two values; index 0 is horizontal and index 1 vertical.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(markerIcon);
        OverlayOptions ooA = new MarkerOptions()
                .position(latLng)
                .perspective(false)
                .anchor(anchor[0], anchor[1])
                .icon(bitmap);
        return (Marker) baiduMap.addOverlay(ooA);
    }

    /**
     * 释放资源
     */
    public void release() {
        // The client is stopped first, then the location layer is disabled and the view destroyed.
        // mapView is set to null, which turns the later pause and resume calls into no-ops for the
        // map, while baiduMap is kept and cleared.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (mapView != null) {
            baiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            mapView = null;
        }
        if (baiduMap != null) {
            baiduMap.clear();
        }
    }

    /**
     * 清除所有覆盖物
     */
    public void clearOverlays() {
        baiduMap.clear();
    }

    /**
     * 添加圆形区域
     *
     * @param latLng 位置
     */
    public Overlay addCircle(LatLng latLng, int radius) {
        // Uses the same semi-transparent fill as addPolygon and a 2-width #FF0000 stroke.
        return addCircleWithHexColor(latLng, "#4Dca0d0d", radius);
    }


    public Overlay addCircleWithColor(@NonNull LatLng latLng, int fillColor, int paramration) {
        OverlayOptions ooCircle = new CircleOptions()
                .fillColor(fillColor)
                .center(latLng)
                .stroke(new Stroke(2, Color.parseColor("#FF0000")))
                .radius(paramration);
        return baiduMap.addOverlay(ooCircle);
    }

    public Overlay addCircleWithHexColor(@NonNull LatLng latLng, String hexColor, int paramration) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int color = Color.parseColor(hexColor);
        return addCircleWithColor(latLng, color, paramration);
    }

    public Polygon addPolygon(List<LatLng> paths) {
        OverlayOptions polygonOption = new PolygonOptions()
                .points(paths)
                .stroke(new Stroke(2, Color.parseColor("#FF0000")))
                .fillColor(Color.parseColor("#4Dca0d0d"));
        return (Polygon) baiduMap.addOverlay(polygonOption);
    }


    /**
     * 计算重心
     *
     * @param latLngs 多个point
     * @return point
     */
    public LatLng computeCentroid(List<LatLng> latLngs) {
        double iArea = 0, iVx = 0, iVy = 0;
        // Shoelace sum over each edge, wrapping from the last point back to the first, with
        // latitude as x and longitude as y. For the square (0,0),(0,2),(2,2),(2,0), the factors
        // are 0, 2, 2 and 0, so the area is 4 and the weighted sums are 4 and 4.
        for (int i = 1; i <= latLngs.size(); i++) {
            double iLat = latLngs.get(i % latLngs.size()).latitude;
            double iLng = latLngs.get(i % latLngs.size()).longitude;
            double nextLat = latLngs.get(i - 1).latitude;
            double nextLng = latLngs.get(i - 1).longitude;
            double fFactor = (iLat * nextLng - iLng * nextLat) / 2;
            iArea += fFactor;
            iVx += fFactor * (iLat + nextLat) / 3;
            iVy += fFactor * (iLng + nextLng) / 3;
        }
        // Dividing by the signed area cancels the winding direction, so the square gives (1,1)
        // either way. An empty list or collinear points give an area of 0, and the division then
        // produces NaN or infinity.
        iVx = iVx / iArea;
        iVy = iVy / iArea;
        return new LatLng(iVx, iVy);
    }


    public int computeMaxDistance(List<LatLng> latLngs) {
        List<Integer> list = new ArrayList<>();
        // Each unordered pair is measured once, so n points give n(n-1)/2 distances; for example,
        // 4 points give 6.
        for (int i = 0; i < latLngs.size(); i++) {
            if (i < latLngs.size() - 1) {
                for (int j = i + 1; j < latLngs.size(); j++) {
                    LatLng start = latLngs.get(i);
                    LatLng end = latLngs.get(j);
                    double priDistance = GeoUtils.distanceKm(start.latitude, start.longitude, end.latitude, end.longitude);
                    // The cast truncates: 1.2345 km becomes 1234 m.
                    list.add((int) (priDistance * 1000)); // 转换为米
                }
            }
        }
        Gson gson = new Gson();
        Logger.log("数据：" + gson.toJson(list));
        Logger.log("最大值：" + Collections.max(list));
        // With fewer than two points the list stays empty, and Collections.max throws
        // NoSuchElementException.
        return Collections.max(list);
    }


    public BitmapDescriptor loadBitmapDescriptor(int iconResId) {
        return BitmapDescriptorFactory.fromResource(iconResId);
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    public MapView getMapView() {
        return mapView;
    }

    /**
     * The location client is stopped here, but resume does not restart it; fixes resume only
     * through startLocationListening or requestPermissionsAndLocate.
     */
    public void pause() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (mapView != null) {
            mapView.onPause();
        }
        if (orientationSensor != null) {
            orientationSensor.stop();
        }
    }

    public void resume() {
        if (mapView != null) {
            mapView.onResume();
        }
        if (orientationSensor != null) {
            orientationSensor.start();
        }
    }
}
