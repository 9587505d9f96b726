/*
 * Lazily builds one shared NetService from static settings. init stores the base URL, timeout and
 * app type, and the first getNetSrvice call builds the OkHttp client and the Retrofit instance
 * from whatever those fields hold at that moment. Later calls return the same instance until
 * release clears it; the next call after that builds a new one with the current settings. Settings
 * changed by init therefore reach requests only through a build that happens after the change.
 */
package com.ww.appcore.net.utils;

import com.ww.appcore.net.service.NetService;
import com.ww.databaselibrary.utils.GsonUtils;

import java.util.concurrent.TimeUnit;

import app.net.AppInfoHeaderInterceptor;
import app.net.CookieInterceptor;
import app.net.ForceLogoutInterceptor;
import app.net.NetworkLogInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 网络请求的实例 of NetService, with the same interceptors as RetrofitProvider's client.
 */
public class RetrofitUtil {
    /**
     * volatile, so a thread reading it outside the lock sees a service that another thread has
     * fully built and published.
     */
    public static volatile NetService netService;
    public static String baseUrl = "";
    public static long timeoutSeconds = 30;
    public static String appType = "";

    /** Takes effect for a service built after this call; release rebuilds one that exists. */
    public static void init(String baseUrl, long timeoutSeconds, String appType) {
        RetrofitUtil.baseUrl = baseUrl;
        RetrofitUtil.timeoutSeconds = timeoutSeconds;
        RetrofitUtil.appType = appType;
    }

    /** 清空实例，下次获取时重新创建 */
    public static void release() {
        netService = null;
    }

    public static NetService getNetSrvice() {
        // Double-checked locking: the outer check skips the lock once the service exists, and the
        // inner check stops two threads that both saw null from building twice.
        if (netService == null) {
            synchronized (RetrofitUtil.class) {
                if (netService == null) {
                    // One value sets the connect, read and write timeouts; with the default 30,
                    // each phase may take up to 30 seconds. OkHttp runs these interceptors in the
                    // order they are added.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                            .addInterceptor(new NetworkLogInterceptor())
                            .addInterceptor(new CookieInterceptor())
                            .addInterceptor(new AppInfoHeaderInterceptor(appType))
                            .addInterceptor(new ForceLogoutInterceptor())
                            .retryOnConnectionFailure(true)
                            .build();
                    netService = new Retrofit.Builder()
                            .client(client)
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGsonInstance()))
                            .build()
                            .create(NetService.class);
                }
            }
        }
        return netService;
    }
}
