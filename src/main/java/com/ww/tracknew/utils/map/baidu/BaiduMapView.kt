/*
 * Wraps a Baidu MapView behind the MapInterface contract and keeps every map object it draws in
 * tables keyed by a caller-chosen string tag. The init block creates the location helper and then
 * builds the map. Unless isUserProcessEvent is set, it also wires marker clicks, map clicks and
 * location updates back to the listeners the host registers. drawMarker routes through
 * drawMarkerBubble, which creates or updates the device marker, records a MapItemBaseInfoBean and
 * may add an info-window marker rendered from the view that setMarkerInfoRenderListener returns.
 * clear and clear(tag) remove entries from the tables and the matching objects from the map
 * together, and the lifecycle calls are forwarded to the MapView.
 */
package com.ww.tracknew.utils.map.baidu

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.MapStyleFileCopier
import app.geo.LatLng2
import app.geo.LatLngRange
import app.logging.LogUtils
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.ww.mapllibrary.utils.map.bean.MapExtraData
import com.ww.track.activity.PanoramaActivity
import com.ww.tracknew.utils.map.MarkerConst
import com.ww.tracknew.utils.map.baidu.bean.MapItemBaseInfoBean
import com.ww.tracknew.utils.map.baidu.utils.LocationUtils
import com.ww.tracknew.utils.map.bean.MarkerInfoBean
import com.ww.tracknew.utils.map.interfaces.AnimalEndListener
import com.ww.tracknew.utils.map.interfaces.DeviceClickInterface
import com.ww.tracknew.utils.map.interfaces.LocationInterface
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface
import com.ww.tracknew.utils.map.interfaces.MapClickListener
import com.ww.tracknew.utils.map.interfaces.MapInterface
import com.ww.tracknew.utils.map.interfaces.MapLoadedCallBack
import com.ww.tracknew.utils.map.interfaces.MapWindowInfoClickListener
import com.ww.tracknew.utils.map.interfaces.MarkerClickListener
import java.util.concurrent.ConcurrentHashMap

class BaiduMapView @JvmOverloads constructor(
    private var mContext: Context?,
    private var isUserProcessEvent: Boolean = false
) : MapInterface {

    private val TAG = BaiduMapView::class.java.simpleName

    /**
     * Created once in loaded; getFragment hands this view to the host, which places it in its
     * layout.
     */
    private var mapView: MapView? = null
    private var map: BaiduMap? = null
    /**
     * Maps a tag to its device marker, so drawing the same tag again moves and restyles that
     * marker instead of adding a second one.
     */
    private var markerMap = HashMap<String, Marker>()

    /**
     * When true, each tagged marker keeps its own info-window marker in markerMapWindowInfo; when
     * false, only singleWindowInfoMarker is on screen at a time.
     */
    private var isShowBubble: Boolean = false
    /**
     * Maps a tag to its marker, position, view and extra data; marker clicks and
     * showWindowInfo(tag) look up their data here, and checkExpireCacheMarker prunes it through
     * its iterator.
     */
    private var mapWindowInfoView = ConcurrentHashMap<String, MapItemBaseInfoBean>()
    /**
     * Filled only while bubbles are off, so isShowBub(true) can replay showWindowInfo for every
     * tag recorded in that time.
     */
    private var mapWindowInfoViewTemp = HashMap<String, MapItemBaseInfoBean>()
    /**
     * Maps a tag to a polygon, circle or polyline; redrawing a polygon or circle under a tag
     * removes the old shape first, while a polyline under a tag is reused.
     */
    private var overlayMap = HashMap<String, Overlay?>()
    private var enableLocation = false
    private var zIndex = 1
    private var mapUtils: YFMapUtilsBaidu? = null
    /**
     * Maps a tag to its info-window marker; the key is null when the marker's MapExtraData has no
     * tag.
     */
    private var markerMapWindowInfo = HashMap<String?, Marker?>()
    private var singleWindowInfoMarker: Marker? = null
    /**
     * Render callback set through setMarkerInfoRenderListener; showWindowInfo(tag) does nothing
     * while this is null or when it returns no view.
     */
    private var setMarkerInfoShowListener: ((type: Int, tag: String) -> View?)? = null
    /**
     * The selected device: drawMarkerBubble shows its window even with bubbles off, and
     * checkExpireCacheMarker never removes it.
     */
    private var currentWindowInfoTag: String? = null
    private var locationUtils: LocationInterface? = null
    private var locationResultInterface: LocationResultInterface? = null
    private var mapClickListener: MapClickListener? = null
    private var mapWindowInfoClickListener: MapWindowInfoClickListener? = null
    private var markerClickListener: MarkerClickListener? = null
    private var mapLoadedCallBack: MapLoadedCallBack? = null

    /**
     * The location helper must exist before loaded runs, because loaded registers its location
     * listener through a safe call that would be skipped on a null helper.
     */
    init {
        locationUtils = LocationUtils().apply {
            init(mContext)
        }
        loaded()
    }

    /**
     * True once loaded has created mapUtils; draw returns no marker before then.
     */
    private fun check(): Boolean {
        return mapUtils != null
    }

    /**
     * Builds the map view and map once, applies the stored location flag and the day or night
     * style, then registers the event listeners unless the caller handles events itself.
     */
    @SuppressLint("MissingPermission")
    private fun loaded() {
        val options = BaiduMapOptions().apply {
            mapType(BaiduMap.MAP_TYPE_NORMAL)
            rotateGesturesEnabled(false)
            zoomControlsEnabled(false)
        }
        // The null checks let a repeated call reuse the existing view and map rather than create
        // new ones.
        if (mapView == null) {
            mapView = MapView(mContext, options)
        }

        if (map == null) {
            mapView?.setLogoPosition(LogoPosition.logoPostionleftTop)
            map = mapView?.map
            // Throws if the context is null.
            mapUtils = YFMapUtilsBaidu(mContext!!, map).apply {
                // When tiles finish loading, the zoom is set to 4 and then mapLoadedCallBack is
                // read, so a callback registered any time before load completes still gets the
                // map.
                setOnMapLoadedCallback {
                    map?.setMapStatus(MapStatusUpdateFactory.zoomTo(4f))
                    mapLoadedCallBack?.let {
                        it.loaded(map!!)
                    }
                }
            }
            // Applies a flag that enableMyLocation may have stored before the map existed; it is
            // false by default.
            enableMyLocation(enableLocation)
            setMapStyle()
        }
        // With isUserProcessEvent set, no marker, map or location listeners are attached here.
        if (isUserProcessEvent) {
            return
        }

        // Device markers and info-window markers both carry the tag under "data" in extraInfo, so
        // a click on either resolves to the same bean. A listener that returns true consumes the
        // click; otherwise the tag's window is shown. The handler returns true in every case, so
        // the SDK's own click handling never runs.
        mapUtils?.setOnMarkerClickListener { marker ->
            val bundle = marker.extraInfo
            if (bundle != null) {
                val dataTag = bundle.getString("data")
                // Null when the tag has no bean; it is still passed to the listener.
                val latLng = mapWindowInfoView[dataTag]?.latLng
                markerClickListener?.let {
                    if (it.markerClick(
                            MarkerConst.TYPE_COMMON,
                            latLng,
                            MarkerInfoBean(latLng, mapWindowInfoView[dataTag]?.mapExtraData)
                        )
                    ) {
                        return@setOnMarkerClickListener true
                    }
                }
                if (dataTag != null) {
                    showWindowInfo(dataTag)
                }
            }
            true
        }

        mapUtils?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            // Plain map clicks and POI clicks both reach mapClickListener as a LatLng2.
            override fun onMapClick(lng: com.baidu.mapapi.model.LatLng?) {
                lng?.let {
                    mapClickListener?.click(LatLng2(lng.latitude, lng.longitude))
                }
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                poi?.position?.let {
                    mapClickListener?.click(LatLng2(it.latitude, it.longitude))
                }
            }
        })
        // Each fix updates the my-location layer from the BDLocation stored under "extra", using
        // its radius as accuracy and its direction as heading, then forwards the position to
        // locationResultInterface.
        locationUtils?.addLocationListener(object : LocationResultInterface {
            override fun locationResult(latLng: LatLng2?, bundle: Bundle?) {
                if (latLng != null) {
                    if (mapView == null) {
                        return
                    }
                    // Without a BDLocation in the bundle, the my-location layer is not updated,
                    // but the result is still forwarded.
                    val loc = bundle?.getParcelable<BDLocation>("extra")
                    if (loc != null) {
                        val locData = MyLocationData.Builder()
                            .accuracy(loc.radius)
                            .direction(loc.direction)
                            .latitude(latLng.latBound)
                            .longitude(latLng.lngBound)
                            .build()
                        map?.setMyLocationData(locData)
                    }
                    locationResultInterface?.locationResult(
                        LatLng2(latLng.latBound, latLng.lngBound)
                    )
                }
            }
        })
    }

    override fun getFragment(): View? {
        return mapView
    }

    /**
     * Falls back to 1 while the map or its status is unavailable.
     */
    override fun getZoom(): Float {
        return map?.mapStatus?.zoom ?: 1f
    }

    override fun setLocationResult(locationResultInterface: LocationResultInterface?) {
        this.locationResultInterface = locationResultInterface
    }

    /**
     * Opens PanoramaActivity with "latitude" and "longitude" extras; the tag is not used.
     */
    override fun openStreetView(point: LatLng2?, tag: String?) {
        point?.let {
            var intent = Intent(mContext, PanoramaActivity::class.java).apply {
                putExtra("latitude", it.lat)
                putExtra("longitude", it.lngBound)
            }
            mContext?.startActivity(intent)
        }
    }

    /**
     * Defaults to a 200 ms move with no vertical offset.
     */
    override fun pointToMapCenter(point: LatLng2?) {
        pointToMapCenter(point, 200, 0)
    }

    override fun pointToMapCenter(point: LatLng2?, duration: Int) {
        pointToMapCenter(point, duration, 0)
    }

    /**
     * With a non-zero offsetY, the point is projected to screen pixels, shifted down by offsetY,
     * converted back and centred on. The given point therefore ends offsetY pixels above the
     * centre: with offsetY = 300, it sits 300 px higher, leaving room below it.
     */
    override fun pointToMapCenter(point: LatLng2?, duration: Int, offsetY: Int) {
        if (point != null) {
            LogUtils.log(TAG, "pointToMapCenter=>${point}")
            if (offsetY == 0) {
                mapUtils?.moveCamera(LatLng(point.latBound, point.lngBound), duration)
            } else {
                val screen =
                    map?.projection?.toScreenLocation(LatLng(point.lat, point.lng))?.apply {
                        offset(0, offsetY)
                    }
                val target = map?.projection?.fromScreenLocation(screen)
                target?.let {
                    var useLatLng = com.baidu.mapapi.model.LatLng(it.latitude, it.longitude)
                    mapUtils?.moveCamera(useLatLng, duration)
                }
            }
        }
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    /**
     * The my-location layer is switched off before the view is destroyed.
     */
    override fun onDestroy() {
        map?.setMyLocationEnabled(false)
        mapView?.onDestroy()
    }

    override fun setOnMapClickListener(mapClickListener: MapClickListener?) {
        this.mapClickListener = mapClickListener
    }

    override fun setOnWindowInfoClickListener(mapWindowInfoClickListener: MapWindowInfoClickListener?) {
        this.mapWindowInfoClickListener = mapWindowInfoClickListener
    }

    /**
     * Tests only the night bits of the configuration's uiMode.
     */
    fun getDarkModeStatus(context: Context): Boolean {
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * In dark mode, copies the style asset into app files and enables it as a custom style;
     * otherwise turns custom styling off. Requires a non-null context.
     */
    fun setMapStyle() {
        if (getDarkModeStatus(mContext!!)) {
            val styleFilePath: String? = MapStyleFileCopier.copyAssetToFiles(
                mContext, "custom_map_config_CX.sty"
            )
            mapView?.setMapCustomStylePath(styleFilePath)
            mapView?.setMapCustomStyleEnable(true)
        } else {
            // 浅色模式：禁用自定义样式（恢复默认）
            mapView?.setMapCustomStyleEnable(false)
        }

    }

    override fun setMapType(normal: Boolean) {
        mapUtils?.let {
            it.setMapType(normal)
        }
    }

    override fun setTrafficEnabled(enable: Boolean) {
        mapUtils?.let {
            it.setTrafficEnabled(enable)
        }
    }

    override fun moveCamera(latLng: LatLng2?) {
        if (latLng != null) {
            var latLng = com.baidu.mapapi.model.LatLng(latLng.lat, latLng.lng)
            mapUtils?.let {
                it.moveCamera(latLng, 200)
            }
        }
    }

    /**
     * A null position is passed on to mapUtils as null.
     */
    override fun moveCameraZoomTo(latLng: LatLng2?, zoom: Float) {
        mapUtils?.let {
            it.moveCameraZoomTo(latLng(latLng), zoom, 200)
        }
    }

    override fun zoomTo(zoom: Float) {
        mapUtils?.let {
            it.zoomTo(zoom, 200)
        }
    }

    /**
     * Removes any overlay already stored under the tag, then stores the new polygon only if one
     * was drawn. A null list draws with an empty point list.
     */
    override fun drawPolygonOverlay(
        latLngs: List<LatLng2>?,
        strokeColor: Int,
        fillColor: Int,
        tag: String
    ) {
        var oldPolygon = overlayMap[tag]
        if (oldPolygon != null) {
            oldPolygon.remove()
        }
        mapUtils?.let {
            val latLngsList = arrayListOf<com.baidu.mapapi.model.LatLng>().apply {
                latLngs?.forEach { item ->
                    add(com.baidu.mapapi.model.LatLng(item.lat, item.lng))
                }
            }
            val polygon = it.drawPolygonOverlay(
                latLngsList,
                strokeColor,
                fillColor
            )
            polygon?.let { overlay ->
                overlayMap[tag] = overlay
            }
        }
    }

    /**
     * Same replace-by-tag rule as drawPolygonOverlay, applied to a circle of the given radius.
     */
    override fun drawCircleOverlay(
        latLng: LatLng2?,
        radius: Int,
        strokeColor: Int,
        fillColor: Int,
        tag: String
    ) {
        var oldCircle = overlayMap[tag]
        if (oldCircle != null) {
            oldCircle.remove()
        }
        var circle: Overlay? = null
        mapUtils?.let {
            circle = it.drawCircleOverlay(
                latLng,
                radius,
                strokeColor,
                fillColor,
            )
        }
        circle?.let {
            overlayMap[tag] = it
        }
    }

    override fun setOnCameraChangeListener(result: (Int) -> Unit) {
    }

    override fun setMarkerClickListener(markerClickListener: MarkerClickListener?) {
        this.markerClickListener = markerClickListener
    }

    /**
     * The type is not used; both a view and a point are required, and no device marker is passed
     * on.
     */
    override fun showWindowInfo(type: Int, point: LatLng2?, view: View?, data: MapExtraData?) {
        if (view != null) {
            point?.let {
                showWindowInfo(it, view, null, data)
            }
        }
    }

    /**
     * Hides only the SDK's own info window; the custom window markers are removed through
     * clearWindowInfo, clear(tag) or isShowBub(false).
     */
    override fun hideWindowInfo(tag: String?) {
        map?.hideInfoWindow()
    }

    /**
     * Asks the render callback for the tag's view, then shows it at the position and with the
     * extra data of the tag's bean; it needs both the callback and a drawn marker for that tag.
     */
    override fun showWindowInfo(tag: String) {
        setMarkerInfoShowListener?.let {
            val view = it.invoke(MarkerConst.TYPE_COMMON, tag)
            view?.let {
                val data = mapWindowInfoView[tag]
                if (data != null) {
                    showWindowInfo(MarkerConst.TYPE_COMMON, data.latLng, view, data.mapExtraData)
                }
            }
        }
    }

    /**
     * False for a tag that was never drawn.
     */
    override fun isMarkerShow(tag: String): Boolean {
        return markerMap[tag]?.isVisible ?: false
    }

    override fun onMapLoadedCallBack(mapLoadedCallBack: MapLoadedCallBack?) {
        this.mapLoadedCallBack = mapLoadedCallBack
    }

    /**
     * Turning bubbles on replays windows for the tags recorded while they were off. Turning them
     * off removes every window marker, including singleWindowInfoMarker, which is also stored in
     * markerMapWindowInfo.
     */
    override fun isShowBub(isShow: Boolean) {
        this@BaiduMapView.isShowBubble = isShow
        if (isShow) {
            mapWindowInfoViewTemp.entries.forEach {
                showWindowInfo(it.key)
            }
        } else {
            markerMapWindowInfo.entries.forEach {
                it.value?.remove()
            }
            markerMapWindowInfo.clear()
        }
    }

    override fun setMarkerInfoRenderListener(result: (type: Int, tag: String) -> View?) {
        setMarkerInfoShowListener = result
    }

    override fun getCurrentWindowInfoTag(): String? {
        return currentWindowInfoTag
    }

    override fun showCurrentMarkerAnimal(enable: Boolean) {
    }

    override fun setCurrentWindowInfoTag(tag: String?) {
        currentWindowInfoTag = tag
    }

    /**
     * Only acts in single-window mode; with bubbles on, each tag keeps its window.
     */
    override fun clearWindowInfo(tag: String) {
        if (!isShowBubble) {
            markerMapWindowInfo.remove(tag)?.remove()
        }
    }

    override fun drawMarker(
        latLng: LatLng2?,
        iconRes: Int,
        windonInfoView: View?,
        data: MapExtraData?,
        tag: String
    ) {
        drawMarkerBubble(
            tag = tag,
            data = data,
            point = latLng,
            descroptor = mapUtils?.getMapIcon(iconRes),
            view = windonInfoView,
        )
    }

    override fun drawMarker(
        latLng: LatLng2?,
        iconView: View?,
        windonInfoView: View?,
        data: MapExtraData?,
        tag: String
    ) {
        drawMarkerBubble(
            tag = tag,
            data = data,
            point = latLng,
            descroptor = mapUtils?.getMapIcon(iconView),
            view = windonInfoView,
        )
    }

    /**
     * Drops beans whose version differs from newVersion, unless the version is empty or the bean
     * is the current selection. With newVersion "7": version "6" is removed, while null and "7"
     * are kept. A null newVersion removes every bean with a non-empty version.
     */
    override fun checkExpireCacheMarker(newVersion: String?) {
        var iterator = mapWindowInfoView.iterator()
        while (iterator.hasNext()) {
            var item = iterator.next()
            if (!TextUtils.equals(item.value.mapExtraData?.version, newVersion)) {
                // 当前版本与传入的最新版本不一致
                // 当前操作设备不移除
                // 当前版本非空才移除
                val isNeedRemove =
                    !TextUtils.isEmpty(item.value.mapExtraData?.version) && !currentDeviceIsChecked(
                        item.value.mapExtraData
                    )
                if (isNeedRemove) {
                    item.value.marker?.remove()
                    item.value.marker = null
                    // Clears the tag's overlay, window marker and table entries as well; its
                    // marker was already removed just above.
                    item.value.tag?.let {
                        clear(it)
                    }
                    iterator.remove()
                }
            }
        }
    }

    /**
     * True only when both tags are non-null and equal.
     */
    private fun currentDeviceIsChecked(data: MapExtraData?): Boolean {
        return if (getCurrentWindowInfoTag() != null && data?.tag != null) {
            TextUtils.equals(getCurrentWindowInfoTag(), data.tag)
        } else {
            false
        }
    }

    /**
     * The first call for a tag creates a polyline textured with texName; later calls only replace
     * its points and keep the texture. Null points do nothing.
     */
    override fun drawTextureLine(points: List<LatLng2>?, texName: String, tag: String) {
        if (points == null) {
            return
        }
        // The stored overlay is cast to Polyline, so tags used for texture lines must not be
        // shared with polygons or circles.
        var mapPolyline = overlayMap[tag] as Polyline?
        if (mapPolyline == null) {
            mapPolyline = (mapUtils?.drawTextureLine(
                points.map { point ->
                    latLng(point)!!
                }.toMutableList(), descriptor = mapUtils?.getMapIcon(texName)
            ) as Polyline?)
            overlayMap[tag] = mapPolyline
        } else {
            mapPolyline.points = points.map {
                latLng(it)
            }
        }
    }

    /**
     * Empties every tag table and removes all overlays from the SDK map; location listeners and
     * registered callbacks are kept.
     */
    override fun clear() {
        LogUtils.log(TAG, "清空地图")
        overlayMap.clear()
        markerMap.clear()
        markerMapWindowInfo.clear()
        mapWindowInfoView.clear()
        mapWindowInfoViewTemp.clear()
        singleWindowInfoMarker = null
        map?.clear()
        zIndex = 1
        System.gc()
    }

    /**
     * Removes the map objects and table entries for one tag; tags that are absent are skipped.
     */
    override fun clear(tag: String) {
        LogUtils.log(TAG, "清除TAG===>${tag}")
        overlayMap.remove(tag)?.remove()
        markerMap.remove(tag)?.remove()
        markerMapWindowInfo.remove(tag)?.remove()
        mapWindowInfoView.remove(tag)
        mapWindowInfoViewTemp.remove(tag)
    }

    override fun startLocation() {
        locationUtils?.startLocation()
    }

    override fun stopLocation() {
        locationUtils?.stopLocation()
    }

    override fun getMapUtil(): YFMapUtilsBaidu? {
        return mapUtils
    }

    /**
     * Animates the marker stored under the tag; a missing tag passes a null marker to mapUtils.
     */
    override fun startAnimation(
        tag: String,
        start: LatLng2?,
        end: LatLng2?,
        duration: Long,
        listener: AnimalEndListener?
    ) {
        val marker = markerMap[tag]
        mapUtils?.startAnimation(marker, latLng(start), latLng(end), duration, listener)
    }

    override fun cancelAnimation(tag: String) {
        val marker = markerMap[tag]
        marker?.cancelAnimation()
    }

    /**
     * The flag is stored so loaded can apply it if the map does not exist yet.
     */
    override fun enableMyLocation(enable: Boolean) {
        enableLocation = enable
        map?.setMyLocationEnabled(enable)
    }

    override fun getCurrentScreenBounds(): LatLngRange? {
        return null
    }

    override fun setDeviceClickListener(dci: DeviceClickInterface?) {

    }

    /**
     * False for a null point or before mapUtils exists.
     */
    override fun pointIsOnscreen(point: LatLng2?): Boolean {
        if (point == null) {
            return false
        }
        mapUtils?.let {
            return it.pointIsOnscreen(latLng(point)!!)
        }
        return false
    }

    /**
     * A null list is passed on as an empty one.
     */
    override fun pointBastInScreen(points: ArrayList<LatLng2>?) {
        val pointList = arrayListOf<com.baidu.mapapi.model.LatLng>().apply {
            points?.forEach {
                add(com.baidu.mapapi.model.LatLng(it.lat, it.lng))
            }
        }
        mapUtils?.let {
            it.pointBastInScreen(pointList)
        }
    }

    /**
     * Sets data.tag to the tag on the caller's object so that window lookups share one key. A new
     * tag gets a marker, centred when markerCenter is true. An existing marker is moved only when
     * its position differs and gets a new icon only when the descriptor differs. If no marker
     * results, because the point is null or the map is not ready, nothing is recorded.
     */
    private fun drawMarkerBubble(
        tag: String,
        data: MapExtraData?,
        point: LatLng2?,
        descroptor: BitmapDescriptor?,
        view: View?
    ) {
        var oldMarker = markerMap[tag]
        data?.tag = tag
        if (oldMarker == null) {
            oldMarker = draw(point, descroptor, data?.markerCenter == true)
        } else {
            val currLatLng = latLng(point)
            if (currLatLng != null) {
                if (oldMarker.position != latLng(point)) {
                    oldMarker.position = latLng(point)
                }
            }
            if (oldMarker.icon != descroptor) {
                oldMarker.icon = descroptor
            }
        }
        oldMarker?.let { marker ->
            marker.extraInfo = Bundle().apply {
                putString("data", tag)
            }
            // The window appears when bubbles are on, or when this tag is the current selection.
            if (this@BaiduMapView.isShowBubble || TextUtils.equals(
                    getCurrentWindowInfoTag(),
                    data?.tag
                )
            ) {
                showWindowInfo(tag)
            }
            var newItem = MapItemBaseInfoBean().apply {
                this.marker = marker
                this.latLng = point
                this.tag = tag
                this.view = view
                this.mapExtraData = data
            }
            mapWindowInfoView[tag] = newItem
            // Only single-window mode records the bean for isShowBub(true) to replay later.
            if (!this@BaiduMapView.isShowBubble) {
                mapWindowInfoViewTemp[tag] = newItem
            }
            markerMap[tag] = marker
        }
        // The course is turned into the marker rotation as 360 minus the course: a course of 90
        // gives 270. Integer.MAX_VALUE means no course, and the rotation is left unchanged.
        var oldRotate: Float? = oldMarker?.rotate
        data?.course?.let {
            val newRotate = 360f - it
            if (it != Integer.MAX_VALUE && oldRotate != newRotate) {
                oldMarker?.let {
                    oldMarker.rotate = newRotate
                }
            }
        }
    }

    /**
     * Renders the view into a marker anchored at bottom centre, so it sits above the point, with
     * zIndex 9999 so it draws over the device markers. Bubble mode reuses and moves the tag's
     * existing window marker. Single mode removes the previous window before adding one. Any
     * exception is printed and swallowed.
     */
    private fun showWindowInfo(
        point: LatLng2?,
        view: View?,
        marker: Marker?,
        data: MapExtraData?
    ): Marker? {
        try {
            if (view != null && point != null) {
                if (this@BaiduMapView.isShowBubble) {
                    val item = markerMapWindowInfo[data?.tag]
                    val currentMarker = if (item == null) {
                        val bitmapDescriptor = mapUtils?.getMapIcon(view)
                        val windowInfoOption: MarkerOptions =
                            MarkerOptions().position(LatLng(point.lat, point.lng))
                                .zIndex(9999).anchor(0.5f, 1f)
                                .icon(bitmapDescriptor)
                        // addOverlay is given MarkerOptions, so the overlay it returns is cast to
                        // Marker.
                        map?.addOverlay(windowInfoOption) as Marker
                    } else {
                        item.position = LatLng(point.lat, point.lng)
                        item
                    }
                    currentMarker.extraInfo = Bundle().apply {
                        putString("data", data?.tag)
                    }
                    markerMapWindowInfo[data?.tag] = currentMarker
                } else {
                    singleWindowInfoMarker?.remove()
                    singleWindowInfoMarker = null
                    val bitmapDescriptor = mapUtils?.getMapIcon(view)
                    val windowInfoOption: MarkerOptions =
                        MarkerOptions().position(LatLng(point.lat, point.lng))
                            .zIndex(9999).anchor(0.5f, 1f)
                            .icon(bitmapDescriptor)
                    singleWindowInfoMarker =
                        map?.addOverlay(windowInfoOption) as Marker
                    singleWindowInfoMarker?.extraInfo = Bundle().apply {
                        putString("data", data?.tag)
                    }
                    markerMapWindowInfo[data?.tag] = singleWindowInfoMarker
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null before mapUtils exists or when the point is null.
     */
    private fun draw(
        point: LatLng2?,
        descroptor: BitmapDescriptor?,
        isCenter: Boolean = false
    ): Marker? {
        if (!check()) {
            return null
        }
        return if (point == null) {
            null
        } else {
            mapUtils?.drawMarker(latLng(point), descroptor, isCenter)
        }
    }

    /**
     * Builds the SDK LatLng from the lat and lng fields; a null input gives null.
     */
    private fun latLng(latLng: LatLng2?): LatLng? {
        return if (latLng == null) {
            null
        } else {
            LatLng(latLng.lat, latLng.lng)
        }
    }
}
