/*
 * Wraps a Google Maps SupportMapFragment with helpers for markers, shapes, camera moves, map style
 * and the device's last known location. The constructor starts the orientation sensor, builds the
 * API and fused location clients, and requests the map asynchronously. onMapReady then stores the
 * map and applies UI settings, style and the custom map helper before calling the listener. Most
 * methods use googleMap directly, so onMapReady must have run first; only clearMap and
 * setOnMapClickListener check for null. replaceMarker sets selectedMarker, and the sensor callback
 * turns that marker to the current heading.
 */
package map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import util.Logger;
import util.ToastUtil;

import app.map.CoordConverter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.ww.iopgps.R;
import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.track.base.BaseActivity;
import com.ww.tracknew.utils.map.MySensor;
import com.ww.tracknew.utils.map.google.utils.GoogleCustomMapHelper;

import app.common.GeoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permission.PermissionOptions;

import app.track.aspect.PermissionTipsHelper;

import app.listener.SelectionCallback;

import kotlin.Pair;

public class GoogleMapController implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Receives the result of locateCurrentPosition: a converted coordinate on success, or
     * onLocateFailed when there is no fix or the request fails.
     */
    public interface LocationCallback2 {
        void onLocated(LatLng location);

        void onLocateFailed();
    }

    public interface MapReadyListener {
        void onMapReady(GoogleMap map);
    }

    public Context context;
    public MapReadyListener listener;
    /**
     * Zoom used by animateCameraWithZoom and moveCameraWithZoom; setupUiSettings replaces this
     * default with 15 once the map is ready.
     */
    public float zoomLevel = 16;

    public MySensor sensor;  // 传感器
    public GoogleApiClient apiClient;  // 实例Google API客户端。
    public FusedLocationProviderClient locationClient;
    public GoogleCustomMapHelper mapHelper = null;
    public GoogleMap googleMap;
    /**
     * The single marker that replaceMarker manages and the orientation listener rotates; markers
     * from the other add methods are not tracked.
     */
    public Marker selectedMarker;

    public GoogleMapController(Context context, FragmentManager fragmentManager,
                               int mapContainerId, MapReadyListener listener) {
        mapHelper = new GoogleCustomMapHelper(context);
        this.context = context;
        this.listener = listener;

        sensor = new MySensor(context);
        // Orientation updates start as soon as the controller exists; unregisterSensor stops them.
        registerSensor();
        sensor.addOnOrientationListener(new MySensor.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Headings can arrive before any marker is placed, so the null check is needed.
                if (selectedMarker != null) {
                    selectedMarker.setRotation(x);
                }
            }

            @Override
            public boolean isPointOnScreen() {
                return true;
            }
        });

        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // The container id must name a SupportMapFragment already held by the manager, or the cast
        // or the getMapAsync call fails.
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager
                .findFragmentById(mapContainerId);
        mapFragment.getMapAsync(this);

        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    // 传感器
    public void registerSensor() {
        sensor.register();
    }

    public void unregisterSensor() {
        sensor.unregister();
    }

    public BitmapDescriptor getBitmapDescriptor(int iconRes) {
        return BitmapDescriptorFactory.fromResource(iconRes);
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void onMapReady(GoogleMap map) {
        // Later callbacks are ignored, so the first map and its settings are kept.
        if (googleMap != null) {
            return;
        }
        googleMap = map;

        // The listener runs after the UI settings and style are applied, so its own changes to
        // those are kept.
        setupUiSettings();

        applyMapStyle();

        initCustomMap();

        listener.onMapReady(map);
    }

    public final void setupUiSettings() {
        setNormalMapType();
        // This only stores the level; the camera changes zoom when one of the zoomed camera
        // methods is called.
        setZoomLevel(15);
        UiSettings uiSettings = googleMap.getUiSettings();
        // With compass, tilt and rotate turned off, the map stays north-up and flat.
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
    }

    public final void initCustomMap() {
        mapHelper.initCustomMap(getGoogleMap());
    }

    /**
     * Empty lifecycle hooks; the controller does nothing on start or stop.
     */
    public void onStart() {

    }

    public void onStop() {

    }

    //添加 Marker 到地图;
    public Marker addMarker(LatLng coordinate, int ic_locate_person) {
        // An anchor of 0.5, 0.5 centres the icon on the coordinate instead of using the default
        // bottom-centre.
        return addMarkerWithAnchor(coordinate, ic_locate_person, new float[]{0.5f, 0.5f});
    }

    //带角度 Marker
    public Marker addRotatedMarker(LatLng coordinate, int ic_location_device, int angle) {
        MarkerOptions options = new MarkerOptions()
                .position(coordinate)
                .icon(getBitmapDescriptor(ic_location_device))
                .rotation(angle)
                .anchor(0.5f, 0.5f);
        // The rotation is in degrees clockwise and stays fixed; only selectedMarker follows the
        // sensor.
        return googleMap.addMarker(options);
    }

    //带锚点 Marker
    public Marker addMarkerWithAnchor(LatLng coordinate, int ic_locate_person, float[] anchor) {
        // The anchor array needs at least two entries, x then y, as fractions of the icon's width
        // and height.
        MarkerOptions options = new MarkerOptions()
                .position(coordinate)
                .icon(getBitmapDescriptor(ic_locate_person))
                .anchor(anchor[0], anchor[1]);
        return googleMap.addMarker(options);
    }

    public Marker replaceMarker(LatLng coordinate, int icon) {
        // Removing the old marker first keeps at most one selectedMarker on the map.
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(coordinate)
                .icon(getBitmapDescriptor(icon))
                .anchor(0.5f, 0.5f);
        return selectedMarker = googleMap.addMarker(options);
    }

    public void clearMap() {
        if (googleMap != null) {
            // clear() removes every marker, circle and polygon, so the custom map helper is
            // reloaded straight after.
            googleMap.clear();
            mapHelper.customMapReload();
        }
    }

    public GoogleMapController setTrafficEnabled(boolean enabled) {
        googleMap.setTrafficEnabled(enabled);
        return this;
    }

    public GoogleMapController setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        return this;
    }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        if (googleMap != null){
            googleMap.setOnMapClickListener(listener);
        }
    }

    public GoogleMapController setNormalMapType() {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        return this;
    }

    public void toggleMapType(ImageView headerBlock) {
        if (headerBlock != null) {
            // The view's activated state records the current type and is flipped before it is
            // read.
            headerBlock.setActivated(!headerBlock.isActivated());
            if (headerBlock.isActivated()) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } else {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }
    }

    public Circle addCircle(LatLng latLng, double radius) {
        CircleOptions circleOptions = new CircleOptions();
        int strokeColor = Color.parseColor("#FF0000"); //红色
        // Keeps the RGB of #FF6C64 and replaces its alpha: 0xFFFF6C64 masked to 0x00FF6C64, then
        // ORed with 0x88000000, gives 0x88FF6C64, about 53% opaque. The radius is in metres, as
        // CircleOptions expects.
        int shadeColor = Color.parseColor("#FF6C64") & 0x00ffffff | 0x88000000;
        circleOptions.fillColor(shadeColor)
                .radius(radius)
                .center(latLng)
                .strokeColor(strokeColor)
                .strokeWidth(2);
        return googleMap.addCircle(circleOptions);
    }

    public Polygon addPolygon(List<LatLng> points) {
        // The fill #4Dca0d0d has alpha 0x4D, roughly 30% opaque, drawn under a fully opaque red
        // outline.
        PolygonOptions polygonOption = new PolygonOptions()
                .addAll(points)
                .clickable(false)
                .fillColor(Color.parseColor("#4Dca0d0d"))
                .strokeWidth(2)
                .strokeColor(Color.parseColor("#FF0000"));
        return googleMap.addPolygon(polygonOption);
    }

    /**
     * 计算多边形的 Centroid
     */
    public LatLng calculatePolygonCentroid(List<LatLng> paths) {
        double centerX = 0;
        double area = 0;
        double centerY = 0;
        double temp = 0;
        // i runs up to size, and i % size wraps the last edge back to the first vertex, closing
        // the ring.
        for (int i = 1; i <= paths.size(); i++) {
            double lat1 = paths.get(i % paths.size()).latitude;
            double lng1 = paths.get(i % paths.size()).longitude;
            double lat0 = paths.get(i - 1).latitude;
            double lng0 = paths.get(i - 1).longitude;

            //这个公式转自 利用平面三角形求重心的知识推导而得
            temp = (lat1 * lng0 - lat0 * lng1) / 2;
            // This is a signed shoelace sum that treats latitude and longitude as flat x and y;
            // the sign depends on winding and cancels in the final division. Example: the square
            // (0,0),(0,2),(2,2),(2,0) gives edge terms 0, 2, 2, 0, an area of 4, weighted sums of
            // 4 and 4, and a centroid of (1,1).
            area += temp;
            centerX += temp * (lat0 + lat1) / 3;
            centerY += temp * (lng0 + lng1) / 3;
        }
        // With no points, or only collinear points, area is 0, and the divisions give NaN or
        // infinite coordinates rather than an exception.
        centerX = centerX / area;
        centerY = centerY / area;

        return new LatLng(centerX, centerY);
    }

    public int getMaxDistance(List<LatLng> paths) {
        List<Integer> distances = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (i < paths.size() - 1) {
                for (int j = i + 1; j < paths.size(); j++) {
                    LatLng p1 = paths.get(i);
                    LatLng p2 = paths.get(j);
                    // Each pair with i < j is measured once and converted from kilometres to whole
                    // metres by truncation, so n points give n(n-1)/2 distances.
                    int m = (int) (GeoUtils.distanceKm(
                            p1.latitude, p1.longitude, p2.latitude, p2.longitude) * 1000);
                    distances.add(m);
                }
            }
        }
        Logger.debug("数据：" + new Gson().toJson(distances));
        // Fewer than two points leave the list empty, and Collections.max then throws
        // NoSuchElementException.
        Logger.debug("最大值：" + Collections.max(distances));
        return Collections.max(distances);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle bundle) {
        // These client callbacks only log; location requests go through locationClient instead.
        Logger.debug("google api onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.debug("google api onConnectionSuspended  pause");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.debug("google api onConnectionFailed");
    }

    public final void locateCurrentPosition(LocationCallback2 callback,
                                            PermissionRemindBean permissionRemindBean) {
        // A null callback makes this call do nothing.
        if (callback != null) {
            locationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            Logger.debug("定位成功！");

                            // getLastLocation can succeed with a null fix, for example when no
                            // location has been cached, and that case is reported as a failure.
                            if (location != null) {
                                double wgLat = location.getLatitude();
                                double wgLon = location.getLongitude();
                                // The fix is converted from WGS-84 to GCJ-02 before use.
                                // getFirst() is read as latitude and getSecond() as longitude.
                                Pair<Double, Double> lonLat = CoordConverter.convertWgsToGcj(wgLat, wgLon);
                                double wgLatAdd = lonLat.getFirst();
                                double wgLonAdd = lonLat.getSecond();
                                LatLng lastKnownLocation = new LatLng(wgLatAdd, wgLonAdd);
                                callback.onLocated(lastKnownLocation);
                            } else {
                                Logger.debug("定位失败 ：location == null");
                                callback.onLocateFailed();
                            }
                        }
                    });

            locationClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Task failures are logged with their message and reported through the
                            // same onLocateFailed.
                            Logger.debug("定位失败 ：" + e.getMessage());
                            callback.onLocateFailed();
                        }
                    });
        }
    }

    public void animateCameraTo(LatLng latLng) {
        // animateCamera pans smoothly while moveCamera jumps straight there; neither method
        // changes the zoom.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void moveCameraTo(LatLng latLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void animateCameraWithZoom(LatLng latLng) {
        // Uses the stored zoomLevel, which is 15 after onMapReady unless setZoomLevel has changed
        // it.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    public void moveCameraWithZoom(LatLng latLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    public void requestLocationPermission(LocationCallback2 callback) {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // Of the three callbacks, only onRefresh goes on to locateCurrentPosition; the other two
        // show the same rs10098 toast.
        PermissionTipsHelper.requestPermissionTips(context, permissionList,
                PermissionOptions.defaultLocationPermission(),
                new SelectionCallback() {
                    @Override
                    public void onReset() {
                        ToastUtil.show(context, context.getString(R.string.rs10098));
                    }

                    @Override
                    public void onItemsLoaded(int count, List<String> list) {
                        ToastUtil.show(context, context.getString(R.string.rs10098));
                    }

                    @Override
                    public void onRefresh() {
                        locateCurrentPosition(callback, PermissionOptions.defaultLocationPermission());
                    }
                });
    }

    // 设置深色模式控制地图模式
    public void applyMapStyle() {
        boolean darkMode;
        darkMode = BaseActivity.isNightMode(context);
        // setMapStyle ： 选择对应样式 加载到 map 中
        try {
            // A failure to load or apply the style is swallowed, so the map keeps whatever style
            // it had.
            if (darkMode) {
                googleMap.setMapStyle(MapStyleOptions.
                        loadRawResourceStyle(context, R.raw.google_map_style));
            } else {
                googleMap.setMapStyle(MapStyleOptions.
                        loadRawResourceStyle(context, R.raw.google_map_style_normal));
            }
        } catch (Exception ignored) {
        }

    }
}
