/*
 * Declares the map layer the app codes against, covering location start and stop with results sent
 * to a LocationResultInterface, display settings, markers, info windows, marker animation,
 * overlays, camera moves and lifecycle hooks. Every draw method takes a String tag, and the
 * removal and query calls (cancelAnimation, isMarkerShow, clearWindowInfo, clear) also take a tag.
 * Click, camera and load listeners are set through setters that take nullable callbacks.
 * getMapUtil and getFragment return Any?, so callers never see the concrete map backend type.
 */
package com.ww.tracknew.utils.map.interfaces

import android.view.View
import app.geo.LatLng2
import app.geo.LatLngRange
import com.ww.mapllibrary.utils.map.bean.MapExtraData
import java.util.ArrayList

interface MapInterface{
    /**
     * Both accessors return Any?, so callers must cast to the map helper or fragment type that the
     * implementation supplies.
     */
    fun getMapUtil(): Any?
    fun getFragment() : Any?

    //开始定位
    fun startLocation()
    //停止定位
    fun stopLocation()
    //设置定位结果监听
    fun setLocationResult(locationResult: LocationResultInterface?)
    //设置地图类型
    fun setMapType(isSatellite: Boolean)
    //设置实时路况
    fun setTrafficEnabled(enabled: Boolean)
    //设置用户位置
    fun enableMyLocation(enabled: Boolean)
    //设置缩放层级
    fun zoomTo(level: Float)

    //拖拽地图之后监听
    fun setOnCameraChangeListener(onCameraChangeFinish: (Int) -> Unit)

    //设置气泡渲染
    fun setMarkerInfoRenderListener(markerInfoRenderRender: (Int,String) -> View?)

    //设置标记气泡点击监听
    fun setDeviceClickListener(listener: DeviceClickInterface?)

    //设置地图加载成功回调
    fun onMapLoadedCallBack(callBack: MapLoadedCallBack?)

    //添加点标记
    /**
     *
     * @param latLng 地理坐标
     * @param view 需要展示的气泡布局，需要注意的是，这里会填充气泡布局-》水平居中，需要设置宽高才会显示内容，否则不显示，参数用法参考LayoutMapMarkerBinding
     * @param infoView 点击图标之后弹框界面，这里可以为空，默认是view布局
     * @param markerExtra 其他信息，根据业务场景添加
     */
    fun drawMarker(latLng: LatLng2?, view: View?, infoView: View? = null, markerExtra: MapExtraData? = null, tag: String)

    /**
     *
     * @param latLng 地理坐标
     * @param iconRes 地图图标
     * @param view 气泡解析，可以为空，如果为空，不显示气泡
     * @param markerExtra 其他信息，根据业务场景添加
     */
    fun drawMarker(latLng: LatLng2?,  iconRes: Int, view : View? = null, markerExtra: MapExtraData? = null, tag: String)

    //可视 非可视区域
    fun pointIsOnscreen(latLng: LatLng2?): Boolean
    /**
     * Takes a whole nullable list and returns Unit, unlike pointIsOnscreen, which checks one point
     * and returns a Boolean.
     */
    fun pointBastInScreen(latLngs: ArrayList<LatLng2>?)

    //移动动画
    fun startAnimation(tag: String, start: LatLng2?, end: LatLng2?, duration: Long, listener: AnimalEndListener?)
    /**
     * Takes the same kind of String tag that startAnimation receives.
     */
    fun cancelAnimation(tag: String)
    fun showCurrentMarkerAnimal(isShow: Boolean)
    //是否显示气泡
    fun isShowBub(isShow: Boolean)

    //设置缓存点-》会复用已经画的点，可以不用提前删除，规则是按照TAG去复用
    fun checkExpireCacheMarker(tag: String?)
    //标记是否显示
    fun isMarkerShow(tag: String): Boolean

    //设置信息窗口
    fun showWindowInfo(type: Int, latLng: LatLng2?, view: View?, extra: MapExtraData?)
    /**
     * The tag defaults to null, so callers may call this with no argument.
     */
    fun hideWindowInfo(tag: String? = null)

    /**
     * These four calls handle info windows by String tag: one stores a current tag,
     * getCurrentWindowInfoTag reads it back and may return null, and the other two act on a given
     * tag.
     */
    fun setCurrentWindowInfoTag(tag: String?)
    fun showWindowInfo(tag: String)
    fun clearWindowInfo(tag: String)
    fun getCurrentWindowInfoTag() : String?

    //窗口点击
    fun setOnWindowInfoClickListener(listener: MapWindowInfoClickListener?)

    //地址弹框点击
    fun setOnMapClickListener(listener: MapClickListener?)

    //设置mark移动之前点击事件
    fun setMarkerClickListener(listener: MarkerClickListener?)

    //中心画点检测
    fun pointToMapCenter(latLng: LatLng2?)
    /**
     * These overloads add a pixel offset to the centring call, first horizontal only, then
     * horizontal and vertical.
     */
    fun pointToMapCenter(latLng: LatLng2?, xOffsetPx: Int)
    fun pointToMapCenter(latLng: LatLng2?, xOffsetPx: Int,yOffsetPx:Int)

    // region 扩展：移动相机、覆盖物、缩放与可视区域
    fun moveCamera(latLng: LatLng2?)
    /**
     * Moves the camera and sets the zoom in one call, with the level as a Float, as in zoomTo and
     * getZoom.
     */
    fun moveCameraZoomTo(latLng: LatLng2?,level: Float)

    // =====================================================================
    // 折线/纹理、多边形/圆
    // =====================================================================
    fun drawTextureLine(points: List<LatLng2>?, textureUrl: String, tag: String)
    /**
     * Colours are passed as Int values, and the circle radius is an Int.
     */
    fun drawPolygonOverlay(points: List<LatLng2>?, strokeColor: Int, fillColor: Int, tag: String)
    fun drawCircleOverlay(center: LatLng2?, radius: Int, strokeColor: Int, fillColor: Int, tag: String)

    fun getZoom(): Float
    fun clear(tag: String)
    fun getCurrentScreenBounds(): LatLngRange?
    // endregion

    // =====================================================================
    // 地图生命周期与清理
    // =====================================================================
    fun onPause()
    fun onResume()
    fun onDestroy()
    /**
     * This no-argument clear sits beside clear(tag) above, which takes a single tag.
     */
    fun clear()
    fun openStreetView(latLng: LatLng2?, addr: String?)
}
