/*
 * Static helpers on LatLng pairs: great-circle distance in meters, and a signed heading in degrees
 * taken from the slope between two points.
 */
package app.common;

import com.google.android.gms.maps.model.LatLng;

public class GeoMath {
	// 计算两点距离 米
    public static double distanceMeters(LatLng from, LatLng to) {
		// Converts to radians for the spherical law of cosines below. Its cosine term is clamped
		// to [-1, 1] so rounding on near-identical points cannot make acos return NaN.
		double lat1 = Math.PI / 180 * from.latitude;
		double lat2 = Math.PI / 180 * to.latitude;
		double lon1 = Math.PI / 180 * from.longitude;
		double lon2 = Math.PI / 180 * to.longitude;

		// 地球半径
		double R = 6371;

		// 两点间距离 km，如果想要米的话，结果*1000即可
		double d = Math.acos(Math.min(1.0, Math.max(-1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1)
				* Math.cos(lat2) * Math.cos(lon2 - lon1))))
				* R;

		return d * 1000;
	}

	/**
	 * 直线方程的斜率
	 */
	public static double slope(LatLng from, LatLng to) {
		if (to.longitude == from.longitude) {
			return Double.MAX_VALUE;
		} else {
			return (to.latitude - from.latitude) / (to.longitude - from.longitude);
		}
	}

	/**
	 * 计算前后两个点的航向（度）
	 */
    public static double bearing(LatLng from, LatLng to) {
		double angle = slope(from,to);

		if (angle ==Double.MAX_VALUE) {
			if (to.latitude > from.latitude) {
				return 0.0;
			} else {
				return 180.0;
			}
		} else {
			if (angle == 0.0) {
				if (to.longitude > from.longitude) {
					return 90.0;
				} else {
					return -90.0;
				}
			}
		}

		// Adds 180 when the latitude change and the slope differ in sign. For (0,0) to (1,1):
		// slope 1, atan 45, 45 - 90 = -45, negated to 45. For (0,0) to (-1,-1) the result is -135.
		float result = (float )((to.latitude - from.latitude) * angle < 0?180:0);
		double temp = Math.atan(angle) / Math.PI * 180;
		temp = temp + (double) result;
		temp = temp - 90;
		return -temp;

	}
}
