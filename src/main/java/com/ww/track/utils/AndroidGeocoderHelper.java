/*
 * Resolves a readable address for a tracked device and delivers it to the callback stored by
 * changeLanguage. Creating the helper starts the location permission prompt, and a granted result
 * sets permissionGranted, which decides between on-device reverse geocoding and the server.
 * queryDeviceAddress fetches the device's realtime WGS coordinates by IMEI. DeviceLocationCallback
 * either forwards the server-supplied address or, for a device not flagged as in China with
 * permission granted, geocodes the coordinates through the shared AddressResolver. An on-device
 * address is forwarded and then uploaded as a location cache, while on-device failures fall back
 * to a forced server query.
 */
package com.ww.track.utils;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import app.geo.LatLng2;
import app.listener.SelectionCallback;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;
import app.text.AddressCallback;
import app.text.AddressResolver;
import app.track.aspect.PermissionTipsHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.DeviceBaseInfo;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import permission.PermissionOptions;
import util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AndroidGeocoderHelper {

    /**
     * Used for the permission prompt, resolver initialisation, request scheduling and string
     * lookups.
     */
    @NotNull
    public Context context;
    /**
     * Stays false until the permission flow calls onRefresh, and is read again each time a
     * coordinates reply decides whether on-device geocoding may run.
     */
    public boolean permissionGranted;


    /**
     * Receives every final address, whether from the server or on-device; while it is null,
     * results are dropped because each delivery checks for null first.
     */
    @Nullable
    public AddressCallback resultCallback;

    /**
     * The permission request runs here, so the prompt appears as soon as a helper is created,
     * before any address query.
     */
    public AndroidGeocoderHelper(@NotNull Context context) {
        this.context = context;
        requestLocationPermission();
    }

    /**
     * Delegates to the AddressResolver singleton, so the language it geocodes in is the one last
     * passed to changeLanguage.
     */
    public final void geocode(LatLng2 latLng, AddressCallback callback) {
        AddressResolver.Companion.getInstance().reverseGeocode(latLng, callback);
    }

    /**
     * Call this before requesting an address: it sets the callback that every result path reads
     * and re-initialises the shared resolver with the given locale.
     */
    public final void changeLanguage(Locale locale, AddressCallback callback) {
        this.resultCallback = callback;
        AddressResolver.Companion.getInstance().init(context, locale);
    }

    public final void requestLocationPermission() {
        List permissions = new ArrayList();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both coarse and fine location are requested together; only the onRefresh branch below
        // changes state, the other two branches only show a toast.
        PermissionTipsHelper.showPermissionTipsWithDefaults(context, permissions, PermissionOptions.locationPermission(0, 0, 3, null),
                new SelectionCallback() {

                    @Override
                    public void onReset() {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.rs10098));
                    }

                    @Override
                    public void onItemsLoaded(int refreshType, @Nullable List<String> deniedList) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.rs10098));
                    }

                    @Override
                    public void onRefresh() {
                        // This is the only place that sets the flag; nothing in this class sets it
                        // back to false.
                        permissionGranted = true;
                    }
                }, null, 16, null);
    }

    //向服务器传设备位置信息，以判断使用什么方式获取地址
    public final void requestDeviceAddress(@NotNull String imei) {
        // Starts the flow without forcing the server, using the coordinates reply to pick the
        // address source.
        queryDeviceAddress(imei, false, false);
    }

    //获取设备坐标
    public final void queryDeviceAddress(@NotNull String imei, final boolean isForceReqServer, final boolean getAddress) {
        // For language code "en" and IMEI "123" this yields
        // "rest/device/realtime/wgs/coordinates?lang=en&imei=123&isNeedAddress=true".
        String url = "rest/device/realtime/wgs/coordinates?lang=" + LanguageUtils.helper.getLanguageCode() + "&imei=" + imei + "&isNeedAddress=true";

        boolean isGetAddressInServer = getAddress;
        isGetAddressInServer = true;
        // Without location permission the device cannot geocode, so the server path is kept.
        if (!permissionGranted) {
            //没有权限直接去走服务器
            isGetAddressInServer = true;
        }

        // The reply is handled by DeviceLocationCallback, which carries the chosen mode, this
        // helper and the IMEI so it can re-query if needed.
        RetrofitProvider.getService().getDeviceBaseInfoByUrl(url)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new DeviceLocationCallback(isGetAddressInServer, this, imei, context));

    }

    public static final class DeviceLocationCallback extends NetworkObserver<BaseBean<DeviceBaseInfo>> {
        final boolean isGetAddressInServer;
        final String imei;
        final AndroidGeocoderHelper helper;

        DeviceLocationCallback(boolean isGetAddressInServer, AndroidGeocoderHelper helper, String imei, Context context) {
            super(context, false);
            this.isGetAddressInServer = isGetAddressInServer;
            this.helper = helper;
            this.imei = imei;
        }

        @Override
        public void onSuccess(@NotNull BaseBean<DeviceBaseInfo> data) {
            final DeviceBaseInfo bean = data.getData();
            // Server mode: the address in the reply is final and passed on as a success, even when
            // the bean is null and the address is null.
            if (this.isGetAddressInServer) {
                Log.d("AndroidGeocoderHelper", "服务器结果==>: " + (bean != null ? bean.getAddress() : null));
                AddressCallback tmp = helper.resultCallback;
                if (tmp != null) {
                    tmp.onResult(true, bean != null ? bean.getAddress() : null);
                }
            } else {
                // A null bean counts as not in China, so it continues to the permission check
                // below.
                final boolean isInChina = bean != null && bean.isInChina() == 1;//国内
                if (isInChina) {
                    Log.d("AndroidGeocoderHelper", "国内去查服务器");
                    // Re-query in server mode; the return stops on-device geocoding for devices
                    // flagged as in China.
                    helper.queryDeviceAddress(imei, true, true);
                    return;
                }

                if (helper.permissionGranted) {
                    LatLng2 latLng2 = new LatLng2(bean != null ? Double.valueOf(bean.getLat()) : null,
                            bean != null ? Double.valueOf(bean.getLng()) : null);
                    // LocationAddressCallback keeps the bean so a successful result can be
                    // uploaded with the same coordinates.
                    helper.geocode(latLng2, new LocationAddressCallback(helper, bean, imei));
                } else {
                    helper.queryDeviceAddress(imei, true, true);
                }
            }
        }

        @Override
        public void onFailure(@NotNull String errorMsg) {
            String tmp = errorMsg;
            Log.d("AndroidGeocoderHelper", String.valueOf(tmp));
            // In server mode a failure reaches the callback as success=false with the
            // no_dev_location string as its message.
            if (isGetAddressInServer) {
                AddressCallback tmp0 = helper.resultCallback;
                if (tmp0 != null) {
                    tmp0.onResult(false, helper.getContext().getString(R.string.no_dev_location));
                }
            } else {
                // Any other failure retries once in server mode, which then reports through the
                // branch above.
                helper.queryDeviceAddress(imei, true, true);
            }
        }

        public static final class LocationAddressCallback implements AddressCallback {

            final AndroidGeocoderHelper helper;
            final DeviceBaseInfo bean;
            final String imei;

            LocationAddressCallback(AndroidGeocoderHelper helper, DeviceBaseInfo bean, String imei) {
                this.helper = helper;
                this.bean = bean;
                this.imei = imei;
            }

            @Override
            public void onResult(boolean success, @Nullable String address) {
                // The address is delivered before it is uploaded, so the caller does not wait for
                // the cache upload.
                if (success) {
                    Log.d("AndroidGeocoderHelper", "原生结果==>: " + address);
                    AddressCallback tmp = helper.resultCallback;
                    if (tmp != null) {
                        tmp.onResult(true, address);
                    }
                    // A null bean makes both coordinates the string "null".
                    helper.uploadAddress(
                            String.valueOf(bean != null ? Double.valueOf(bean.getLat()) : null),
                            String.valueOf(bean != null ? Double.valueOf(bean.getLng()) : null),
                            address
                    );
                } else {
                    Log.d("AndroidGeocoderHelper", "原生查询失败");
                    // An on-device failure falls back to the server query, which delivers the
                    // final result.
                    helper.queryDeviceAddress(imei, true, true);
                }
            }
        }
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    //上传设备地址
    public final void uploadAddress(String lat, String lng, String address) {
        // lat "22.5", lng "114.1", address "X" produce a JSON object with those three entries plus
        // deviceType "1"; a null argument becomes the string "null".
        Map<String, String> map = new HashMap<>();
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        map.put("address", String.valueOf(address));
        map.put("deviceType", "1");

        RequestBody body = RequestBody.Companion.create(MediaType.Companion.get("application/json;charset=UTF-8"), (new Gson().toJson(map)));
        RetrofitProvider.getService().uploadLocationCache(body)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new CacheUploadCallback(context));
    }


    /**
     * Only logs the upload outcome; no result or failure from the cache upload reaches the address
     * callback.
     */
    public static final class CacheUploadCallback extends NetworkObserver<BaseBean<String>> {
        CacheUploadCallback(Context context) {
            super(context, false);
        }

        @Override
        public void onSuccess(@NotNull BaseBean<String> data) {
            Log.d("AndroidGeocoderHelper", "上传缓存==>: " + data);
        }

        @Override
        public void onFailure(@NotNull String errorMsg) {
            String tmp = errorMsg;
            Log.d("AndroidGeocoderHelper", "上传缓存==>: " + tmp);
            Logger.log("==>" + tmp);
        }
    }

}
