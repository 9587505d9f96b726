package com.ww.tracknew.utils.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import app.calendar2.Pagination
import app.calendar2.RetryConfig
import app.calendar2.SelectableDate
import app.calendar2.TimeRecord
import app.devicemenu.MarkerMenu
import app.geo2.PointInfo2
import app.player.view.UnitFormatter
import app.text.UnitConverter
import app.video.widget.VideoTimeBean
import com.baidu.mapapi.map.BaiduMap
import com.blankj.utilcode.util.TimeUtils
import com.google.android.gms.maps.GoogleMap
import com.midetec.widget.QuickSelectViewV2
import com.ww.appcore.video.widget.CustomReplayVideoOperateView
import com.ww.iopgps.R
import com.ww.tracknew.utils.DevicesUtils
import com.ww.tracknew.utils.map.interfaces.MapLoadedCallBack
import map.route.ReplayHelper
import replay.ReplayCallback

/**
 * Ties the track replay screen together: the map (Google or Baidu, drawn by GoogleReplayHelper or
 * BaiduReplayHelper), the point stepper (ReplayHelper), the control panel (QuickSelectViewV2) and
 * the video controls (CustomReplayVideoOperateView).
 */
class ReplayInfoHelper(private val mContext: Context) {
    private var mapManager: ReplayHelper? = null
    private var mapUtils: MapManyUtils? = null
    private var replayCallback: ReplayCallback? = null
    private var videoView: CustomReplayVideoOperateView? = null
    private var quickSelectView: QuickSelectViewV2? = null

    private var iconType: String? = null

    private var currentData: Pagination? = null
    private var stepOffset = 0
    /** True until playback of the shown range has started once. */
    private var fresh = true

    /** Whether a range has been picked since the last reInit; until then the recent range is picked. */
    private var rangeChosen = false
    private var autoPlay = false

    /** Speeds, mileages and durations as the trips of the control panel show them. */
    private val unitFormatter = object : UnitFormatter {
        override fun speed2Unit(speed: String?): String = UnitConverter.convertSpeed(speed) + " " + UnitConverter.convertUnitLabel("km/h")

        override fun mileage2Unit(mileage: String?): String = UnitConverter.convertDistance(mileage) + " " + UnitConverter.convertUnitLabel("km")

        override fun mills2Duration(timeStamp: String?): String =
            MarkerMenu.companion.formatDuration(((timeStamp?.toLongOrNull() ?: 0L) / 1000).toString())
    }

    fun initUtils(mapManager: ReplayHelper?, fragmentManager: FragmentManager?) {
        this.mapManager = mapManager
        if (fragmentManager != null) {
            mapUtils = MapManyUtils(mContext, fragmentManager)
        }
    }

    fun setVideoView(view: CustomReplayVideoOperateView?) {
        videoView = view
    }

    /** Puts the map into mapPanel and wires the control panel to the stepper. */
    fun initView(
        quickSelect: QuickSelectViewV2?,
        container: RelativeLayout?,
        functionPanel: RelativeLayout?,
        mapPanel: RelativeLayout?,
        titleFrame: FrameLayout?
    ) {
        quickSelectView = quickSelect
        val mapView = mapUtils?.getMapView()
        if (mapView != null && mapPanel != null) {
            (mapView.parent as? ViewGroup)?.removeView(mapView)
            mapPanel.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        mapUtils?.setMapInterface(object : MapLoadedCallBack {
            override fun loaded(descriptor: Any?) {
                onMapLoaded(descriptor, titleFrame, quickSelect)
            }
        })
        quickSelect?.setPlayStatusChangedCallback { status ->
            if (status == 1) startVideo() else onStop()
        }
        quickSelect?.setTouchCallbacks({ progress, fromUser -> if (fromUser) mapManager?.dragTo(progress.toInt()) }, null, null)
        quickSelect?.setCanChangeTimeListener { !isRecording(mContext.getString(R.string.rs11008)) }
        quickSelect?.setTravelSelectListener { pagination, _ -> showData(pagination) }
        quickSelect?.setDataChangeHelper(unitFormatter)
        quickSelect?.setSpeedBtnTextList(SPEEDS)
        quickSelect?.setReplaySpeedChangedListener { speed -> mapManager?.setBaseDuration(speed.delaySeconds) }
    }

    private fun onMapLoaded(map: Any?, titleFrame: View?, quickSelect: View?) {
        val callback: ReplayCallback = when (map) {
            is GoogleMap -> object : GoogleReplayHelper(mContext, map) {
                override fun getStartPointResId(): Int = R.drawable.icon_start
                override fun getEndPointResId(): Int = R.drawable.icon_end
                override fun getStayPointResId(): Int = R.drawable.ic_replay_stay
                override fun getDeviceIcon(): Int = DevicesUtils.getDeviceMapIcon("1", iconType)
                override fun getStayPointView(i: Int): View = stayPointView(i)
                override fun getStopPointViewInfo(pointInfo2: PointInfo2?, i: Int): View? = pointInfoView(pointInfo2)
                override fun getScreenPointOffset(): Array<Int> = screenOffset(titleFrame, quickSelect)
                override fun replayProgress(i: Int) = onProgress(i)
                override fun lastPoint(index: Int, point: app.geo2.LatLng2?) {
                    super.lastPoint(index, point)
                    onLastPoint()
                }
            }
            is BaiduMap -> object : BaiduReplayHelper(mContext, map) {
                override fun getStartPointResId(): Int = R.drawable.icon_start
                override fun getEndPointResId(): Int = R.drawable.icon_end
                override fun getStayPointResId(): Int = R.drawable.ic_replay_stay
                override fun getDeviceIcon(): Int = DevicesUtils.getDeviceMapIcon("1", iconType)
                override fun getStayPointView(i: Int): View = stayPointView(i)
                override fun getStopPointViewInfo(pointInfo2: PointInfo2?, i: Int): View? = pointInfoView(pointInfo2)
                override fun getScreenPointOffset(): Array<Int> = screenOffset(titleFrame, quickSelect)
                override fun replayProgress(i: Int) = onProgress(i)
                override fun lastPoint(index: Int, point: app.geo2.LatLng2?) {
                    super.lastPoint(index, point)
                    onLastPoint()
                }
            }
            else -> return
        }
        replayCallback = callback
        mapManager?.setListener(callback)
        if (currentData != null) mapManager?.run { dragTo(getReplayList().size - 1) }
    }

    private fun stayPointView(index: Int): View {
        val view = TextView(mContext)
        view.setBackgroundResource(R.drawable.ic_replay_stay)
        view.text = (index + 1).toString()
        return view
    }

    private fun pointInfoView(point: PointInfo2?): View? {
        if (point == null) return null
        val view = LayoutInflater.from(mContext).inflate(R.layout.replay_stay_pop, null)
        view.findViewById<TextView>(R.id.item1)?.text = point.tempAddress
        val start = if (point.stayStartTime > 0) point.stayStartTime else point.gpsTime
        view.findViewById<TextView>(R.id.item2)?.text = TimeUtils.millis2String(start * 1000)
        view.findViewById<TextView>(R.id.item3)?.text = point.stayDuration
        return view
    }

    /** Moves the centred point below the title bar and above the control panel. */
    private fun screenOffset(titleFrame: View?, quickSelect: View?): Array<Int> {
        val top = titleFrame?.height ?: 0
        val bottom = quickSelect?.height ?: 0
        return arrayOf(0, (top - bottom) / 2)
    }

    private fun onProgress(index: Int) {
        quickSelectView?.setCurrentProgress(index)
        quickSelectView?.setCurrentTimeProgress((mapManager?.getReplayItem(index)?.gpsTime ?: 0) * 1000)
    }

    private fun onLastPoint() {
        quickSelectView?.stop()
    }

    fun setTimeSelectListener(listener: (TimeRecord) -> Unit) {
        quickSelectView?.setTimeSelectListener { record ->
            rangeChosen = true
            listener.invoke(record)
        }
    }

    fun setDefaultData(imei: String?, deviceName: String?, iconType: String?) {
        this.iconType = iconType
        quickSelectView?.setDevice(imei, deviceName)
    }

    /**
     * Clears the replay for a new device, location type or range. A given range (start and end
     * above 0) is picked at once; otherwise the recent range is picked when it arrives.
     */
    fun reInit(status: Int, startMills: Long = 0, endMills: Long = 0, autoPlay: Boolean = false) {
        this.autoPlay = autoPlay || status == 3
        rangeChosen = false
        reset()
        mapManager?.setData(null, true)
        currentData = null
        quickSelectView?.setTravelStateData(null)
        quickSelectView?.setTravelAllData(null)
        if (startMills > 0 && endMills > startMills) {
            quickSelectView?.selectRange(startMills, endMills)
        }
    }

    /** Opens the device list in single-select mode; the result comes back through the launcher. */
    fun setDeviceClickedListener(launcher: ActivityResultLauncher<Intent>?) {
        quickSelectView?.setDeviceClickedListener<Any> { device ->
            if (isRecording(mContext.getString(R.string.rs11008))) return@setDeviceClickedListener
            val bundle = Bundle()
            bundle.putStringArrayList("data", arrayListOf(device.first ?: ""))
            bundle.putBoolean("isSingleSelect", true)
            val intent = Intent().setClassName(mContext, "com.ww.tracknew.wkactivity.CommandDeviceSelectActivity")
            intent.putExtras(bundle)
            launcher?.launch(intent)
        }
    }

    /** True (and the status shown) while the video is recording. */
    fun isRecording(status: String): Boolean {
        val view = videoView ?: return false
        return !view.isNotFinishWithRecording(null, status)
    }

    fun getAppMapType(): Int? = mapUtils?.getAppMapType()

    /** Stops the replay and clears what it drew; the map itself stays. */
    fun onDestroy() {
        mapManager?.release()
    }

    fun onStop() {
        mapManager?.pause()
        quickSelectView?.stop()
    }

    fun reset() {
        mapManager?.reset()
        quickSelectView?.stop()
        quickSelectView?.setCurrentProgress(0)
        quickSelectView?.setCurrentTimeProgress(0)
        stepOffset = 0
    }

    fun setTravelStateData(states: List<Pagination>?) {
        quickSelectView?.setTravelStateData(states)
    }

    fun setTravelAllData(all: Pagination?) {
        quickSelectView?.setTravelAllData(all)
        showData(all)
        if (autoPlay && all != null) {
            autoPlay = false
            startVideo()
        }
    }

    private fun showData(pagination: Pagination?) {
        onStop()
        currentData = pagination
        val points = pagination?.data?.items
        mapManager?.setData(points, true)
        fresh = true
        quickSelectView?.setTotalProgress(((points?.size ?: 0) - 1).coerceAtLeast(0))
        quickSelectView?.setCurrentProgress(stepOffset)
        mapManager?.dragTo((points?.size ?: 0) - 1)
    }

    fun initVideoTimeData(times: ArrayList<VideoTimeBean>?) {
        quickSelectView?.setVideoTimeData(times)
    }

    /** The step playback starts from, e.g. 1 when video is shown with the track. */
    fun setCurrentStepOffset(offset: Int) {
        stepOffset = offset
    }

    fun startVideo() {
        val manager = mapManager ?: return
        if (manager.getReplayList().isEmpty()) return
        quickSelectView?.start()
        if (fresh) {
            // The first start of a range begins at the step offset.
            fresh = false
            manager.dragTo(manager.validIndex(stepOffset))
        }
        manager.resume()
    }

    /**
     * duration is the screen's milliseconds per step (1000 at 1x, 500 at 2x, 250 at 4x); the
     * stepper's base duration is 5 at 1x, so it is scaled to that.
     */
    fun setSpeed(duration: Long) {
        val base = (duration * 5 / 1000).coerceAtLeast(1)
        mapManager?.setBaseDuration(base)
        quickSelectView?.setReplaySpeed(SPEEDS.firstOrNull { it.delaySeconds == base })
    }

    fun setClickableDataRequestCallback(callback: (List<SelectableDate>, Int) -> Unit) {
        quickSelectView?.setClickableDataRequestCallback(callback)
    }

    fun setClickableTimeDataStatus(list: List<SelectableDate>?, day: Int) {
        quickSelectView?.setCurrentTimeBean(list, day)
    }

    /** The hour before the device's last track time; picked unless a range was already chosen. */
    fun setRecentData(recent: TimeRecord) {
        quickSelectView?.setRecentData(recent)
        if (!rangeChosen) {
            quickSelectView?.selectRange(recent.startTime, recent.endTime)
        }
    }

    /** 0 follows the video, 1 the track. */
    fun setProgressMode(mode: Int) {
        quickSelectView?.setProgressMode(mode)
    }

    /** Switching between video and track stops playback and goes back to the first step. */
    fun changeTab() {
        onStop()
        mapManager?.dragTo(stepOffset)
        mapManager?.pause()
        quickSelectView?.setCurrentProgress(stepOffset)
    }

    fun setMapType(satellite: Boolean) {
        replayCallback?.setMapType(satellite)
    }

    companion object {
        /** The panel's speeds: the stepper's base duration (5 at 1x, as setSpeed scales) and the multiple shown. */
        private val SPEEDS = listOf(5L to 1, 2L to 2, 1L to 4).map { (duration, times) ->
            RetryConfig().apply {
                delaySeconds = duration
                retryCount = times
            }
        }
    }
}
