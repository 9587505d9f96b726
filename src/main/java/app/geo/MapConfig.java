/*
 * Shared map constants: a "-1" no-value marker and two fully qualified class names.
 */
package app.geo;

/**
 * 地图相关常量
 */
public class MapConfig {
    public static String NO_VALUE = "-1";
    public static String GUIDE_ACTIVITY_CLASS = "com.ww.libbaidumap.activity.BaiduGuideActivity";
    public static String SDK_INITIALIZER_CLASS = "com.ww.libbaidumap.BaiduSDKInitializer";
}
