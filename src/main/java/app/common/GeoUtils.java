/*
 * Returns the DistanceUtils.getGoogleDistance result for two coordinate pairs, divided by 1000.
 */
package app.common;

import com.ww.tracknew.utils.map.google.utils.DistanceUtils;

import app.geo.LatLng2;

public class GeoUtils {
	public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
		return DistanceUtils
				.getGoogleDistance(new LatLng2(lat1, lng1), new LatLng2(lat2, lng2))
				/ (double) 1000;
	}

}
