/*
 * Puts two map implementations behind one facade and picks Google (type 0) or Baidu (type 1) from
 * a stored preference and a region check. getMapView builds or reuses the backing MapInterface and
 * returns the view to place in the layout. Every other method passes the call on to the current
 * implementation and does nothing while none exists, except getZoom. A switch creates a new
 * implementation, so listeners set earlier have to be set again. POI calls reach the
 * implementation only when it also implements MapPoiInterface, and sensor calls only reach a
 * Google view.
 */
package com.ww.tracknew.utils.map

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import util.PreferenceHelper

import com.ww.iopgps.R
import com.ww.mapllibrary.utils.map.bean.MapExtraData
import com.ww.track.aop.permission.bean.CancelInfo
import com.ww.track.aop.permission.bean.DenyInfo
import com.ww.tracknew.utils.map.baidu.BaiduMapView
import com.ww.tracknew.utils.map.google.GoogleMapView
import com.ww.tracknew.utils.map.google.MapPoiInterface
import com.ww.tracknew.utils.map.interfaces.DeviceClickInterface
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface
import com.ww.tracknew.utils.map.interfaces.MapClickListener
import com.ww.tracknew.utils.map.interfaces.MapInterface
import com.ww.tracknew.utils.map.interfaces.MapLoadedCallBack
import com.ww.tracknew.utils.map.interfaces.MapWindowInfoClickListener
import com.ww.tracknew.utils.map.interfaces.MarkerClickListener
import com.ww.tracknew.utils.map.interfaces.SensorInterface

import app.geo.LatLng2
import app.geo.LatLngRange

import app.text.ViewUtils

import com.ww.track.aop.annotation.PermissionCanceled
import com.ww.track.aop.annotation.PermissionDenied

import region.MapRegionChecker

/**
 * 地图多种地图封装
 * 0 ： google 地图 ； 1 ： 百度 地图
 * */
class MapManyUtils(private var mContext: Context?, private var manager: FragmentManager) {
    /**
     * The view last returned by getMapView: a FrameLayout hosting the Google fragment, or the
     * Baidu view itself. setMapPadding pads this view.
     */
    private var mapView: View? = null

    private var mapInterface: MapInterface? = null
    /**
     * Assigned only in the Google branch of getMapView, to the same object as mapInterface.
     */
    private var sensorInterface: SensorInterface? = null

    /**
     * 0 means Google and 1 means Baidu; every getMapView call overwrites it, even with a type
     * other than 0 or 1.
     */
    var mapType = 1
        private set

    /**
     * Baidu is chosen only when the region checker allows it and the "map_switch" preference is
     * false; for example, a stored true gives 0 even where Baidu is available.
     */
    fun getAppMapType(): Int {
        val isGoogleMap = PreferenceHelper.getInstance().getBoolean("map_switch")
        if (MapRegionChecker.isBaiduMapAvailable() && !isGoogleMap) {
            return 1//百度地图
        }
        return 0//google 地图
    }

    /**
     * Reads the preferred type on every call, so a changed preference takes effect the next time
     * the view is requested.
     */
    fun getMapView(): View? {
        mapType = getAppMapType()
        Log.e("TAG", "当前地图类型 $mapType")
        return getMapView(mapType)
    }

    /**
     * Passed to each implementation that getMapView constructs.
     */
    private var isUserProcessEvent: Boolean = false

    /**
     * An existing implementation of the requested kind is reused; otherwise the old one is
     * destroyed first. For any type other than 0 or 1 nothing is built and the previous mapView is
     * returned.
     */
    fun getMapView(type: Int): View? {
        this.mapType = type
        when (type) {
            0 -> {
                if (mapInterface !is GoogleMapView) {
                    mapInterface?.onDestroy()
                    val googleMapView = GoogleMapView(mContext, isUserProcessEvent)
                    mapInterface = googleMapView
                    sensorInterface = googleMapView
                }
                // Google supplies a Fragment that needs a hosting container, while Baidu supplies
                // a View that is used directly.
                if (mapInterface?.getFragment() is Fragment) {
                    mapView = initGoogleMap(mapInterface?.getFragment() as Fragment)
                }
            }
            1 -> {
                if (mapInterface !is BaiduMapView) {
                    mapInterface?.onDestroy()
                    mapInterface = BaiduMapView(mContext, isUserProcessEvent)
                }
                if (mapInterface?.getFragment() is View) {
                    mapView = mapInterface?.getFragment() as View?
                }
            }
        }
        return mapView
    }

    fun setMapInterface(back: MapLoadedCallBack?) {
        mapInterface?.onMapLoadedCallBack(back)
    }

    fun setMapInterface(dci: DeviceClickInterface?) {
        mapInterface?.setDeviceClickListener(dci)
    }

    fun setOnCameraChangeListener(result: (Int) -> Unit) {
        mapInterface?.setOnCameraChangeListener(result)
    }

    fun setMapInterface(lri: LocationResultInterface?) {
        mapInterface?.setLocationResult(lri)
    }


    /**
     * 绑定气泡点击事件
     * */
    fun setMapInterface(listener: MapWindowInfoClickListener?) {
        //附加上点击事件
        mapInterface?.setOnWindowInfoClickListener(listener)
    }

    fun setOnMapClickListener(listener: MapClickListener?) {
        mapInterface?.setOnMapClickListener(listener)
    }

    fun setOnMapClickListener(listener: MarkerClickListener?) {
        mapInterface?.setMarkerClickListener(listener)
    }

    fun setMapType(isSatellite: Boolean) {
        mapInterface?.setMapType(isSatellite)
    }

    fun setTrafficEnabled(enabled: Boolean) {
        mapInterface?.setTrafficEnabled(enabled)
    }

    /**
     * The tag is recorded as current before the window is shown; a null tag reaches showWindowInfo
     * as the text "null" through toString.
     */
    fun showWindowInfo(tag: String?) {
        mapInterface?.setCurrentWindowInfoTag(tag)
        mapInterface?.showWindowInfo(tag.toString())
    }

    /**
     * Unlike hideWindowInfo, this also forgets the current window tag, so getCurrentWindowInfoTag
     * returns null afterwards.
     */
    fun clearWindowInfo(tag: String?) {
        mapInterface?.setCurrentWindowInfoTag(null)
        mapInterface?.clearWindowInfo(tag.toString())
    }

    fun hideWindowInfo(tag: String?) {
        mapInterface?.clearWindowInfo(tag.toString())
    }

    fun clear(tag: String?) {
        mapInterface?.clear(tag.toString())
    }

    fun clear() {
        mapInterface?.clear()
    }

    /**
     * The tag is copied onto the extra data before drawing, so the marker's data carries the same
     * tag it is stored under.
     */
    fun drawMarkerBubble(latLng: LatLng2?, index: Int, view: View?, data: MapExtraData?, tag: String) {
        data?.tag = tag
        mapInterface?.drawMarker(latLng, index, view, data, tag)
    }

    /**
     * 没得气泡，只是展示图片
     */
    fun drawMarkerSingle(latLng: LatLng2?, index: Int, data: MapExtraData?, tag: String) {
        mapInterface?.drawMarker(latLng, index, null, data, tag)
    }

    /**
     * A null or empty tag gives false without asking the map, and so does a missing
     * implementation.
     */
    fun isMarkerShow(tag: String?): Boolean {
        return if (tag.isNullOrEmpty()) {
            false
        } else mapInterface?.isMarkerShow(tag) == true
    }


    fun startLocation() {
        mapInterface?.startLocation()
    }

    fun stopLocation() {
        mapInterface?.stopLocation()
    }

    fun enableMyLocation(enabled: Boolean) {
        mapInterface?.enableMyLocation(enabled)
    }

    fun zoomTo(zoom: Float) {
        mapInterface?.zoomTo(zoom)
    }

    fun moveCamera(latLng: LatLng2?) {
        mapInterface?.moveCamera(latLng)
    }

    fun moveCamera(latLng: LatLng2?, zoom: Float) {
        mapInterface?.moveCameraZoomTo(latLng, zoom)
    }

    fun checkExpireCacheMarker(tag: String?) {
        mapInterface?.checkExpireCacheMarker(tag)
    }

    fun drawCircleOverlay(center: LatLng2?, radius: Int, strokeColor: Int, fillColor: Int, tag: String) {
        mapInterface?.drawCircleOverlay(center, radius, strokeColor, fillColor, tag)
    }

    fun drawPolygonOverlay(list: List<LatLng2>?, strokeColor: Int, fillColor: Int, tag: String) {
        mapInterface?.drawPolygonOverlay(list, strokeColor, fillColor, tag)
    }

    fun pointToMapCenter(latLng: LatLng2?) {
        mapInterface?.pointToMapCenter(latLng)
    }

    fun pointToMapCenter(latLng: LatLng2?, index: Int) {
        mapInterface?.pointToMapCenter(latLng, index)
    }

    fun pointToMapCenter(latLng: LatLng2?, offsetX: Int, offsetY: Int) {
        mapInterface?.pointToMapCenter(latLng, offsetX, offsetY)
    }

    /**
     * False while no implementation exists.
     */
    fun pointIsOnscreen(latLng: LatLng2?): Boolean {
        return mapInterface != null && mapInterface?.pointIsOnscreen(latLng) == true
    }

    fun pointBastInScreen(points: ArrayList<LatLng2>?) {
        mapInterface?.pointBastInScreen(points)
    }

    /**
     * For Baidu the padded view also gets requestLayout so that the new padding is laid out.
     */
    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapView?.setPadding(left, top, right, bottom)
        if (mapType == 1) {
            mapView?.requestLayout()
        }
    }

    fun onDestroy() {
        mapInterface?.onDestroy()
    }

    fun onResume() {
        mapInterface?.onResume()
    }

    fun onPause() {
        mapInterface?.onPause()
    }

    fun isShowBub(isShow: Boolean) {
        mapInterface?.isShowBub(isShow)
    }

    fun isShowSensor(isShow: Boolean) {
        sensorInterface?.isShowSensor(isShow)
    }


    /**
     * The frame gets the fixed id R.id.mFragment and the fragment is committed into it. The
     * replace looks up its container by that id, so the returned frame has to be in the host's
     * view hierarchy when the transaction runs.
     */
    private fun initGoogleMap(fragment: Fragment?): FrameLayout {
        val frameLayout = FrameLayout(mContext!!)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.id = R.id.mFragment
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction?.replace(R.id.mFragment, fragment!!)?.commit()

        return frameLayout
    }

    private fun initBaiduMap(fragment: Fragment?): FrameLayout {
        val frameLayout = FrameLayout(mContext!!)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.id = R.id.mFragment
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction?.replace(R.id.mFragment, fragment!!)?.commit()

        return frameLayout
    }

    /**
     * Does nothing unless the current implementation also implements MapPoiInterface; the other
     * POI methods follow the same rule.
     */
    fun removeAllPoi() {
        (mapInterface as? MapPoiInterface)?.removeAllPoi()
    }

    fun removePoiMarker(tag: String) {
        (mapInterface as? MapPoiInterface)?.removePoiMarker(tag)
    }

    fun addUpdatePoiMarker(latLng: LatLng2?, index: Int, extraData: MapExtraData, tag: String) {
        (mapInterface as? MapPoiInterface)?.addUpdatePoiMarker(latLng, index, extraData, tag)
    }

    fun openStreetView(latLng: LatLng2?, streetViewId: String?) {
        mapInterface?.openStreetView(latLng, streetViewId)
    }

    fun showCurrentMarkerAnimal(isShow: Boolean) {
        mapInterface?.showCurrentMarkerAnimal(isShow)
    }

    fun setMarkerInfoRenderListener(result: (id: Int, tagStr: String) -> View?) {
        mapInterface?.setMarkerInfoRenderListener(result)
    }

    /**
     * Unlike the other methods that pass calls on, this one throws when no implementation exists,
     * so getMapView has to run first.
     */
    fun getZoom(): Float {
        return mapInterface!!.getZoom()
    }

    fun removeAllPoiWindow() {
        (mapInterface as? MapPoiInterface)?.removeAllPoiWindow()
    }

    fun getCurrentWindowInfoTag(): String? {
        return mapInterface?.getCurrentWindowInfoTag()
    }

    fun getCurrentScreenBounds(): LatLngRange? {
        return mapInterface?.getCurrentScreenBounds()
    }

    /**
     * Affects only implementations created afterwards; an existing one keeps the value it was
     * built with.
     */
    fun processEventByUser(byUser: Boolean) {
        this.isUserProcessEvent = byUser
    }

    @PermissionCanceled
    fun cancel(info: CancelInfo?) {
    }

    @PermissionDenied
    fun denied(info: DenyInfo?) {
    }
}
