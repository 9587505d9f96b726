/*
 * Computes a bearing in degrees between two points held in LatLng2 backup coordinates. Both points
 * are first multiplied by SCALE through toScaled. The angle then comes from the arctangent of the
 * latitude change over the longitude change.
 */
package map.route;

import app.geo2.LatLng2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinateConverter2 {
    public static final BearingCalculator INSTANCE = new BearingCalculator(null);
    public static final int SCALE = 1000000;

    public static final class BearingCalculator {
        public BearingCalculator() {
        }

        public final LatLng2 toScaled(LatLng2 latLng) {
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            double d = latLng.latBackup;
            double d2 = CoordinateConverter2.getSCALE();
            Double.isNaN(d2);
            Double lat = d * d2;
            double d3 = latLng.lngBackup;
            double d4 = CoordinateConverter2.getSCALE();
            Double.isNaN(d4);
            return new LatLng2(lat, d3 * d4);
        }

        public final float bearing(LatLng2 bigStart, LatLng2 bigEnd) {
            Intrinsics.checkNotNullParameter(bigStart, "bigStart");
            Intrinsics.checkNotNullParameter(bigEnd, "bigEnd");
            LatLng2 eTrans = toScaled(bigStart);
            LatLng2 tp = toScaled(bigEnd);
            // An equal longitude would divide by zero, so the result is 90 when latitude grows and
            // -90 otherwise.
            if (tp.lngBackup == eTrans.lngBackup) {
                return -(tp.latBackup - eTrans.latBackup > ((double) 0) ? -1 : 1) * 90.0f;
            }
            double xTan = Math.atan((tp.latBackup - eTrans.latBackup) / (tp.lngBackup - eTrans.lngBackup));
            double twoPi = 6.283185307179586d;
            double d = (double)360;
            Double.isNaN(d);
            // Converts radians to degrees. Example: from (0,0) to (1,1) the slope is 1, atan gives
            // π/4, dU is 45 and the method returns 45. Going to (1,-1) instead, dU is -45, the
            // westward branch adds 180 to 45, and the method returns -225.
            double dU = (d * xTan) / twoPi;
            double value = -dU;
            if (tp.lngBackup < eTrans.lngBackup) {
                double d2 = (double)90;
                Double.isNaN(d2);
                double d3 = value + d2;
                Double.isNaN(d2);
                value = d3 + d2;
            }
            return (float) (-value);
        }

        public /* synthetic */ BearingCalculator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final int getSCALE() {
        return SCALE;
    }
}
