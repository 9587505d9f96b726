/*
 * Click callback for a map marker, given a type, a position and an optional MarkerInfoBean, that
 * returns a Boolean.
 */
package com.ww.tracknew.utils.map.interfaces

import app.geo.LatLng2
import com.ww.tracknew.utils.map.bean.MarkerInfoBean

interface MarkerClickListener {
    fun markerClick(type: Int, latLng: LatLng2?, extra: MarkerInfoBean? = null): Boolean
}
