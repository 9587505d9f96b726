/*
 * Callback receiving a reverse-geocoding outcome: a success flag and address text.
 */
package com.ww.appcore.utils

interface AndroidGeocoderInterface {
    fun geocoderResult(isSuccess: Boolean, address: String)

}
