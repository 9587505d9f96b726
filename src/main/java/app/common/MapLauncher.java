/*
 * Opens an external map app to navigate to a coordinate by delegating to
 * `MapNavigator.openMapApp`.
 */
package app.common;

import android.content.Context;

/**
 * @Description: 地图调用
 */
public class MapLauncher {

    /**
     * 调用地图导航到指定位置
     */
    public static void navigateToLocation(Context context, double latitude, double longitude, String mapType, int coordinateType) {
        // Passes 0 and 0 as the two values ahead of the destination latitude and longitude.
        MapNavigator.openMapApp(context, 0, 0, latitude, longitude, mapType, coordinateType);
    }
}
