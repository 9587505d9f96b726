/*
 * Wraps one Baidu MapView and its BaiduMap for a tracking screen: styling, device location,
 * drawing overlays, marker handling and lifecycle forwarding. The constructor applies the style,
 * configures the Baidu LocationClient and starts listening for device heading, so every later call
 * can assume the map, the client and the orientation listener exist. Location flows from
 * startLocation, which asks for permission first and only then registers the caller's listener and
 * starts the client. The heading kept in mCurrentX is read back by setMyLocation. The host should
 * forward onPause, onResume and finally clear, after which the MapView reference is dropped.
 */
package com.ww.track.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ArcOptions;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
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
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.welrodor.utils.common.DensityUtils;
import com.welrodor.utils.common.LogUtils;
import com.welrodor.utils.common.ToastUtils;
import com.ww.track.R;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import com.ww.track.aop.aspectj.TestDialogFragment;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;
import com.ww.track.aop.permission.callback.PermissionCallback;
import com.ww.track.base.BaseActivity;
import com.ww.track.polygon.MapUtil;
import com.ww.track.polygon.Point;
import com.ww.tracknew.consts.PermissionRemindConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMapHelper {

    private MapView mMapView;
    private Context context;
    private BaiduMap mBaiduMap;

    /**
     * Order matters only in that mBaiduMap is taken from the view before anything draws; the three
     * init steps read context and mMapView but not each other's state.
     */
    public BaiduMapHelper(Context context, MapView mMapView) {
        this.context = context;
        this.mMapView = mMapView;
        mBaiduMap = mMapView.getMap();
        setMapStyle();
        initLocation();
        iniSensorManager();
    }

    /**
     * Chooses the style from the dark-mode flag each time it is called, so it can be called again
     * after the system theme changes; light mode simply turns the custom style off and leaves any
     * previously set path unused.
     */
    public void setMapStyle() {
        if (BaseActivity.getDarkModeStatus(context)) {
            // 暗黑
            String customStyleFilePath = MapUtils.getCustomStyleFilePath(context, "custom_map_config_CX.sty");
            mMapView.setMapCustomStylePath(customStyleFilePath);
            mMapView.setMapCustomStyleEnable(true);
        } else {
            // 明亮
            mMapView.setMapCustomStyleEnable(false);
        }
    }

    public MapView getMapView() {
        return mMapView;
    }

    public BaiduMap getBaiduMap() {
        return mBaiduMap;
    }

    public void setOnMapClickListener(BaiduMap.OnMapClickListener listener) {
        mBaiduMap.setOnMapClickListener(listener);
    }

    private LocationManager mLocationManager;

    /**
     * Returns the cached last fix of the preferred enabled provider, not a fresh reading, so the
     * result can be old or null even when permission is granted.
     */
    @SuppressLint("MissingPermission")
    public Location nativeLocation() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        Location location = null;
        //providerName determines the implementation mode of the location
        String provider_temp = judgeProvider(mLocationManager);
        LogUtils.e("provider = " + provider_temp);
        if (provider_temp != null) {
            // Returns null when neither fine nor coarse location permission is held; holding
            // either one is enough to continue.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            // getLastKnownLocation returns null when that provider has no stored fix yet, so
            // callers must handle null on both the permission and the provider path.
            location = mLocationManager.getLastKnownLocation(provider_temp);
        } else {
            LogUtils.e("不存在位置提供器的情况");
        }
        return location;
    }

    /**
     * Only enabled providers are listed; GPS wins over network when both are on, and null is
     * returned when neither is enabled, even if other providers exist.
     */
    private String judgeProvider(LocationManager locationManager) {
        List<String> prodiverlist = locationManager.getProviders(true);
        if (prodiverlist.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else if (prodiverlist.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else {
            LogUtils.e("没有可用的位置提供器");
        }
        return null;
    }

    //System Sensor
    private SensorManager mSensorManager;
    /**
     * Last heading reported by the orientation listener, used as the arrow direction in
     * setMyLocation; it is 0 until the first callback arrives.
     */
    private float mCurrentX;

    private MapOrientationListener orientationListener;

    /**
     * The listener only stores the heading; it is started and stopped from onResume and onPause,
     * so no heading arrives before the host's first onResume.
     */
    private void iniSensorManager() {
        orientationListener =
                new MapOrientationListener(context);
        orientationListener
                .setOnOrientationListener(new MapOrientationListener
                        .OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        mCurrentX = x;
                    }
                });
    }


    /**
     * Registers a click handler that shows a fixed selected-device image above the tapped marker
     * with no vertical offset; tapping that image hides it again. Returning true marks the click
     * as handled.
     */
    public void setDefaultMarkerEvent() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //点击InfoWindow的点击事件
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    public void onInfoWindowClick() {
                        mBaiduMap.hideInfoWindow();//影藏InfoWindow
                    }
                };
                LatLng ll = marker.getPosition();
                //创建InfoWindow展示的view
                ImageView button = new ImageView(context);
                // The size limits are converted from dp so the window image keeps the same
                // physical size on any screen density.
                button.setMaxWidth(DensityUtils.dp2px(context, 33));
                button.setMaxHeight(DensityUtils.dp2px(context, 40));
                button.setImageResource(R.drawable.ic_device_selected);
                //创建InfoWindow
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll,
                        0, listener);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });
    }


    public void hideInfoWindow() {
        if (mBaiduMap != null) {
            mBaiduMap.hideInfoWindow();
        }
    }

    /**
     * Holds the info window most recently built by setMarkerListener.
     */
    private InfoWindow mInfoWindow;

    /**
     * Like setDefaultMarkerEvent but with a caller-chosen image, a -50 vertical offset, and a
     * callback: tapping the shown window hides it and then calls mMarkerListener.onClick, so the
     * listener must not be null.
     */
    public void setMarkerListener(int imageRes, MarkerListener mMarkerListener) {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        mBaiduMap.hideInfoWindow();//影藏InfoWindow
                        mMarkerListener.onClick();
                    }
                };
                LatLng ll = marker.getPosition();
                ImageView button = new ImageView(context);
                button.setMaxWidth(DensityUtils.dp2px(context, 33));
                button.setMaxHeight(DensityUtils.dp2px(context, 40));
                button.setImageResource(imageRes);
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll,
                        -50, listener);
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });
    }

    public interface MarkerListener {
        public void onClick();
    }

    private LocationClient mLocationClient;
    private MylocationListener myListener;


    /**
     * Configures the client only; no listener is registered and nothing starts until startLocation
     * is granted permission. Coordinates come back as bd09ll, which matches the LatLng values the
     * map overlays use.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(3000);
//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
//可选，是否需要海拔高度信息
        option.setIsNeedAltitude(true);
//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
//可选，设置是否允许返回模拟GPS的定位结果
        option.setEnableSimulateGps(false);
//可选，是否需要地址信息，默认为不需要，即参数为false
//如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);

        // The options take effect only through this call; changing the option object afterwards
        // has no effect unless it is set again.
        mLocationClient.setLocOption(option);
    }

    /*region 开始定位 */
    public void startLocation(final BDLocationListener listener) {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        TestDialogFragment dialog = new TestDialogFragment(context);
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void ganted() {
                // 已授予
                realStartLocation(listener);
            }

            @Override
            public void denied(int type, List<String> deniedList) {
                // 已拒绝
                ToastUtils.show(context, context.getString(R.string.rs10098));
            }

            @Override
            public void cancel() {
                // 已取消
                ToastUtils.show(context, context.getString(R.string.rs10098));
            }
        };
        dialog.init(permissionList, PermissionRemindConst.getLocationBean(), callback);
    }

    /**
     * Each call adds the listener again before starting, so a listener already registered through
     * an earlier call stays registered.
     */
    private void realStartLocation(BDLocationListener listener) {
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    /**
     * Annotated handler for a permission denial that shows the same toast as the callback's denied
     * path, using a different toast utility.
     */
    @PermissionDenied()
    public void denied(DenyInfo info) {
        // 已拒绝
        com.blankj.utilcode.util.ToastUtils.showShort(context.getString(R.string.rs10098));
    }

    @PermissionCanceled()
    public void cancel(CancelInfo info) {
        // 已取消
        com.blankj.utilcode.util.ToastUtils.showShort(context.getString(R.string.rs10098));
    }

    /**
     * stop halts the whole client, so any other listener registered through startLocation also
     * stops receiving fixes.
     */
    public void cancleLocation(BDLocationListener bdLocationListener) {
        mLocationClient.unRegisterLocationListener(bdLocationListener);
        mLocationClient.stop();
    }
    /*endregion*/

    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;

    /**
     * Enables the my-location layer on every call and puts the dot at target with the current
     * heading as its direction. The config's true flag turns direction display on, and the icon is
     * rebuilt from resId each time.
     */
    public void setMyLocation(LatLng target, int resId) {
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(mCurrentX)
                .latitude(target.latitude)
                .longitude(target.longitude)
                .build();
        mBaiduMap.setMyLocationData(locationData);

        /*region 自定义用户定位图标*/
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(resId);
        MyLocationConfiguration config
                = new MyLocationConfiguration(locationMode, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfigeration(config);
        /*endregion*/
    }

    /**
     * Colors are packed ARGB ints and rotate is in degrees as TextOptions takes them; the text is
     * added as a new overlay on every call and is removed only by clearAllMarker or clear.
     */
    public void drawText(LatLng center, int bgColor, int fontSize
            , int fontColor, String text, int rotate) {
        TextOptions options = new TextOptions();
        options.bgColor(bgColor).fontSize(fontSize).fontColor(fontColor).text(text).rotate(rotate).position(center);
        mBaiduMap.addOverlay(options);
    }

    /**
     * The arc is drawn through exactly three points, so middle sets its bulge; passing three
     * collinear points gives no usable curve.
     */
    public void drawArc(int color, int width, LatLng start, LatLng middle, LatLng end) {
        ArcOptions options = new ArcOptions();
        options.color(color).width(width);
        options.points(start, middle, end);
        mBaiduMap.addOverlay(options);
    }

    public void drawPolyline(int color, int width, List<LatLng> points) {
        //画线
        //构建折线点坐标
        OverlayOptions options = new PolylineOptions()
                .width(width)
                .color(color)
                .points(points);
        //在地图上添加折线并显示
        mBaiduMap.addOverlay(options);
    }

    /**
     * Every polygon uses the same 2-pixel red outline and a translucent red fill; the returned
     * Polygon lets the caller update or remove it later.
     */
    public Polygon drawPolygon(List<LatLng> points) {
        //在地图上添加多边形Option，用于显示
        PolygonOptions options = new PolygonOptions();
        options
                .points(points)
                .stroke(new Stroke(2, Color.parseColor("#FF0000")))
                .fillColor(Color.parseColor("#4Dca0d0d"));//填充颜色

        return (Polygon) mBaiduMap.addOverlay(options);
    }

    /**
     * 获取points里面两两位置的最大距离（单位米）
     */
    public int getMaxLength(List<LatLng> points) {
        List<Integer> distances = new ArrayList<>();
        LatLng p1;
        for (int i = 0; i < points.size(); i++) {
            if (i < points.size() - 1) {
                for (int j = i + 1; j < points.size(); j++) {
                    p1 = points.get(i);
                    LatLng p2 = points.get(j);
                    //获取两点的距离
                    distances.add((int) (GeoHasher.GetDistance(p1.latitude, p1.longitude, p2.latitude, p2.longitude) * 1000));
                }
            }
        }
        LogUtils.e("数据：" + new Gson().toJson(distances));
        LogUtils.e("最大值：" + Collections.max(distances));
        return Collections.max(distances);
    }

    /**
     * 判断点是否在多边形内部
     */
    public boolean isPointInPolygon(LatLng p, List<LatLng> points) {
        Point pp = new Point(p.latitude, p.longitude);
        List<Point> pointList = wrapperPoint(points);
        return MapUtil.isPointInPolygon(pp, pointList);
    }

    private List<Point> wrapperPoint(List<LatLng> points) {
        List<Point> pointList = new ArrayList<>();
        if (points != null) {
            for (LatLng lng : points) {
                pointList.add(new Point(lng.latitude, lng.longitude));
            }
        }
        return pointList;
    }

    /**
     * 获取多边形的重心
     */
    public LatLng getCenterOfGravityPoint(List<LatLng> points) {
        double area = 0.0;//多边形面积
        double Gx = 0.0, Gy = 0.0;// 重心的x、y
        for (int i = 1; i <= points.size(); i++) {
            double iLat = points.get(i % points.size()).latitude;
            double iLng = points.get(i % points.size()).longitude;
            double nextLat = points.get(i - 1).latitude;
            double nextLng = points.get(i - 1).longitude;
            double temp = (iLat * nextLng - iLng * nextLat) / 2.0;
            area += temp;
            Gx += temp * (iLat + nextLat) / 3.0;
            Gy += temp * (iLng + nextLng) / 3.0;
        }
        Gx = Gx / area;
        Gy = Gy / area;
        return new LatLng(Gx, Gy);
    }

    /**
     * Loads one texture from assets and fills the index list with 0, one entry per point, so every
     * segment is drawn with that single texture. Because dottedLine is on, the texture repeats
     * along the line; the color is only a fallback.
     */
    public Polyline drawTexturePolyline(List<LatLng> points, String icon, int width) {
        // 调用BitmapDescriptorFactory 获取bitmap描述信息
        List<BitmapDescriptor> bitDes = new ArrayList<BitmapDescriptor>();
        bitDes.add(BitmapDescriptorFactory.fromAsset(icon));
        List<Integer> textureIndexs = new ArrayList<Integer>();
        for (int i = 0; i < points.size(); i++) {
            textureIndexs.add(0);
        }

        PolylineOptions options = new PolylineOptions();
        options
                .textureIndex(textureIndexs)//使用索引对应的纹理图绘制每段线段（即每个textureIndex绘制两点间的线段）
                .customTextureList(bitDes)
                .dottedLine(true)
                .color(0xAAFF0000)
                .width(width)
                .points(points);
        return (Polyline) mBaiduMap.addOverlay(options);
    }

    /**
     * Each entry of textureIndexs picks a texture from textureList by position, so every index
     * must be within that list's bounds.
     */
    public void drawColorFullPolyline(int width, List<LatLng> pointList, List<BitmapDescriptor> textureList, List<Integer> textureIndexs) {
        PolylineOptions ooColorfulPolyline = new PolylineOptions().width(width)
                .points(pointList).dottedLine(true).customTextureList(textureList)
                .textureIndex(textureIndexs);
        mBaiduMap.addOverlay(ooColorfulPolyline);
    }

    /**
     * All three overloads end here with the same 2-pixel red outline; only the fill changes, and
     * the radius is passed straight to CircleOptions.
     */
    public Overlay drawCircle(LatLng latLng, int fillColor, int radius) {
        OverlayOptions options = new CircleOptions()
                .fillColor(fillColor)
                .center(latLng)
                .stroke(new Stroke(2, Color.parseColor("#FF0000")))
                .radius(radius);
        return mBaiduMap.addOverlay(options);
    }

    /**
     * Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws IllegalArgumentException
     * for anything it cannot parse.
     */
    public Overlay drawCircle(LatLng latLng, String colorStr, int radius) {
        return drawCircle(latLng, Color.parseColor(colorStr), radius);
    }

    /**
     * Default fill is the same translucent red used by drawPolygon.
     */
    public Overlay drawCircle(LatLng latLng, int radius) {
        return drawCircle(latLng, "#4Dca0d0d", radius);
    }

    public void removeMarker(Marker marker) {
        marker.remove();
    }

    /**
     * Hides whichever info window is open, so a window shown for this marker does not stay above
     * its old icon.
     */
    public void setMarkerIcon(Marker marker, int resanmId) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(resanmId));
        mBaiduMap.hideInfoWindow();
    }

    public void setMarkerIcon(Marker marker, String assetName) {
        marker.setIcon(BitmapDescriptorFactory.fromAssetWithDpi(assetName));
        mBaiduMap.hideInfoWindow();
    }

    /**
     * Hiding the info window keeps a window opened for this marker from being left at the previous
     * position.
     */
    public void setMarkerPostion(Marker marker, LatLng latLng) {
        marker.setPosition(latLng);
        mBaiduMap.hideInfoWindow();
    }

    /**
     * BaiduMap.clear removes every overlay, so text, lines, polygons and circles drawn by this
     * class go too, not only markers.
     */
    public void clearAllMarker() {
        mBaiduMap.clear();
    }

    /* region 设置地图中心点 */
    public void setCenterPoint(double x, double y) {
        // x is taken as latitude and y as longitude because LatLng takes latitude first.
        setCenterPoint(new LatLng(x, y));
    }

    /**
     * @param zoomLevel 缩放尺寸
     */
    public void setMapZoom(float zoomLevel) {
        // Unlike setCenterPoint, this status change is applied at once without animation.
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放比例
        builder.zoom(zoomLevel);
        //给地图设置状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(builder.build()));
    }

    /**
     * The compass is turned off whichever value enable has, so enabling rotation still leaves it
     * hidden.
     */
    public void setRotateGestures(boolean enable) {
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(enable);
        mUiSettings.setCompassEnabled(false);
    }

    public void setOverlookingGesturesEnabled(boolean enable) {
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(enable);
    }

    /**
     * 设置地图中心点
     */
    public void setCenterPoint(LatLng latLng) {
        // The move is animated, so code that reads the map status right after this call may still
        // see the old center.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 设置地图中心点
     */
    public void setLocation(LatLng myLocation, String assetName) {
        //设置地图中心点
        setCenterPoint(myLocation);
        //绘制MarkView
        addMarker(myLocation, assetName);
    }

    /**
     * 设置地图中心点
     */
    public void setLocation(LatLng myLocation, int resId) {
        //设置地图中心点
        setCenterPoint(myLocation);
        //绘制MarkView
        addMarker(myLocation, resId);
    }

    public void showZoomControls(boolean show) {
        mMapView.showZoomControls(show);
    }

    public void showScaleControl(boolean show) {
        mMapView.showScaleControl(show);
    }
    /*endregion*/

    public void addMarker(double x, double y, int resId) {
        addMarker(new LatLng(x, y), resId);
    }

    public void addMarker(double x, double y, String assetName) {
        addMarker(new LatLng(x, y), assetName);
    }

    /**
     * anchor must have at least two elements, x then y as fractions of the icon size; {0.5, 0.5}
     * puts the icon's center on latLng. Perspective is off, so the icon keeps its size when the
     * map is tilted.
     */
    public Marker addMarker(LatLng latLng, int resId, float[] anchor) {
        Marker mMarker = null;
        BitmapDescriptor mMarkerBD = BitmapDescriptorFactory.fromResource(resId);
        //创建MarkOptions
        OverlayOptions option = new MarkerOptions()
                .position(latLng)//设置位置
                .perspective(false)//指定 Marker 是否处于近大远小视角，true 则 Marker 处于近大远小视角，false 则 Marker 不处于近大远小视角，默认为 true
                .anchor(anchor[0], anchor[1])//设置ancho
                .icon(mMarkerBD);//设置图标样式
        //绘制MapOverlay并获取标识物对象
        mMarker = (Marker) mBaiduMap.addOverlay(option);
        return mMarker;
    }

    public Marker addMarker(LatLng latLng, int resId) {
        return addMarker(latLng, resId, new float[]{0.5f, 0.5f});
    }

    /**
     * Rotation is in degrees and perspective is on, so unlike the other overloads this marker
     * shrinks with distance on a tilted map.
     */
    public Marker addMarker(LatLng latLng, int resId, int rotate) {
        Marker mMarker = null;
        BitmapDescriptor mMarkerBD = BitmapDescriptorFactory.fromResource(resId);
        //创建MarkOptions
        OverlayOptions option = new MarkerOptions()
                .position(latLng)//设置位置
                .perspective(true)//指定 Marker 是否处于近大远小视角，true 则 Marker 处于近大远小视角，false 则 Marker 不处于近大远小视角，默认为 true
                .rotate(rotate)
                .anchor(0.5f, 0.5f)//设置ancho
                .icon(mMarkerBD);//设置图标样式
        //绘制MapOverlay并获取标识物对象
        mMarker = (Marker) mBaiduMap.addOverlay(option);
        return mMarker;
    }

    public boolean getPointVisible(LatLng latLng) {
        // Only markers inside the currently visible bounds are checked. The match needs exact
        // LatLng equality, so a position that is only close does not count.
        LatLngBounds limit = mBaiduMap.getMapStatus().bound;
        // A point that is in view but has no marker there returns false, since only markers are
        // searched.
        List<Marker> markerInBounds = mBaiduMap.getMarkersInBounds(limit);
        LogUtils.e("可视区域的点：" + markerInBounds.size());
        for (Marker m : markerInBounds) {
            if (latLng.equals(m.getPosition())) {
                return true;
            }
        }
        return false;
    }


    public int getDeviceMarker(int deviceStatus, int quotientPower) {
        return getDeviceMarker(context, deviceStatus, quotientPower);
    }

    /**
     * A quotientPower of 0 is raised to 1 so the drawable name never ends in _0. Status codes 0,
     * 1, 2 and 10 choose the name part; for example status 1 with power 3 looks up
     * ic_device_driving_3. Any other status uses the static level-1 drawable no matter the power.
     */
    public static int getDeviceMarker(Context context, int deviceStatus, int quotientPower) {
        if (quotientPower == 0) {
            quotientPower = 1;
        }
        int resId;
        switch (deviceStatus) {
            case 0:
                resId = getDeviceResId(context, "static", quotientPower);
                break;
            case 1:
                resId = getDeviceResId(context, "driving", quotientPower);
                break;
            case 2:
                resId = getDeviceResId(context, "sleep", quotientPower);
                break;
            case 10:
                resId = getDeviceResId(context, "offline", quotientPower);
                break;
            default:
                resId = R.drawable.ic_device_static_1;
        }
        return resId;
    }

    /**
     * getIdentifier returns 0 when no drawable has the built name, for example a level that has no
     * image, and that case falls back to the offline level-1 drawable. If the lookup throws, the
     * same fallback is kept and only the message is logged.
     */
    private static int getDeviceResId(Context context, String status, int level) {
        int resId = R.drawable.ic_device_offline_1;
        try {
            resId = context.getResources().getIdentifier("ic_device_"
                            + status + "_" + level,
                    "drawable", context.getPackageName());
            if (resId == 0) {
                resId = R.drawable.ic_device_offline_1;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return resId;
    }

    /**
     * The icon comes from the assets folder through the density-aware loader, and the marker is
     * centered on the point with perspective off.
     */
    public Marker addMarker(LatLng latLng, String iconName) {
        Marker mMarker;
        BitmapDescriptor mMarkerBD = getFitBitmapDescriptor(iconName);
        //创建MarkOptions
        OverlayOptions option = new MarkerOptions()
                .position(latLng)//设置位置
                .perspective(false)//指定 Marker 是否处于近大远小视角，true 则 Marker 处于近大远小视角，false 则 Marker 不处于近大远小视角，默认为 true
                .anchor(0.5f, 0.5f)//设置ancho
                .icon(mMarkerBD);//设置图标样式
        //绘制MapOverlay并获取标识物对象
        mMarker = (Marker) mBaiduMap.addOverlay(option);
        return mMarker;
    }

    public BitmapDescriptor getFitBitmapDescriptor(String iconName) {
        return BitmapDescriptorFactory.fromAssetWithDpi(iconName);
    }

    public BitmapDescriptor getFitBitmapDescriptor(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    /**
     * Matching uses equals on each element; a null marker is reported as absent without scanning
     * the list.
     */
    public boolean isExist(List<Marker> markerList, Marker marker) {
        if (marker == null) {
            return false;
        }
        for (Marker m : markerList) {
            if (m.equals(marker)) {
                return true;
            }
        }
        return false;
    }

    public void setMapType(int type) {
        mBaiduMap.setMapType(type);
    }

    /**
     * Any type other than satellite, not just normal, switches to satellite; only satellite
     * switches back to normal.
     */
    public void toggleMapType() {
        if (mBaiduMap.getMapType() != BaiduMap.MAP_TYPE_SATELLITE) {
            //是否是普通地图
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        } else {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * The view's activated flag decides the type rather than the map's current type, so the icon
     * and map stay in step only if the type is changed through this method. A null view leaves the
     * map unchanged.
     */
    public void toggleMapType(ImageView mapTypeIco) {
        if (mapTypeIco != null) {
            mapTypeIco.setActivated(!mapTypeIco.isActivated());
            if (mapTypeIco.isActivated()) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        }
    }

    public void setTraffic(boolean isOpen) {
        mBaiduMap.setTrafficEnabled(isOpen);
    }

    public void setBaiduHeatMap(boolean isOpen) {
        mBaiduMap.setBaiduHeatMapEnabled(isOpen);
    }

    /**
     * Stops location updates together with the map and heading. onResume does not restart the
     * location client, so location updates stay off until startLocation is called again.
     */
    public void onPause() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mMapView != null) {
            mMapView.onPause();
        }
        if (orientationListener != null) {
            orientationListener.stop();
        }
    }

    /**
     * Restarts drawing and heading updates only; the location client stays stopped.
     */
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        if (orientationListener != null) {
            orientationListener.start();
        }
    }

    /**
     * After this the MapView reference is null, so getMapView returns null and view-based calls
     * such as showZoomControls would fail. A second call skips the map steps because of the null
     * check. mBaiduMap is kept, so hideInfoWindow still goes through to it.
     */
    public void clear() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mMapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            // Overlays are cleared while the MapView still exists.
            mBaiduMap.clear();
            mMapView.onDestroy();
            mMapView = null;
        }
    }


    /**
     * Reads coordinates from each fix and only logs them. The address string is logged once per
     * listener instance, on its first fix, as tracked by isFirstIn.
     */
    public class MylocationListener implements BDLocationListener {
        private boolean isFirstIn = true;

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();   //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            LogUtils.e(location.getLatitude() + "---------" + location.getLongitude());

            //如果是第一次定位
            if (isFirstIn) {
                isFirstIn = false;
                LogUtils.e("当前的位置为：" + location.getAddrStr());
            }
        }
    }
}
