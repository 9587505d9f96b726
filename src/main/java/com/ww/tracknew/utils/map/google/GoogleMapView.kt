/*
 * Implements the app's map interface on top of the Google Maps SDK by wrapping a
 * SupportMapFragment whose GoogleMap arrives asynchronously in onMapReady. Until then googleMap is
 * null, and calls that go through it are skipped by safe calls. Device markers are cached by tag
 * in markerCacheMap. Their info bubbles are separate bitmap markers cached under the same tag in
 * markerCacheWindowMap. Circles, polygons and polylines live in their own tag-keyed maps, so
 * clear(tag) can drop everything tied to one tag. isShowBubble chooses between one bubble per
 * marker and a single shared bubble, and most public methods return early when mapUtils reports
 * Google services as unavailable.
 */
package com.ww.tracknew.utils.map.google

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import app.map.RegionChecker

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.ww.iopgps.R
import com.ww.mapllibrary.utils.map.bean.MapExtraData
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.map.MarkerConst
import com.ww.tracknew.utils.map.MySensor
import com.ww.tracknew.utils.map.bean.MarkerInfoBean
import com.ww.tracknew.utils.map.google.bean.MarkerCacheGoogleBean
import com.ww.tracknew.utils.map.google.utils.GoogleCustomMapHelper
import com.ww.tracknew.utils.map.google.utils.LocationUtils
import com.ww.tracknew.utils.map.interfaces.AnimalEndListener
import com.ww.tracknew.utils.map.interfaces.DeviceClickInterface
import com.ww.tracknew.utils.map.interfaces.LocationInterface
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface
import com.ww.tracknew.utils.map.interfaces.MapClickListener
import com.ww.tracknew.utils.map.interfaces.MapCommonUtils
import com.ww.tracknew.utils.map.interfaces.MapInterface
import com.ww.tracknew.utils.map.interfaces.MapLoadedCallBack
import com.ww.tracknew.utils.map.interfaces.MapWindowInfoClickListener
import com.ww.tracknew.utils.map.interfaces.MarkerClickListener
import com.ww.tracknew.utils.map.interfaces.SensorInterface

import app.geo.LatLng2
import app.geo.LatLngRange

import app.logging.LogUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * mContext may be null; in that case customMapHelper and poiUtils stay null and every call on them
 * is skipped.
 */
class GoogleMapView(private var mContext: Context?, val isUserProcessEvent: Boolean = false) : MapInterface,
    OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, MapPoiInterface,
    GoogleMap.OnMyLocationClickListener, GoogleMap.OnMyLocationButtonClickListener, SensorInterface {
    private var mapWindowInfoClickListener: MapWindowInfoClickListener? = null
    private var markerClickListener: MarkerClickListener? = null
    /**
     * Receives the bubble type (TYPE_POI or TYPE_COMMON) and the tag, and returns the View drawn
     * into that bubble; a null result means no device bubble is drawn.
     */
    private var windowInfoRenderListener: ((windowInfoType: Int, tag: String) -> View?)? = null
    /**
     * Tag of the user's own location marker. checkExpireCacheMarker never expires it, and the
     * orientation listener rotates it.
     */
    private val MARKER_USER = "MARKER_USER"
    /**
     * True means every cached marker gets its own bubble. False means only one bubble is shown at
     * a time, held in singleWindowInfoMarker.
     */
    private var isShowBubble = false
    /**
     * Tag of the selected device. Its bubble is redrawn on each marker update, it is kept by
     * checkExpireCacheMarker, and it is the only marker that can be animated.
     */
    private var currentWindowInfoTag: String? = null
    private var listener: DeviceClickInterface? = null
    private var mapClickListener: MapClickListener? = null
    private var locationListener: LocationResultInterface? = null
    /**
     * Last position delivered through setLocationResult; used for the user marker and for the
     * on-screen check in onOrientationListener.
     */
    private var currentLatLng: LatLng2? = null
    private var googleMap: GoogleMap? = null
    private val markerCacheMap = ConcurrentHashMap<String, MarkerCacheGoogleBean>()
    /**
     * Bubble markers keyed by the same tag as the device or POI they belong to; markerType records
     * which kind each bubble is.
     */
    private val markerCacheWindowMap = ConcurrentHashMap<String, MarkerCacheGoogleBean>()
    private val circleOverlayMap = HashMap<String, Circle>()
    private var singleWindowInfoMarker: Marker? = null  //默认的单一气泡marker
    /**
     * Invoked with 1 when a camera move starts and with 2 when the camera becomes idle.
     */
    private var onCameraChangeListener: ((Int) -> Unit?)? = null
    private var mapLoadedCallBack: MapLoadedCallBack? = null

    private val mapPolyline = HashMap<String, Polyline>()
    private var enableMyLocation = false
    private val polygonOverlayMap = HashMap<String, Polygon>()
    private val customMapHelper = mContext?.let { GoogleCustomMapHelper(it) }
    private var zIndex = 0f

    private var mapUtils: YFMapUtilsGoogle? = null
    private var mapFragment: SupportMapFragment? = null
    private var locationUtils: LocationInterface? = null
    private var mapAnimalUtils: MapAnimalUtils? = null
    private var poiUtils: GoogleMapPoiUtils? = null
    private var mySensor: MySensor? = null
    /**
     * Set by showCurrentMarkerAnimal; when true, the selected device's marker and bubble are moved
     * by mapAnimalUtils instead of jumping.
     */
    private var isShowCurrentMarkerAnimal = false

    init {
        mapUtils = YFMapUtilsGoogle(mContext)
        val options = GoogleMapOptions()
        options.liteMode(false)
            .mapToolbarEnabled(false)
        options.rotateGesturesEnabled(false)

        // getMapAsync defers all map setup to onMapReady, so googleMap stays null until that
        // callback runs.
        mapFragment = SupportMapFragment.newInstance(options)
        mapFragment?.getMapAsync(this)
        locationUtils = LocationUtils().apply {
            init(this@GoogleMapView.mContext)
        }
        mapAnimalUtils = MapAnimalUtils()
        mContext?.let {
            poiUtils = GoogleMapPoiUtils(it)
        }
        mySensor = MySensor(mContext)
    }

    /**
     * Returns false when either tag is null, so untagged data never counts as the selected device.
     */
    private fun currentDeviceIsChecked(data: MapExtraData?): Boolean {
        return currentWindowInfoTag != null && data?.tag != null && TextUtils.equals(currentWindowInfoTag, data?.tag)
    }

    /**
     * Creates or updates the device marker for tag and refreshes its bubble when needed. It then
     * either animates the marker (selected device with animation on) or places it at latLng and
     * applies the course as rotation.
     */
    private fun drawMarkerBubble(
        tag: String,
        data: MapExtraData? = null,
        latLng: LatLng2?,
        descriptor: BitmapDescriptor?,
        view: View?
    ) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        val originMarkerBean = markerCacheMap[tag]
        var marker = originMarkerBean?.marker
        // Writes the tag into the caller's data so that currentDeviceIsChecked and
        // checkExpireCacheMarker can match this entry later.
        data?.tag = tag
        val isCenter = data?.markerCenter ?: false
        // A tag with no cache entry, or whose cached marker was removed, gets a new marker and a
        // fresh cache bean with type TYPE_COMMON; otherwise the existing marker is reused and only its
        // fields are updated.
        if (originMarkerBean == null || marker == null) {
            marker = mapUtils?.draw(latLng, descriptor, isCenter, tag)
            MarkerCacheGoogleBean(MarkerConst.TYPE_COMMON).apply {
                this.marker = marker
                this.latLng = latLng
                this.extraData = data
                this.icon = descriptor
                markerCacheMap[tag] = this
            }
        } else {
            markerCacheMap[tag]?.apply {
                this.marker = marker
                this.latLng = latLng
                this.extraData = data
                // setIcon runs only when the descriptor differs from the cached one, so the icon
                // isn't re-uploaded when an equal descriptor is redrawn.
                if (this.icon != descriptor) {
                    marker.setIcon(descriptor)
                    this.icon = descriptor
                }
            }
        }
        if (marker != null) {
            marker?.tag = tag
            // In all-bubbles mode every redraw refreshes that marker's bubble. In single mode only
            // the selected device's bubble follows it.
            if (isShowBubble) {
                showWindowInfo(tag)
            } else if (TextUtils.equals(
                    currentWindowInfoTag,
                    data?.tag
                )
            ) {
                // 当前点击设备需要放到最上层，必须先显示气泡，然后改变信息
                showWindowInfo(tag)
                // Each redraw of the selected device raises its zIndex by one, keeping it above
                // markers that are not redrawn with a raised value.
                marker?.zIndex = marker?.zIndex?.plus(1f) ?: 0f
                marker?.zIndex = marker?.zIndex ?: 0f
            }
        }
        // The animation path hands the marker, course and new point to mapAnimalUtils, which moves
        // the marker. Its position is therefore not set directly here.
        if (isShowCurrentMarkerAnimal && currentDeviceIsChecked(data)) {
            mapAnimalUtils?.apply {
                init(googleMap, mapUtils, false)
                setMarkers(marker, data?.course)
                addPoint(latLng, tag)
                setIsStop(false)
                startAnimation()
            }
        } else {
            if (latLng != null) {
                val gLatLng = latLngCommon2LatLng(latLng)
                if (gLatLng != null) {
                    marker?.position = gLatLng
                }
            }
            data?.course?.apply {
                // Int.MAX_VALUE means the course is unknown, so the marker keeps its current
                // rotation.
                if (this != Int.MAX_VALUE)
                    marker?.rotation = this.toFloat()
            }
        }
    }

    /**
     * Draws the bubble as a normal marker whose icon is a bitmap of view, placed at latLng.
     * Callers in this class ignore the return value, which is null on every path.
     */
    private fun drawPopWindow(
        markerType: Int,
        latLng: LatLng2?,
        view: View?,
        data: MapExtraData?
    ): Marker? {
        if (mapUtils?.googleServiceEnable() == false) {
            return null
        }
        if (view != null && latLng != null) {
            val gLatLng = LatLng(latLng.lat, latLng.lng)
            // The cache key is data.tag as a string; if data or its tag is null, the key becomes
            // the literal string "null".
            data?.tag.toString().apply windowTag@{
                val bean = markerCacheWindowMap[this]
                if (isShowBubble) {
                    // 如果有气泡的，走添加或者移动动画
                    var marker = bean?.marker
                    if (marker == null) {
                        // zIndex 9999 keeps bubbles above device markers. Anchor (0.5, 1.2) puts
                        // the point 20% of the bitmap height below its bottom edge, so the bubble
                        // floats just above the location.
                        marker = googleMap?.addMarker(MarkerOptions()
                            .position(gLatLng)
                            .zIndex(9999f)
                            .anchor(0.5f, 1.2f)
                            .icon(BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)))
                        )
                        MarkerCacheGoogleBean(markerType).apply {
                            this.marker = marker
                            this.latLng = latLng
                            this.view = view
                            markerCacheWindowMap[this@windowTag] = this
                        }
                    } else {
                        if (isShowCurrentMarkerAnimal && currentDeviceIsChecked(data)) {
                            mapAnimalUtils?.setMarkerInfo(singleWindowInfoMarker) //气泡动画
                        } else {
                            marker?.position = gLatLng
                        }
                    }
                    // The bitmap is rebuilt only when a different View object is passed than the
                    // one cached for this bubble.
                    if (view != bean?.view) {
                        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)))
                    }
                    marker?.tag = this
                } else {
                    // 如果无气泡，只有一个，直接走移动动画
                    var marker = bean?.marker
                    if (marker == null) {
                        // In single mode a bubble for a new tag first evicts the previous shared
                        // bubble from the cache and from the map, so at most one bubble exists.
                        singleWindowInfoMarker?.tag?.let {
                            markerCacheWindowMap.remove("$it")
                        }
                        singleWindowInfoMarker?.remove()
                        singleWindowInfoMarker = googleMap?.addMarker(MarkerOptions()
                            .position(gLatLng)
                            .zIndex(9999f)
                            .anchor(0.5f, 1.2f)
                            .icon(BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)))
                        )
                        MarkerCacheGoogleBean(markerType).apply {
                            this.marker = singleWindowInfoMarker
                            this.view = view
                            this.latLng = latLng
                            markerCacheWindowMap[this@windowTag] = this
                        }
                        singleWindowInfoMarker?.tag = this
                    }

                    if (isShowCurrentMarkerAnimal && currentDeviceIsChecked(data)) {
                        mapAnimalUtils?.setMarkerInfo(singleWindowInfoMarker) //气泡动画
                    } else {
                        marker?.position = gLatLng
                    }
                    if (view != bean?.view) {
                        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)))
                    }

                }
            }
        } else {
            Log.e(TAG, "drawBubble()中view或者latLng为空，不绘制气泡")
        }
        return null
    }

    /**
     * TYPE_POI marks a POI tag and TYPE_COMMON a device marker. The same codes are used as markerType in the
     * caches and as the windowInfoType passed to the render listener.
     */
    private fun getTagType(tag: String): Int {
        return if (poiUtils?.isPoiTag(tag) == true) {
            MarkerConst.TYPE_POI
        } else MarkerConst.TYPE_COMMON
    }


    private fun latLngCommon2LatLng(latLng: LatLng2?): LatLng? {
        if (mapUtils?.googleServiceEnable() == false) {
            return null
        }
        return if (latLng != null) {
            LatLng(latLng.lat, latLng.lng)
        } else null
    }

    /**
     * Walks the map and passes the live iterator to the callback, which may call iterator.remove()
     * to drop the current entry while iterating.
     */
    private fun <K, V> MutableMap<K, V>.remove(q: (key: K, value: V, iterator: MutableIterator<*>) -> Unit) {
        val it = this.iterator()
        while (it.hasNext()) {
            val next = it.next()
            q(next.key, next.value, it)
        }
    }

    /**
     * When enableMyLocation is set, draws the user's position as a custom MARKER_USER marker and
     * turns off the SDK's own location layer. Any exception is only printed.
     */
    @SuppressLint("MissingPermission")
    private fun showMineLocationByGoogle() {
        try {
            if (mapUtils?.googleServiceEnable() == false) {
                return
            }
            if (enableMyLocation) {
                if (RegionChecker.containsLocation(currentLatLng)) {
                    // The icon resource id is passed as the type to the drawMarker overload that
                    // resolves it through mapUtils.getBitmapDescriptor.
                    drawMarker(currentLatLng, R.mipmap.icon_map_user, null, null, MARKER_USER)
                    googleMap?.isMyLocationEnabled = false
                } else {
                    drawMarker(currentLatLng, R.mipmap.icon_map_user, null, null, MARKER_USER)
                    googleMap?.isMyLocationEnabled = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addUpdatePoiMarker(
        latLng: LatLng2?,
        type: Int,
        extraData: MapExtraData,
        tag: String
    ) {
        poiUtils?.addUpdatePoiMarker(latLng, type, extraData, tag)
    }

    /**
     * Removes every cached marker whose version is non-empty and differs from version, except the
     * user marker and the selected device. Example: with version "7", an entry at "6" is removed,
     * while entries at "7", "" or null are kept.
     */
    override fun checkExpireCacheMarker(version: String?) {
        val it = markerCacheMap.entries.iterator()
        while (it.hasNext()) {
            val value = it.next().value
            if (!TextUtils.equals(value.extraData?.version, version) && !TextUtils.isEmpty(value.extraData?.version) && MARKER_USER != value.extraData?.tag && !currentDeviceIsChecked(
                    value.extraData
                )
            ) {
                value.marker?.remove()
                value.marker = null
                // clear(tag) also removes any overlay or bubble stored under the same tag.
                value.extraData?.tag?.let { clear(it) }
                it.remove()
            }
        }

    }

    @SuppressLint("MissingPermission")
    override fun clear() {
        zIndex = 0f
        circleOverlayMap.clear()
        mapPolyline.clear()
        googleMap?.clear()
        polygonOverlayMap.clear()
        markerCacheMap.clear()
        markerCacheWindowMap.clear()
        singleWindowInfoMarker?.remove()
        singleWindowInfoMarker = null

        // Runs after markerCacheMap is emptied, so the user marker is created anew instead of
        // reusing a marker that was just removed; the custom map is reloaded for the same reason.
        showMineLocationByGoogle()
        poiUtils?.clear()
        customMapHelper?.customMapReload()
    }

    /**
     * Only acts in single-bubble mode; with bubbles shown for all markers the bubble stays.
     */
    override fun clearWindowInfo(tag: String) {
        if (!isShowBubble) {
            markerCacheWindowMap.remove(tag)?.marker?.remove()
        }
    }

    override fun drawCircleOverlay(
        latLng: LatLng2?,
        radius: Int,
        strokeWidth: Int,
        strokeColor: Int,
        tag: String
    ) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        // Any earlier circle with this tag is removed first, so one tag maps to at most one
        // circle.
        circleOverlayMap[tag]?.remove()
        mapUtils?.drawCircleOverlay(latLng, radius, strokeWidth, strokeColor)?.also {
            circleOverlayMap[tag] = it
        }
    }

    override fun drawMarker(
        latLng: LatLng2?,
        view: View?,
        labelView: View?,
        data: MapExtraData?,
        tag: String
    ) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        if (view != null)
            drawMarkerBubble(
                tag,
                data,
                latLng,
                BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)),
                labelView
            )
    }

    override fun drawPolygonOverlay(list: List<LatLng2>?, strokeColor: Int, fillColor: Int, tag: String) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        polygonOverlayMap[tag]?.remove()
        // Each point is converted to a Google LatLng, and the new polygon replaces any earlier one
        // with the same tag.
        mapUtils?.drawPolygonOverlay(list?.map {
            latLngCommon2LatLng(it)!!
        }, strokeColor, fillColor)?.also {
            polygonOverlayMap[tag] = it
        }
    }

    override fun drawTextureLine(list: List<LatLng2>?, iconString: String, tag: String) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        list ?: return
        var polyline = mapPolyline[tag]
        // The first call for a tag creates the polyline with iconString as its texture. Later
        // calls only replace its points, so a changed iconString has no effect until clear(tag).
        if (polyline == null) {
            polyline = mapUtils?.drawTextureLine(list.map { LatLng(it.lat, it.lngBound) }, iconString)
            polyline?.let {
                mapPolyline[tag] = it
            }
        } else {
            polyline.points = list.map { LatLng(it.lat, it.lngBound) }
        }
    }

    override fun enableMyLocation(enableMyLocation: Boolean) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        this.enableMyLocation = enableMyLocation
    }

    /**
     * Converts the visible region's south-west and north-east corners into a LatLngRange; returns
     * null when there is no map or the projection throws.
     */
    override fun getCurrentScreenBounds(): LatLngRange? {
        try {
            return googleMap?.projection?.visibleRegion?.latLngBounds?.let {
                LatLngRange(LatLng2(it.southwest.latitude,it.southwest.longitude),
                    LatLng2(it.northeast.latitude,it.northeast.longitude))
            }
        } catch (e: java.lang.Exception) {

        }
        return null;
    }



    override fun getCurrentWindowInfoTag(): String? {
        return currentWindowInfoTag
    }

    override fun getZoom(): Float {
        // Falls back to 1 while the map is not ready.
        return googleMap?.cameraPosition?.zoom ?: 1f
    }

    override fun hideWindowInfo(tag: String?) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        tag?.let { clearWindowInfo(it) }
    }

    override fun isMarkerShow(tag: String): Boolean {
        return markerCacheMap[tag]?.marker?.isVisible == true
    }

    /**
     * Turning bubbles on asks for a bubble for every cached device marker. Turning them off
     * removes and forgets every bubble marker, including the shared one.
     */
    override fun isShowBub(isShowBub: Boolean) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        this.isShowBubble = isShowBub
        if (isShowBub) {
            markerCacheMap.forEach {
                showWindowInfo(it.key)
            }
        } else {
            markerCacheWindowMap.forEach {
                it.value.marker?.remove()
            }
            markerCacheWindowMap.clear()
        }
    }

    override fun isShowSensor(show: Boolean) {
        if (show) {
            mySensor?.register()
        } else {
            mySensor?.unregister()
        }
    }

    override fun moveCamera(latLng: LatLng2?) {
        // Uses camera update type 1 by default.
        moveCamera(latLng, 1)
    }

    override fun moveCameraZoomTo(latLng: LatLng2?, zoom: Float) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        if (latLng != null) {
            CameraUpdateFactory.newLatLngZoom(LatLng(latLng.lat, latLng.lng), zoom).apply {
                // Animates the camera to the point and zoom over 200 ms.
                googleMap?.animateCamera(this, 200, null)
            }
        }
    }

    override fun onDestroy() {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        mapFragment?.onDestroy()
    }

    override fun onMapLoadedCallBack(mapLoadedCallBack: MapLoadedCallBack?) {
        this.mapLoadedCallBack = mapLoadedCallBack

    }

    /**
     * Stores the map, hands it to the helpers, disables the built-in UI controls, and wires the
     * marker, map click and camera listeners. It then notifies mapLoadedCallBack, applies the
     * light or dark style and sets up the custom map.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        poiUtils?.setMap(googleMap)
        showMineLocationByGoogle()
        mySensor?.addOnOrientationListener(onOrientationListener)
        googleMap?.uiSettings?.apply {
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
        }
        googleMap.also {
            mapUtils?.setMap(it)
        }
        // Re-applies the stored flag now that the map exists.
        enableMyLocation(enableMyLocation)
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnMapClickListener {
            mapClickListener?.click(LatLng2(it.latitude, it.longitude))
        }
        // Both camera callbacks re-register the orientation sensor and report 1 for a move start
        // and 2 for idle.
        googleMap?.setOnCameraMoveStartedListener { reason ->
            isShowSensor(true)
            onCameraChangeListener?.invoke(1)
        }
        googleMap?.setOnCameraIdleListener()
        {
            isShowSensor(true)
            onCameraChangeListener?.invoke(2)
        }

        // Only a callback set before the map became ready is notified; one set later is stored but
        // not called from here.
        mapLoadedCallBack?.loaded(googleMap)
        setMapStyle()
        customMapHelper?.initCustomMap(this.googleMap)
        // Called a second time after mapUtils has the map and the style is set, so the user marker
        // is drawn with everything in place.
        showMineLocationByGoogle()

    }

    override fun onInfoWindowClick(marker: Marker) {

    }

    /**
     * Resolves the clicked marker by its tag in this order: POI marker, device marker, then
     * bubble. Returning true consumes the click, so the SDK's default camera move and info window
     * never run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag
        val originWindowBean = markerCacheWindowMap["$tag"]
        val originMarkerBean = markerCacheMap["$tag"]
        val latlng = originMarkerBean?.latLng
        if (poiUtils?.isPoiTag(tag.toString()) == true) {
            // 当前点击的是poi点
            if (poiUtils?.markerClick(marker, { _, _ -> }) != true) {
                showWindowInfo(tag.toString())
            }
        }
        if (originMarkerBean?.marker == marker) {
            // A listener that returns true handles the device click itself; otherwise the device's
            // bubble is shown.
            if (markerClickListener?.markerClick(MarkerConst.TYPE_COMMON, latlng, MarkerInfoBean(latlng, originMarkerBean.extraData)) == true) {
                return true
            } else {
                showWindowInfo(tag.toString())
            }
        }
        if (originWindowBean?.marker == marker) {
            // Bubble clicks report the type derived from the tag, the bubble's position and the
            // extra data of the device marker with the same tag (null when there is none).
            mapWindowInfoClickListener?.click(
                getTagType(tag.toString()),
                originWindowBean?.latLng,
                originMarkerBean?.extraData
            )

        }
        return true
    }

    override fun onMyLocationButtonClick(): Boolean {
        LogUtils.log("TAG", "onMyLocationButtonClick: ")
        return false
    }

    override fun onMyLocationClick(location: Location) {
        LogUtils.log("TAG", "onMyLocationClick: ")
    }

    private val TAG = GoogleMapView::class.java.name

    override fun onPause() {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        mapFragment?.onPause()
    }

    override fun onResume() {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        mapFragment?.onResume()
    }

    /**
     * First tries the Street View URI in the Google Maps app. If starting that activity throws,
     * for example when the app is missing, the web panorama URL is opened instead. A null point
     * only shows a toast.
     */
    override fun openStreetView(latLng: LatLng2?, tag: String?) {
        if (latLng != null) {
            try {
                val string = String.format("google.streetview:cbll=%s,%s", latLng.lat, latLng.lng)
                LogUtils.log("街景地址", string)
                val gmmIntentUri =
                    Uri.parse(string)
                val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                intent.setPackage("com.google.android.apps.maps")
                mContext?.startActivity(intent)
            } catch (e: Exception) {
                val s = String.format(
                    "https://google.com/maps/@?api=1&map_action=pano&viewpoint=%s,%s",
                    latLng.lat,
                    latLng.lng
                )
                val gmmIntentUri =
                    Uri.parse(s)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mContext?.startActivity(mapIntent)
            }
        } else {
            Toast.makeText(mContext, ResourceUtils.getString(R.string.rs10068), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun pointBastInScreen(list: ArrayList<LatLng2>?) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        if (list != null) {
            // Converts the points and animates to the camera update that mapUtils builds to fit
            // them on screen.
            mapUtils?.pointBastInScreen(list.map {
                latLngCommon2LatLng(it)!!
            })?.also {
                googleMap?.animateCamera(it)
            }
        }
    }

    /**
     * True only when the map, its visible bounds and latLng all exist and the point lies inside
     * the bounds; exceptions give false.
     */
    override fun pointIsOnscreen(latLng: LatLng2?): Boolean {
        return try {
            val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
            bounds != null && latLng != null && bounds.contains(LatLng(latLng.lat, latLng.lng))
        } catch (E: Exception) {
            false
        }
    }


    override fun pointToMapCenter(latLng: LatLng2?) {
        pointToMapCenter(latLng, 1)
    }

    override fun removeAllPoi() {
        // POI bubbles are removed before the POI markers themselves.
        removeAllPoiWindow(null)
        poiUtils?.removeAll()
    }

    override fun removeAllPoiWindow(tag: String?) {
        if (TextUtils.isEmpty(tag)) {
            // With no tag, only POI bubbles (type TYPE_POI) are removed and device bubbles are left.
            // With a tag, the bubble for that tag is removed whatever its type.
            markerCacheWindowMap.remove { key, value, iterator ->
                if (value.markerType == MarkerConst.TYPE_POI) {
                    value.marker?.remove()
                    iterator.remove()
                }
            }
        } else {
            tag?.let {
                markerCacheWindowMap.remove(it)
            }?.marker?.remove()
        }


    }

    override fun removePoiMarker(tag: String) {
        poiUtils?.removePoiMarker(tag)
    }

    override fun setCurrentWindowInfoTag(currentWindowInfoTag: String?) {
        this.currentWindowInfoTag = currentWindowInfoTag
    }

    override fun setDeviceClickListener(listener: DeviceClickInterface?) {
        this.listener = listener
    }

    /**
     * Wraps the given listener: each location fix is stored in currentLatLng, forwarded to the
     * caller, and then used to redraw the user marker.
     */
    override fun setLocationResult(resultListener: LocationResultInterface?) {
        locationListener = resultListener
        locationUtils?.addLocationListener(object : LocationResultInterface {
            @SuppressLint("MissingPermission")
            override fun locationResult(latlng: LatLng2?, bundle: Bundle?) {
                currentLatLng = latlng
                resultListener?.locationResult(latlng, bundle)
                showMineLocationByGoogle()
            }
        })

    }

    fun getDarkModeStatus(context: Context): Boolean {
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as dark, so "not set"
        // and "no" both give the light style.
        val mode: Int = context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Loads the dark or normal raw style based on the system night mode. A null context or a bad
     * style resource throws, is caught and printed, and the current style is left unchanged.
     */
    fun setMapStyle() {
        try {
            if (getDarkModeStatus(mContext!!)) {
                googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(mContext!!, R.raw.google_map_style))
            } else {
                googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(mContext!!, R.raw.google_map_style_normal))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setMapType(satellite: Boolean) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        // false gives the normal map; true leaves the map in MAP_TYPE_HYBRID, the last type
        // assigned.
        if (!satellite) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        } else {
            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    override fun setMarkerClickListener(markerClickListener: MarkerClickListener?) {
        this.markerClickListener = markerClickListener
        // The same listener is also given to the POI helper, so POI marker clicks reach it too.
        poiUtils?.setMarkerClickListener(markerClickListener)
    }

    override fun setMarkerInfoRenderListener(result: (windowInfoType: Int, tag: String) -> View?) {
        windowInfoRenderListener = result
        poiUtils?.setMarkerWindowInfoListener(result)
    }

    override fun setOnCameraChangeListener(result: (reason: Int) -> Unit) {
        onCameraChangeListener = result
    }


    override fun setOnMapClickListener(mapClickListener: MapClickListener?) {
        this.mapClickListener = mapClickListener
    }

    override fun setOnWindowInfoClickListener(mapWindowInfoClickListener: MapWindowInfoClickListener?) {
        this.mapWindowInfoClickListener = mapWindowInfoClickListener
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        googleMap?.isTrafficEnabled = enabled
    }

    override fun showCurrentMarkerAnimal(isShowCurrentMarkerAnimal: Boolean) {
        // Turning animation off also tells mapAnimalUtils to stop any running animation.
        mapAnimalUtils?.setIsStop(!isShowCurrentMarkerAnimal)
        this.isShowCurrentMarkerAnimal = isShowCurrentMarkerAnimal
    }

    /**
     * Builds the bubble for a tag from its type. POI bubbles take their position from the POI
     * helper and may get a null view, which drawPopWindow logs and skips. Device bubbles need both
     * a cached marker and a non-null rendered view.
     */
    override fun showWindowInfo(tag: String) {
        val type = getTagType(tag)
        when (type) {
            MarkerConst.TYPE_POI -> {
                val latLng = poiUtils?.getPoiBean(tag)?.latLng
                showWindowInfo(
                    type, latLng,
                    windowInfoRenderListener?.invoke(MarkerConst.TYPE_POI, tag),
                    MapExtraData(tag)
                )

            }
            MarkerConst.TYPE_COMMON -> {
                val bean = markerCacheMap[tag]
                val view =
                    windowInfoRenderListener?.invoke(type, tag)
                if (view != null && bean != null) {
                    showWindowInfo(type, bean.latLng, view, bean.extraData)
                }
            }
        }


    }

    override fun startLocation() {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        if (enableMyLocation) {
            locationUtils?.startLocation()
        }
    }

    override fun stopLocation() {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        locationUtils?.stopLocation()
    }

    override fun zoomTo(zoom: Float) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        val update = CameraUpdateFactory.zoomTo(zoom)
        mapUtils?.cameraUpdate(update)
    }

    override fun getFragment(): SupportMapFragment? {
        return mapFragment
    }

    override fun getMapUtil(): YFMapUtilsGoogle? {
        return mapUtils
    }

    override fun pointToMapCenter(latLng: LatLng2?, type: Int) {
        pointToMapCenter(latLng, type, 0)
    }

    /**
     * A non-zero offsetY moves the target offsetY pixels down on screen and centers the camera
     * there. Example: with offsetY 100 the target ends up 100 px above the screen center.
     */
    override fun pointToMapCenter(latLng: LatLng2?, type: Int, offsetY: Int) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        if (offsetY == 0) {
            moveCamera(latLng, type)
        } else {
            latLng ?: return
            // Needs the map's projection; without a map nothing moves.
            googleMap?.projection?.toScreenLocation(LatLng(latLng.lat, latLng.lng))?.apply {
                offset(0, offsetY)
                googleMap?.projection?.fromScreenLocation(this)?.apply {
                    moveCamera(LatLng2(latitude, longitude), type)
                }
            }

        }

    }

    /**
     * Converts the point and passes the camera update with its type to mapUtils.cameraUpdate; a
     * null point is ignored.
     */
    private fun moveCamera(latLng: LatLng2?, type: Int) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        Log.e(TAG, "moveCamera: $latLng")
        if (latLng != null) {
            CameraUpdateFactory.newLatLng(LatLng(latLng.lat, latLng.lng)).apply {
                mapUtils?.cameraUpdate(this, type)
            }
        }
    }

    override fun drawMarker(
        latLng: LatLng2?,
        type: Int,
        view: View?,
        data: MapExtraData?,
        tag: String
    ) {
        // The icon is resolved from type by mapUtils; drawMarkerBubble does the Google services
        // check.
        drawMarkerBubble(tag, data, latLng, mapUtils?.getBitmapDescriptor(type), view)
    }

    override fun showWindowInfo(
        type: Int,
        latLng: LatLng2?,
        view: View?,
        data: MapExtraData?
    ) {
        if (mapUtils?.googleServiceEnable() == false) {
            return
        }
        drawPopWindow(type, latLng, view, data)
    }

    /**
     * Removes the polyline, polygon, circle, device marker and bubble stored under this tag from
     * the map and from their caches.
     */
    override fun clear(marker: String) {
        mapPolyline.remove(marker)?.remove()
        polygonOverlayMap.remove(marker)?.remove()
        circleOverlayMap.remove(marker)?.remove()
        markerCacheMap.remove(marker)?.marker?.remove()
        markerCacheWindowMap.remove(marker)?.marker?.remove()
    }

    override fun startAnimation(
        marker: String,
        startLatLng: LatLng2?,
        endLatLng: LatLng2?,
        duration: Long,
        mapView: AnimalEndListener?
    ) {
    }

    override fun cancelAnimation(marker: String) {
    }
    /**
     * Links MySensor to the user marker: it reports whether the current location is on screen and
     * rotates the MARKER_USER marker to each new heading.
     */
    private val onOrientationListener = object : MySensor.OnOrientationListener {
        override fun isPointOnScreen(): Boolean {
            return pointIsOnscreen(currentLatLng) == true
        }
        override fun onOrientationChanged(direction: Float) {
            markerCacheMap[MARKER_USER]?.marker?.rotation = direction
        }
    }

}
