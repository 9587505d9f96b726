/*
 * Adds the saved login cookie, app identity headers and lang and zoneId query parameters to each
 * outgoing request, then passes the request on. intercept reads the cookie and the stored language
 * from PreferenceHelper and resolves the language through AppConfig using the package name. It
 * then calls addHeaders and rewrites the URL. Exceptions during header or URL work are printed and
 * swallowed, so the request still proceeds, possibly with only some of these additions.
 */
package app.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import app.config.AppConfig;
import util.PreferenceHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API请求头    拦截器
 */


public class AppInfoHeaderInterceptor implements Interceptor {
    public String appType = "";

    public AppInfoHeaderInterceptor(String appType) {
        this.appType = appType;
    }

    /**
     * Exceptions are caught here, so a failure partway through leaves any headers already added on
     * the builder and still lets intercept rewrite the URL.
     */
    public final void addHeaders(Request.Builder builder) {
        //add app info parameters
        try {
            String packageName = AppUtils.getAppPackageName();
            int versionCode = AppUtils.getAppVersionCode();
            // The app name is URL-encoded because OkHttp rejects non-ASCII header values, and a
            // localized name could contain such characters.
            builder.addHeader("appName", URLEncoder.encode(AppUtils.getAppName()));
            builder.addHeader("appVersion", "" + versionCode);
            builder.addHeader("packageName", packageName);
            builder.addHeader("platForm", "android");
            // String concatenation turns a null appType into the text "null" instead of throwing.
            builder.addHeader("appType", "" + appType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // This value is the one CookieInterceptor stored from an earlier set-cookie response
        // header.
        String cookie=PreferenceHelper.getInstance().getString("loginCookie");

        String lang = AppConfig.resolveLanguage(AppUtils.getAppPackageName(), PreferenceHelper.getInstance().getString("language"));

        // The cookie header is skipped when nothing has been stored yet, so the first login
        // request goes out without it.
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("cookie", cookie);
        }

        // add app info parameters
        try {
            addHeaders(builder);
            // Appends to any existing query, for example ?id=3 becomes
            // ?id=3&lang=…&zoneId=Asia/Shanghai. zoneId is the device's default time zone ID.
            builder.url(request.url().newBuilder().
                    addQueryParameter("lang",lang)
                    .addQueryParameter("zoneId", TimeZone.getDefault().getID())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(builder.build());
    }
}
