package app.geo;

/**
 * 经纬度判断内部工具
 */
public final class LatLngUtils {
    /**
     * 判断两个 LatLng2 是否表示同一个位置
     *
     * @param latLng1 第一个坐标
     * @param latLng2 第二个坐标
     * @return 如果两个坐标都存在且纬度、经度完全相等，返回 true；否则返回 false
     */
    public static boolean isSameLocation(LatLng2 latLng1, LatLng2 latLng2) {
        // Two nulls are not the same location.
        if (latLng1 == null || latLng2 == null) return false;

        // Exact double comparison: 39.90480 and 39.904800001 differ.
        return latLng1.lat == latLng2.lat && latLng1.lng == latLng2.lng;
    }

}
