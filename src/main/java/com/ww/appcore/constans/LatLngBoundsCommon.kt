/*
 * Tests whether a point lies inside a rectangle given by its south-west and north-east corners. A
 * null corner or null point always gives false.
 */
package com.ww.appcore.constans

class LatLngBoundsCommon(
    var southwest: LatLngCommon?,
    var northeast: LatLngCommon?
) {

    fun contains(latLng: LatLngCommon?): Boolean {
        if (southwest != null && northeast != null && latLng != null) {
            // Reads the point's lat and lng fields, but the corners' latitude and longitude
            // fields; LatLngCommon's constructors set each pair to the same value.
            val latitude = latLng.lat
            if (southwest!!.latitude <= latitude && latitude <= northeast!!.latitude) {
                val longitude = latLng.lng
                return containsLongitude(longitude)
            }
        }
        return false
    }

    private fun containsLongitude(longitude: Double): Boolean {
        val swLongitude = southwest!!.longitude
        val neLongitude = northeast!!.longitude
        // When sw > ne, the box crosses the ±180 meridian. With sw 170 and ne -170, both 175 and
        // -175 are inside, but 0 is not.
        return if (swLongitude <= neLongitude) {
            swLongitude <= longitude && longitude <= neLongitude
        } else { /* swLon > neLon */
            swLongitude <= longitude || longitude <= neLongitude;
        }
    }
}
