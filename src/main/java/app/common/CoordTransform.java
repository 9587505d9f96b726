/*
 * Converts a latitude/longitude pair between the two offset systems named by the methods. Each
 * direction applies the same fixed shift, plus small sine and cosine corrections to the polar
 * radius and angle. Each call returns a new map keyed "lat" and "lon".
 */
package app.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 经纬度转换
 *
 */
public class CoordTransform {

    /**
     * Removes the 0.0065/0.006 shift first, then corrects the radius and angle of the shifted
     * point and converts back to x and y.
     */
    public static Map<String, Double> bd09ToGcj02(double latitude, double longitude) {
        double x = 0;
        double y = 0;
        double z = 0;
        double theta = 0;
        double gg_lon = 0;
        double gg_lat = 0;
        double x_pi = 52.35987755982988;
        y = latitude - 0.006;
        x = longitude - 0.0065;
        z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);

        Map<String, Double> value = new HashMap<>();
        value.put("lon", 0.0d);
        value.put("lat", 0.0d);
        // A zero in either input coordinate counts as "no position": the computed values are
        // discarded and the preset zeros are returned. For example, (0, 116.3) yields lat 0 and
        // lon 0.
        if (longitude != 0 && latitude != 0) {
            value.put("lon", gg_lon);
            value.put("lat", gg_lat);
        }
        return value;
    }

    /**
     * The reverse direction applies the corrections to the raw point first and adds the shift
     * last. It has the same zero rule as bd09ToGcj02.
     */
    public static Map<String, Double> gcj02ToBd09(double latitude, double longitude) {
        double x = 0;
        double y = 0;
        double z = 0;
        double theta = 0;
        double bd_lon = 0;
        double bd_lat = 0;
        double x_pi = 52.35987755982988;

        x = longitude;
        y = latitude;
        z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;

        Map<String, Double> value = new HashMap<>();
        value.put("lon", 0.0d);
        value.put("lat", 0.0d);
        if (longitude != 0 && latitude != 0) {
            value.put("lon", bd_lon);
            value.put("lat", bd_lat);
        }
        return value;
    }
}
