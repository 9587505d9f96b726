/*
 * Wraps a Google map hosted in a SupportMapFragment, giving callers one object for camera moves,
 * map type and UI settings, markers, shapes, device icons and single location lookups. The
 * constructor starts the orientation sensor, builds a Play services client and requests the map
 * asynchronously. onMapReady then stores the map, applies the defaults, style and custom-map
 * layer, and only after that hands the map to the caller's listener. Most methods use mMap without
 * a null check, so they may only run after that callback. Location fixes pass a permission dialog
 * first and are converted from WGS-84 to GCJ-02 before callers see them, while the sensor turns
 * the single user marker as the heading changes.
 */
package com.ww.track.google;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import util.Logger;
import util.ToastUtil;
import app.common.GeoUtils;
import app.map.CoordConverter;
import com.ww.track.R;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import com.ww.track.aop.aspectj.TestDialogFragment;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;
import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.track.aop.permission.callback.PermissionCallback;
import com.ww.track.base.BaseActivity;
import com.ww.tracknew.consts.PermissionRemindConst;
import com.ww.tracknew.utils.map.MySensor;
import com.ww.tracknew.utils.map.google.utils.GoogleCustomMapHelper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * Receives the map through OnMapReadyCallback; the two GoogleApiClient callback interfaces only
 * log connection events here.
 */
public class GoogleMapManager implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Subtracted from an opaque colour to lower its alpha byte, e.g. 0xFFFF6C64 - 0x77000000 =
     * 0x88FF6C64, an alpha of 0x88 out of 0xFF.
     */
    public static final int ALPHA_ADJUSTMENT = 0x77000000;
    /**
     * Zoom level used by the camera methods that take a zoom; it starts at 16, and
     * initDefaultSetting lowers it to 15 once the map is ready.
     */
    private float zoom = 16f;
    private GoogleApiClient mGoogleApiClient;
    private GoogleCustomMapHelper googleCustomMapHelper = null;

    /**
     * Stays null until onMapReady; after that, repeated map callbacks are ignored, so this
     * reference never changes.
     */
    private GoogleMap mMap;
    private LocationListener mLocationListener;
    private Context context;
    /**
     * The one marker that addUserMarker keeps replacing; the orientation listener rotates it
     * whenever it exists.
     */
    private Marker userMarker;
    private OnMapReadyListener onMapReadyListener;
    private MySensor mySensor;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Looks up the fragment by view id and casts it, so the id must belong to a SupportMapFragment
     * that is already attached; the map arrives later through onMapReady.
     */
    public GoogleMapManager(Context context, FragmentManager fragmentManager, int id, OnMapReadyListener onMapReadyListener) {
        googleCustomMapHelper = new GoogleCustomMapHelper(context);
        this.context = context;
        this.onMapReadyListener = onMapReadyListener;
        mySensor = new MySensor(context);
        registerSensor();
        // Turns the user marker to each new sensor heading; while no user marker exists, headings
        // are dropped.
        mySensor.addOnOrientationListener(new MySensor.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float orientation) {
                if (userMarker != null) {
                    userMarker.setRotation(orientation);
                }
            }

            @Override
            public boolean isPointOnScreen() {
                return true;
            }
        });
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // getMapAsync returns at once, so mMap is still null when the constructor finishes.
        SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentManager.findFragmentById(id);
        supportMapFragment.getMapAsync(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public void registerSensor() {
        mySensor.register();
    }

    public void unRegisterSensor() {
        mySensor.unregister();
    }

    private void startLocationUpdates() {
        mFusedLocationClient.requestLocationUpdates(new LocationRequest(),
                new LocationCallback() {
                },
                Looper.getMainLooper()
        );
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the first map, so the defaults and the caller's listener run at most once.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;
        // Listeners are called after the default settings and style go on, so any zoom or map
        // type they set is kept.
        initDefaultSetting();
        setMapStyle();
        addCustomerMap();
        onMapReadyListener.onMapReady(mMap);

    }

    private void addCustomerMap() {
        googleCustomMapHelper.initCustomMap(getGoogleMap());
    }

    public void setMapStyle() {
        // Chooses the night or day style resource from the app's current night-mode state; calling
        // this again after a theme change switches the style.
        boolean darkModeStatus = BaseActivity.isNightMode(context);
        try {
            if (darkModeStatus) {
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style));
            } else {
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style_normal));
            }
        } catch (Exception e) {
        }
    }

    private void initDefaultSetting() {
        // setMapZoom only stores the value, so this sets the zoom for later camera moves and does
        // not move the camera.
        setNornalMapType();
        setMapZoom(15);

        // Tilt and rotate gestures are off by default; setRotateGesturesEnabled and
        // setCompassEnabled can turn their parts back on later.
        UiSettings uiSettings = mMap.getUiSettings();
        // Hide the compass
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
    }

    public GoogleMap getGoogleMap() {
        return mMap;
    }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener onMapClickListener) {
        // Before the map is ready the listener is dropped rather than queued, so callers must set
        // it again after onMapReady.
        if (mMap != null) {
            mMap.setOnMapClickListener(onMapClickListener);
        }
    }


    /**
     * Receives one result per lookup: a GCJ-02 point on success, or onFailed when there is no last
     * known fix or the request fails.
     */
    public interface LocationListener {
        void onSuccess(LatLng myLocation);

        void onFailed();
    }

    /**
     * Asks for coarse and fine location through the permission dialog; only a grant goes on to the
     * real lookup, while a denial or a cancel just shows the same toast.
     */
    public void setLocationListener(final LocationListener locationListener) {
        final ArrayList<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        new TestDialogFragment(context).init(permission, PermissionRemindConst.getLocationBean(), new PermissionCallback() {
            @Override
            public void ganted() {
                realSetLocationListener(locationListener, PermissionRemindConst.getLocationBean());
            }

            @Override
            public void denied(int i, List<String> list) {
                ToastUtil.show(context, context.getString(R.string.rs10098));
            }

            @Override
            public void cancel() {
                ToastUtil.show(context, context.getString(R.string.rs10098));
            }
        });

    }

    private void realSetLocationListener(LocationListener locationListener, PermissionRemindBean locationBean) {
        if (locationListener != null) {
            // getLastLocation returns the cached fix and does not start fresh updates, so a device
            // with no recent fix gets onFailed.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    Logger.error("定位成功！");
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // The fix is converted to GCJ-02 here, so callers receive points in the
                        // same system that convert produces.
                        Pair<Double, Double> latlng = CoordConverter.convertWgsToGcj(latitude, longitude);
                        locationListener.onSuccess(new LatLng(latlng.getFirst(), latlng.getSecond()));
                    } else {
                        Logger.error("定位失败 ：location == null");
                        locationListener.onFailed();
                    }
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Logger.error("定位失败 ：" + e.getMessage());
                    locationListener.onFailed();
                }
            });
        }
    }

    /**
     * Annotated handler for permission denials; it shows the same message as the dialog callback
     * in setLocationListener.
     */
    @PermissionDenied
    public void denied(DenyInfo denyInfo) {
        ToastUtil.show(context, context.getString(R.string.rs10098));
    }

    @PermissionCanceled
    public void cancel(CancelInfo cancelInfo) {
        ToastUtil.show(context, context.getString(R.string.rs10098));
    }


    public String getAdressMsg(LatLng latLng) {
        // Reverse-geocodes with the device locale and blocks while it runs; the result is the Gson
        // JSON of a list with at most one Address, or the initial empty value on IOException.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String address = "";
        try {
            List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            address = new Gson().toJson(addressList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Converts WGS-84 to GCJ-02 and rounds each coordinate to seven decimals, e.g. 39.12345678 is
     * formatted as "39.1234568" and parsed back.
     */
    public LatLng convert(LatLng latLng) {
        Logger.error("google map 坐标 latitude = " + latLng.latitude + " ----longitude = " + latLng.longitude);
        Pair<Double, Double> point = CoordConverter.convertWgsToGcj(latLng.latitude, latLng.longitude);
        DecimalFormat df = new DecimalFormat("#.0000000");
        // The decimal separator is forced to '.', so Double.parseDouble can read the formatted
        // text under any default locale.
        DecimalFormatSymbols ds = new DecimalFormatSymbols();
        ds.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(ds);
        double latitude = Double.parseDouble(checkDecimalFormat(df.format(point.getFirst())));
        double longitude = Double.parseDouble(checkDecimalFormat(df.format(point.getSecond())));
        Logger.error("火星坐标 latitude = " + latitude + " ----longitude = " + longitude);
        return new LatLng(latitude, longitude);
    }

    //德、法、西、意等国的DecimalFormat转的字符串会使用","（逗号）取代"."（句号）
    private String checkDecimalFormat(String value) {
        // Empty or null text is returned unchanged; otherwise every comma becomes a dot, e.g.
        // "39,1234568" becomes "39.1234568".
        if (!TextUtils.isEmpty(value)) {
            value = value.replace(",", ".");
        }
        return value;
    }

    public GoogleMapManager setTraffic(boolean isTrffc) {
        mMap.setTrafficEnabled(isTrffc);
        return this;
    }

    /**
     * Flips the button's activated flag and picks the map type from the new state, so the button
     * itself holds which type is shown.
     */
    public void toggleMapType(ImageView imgBtnMapType) {
        if (imgBtnMapType != null) {
            imgBtnMapType.setActivated(!imgBtnMapType.isActivated());
            if (imgBtnMapType.isActivated()) {
                // 设置使用卫星地图
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                // 设置使用混合地图
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } else {
                // 设置使用普通地图
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }
    }

    public GoogleMapManager setRotateOrZoom(boolean isEnable) {
        UiSettings uiSettings = mMap.getUiSettings();
        return this;
    }

    public GoogleMapManager setCompassEnabled(boolean isEnable) {
        UiSettings uiSettings = mMap.getUiSettings();
        // Display the compass
        uiSettings.setCompassEnabled(isEnable);
        return this;
    }

    public GoogleMapManager setRotateGesturesEnabled(boolean isEnable) {
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(isEnable);
        return this;
    }

    public GoogleMapManager setZoomControlsEnabled(boolean isEnable) {
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(isEnable);
        return this;
    }

    public GoogleMapManager setNornalMapType() {
        // 设置使用普通地图
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        return this;
    }

    public GoogleMapManager setSatelliteMapType() {
        // 设置使用卫星地图
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        return this;
    }

    public GoogleMapManager setTerrainMapType() {
        // 设置使用地形地图
        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        return this;
    }

    public GoogleMapManager setHybridMapType(boolean isHybrid) {
        if (isHybrid) {
            // 设置使用混合地图
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } else {
            // 设置使用普通地图
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        return this;
    }

    /**
     * Only stores the level; it takes effect on the next setTransformPosition or
     * setCenterPointWithZoom call.
     */
    public GoogleMapManager setMapZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public void setPosition(LatLng currentLatlng, int deviceRes) {
        setTransformPosition(currentLatlng, deviceRes);
    }

    /**
     * Each call adds a new marker and leaves the earlier ones on the map; callers remove old
     * markers themselves, for example through clearMarkers.
     */
    public void setTransformPosition(LatLng gc02LatLng, int deviceRes) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(gc02LatLng, zoom));
        addMarker(gc02LatLng, deviceRes);
    }

    /**
     * Keeps the current zoom; the WithZoom variants below also apply the stored zoom field.
     */
    public void setCenterPoint(LatLng centerPoint) {
        mMap.animateCamera(CameraUpdateFactory.newLatLng(centerPoint));
    }

    /**
     * moveCamera jumps at once, while animateCamera in the sibling methods moves the camera
     * smoothly.
     */
    public void setCenterPointWithNoAnimate(LatLng centerPoint) {
        mMap.moveCamera(CameraUpdateFactory.newLatLng(centerPoint));
    }

    public void setCenterPointWithZoom(LatLng centerPoint) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, zoom));
    }

    public void setCenterPointWithZoomNoAnimate(LatLng centerPoint) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, zoom));
    }

    /**
     * 画圈
     */
    public Circle drawCircle(LatLng point, double radius) {
        // 绘制一个圆形
        CircleOptions circleOptions = new CircleOptions();
        // The fill gets the ALPHA_ADJUSTMENT treatment, leaving it half see-through, and the
        // radius is in metres.
        circleOptions.fillColor(Color.parseColor("#FF6C64") - ALPHA_ADJUSTMENT)
                .radius(radius) // In meters
                .center(point).strokeColor(Color.parseColor("#FF0000")).strokeWidth(2);
        return mMap.addCircle(circleOptions);
    }

    /**
     * 画线
     */
    public Polyline drawPolyLine(List<LatLng> points) {
        // 0x880000FF is blue with alpha 0x88; the width of 8 is in screen pixels.
        return mMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(8)
                .color(0x880000FF));
    }

    /**
     * 画多边形
     */
    public Polygon drawPolygon(List<LatLng> points) {
        // 绘制一个多边形
        return mMap.addPolygon(new PolygonOptions()
                .addAll(points)
                .clickable(false).fillColor(Color.parseColor("#4Dca0d0d"))
                .strokeWidth(2).strokeColor(Color.parseColor("#FF0000")));
    }

    /**
     * 求两点间的斜率
     */
    public double getSlope(LatLng A, LatLng B) {
        // Gives latitude change over longitude change; points with equal longitude give
        // Double.MAX_VALUE instead of dividing by zero, e.g. A(0,0) and B(2,1) give 2.0.
        double slope = Double.MAX_VALUE;
        if (B.longitude != A.longitude) {
            slope = (B.latitude - A.latitude) / (B.longitude - A.longitude);
        }
        return slope;
    }

    /**
     * 多边形重心
     */
    public LatLng getCenterOfGravityPoint(List<LatLng> list) {
        // Uses the shoelace formula with latitude as x and longitude as y; the signed area cancels
        // in the final divisions, so vertex order does not matter.
        double area = 0.0;//多边形面积
        double Gx = 0.0, Gy = 0.0;// 重心的x、y
        // Pairs each vertex with the one before it, and i % size wraps the last step back to
        // vertex 0 to close the ring. For the square (0,0),(0,2),(2,2),(2,0), area is 4 and Gx and
        // Gy are both 4, which gives (1,1).
        for (int i = 1; i <= list.size(); i++) {
            double iLat = list.get(i % list.size()).latitude;
            double iLng = list.get(i % list.size()).longitude;
            double nextLat = list.get(i - 1).latitude;
            double nextLng = list.get(i - 1).longitude;
            double temp = (iLat * nextLng - iLng * nextLat) / 2.0;
            area += temp;
            Gx += temp * (iLat + nextLat) / 3.0;
            Gy += temp * (iLng + nextLng) / 3.0;
        }
        // With an empty list or a degenerate ring the area stays zero, and the divisions give NaN
        // or infinity.
        Gx = Gx / area;
        Gy = Gy / area;
        return new LatLng(Gx, Gy);
        //因为此重心是自己计算的，多边形如果为凹多边形，可能会在外面，传统的谷歌、百度地图 重心计算貌似也有此问题，需要自己进行修正。
    }

    /**
     * 得到多边形的最大直径
     */
    public int getMaxLength(List<LatLng> list) {
        // Stores every pair distance as whole metres, truncated; n points give n(n-1)/2 entries,
        // e.g. 4 points give 6.
        List<Integer> listDouble = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                for (int j = i + 1; j < list.size(); j++) {
                    LatLng latLng = list.get(i);
                    LatLng latLng2 = list.get(j);
                    listDouble.add((int) (GeoUtils.distanceKm(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude) * 1000));
                }
            }
        }
        Logger.error("数据：" + new Gson().toJson(listDouble));
        // Collections.max throws NoSuchElementException when fewer than two points give an empty
        // list.
        Integer max = Collections.max(listDouble);
        Logger.error("最大值：" + max);
        return max;
    }


    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = mMap.addMarker(markerOptions);
        return marker;
    }

    public Marker addMarker(LatLng latLng, int deviceRes) {
        MarkerOptions markerOptions = new MarkerOptions();
        // An anchor of (0.5, 0.5) centres the icon on the position instead of placing its bottom
        // centre there.
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(deviceRes)).anchor(0.5f, 0.5f);
        Marker marker = mMap.addMarker(markerOptions);
        return marker;
    }

    public Marker addUserMarker(LatLng latLng, int deviceRes) {
        // Removes the previous marker first, so at most one user marker is on the map and the
        // sensor always rotates the current one.
        if (userMarker != null) {
            userMarker.remove();
            userMarker = null;
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(deviceRes)).anchor(0.5f, 0.5f);
        userMarker = mMap.addMarker(markerOptions);
        return userMarker;
    }

    public Marker addMarker(LatLng latLng, int deviceRes, float[] resourceAnchor) {
        MarkerOptions markerOptions = new MarkerOptions();
        // resourceAnchor must hold at least two values, the horizontal and vertical anchor
        // fractions of the icon.
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(deviceRes)).anchor(resourceAnchor[0], resourceAnchor[1]);
        Marker marker = mMap.addMarker(markerOptions);
        return marker;
    }

    public Marker addMarker(LatLng latLng, Bitmap deviceRes, float[] resourceAnchor) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(deviceRes)).anchor(resourceAnchor[0], resourceAnchor[1]);
        Marker marker = mMap.addMarker(markerOptions);
        return marker;
    }

    public Marker addMarker(LatLng latLng, int deviceRes, int rotation) {
        MarkerOptions markerOptions = new MarkerOptions();
        // The rotation is in degrees clockwise, and the icon turns about its centre because of the
        // 0.5 anchor.
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(deviceRes)).rotation(rotation).anchor(0.5f, 0.5f);
        Marker marker = mMap.addMarker(markerOptions);
        return marker;
    }

    /**
     * 根据view生成icon
     *
     * @param view 传入的view
     * @return BitmapDescriptor
     */
    public BitmapDescriptor fromView(View view) {
        // Wraps the view in a FrameLayout so it has a parent for measuring; the view must not
        // already have a parent, or addView throws.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(view);
        frameLayout.setDrawingCacheEnabled(true);
        Bitmap bitmapFromView = getBitmapFromView(frameLayout);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapFromView);
        bitmapFromView.recycle();
        return bitmapDescriptor;
    }

    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = null;
        try {
            //禁止TextView水平滚动，让文字可以换行
            banTextViewHorizontallyScrolling(view);

            view.destroyDrawingCache();
            // An UNSPECIFIED measure in both directions lets the view take its natural size, which
            // layout then uses as its bounds.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            bitmap = view.getDrawingCache();

            if (bitmap != null) {
                // Copies into a separate immutable ARGB_8888 bitmap, so the result does not share
                // the view's drawing-cache bitmap; a null cache gives a null result.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
        } catch (Throwable e) {
            Logger.error("getBitmapFromView: ");
            return null;
        }
        return bitmap;
    }


    /**
     * Walks the whole view tree depth-first, so TextViews nested at any depth are changed as well.
     */
    private void banTextViewHorizontallyScrolling(View view) {
        //如果是ViewGroup递归调用
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                banTextViewHorizontallyScrolling(child);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setHorizontallyScrolling(false);
        }
    }

    public BitmapDescriptor getFitBitmapDescriptor(int drawableId) {
        return BitmapDescriptorFactory.fromResource(drawableId);
    }

    public BitmapDescriptor getFitBitmapDescriptor(int iconType, int electricQuantity) {
        int deviceResId = getDeviceMarker(iconType, electricQuantity);
        return BitmapDescriptorFactory.fromResource(deviceResId);
    }

    public int getDeviceMarker(int iconType, int electricQuantity) {
        return getDeviceMarker(context, iconType, electricQuantity);
    }

    /**
     * Maps icon types 0, 1, 2 and 10 to static, driving, sleep and offline drawables; other types
     * fall back to the static level-1 icon. A charge of 0 counts as 1.
     */
    public int getDeviceMarker(Context context, int iconType, int electricQuantity) {
        int markerRes;
        if (electricQuantity == 0) {
            electricQuantity = 1;
        }
        switch (iconType) {
            case 0: {
                markerRes = getDeviceResId(context, "static", electricQuantity);
                break;
            }
            case 1: {
                markerRes = getDeviceResId(context, "driving", electricQuantity);
                break;
            }
            case 2: {
                markerRes = getDeviceResId(context, "sleep", electricQuantity);
                break;
            }
            case 10: {
                markerRes = getDeviceResId(context, "offline", electricQuantity);
                break;
            }
            default: {
                markerRes = R.drawable.ic_device_static_1;
                break;
            }
        }
        return markerRes;
    }

    private int getDeviceResId(Context context, String type, int electricQuantity) {
        int identifier;
        try {

            // Builds the drawable name from type and charge, e.g. type "driving" with charge 3
            // looks up ic_device_driving_3.
            String name = "ic_device_" + type + "_" + electricQuantity;
            Log.e("TAG", "获取设备资源id= " + name);
            identifier = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
            Log.e("TAG", "获取设备资源id= 未找到id ");
            return R.drawable.ic_device_offline_1;
        }
        // getIdentifier returns 0 when no drawable has that name, so a missing charge level falls
        // back to the offline level-1 icon.
        if (identifier == 0) {
            return R.drawable.ic_device_offline_1;
        } else {
            return identifier;
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void clear() {
        // GoogleMap.clear removes every marker and shape, the user marker too, and the helper's
        // reload step then runs. Before the map is ready, nothing happens.
        if (mMap != null) {
            mMap.clear();
            googleCustomMapHelper.customMapReload();
        }
    }

    /**
     * Removes each marker from the map and then empties the caller's list, so the list holds no
     * removed markers.
     */
    public void clearMarkers(List<Marker> markers) {
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    /**
     * Shows Play services' own error dialog when the check fails, so it needs an Activity; the
     * version below only logs.
     */
    public static boolean isSupportGoogleService(Activity activity) {
        int i = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (i != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(i, activity, 0);
            errorDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Does the same availability check with just a Context and no UI, for callers that must not
     * show a dialog.
     */
    public static boolean isGooglePlayServiceAvailable(Context context) {
        int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (isAvailable == ConnectionResult.SUCCESS) {
            Logger.error("GooglePlayServicesUtil service is available.");
            return true;
        } else {
            Logger.error("GooglePlayServicesUtil service is NOT available.");
        }
        return false;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.error("google api onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.error("google api onConnectionSuspended  pause");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.error("google api onConnectionFailed");
    }


    /**
     * Called once, after the default settings, style and custom map are applied, with the same map
     * that getGoogleMap returns.
     */
    public interface OnMapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

}
