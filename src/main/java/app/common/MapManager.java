/*
 * Wraps a GoogleMap with route drawing, phone and vehicle markers, camera, style and layer
 * toggles, and a lookup of the phone's last location. The constructor starts an orientation sensor
 * whose angle rotates locationMarker. attachFragment either asks for the fine-location permission
 * or reads the last location, and the caller must forward the permission result to
 * onPermissionResult. The location callback fills origin, which updateLocationMarker, the locate
 * button and both route requests read together with destination. Route requests run on OkHttp's
 * background threads, join the decoded polylines of every step, and post the drawing to the main
 * looper, because map objects may only be touched on the UI thread.
 */
package app.common;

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

import com.blankj.utilcode.util.AppUtils;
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
import com.ww.appcore.bean.GmRpResBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.tracknew.utils.map.MySensor;
import com.ww.tracknew.utils.map.google.utils.GoogleCustomMapHelper;

import app.config.AppConfig;
import app.devicemenu.MarkerMenu;
import app.map.CoordConverter;
import kotlin.Pair;
import util.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapManager {

    public GoogleMap map;
    public Fragment fragment;
    /**
     * Only assigned null here; the shown code never updates it.
     */
    public LatLngBounds visibleBounds = null;//地图当前显示的矩形范围
    /**
     * origin is the phone position after CoordConverter.convertWgsToGcj and is null until a
     * location arrives; destination comes from setDestination.
     */
    public LatLng origin, destination;
    public Marker locationMarker;
    public OnLocationListener locationListener;
    public MySensor orientationSensor;
    public GoogleCustomMapHelper mapHelper;


    /**
     * The sensor is registered before its listener is attached, so rotation begins with the first
     * reading after that.
     */
    public MapManager(final GoogleMap map, Context context) {
        this.map = map;
        orientationSensor = new MySensor(context);
        startOrientationUpdates();
        orientationSensor.addOnOrientationListener(new MySensor.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float orientationAngle) {
                // Exceptions from rotating the marker are swallowed, so a removed marker cannot
                // break sensor delivery.
                try {
                    if (locationMarker != null) {
                        locationMarker.setRotation(orientationAngle);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public boolean isPointOnScreen() {
                return true;
            }
        });
        mapHelper = new GoogleCustomMapHelper(context);
    }

    public static MapManager create(GoogleMap map, Context context) {
        return new MapManager(map, context);
    }

    /**
     * Needs both origin and destination set; if either is null the URL concatenation throws and
     * the outer catch only prints it, so nothing is requested.
     */
    public void requestRoute(LatLng targetPoint) {
        try {
            final String key = AppConfig.getGoogleKey(AppUtils.getAppPackageName());
            // origin 起点  destination 终点经纬度  sensor 是否使用传感器 key API key
            String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + origin.latitude + ","
                    + origin.longitude + "&destination=" + destination.latitude + "," + destination.longitude + "&sensor=false&mode=driving&key=" + key;
            Request request = new Request.Builder().url(url).get().build();
            OkHttpClient client = new OkHttpClient();
            // enqueue returns at once and the callbacks run on an OkHttp worker thread, not the UI
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.info("\u83b7\u53d6\u8def\u7ebf\u89c4\u5212\u5931\u8d251");
                    e.printStackTrace();
                    // A network failure retries once through drawRoute, whose own failure only
                    // logs and does not retry again.
                    drawRoute();
                }

                @Override
                public void onResponse(Call call, Response response1) throws IOException {
                    if (response1 == null) {
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        GmRpResBean response = gson.fromJson(response1.body().string(), GmRpResBean.class);
                        // A reply with no routes ends quietly, with no polyline and no fallback.
                        if (response == null
                                || response.getRoutes() == null
                                || response.getRoutes().isEmpty()) {
                            return;
                        }
                        final List<LatLng> points = new ArrayList<>();
                        // Only the first route's first leg is drawn; each step contributes its
                        // decoded points in order, so the line follows the steps end to end.
                        List<GmRpResBean.RoutesBean.LegsBean.StepsBean> steps = response.getRoutes().get(0).getLegs().get(0).getSteps();
                        for (int i = 0; i < steps.size(); i++) {
                            String polylineString = steps.get(i).getPolyline().getPoints();
                            List<LatLng> lis = PolyUtil.decode(polylineString);
                            points.addAll(lis);
                        }
                        // The map may only be changed on the main thread, so the finished point
                        // list is posted there.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                map.addPolyline(new PolylineOptions()
                                        .width(AppUtil.dpToPx(4.0F))
                                        .color(0xFF497FEA)
                                        .addAll(points));
                            }
                        });
                    } catch (Exception e) {
                        Logger.info("\u89e3\u6790\u5931\u8d25:" + e.getMessage());
                        // A parse error, such as a missing leg or polyline, also falls back to
                        // drawRoute.
                        drawRoute();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawRoute() {
        // Builds the same directions query as requestRoute with the key text written straight into
        // the URL instead of taken from AppConfig.
        String url = "https://maps.googleapis.com/maps/api/directions/json?origin="
                + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude + "&sensor=false&mode=driving&key=YOUR_API_KEY";
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.info("\u83b7\u53d6\u8def\u7ebf\u89c4\u5212\u5931\u8d252");
            }

            @Override
            public void onResponse(Call call, Response response1) throws IOException {
                if (response1 == null) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    GmRpResBean response = gson.fromJson(response1.body().string(), GmRpResBean.class);
                    // Unlike requestRoute, an empty routes list is not caught here: get(0) throws
                    // and the catch below only logs it.
                    if (response == null || response.getRoutes()== null) {
                        return;
                    }
                    final List<LatLng> points = new ArrayList<>();
                    List<GmRpResBean.RoutesBean.LegsBean.StepsBean> steps = response.getRoutes().get(0).getLegs().get(0).getSteps();
                    for (int i = 0; i < steps.size(); i++) {
                        String polylineString = steps.get(i).getPolyline().getPoints();
                        List<LatLng> lis = PolyUtil.decode(polylineString);
                        points.addAll(lis);
                    }
                    // Stops when every step decoded to no points, so an empty polyline is never
                    // added.
                    if (points.size() < 1) {
                        return;
                    }
                    Logger.info(points.size() + "-------line 315-------");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            map.addPolyline(new PolylineOptions()
                                    .width(AppUtil.dpToPx(4.0F))
                                    .color(0xFF497FEA)
                                    .addAll(points));
                        }
                    });
                } catch (Exception e) {
                    Logger.info("--line 326--\u89e3\u6790\u5931\u8d25:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called once per successful location fix, with the converted origin.
     */
    public interface OnLocationListener {
        void onLocated(LatLng lastLocation);
    }

    public void stopOrientationUpdates() {
        orientationSensor.unregister();
    }

    public MapManager useCustomMap() {
        mapHelper.initCustomMap(map);
        return this;
    }

    /**
     * Returns null for a null point, so callers passing a possibly missing position must expect a
     * null marker. flat(true) keeps the icon flat on the map surface.
     */
    public Marker addIconMarker(LatLng point, int drawableResID) {
        if (point == null) {
            return null;
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(drawableResID);
        MarkerOptions markerOptions = new MarkerOptions().position(point).icon(icon).flat(true);
        Marker marker = map.addMarker(markerOptions);
        return marker;
    }

    /**
     * Removes any earlier marker first so at most one location marker exists; with no origin it
     * just leaves none.
     */
    public final void updateLocationMarker() {
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
        if (origin == null) {
            return;
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
        // Anchoring at the centre makes the sensor's rotation turn the icon around its middle.
        MarkerOptions markerOptions = new MarkerOptions().position(origin).anchor(0.5f, 0.5f).icon(icon);
        locationMarker = map.addMarker(markerOptions);
    }

    /**
     * The icon comes from MarkerMenu.resolveIcon, which takes iconType and stateColor as strings;
     * zIndex 9999 draws the car above markers left at the default z.
     */
    public Marker addCarMarker(int stateColor, int iconType, String type, String location, String carType, LatLng point, float rotation) {
        // 获取到图标
        int resID = MarkerMenu.resolveIcon(iconType + "", stateColor + "", type, location, carType);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(resID);
        MarkerOptions markerOptions = new MarkerOptions().position(point).rotation(rotation).icon(icon).zIndex(9999).flat(true);
        return map.addMarker(markerOptions);
    }

    //清除所有线、marker
    public MapManager clearMap() {
        // map.clear removes every marker and polyline, but references kept in fields such as
        // locationMarker are not reset here.
        if (map != null) {
            map.clear();
        }
        // Runs even when map is null.
        mapHelper.customMapReload();
        return this;
    }

    public void startOrientationUpdates() {
        orientationSensor.register();
    }

    //移动地图到指定位置
    public MapManager moveCamera2(LatLng point) {
        try {
            // Exceptions, for example from a null point, are swallowed so chained calls keep
            // going.
            map.moveCamera(CameraUpdateFactory.newLatLng(point));
        } catch (Exception e) {
        }
        return this;
    }

    public MapManager setLocateButton(final ImageButton button) {
        // The activated flag flips on every click and decides the next target. With a known
        // origin, the first click centres on the phone and redraws its marker, the second centres
        // on the destination, and so on; with no origin every click goes to the destination.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng currentLocation = null;
                if (button.isActivated()) {//地图定位到车辆位置
                    currentLocation = destination;
                } else if (origin != null) {//地图定位到手机当前位置
                    currentLocation = origin;
                    updateLocationMarker();
                } else {
                    currentLocation = destination;
                }
                // When neither position is known the camera stays put, but the flag still flips.
                if (currentLocation != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                }
                button.setActivated(!button.isActivated());
            }
        });
        return this;
    }

    public MapManager setDestination(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public MapManager applyMapStyle(Context context) {
        boolean night = BaseActivity.isNightMode(context);
        try {
            // Night mode picks one raw style resource and day mode the other; a failed load is
            // swallowed and the previous style stays.
            if (night){
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style));
            }else {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style_normal));
            }
        } catch (Exception e) {
        }
        return this;
    }

    public MapManager setMapTypeButton(final ImageButton button) {
        // Starts inactive so the first click switches away from the normal map type.
        button.setActivated(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isButtonActivated = button.isActivated();
                if (isButtonActivated) {
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else {
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    // Of the two calls, the later one decides, so the non-normal state is hybrid.
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
                button.setActivated(!isButtonActivated);
            }
        });
        return this;
    }

    public MapManager configureUiSettings() {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        return this;
    }

    public void setLocationListener(OnLocationListener locationListener) {
        this.locationListener = locationListener;
    }


    //处理请求权限回调
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, which is the code attachFragment uses, and only the
        // first grant result is checked.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLastLocation();
                } else {
                    Logger.info("\u62d2\u7edd\u6743\u9650");
                }
            }
        }
    }

    public MapManager setTrafficButton(final ImageButton button) {
        // Starts inactive so the activated flag mirrors whether the traffic layer is on, and the
        // first click turns traffic on.
        button.setActivated(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean isButtonActivated = button.isActivated();
                map.setTrafficEnabled(!isButtonActivated);
                button.setActivated(!isButtonActivated);
            }
        });
        return this;
    }

    //设置地图缩放级别
    public MapManager zoomTo(int level) {
        // Jumps to the zoom level at once with no animation.
        map.moveCamera(CameraUpdateFactory.zoomTo(level));
        return this;
    }

    //获取手机当前位置
    public final void fetchLastLocation() {
        // Requires attachFragment to have set fragment; the permission is checked again because
        // this also runs from the permission callback.
        int i = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (i != PackageManager.PERMISSION_GRANTED) {
            Logger.info("###################\u518d\u6b21\u786e\u8ba4\u6ca1\u6709\u6709\u6743\u9650");
            return;
        }
        FusedLocationProviderClient listener = LocationServices.getFusedLocationProviderClient(fragment.getContext());
        listener.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null && location.getLongitude() != 0) {
                    origin = new LatLng(location.getLatitude(), location.getLongitude());
                    Pair<Double, Double> converted = CoordConverter.convertWgsToGcj(origin.latitude, origin.longitude);
                    // origin is replaced by the converted coordinates, so listeners and markers
                    // all use the converted position, while the log below prints the raw fix.
                    origin = new LatLng(converted.getFirst().doubleValue(), converted.getSecond().doubleValue());
                    // The location marker is not redrawn here; updateLocationMarker is called
                    // separately, for example by the locate button.
                    if (locationListener != null) {
                        locationListener.onLocated(origin);
                    }
                    Logger.info(location.getLatitude() + "########" + location.getLongitude());
                }
            }
        });
    }

    //附加fragment后查找手机位置
    public MapManager attachFragment(Fragment fragment) {
        this.fragment = fragment;
        //请求定位
        int i = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (i != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the case handled in onPermissionResult, which then calls
            // fetchLastLocation.
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            fetchLastLocation();
        }

        return this;
    }
}
