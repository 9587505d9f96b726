/*
 * Builds and caches the app's single ApiService. configure stores the base URL, timeout and app
 * type in static fields. getService lazily builds the service using double-checked locking on the
 * volatile field, and reset clears it so the next getService rebuilds. Settings are read only at
 * build time, so configure must run before the first getService, or be followed by reset, to take
 * effect.
 */
package app.net;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.network.ApiService;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import com.ww.databaselibrary.utils.GsonUtils;

/**
 * Retrofit 网络请求的实例
 */
public class RetrofitProvider {
    public static volatile ApiService service;
    public static String baseUrl="";

    public static long timeoutSeconds = 30;
    public static String appType = "";

    public static ApiService getService() {
        if (service == null) {
            synchronized (RetrofitProvider.class) {
                if (service == null) {
                    RetrofitProvider provider = new RetrofitProvider();
                    service = provider.createService();
                }
            }
        }
        return service;
    }

    /**
     * Only the static settings change here; an existing service keeps its old client until reset
     * is called.
     */
    public static void configure(String baseUrl, long timeoutSeconds, String appType) {
        RetrofitProvider.baseUrl = baseUrl;
        RetrofitProvider.timeoutSeconds = timeoutSeconds;
        RetrofitProvider.appType = appType;

    }

    /**
     * 清空实例，下次获取时重新创建
     */
    public static void reset() {
        service = null;
    }



    public ApiService createService() {
        return buildRetrofit(buildClient()).create(ApiService.class);
    }


    /**
     * 构建okHttp
     */
    public final OkHttpClient buildClient() {

        // The same timeout, 30 seconds by default, applies to connect, read and write.
        // Interceptors run in the order they are added. NetworkLogInterceptor is outermost and
        // times everything below it. ForceLogoutInterceptor is closest to the network, so it
        // remaps a 401 before the other interceptors see the response.
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(timeoutSeconds , TimeUnit.SECONDS) // 读取链接超时时间
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)//读取数据超时
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)//写入数据超时
                .addInterceptor(new NetworkLogInterceptor())//API请求 保存数据
                .addInterceptor(new CookieInterceptor()) //保存接口 返回的cookie
                .addInterceptor(new AppInfoHeaderInterceptor(appType))//API请求头
                .addInterceptor(new ForceLogoutInterceptor())//账号唯一登录 退出拦截
                .retryOnConnectionFailure(true)
                .build();


    }

    /**
     * 构建 Retrofit
     */
    public final Retrofit buildRetrofit(OkHttpClient client) {
        Gson gson = GsonUtils.getGsonInstance();

       // Retrofit rejects the default empty base URL, so configure must have set a real one. The
       // RxJava2 adapter lets ApiService methods return reactive types, and the shared Gson
       // instance does the JSON conversion.
       return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();



    }
}
