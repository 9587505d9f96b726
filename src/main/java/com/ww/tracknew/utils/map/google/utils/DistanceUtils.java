/*
 * Computes the great-circle distance in metres between two LatLng2 points using the spherical law
 * of cosines on a 6371 km Earth radius. The static getGoogleDistance forwards to the Companion
 * singleton, which holds the math and rejects null arguments.
 */
package com.ww.tracknew.utils.map.google.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.geo.LatLng2;

public final class DistanceUtils {
    public static final Companion Companion = new Companion(null);

    public static final double getGoogleDistance(LatLng2 start, LatLng2 end) {
        return Companion.getGoogleDistance(start, end);
    }

    public static final class Companion {
        private Companion() {
        }

        public final double getGoogleDistance(LatLng2 start, LatLng2 end) {
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(end, "end");
            // The factor is π/180 and converts degrees to radians.
            double d3 = start.lat * 0.017453292519943295d;
            double d4 = end.lat * 0.017453292519943295d;
            double d5 = start.lng * 0.017453292519943295d;
            double d6 = end.lng * 0.017453292519943295d;
            // This is the cosine of the central angle. For two points 1° of longitude apart on the
            // equator it is cos(π/180), so the angle is 0.01745 rad and the result is 6371 ×
            // 0.01745 × 1000 ≈ 111195 m.
            double cosine = (Math.sin(d3) * Math.sin(d4)) + (Math.cos(d3) * Math.cos(d4) * Math.cos(d6 - d5));
            // rounding can push the cosine slightly outside [-1, 1] for identical or antipodal points
            return 6371.0d * Math.acos(Math.max(-1.0d, Math.min(1.0d, cosine))) * 1000;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
