/*
 * Holds the formulas behind the WGS-84, GCJ-02 and BD-09 conversions, each taking and returning
 * latitude first. WGS-84 and GCJ-02 differ by an offset that calcDelta builds from transformLat
 * and transformLng. GCJ-02 and BD-09 differ by a small polar perturbation plus a fixed shift. Each
 * single-step method returns its input unchanged when RegionChecker rejects the point. The
 * BD-09/WGS-84 methods chain through GCJ-02, so each hop checks the point it receives.
 */
package app.map;

public class CoordTransform {
    public static double PI = 3.141592653589793D;
    public static double semimajoraxis = 6378245.0D;
    public static double eccentricity = 0.006693421622965943D;

    // Offset between WGS-84 and GCJ-02 at the given point
    public static double[] calcDelta(double lat, double lng) {
        // Works on differences from a fixed origin. At lat 35, lng 105 both differences are zero,
        // so transformLat gives -100 and transformLng gives 300.
        double x = lng - 105.0D;
        double y = lat - 35.0D;
        double latDelta = transformLat(x, y);
        double lngDelta = transformLng(x, y);
        double dv2 = lat / 180.0D * PI;
        double sin2 = Math.sin(dv2);
        // The raw offsets become degrees by dividing each by the arc length of one degree. For
        // latitude that length is along the meridian, using magic to the power 1.5. For longitude
        // it is along the parallel, which also scales by cos(lat).
        double magic = 1.0D - eccentricity * sin2 * sin2;
        double sqrt2 = Math.sqrt(magic);
        double dlatitude = latDelta * 180.0D / ((1.0D - eccentricity) * semimajoraxis / (magic * sqrt2) * PI);
        double dlongitude = lngDelta * 180.0D / (semimajoraxis / sqrt2 * Math.cos(dv2) * PI);
        return new double[]{dlatitude, dlongitude};
    }

    public static double[] wgs84ToGcj02(double lat, double lng) {
        if (!RegionChecker.containsPoint(lat, lng)) {
            return new double[]{lat, lng};
        } else {
            double[] delta = calcDelta(lat, lng);
            // Adds in place into the array calcDelta allocated, so no second array is made.
            delta[0] += lat;
            delta[1] += lng;
            return delta;
        }
    }

    public static double[] gcj02ToWgs84(double lat, double lng) {
        if (!RegionChecker.containsPoint(lat, lng)) {
            return new double[]{lat, lng};
        } else {
            double[] delta = calcDelta(lat, lng);
            delta[0] = lat - delta[0];
            delta[1] = lng - delta[1];
            return delta;
        }
    }

    public static double[] gcj02ToBd09(double lat, double lng) {
        if (!RegionChecker.containsPoint(lat, lng)) {
            return new double[]{lat, lng};
        } else {
            // Treats (lng, lat) as a plane vector and nudges its length by a sine of lat and its
            // angle by a cosine of lng. It then converts back and adds the fixed shift.
            double z = Math.sqrt(lng * lng + lat * lat) + Math.sin(lat * 52.35987755982988D) * 2.0E-5D;
            double theta = Math.atan2(lat, lng) + Math.cos(lng * 52.35987755982988D) * 3.0E-6D;
            double bd_lng = z * Math.cos(theta) + 0.0065D;
            double bd_lat = z * Math.sin(theta) + 0.006D;
            return new double[]{bd_lat, bd_lng};
        }
    }

    public static double[] bd09ToGcj02(double lat, double lng) {
        if (!RegionChecker.containsPoint(lat, lng)) {
            return new double[]{lat, lng};
        } else {
            // Undoes gcj02ToBd09 in reverse order: it removes the fixed shift first, then
            // subtracts perturbations computed from the shifted values.
            double x = lng - 0.0065D;
            double y = lat - 0.006D;
            double z = Math.sqrt(x * x + y * y) - Math.sin(y * 52.35987755982988D) * 2.0E-5D;
            double theta = Math.atan2(y, x) - Math.cos(x * 52.35987755982988D) * 3.0E-6D;
            double gg_lng = z * Math.cos(theta);
            double gg_lat = z * Math.sin(theta);
            return new double[]{gg_lat, gg_lng};
        }
    }

    public static double transformLat(double x, double y) {
        double ret = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
        ret += (20.0D * Math.sin(6.0D * x * PI) + 20.0D * Math.sin(2.0D * x * PI)) * 2.0D / 3.0D;
        ret += (20.0D * Math.sin(y * PI) + 40.0D * Math.sin(y / 3.0D * PI)) * 2.0D / 3.0D;
        ret += (160.0D * Math.sin(y / 12.0D * PI) + 320.0D * Math.sin(y * PI / 30.0D)) * 2.0D / 3.0D;
        return ret;
    }

    public static double transformLng(double x, double y) {
        double ret = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
        ret += (20.0D * Math.sin(6.0D * x * PI) + 20.0D * Math.sin(2.0D * x * PI)) * 2.0D / 3.0D;
        ret += (20.0D * Math.sin(x * PI) + 40.0D * Math.sin(x / 3.0D * PI)) * 2.0D / 3.0D;
        ret += (150.0D * Math.sin(x / 12.0D * PI) + 300.0D * Math.sin(x / 30.0D * PI)) * 2.0D / 3.0D;
        return ret;
    }

    public static double[] bd09ToWgs84(double lat, double lng) {
        double[] gcj = bd09ToGcj02(lat, lng);
        return gcj02ToWgs84(gcj[0], gcj[1]);
    }

    public static double[] wgs84ToBd09(double lat, double lng) {
        double[] gcj = wgs84ToGcj02(lat, lng);
        return gcj02ToBd09(gcj[0], gcj[1]);
    }
}
