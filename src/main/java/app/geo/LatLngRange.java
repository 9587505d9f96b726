package app.geo;

/**
 * 表示一个由两个坐标点构成的经纬度范围。
 *
 * 主要功能：
 * 1. 判断某个坐标是否落在范围内（[containsPoint]）
 * 2. 判断某条经度是否落在范围内（[containsLongitude]），支持跨 180° 经线
 *
 * - start：范围的起点（纬度、经度下界）
 * - end：范围的终点（纬度、经度上界；经度可能小于 start，表示跨越 180° 经线）
 */
public final class LatLngRange {

    /** 起点坐标（start） */
    public LatLng2 start;

    /** 终点坐标（end） */
    public LatLng2 end;

    /**
     * Either point may be null; containsPoint then returns false, but containsLongitude would
     * throw.
     */
    public LatLngRange(LatLng2 start, LatLng2 end) {
        this.start = start;
        this.end = end;
    }

    /**
     * 判断 [point] 是否落在当前范围内
     *
     * 经度判断使用 [containsLongitude]，因此：
     * 1. 如果 start.lngBound <= end.lngBound：常规判断
     * 2. 如果 start.lngBound > end.lngBound：说明范围跨越了 180° 经线
     */
    public boolean containsPoint(LatLng2 point) {
        // A null start, end or point means not contained, never an exception.
        if (start == null || end == null || point == null) return false;

        double lat = point.lat;

        // 1. 判断纬度是否在范围内
        boolean inLat = (start.latBound <= lat && lat <= end.latBound);
        // Latitude has no wrap handling, so start.latBound must be the lower bound.
        if (!inLat) return false;

        // 2. 判断经度是否在范围内（支持跨 180°）
        return containsLongitude(point.lng);
    }

    /**
     * 判断某个经度是否落在范围经度区间内
     *
     * @param lng 经度
     * @return 是否在范围内
     *
     * 规则：
     * 1. 普通区域：start.lngBound <= end.lngBound, 检查 start.lngBound <= lng <= end.lngBound
     * 2. 跨 180°：start.lngBound > end.lngBound, 说明范围跨越经线, 检查 start.lngBound <= lng 或 lng <= end.lngBound
     */
    public boolean containsLongitude(double lng) {
        // Only the bound fields are read here, not lat and lng, so they must stay in sync with the
        // coordinates.
        final double westLongitude = start.lngBound;
        final double eastLongitude = end.lngBound;

        // Example: west 170 and east -170 spans the antimeridian, so 175 and -175 match but 0 does
        // not.
        if (westLongitude <= eastLongitude) {
            // 常规情况，直接比较

            return westLongitude <= lng && lng <= eastLongitude;
        } else {
            // 跨越 180° 经线时，只要满足任意一边即可

            return westLongitude <= lng || lng <= eastLongitude;
        }
    }
}
