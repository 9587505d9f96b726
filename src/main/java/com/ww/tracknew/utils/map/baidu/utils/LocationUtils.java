/*
 * Adapts the Baidu LocationClient to the LocationInterface contract. init must run first: it
 * creates the client and sets its options. Until then, addLocationListener, startLocation and
 * stopLocation do nothing, because the client is still null. addLocationListener keeps one result
 * callback and registers the shared inner listener with the client. Each fix is logged with the
 * milliseconds since the previous fix, turned into a LatLng2 and stored as the last location in
 * LocationCache. It is then passed to the callback, with the raw BDLocation in a Bundle.
 */
package com.ww.tracknew.utils.map.baidu.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.map.LocationCache;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ww.tracknew.utils.map.interfaces.LocationInterface;
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface;

import app.geo.LatLng2;

/**
 * 作用描述：百度地图 定位接口
 */
public final class LocationUtils implements LocationInterface {
    private Context mContext;
    private LocationClient locationClient;
    private LocationResultInterface locationListener;
    /**
     * Time of the previous fix in epoch milliseconds; it starts at 0, so the first logged interval
     * equals the current epoch time.
     */
    private long lastMills;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {

        public void onReceiveLocation(BDLocation bdLocation) {
            StringBuilder sb = new StringBuilder();
            sb.append("百度地图获取位置信息:");
            sb.append(System.currentTimeMillis() - LocationUtils.this.lastMills);
            sb.append("    ");
            sb.append(bdLocation);
            Log.e("TAG", sb.toString());
            LocationUtils.this.lastMills = System.currentTimeMillis();
            // A null BDLocation still produces a LatLng2, with both parts null, and the callback
            // still receives it.
            LatLng2 latLng2 = new LatLng2(bdLocation != null ? Double.valueOf(bdLocation.getLatitude()) : null, bdLocation != null ? Double.valueOf(bdLocation.getLongitude()) : null);
            // A failure while writing the cache is printed and swallowed so that the callback
            // below still runs.
            try {
                LocationCache.Companion.getLazyInstance().setLastLocation(latLng2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocationResultInterface locationResultInterface = LocationUtils.this.locationListener;
            if (locationResultInterface != null) {
                Bundle bundle = new Bundle();
                // The full BDLocation is available to the callback under the key "extra"; it is
                // null there when bdLocation was null.
                bundle.putParcelable("extra", bdLocation);
                locationResultInterface.locationResult(latLng2, bundle);
            }
        }
    };

    @Override
    public void addLocationListener(LocationResultInterface locationResultInterface) {
        // Only one callback is kept and a second call replaces it; the listener is registered only
        // if init has already created the client.
        this.locationListener = locationResultInterface;
        LocationClient locationClient = this.locationClient;
        if (locationClient != null) {
            locationClient.registerLocationListener(this.listener);
        }
    }

    public final Context getMContext() {
        return this.mContext;
    }

    @Override
    public void init(Context context) {
        setMContext(context);
        this.locationClient = new LocationClient(getMContext());
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setCoorType("bd09ll");
        // Values are in milliseconds: 300000 ms keeps the Wi-Fi cache for 5 minutes, and a 10000
        // ms scan span requests a fix about every 10 seconds.
        locationClientOption.setWifiCacheTimeOut(300000);
        locationClientOption.setScanSpan(10000);
        LocationClient locationClient = this.locationClient;
        if (locationClient != null) {
            locationClient.setLocOption(locationClientOption);
        }
        Log.e("TAG", "百度地图初始化 ");
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void startLocation() {
        Log.e("TAG", "百度地图开始定位");
        LocationClient locationClient = this.locationClient;
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    public void stopLocation() {
        Log.e("TAG", "百度地图停止定位");
        LocationClient locationClient = this.locationClient;
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
