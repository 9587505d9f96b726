/*
 * Every query except isEnabled returns the same build-time flag, so a domestic build answers true
 * to all of them and any other build answers false; isEnabled is always true.
 */
package platform;

import com.ww.track.BuildConfig;

/**
 * Which platform services the build uses: a domestic build uses the Baidu map and the Umeng device
 * token, the others the Google map and the FCM token.
 */
public class PlatformUtils {
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDomesticPlatform() {
        return BuildConfig.isDomestic;
    }

    public static boolean isDefaultPlatform() {
        return BuildConfig.isDomestic;
    }

    public static boolean useBaiduMap() {
        return BuildConfig.isDomestic;
    }

    public static boolean isDefaultMapAvailable() {
        return BuildConfig.isDomestic;
    }

    public static boolean isDefaultPushChannel() {
        return BuildConfig.isDomestic;
    }

    public static boolean useDeviceToken() {
        return BuildConfig.isDomestic;
    }
}
