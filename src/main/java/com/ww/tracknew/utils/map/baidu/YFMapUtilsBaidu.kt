/*
 * Wraps a Baidu `BaiduMap` so callers can draw circles, polygons, markers and textured polylines,
 * move or zoom the camera, test whether a coordinate is on screen and animate a marker between two
 * points. The map is held in one nullable field; it can be given to the constructor or to
 * `setMap`. Most drawing and camera methods first call `check`, which throws until a map is set.
 * `setMap` registers the map-loaded listener, which calls whatever callback
 * `setOnMapLoadedCallback` has stored at the moment the map finishes loading. Bitmap descriptors
 * are cached per resource id, asset path or view so repeated calls reuse one descriptor.
 */
package com.ww.tracknew.utils.map.baidu

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import app.geo.LatLng2
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.animation.Transformation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.ww.tracknew.utils.map.interfaces.AnimalEndListener

class YFMapUtilsBaidu(mContext: Context, baiduMap: BaiduMap? = null) {
    var mContext: Context = mContext
    var baiduMap: BaiduMap? = baiduMap
    /**
     * Shared cache for asset-path and view-keyed descriptors; entries are never removed, so every
     * cached descriptor lives as long as this instance.
     */
    private val iconMap = HashMap<String, BitmapDescriptor>()

    /**
     * Read only when the map reports it has loaded, so it may be set before or after `setMap`.
     */
    private var mapLoadedCallBack: (() -> Unit)? = null

    /**
     * Routes a constructor-supplied map through `setMap` so the load listener is registered the
     * same way as for a later `setMap` call.
     */
    init {
        baiduMap?.let { setMap(it) }
    }

    /**
     * Descriptor cache keyed by drawable resource id, used only by `getMapIcon(Int)`.
     */
    private val iconMapInt = HashMap<Int, BitmapDescriptor>()

    /**
     * Throws a RuntimeException while no map is set. `drawOrUpdate`, `pointIsOnscreen`,
     * `pointTest`, `startAnimation`, `setLogoPadding` and the `getMapIcon` overloads do not call
     * it.
     */
    private fun check() {
        if (baiduMap == null) {
            throw RuntimeException("请设置YFMapUtilsBaidu.setMap()")
        }
    }

    /**
     * Returns null without drawing when `center` is null; otherwise adds a circle with a 2-pixel
     * stroke and returns the new overlay.
     */
    fun drawCircleOverlay(
        center: LatLng2?,
        radius: Int,
        fillColor: Int,
        strokeColor: Int
    ): Overlay? {
        check()
        var overlay: Overlay? = null
        if (center != null) {
            // Converts the app's coordinate type into the Baidu `LatLng` the options need.
            val coin = LatLng(center.lat, center.lng)
            val options = CircleOptions().center(coin).radius(radius)
                .fillColor(fillColor).stroke(
                    Stroke(
                        2,
                        strokeColor
                    )
                )
            if (baiduMap != null) overlay = baiduMap?.addOverlay(options)
        }
        return overlay
    }

    /**
     * @param lng  坐标值
     */
    fun drawMarker(
        lng: LatLng?,
        descriptor: BitmapDescriptor?,
        isBottom: Boolean = false
    ): Marker {
        check()
        // Anchor x 0.5 centres the icon horizontally; anchor y 1 puts the icon's bottom edge on
        // the coordinate (pin style), while 0.5 centres it. zIndex 1 draws it above overlays at
        // the default level.
        val polygonOptions = MarkerOptions().position(lng)
            .anchor(0.5f, if (isBottom) 1f else 0.5f)
            .zIndex(1).icon(descriptor)
        return baiduMap?.addOverlay(polygonOptions) as Marker
    }

    /**
     * @param lng  坐标值
     */
    fun drawOrUpdate(
        marker: Marker?, lng: LatLng?, descriptor: BitmapDescriptor?,
        isBottom: Boolean = false,
        tag: String
    ): Marker? {
        var marker = marker
        // Creates a new marker when none is passed; otherwise updates the given one in place and
        // returns it.
        if (marker == null) {
            val polygonOptions = MarkerOptions().position(lng).icon(descriptor)
            marker = baiduMap?.addOverlay(polygonOptions) as Marker
            marker!!.setAnchor(0.5f, if (isBottom) 1f else 0.5f)
            // The tag is stored in the marker's extra Bundle under key "tag", so a marker click
            // listener can tell markers apart. It is written only at creation; the update branch
            // leaves the existing tag unchanged.
            val bundle = Bundle()
            bundle.putString("tag",tag)
            marker.setExtraInfo(bundle)

            return marker
        } else {
            // A null position or icon keeps the marker's current value, but the anchor is always
            // reapplied, so switching `isBottom` takes effect on update.
            if (lng != null) {
                marker!!.setPosition(lng)
            }
            if (descriptor != null) {
                marker!!.setIcon(descriptor)
            }
            marker!!.setAnchor(0.5f, if (isBottom) 1f else 0.5f)
            return marker
        }
    }

    /**
     * @param lng  坐标值
     */
    fun drawOrUpdateMarkerInfo(
        marker: Marker?, lng: LatLng?, descriptor: BitmapDescriptor?,
        tag: String
    ): Marker? {
        var marker = marker
        check()
        // On creation both a position and an icon are required; if either is null no marker is
        // drawn and null is returned.
        if (marker == null) {
            if (lng == null) return null
            if (descriptor == null) return null
            // Bottom-anchored and moved by -120 on the y axis relative to that anchor, unlike the
            // markers made by `drawOrUpdate`.
            val polygonOptions = MarkerOptions().position(lng).anchor(0.5f, 1f)
                .yOffset(-120)
                .icon(descriptor)
            marker = baiduMap?.addOverlay(polygonOptions) as Marker
            val bundle = Bundle()
            bundle.putString("tag",tag)
            marker.setExtraInfo(bundle)
            return marker

        } else {
            if (lng != null) {
                marker!!.setPosition(lng)
            }
            if (descriptor != null) {
                marker!!.setIcon(descriptor)
            }
            return marker
        }
    }

    fun drawOrUpdateTextureLine(
        polyline: Polyline?,
        c: List<LatLng>, descriptor: BitmapDescriptor?
    ): Polyline? {
        check()
        // With fewer than two points this returns null and leaves any passed polyline untouched.
        // An existing polyline only gets new points; its texture, width and join type stay as
        // first created.
        return if (c.size < 2) null else if (polyline == null) { // 初始化的线
            val polylineOptions = PolylineOptions().width(16).dottedLine(true)
            // One-element index list pointing at texture 0, the single texture given to
            // `customTexture`.
            val list = ArrayList<Int>()
            list.add(0)
            val options =
                polylineOptions.points(c).isThined(true).customTexture(descriptor)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinBevel)
                    .textureIndex(list)
            baiduMap?.addOverlay(options) as Polyline?
        } else {
            polyline.setPoints(c)
            polyline
        }
    }

    /**
     * A null list or one with two or fewer points returns null; three points is the smallest
     * polygon drawn.
     */
    fun drawPolygonOverlay(
        list: MutableList<LatLng>?,
        fillColor: Int,
        strokeColor: Int
    ): Overlay? {
        check()
        var polygonOverlay: Overlay? = null
        if (list != null) {
            if (list.size <= 2) {
                return null
            }
            val options =
                PolygonOptions().points(list).fillColor(fillColor).stroke(
                    Stroke(
                        2,
                        strokeColor
                    )
                )
            if (baiduMap != null) {
                polygonOverlay = baiduMap?.addOverlay(options)
            }
        }
        return polygonOverlay
    }

    /**
     * Unlike `drawOrUpdateTextureLine`, this always adds a new overlay, draws it at zIndex 1 and
     * sets no bevel join.
     */
    fun drawTextureLine(list: MutableList<LatLng>, descriptor: BitmapDescriptor?): Overlay? {
        check()
        return if (list.size < 2) null else {
            val polylineOptions = PolylineOptions().width(16).dottedLine(true)
            val list2 = ArrayList<Int>()
            list2.add(0)
            val options =
                polylineOptions.points(list).isThined(true).customTexture(descriptor)
                    .zIndex(1)
                    .textureIndex(list2)
            baiduMap?.addOverlay(options)
        }
    }

    /**
     * First call for a resource id decodes it through `BitmapDescriptorFactory`; later calls
     * return the cached descriptor.
     */
    fun getMapIcon(drawable: Int): BitmapDescriptor? {
        var bitmapDescriptor: BitmapDescriptor? = iconMapInt[drawable]
        if (bitmapDescriptor == null) {
            bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(drawable)
            iconMapInt.put(drawable, bitmapDescriptor)
        }
        return bitmapDescriptor
    }

    fun initListener() {
        // Replaces any load callback already set on this map; the lambda reads `mapLoadedCallBack`
        // when it fires, not when it is registered.
        baiduMap?.setOnMapLoadedCallback {
            mapLoadedCallBack?.invoke()
        }
    }

    /**
     * Animates the centre to `latLng` and keeps the current zoom level.
     */
    fun moveCamera(latLng: LatLng?, duration: Int) {
        check()
        val update = MapStatusUpdateFactory.newLatLng(latLng)
        baiduMap?.animateMapStatus(update, duration)
    }

    fun moveCameraZoomTo(
        latLng: LatLng?,
        level: Float, duration: Int
    ) {
        check()
        baiduMap?.animateMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(latLng, level),
            duration
        )
    }

    /**
     * Fits every point inside the view with 200 pixels of padding on each side, animated over 500
     * ms. Does nothing for a null list.
     */
    fun pointBastInScreen(latLngs: MutableList<LatLng>?) {
        check()
        if (latLngs == null || baiduMap == null) return
        val builder = LatLngBounds.Builder()
        for (ll in latLngs) {
            builder.include(ll)
        }
        val update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), 200, 200, 200, 200)
        baiduMap?.animateMapStatus(update, 500)
    }

    /**
     * Treats the visible area as twice the map's target screen point, which assumes that point is
     * the screen centre. Example: targetScreen (540, 960) gives a visible box from (0, 0) to
     * (1080, 1920). Any exception during projection is printed and the result is false.
     */
    fun pointIsOnscreen(lng: LatLng?): Boolean {
        if (lng == null) return false
        if (baiduMap == null) return false
        try {
            val markerPoint = baiduMap?.projection?.toScreenLocation(lng)
            checkNotNull(markerPoint)
            val centerPoint = baiduMap?.mapStatus?.targetScreen
            checkNotNull(centerPoint)
            // 判断坐标是否在可视范围内（手机屏幕内）
            return markerPoint.x >= 0 && markerPoint.y >= 0 &&
                    markerPoint.x <= centerPoint.x * 2 &&
                    markerPoint.y <= centerPoint.y * 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 平移地图，使坐标落在屏幕上的指定点
     */
    fun pointTest(lng: LatLng?, point: Point, duration: Int = 100): Boolean {
        if (lng == null) return false
        if (baiduMap == null) return false
        try {
            val markerPoint = baiduMap?.projection?.toScreenLocation(lng)
            checkNotNull(markerPoint)
            val baiduMapCenterPoint = baiduMap?.mapStatus?.targetScreen
            checkNotNull(baiduMapCenterPoint)
            val dx = point.x - markerPoint.x
            val dy = point.y - markerPoint.y
            baiduMap?.animateMapStatus(
                MapStatusUpdateFactory.scrollBy(-dx, -dy),
                duration
            )

        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return true
    }

    fun setLogoPadding(left: Int, top: Int, right: Int, bottom: Int) {
        baiduMap?.setViewPadding(left, top, right, bottom)
    }

    fun setMap(baiduMap: BaiduMap?) {
        this.baiduMap = baiduMap
        initListener()
    }

    /**
     * false selects the normal map, true the satellite map.
     */
    fun setMapType(type: Boolean) {
        check()
        if (!type) baiduMap?.setMapType(BaiduMap.MAP_TYPE_NORMAL) else baiduMap?.setMapType(
            BaiduMap.MAP_TYPE_SATELLITE
        )
    }

    fun setOnMapClickListener(onMapClickListener: BaiduMap.OnMapClickListener?) {
        check()
        baiduMap?.setOnMapClickListener(onMapClickListener)
    }

    /**
     * Only stores the callback; it runs through the listener that `initListener` registered on the
     * map.
     */
    fun setOnMapLoadedCallback(onMapLoadedCallBack: (() -> Unit)?) {
        mapLoadedCallBack = onMapLoadedCallBack
    }

    fun setOnMarkerClickListener(onMarkerClickListener: BaiduMap.OnMarkerClickListener?) {
        check()
        baiduMap?.setOnMarkerClickListener(onMarkerClickListener)
    }

    fun setTrafficEnabled(tuple: Boolean) {
        check()
        baiduMap?.setTrafficEnabled(tuple)
    }

    /**
     * Does nothing for a null marker. Moves the marker linearly from `fromPos` to `toPos` once; at
     * the end it pins the marker at `toPos`, cancels the animation and then notifies the listener.
     */
    fun startAnimation(marker: Marker?, fromPos: LatLng?, toPos: LatLng?, duration: Long, animalEndListener: AnimalEndListener?) {
        if (marker!=null){
            val transformation = Transformation(*arrayOf(fromPos, toPos))
            transformation.setDuration(duration)
            transformation.setInterpolator(LinearInterpolator())
            transformation.setRepeatCount(0)
            transformation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart() {
                }

                override fun onAnimationEnd() {
                    marker.position = toPos
                    marker.cancelAnimation()
                    animalEndListener?.animalEnd();
                }

                override fun onAnimationCancel() {
                }

                override fun onAnimationRepeat() {
                }
            })
            marker.setAnimation(transformation)
            marker.startAnimation()
        }
    }

    /**
     * Changes only the zoom level and keeps the current centre.
     */
    fun zoomTo(level: Float, duration: Int) {
        check()
        baiduMap?.animateMapStatus(
            MapStatusUpdateFactory.zoomTo(level),
            duration
        )
    }

    /**
     * A level of -1 keeps the current zoom and only recentres. When `animal` is true the change is
     * animated over 200 ms, otherwise it applies at once. A null `latLng` does nothing.
     */
    fun moveCameraZoomTo(
        latLng: LatLng?,
        level: Float,
        animal: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        check()
        if (latLng != null) {
            val update =
                if (level == -1f) MapStatusUpdateFactory.newLatLng(latLng) else MapStatusUpdateFactory.newLatLngZoom(latLng, level)
            if (animal) {
                baiduMap?.animateMapStatus(update, 200)
            } else {
                baiduMap?.setMapStatus(update)
            }
        }
    }

    /**
     * Keyed by `view.toString()`: the view is rendered to a bitmap only on the first request for a
     * key, so later changes to a view with the same key return the earlier bitmap.
     */
    fun getMapIcon(view: View?): BitmapDescriptor? {
        var bitmapDescriptor: BitmapDescriptor? = iconMap[view.toString()]
        if (bitmapDescriptor == null) {
            bitmapDescriptor =
                BitmapDescriptorFactory.fromView(view)
            iconMap[view.toString()] = bitmapDescriptor
        }
        return bitmapDescriptor
    }

    /**
     * Same check as `pointIsOnscreen(LatLng?)`, except the caller supplies the centre point used
     * to derive the screen bounds instead of the map's target screen point.
     */
    fun pointIsOnscreen(lng: LatLng?, centerPoint: Point): Boolean {
        if (lng == null) return false
        if (baiduMap == null) return false
        try {
            val markerPoint = baiduMap?.projection?.toScreenLocation(lng)
            checkNotNull(markerPoint)

            // 判断坐标是否在可视范围内（手机屏幕内）
            return markerPoint.x >= 0 && markerPoint.y >= 0 &&
                    markerPoint.x <= centerPoint.x * 2 &&
                    markerPoint.y <= centerPoint.y * 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Asset paths share `iconMap` with view keys; the first request for a path loads it through
     * `fromAsset`.
     */
    fun getMapIcon(assetPath: String): BitmapDescriptor? {
        var bitmapDescriptor: BitmapDescriptor? = iconMap[assetPath]
        if (bitmapDescriptor == null) {
            bitmapDescriptor =
                BitmapDescriptorFactory.fromAsset(assetPath)
            iconMap[assetPath] = bitmapDescriptor
        }
        return bitmapDescriptor
    }

    /**
     * Same fit as the two-argument overload, but with caller-chosen padding and a 200 ms animation
     * instead of 500 ms.
     */
    fun pointBastInScreen(
        latLngs: MutableList<LatLng>?,
        paddingLeft: Int = 200,
        paddingTop: Int = 200,
        paddingRight: Int = 200,
        paddingBottom: Int = 200
    ) {
        check()
        if (latLngs == null || baiduMap == null) return
        val builder = LatLngBounds.Builder()
        for (ll in latLngs) {
            builder.include(ll)
        }
        val update = MapStatusUpdateFactory.newLatLngBounds(
            builder.build(),
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
        baiduMap?.animateMapStatus(update, 200)
    }

    companion object {
        /**
         * Larger sizes give smaller zoom levels, that is a wider view. Examples: 5 gives 20f, 75
         * gives 17f, 1500 gives 13f, and anything from 10000 up gives 10f.
         */
        fun getZoom(size: Int): Float {
            return when {
                size < 10 -> 20f
                size < 50 -> 19f
                size < 50 -> 18f
                size < 100 -> 17f
                size < 200 -> 16f
                size < 500 -> 15f
                size < 1000 -> 14f
                size < 2000 -> 13f
                size < 5000 -> 12f
                size < 10000 -> 11f
                else -> 10f
            }
        }
    }

    /**
     * Draws or updates a marker centred on its coordinate (`isBottom` false).
     */
    fun drawOrUpdate(
        marker: Marker?, lng: LatLng?, descriptor: BitmapDescriptor?,
        tag: String
    ): Marker? {
        return drawOrUpdate(marker, lng, descriptor,false,tag)
    }

    /**
     * Animated recentre-and-zoom with no callback; a level of -1 keeps the current zoom.
     */
    fun moveCameraZoomTo(
        latLng: LatLng?,
        level: Float
    ) {
        moveCameraZoomTo(latLng, level, true)
    }

    fun moveCameraZoomTo(
        latLng: LatLng?,
        level: Float,
        animal: Boolean
    ) {
        moveCameraZoomTo(latLng, level, animal, null)
    }


}
