/*
 * Measures the distance between two LatLng2 points from their lat and lng fields, not the backup
 * fields used elsewhere in this package.
 */
package map.route;

import app.geo2.LatLng2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceCalculator {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        // Great-circle distance in meters (spherical law of cosines, Earth radius 6371 km).
        public final double distanceMeters(LatLng2 start, LatLng2 end) {
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(end, "end");
            // 0.017453292519943295 is π/180, which turns degrees into radians.
            double startLat = start.lat * 0.017453292519943295;
            double endLat = end.lat * 0.017453292519943295;
            double startLng = start.lng * 0.017453292519943295;
            double endLng = end.lng * 0.017453292519943295;
            double cosAngle = Math.sin(startLat) * Math.sin(endLat) + Math.cos(startLat) * Math.cos(endLat) * Math.cos(endLng - startLng);
            // rounding can push the cosine just past 1 for identical points
            cosAngle = Math.max(-1.0, Math.min(1.0, cosAngle));
            // Example: two points on the equator one degree of longitude apart give a cosAngle of
            // cos(1°). That is an angle of about 0.017453 rad, or 111.19 km, so about 111195 m.
            double distanceKm = Math.acos(cosAngle) * 6371.0;
            double metersPerKm = 1000;
            return distanceKm * metersPerKm;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
