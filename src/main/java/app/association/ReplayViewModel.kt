/*
 * Drives a track-replay screen for one device: it reads the device and time range from arguments,
 * builds the map and replay helpers, wires the view's controls, and loads trip data for the chosen
 * range. Server segments become Pagination pages whose point lists are slices of one shared route,
 * plus one whole-trip page with every point. A last-replay time per device and location type is
 * cached and written to playbackTime, whose observer turns it into a one-hour recent range. Export
 * runs in two steps on an ExportTask: request a download URL, then stream the file to local
 * storage. readArguments must run before bindRootView, and setupListeners must run before the
 * device launcher is handed to the helper.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable
import androidx.databinding.ObservableLong
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.listener.SelectionCallback
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.travel.TrackDownloadBean
import com.ww.appcore.bean.travel.TravelDataStatus
import com.ww.appcore.bean.travel.TravelDataStatusBean
import com.ww.appcore.bean.travel.TravelInfo
import com.ww.iopgps.R
import com.ww.track.activity.ChooseLocationTypeActivity
import com.ww.tracknew.utils.ExportController
import com.ww.tracknew.utils.ExportController.ExportTask
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.TrackRepository
import com.ww.tracknew.utils.map.ReplayInfoHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import app.text.UnitConverter
import map.route.ReplayHelper
import app.calendar2.PageData
import app.calendar2.Pagination
import app.calendar2.SelectableDate
import app.calendar2.TimeRecord
import app.net.ApiObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.track.aspect.PermissionTipsHelper
import app.geo2.PointInfo2
import permission.PermissionOptions
import util.DarkModeUtils
import app.notify.FileCache
import app.video.widget.VideoTimeBean
import player.VideoInterfaceCallback
import app.binding.ReplayVideoBinding
import java.util.Date
import java.util.TimeZone

/**
 * Keeps mutable screen state shared by many callbacks: the device fields, the selected range, the
 * location code and the loading flags are all read again by later requests, so changing one field
 * affects every request built after it.
 */
class ReplayViewModel : BaseViewModel<ViewContract<ReplayVideoBinding>?>() {
    @kotlin.jvm.JvmField
    var trackDataLoader: TrackRepository? = null

    @kotlin.jvm.JvmField
    var exportHelper: ExportController? = null

    @kotlin.jvm.JvmField
    var binding: ReplayVideoBinding? = null

    @kotlin.jvm.JvmField
    var replayHelper: ReplayInfoHelper? = null
    /**
     * Read from the isAutoPlay argument and used once in bindRootView to pick the start status and
     * to pass to reInit.
     */
    var autoPlay: Boolean = false

    @kotlin.jvm.JvmField
    var mapManager: ReplayHelper? = null
    /**
     * loadTravelData sets loading to true and dataLoaded to false before each request, and
     * onDeviceResult and onLocationResult set both back to false.
     */
    var dataLoaded: Boolean = false
    var loading: Boolean = false

    /**
     * Stays true until the first successful travel load selects the video tab, and is set to true
     * again when another device is picked.
     */
    var firstLoad: Boolean = true
    /**
     * Both launchers stay null until setupListeners registers them with the activity.
     */
    var deviceLauncher: ActivityResultLauncher<Intent>? = null
    var locationLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds TAB_VIDEO or TAB_REPLAY, and updateTabVisibility also uses the value as a child index
     * of speedGroup.
     */
    var tabIndex: Int = 0

    /**
     * readArguments sets this from the bundle with an empty default, but onDeviceResult takes it
     * from getStringExtra, which can give null.
     */
    @kotlin.jvm.JvmField
    var imei: String? = ""

    @kotlin.jvm.JvmField
    var gpsDevName: String? = null

    @kotlin.jvm.JvmField
    var iconType: String? = ""

    /**
     * Start and end of the replay range in milliseconds; the time select listener replaces both,
     * and buildRequestParams sends them as decimal strings.
     */
    @kotlin.jvm.JvmField
    var defaultStartMills: Long = 0

    @kotlin.jvm.JvmField
    var defaultEndMills: Long = 0
    /**
     * Sent as locationType and appended to the IMEI for the time cache key;
     * ChooseLocationTypeActivity can replace it, and a null value drops locationType from the
     * request.
     */
    var locationCode: String? = "0011"

    /**
     * -1 means no time yet, 0 means none was found, and any other value is milliseconds;
     * loadLastReplayTime writes it and the observer in setupListeners reads it.
     */
    val playbackTime: ObservableLong = ObservableLong(-1)

    /**
     * Values are milliseconds and live as long as this object, so returning to a device and
     * location type already seen uses the cached time without a request.
     */
    val timeCache: HashMap<String, Long> = HashMap<String, Long>()

    /**
     * Must run before bindRootView, which passes these values to the helper; a missing key gives
     * an empty string, 0 or false.
     */
    fun readArguments(bundle: Bundle) {
        imei = bundle.getString("imei", "")
        gpsDevName = bundle.getString("gpsDevName", "")
        iconType = bundle.getString("iconType", "")
        defaultStartMills = bundle.getLong("defaultStartMills", 0)
        defaultEndMills = bundle.getLong("defaultEndMills", 0)
        autoPlay = bundle.getBoolean("isAutoPlay", false)
    }

    /**
     * Order matters: helpers are built, then given views, listener and device data, then reInit,
     * then the last replay time is loaded, and finally the listeners and launchers are set up.
     */
    override fun bindRootView(rootView: View) {
        binding = getViewInterface().getBinding()
        // Pushes the content frame down by the status bar height; the cast assumes the frame's
        // parent is a RelativeLayout.
        if (binding != null && binding!!.contentFrame != null) {
            val layoutParams = binding!!.contentFrame.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.topMargin = BarUtils.getStatusBarHeight()
            binding!!.contentFrame.setLayoutParams(layoutParams)
        }
        mapManager = ReplayHelper(getContext())
        replayHelper = ReplayInfoHelper(getContext())
        replayHelper!!.initUtils(mapManager, getViewInterface().getViewFragmentManager())
        replayHelper!!.setVideoView(binding?.replayOperateView)
        replayHelper!!.initView(
            binding?.quickSelectView,
            binding?.rightPanel,
            binding?.centerPanel,
            binding?.leftPanel,
            binding?.contentFrame
        )
        // Status 3 starts the helper in auto-play mode; 1 is the normal start.
        val status = if (!autoPlay) 1 else 3
        // Choosing a new range replaces both bounds and reloads the trip, so every later request
        // and export uses the new range.
        replayHelper!!.setTimeSelectListener { data ->
            defaultStartMills = data.startTime
            defaultEndMills = data.endTime
            loadTravelData()
        }
        replayHelper!!.setDefaultData(imei, gpsDevName, iconType)
        // Starts the helper with the argument range; with both bounds at 0 the helper gets exactly
        // those zeros.
        replayHelper!!.reInit(status, defaultStartMills, defaultEndMills, autoPlay)

        loadLastReplayTime()
        setupListeners()
        // This must come after setupListeners, because the launcher is only created there.
        replayHelper!!.setDeviceClickedListener(deviceLauncher)
    }

    /**
     * base comes from buildRequestParams at click time, so an export always uses the range and
     * location type of the moment.
     */
    fun showExportMenu(base: HashMap<String, String>) {
        // loading only becomes true once loadTravelData has run, and a device or location change
        // sets it back to false, so the menu needs a fresh load first.
        if (!loading) {
            ToastUtils.showShort(getString2(R.string.rs10939))
            return
        }
        // dataLoaded is set only when the server returned at least one trip segment.
        if (!dataLoaded) {
            ToastUtils.showShort(getString2(R.string.reply_no_data_tips))
            return
        }
        // Reusing the controller keeps any download bean already fetched, which
        // requestTrackDownload then reuses.
        if (exportHelper == null) {
            exportHelper = ExportController(getViewInterface().getActivity())
        }
        exportHelper?.showExportDialog()
        exportHelper?.setSureButton(R.string.rs10207, R.drawable.company_bg_1)
        // Both callbacks are set again on each call. requestTrackDownload fills the task's bean
        // and advances the task, and downloadTrack then reads that bean's url.
        exportHelper?.setOnTaskStateChanged { task ->
            requestTrackDownload(task, base)
        }
        exportHelper?.setOnTaskProgress { task ->
            downloadTrack(task)
        }
    }

    /**
     * A missing entry gives 0, so a cached time of 0 and no entry at all look the same to callers.
     */
    val cachedTime: Long
        get() {
            try {
                // The cache key is the IMEI with the location code appended, so each device keeps
                // one time per location type.
                val result = timeCache.get(imei + locationCode)
                if (result != null) return result
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }


    fun isLocationTimeMissing(): Boolean {
        // The time counts as missing unless the location type is "0111" or "1111" and a nonzero
        // time is cached for the current device and that type; type "0011" is always treated as
        // missing.
        return (!TextUtils.equals(locationCode, "0111") && !TextUtils.equals(
            locationCode,
            "1111"
        )) || cachedTime == 0L
    }

    /**
     * s is a location code; the key is the IMEI followed by it, and a second call with the same
     * key overwrites the earlier time.
     */
    fun cacheTime(time: Long, s: String) {
        try {
            TextUtils.isEmpty(s)
            timeCache.put(imei + s, time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageShow() {
        super.onPageShow()
    }


    /**
     * With no operate view there is nothing that can be recording, so video counts as enabled.
     */
    val isVideoEnabled: Boolean
        get() {
            // 过滤录像中状态
            return if (binding?.replayOperateView != null) !isRecording(getString2(R.string.rs11002))
            else true
        }


    /**
     * Passes the given resource text to the helper and gives false while the helper does not exist
     * yet.
     */
    fun isRecording(status: String): Boolean {
        return replayHelper != null && replayHelper!!.isRecording(status)
    }

    /**
     * 请求轨迹下载
     */
    fun requestTrackDownload(task: ExportTask, base: HashMap<String, String>) {
        // A download URL already fetched for this dialog is reused, so no second request is made
        // and the task moves straight to the next step.
        val previous = exportHelper?.getDownloadBean()
        if (previous != null) {
            task.setBean(previous)
            task.advance()
            return
        }
        // The email entry is added only when the controller returns non-null input.
        val email = exportHelper?.readEmailInput()
        if (email != null) {
            base.put("email", email)
        }
        // The unit code and the device's time zone go with the request.
        base.put("unitType", UnitConverter.getUnitCode())
        // The ID is the platform default zone's name, such as Asia/Shanghai, and not an offset.
        val zoneId = TimeZone.getDefault().getID()
        base.put("zoneId", zoneId)

        // The response wraps the download URL as a string, with a code and a result message.
        RetrofitProvider.getService().exportTrack(imei, base)
            .compose<BaseBean<String>>(RxTransformers.applySchedulers<BaseBean<String>>(getContext()))
            .subscribe(object : ApiObserver<BaseBean<String>>() {
                override fun onSuccess(data: BaseBean<String>?) {
                    val result = data?.data
                    // The bean counts as successful only when the response exists and its code is
                    // 0; the message is kept either way so failures can be shown.
                    val bean = TrackDownloadBean(
                        (data != null) && data.code == 0,
                        result,
                        data?.result
                    )
                    task.setBean(bean)
                    exportHelper?.setDownloadBean(bean)
                    task.advance()
                }

                // A failure is stored on the controller like a success, so the early return at the
                // top gives this same bean to the next task on this controller.
                override fun onFailure(msg: String?) {
                    val bean = TrackDownloadBean(false, null, msg)
                    task.setBean(bean)
                    exportHelper?.setDownloadBean(bean)
                    task.advance()
                }
            })
    }

    /**
     * 下载轨迹
     */
    fun downloadTrack(task: ExportTask) {
        val bean = task.getBean()
        var url = bean?.url
        if (!TextUtils.isEmpty(url) && (url == null || !url.startsWith("http"))) {
            url = "http:" + url
        }
        RetrofitProvider.getService().downloadStream(url.toString())
            .compose<ResponseBody>(RxTransformers.applySchedulers<ResponseBody>(getContext()))
            .subscribe(object : ApiObserver<ResponseBody>() {
                override fun onSuccess(data: ResponseBody?) {
                    val now = Date()
                    val timeId = TimeUtils.date2String(now)
                    val extension = FileCache.companion.getUrlExtension(url.toString())
                    // The file name is the formatted current time plus the URL's extension, which
                    // keeps names from colliding between exports.
                    val fileName = timeId + "." + extension
                    // The stream is saved off the calling path, and the task advances only in the
                    // save callback, once the saved path is known.
                    FileCache.companion.saveStreamAsync(
                        getContext(),
                        data?.byteStream(),
                        fileName
                    ) { savedPath ->
                        task.setResultPath(savedPath)
                        task.advance()
                    }
                }

                override fun onFailure(msg: String?) {
                    // A null path tells the task the download failed; the task still advances so
                    // its flow does not stall.
                    task.setResultPath(null)
                    task.advance()
                }
            })
    }

    /**
     * 加载上次回放时间
     */
    fun loadLastReplayTime() {
        if (trackDataLoader == null) {
            trackDataLoader = TrackRepository(getContext())
        }
        if (isLocationTimeMissing()) {
            // For code "0011" with a value already cached, this is false and the else branch
            // publishes the cached time without a request.
            if (cachedTime == 0L) {
                // The server returns times in seconds; both GPS-based types share gpsTime, while
                // "0011" uses onlyGpsTime.
                trackDataLoader?.getReplayLastTime(imei) { success, data ->
                    if (success) {
                        try {
                            // Seconds become milliseconds here, e.g. 1700000000 becomes
                            // 1700000000000.
                            cacheTime(data!!.gpsTime * 1000L, "0111")
                            cacheTime(data.gpsTime * 1000L, "1111")
                            cacheTime(data.onlyGpsTime * 1000L, "0011")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // This runs even when the request failed, so playbackTime is set to 0 and the
                    // observer then falls back to the current time.
                    playbackTime.set(cachedTime)
                }
            } else {
                playbackTime.set(cachedTime)
            }
        } else {
            playbackTime.set(cachedTime)
        }
    }

    /**
     * 加载带时间状态的标记数据
     */
    fun loadMarkBeans(list: List<SelectableDate>, day: Int) {
        val params = HashMap<String, Any>()
        imei?.let { params.put("imei", it) }
        val travelDateStatuses = list.map { input ->
            TravelDataStatus(
                input.timeId,
                input.startMillis / 1000,
                input.endMillis / 1000
            )
        }
        params.put("markBeans", travelDateStatuses)

        // The body is JSON with the IMEI and a markBeans array of timeId, start and end.
        val body: RequestBody = Gson().toJson(params)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        RetrofitProvider.getService().markDeviceOnline(body)
            .compose<BaseBean<TravelDataStatusBean>>(RxTransformers.applySchedulers<BaseBean<TravelDataStatusBean>>(getContext()))
            .subscribe(object :
                ApiObserver<BaseBean<TravelDataStatusBean>>() {
                // Any null along the chain ends the callback quietly, and the calendar then keeps
                // its current marks.
                override fun onSuccess(dataStatusBeanBaseBean: BaseBean<TravelDataStatusBean>?) {
                    if (dataStatusBeanBaseBean == null) return
                    val statusValueBean = dataStatusBeanBaseBean.data
                    if (statusValueBean == null) return
                    val helper = replayHelper
                    if (helper == null) return
                    // A null markBeans list is passed on as null rather than as an empty list.
                    val uiDateStatuses = statusValueBean.markBeans?.mapTo(ArrayList<SelectableDate>()) { input ->
                        SelectableDate(
                            input.timeId,
                            input.online,
                            input.startTime * 1000L,
                            1000L * input.endTime
                        )
                    }
                    helper.setClickableTimeDataStatus(uiDateStatuses, day)
                }

                // A failed request is ignored, so dates stay unmarked and no message is shown.
                override fun onFailure(msg: String?) {}
            })
    }

    /**
     * Builds a new map on each call, used both for the travel request and as the export base; a
     * null IMEI or location code leaves that key out.
     */
    fun buildRequestParams(): HashMap<String, String> {
        val data = HashMap<String, String>()
        imei?.let { data.put("imei", it) }
        locationCode?.let { data.put("locationType", it) }
        val appMapType = replayHelper?.getAppMapType()
        if (appMapType != null) {
            // The map type is sent as its integer form.
            data.put("mapType", appMapType.toInt().toString())
        }
        data.put("startTime", defaultStartMills.toString())
        data.put("endTime", defaultEndMills.toString())
        // Noise and still-point filtering are always requested, given as the string "1".
        data.put("filterNoise", "1")
        data.put("filterStillPoints", "1")
        return data
    }

    /**
     * Calls onDestroy on the helper and clears the map replay, but leaves both objects assigned.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        replayHelper?.onDestroy()
        mapManager?.clearReplay()
    }

    /**
     * Only calls onStop on the helper after the base refresh.
     */
    override fun onRefreshData() {
        super.onRefreshData()
        replayHelper?.onStop()
    }

    /**
     * Only the portrait case is handled: turning to portrait leaves full screen, while turning to
     * landscape leaves the player's state as it is.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        val orientation = newConfig.orientation
        //竖屏处理
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 横切竖的时候从全屏切换出来
            binding?.replayOperateView?.setFullScreen(false)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_replay_v2
    }

    /**
     * Flags are reset and the helper cleared before the request, so the export menu blocks exports
     * while data is loading and until a load finds segments.
     */
    fun loadTravelData() {
        dataLoaded = false
        loading = true
        val params = buildRequestParams()
        replayHelper?.reset()
        showLoading()
        RetrofitProvider.getService().getTravelInfo(imei, params)
            .compose<BaseBean<TravelInfo>>(RxTransformers.applySchedulers<BaseBean<TravelInfo>>(getContext()))
            .subscribe(object : ApiObserver<BaseBean<TravelInfo>>() {
                // loading stays true and dataLoaded false here, so a later export attempt shows
                // the no-data message.
                override fun onFailure(msg: String) {
                    ToastUtils.showShort(
                        ResourceUtils.getString(R.string.reply_no_data_tips)
                    ) //无轨迹数据
                    hideLoading()
                }

                override fun onSuccess(data: BaseBean<TravelInfo>) {
                    hideLoading()
                    // A nonzero code shows the server's message; the loading indicator is already
                    // hidden by the line above.
                    if (data.code != 0) {
                        ToastUtils.showShort(data.result)
                        return
                    }

                    val travelInfo = data.data
                    val beans = travelInfo?.beanList
                    // The message does not stop processing, so the helper still gets empty segment
                    // and trip data.
                    if (beans.isNullOrEmpty() && travelInfo?.history.isNullOrEmpty()) {
                        ToastUtils.showShort(
                            ResourceUtils.getString(R.string.reply_no_data_tips)
                        ) //无轨迹数据
                    }

                    val tabDataList = ArrayList<Pagination>()
                    val allPoints = ArrayList<PointInfo2>()
                    // Route points are built once; every segment page and the whole-trip page
                    // share these same objects, so the address written later on the first and last
                    // points replaces any segment address written on them.
                    val fullRoute: List<PointInfo2>? = travelInfo?.history
                        ?.map { info ->
                            val p = PointInfo2()
                            p.setLatLng(info.lat, info.lng)
                            p.setCourse((info.course))
                            p.setStayFlag((info.stayFlag))
                            p.setStayDuration((info.stayDuration))
                            p.setStayStartTime((info.stayStartTime))
                            p.setStayEndTime((info.stayEndTime))
                            p.setGpsTime((info.gpsTime))
                            p.setSpeed((info.speed))
                            p.setMileage((info.mileage))
                            p.setStepMileage((info.stepMileage))
                            p
                        }
                    if (fullRoute != null) {
                        allPoints.addAll(fullRoute)
                    }
                    if (beans != null) {
                        // Each segment becomes one Pagination in server order, and the helper gets
                        // the list in that order.
                        for (item in beans) {
                            // Setting this inside the loop means it stays false when the server
                            // sends no segments.
                            dataLoaded = true
                            // Status 1 marks a driving segment and is stored as initialPage; any
                            // other status is a stay and is stored as defaultSize, which the
                            // branch below checks.
                            val state: Int =
                                if (item.status == 1) Pagination.Companion.defaultPage else Pagination.Companion.defaultSize
                            val pSlice = ArrayList<PointInfo2>()
                            if (fullRoute != null) {
                                try {
                                    // endIndex is inclusive, hence the +1. If the indices fall
                                    // outside the route, the exception is caught and the segment
                                    // keeps an empty point list.
                                    val sub = fullRoute.subList(
                                        item.startIndex,
                                        item.endIndex + 1
                                    )
                                    if (state == Pagination.Companion.defaultSize) { // 停留
                                        //显示停车场临时地址
                                        val first = sub.firstOrNull()
                                        if (first != null) {
                                            // For a stay, only the first point carries the address
                                            // and the stop time, for display.
                                            first.setTempAddress(item.startAddress)
                                            first.setTempTime(item.stopAccTime)
                                            first.setTempNote(item.stopAccTimeDesc)
                                        }
                                    } else { // 行驶
                                        // 显示行驶起点出发地址和终点停留到达地址
                                        val firstPoint = sub.firstOrNull()
                                        if (firstPoint != null) firstPoint.setTempAddress(item.startAddress) // 出发地址

                                        val lastPoint = sub.lastOrNull()
                                        if (lastPoint != null) lastPoint.setTempAddress(item.endAddress) // 到达地址
                                    }

                                    pSlice.addAll(sub)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            val pagination = Pagination(state)
                            // The generic PageData fields carry segment values: total is trip
                            // time, createdTime the stop time, title the average speed, icon the
                            // mileage, count and size the start and end, and subtitle the top
                            // speed. Readers must use the same mapping.
                            val data1 = PageData<PointInfo2>()
                            data1.setName(item.tripTimeDesc)
                            data1.total = item.tripTime
                            data1.setUrl(item.stopTimeDesc)
                            data1.createdTime = item.stopTime
                            data1.title = item.speedAvg
                            data1.icon = item.mileage
                            data1.summary = item.startAddress
                            data1.label = item.endAddress
                            data1.count = item.startTime
                            data1.setSize(item.endTime)
                            data1.subtitle = item.speedMax
                            data1.setUpdatedTime(item.stopAccTime)
                            data1.setDescription(item.stopAccTimeDesc)
                            data1.items.clear()
                            data1.items.addAll(pSlice)
                            pagination.setData(data1)
                            tabDataList.add(pagination)
                        }
                    }

                    // The segment list is set before the whole-trip page built below.
                    replayHelper?.setTravelStateData(tabDataList)

                    val travelData = travelInfo?.statisticsBean
                    // This holds the whole-trip summary together with every point of the route.
                    var allPagination: Pagination? = Pagination(Pagination.Companion.defaultPage)

                    // Uses the same field mapping as the segment pages, but without top speed or
                    // the stop time fields, and each numeric field is set only when the statistics
                    // exist.
                    val allData = PageData<PointInfo2>()
                    allData.setName(travelData?.tripTimeTotalDesc)
                    if (travelData != null) {
                        allData.total = travelData.tripTimeTotal
                    }
                    allData.setUrl(travelData?.stayTimeTotalDesc)
                    if (travelData != null) {
                        allData.createdTime = travelData.stayTimeTotal
                    }
                    allData.title = travelData?.speedAvg
                    allData.icon = travelData?.mileageTotal
                    allData.summary = travelData?.startAddress
                    allData.label = travelData?.endAddress
                    if (travelData != null) {
                        allData.count = travelData.startTime
                    }
                    if (travelData != null) {
                        allData.setSize(travelData.endTime)
                    }
                    allData.items.clear()
                    allData.items.addAll(allPoints)

                    //显示完整路线的起点终点
                    val firstPoint = allPoints.firstOrNull()
                    if (firstPoint != null) {
                        // These points may also start or end a segment, so this overwrites the
                        // segment address with the whole-trip address.
                        firstPoint.setTempAddress(travelData?.startAddress)
                    }
                    val lastPoint = allPoints.lastOrNull()
                    if (lastPoint != null) {
                        lastPoint.setTempAddress(travelData?.endAddress)
                    }
                    allPagination?.setData(allData)

                    if (allPoints.isEmpty()) {
                        // With no points, null is passed instead of an empty whole-trip page.
                        allPagination = null
                    }

                    //回放时间段选择
                    val replayTimeRanges: ArrayList<VideoTimeBean>? =
                        travelInfo?.margeTimeItems?.mapTo(ArrayList<VideoTimeBean>()) { item ->
                            VideoTimeBean(
                                item.startTime,
                                item.endTime,
                                item.color,
                                item
                            )
                        }
                    // Passes null when the response has no time items, rather than an empty list.
                    replayHelper?.initVideoTimeData(replayTimeRanges)

                    val channelInfoList = travelInfo?.channelTimeItemsList
                    // The channel list, null or not, goes to the operate view, and the same list
                    // then decides the tab bar below.
                    binding?.replayOperateView?.setData(channelInfoList)

                    //首次打开默认选中视频tab
                    if (firstLoad) {
                        firstLoad = false
                        tabIndex = TAB_VIDEO
                    }
                    // The tab bar is shown only when video channels exist; otherwise the track tab
                    // is selected and the bar is hidden.
                    val hasChannels = channelInfoList != null && !channelInfoList.isEmpty()
                    // With channels, defaultTab is ignored and tabIndex is used, which is
                    // TAB_VIDEO after the first load or whatever tab the user last picked.
                    updateTabVisibility(if (hasChannels) TAB_VIDEO else TAB_REPLAY, hasChannels)

                    if (hasChannels) {
                        // With video present, the replay starts one step in.
                        replayHelper?.setCurrentStepOffset(1)
                    }
                    replayHelper?.setTravelAllData(allPagination)
                }
            })
    }

    /**
     * 更新Tab可见性
     */
    fun updateTabVisibility(defaultTab: Int, hasVideo: Boolean) {
        val group = binding?.speedGroup
        if (group != null) {
            if (hasVideo) {
                // Tab constants are used directly as child indexes, so the radio buttons must stay
                // in the order video then track.
                val id = group.getChildAt(tabIndex).getId()
                group.check(id)
                group.setVisibility(View.VISIBLE)
            } else {
                // Without video the given default tab is checked and the bar is hidden, so the
                // user cannot switch tabs.
                val id = group.getChildAt(defaultTab).getId()
                group.check(id)
                group.setVisibility(View.GONE)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupListeners() {
        // 处理截图录屏权限请求
        binding?.replayOperateView?.setScreenShotPermissionListener { type, permission, grantCallback ->
            // 根据权限类型配置不同的提示选项
            val options = if ((type == 1))
                PermissionOptions.defaultAudioPermission()
            else
                PermissionOptions.defaultFilePermission()
            // 显示权限提示
            PermissionTipsHelper.requestPermissionTips(getContext(), permission, options,
                object : SelectionCallback() {
                    // Only onRefresh reports the permission as granted; onReset and onItemsLoaded
                    // show the same toast and never call grantCallback.
                    override fun onReset() {
                        ToastUtils.showShort(this@ReplayViewModel.getString2(R.string.rs10098))
                    }

                    override fun onItemsLoaded(code: Int, permissions: List<String>) {
                        ToastUtils.showShort(this@ReplayViewModel.getString2(R.string.rs10098))
                    }

                    override fun onRefresh() {
                        grantCallback.invoke(true)
                    }
                })
        }

        // 视频交互回调到逻辑层
        binding?.replayOperateView?.setVideoInterfaceForUser(object : VideoInterfaceCallback() {
            // Playback state in the view drives the helper: playing starts the helper's video and
            // pausing stops it.
            override fun onPlayingChanged(playing: Boolean) {
                super.onPlayingChanged(playing)
                if (playing) {
                    replayHelper?.startVideo()
                } else {
                    replayHelper?.onStop()
                }
            }

            override fun onSpeedChanged(speed: Float) {
                super.onSpeedChanged(speed)
                var duration: Long
                // The value is milliseconds per replay step: 1x is 1000, 2x is 500 and 4x is 250.
                // Any other speed falls back to 1000.
                if (speed == 1.0f) {
                    duration = 1000
                } else if (speed == 2.0f) {
                    duration = 500
                } else if (speed == 4.0f) {
                    duration = 250
                } else {
                    duration = 1000
                }
                replayHelper?.setSpeed(duration)
            }

            // Full screen hides the content frame completely but only makes the quick select view
            // invisible, so that view keeps its place in the layout.
            override fun onFullScreenChanged(fullScreen: Boolean) {
                super.onFullScreenChanged(fullScreen)
                if (fullScreen) {
                    binding?.contentFrame?.setVisibility(View.GONE)
                    // 快速定位隐藏
                    binding?.quickSelectView?.visibility = View.INVISIBLE
                    DarkModeUtils.setStatusBarMode(
                        getViewInterface().getActivity(), true,
                        DarkModeUtils.getStatusBarColor(getViewInterface().getContext())
                    )
                } else {
                    binding?.contentFrame?.setVisibility(View.VISIBLE)
                    // 快速定位显示
                    binding?.quickSelectView?.visibility = View.VISIBLE
                    DarkModeUtils.setStatusBarMode(
                        getViewInterface().getActivity(), false,
                        DarkModeUtils.getStatusBarColor(getViewInterface().getContext())
                    )
                }
            }

            override fun onVideoStatusChanged(isLoading: Boolean, message: String?) {
                super.onVideoStatusChanged(isLoading, message)
            }

        })

        // Only RadioButton children get the guard, and the range 0..<childCount covers each child
        // once.
        val childCount = binding!!.speedGroup.getChildCount()
        for (i in 0..<childCount) {
            val view = binding!!.speedGroup.getChildAt(i)
            if (view is RadioButton) { // 确保是 RadioButton
                // Returning true consumes the touch, so tabs cannot be switched while recording.
                view.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
                    this@ReplayViewModel.onRadioTouch(
                        v,
                        event
                    )
                })
            }
        }

        // Checked changes from a user tap and from updateTabVisibility both arrive here.
        binding?.speedGroup?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            this@ReplayViewModel.onTabChanged(
                group,
                checkedId
            )
        })
        // Actions are bound by view: coverImage finishes the screen, nextButton opens export,
        // playButton toggles the map type and prevButton opens the location type chooser.
        binding?.coverImage?.setOnClickListener(View.OnClickListener { v: View? ->
            this@ReplayViewModel.onBackClick(
                v
            )
        })
        binding?.nextButton?.setOnClickListener(View.OnClickListener { v: View? ->
            this@ReplayViewModel.onExportClick(
                v
            )
        })
        binding?.playButton?.setOnClickListener(View.OnClickListener { v: View? ->
            this@ReplayViewModel.onMapTypeClick(
                v
            )
        })

        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this happens during view binding rather than on click.
        deviceLauncher = getViewInterface().getActivity()
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onDeviceResult(result)
            }

        locationLauncher = getViewInterface().getActivity()
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onLocationResult(result)
            }
        binding?.prevButton?.setOnClickListener(View.OnClickListener { v: View? ->
            this@ReplayViewModel.onLocationClick(
                v
            )
        })

        // The helper asks for marks for a list of dates and a day value, which are passed back to
        // it unchanged when the reply arrives.
        replayHelper?.setClickableDataRequestCallback { dateList, day ->
            this@ReplayViewModel.loadMarkBeans(
                dateList,
                day
            )
        }

        // Every change to playbackTime reaches the helper as a new recent range, including the
        // later change after onLocationResult resets it to -1.
        playbackTime.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                var time = playbackTime.get()
                // -1 means no time is known yet, so the recent range is left alone until a real
                // value arrives.
                if (time == -1L) return
                // A value of 0 means no last time was found, so the range ends at the current time
                // instead.
                if (time == 0L) {
                    time = System.currentTimeMillis()
                }
                // The recent range is the one hour before the time, e.g. a time of 10000000 gives
                // 6400000 to 10000000.
                val recent = TimeRecord(time - 60 * 60 * 1000, time)
                replayHelper?.setRecentData(recent)
            }
        })
    }

    /**
     * A null intent means the chooser gave no result; all errors are caught and printed, so a bad
     * result leaves the current device in place.
     */
    private fun onDeviceResult(result: ActivityResult) {
        try {
            val data = result.data
            if (data == null) return
            // Only dataType 1 carries a new device; any other result is ignored.
            val dataType = data.getIntExtra("dataType", 0)
            if (dataType == 1) {
                imei = data.getStringExtra("imei")
                gpsDevName = data.getStringExtra("gpsDevName")
                iconType = data.getStringExtra("iconType")
                replayHelper?.setDefaultData(imei, gpsDevName, iconType)
                // Only the status is passed here, unlike bindRootView, which also passes the range
                // and auto-play flag.
                replayHelper?.reInit(1)
                // Switching device hides the tabs and resets the load state until a new range is
                // loaded.
                updateTabVisibility(TAB_REPLAY, false)
                // Reset so the next load selects the video tab again.
                firstLoad = true
                dataLoaded = false
                loading = false
                // Loads the last time for the new IMEI and current location code, using the cache
                // when it holds one.
                loadLastReplayTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning without data keeps the current location code and cached state.
     */
    private fun onLocationResult(result: ActivityResult) {
        try {
            val data = result.data ?: return
            // ObservableLong only notifies when its value changes, so resetting to -1 makes the
            // later set fire again even if the reloaded time is the same as before.
            playbackTime.set(-1)
            // getStringExtra can give null, and then buildRequestParams omits locationType until
            // another code is chosen.
            locationCode = data.getStringExtra("locationCode")
            data.getStringExtra("locationDes")

            // The helper restarts in status 1, and loading is cleared, so export is blocked until
            // a new range is loaded.
            replayHelper?.reInit(1)
            loading = false
            dataLoaded = false
            loadLastReplayTime()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Video uses progress mode 0 and shows the operate view; the track tab uses mode 1 and hides
     * it. Other ids are ignored.
     */
    private fun onTabChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.tab_video -> {
                tabIndex = TAB_VIDEO
                binding?.replayOperateView?.setVisibility(View.VISIBLE)
                replayHelper?.setProgressMode(0)
                replayHelper?.changeTab()
            }

            R.id.tab_replay -> {
                tabIndex = TAB_REPLAY
                binding?.replayOperateView?.setVisibility(View.GONE)
                replayHelper?.setProgressMode(1)
                replayHelper?.changeTab()
            }
        }
    }

    private fun onBackClick(v: View?) {
        finishActivity()
    }

    private fun onExportClick(v: View?) {
        showExportMenu(buildRequestParams())
    }

    private fun onMapTypeClick(v: View?) {
        // The activated state of the button stores the chosen map type and is toggled on each
        // click.
        if (v is ImageButton) {
            val imageButton = v
            imageButton.isActivated = !imageButton.isActivated
            replayHelper?.setMapType(imageButton.isActivated)
        }
    }

    /**
     * The current code goes to the chooser so it can show the current choice; the result arrives
     * in onLocationResult.
     */
    private fun onLocationClick(v: View?) {
        // 过滤录像中状态
        if (isRecording(getString2(R.string.rs11008))) return

        val data = Bundle()
        data.putString("locationCode", locationCode)
        startActivityWithLauncher(
            ChooseLocationTypeActivity::class.java,
            data,
            locationLauncher
        )
    }

    /**
     * The event is never inspected; only the recording state decides whether the touch is
     * consumed.
     */
    private fun onRadioTouch(v: View?, event: MotionEvent?): Boolean {
        // 过滤录像中状态
        return isRecording(getString2(R.string.rs11008))
    }


    companion object {
        // Tab 索引常量
        private const val TAB_VIDEO = 0 // 视频
        private const val TAB_REPLAY = 1 // 轨迹
    }
}
