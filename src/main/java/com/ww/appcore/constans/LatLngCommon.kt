/*
 * Holds one coordinate, keeping each value in two public fields (lat and latitude, lng and
 * longitude) that every constructor sets to the same number. It can be built from doubles, a Pair,
 * a "lat,lng" string or two strings, and getSave writes the form the single-string constructor
 * reads back. Since the fields are public and mutable, writing only one of a pair leaves the two
 * out of step.
 */
package com.ww.appcore.constans


open class LatLngCommon {
    @JvmField
    var lat = 0.0
    @JvmField
    var latitude = 0.0
    @JvmField
    var lng = 0.0
    @JvmField
    var longitude = 0.0

    constructor(
        lat: Double?, lng: Double?
    ) {
        // A null argument leaves that coordinate at 0.0, which isNullLocation then reports as
        // unset.
        if (lat != null) {
            this.lat = lat
            this.latitude = lat
        }
        if (lng != null) {
            this.lng = lng
            this.longitude = lng
        }
    }

    constructor(latLng: kotlin.Pair<Double, Double>?) {
        if (latLng != null) {
            this.lat = latLng.first!!
            this.latitude = latLng.first!!
            this.lng = latLng.second!!
            this.longitude = latLng.second!!
        }
    }

    constructor(latLng: String?) {
        if (latLng != null) {
            try {
                val values = latLng.split(",")
                // "31.2,121.5" fills both coordinates, while text without exactly one comma leaves
                // both at 0.0. If the second part is not a number, lat is already set, lng stays
                // 0.0, and the exception is printed.
                if (values.size == 2) {
                    this.lat = values[0].toDouble()
                    this.latitude = values[0].toDouble()
                    this.lng = values[1].toDouble()
                    this.longitude = values[1].toDouble()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    constructor(lat: String?, lng: String?) {
        // A failing lng still leaves a parsed lat in place, and the failure is silently dropped.
        try {
            lat?.let {
                this.lat = lat.toDouble()
                this.latitude = lat.toDouble()
            }
            lng?.let {
                this.lng = lng.toDouble()
                this.longitude = lng.toDouble()
            }
        } catch (e: Exception) {

        }
    }

    fun isNullLocation(): Boolean {
        // Counts 0.0 in either coordinate as unset, so a point exactly on the equator or prime
        // meridian is reported as empty. Double.MIN_VALUE is the smallest positive double, not the
        // most negative one.
        return this.lat == 0.0 || this.lng == 0.0 || this.lat == Double.MIN_VALUE || this.lng == Double.MIN_VALUE
    }

    fun getSave(): String {
        return "$lat,${lng}"
    }

    override fun toString(): String {
        return "LatLngCommon(lat=$lat,${lng})"
    }


}
