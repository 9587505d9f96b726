/*
 * Lets an Android property animator interpolate LatLng2 values linearly on their backup
 * coordinates, moving each axis by fraction times its span.
 */
package map.route;

import android.animation.TypeEvaluator;

import app.geo2.LatLng2;

import kotlin.jvm.internal.Intrinsics;

public class LatLngEvaluator2 implements TypeEvaluator<LatLng2> {
    @Override
    public LatLng2 evaluate(float fraction, LatLng2 startValue, LatLng2 endValue) {
        Intrinsics.checkNotNullParameter(startValue, "startValue");
        Intrinsics.checkNotNullParameter(endValue, "endValue");
        double latDiff = endValue.latBackup - startValue.latBackup;
        double d = fraction;
        Double.isNaN(d);
        double dLat = latDiff * d;
        double lngDiff = endValue.lngBackup - startValue.lngBackup;
        double d2 = fraction;
        Double.isNaN(d2);
        double dLng = lngDiff * d2;
        // Example: fraction 0.5 from (10, 20) to (20, 40) gives (15, 30). Fractions outside 0 to 1
        // go past the ends.
        double lat = startValue.latBackup + dLat;
        double lng = startValue.lngBackup + dLng;
        return new LatLng2(Double.valueOf(lat), Double.valueOf(lng));
    }
}
