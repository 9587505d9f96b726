/*
 * Holds one latitude/longitude point, built from a "lat,lng" string, two strings, a Kotlin Pair or
 * two Doubles. Each constructor copies lat into latBound and lng into lngBound, and any input it
 * cannot use leaves the affected fields at 0.0, which isInvalid and isEmpty then report.
 */
package app.geo;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * 通用经纬度坐标封装类，用于表示地球上某一点的经纬度。
 *
 * - lat：纬度 [-90.0, 90.0]
 * - lng：经度 [-180.0, 180.0]
 */
public class LatLng2 {

    public double lat;

    public double latBound;

    public double lng;

    public double lngBound;

    /**
     * 从字符串构造，例如 "lat,lng" 格式的字符串
     *
     * @param latLngString 经纬度字符串，格式为 "lat,lng"
     */
    public LatLng2(String latLngString) {
        if (latLngString == null) return;
        try {
            // Exactly two comma-separated parts are needed; "1,2,3" or "1" leaves every field at
            // 0.0. Double.parseDouble trims surrounding spaces, so "39.9, 116.4" parses.
            List<String> list = StringsKt.split(latLngString, new String[]{","}, false, 0);

            if (list.size() == 2) {
                lat = Double.parseDouble(list.get(0));
                latBound = Double.parseDouble(list.get(0));
                lng = Double.parseDouble(list.get(1));
                lngBound = Double.parseDouble(list.get(1));
            }
        } catch (Exception e) {
            // A parse failure is only logged; for "39.9,abc" lat and latBound are already set
            // while lng and lngBound stay 0.0.
            e.printStackTrace();
        }
    }

    /**
     * 从经纬度字符串构造
     *
     * @param latString 纬度字符串
     * @param lngString 经度字符串
     */
    public LatLng2(String latString, String lngString) {
        try {
            if (latString != null) {
                lat = Double.parseDouble(latString);
                latBound = Double.parseDouble(latString);
            }
            if (lngString != null) {
                lng = Double.parseDouble(lngString);
                lngBound = Double.parseDouble(lngString);
            }
        } catch (Exception ignored) {}
    }

    /** 经纬度pair **/
    public LatLng2(Pair<Double, Double> gps) {
        if (gps != null) {
            lat = gps.getFirst();
            latBound = gps.getFirst();
            lng = gps.getSecond();
            lngBound = gps.getSecond();
        }
    }

    /**
     * 从纬度、经度构造
     */
    public LatLng2(Double lat, Double lng) {
        // A null argument leaves only its own pair of fields at 0.0.
        if (lat != null) {
            this.lat = lat;
            this.latBound = lat;
        }
        if (lng != null) {
            this.lng = lng;
            this.lngBound = lng;
        }
    }

    /**
     * 转为"纬度,经度"的字符串，例如 "39.9048,116.3977"
     *
     * @return 转换后的字符串
     */
    public final String toCoordinateString() {
        return lat + "," + lng;
    }

    /**
     * 判断当前坐标是否无效
     *
     * @return true 表示无效，false 表示有效
     */
    public final boolean isInvalid() {
        // True if either coordinate is 0.0 or Double.MIN_VALUE, so (0.0, 116.4) counts as invalid
        // even though isEmpty is false.
        return lat == 0.0 || lng == 0.0 ||
                lat == Double.MIN_VALUE || lng == Double.MIN_VALUE;
    }

    public final boolean isEmpty() {
        return lat == 0.0 && lng == 0.0;
    }

    @Override
    public String toString() {
        return "LatLngCommon(lat=" + lat + "," + lng + ")";
    }
}
