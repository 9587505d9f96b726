/*
 * Passes straight through to PlatformUtils.useBaiduMap, so it is true exactly when the build's
 * domestic flag is set.
 */
package region;

import platform.PlatformUtils;

/**
 * Whether this build may show the Baidu map (domestic platforms that use it).
 */
public class MapRegionChecker {
    public static boolean isBaiduMapAvailable() {
        return PlatformUtils.useBaiduMap();
    }
}
