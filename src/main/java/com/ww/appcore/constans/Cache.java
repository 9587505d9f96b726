/*
 * Collects string constants shared across the app: short key names, one server request path with
 * its query string, and three directory paths under external storage. The key names are plain
 * literals with no checking, so the string value is what identifies each one, not the field name,
 * and several values differ from their field names. Only the directory paths are computed at run
 * time; the rest are compile-time constants.
 */
package com.ww.appcore.constans;

import android.os.Environment;

import java.io.File;

public class Cache {
    public static final String IS_LOGIN = "isLogin";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_ID = "realUserId";
    public static final String VIBRATE = "vibrate";
    public static final String RING = "voice";
    /**
     * The query already holds systemVersion and appOS with empty values and appId=2, so any extra
     * parameters must be joined with & rather than ?. The leading slash expects a base address in
     * front of it.
     */
    public static final String APK_PATH = "/rest/app/latest/version?systemVersion=&appOS=&appId=2";
    public static final String PASSWORD = "password";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_NAME = "accountName";
    public static final String SETTING_MANAGE_PAGE_FIRST = "SETTING_MANAGE_PAGE_FIRST";
    public static final String LOGIN_COOKIE = "loginCookie";
    public static final String LANGUAGE = "language";
    public static final String LANGUAGE_IP = "language_ip";
    /**
     * This is not a compile-time constant, so it is not inlined. The first read of CACHE_DIR,
     * CACHE_APK_DIR or CACHE_LOG_DIR initialises this class and calls Environment once, giving for
     * example <external root>/appdata, <external root>/appdata/apk and <external
     * root>/appdata/log. No directory is created here.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            "appdata";
    public static final String CACHE_APK_DIR = Cache.CACHE_DIR + File.separator + "apk";
    public static final String CACHE_LOG_DIR = Cache.CACHE_DIR + File.separator + "log";
    public static final String IS_OPEN_LOG = "IS_OPEN_LOG";
    public static final String LOG_TXT = "LOG_TXT";
    public static final String MAP_SWITCH = "map_switch";
    public static final String SWITCH_RING = "switch_ringtone";
    public static final String SWITCH_ICON = "switch_icon";
    public static final String MAP_REFRESH = "map_refresh";
    public static final String CHANGE_MAP = "chg_map";
    public static final String BIND_ACCOUNT_ID = "band_account_id";
    public static final String BIND_ACCOUNT_TYPE = "band_account_type";
    /**
     * This value and the three after it end in a space that is part of the string, so trimming it
     * yields a different key.
     */
    public static final String WX_USER_HEAD_PORTRAIT = "wx_user_head_portrait ";
    public static final String WX_OPEN_ID = "wx_openid ";
    public static final String FACEBOOK_OPEN_ID = "facebook_openid ";
    public static final String FACEBOOK_USER_HEAD_PORTRAIT = "facebook_user_head_portrait ";
    public static final String APP_TYPE = "APP_TYPE";
    public static final String IS_SHOW_POI = "IS_SHOW_POI";
    public static final String IS_BIND_WX = "is_band_wx";
    public static final String IS_BIND_FACEBOOK = "is_band_facebook";
    public static final String LAST_LANG_VERSION = "LAST_LANG_VERSION";
    public static final String FIRST_CHECK_LANGUAGE = "first_check_language";
    public static final String THIRD_PLATFORM_TYPE = "third_platform_type";
    public static final String API_TIME_UPLOAD_TIME = "API_TIME_UPLOAD_TIME";
    public static final String IS_READ_PRIVACY_PROTOCOL = "is_read__privacy_protocol";
    public static final String IS_AGREE_PRIVACY = "IS_AGREE_PRIVACY";

    public static final String IS_DEMO_LOGIN = "IS_DEMO_LOGIN";
    public static final String IS_DEVICE_LOGIN = "is_device_login";
    public static final String DEVICE_IMEI = "device_imei";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String DEVICE_TOKEN_FCM = "deviceToken_fcm";
    public static final String DEVICE_IP_ADDRESS = "DEVICE_IP_ADDRESS";
    /**
     * The value differs from the field name, as do the values of BIND_ACCOUNT_ID,
     * BIND_ACCOUNT_TYPE and IS_BIND_WX, so code matching on the stored string must use the value,
     * not the name.
     */
    public static final String LAST_SHOW_RECHARGE_NOTICE_MILLS = "IS_NEED_SHOW_RECHARGE_NOTICE";
    public static final String LAST_VEHICLE_LATLNG = "LAST_VEHICLE_LATLNG";
    public static final String LAST_USER_LATLNG = "LAST_USER_LATLNG";
    public static final String ALARM_LONG = "alarm_long";
    public static final String DEFAULT_TIME = "DEFAULT_TIME";
    public static final String CURRENT_PHONE_UNIT = "CURRENT_PHONE_UNIT";
    public static final String ALARM_FILTER_CACHE = "alarm_filter_cache";

    public static final String BLUETOOTH_PERMISSION = "BLUETOOTH_PERMISSION";
    public static final String NET_INSTRUCT_PERMISSION = "NET_INSTRUCT_PERMISSION";

    public static final String BASE_URL = "BASE_URL";
}
