/*
 * Static helpers used across the app: dp conversion, date and time parsing, app identification,
 * JSON parsing, main-thread dispatch, and assembly of local web page URLs carrying login and
 * account parameters. Most of them read global state from the App class or PreferenceHelper, so
 * the application must be initialized first. runOnMainThread relies on isMainThread, which
 * compares the current thread id with the id that App reports.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import util.PreferenceHelper;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.ww.track.App;
import com.ww.track.utils.LanguageUtils;

import app.config.AppConfig;
import settings2.CacheHelper;
import platform.PlatformUtils;
import api.ApiConfig;
import config.ConfigHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具类
 *
 */
public class AppUtil {

    // 时间格式
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * dp转px
     */
    public static int dpToPx(float dipValue) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取上下文对象
     * @return
     */
    public static Context getAppContext() {
        return App.getAppContext();
    }

    /**
     * 格式化时间
     * @param longdate 时间戳(毫秒)
     * @return
     */
    public static String formatDate(Long longdate) {
        // Formats with the shared pattern in the default time zone; a null argument throws when it
        // is unboxed.
        return dateFormat.format(new Date(longdate));
    }

    /**
     * 获取应用的整型标识
     * @return
     */
    public static int getAppCode() {
        // Returns 2 when the running package equals the configured one, otherwise 1; buildWebUrl
        // inlines the same rule.
        return TextUtils.equals(AppConfig.bwswwtPackage, AppUtils.getAppPackageName()) ? 2 : 1;
    }

    /**
     * 时间转换
     * @param time 15:00
     * @return
     */
    public static Integer parseTimeToSeconds(String time) {
        // "15:00" splits into 15 and 00, giving 15*3600 + 0*60 = 54000. Parts after the minutes
        // are ignored, fewer than two parts give null, and non-numeric parts throw
        // NumberFormatException.
        String[] units = time.split("\\:");//将时间分割，获取时和分
        if (units==null){
            return null;
        }
        if (units.length < 2) {
            return null;
        }
        Integer hour = Integer.parseInt(units[0]);
        Integer minuter = Integer.parseInt(units[1]);
        return hour * 3600 + minuter * 60;
    }

    /**
     * 获取主线程 Handler
     */
    public static Handler getMainHandler() {
        App.getInstance();
        return App.getMainHandler();
    }

    /**
     * 返回主线程Id
     * @return
     */
    public static int getMainThreadId() {
        App.getInstance();
        return App.getProcessId();
    }

    /**
     * 根据地图开关返回地图模式
     *
     * @return 1 或 0
     */
    public static int getMapMode() {
        boolean use_baidu = PreferenceHelper.getInstance().getBoolean("map_switch");
        // Returns 1 only when the default map is available and the "map_switch" flag is off; every
        // other case returns 0.
        if (PlatformUtils.isDefaultMapAvailable() && !use_baidu) {
            return 1;
        }
        return 0;
    }

    /**
     * 在url后面拼接版本号
     * @param url
     * @return
     */
    public static String appendVersion(String url) {
        Date now = new Date();
        // The version is the current time in epoch seconds, so repeated calls yield different
        // URLs. "a.html" becomes "a.html?v=<seconds>", while "a.html?x=1" gets "&v=<seconds>"
        // appended.
        long num = now.getTime() / 1000;
        if (url.indexOf("?") > -1) {
            return url + "&v=" + num;
        } else {
            return url + "?v=" + num;
        }
    }

    /**
     * 通过gson转为对象
     * @param jsonData
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> T fromJson2(String jsonData, Class<T> tClass) {
        try {
            // Any parse or type error yields null instead of an exception, so callers must check
            // for null.
            return new Gson().fromJson(jsonData, tClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取资源字符串
     * @param context
     * @param resId
     * @return
     */
    public static String getStringRes(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 拼接web地址
     *
     * @param url
     * @param param
     * @return
     */
    public static String buildWebUrl(String url, String param) {
        // The token is the stored cookie with its "USER_TOKEN=" prefix removed.
        String token = PreferenceHelper.getInstance().getString("loginCookie").replace("USER_TOKEN=", "");
        int appCode = TextUtils.equals(AppConfig.bwswwtPackage, AppUtils.getAppPackageName()) ? 2 : 1;
        int bandAcount = PreferenceHelper.getInstance().getInt("band_account_type");
        String language = LanguageUtils.getStoredLanguage();
        // Picks one of two fixed hosts, depending on whether the configured base URL equals the
        // first one. The trailing slash is stripped so page templates can add their own paths.
        String baseUrl = TextUtils.equals(ApiConfig.baseUrl, "https://www.service-a.example/") ? "https://www.service-a.example/" : "https://www.service-b.example/";
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        // url is a format pattern under the asset folder. Its placeholders receive, in this order:
        // token, param, account type, app code, the fixed "73", language and host. Arguments
        // beyond the pattern's placeholders are ignored by String.format.
        String tmpUrl = String.format("file:///android_asset/" + url, token, param, bandAcount, appCode, "73", language, baseUrl);
        // The flags below are appended with "&", so the pattern must already contain a query
        // string.
        if (TextUtils.equals(ConfigHolder.StoreHolder().getValue(), "1")) {
            tmpUrl = tmpUrl + "&showCustomerAppInfo=1";
        } else {
            tmpUrl = tmpUrl + "&showCustomerAppInfo=0";
        }
        if (CacheHelper.isEmailLogin()) {
            tmpUrl = tmpUrl + "&isEmailAccount=1";
        }
        String adminType = CacheHelper.getAdminType();
        tmpUrl = tmpUrl + "&accountType=" + adminType;
        // 日志中不输出登录令牌
        String logUrl = TextUtils.isEmpty(token) ? tmpUrl : tmpUrl.replace(token, "***");
        Log.e("TAG网页地址", "url=>${url}" + logUrl);
        return tmpUrl;
    }

    /**
     * 判断是否为主线程
     * @return
     */
    public static boolean isMainThread() {
        return android.os.Process.myTid() == getMainThreadId();
    }

    /**
     * 在主线程运行一个代码
     * @param action
     */
    public static void runOnMainThread(Runnable action) {
        // 在主线程运行
        if (isMainThread()) {
            // On the main thread the action finishes before this method returns; from other
            // threads it is only queued and runs later.
            action.run();
        } else {
            // 借助Handler, 提交到主线程运行
            getMainHandler().post(action);
        }
    }


}
