/*
 * Runs a map screen that draws each device of the current account as a marker and keeps one
 * selected device in a bottom sheet with its details, operation buttons and map toggles.
 * onViewAttached creates helpers, views and listeners, and the map's loaded callback then starts
 * the first list, detail and POI requests. List and detail refreshes share one main-looper
 * Handler, whose callback sends the request and, while auto refresh is on, queues itself again
 * after 10 s. The selection lives in currentVehicleBean, currentDeviceIndex and isRangeIndex,
 * which showDeviceByImei, clickChangeDevice and clickMapEmpty keep in step.
 */
package com.ww.tracknew.wkfragement.viewmodel

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ixbevel.utilslibrary.MLog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.AlertInputDialog
import util.PreferenceHelper
import com.ww.appcore.bean.DeviceDetailBean
import com.ww.appcore.bean.DeviceMileageBean
import com.ww.appcore.bean.IEvent
import com.ww.appcore.bean.PoiBean
import app.geo.LatLng2 as LatLngCommon
import com.ww.appcore.net.callback.OnHttpResultListener
import com.ww.appcore.utils.KotlinExtra
import eventbus.EventBusHelper
import eventbus.EventMessage
import com.ww.mapllibrary.utils.map.bean.MapExtraData
import com.ww.track.HttpUrl
import com.ww.track.R
import com.ww.track.activity.AlarmActivity
import com.ww.track.activity.ElectricFenceActivity
import com.ww.track.activity.ReplayActivity
import com.ww.track.activity.TracingActivity
import com.ww.track.activity.webview.WebDeviceSettingActivity
import com.ww.track.aop.aspectj.TestDialogFragment
import com.ww.track.aop.permission.callback.PermissionCallback
import com.ww.track.constans.NetConfig
import com.ww.track.databinding.IterFragmentVehicleMapBinding
import com.ww.track.model.VehicleListModel
import com.ww.track.utils.CommonUtils
import app.common.AppUtil
import com.ww.track.utils.InformationSettingViewUtils
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.interfaces.InformationSettingInterface
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.cache.webutils.WebLangHelper
import com.ww.tracknew.consts.PermissionRemindConst
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.DeviceExpireHelper
import com.ww.tracknew.utils.DeviceNoticeDialogHelper
import com.ww.tracknew.utils.DevicesUtils
import com.ww.tracknew.utils.LatLngCacheHelper
import com.ww.tracknew.utils.VehicleDataProcessHelper
import com.ww.tracknew.utils.VehicleMapInfoRenderHelper
import com.ww.tracknew.utils.VehicleMapNetworkUtils
import com.ww.tracknew.utils.dialog.DialogBottomEditHelper
import com.ww.tracknew.utils.map.MapChooseDialog
import com.ww.tracknew.utils.map.MapManyUtils
import com.ww.tracknew.utils.map.MarkerConst
import com.ww.tracknew.utils.map.bean.MarkerInfoBean
import com.ww.tracknew.utils.map.google.utils.StreetViewGoogleHelper
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface
import com.ww.tracknew.utils.map.interfaces.MapClickListener
import com.ww.tracknew.utils.map.interfaces.MapLoadedCallBack
import com.ww.tracknew.utils.map.interfaces.MapWindowInfoClickListener
import com.ww.tracknew.utils.map.interfaces.MarkerClickListener
import com.ww.tracknew.utils.poi.PoiHelper
import com.ww.tracknew.utils.poi.bean.PoiCommonBean
import com.ww.tracknew.wkactivity.InstructionActivityV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

class IterFragmentVehicleViewModel : AppViewModel<ViewInterface<IterFragmentVehicleMapBinding>>() {

    /**
     * Created in initUtils with callBack on the main looper. It carries both the HANDLER_LIST and
     * HANDLER_INFO messages, so a single removeCallbacksAndMessages(null) call stops both refresh
     * loops.
     */
    private var mHandler: Handler? = null // 定时获取数据

    /**
     * Set in initView from the bottomSheet view. clickMapEmpty makes it hideable and hides it,
     * while renderCurrentDeviceDetailInfo makes it non-hideable and collapses it again.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Read-only alias of currentVehicleBean. It is null whenever nothing is selected, for example
     * right after clickMapEmpty, so callers must check it.
     */
    val currentImeiName: DeviceDetailBean? // 当前操作设备
        get() = this.currentVehicleBean

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The order matters: dataBinding and the account strings are set before initUtils, initView
     * and initListener, which read views from dataBinding and mAccountType in initOperateView. The
     * closing isShowShare.set(false) only notifies because the field starts true, so the share
     * callback registered in initListener runs once and hides the street and fence buttons.
     */
    override fun onViewAttached(view: View) {
        CurrentAppResUtils.init(mContext)
        isNeedReloadList = true
        dataBinding = viewIF.binding
        // Both account values are stored as ints and kept here as strings, the form the request
        // and comparison code below uses; mAccountType is compared with "8" in initOperateView.
        mAccountId = PreferenceHelper.get().getInt("accountId").toString()
        mAccountType = PreferenceHelper.get().getInt("band_account_type").toString()
        initUtils()
        initView()
        initListener()

        // 默认隐藏实景、围栏按钮
        isShowShare.set(false)
    }

    /**
     * Every helper field used later is created here. callBack is a property declared further down,
     * but property initializers run at construction, so it is ready when the Handler is built.
     * scope runs on the IO dispatcher and is cancelled in onDestroy.
     */
    private fun initUtils() {
        poiHelper = PoiHelper(mContext)
        deviceExpireHelper = DeviceExpireHelper(mContext)
        isSingleDeviceLogin = PreferenceHelper.get().getBoolean("is_device_login")
        scope = CoroutineScope(Dispatchers.IO)
        mHandler = Handler(Looper.getMainLooper(), callBack)
        vehicleMapInfoRenderHelper = VehicleMapInfoRenderHelper(mContext)
        informationSettingViewUtils = InformationSettingViewUtils(mContext)
        vehicleMapNetworkUtils = VehicleMapNetworkUtils(mContext)
        vehicleModel = VehicleListModel(mContext)
        vehicleListModel = VehicleListModel(mContext)
    }

    private fun initView() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // are CoordinatorLayout params that carry a BottomSheetBehavior, and the !! throws if the
        // binding lacks the view.
        bottomSheetBehavior = BottomSheetBehavior.from(dataBinding?.bottomSheet!!)
        initOperateView()
        initMap()
    }

    /**
     * Builds a new map from scratch. setMapRelease resets the first-load flags, the previous map
     * view is removed before the new one is added, and the map-type, traffic and bubble buttons
     * are reset to inactive to match the fresh map. No data request starts here; requests wait for
     * the loaded callback registered below.
     */
    fun initMap() {
        setMapRelease()
        val mapManyUtils = MapManyUtils(mContext, viewIF.mFragmentManager)
        dataBinding?.layoutMap?.removeAllViews()
        dataBinding?.layoutMap?.addView(mapManyUtils.getMapView())
        mapType = mapManyUtils.mapType
        dataBinding?.wx?.isActivated = false
        dataBinding?.lk?.isActivated = false
        dataBinding?.pop?.isActivated = false
        this.mapManyUtils = mapManyUtils
        // A getAppMapType() of 1 hides the POI toggle, and any other value shows it.
        if (mapManyUtils.getAppMapType() == 1) { // 隐藏
            dataBinding?.poiBtn?.visibility = View.GONE
        } else {
            dataBinding?.poiBtn?.visibility = View.VISIBLE
        }
        // Asks for location permission every time the map is rebuilt; only a grant turns on the
        // my-location layer.
        startLocation()
        this.mapManyUtils?.setMapInterface(object : MapLoadedCallBack {
            // Until this flag is set, resultForVehicleList, netForPoiList and the onResume refresh
            // do no work. The camera first jumps to the cached position at zoom 1, and the first
            // list response then picks the real viewport because setMapRelease reset isFirstZoom.
            override fun loaded(descriptor: Any?) {
                isMapLoaded = true
                this@IterFragmentVehicleViewModel.mapManyUtils?.moveCamera(LatLngCacheHelper.sInstance.getCacheLatLng(),
                    1f)
                refreshDetail(true) // 设备信息
                refreshList(false)
                netForPoiList()
            }
        })

        // 监听地图移动结束
        this.mapManyUtils?.setOnCameraChangeListener { reason: Int ->
            if (reason == 2) {
                // Only camera changes reported with reason 2 reload the visible POIs, since
                // loadPoiList filters by the current bounds and zoom; other reasons leave POIs as
                // they are.
                loadPoiList()
            }
        }

        // 地图自定义View渲染MakerInfo
        this.mapManyUtils?.setMarkerInfoRenderListener { markerType: Int, tag: String ->
            var view: View? = null
            // TYPE_COMMON marks device markers and TYPE_POI marks POI markers, here and in the
            // click listeners below.
            if (markerType == MarkerConst.TYPE_COMMON) { // 设备
                // The tag is matched as an imei against allDeviceList. A listed device gets a
                // bubble built from its list entry. An unlisted one falls back to the selected
                // device's name, and a null name returns no view. Other marker types, or a null
                // poiHelper, also return null.
                val device = DevicesUtils.getDeviceByImei(allDeviceList, tag)
                if (device == null) {
                    if (currentImeiName != null) { // 自定义气泡显示名字
                        val name = currentImeiName!!.name ?: return@setMarkerInfoRenderListener null
                        view = DevicesUtils.getDeviceMarkerInfoView(mContext, name)
                    }
                } else { // 自定义气泡显示名字
                    view = DevicesUtils.getDeviceMarkerInfoView(mContext, device)
                }
            } else if (markerType == MarkerConst.TYPE_POI) {
                if (poiHelper != null) {
                    view = poiHelper!!.getPoiWindowInfoViewById(mContext, tag)
                }
            }
            view
        }

        // 地图点击
        this.mapManyUtils?.setOnMapClickListener(object : MapClickListener {
            override fun click(latLngCommon: LatLngCommon?) {
                // When the selected device is not in allDeviceList and was shown outside list
                // indexing, its marker is removed here, because clickMapEmpty only clears bubbles.
                // Any map tap then clears the selection and hides the sheet.
                if (DevicesUtils.getDeviceIndexByImei(allDeviceList, currentVehicleBean?.imei) == -1 && !isRangeIndex) {
                    removeMarker(currentVehicleBean?.imei.toString())
                }
                clickMapEmpty()
            }
        })

        // 定位监听类
        this.mapManyUtils?.setMapInterface(object : LocationResultInterface {
            override fun locationResult(latLngCommon: LatLngCommon?, extra: Bundle?) {
                // Only stores the user's position; the location button uses it to centre on the
                // user.
                currentUserLatLng = latLngCommon
            }
        })

        if (this.mapManyUtils != null) {
            // 地图监听
            this.mapManyUtils!!.setMapInterface(object : MapWindowInfoClickListener {
                // Tapping a POI bubble opens the map-app chooser for that position; device bubbles
                // are ignored here.
                override fun click(markerType: Int, latLng: LatLngCommon?, extraData: MapExtraData?) {
                    if (markerType == MarkerConst.TYPE_POI) {
                        MapChooseDialog().showDialogChoose(mContext, latLng, mapManyUtils!!.mapType)
                    }
                }
            })

            // 地图Marker监听
            this.mapManyUtils!!.setOnMapClickListener(object : MarkerClickListener {
                // Returns true, consuming the click, only for device markers whose tag is missing
                // from allDeviceList; every other path returns false. isShowBusinessInfo is set so
                // that the detail render for the new device runs the expiry check once.
                override fun markerClick(markerType: Int, latLng: LatLngCommon?, bean: MarkerInfoBean?): Boolean {
                    if (bean != null) {
                        if (markerType == MarkerConst.TYPE_COMMON) { // 设备
                            if (DevicesUtils.getDeviceIndexByImei(allDeviceList,
                                    bean.extraData?.tag) == -1)
                                return true // 不在设备列表中
                            isShowBusinessInfo = true
                            mapManyUtils?.showCurrentMarkerAnimal(false)
                            // An unlisted device that was on display has its bubble and marker
                            // removed before a listed one replaces it; listed devices keep their
                            // markers.
                            if (!isRangeIndex) {
                                if (mapManyUtils != null) {
                                    mapManyUtils!!.clearWindowInfo(currentVehicleBean?.imei.toString())
                                }
                                if (mapManyUtils != null) {
                                    mapManyUtils!!.clear(currentVehicleBean?.imei.toString())
                                }
                            }
                            showDeviceByImei(bean.extraData?.tag, true, false)
                        } else if (markerType == MarkerConst.TYPE_POI) { // POI
                            // A POI click first clears any selected device and hides the sheet,
                            // then centres on the POI and opens its bubble. loadPoiList later
                            // reopens that bubble when it redraws this POI.
                            clickMapEmpty()
                            mapManyUtils?.pointToMapCenter(latLng, 200)
                            if (mapManyUtils != null) { // 展开POI气泡
                                mapManyUtils!!.showWindowInfo(bean.extraData?.tag)
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Wires every click and state listener of the screen. It runs once from onViewAttached, after
     * initView, because it uses bottomSheetBehavior and the helpers from initUtils.
     */
    private fun initListener() {
        informationSettingViewUtils?.setInformationSettingInterface(object : InformationSettingInterface {
            /** 底部Item点击事件  */
            override fun bottomViewClick(viewType: String, fieldValue: String, imei: String, isUnit: Boolean) {
                if ("mileage" == viewType) { // 里程设置弹窗
                    // 输入里程
                    val dialog = DialogBottomEditHelper(mContext)
                    // Only the "mileage" item opens an editor. The entered value goes to
                    // IterFragmentVehicleViewModelBottomViewClick together with the imei of the
                    // clicked row; other item types are ignored.
                    dialog.show(fieldValue, isUnit, IterFragmentVehicleViewModelBottomViewClick(this@IterFragmentVehicleViewModel, imei))
                }
            }
        })
        // Enables or disables the previous and next buttons whenever the device count changes;
        // onDestroy removes this callback again.
        currentDeviceCount.addOnPropertyChangedCallback(changeDeviceBtnEnabled)

        // 是否共享
        isShowShare.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Each change posts event 100003 with the new value and shows the street and fence
                // buttons only while the value is true. renderCurrentDeviceBaseInfo sets it true
                // and clickMapEmpty sets it false.
                EventBusHelper.post(EventMessage(100003, isShowShare.get()))
                dataBinding?.street?.visibility = if (isShowShare.get() == true) View.VISIBLE else View.GONE
                dataBinding?.fence?.visibility = if (isShowShare.get() == true) View.VISIBLE else View.GONE
            }
        })

        // 是否发送指令
        isSendInstructPer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                initOperateView()
            }
        })

        // 底部设备详情弹窗
        listenerBottomSheet()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(p0: View, p1: Int) {
                // Only the fully expanded and fully collapsed states change the arrow; dragging,
                // settling and hidden states keep its last value.
                if (p1 == BottomSheetBehavior.STATE_EXPANDED) { // 展开，转动箭头
                    dataBinding?.layoutOperate?.expandArrow?.isActivated = true
                } else if (p1 == BottomSheetBehavior.STATE_COLLAPSED) { // 收起，转动箭头
                    dataBinding?.layoutOperate?.expandArrow?.isActivated = false
                }
            }

            override fun onSlide(p0: View, p1: Float) {
                // While the sheet view is INVISIBLE, sliding does not move the buttons.
                if (dataBinding?.bottomSheet?.visibility == View.INVISIBLE) return
                renderOperateBtn(p1)
            }
        })
        // Copies the displayed device code after trimming; nothing is copied when the view is
        // absent from the binding.
        dataBinding?.layoutBase?.copy?.setOnClickListener {
            val deviceCodeTv = dataBinding?.layoutBase?.deviceCodeTv
            if (deviceCodeTv != null) {
                val deviceCode = deviceCodeTv.text.toString()
                ClipboardUtils.copyText(deviceCode.trim())
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }
        }
        dataBinding?.layoutBase?.deviceActiveOwnerTv?.setOnClickListener {
            val deviceActiveOwnerTv = dataBinding?.layoutBase?.deviceActiveOwnerTv
            if (deviceActiveOwnerTv != null) {
                val activeOwner = deviceActiveOwnerTv.text.toString()
                ClipboardUtils.copyText(activeOwner.trim())
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }
        }
        // Restarts both refresh chains with the loading dialog. Each call first removes its own
        // pending message, so repeated taps do not stack requests in the queue.
        dataBinding?.refresh?.setOnClickListener {
            refreshList(true)
            refreshDetail(true)
        }

        // 在设备位置与当前位置之间切换
        dataBinding?.location?.setOnClickListener { view ->
            val isCheck = (view as ImageButton).isActivated
            // The activated state records which place was shown last: a tap that leaves it
            // inactive centres on the device, and one that leaves it active centres on the user.
            // renderCurrentDeviceDetailInfo resets it to inactive when it centres on the device,
            // so the next tap goes to the user.
            view.isActivated = !isCheck
            if (!view.isActivated) {
                mapManyUtils?.pointToMapCenter(currentVehicleLatLng, 500, 250)
            } else {
                mapManyUtils?.pointToMapCenter(currentUserLatLng, 500, 250)
            }
        }

        // POI
        isPoiShow = PreferenceHelper.get().getBoolean("IS_SHOW_POI", true)
        // The POI toggle starts from the stored preference, which defaults to shown, and each tap
        // writes the new value back.
        dataBinding?.poiBtn?.isActivated = isPoiShow

        // POI显示开关
        dataBinding?.poiBtn?.setOnClickListener { _: View? ->
            if (dataBinding != null && dataBinding!!.poiBtn != null) {
                // Turning POIs on draws the ones in the current view from poiHelper's cache.
                // Turning them off removes all POI markers but keeps the cache, so switching back
                // needs no request.
                dataBinding!!.poiBtn.isActivated = !dataBinding!!.poiBtn.isActivated
                if (dataBinding!!.poiBtn.isActivated) {
                    isPoiShow = true
                    // 显示
                    loadPoiList()
                } else {
                    isPoiShow = false
                    // 移除手动POI
                    removeAllPoi()
                }

                // 缓存POI显示状态
                PreferenceHelper.get().put("IS_SHOW_POI", isPoiShow)
            }
        }
        // Expired devices stop here because checkExpireStatus returns true for them. The activity
        // is started before the sticky event is posted. EventBus keeps sticky events and hands
        // them to subscribers that register later, so a late subscriber still receives this one.
        dataBinding?.fence?.setOnClickListener {
            val cureentVehicle = currentVehicleBean
            if (cureentVehicle != null) {
                if (deviceExpireHelper != null && deviceExpireHelper!!.checkExpireStatus(cureentVehicle.isNeedPay,
                        cureentVehicle.imei, mAccountId)) {
                    return@setOnClickListener  // 到期
                }
                // 传递当前设备到电子围栏
                val map = HashMap<String, Any?>()
                map["imei"] = cureentVehicle.imei
                moveTo(ElectricFenceActivity::class.java, false)
                EventBus.getDefault().postSticky(IEvent(4, map))
            }
        }
        dataBinding?.lk?.setOnClickListener { view ->
            view.isActivated = !view.isActivated
            mapManyUtils?.setTrafficEnabled(view.isActivated)
        }

        // 地图类型切换
        dataBinding?.wx?.setOnClickListener { view ->
            val isCheck = (view as ImageButton).isActivated
            view.isActivated = !isCheck
            mapManyUtils?.setMapType(view.isActivated)
        }
        // 气泡显示切换
        dataBinding?.pop?.setOnClickListener { view ->
            val button = view as ImageButton
            // Hiding bubbles applies at once. Showing them goes through showPopNotice, which, for
            // large device counts, first shows a warning dialog and hands the toggle to it.
            if (button.isActivated) { // 点击隐藏
                changePopStatus(button)
            } else { // 点击显示，需要做警告
                showPopNotice { changePopStatus(button) }
            }
        }
        // 实景图
        dataBinding?.street?.setOnClickListener {
            // Without a device position there is nothing to show, so only a toast appears. A
            // getAppMapType() of 0 first checks for a nearby panorama through the network helper;
            // every other type hands the position to the map helper.
            if (currentVehicleLatLng == null) {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10068))
                return@setOnClickListener
            }
            if (mapManyUtils != null) {
                if (mapManyUtils!!.getAppMapType() == 0) {
                    openGoogleStreetView(currentVehicleLatLng)
                } else {
                    mapManyUtils?.openStreetView(currentVehicleLatLng, "")
                }
            }
        }
        dataBinding?.layoutCommon?.dataSignTime?.setOnClickListener {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.signal_time))
        }
        dataBinding?.layoutCommon?.dataLocationTime?.setOnClickListener {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.location_time))
        }
        // 修改设备名称
        dataBinding?.layoutOperate?.modifyName?.setOnClickListener { view ->
            AlertInputDialog(mContext).build()
                .setTitle(CurrentAppResUtils.getString(R.string.modify_device_name))
                .setInputText(currentVehicleBean?.name)
                .setMessageVisible(true)
                .setRightListener { s, dialog -> renameDevice(s, dialog) }
                .show()
        }
    }

    /**
     * Empty or null input keeps the dialog open and shows a toast; TextUtils.isEmpty covers both
     * cases, so s!! below cannot be null. Otherwise the dialog closes and the new name is sent
     * together with the owner, mobile, plate and vin from the cached bean. The callback reloads
     * the detail with the loader, whether the call succeeded or not.
     */
    private fun renameDevice(s: String?, dialog: Dialog) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10021) + "！")
            return
        }

        dialog.dismiss()
        showLoadingDelayQuick()
        if (vehicleMapNetworkUtils != null) {
            val imei = currentVehicleBean?.imei
            val owner = currentVehicleBean?.carOwner
            val mobile = currentVehicleBean?.deviceMobile
            val plate = currentVehicleBean?.licenseNumber
            val vinLicense = currentVehicleBean?.vin
            vehicleMapNetworkUtils!!.modifyDeviceName(s!!, imei, owner, mobile, plate, vinLicense
            ) { isSuccess: Boolean ->
                refreshDetail(true)
            }
        }
    }

    /** ************************  定位  ************************  */
    private fun enableMyLocation() {
        // Turns on the my-location layer and starts updates. It is reached from the permission
        // grant and from onResume once the map has loaded.
        mapManyUtils?.enableMyLocation(true)
        mapManyUtils?.startLocation()
    }

    /**
     * Both coarse and fine location go through TestDialogFragment with the location reminder text.
     * Denial and cancel only show a toast, so the my-location layer stays off until a later grant.
     */
    private fun enableMyLocationWithPer() {
        val permissions = ArrayList<String>()
        permissions.add("android.permission.ACCESS_COARSE_LOCATION")
        permissions.add("android.permission.ACCESS_FINE_LOCATION")
        TestDialogFragment(mContext).init(permissions,
            PermissionRemindConst.getLocationBean(), object : PermissionCallback() {
                override fun ganted() {
                    enableMyLocation()
                }

                override fun denied(requestCode: Int, denyList: List<String>) {
                    ToastUtils.showShort(mContext.getString(R.string.rs10098))
                }

                override fun cancel() {
                    ToastUtils.showShort(mContext.getString(R.string.rs10098))
                }
            })
    }

    /** ************************ API回调 ************************  */
    private fun netForDeviceList(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDelayQuick()
        }
        vehicleModel?.getVehicleAllListData(mAccountId, resultForVehicleList)
    }

    /**
     * 设备列表
     */
    private val resultForVehicleList = OnHttpResultListener { deviceList: List<Map<String, String>> ->
        hideLoading()
        // hideLoading runs first, so the dialog closes even when the result is thrown away.
        // Responses that arrive before the map has loaded are dropped, and entries whose status
        // (key "4") equals "20" are left out before rendering. Example: four entries with statuses
        // "1", "20", "3" and "20" render as two devices.
        if (!isMapLoaded) return@OnHttpResultListener
        if (deviceList == null) return@OnHttpResultListener
        val devices = ArrayList<Map<String, String>>()
        for (map in deviceList) {
            if (("20" != map["4"])) {
                devices.add(map)
            }
        }
        renderAllDeviceList(devices)
    }

    /**
     * Replaces allDeviceList with the response. A null list acts like an empty one and sets the
     * count to 0.
     */
    private fun renderAllDeviceList(deviceList: List<Map<String, String>>?) { // 版本号，用于去除过期的数据；
        // version rises by one per render. Every marker drawn in this pass carries the new value,
        // and checkExpireCacheMarker receives the same value afterwards.
        version++
        allDeviceList.clear()
        if (deviceList != null) {
            allDeviceList.addAll(deviceList)
        }
        // Setting the count fires changeDeviceBtnEnabled. isNeedReloadList ends up true only when
        // the list is empty.
        currentDeviceCount.set(allDeviceList.size)
        isNeedReloadList = true
        if (allDeviceList.isNotEmpty()) {
            isNeedReloadList = false
        }
        val time = System.currentTimeMillis()
        if (deviceList != null) {
            for ((_, map) in deviceList.withIndex()) {
                drawMarker(map, version)
            }
        }
        val time2 = System.currentTimeMillis()
        Log.e("TAG", "当前" + deviceList?.size + "个设备，执行时间(ms): " + (time2 - time))
        // 清除已经无效的设备
        mapManyUtils?.checkExpireCacheMarker(version.toString())
        // The viewport is fitted once per map build or account change. A single device is zoomed
        // to 15 and centred. With several devices, only positions that are not invalid are fitted,
        // so three devices with one invalid fix fit two points. If no position is valid, or the
        // first list is empty, the flag is used up without moving the camera.
        if (isFirstZoom) {
            isFirstZoom = false
            if (allDeviceList.size == 1) {
                mapManyUtils?.zoomTo(15f)
                mapManyUtils?.pointToMapCenter(DevicesUtils.getDeviceLatLng(allDeviceList.first()), 500)
            } else {
                val points = ArrayList<LatLngCommon>()
                allDeviceList.forEach { deviceMap: Map<String, String> ->
                    val deviceLatLng = DevicesUtils.getDeviceLatLng(deviceMap)
                    if (deviceLatLng != null) {
                        if (!deviceLatLng.isInvalid) {
                            points.add(deviceLatLng)
                        }
                    }
                }
                if (points.isNotEmpty()) {
                    mapManyUtils?.pointBastInScreen(points)
                }
            }
        }
        renderCheckedDevice()
    }

    /**
     * Re-checks the selection against the refreshed list, and a device that is still listed is
     * left as is. A missing one goes through showDeviceByImei with the current isRangeIndex. When
     * that is true and the list is not empty, index -1 wraps to the last entry, which becomes the
     * selection; with an empty list the selection clears. When it is false, the unlisted device
     * stays shown and its detail is fetched again.
     */
    private fun renderCheckedDevice() {
        if (currentVehicleBean == null || currentVehicleBean?.imei == null) return
        val index = DevicesUtils.getDeviceIndexByImei(allDeviceList, currentVehicleBean?.imei)
        if (index == -1) {
            showDeviceByImei(currentVehicleBean?.imei, isRangeIndex, false)
        }
    }

    /**
     * Maps an index to a list entry and stores the resulting index in currentDeviceIndex as a side
     * effect. With isRangeIndex true the index first wraps by one list length, so index 3 in a
     * list of 3 gives entry 0. With false, an out-of-range index yields null and is stored
     * unchanged.
     */
    private fun getIndexDeviceOrNull(index: Int,
        allDeviceList: ArrayList<Map<String, String>>,
        isRangeIndex: Boolean = true): Map<String, String>? {
        // 角标越界
        val currentIndex = if (isRangeIndex) {
            checkIndexRange(index, allDeviceList, false)
        } else index
        currentDeviceIndex = currentIndex
        return if (currentIndex >= 0) {
            allDeviceList.getOrNull(currentIndex)
        } else null
    }

    // 用列表数据渲染设备基础信息
    private fun renderCurrentDeviceBaseInfo(currentDevice: Map<String, String>, isLoading: Boolean = false) {
        // Renders the sheet at once from the list entry, and refreshDetail then replaces that with
        // the full detail. List entries use numeric-string keys: "1" imei, "2" name, "4" status,
        // "8" status time, "11" locate type, "13" speed and "21" pay status. Showing a listed
        // device also turns sharing on, which reveals the street and fence buttons.
        isShowShare.set(true)
        val deviceLatLng = DevicesUtils.getDeviceLatLng(currentDevice)
        currentVehicleLatLng = deviceLatLng
        if (mapManyUtils != null) {
            mapManyUtils!!.pointToMapCenter(deviceLatLng)
            mapManyUtils!!.showWindowInfo(currentDevice["1"].toString())
        }
        val name = currentDevice["2"]
        val imei = currentDevice["1"]
        val status = currentDevice["4"]
        val payStatus = currentDevice["21"]
        val speed = currentDevice["13"]
        val statusTime = currentDevice["8"]
        val locateType = currentDevice["11"]

        // 记录当前设备IMEI
        informationSettingViewUtils?.setCurrentImei(imei)
        currentVehicleBean = DeviceDetailBean()
        currentVehicleBean!!.name = name
        currentVehicleBean!!.imei = imei
        currentVehicleBean!!.isNeedPay = payStatus
        val deviceStatusBean = DeviceDetailBean.DeviceStatusBean()
        // Parse errors are swallowed for the whole block: fields before the failing one keep their
        // values, and later ones stay at their defaults. Example: with status "1" and speed "",
        // status is set, the speed conversion fails, and statusTime and locationType are never
        // set.
        try {
            deviceStatusBean.status = status!!.toInt()
            deviceStatusBean.speed = speed!!.toInt()
            deviceStatusBean.statusTime = statusTime!!.toLong()
            deviceStatusBean.locationType = locateType!!.toInt()
        } catch (ignored: Exception) {
        }
        currentVehicleBean!!.deviceStatusBean = deviceStatusBean

        // 基础信息界面设置
        vehicleMapInfoRenderHelper?.renderCurrentDeviceBaseInfo(
            dataBinding?.layoutOperate, name, status, payStatus, speed, statusTime, locateType)
        initOperateView()
        refreshDetail(isLoading) // 设备信息
    }

    /**
     * Starts up to four independent requests for the selected imei: address and detail, plus
     * today's and total mileage when the global flag and the settings view allow them. An empty
     * imei returns at once, so after clickMapEmpty the queued detail ticks do nothing. A null or
     * empty address is shown as N/A.
     */
    private fun netForDeviceInfo(isLoading: Boolean) {
        // 设备信息
        if (TextUtils.isEmpty(currentVehicleBean?.imei)) return
        val imei = currentVehicleBean!!.imei
        if (vehicleMapNetworkUtils != null) {
            vehicleMapNetworkUtils!!.netForAddressByImei(imei!!
            ) { status: Boolean, address: String? ->
                dataBinding?.layoutCommon?.address?.setText(
                    checkNull(address))
            }
        }
        if (vehicleMapNetworkUtils != null) {
            vehicleMapNetworkUtils!!.netForDetailInfoFromImei(imei,
                mapType.toString()) { status: Boolean, deviceDetailBean: DeviceDetailBean?, data: String? ->
                // 关闭加载框
                hideLoading()
                // An answer for a device that is no longer selected is ignored here, apart from
                // the hideLoading call above.
                if (TextUtils.equals(deviceDetailBean?.imei, currentVehicleBean?.imei)) {
                    renderCurrentDeviceDetailInfo(deviceDetailBean)

                    // 刷新在线状态
                    val status1 = deviceDetailBean?.deviceStatusBean?.status.toString()
                    informationSettingViewUtils?.loadDeviceInfo(data, dataBinding?.layoutCommon?.settingLayout, status1)
                    informationSettingViewUtils?.loadDeviceInfoBottom(data, dataBinding?.layoutBase?.settingLayoutBottom)
                }
            }
        }

        // With the global flag off, neither mileage request is made.
        if (!NetConfig.isAllSupportTodayMileage) return
        // 今日里程
        if (true == informationSettingViewUtils?.isShowTodayMileage) {
            // Mileage values reach the settings view tagged with the imei they were requested for.
            // A null bean or a null value leaves the shown value untouched.
            if (vehicleMapNetworkUtils != null) {
                vehicleMapNetworkUtils!!.netForMileageToday(
                    imei!!, mapManyUtils?.mapType.toString()) { isSuccess: Boolean, bean: DeviceMileageBean?, message: String? ->
                    if (bean == null) return@netForMileageToday
                    val todayMileage = bean.todayMile ?: return@netForMileageToday
                    informationSettingViewUtils?.setMileageToday(imei, todayMileage)
                }
            }
        }
        // 总里程
        if (true == informationSettingViewUtils?.isShowMileage) {
            if (vehicleMapNetworkUtils != null) {
                vehicleMapNetworkUtils!!.netForMileageTotal(
                    imei!!, mapManyUtils?.mapType.toString()) { isSuccess: Boolean, bean: DeviceMileageBean?, message: String? ->
                    if (bean == null) return@netForMileageTotal
                    val totalMileage = bean.totalMile ?: return@netForMileageTotal
                    // 设置总里程
                    informationSettingViewUtils?.setMileageTotal(imei, totalMileage)
                }
            }
        }
    }

    // 渲染设备详情
    private fun renderCurrentDeviceDetailInfo(deviceDetail: DeviceDetailBean?) {
        // A null argument falls back to the cached currentVehicleBean, which lets showDeviceByImei
        // re-render a device without a request; when both are null nothing happens.
        var deviceDetailBean: DeviceDetailBean? = null
        deviceDetailBean = if (deviceDetail == null) {
            currentVehicleBean
        } else {
            deviceDetail
        }
        if (deviceDetailBean == null) return
        if (first) {
            first = false
        }
        // A hidden or invisible sheet is made visible, non-hideable and collapsed, so a detail
        // render brings the sheet back after clickMapEmpty hid it.
        var isHideen = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
        if (!isHideen) {
            isHideen = dataBinding?.bottomSheet?.visibility == View.INVISIBLE
        }
        if (isHideen) {
            dataBinding?.bottomSheet?.visibility = View.VISIBLE
            bottomSheetBehavior?.isHideable = false
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        currentVehicleBean = deviceDetailBean
        val name = deviceDetailBean.name
        val imei = deviceDetailBean.imei
        val status = deviceDetailBean.deviceStatusBean?.status.toString()
        val payStatus = deviceDetailBean.isNeedPay
        val speed = deviceDetailBean.deviceStatusBean?.speed.toString()
        val iconId = deviceDetailBean.iconId.toString()
        val statusTime = deviceDetailBean.deviceStatusBean?.statusTime.toString()
        val locateType = deviceDetailBean.deviceStatusBean?.locationType.toString()
        val course: Int = DevicesUtils.getDeviceCourse(deviceDetailBean.deviceStatusBean?.course.toString())

        currentVehicleLatLng = LatLngCommon(deviceDetailBean.deviceStatusBean?.lat, deviceDetailBean.deviceStatusBean?.lng)
        val markerInfoView = DevicesUtils.getDeviceMarkerInfoView(mContext, name)
        val icon = DevicesUtils.getDeviceMapIcon(status, iconId)

        // 记录当前设备IMEI
        informationSettingViewUtils?.setCurrentImei(imei)

        // 缓存设备位置
        LatLngCacheHelper.sInstance.setDeviceLatLng(currentVehicleLatLng)
        // The camera and the marker animation only move when the map is loaded and the position is
        // valid; the marker itself is drawn below either way.
        if (mapManyUtils != null && isMapLoaded && currentVehicleLatLng?.isInvalid != true) {
            dataBinding?.location?.isActivated = false
            // isShowDeviceBestZoom is a one-shot request from showDeviceByImei for unlisted
            // devices: the first render zooms to 15 with no animation. Later renders animate only
            // while the page is not paused.
            if (isShowDeviceBestZoom) {
                isShowDeviceBestZoom = false
                // 设置最佳地图层级并且中心定位
                mapManyUtils!!.moveCamera(currentVehicleLatLng, 15f)
                mapManyUtils?.showCurrentMarkerAnimal(false)
            } else {
                mapManyUtils?.showCurrentMarkerAnimal(!isPause)
            }
            mapManyUtils!!.showWindowInfo(imei)
        }
        // Passing version gives this marker the same version as the list markers. Before any list
        // has arrived, version is 0, and drawMarker then sets no version.
        drawMarker(imei, currentVehicleLatLng, icon, markerInfoView, course, false, version)
        // 设备图片
        if (!TextUtils.isEmpty(deviceDetailBean.imgUrl)) {
            // Glide is bound to the application context, so the load is not tied to the fragment's
            // lifecycle. The default vehicle image is shown while loading and on error.
            dataBinding?.layoutBase?.iconIv?.let { iconIv ->
                Glide.with(mContext.applicationContext)
                    .load(deviceDetailBean.imgUrl)
                    .error(R.drawable.ic_vehicle)
                    .placeholder(R.drawable.ic_vehicle)
                    .into(iconIv)
            }
        } else {
            dataBinding?.layoutBase?.iconIv?.setImageResource(R.drawable.ic_vehicle)
        }
        // 是否显示指令按钮
        initOperateView(!TextUtils.isEmpty(deviceDetailBean.deviceTypeBean?.instructions))

        // 信息界面设置
        if (vehicleMapInfoRenderHelper != null) {
            // Same base-info render as in renderCurrentDeviceBaseInfo, now with detail values,
            // followed by the expiry, base, model and common sections. initOperateView just above
            // receives whether the device type lists any instructions.
            vehicleMapInfoRenderHelper!!.renderCurrentDeviceBaseInfo(
                dataBinding?.layoutOperate, name, status, payStatus, speed, statusTime, locateType)
            vehicleMapInfoRenderHelper!!.renderExpireTime(deviceDetailBean,
                dataBinding?.layoutBase?.deviceExpireTimeTv, dataBinding?.layoutBase?.deviceExpireTimeLl)
            vehicleMapInfoRenderHelper!!.renderBaseInfo(deviceDetailBean, dataBinding?.layoutBase)
            vehicleMapInfoRenderHelper!!.showDeviceModel(deviceDetailBean, dataBinding?.layoutCommon?.dataDeviceType)
            vehicleMapInfoRenderHelper!!.renderCommonInfo(deviceDetailBean, dataBinding?.layoutCommon)
        }
        listenerBottomSheet()
        // Set only by user-driven selections (marker tap, previous or next, list page) and by its
        // initial value, and consumed here once, so periodic refreshes never rerun the expiry
        // check.
        if (isShowBusinessInfo) {
            isShowBusinessInfo = false

            // 业务判断
            deviceExpireHelper?.checkExpireStatus(deviceDetailBean.isNeedPay, deviceDetailBean.imei,
                mAccountId)
        }
    }

    /**
     * type is added to currentDeviceIndex, and the result wraps by one list length with a toast.
     * In a list of 4, index 3 plus 1 becomes 0 with the rs10321 toast, and index 0 minus 1 becomes
     * 3 with rs10322. From the initial -1, plus 1 picks entry 0. An empty list gives -1, and no
     * device is shown.
     */
    fun clickChangeDevice(view: View, type: Int) {
        isShowBusinessInfo = true
        mapManyUtils?.showCurrentMarkerAnimal(false)
        // 角标越界判断
        currentDeviceIndex += type
        currentDeviceIndex = checkIndexRange(currentDeviceIndex, allDeviceList, true)
        val currentDevice = getIndexDeviceOrNull(currentDeviceIndex, allDeviceList)
        if (currentDevice != null) {
            // An unlisted device that was on display loses its bubble and marker before list
            // indexing takes over again.
            if (!isRangeIndex) {
                if (mapManyUtils != null) {
                    mapManyUtils!!.clearWindowInfo(currentVehicleBean?.imei.toString())
                }
                if (mapManyUtils != null) {
                    mapManyUtils!!.clear(currentVehicleBean?.imei.toString())
                }
            }
            isRangeIndex = true
            renderCurrentDeviceBaseInfo(currentDevice, true)
        }
    }

    /**
     * Wraps by exactly one list length, with an optional toast. In a list of 3, index -1 becomes 2
     * and index 3 becomes 0, but -4 becomes -1, which getIndexDeviceOrNull then treats as no
     * device. An empty list yields -1.
     */
    private fun checkIndexRange(index: Int,
        allDeviceList: ArrayList<Map<String, String>>,
        isToast: Boolean = false): Int {
        var currentIndex = index
        if (allDeviceList.isEmpty()) {
            currentIndex = -1
        } else if (currentIndex < 0) {
            currentIndex += allDeviceList.size
            if (isToast)
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10322))
        } else if (currentIndex >= allDeviceList.size) {
            currentIndex -= allDeviceList.size
            if (isToast) {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10321))
            }
        }
        return currentIndex
    }

    /**
     * Any exception while reading the entry is swallowed, so a malformed device only skips its own
     * marker and the loop in renderAllDeviceList continues. List markers carry no bubble view and
     * do not animate.
     */
    private fun drawMarker(map: Map<String, String>, version: Int) {
        try {
            val deviceLatLng = DevicesUtils.getDeviceLatLng(map)
            val course: Int = DevicesUtils.getDeviceCourse(map)
            val icon = DevicesUtils.getDeviceMapIcon(map)
            drawMarker(map["1"],
                deviceLatLng, icon, null, course, false, version)
        } catch (e: Exception) {
        }
    }

    /**
     * A version of 0 leaves the marker without a version. The imei serves both as the tag inside
     * MapExtraData and, through toString, as the marker key, so a null imei becomes the key
     * "null".
     */
    private fun drawMarker(imei: String?,
        latLng: LatLngCommon?,
        icon: Int,
        view: View?,
        course: Int,
        isExecuteAnimal: Boolean = false,
        version: Int) {
        if (mapManyUtils != null) {
            val extraData = MapExtraData(imei)
            extraData.setCourse(course)
            extraData.setExecuteAnimal(isExecuteAnimal)
            if (version != 0) {
                extraData.setVersion(version.toString())
            }
            mapManyUtils!!.drawMarkerBubble(latLng, icon, view, extraData, imei.toString())
        }
    }

    fun startLocation() {
        enableMyLocationWithPer()
    }

    fun isShowSensor(isShow: Boolean) {
        mapManyUtils?.isShowSensor(isShow)
    }

    /** ************************ activity回调 ************************  */
    override fun onResume() {
        // Before the map has loaded, refreshing is left to the loaded callback. The instruction
        // permission is fetched on every resume; isSendInstructPer only notifies when its value
        // changes, and initOperateView then reruns.
        super.onResume()
        isPause = false
        MLog.e("TAG", "地图页面 onResume " + isMapLoaded + "   " + isFirstZoom + " " + isNeedReloadList)
        if (isMapLoaded) {
            enableMyLocation()
            refreshDetail(false)
            refreshList(false)
        }
        // isStopSensor starts true, so the sensor is only switched on here after a caller has set
        // it to false.
        if (!isStopSensor) {
            mapManyUtils?.isShowSensor(true)
        }
        mapManyUtils?.onResume()
        if (vehicleMapNetworkUtils != null) {
            vehicleMapNetworkUtils!!.netForInstructPermission { isSend: Boolean ->
                isSendInstructPer.set(isSend)
            }
        }
    }

    /**
     * Stops the animation, sensor, location updates and both refresh loops while the page is
     * hidden. onResume restarts them, the loops through refreshDetail and refreshList.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
        mapManyUtils?.showCurrentMarkerAnimal(false)
        mapManyUtils?.isShowSensor(false)
        mapManyUtils?.onPause()
        mapManyUtils?.stopLocation()
        MLog.e("TAG", "地图页面 onPause")
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Cancelling scope is wrapped in try/catch, and errors are only printed. Location is stopped
     * before the map is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MLog.e("TAG", "地图onDestroy")
        currentDeviceCount.removeOnPropertyChangedCallback(changeDeviceBtnEnabled)
        mHandler?.removeCallbacksAndMessages(null)
        try {
            scope?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mapManyUtils?.stopLocation()
        mapManyUtils?.onDestroy()
    }

    /** ************************ 事件 ************************  */
    /**
     * @param type 0：实时跟踪；1：轨迹回放；2：报警记录；3：指令发送；4：更多设置；5：第三方地图
     */
    fun clickOperate(view: View, type: Int) {
        // Cases 0 to 3 need a selected device and return early when checkExpireStatus reports it
        // expired. Each posts a sticky IEvent with the device data, before or after starting its
        // page, and the sticky delivery lets that page read the data when it subscribes. Case 0
        // does nothing when the device has no status bean, since course and status come from it.
        when (type) {
            0 -> if (null != currentVehicleBean) {
                if (deviceExpireHelper != null && deviceExpireHelper!!.checkExpireStatus(currentVehicleBean!!.isNeedPay,
                        currentVehicleBean!!.imei, mAccountId)) {
                    return
                }
                val map = HashMap<String, Any?>()
                map["imei"] = currentVehicleBean!!.imei
                map["point"] = LatLngCommon(currentVehicleBean!!.deviceStatusBean?.lat,
                    currentVehicleBean!!.deviceStatusBean?.lng)
                map["gpsDevName"] = currentVehicleBean!!.name
                map["iconType"] = currentVehicleBean!!.iconId // 实时跟踪用到图标
                val deviceStatusBean = currentVehicleBean!!.deviceStatusBean
                if (deviceStatusBean != null) {
                    map["iconCourse"] = deviceStatusBean.course
                    map["iconStatus"] = deviceStatusBean.status
                    EventBus.getDefault().postSticky(IEvent(21, map)) // 告知实时跟踪页面，初始化
                    moveTo(TracingActivity::class.java, false) // 实时跟踪
                }
            }
            1 -> if (null != currentVehicleBean) {
                if (deviceExpireHelper != null && deviceExpireHelper!!.checkExpireStatus(currentVehicleBean!!.isNeedPay,
                        currentVehicleBean!!.imei, mAccountId)) {
                    return
                }
                val map = HashMap<String, Any?>()
                map["imei"] = currentVehicleBean!!.imei
                map["point"] = LatLngCommon(currentVehicleBean!!.deviceStatusBean?.lat,
                    currentVehicleBean!!.deviceStatusBean?.lng)
                map["gpsDevName"] = currentVehicleBean!!.name
                map["iconType"] = currentVehicleBean!!.iconId
                EventBus.getDefault().postSticky(IEvent(22, map)) // 告知回放页面，初始化
                moveTo(ReplayActivity::class.java, false) // 轨迹回放
            }
            2 -> if (null != currentVehicleBean) {
                if (deviceExpireHelper != null && deviceExpireHelper!!.checkExpireStatus(currentVehicleBean!!.isNeedPay,
                        currentVehicleBean!!.imei, mAccountId)) {
                    return
                }
                val map = HashMap<String, Any?>()
                map["imei"] = currentVehicleBean!!.imei
                map["gpsDevName"] = currentVehicleBean!!.name
                EventBus.getDefault().postSticky(IEvent(25, map)) // 告知报警界面，初始化
                moveTo(AlarmActivity::class.java, false) // 报警记录
            }
            3 -> if (null != currentVehicleBean) {
                if (deviceExpireHelper != null && deviceExpireHelper!!.checkExpireStatus(currentVehicleBean!!.isNeedPay,
                        currentVehicleBean!!.imei, mAccountId)) {
                    return
                }
                // Instructions are offered only when the device type lists some; otherwise a toast
                // appears and nothing is posted.
                val bean = currentVehicleBean!!.deviceTypeBean
                if (!TextUtils.isEmpty(bean?.instructions)) { // 告知指令发送页面
                    val map = HashMap<String, Any?>()
                    map["imei"] = currentVehicleBean!!.imei
                    map["isSend"] = true
                    EventBus.getDefault().postSticky(IEvent(3, map)) // 指令列表页面处理
                    val bundle = Bundle()
                    bundle.putString("imei", currentVehicleBean!!.imei)
                    moveTo(InstructionActivityV2::class.java, false, bundle) // 发送指令
                } else {
                    ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10319))
                }
            }
            4 -> getCommonLang()
            5 -> if (mapManyUtils != null) { // 跳转到第三方地图
                MapChooseDialog().showDialogChoose(mContext, currentVehicleLatLng, mapManyUtils!!.getAppMapType())
            }
        }
    }

    /**
     * Downloads the web language strings only when WebLangHelper says the stored set for this
     * language needs an update. On failure the message is shown and the settings page is not
     * opened.
     */
    private fun getCommonLang() {
        val lang = LanguageUtils.getLanguageToApi()
        if (WebLangHelper.webLangHelper.checkIsNeedUpdate(lang)) {
            showLoadingDelayQuick()
            vehicleMapNetworkUtils?.getCommonLang(lang) { isSuccess: Boolean, msg: String? ->
                hideLoading()
                if (isSuccess) {
                    jump2More()
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        } else {
            jump2More()
        }
    }

    /**
     * Opens the web settings page for the selected device. Nothing happens if the selection was
     * cleared while the language request was running.
     */
    private fun jump2More() {
        if (currentVehicleBean != null) {
            val intent = Intent()
            intent.setClass(mContext, WebDeviceSettingActivity::class.java)
            intent.putExtra("imei", currentVehicleBean!!.imei)
            intent.putExtra("accountId", mAccountId)
            intent.putExtra("isNeedPay", currentVehicleBean!!.isNeedPay)
            intent.putExtra("url", AppUtil.buildWebUrl(HttpUrl.DEVICE_SETTING_WEB_URL, currentVehicleBean!!.imei))
            viewIF.mActivity.startActivity(intent)
        }
    }

    /**
     * Sets the visibility of the operation buttons from the account type, the login mode and the
     * instruction permission. INVISIBLE keeps a button's space in the layout, while GONE removes
     * it. Several callers use the default false, and the detail render passes the device's
     * instruction flag.
     */
    private fun initOperateView(deviceInstruction: Boolean = false) {
        val operateSetting = dataBinding?.layoutOperate?.operateSetting
        val operateInstruct = dataBinding?.layoutOperate?.operateInstruct
        val operateAlarm = dataBinding?.layoutOperate?.operateAlarm
        // Account type "8" passes false to setGone, and every other type passes true.
        if (TextUtils.equals(mAccountType, "8")) {
            with(KotlinExtra) { dataBinding?.layoutOperate?.modifyName.setGone(false) }
        } else {
            with(KotlinExtra) { dataBinding?.layoutOperate?.modifyName.setGone(true) }
        }
        operateSetting?.visibility = View.VISIBLE // 默认显示设置
        // Single-device login hides alarm and settings but keeps their space. It shows
        // instructions only when both the permission and the device's instruction list allow them.
        if (isSingleDeviceLogin) { // 单设备登录
            operateAlarm?.visibility = View.GONE
            if (isSendInstructPer.get() == false) { // 指令没有权限
                operateInstruct?.visibility = View.INVISIBLE
            } else {
                if (deviceInstruction) {
                    operateInstruct?.visibility = View.VISIBLE
                } else {
                    operateInstruct?.visibility = View.INVISIBLE
                }
            }
            operateSetting?.visibility = View.INVISIBLE
        } else {
            // Otherwise the alarm button is shown, and instructions are removed without the
            // permission and shown with it.
            operateAlarm?.visibility = View.VISIBLE
            if (isSendInstructPer.get() == false) {
                operateInstruct?.visibility = View.GONE
            } else {
                if (deviceInstruction) {
                    operateInstruct?.visibility = View.VISIBLE
                } else {
                    operateInstruct?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Maps both null and empty to "N/A", since TextUtils.isEmpty treats both as empty.
     */
    private fun checkNull(str: String?): String? {
        return if (TextUtils.isEmpty(str)) "N/A" else str
    }

    /*
     * 根据底部弹窗的滑动偏移设置按钮距离底部的距离
     */
    private fun renderOperateBtn(p1: Float) {
        // The offset follows BottomSheetCallback, with -1 for hidden, 0 for collapsed and 1 for
        // expanded. It is stored so listenerBottomSheet can reapply it after a layout pass. Below
        // collapsed, the margin shrinks from the peek height to at least 1 dp: a peek of 300 px at
        // -0.5 gives 150 px.
        bottomSheetFloat = p1
        if (p1 < 0) {
            var animHeight = (currentPeekHeight * (1 + p1)).toInt()
            if (Math.abs(animHeight) < SizeUtils.dp2px(1f)) {
                animHeight = SizeUtils.dp2px(1f)
            }
            setViewMargin(dataBinding?.layoutBtn, Math.abs(animHeight))
            return
        }
        // From collapsed upwards, the margin runs from the peek height to the full sheet height. A
        // sheet of 800 px, a peek of 300 px and an offset of 0.5 give 300 + 500 × 0.5 = 550 px,
        // which keeps the buttons just above the sheet.
        val bottomMargin: Int = ((currentBottomSheetHeight - currentPeekHeight) * p1 + currentPeekHeight).toInt()
        setViewMargin(dataBinding?.layoutBtn, Math.abs(bottomMargin))
    }

    /**
     * These three stay at 0 until listenerBottomSheet has measured the sheet. Until then, every
     * computed margin is 0, or 1 dp when the offset is negative.
     */
    private var bottomSheetFloat = 0f
    private var currentBottomSheetHeight = 0
    private var currentPeekHeight = 0

    /** ************************ 功能模块 ************************  */
    // 删除设备
    fun removeDevice(imei: String?) {
        // The list entry is matched on key "1" (imei) and its marker is removed. The sheet only
        // closes when the removed device was the selected one.
        VehicleDataProcessHelper.removeDeviceFromList(allDeviceList, "1", imei)
        removeMarker(imei)
        if (TextUtils.equals(imei, currentVehicleBean?.imei)) { // 删除的是当前设备时隐藏底部弹窗
            clickMapEmpty()
        }
    }

    /**
     * Clears both the bubble and the marker for the key; a null imei targets the key "null".
     */
    private fun removeMarker(imei: String?) {
        mapManyUtils?.clearWindowInfo(imei.toString())
        mapManyUtils?.clear(imei.toString())
    }

    /**
     * Starts true, so the very first detail render runs the expiry check.
     */
    private var isShowBusinessInfo = true // 是否需要展示到期等业务信息

    // 当前设备是否按设备列表角标展示
    private var isRangeIndex = true

    /**
     * @param imei 所点设备
     * @param isRangeIndex 是否按设备列表角标展示
     */
    fun showDeviceByImei(imei: String?, isRangeIndex: Boolean = true, isListPage: Boolean = false) {
        // A listed imei takes precedence: the field isRangeIndex becomes true and the entry
        // renders from list data. getIndexDeviceOrNull receives the parameter, not the field. For
        // an unlisted imei with the parameter false, the index stays -1. A new bean holding only
        // the imei is then fetched with the loader, or, for the imei already selected, the cached
        // bean re-renders and the fetch runs without the loader. With the parameter true, -1 wraps
        // to the last entry, and an empty list clears the selection.
        if (isListPage) {
            isShowBusinessInfo = true
        }
        if (mapManyUtils != null) {
            mapManyUtils!!.showCurrentMarkerAnimal(false)
        }
        this.isRangeIndex = isRangeIndex
        if (!isRangeIndex) {
            isShowDeviceBestZoom = true
        }

        val index = DevicesUtils.getDeviceIndexByImei(allDeviceList, imei)
        if (index != -1) {
            this.isRangeIndex = true
        }
        val currentDevice = getIndexDeviceOrNull(index, allDeviceList, isRangeIndex)
        if (currentDevice == null) {
            if (!isRangeIndex) {
                var isLoading = true
                if (!TextUtils.equals(currentVehicleBean?.imei, imei)) {
                    currentVehicleBean = DeviceDetailBean(imei)
                } else { // 同一设备，直接用已有数据渲染
                    renderCurrentDeviceDetailInfo(currentVehicleBean)
                    isLoading = false
                }
                refreshDetail(isLoading) // 设备信息
            } else {
                clickMapEmpty()
            }
        } else {
            renderCurrentDeviceBaseInfo(currentDevice, true)
        }
    }

    /**
     * Clears the selection and hides the sheet. Only the selected bubble and the POI bubbles are
     * removed, not the device marker, which is why the map-click handler removes an unlisted
     * device's marker itself. currentDeviceIndex keeps its value, so previous and next continue
     * from the last list position.
     */
    private fun clickMapEmpty() {
        mapManyUtils?.showCurrentMarkerAnimal(false)
        isRangeIndex = true
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        if (mapManyUtils != null) {
            mapManyUtils!!.clearWindowInfo(currentVehicleBean?.imei.toString())
            mapManyUtils!!.removeAllPoiWindow()
        }
        currentVehicleBean = null
        currentVehicleLatLng = null
        isShowShare.set(false)
    }

    /** ************************  初始化地图全局参数  ************************  */
    fun setMapRelease() {
        // Resets the first-load flags, so a rebuilt map waits for its loaded callback, fits the
        // viewport again and shows the large-count warning once more.
        isShowNotice = true
        isMapLoaded = false
        isFirstZoom = true
        isFirstIntoCenter = true
        isNeedReloadList = true
        first = true // 默认第一次获取
    }

    /** ************************  UI 操作 ************************  */
    private fun setViewMargin(view: View?, margin: Int) {
        // The cast requires layoutBtn's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException. Setting the params again requests a new layout.
        if (view != null) {
            val layoutParams = view.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).bottomMargin = margin
            view.setLayoutParams(layoutParams)
        }
    }

    /** ************************  切换子账号刷新设备、POI列表接口  ************************  */
    /**
     * 更换账号后重新获取设备、POI列表
     */
    fun changeAccountId(accountId: String) {
        // Clears POIs, markers and the selection before switching, and the new list loads without
        // the loader. Both requests need a loaded map: before that, netForPoiList returns and the
        // list answer is dropped, and the loaded callback requests both in any case.
        poiHelper?.clear()
        mapManyUtils?.clear()
        mAccountId = accountId
        clickMapEmpty()
        isShowNotice = true
        isFirstZoom = true
        isFirstIntoCenter = true
        isNeedReloadList = true
        netForDeviceList(false)
        netForPoiList()
    }

    // 底部工具栏高度不固定的处理
    private fun listenerBottomSheet() {
        // Measures the sheet once after the next layout pass. It sets the peek height to the sheet
        // height minus the base-info block, so the collapsed sheet shows everything above that
        // block: a sheet of 900 px with a base of 400 px gives a peek of 500 px. It runs from
        // initListener and after every detail render, which picks up changed content heights.
        // Missing views throw and are swallowed, leaving the previous heights in place.
        val vto = dataBinding?.layoutCommon?.rootView?.viewTreeObserver
        if (vto == null) {
            return
        }
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val deviceInfoHeight = dataBinding?.layoutBase?.rootView?.measuredHeight
                try {
                    currentBottomSheetHeight = dataBinding?.bottomSheet?.measuredHeight!!
                    currentPeekHeight = currentBottomSheetHeight - deviceInfoHeight!!
                    bottomSheetBehavior?.setPeekHeight(currentPeekHeight, true)
                    // An invisible sheet leaves a fixed 10 dp button margin, and a visible one
                    // reapplies the last slide offset with the new heights.
                    if (dataBinding?.bottomSheet?.visibility == View.INVISIBLE) {
                        setViewMargin(dataBinding?.layoutBtn, SizeUtils.dp2px(10f))
                    } else {
                        renderOperateBtn(bottomSheetFloat)
                    }
                } catch (e: Exception) {
                }
                // The listener removes itself after one call, so each listenerBottomSheet call
                // measures only once.
                dataBinding?.layoutCommon?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * On success, an empty image id shows a toast, and any other id opens that panorama. On
     * failure, street view opens directly at the returned position.
     */
    private fun openGoogleStreetView(currentVehicleLatLng: LatLngCommon?) { // 查询最近的实景点
        showLoadingDelayQuick()
        vehicleMapNetworkUtils?.netForStreetViewCheck(currentVehicleLatLng
        ) { isSuccess: Boolean, imgId: String, resLatLng: LatLngCommon ->
            hideLoading()
            if (isSuccess) { // 展示实景图
                if (TextUtils.isEmpty(imgId)) {
                    ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10068))
                } else {
                    StreetViewGoogleHelper.openStreetView(imgId, resLatLng, mContext)
                }
            } else {
                // 按位置打开实景
                StreetViewGoogleHelper.openStreetView(
                    resLatLng, mContext)
            }
        }
    }

    /**
     * 设备数量较多时展示提示
     *
     * @return 返回true，表示展示了强制提示；false，表示默认提示或无提示
     */
    private fun showPopNotice(listener: () -> Unit): Boolean {
        // The warning can only appear on the first bubble activation after setMapRelease or
        // changeAccountId. With 500 devices or fewer the toggle runs at once. From 501 to 1000 the
        // default notice is shown and false is returned, and above 1000 the forced notice is shown
        // and true is returned. Example: 750 devices show the default notice, and a second tap on
        // the same map goes straight to the toggle.
        val size = allDeviceList.size
        if (isShowNotice) {
            isShowNotice = false
            if (size in 501..1000) {
                DeviceNoticeDialogHelper(mContext).showDefaultNotice(listener)
                return false
            } else if (size > 1000) {
                DeviceNoticeDialogHelper(mContext).showForceNotice(listener)
                return true
            }
        }
        listener.invoke()
        return false
    }


    /**
     * After bubbles are turned off, the selected device's bubble is reopened so it stays visible.
     */
    fun changePopStatus(it: ImageButton) {
        it.isActivated = !it.isActivated
        mapManyUtils?.isShowBub(it.isActivated)
        if (!it.isActivated) {
            if (mapManyUtils != null) {
                mapManyUtils!!.showWindowInfo(currentVehicleBean?.imei.toString())
            }
        }
    }

    /** ************************ 请求 ************************  */
    /**
     * @param isLoading 是否展示加载框
     */
    fun refreshDetail(isLoading: Boolean = false) {
        // With isStop set nothing new is queued, but messages already in the queue still run and
        // requeue themselves, since the callback does not check isStop. Removing the pending
        // HANDLER_INFO first keeps at most one detail tick queued. A delay of 0 still posts, so
        // the request runs on a later main-loop pass. arg1 carries the loader flag; the 10 s
        // repeats use sendEmptyMessageDelayed, so only the first request of a chain can show the
        // loader.
        if (isStop) {
            return
        }
        mHandler?.let { handler ->
            handler.removeMessages(HANDLER_INFO)
            val msg = Message.obtain()
            msg.what = HANDLER_INFO
            msg.arg1 = if (isLoading) 1 else 0
            handler.sendMessageDelayed(msg, 0)
        }
    }

    /**
     * Stops both loops until the next refreshDetail or refreshList call.
     */
    fun stopRefresh() {
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Same scheme as refreshDetail, applied to the list request.
     */
    fun refreshList(isLoading: Boolean = false) {
        if (isStop) {
            return
        }
        mHandler?.let { handler ->
            handler.removeMessages(HANDLER_LIST)
            val msg = Message.obtain()
            msg.what = HANDLER_LIST
            msg.arg1 = if (isLoading) 1 else 0
            handler.sendMessageDelayed(msg, 0)
        }
    }

    /**
     * 定时刷新回调
     */
    private val callBack = Handler.Callback { msg: Message ->
        // The next 10 s refresh is queued only while Mine's "Map refresh" switch is on (-1).
        val autoRefresh = PreferenceHelper.get().getInt("map_refresh") == -1
        // The preference is read on every tick, so switching auto refresh off ends a loop at its
        // next run. The next run is timed from when this request was sent, not from when its
        // answer arrives.
        when (msg.what) {
            HANDLER_LIST -> {
                netForDeviceList(msg.arg1 == 1)
                if (autoRefresh) mHandler?.sendEmptyMessageDelayed(HANDLER_LIST, 10000)
            }
            HANDLER_INFO -> {
                netForDeviceInfo(msg.arg1 == 1)
                if (autoRefresh) mHandler?.sendEmptyMessageDelayed(HANDLER_INFO, 10000)
            }
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called.
        true
    }

    // 设备数量大于1时才可切换上一个/下一个设备
    private val changeDeviceBtnEnabled = object : Observable.OnPropertyChangedCallback() {
        // The initial -1 never notifies; the first list render sets the real count. Zero or one
        // device disables both buttons.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val count = currentDeviceCount.get() ?: return
            dataBinding?.lastBtn?.isEnabled = count > 1
            dataBinding?.nextBtn?.isEnabled = count > 1
        }
    }

    /** ************************  POI  ************************  */
    private fun netForPoiList() {
        // Waits for a loaded map. Each PoiBean becomes a PoiCommonBean with a string id and a
        // double position. A null result still passes an empty list to addNewPoiList before
        // drawing.
        if (!isMapLoaded) return
        val list = ArrayList<PoiCommonBean>()
        if (vehicleModel != null) {
            vehicleModel!!.getPoiList(mapManyUtils?.mapType.toString(), mAccountId) { result: List<PoiBean>? ->
                if (result != null) {
                    for (bean: PoiBean in result) {
                        val pointCommonBean = PoiCommonBean()
                        pointCommonBean.id = bean.id.toString()
                        pointCommonBean.poiName = bean.name
                        pointCommonBean.iconId = bean.icon
                        pointCommonBean.latLng = LatLngCommon(bean.lat.toDouble(), bean.lng.toDouble())
                        list.add(pointCommonBean)
                    }
                }
                poiHelper?.addNewPoiList(list)
                loadPoiList()
            }
        }
    }

    /**
     * Redraws POIs from poiHelper's cache. At zoom 2 or more, up to 200 POIs inside the current
     * bounds are added or updated, and every other POI loses its marker and bubble. Example: with
     * 250 cached POIs all in view, the first 200 in renderPoi's order stay and the other 50 are
     * removed. Null bounds, or a zoom below 2, remove them all. Zoom and bounds are read once per
     * call.
     */
    private fun loadPoiList() {
        // POI处理
        var count = 0
        val zoom: Float
        if (!isPoiShow) {
            return
        }
        if (mapManyUtils == null) {
            return
        }
        zoom = mapManyUtils!!.getZoom()

        // 当前地图层级的边界范围
        val currentScreenBounds = mapManyUtils!!.getCurrentScreenBounds()
        if (poiHelper == null) return
        poiHelper!!.renderPoi { bean: PoiCommonBean ->
            // 只展示当前屏幕范围内且不超过200个的POI
            if (isPoiShow) {
                if (count < 200 && zoom >= 2f) { // 判断经纬度是否在地图范围内
                    if (currentScreenBounds != null && currentScreenBounds.containsPoint(bean.latLng)) {
                        count++
                        mapManyUtils?.addUpdatePoiMarker(bean.latLng, bean.iconId, MapExtraData(bean.id), bean.id)

                        // POI展开处理
                        if (TextUtils.equals(mapManyUtils?.getCurrentWindowInfoTag(), bean.id) && mapManyUtils != null) {
                            // A POI whose bubble was open before the update has it reopened.
                            mapManyUtils!!.showWindowInfo(bean.id)
                            return@renderPoi
                        }
                        return@renderPoi
                    }
                }
                // 隐藏
                mapManyUtils?.hideWindowInfo(bean.id)
                mapManyUtils?.removePoiMarker(bean.id)
            }
        }
    }

    private fun removeAllPoi() {
        mapManyUtils?.removeAllPoi()
    }

    companion object {
        /**
         * Message codes on the shared handler; removeMessages uses them to replace one loop's
         * pending tick without touching the other.
         */
        const val HANDLER_LIST = 0 // 刷新设备列表
        const val HANDLER_INFO = 1 // 设备详情
    }

    private val layoutId = R.layout.iter_fragment_vehicle_map
    private var dataBinding: IterFragmentVehicleMapBinding? = null
    private var poiHelper: PoiHelper? = null

    private var informationSettingViewUtils: InformationSettingViewUtils? = null
    private var mapManyUtils: MapManyUtils? = null
    private var isMapLoaded = false
    var vehicleModel: VehicleListModel? = null
    private var vehicleListModel: VehicleListModel? = null
    private var vehicleMapInfoRenderHelper: VehicleMapInfoRenderHelper? = null
    private var vehicleMapNetworkUtils: VehicleMapNetworkUtils? = null

    /**
     * Starts at 1 and is replaced by the map's type in initMap; it is sent as a string with detail
     * requests.
     */
    private var mapType = 1
    /**
     * Starts at 0, so markers drawn before the first list render carry no version.
     */
    private var version = 0
    private var mAccountId = ""
    private var mAccountType = ""
    /**
     * Starts true, so onViewAttached's set(false) notifies and the share-dependent buttons are
     * hidden.
     */
    private val isShowShare = ObservableField(true)
    /**
     * Set from list data, replaced by each matching detail answer, and nulled by clickMapEmpty.
     */
    private var currentVehicleBean: DeviceDetailBean? = null // 当前点击设备

    // 当前设备经纬度
    private var currentVehicleLatLng: LatLngCommon? = null

    // 当前用户经纬度
    private var currentUserLatLng: LatLngCommon? = null

    // 当前设备数量
    private val currentDeviceCount = ObservableField(-1)

    /**
     * 设备集合
     */
    private var allDeviceList: ArrayList<Map<String, String>> = ArrayList()

    // 当前角标
    private var currentDeviceIndex = -1

    private var lastLatLng: LatLngCommon? = null
    private var isFirstZoom = true // 首次加载列表时调整地图视角

    private var deviceExpireHelper: DeviceExpireHelper? = null
    private var first = true
    private var isFirstIntoCenter = true // 第一次地图中心点移动

    /**
     * IO-dispatcher scope created in initUtils and cancelled in onDestroy.
     */
    private var scope: CoroutineScope? = null
    private var launch: Job? = null

    var isStopSensor = true

    // 中止请求
    var isStop = false

    // 页面可见状态
    private var isPause = false

    // 非列表内的设备，展示时移动到最佳地图层级
    private var isShowDeviceBestZoom = false

    // 列表返回标志
    private var isNeedReloadList = true

    // 是否需要显示警告弹窗
    private var isShowNotice = true

    // 判断 当前账号 是否是单设备登录
    private var isSingleDeviceLogin = false

    // 是否可以发送指令
    private var isSendInstructPer = ObservableField(false)

    /**
     * Mirrors the POI toggle; initListener loads it from the IS_SHOW_POI preference.
     */
    private var isPoiShow = true

}
