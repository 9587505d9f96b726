/*
 * Drives a live vehicle map: it loads the account's devices, draws their markers and points of
 * interest, shows the selected device in a bottom sheet and opens feature screens for it. Handler
 * message 0 runs fetchPoiPage, poiCallback and updatePoiList, which draw markers, fit the camera
 * once and recheck the selection; message 1 runs refreshDeviceInfo, which feeds showDeviceDetail.
 * Selection, sheet and marker code share deviceList, deviceDetail, markerCleared and the two
 * margin fields. initComponents must run first, since it creates the handler and repositories and
 * builds the map; the map-loaded callback starts both loops, onPause stops them and onResume
 * restarts them.
 */
package app.accounts.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import app.util.display.DensityUtils as DisplayDensityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import base.ui.BaseViewModel
import base.ui.ViewContract
import settings2.CacheHelper
import app.callback.ValueConsumer
import com.ww.appcore.bean.DeviceDetailBean
import com.ww.appcore.bean.IEvent
import com.ww.mapllibrary.utils.map.bean.MapExtraData
import com.ww.track.activity.AlarmActivity
import com.ww.track.activity.ElectricFenceActivity
import com.ww.track.activity.TracingActivity
import com.ww.track.activity.webview.WebDeviceSettingActivity
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.DeviceCountDialog
import com.ww.tracknew.utils.DeviceInfoRenderer
import com.ww.tracknew.utils.PayChecker
import com.ww.tracknew.utils.ResourceHelper
import com.ww.tracknew.utils.TrackRepository
import com.ww.tracknew.utils.map.MapChooseDialog
import com.ww.tracknew.utils.map.MapManyUtils
import com.ww.tracknew.utils.map.bean.MarkerInfoBean
import com.ww.tracknew.utils.map.google.utils.StreetViewGoogleHelper
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface
import com.ww.tracknew.utils.map.interfaces.MapClickListener
import com.ww.tracknew.utils.map.interfaces.MapLoadedCallBack
import com.ww.tracknew.utils.map.interfaces.MapWindowInfoClickListener
import com.ww.tracknew.utils.map.interfaces.MarkerClickListener
import com.ww.tracknew.utils.poi.bean.PoiCommonBean
import com.ww.tracknew.wkactivity.InstructionActivityV2
import com.ww.tracknew.wkactivity.ReplayActivityV2
import common.ClipboardUtils
import common.DensityUtils
import com.ww.track.HttpUrl
import app.binding.BaseControlPanelBinding
import app.common.AppUtil
import app.common.DeviceInfoPanel
import dialog.InputDialogBuilder
import events.EventDispatcher
import feature.FeatureConfig
import app.geo.LatLng2
import app.text.ViewUtils
import app.text.WeakCallbackHandler
import image.ImageLoader
import kotlin.math.abs
import app.listener.SelectionCallback
import app.devicemenu.MarkerMenu
import eventbus.EventBusHelper
import eventbus.EventMessage
import mileage.MileageSettingHelper
import panel.OnPanelItemClickListener
import permission.PermissionOptions
import app.track.aspect.PermissionTipsHelper
import poi.MarkerIconType
import util.PreferenceHelper
import store.ConfigHolder
import tools.ListUtils2
import app.map.LocationCache
import v4.LogUtils
import app.vehicle.repository.VehicleRepository

/**
 * After layout, re-shows a hidden sheet and derives the sheet margins from measured heights. When
 * hideSheet is set and the sheet is hidden or invisible, it makes the sheet visible, collapses it
 * and turns hiding off. expandedMargin is the sheet's full height and baseMargin is that minus the
 * detail section, so a 600 px sheet with a 400 px detail section gets a 200 px animated peek
 * height.
 */
class BottomSheetLayoutListener(private val hideSheet:Boolean, private val viewModel: VehicleMapViewModel): ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        if(hideSheet){
            val collapsed=viewModel.bottomSheet?.state== BottomSheetBehavior.STATE_HIDDEN
            val hidden=viewModel.getBinding()?.sheetLayout?.visibility== View.INVISIBLE
            if(collapsed || hidden){
                viewModel.getBinding()?.sheetLayout?.visibility=View.VISIBLE
                viewModel.bottomSheet?.state=BottomSheetBehavior.STATE_COLLAPSED
                viewModel.bottomSheet?.setHideable(false)
            }
        }
        val detailHeight=viewModel.getBinding()?.detailBinding?.rootLayout?.measuredHeight
        try {
            // The !! dereferences throw when the binding or a view is missing; the empty catch
            // swallows that and leaves any margin not yet assigned unchanged, so the listener
            // still unregisters below.
            viewModel.expandedMargin= viewModel.getBinding()?.sheetLayout?.measuredHeight!!
            viewModel.baseMargin= viewModel.expandedMargin - detailHeight!!
            viewModel.bottomSheet?.setPeekHeight(viewModel.baseMargin,true)
            // An invisible sheet passes the content layout and a 10 dp value to
            // onSheetMarginChanged; a visible one replays slideOffset through onSheetSlide so the
            // new heights take effect.
            if(viewModel.getBinding()?.sheetLayout?.visibility== View.INVISIBLE){
                viewModel.onSheetMarginChanged(viewModel.getBinding()?.contentLayout,DensityUtils.dp2px(10f))
            }else{
                viewModel.onSheetSlide(viewModel.slideOffset)
            }
        }catch (_:Exception){
        }
        // Unregisters from the info root's tree observer, so the listener runs only once when it
        // was added to that view's tree.
        viewModel.getBinding()?.infoBinding?.rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}

/**
 * Adapts toggleBubble for one button to a no-argument function, so it can go wherever a () -> Unit
 * action is expected, such as runWithPoiGuard.
 */
class RefreshAction(private val viewModel:VehicleMapViewModel,private val button: ImageButton):Function0<Unit>{
    override fun invoke() {
        viewModel.toggleBubble(button)
    }
}

/**
 * Uploads a mileage value for one device through the view model's presenter, and can itself be
 * passed as a (String) -> Unit callback.
 */
class UploadCallback(private val viewModel: VehicleMapViewModel, private val deviceId:String):
    (String) -> Unit {
    override fun invoke(mileage: String) {
        submit(mileage)
    }

    fun submit(mileage:String){
        // The progress callback is dismissed before the upload starts, and hideLoading below runs
        // after the reply whatever its code.
        viewModel.dismissProgressCallback()
        // A reply code of 0 counts as success and schedules an immediate detail refresh with the
        // flag set; any other code shows the returned message as a toast.
        viewModel.presenter?.uploadMileage(deviceId,mileage){ code, status, message ->
            if (code!=0) {
                ToastUtils.v("$message ")
            }
            if (code==0) {
                viewModel.sendLocationMessage(true)
            }
            viewModel.hideLoading()
        }
    }
}

/**
 * Handles a save result: loading is hidden for either outcome and only a true result triggers the
 * detail refreshes.
 */
class SaveResultCallback(private val viewModel: VehicleMapViewModel):
    (Boolean) -> Unit {
    override fun invoke(save: Boolean) {
        onSaveResult(save)
    }

    fun onSaveResult(save:Boolean){
        viewModel.hideLoading()
        if (save) {
            // A successful save sends the location message twice: first with true, then with
            // false.
            viewModel.sendLocationMessage(true)
            viewModel.sendLocationMessage(false)
        }
    }
}

/**
 * presenter, bottomSheet, baseMargin and expandedMargin are public so the callback classes above
 * can read and write them.
 */
class VehicleMapViewModel : BaseViewModel<ViewContract<BaseControlPanelBinding>>() {

    // region Properties
    private var includeChildren = false
    private var mapUtils: MapManyUtils? = null
    private var binding: BaseControlPanelBinding? = null
    private var accountId: String? = ""
    private var deviceType: String? = ""
    var presenter: VehicleRepository? = null
    private var deviceRepository: TrackRepository? = null
    private var dataPanel: DeviceInfoPanel? = null
    var bottomSheet: BottomSheetBehavior<View>? = null
    private var mapType = 1
    private var detailBinder: DeviceInfoRenderer? = null
    /**
     * Tracks whether a device card is showing; its change callback posts the state and toggles the
     * street view and fence buttons. It starts true so that the false set at the end of
     * initComponents counts as a change and fires the callback.
     */
    private val sheetExpanded = ObservableField(true)
    /**
     * Holds the device count for the previous and next buttons; it starts at -1, below the
     * more-than-one threshold, so the buttons keep their layout state until a list arrives.
     */
    private val poiCountState = ObservableField(-1)
    /**
     * Caps how many device markers one list update draws, and is the lower bound of the count
     * warning in runWithPoiGuard.
     */
    private val maxPoiCount = 500
    private var myLocation: LatLng2? = null
    private var deviceLatLng: LatLng2? = null
    private var deviceDetail: DeviceDetailBean? = null
    private val deviceList = ArrayList<Map<String, String>>()
    private var currentIndex = -1
    private var poiLoader: MarkerIconType? = null
    private var auxPresenter: VehicleRepository? = null
    private var mapLoaded = false
    /**
     * Set again by setupFlags and switchAccount so that the next list update fits the camera to
     * the devices exactly once.
     */
    private var needsCameraFit = true
    private var firstDetail = true
    private var poiLoadPending = true
    /**
     * While true, sendLocationMessage and sendRefreshMessage post nothing, so neither loop can be
     * restarted; messages already queued still run and reschedule themselves.
     */
    private var handlerBlocked = false
    private var sensorEnabled = true
    private var payChecker: PayChecker? = null
    /**
     * Lets runWithPoiGuard show its count dialog only once per map setup or account switch.
     */
    private var countWarningPending = true
    private var noDevices = true
    private var expandedState = ObservableField(false)
    private var isDeviceLogin = false
    private var handler: Handler? = null
    /**
     * Makes showDeviceDetail run the payment check once per new selection; marker clicks,
     * moveSelection and selectDevice with trackFuel set it again.
     */
    private var payCheckPending = true

    // 0：刷新设备列表，1：刷新选中设备详情，均每10秒重复一次
    private val handlerCallback = Handler.Callback { msg ->
        when (msg.what) {
            0 -> {
                fetchPoiPage(msg.arg1 == 1)
                // Each pass reschedules itself with sendEmptyMessageDelayed, so arg1 is 0 from the
                // second pass on and only the first, explicitly sent message can carry the flag.
                handler?.sendEmptyMessageDelayed(0, 10000L)
            }
            1 -> {
                refreshDeviceInfo(msg.arg1 == 1)
                handler?.sendEmptyMessageDelayed(1, 10000L)
            }
        }
        true
    }
    private val layoutId = com.ww.iopgps.R.layout.iter_fragment_vehicle_map
    var baseMargin = 0
    var expandedMargin = 0
    /**
     * Receives the device list from loadDeviceList. Loading is hidden before the checks, so even
     * an ignored reply clears the loading state shown by fetchPoiPage(true).
     */
    private val poiCallback = ValueConsumer<List<Map<String, String>>> { list ->
        hideLoading()
        // Replies that arrive before the map is ready, or with no list at all, change nothing.
        if (!mapLoaded) return@ValueConsumer
        if (list == null) return@ValueConsumer
        val filtered = ArrayList<Map<String, String>>()
        for (item in list) {
            // Entries whose field "4" (read as the status by showDeviceFromMap) equals "20" are
            // dropped before drawing and counting.
            if (item["4"] != "20") {
                filtered.add(item)
            }
        }
        updatePoiList(filtered)
    }
    /**
     * Incremented by each list update and written as the version on every marker tag drawn in that
     * pass; the same number goes to checkExpireCacheMarker after the pass.
     */
    private var requestCounter = 0
    private var paused = false
    private var sheetOffset = 0f
    /**
     * True when the selected device's marker needs no separate cleanup: set on reset, by
     * moveSelection and whenever the device is in deviceList. It is false only after selectDevice
     * with shouldUpdate false picks an unlisted device, whose own marker and window must then be
     * cleared by hand before another selection.
     */
    private var markerCleared = true
    /**
     * Set when selectDevice switches to a different device without shouldUpdate; the next
     * showDeviceDetail then jumps the camera to it at zoom 15 and clears the flag.
     */
    private var pendingCameraMove = false
    /**
     * Enables previous and next only when more than one device is listed; with one or none there
     * is nothing to step to.
     */
    private val countObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val count = poiCountState.get()
            if (count != null) {
                binding?.btnPrevious?.isEnabled = count > 1
                binding?.btnNext?.isEnabled = count > 1
            }
        }
    }
    /**
     * Mirrors the POI button and the IS_SHOW_POI preference; drawPoiMarkers draws nothing while it
     * is false.
     */
    private var showPoi = true
    // endregion

    // region Lifecycle

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    /**
     * Removes the count observer, drops every pending handler message so neither refresh loop
     * survives, and stops location before destroying the map.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.debug("TAG", "地图onDestroy")
        poiCountState.removeOnPropertyChangedCallback(countObserver)
        handler?.removeCallbacksAndMessages(null)
        mapUtils?.stopLocation()
        mapUtils?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        LogUtils.debug("TAG", "地图页面 onResume $mapLoaded   $needsCameraFit $noDevices")
        // The refresh loops restart here only once the map has loaded; before that the map-loaded
        // callback starts them. Each send replaces any queued message of the same kind.
        if (mapLoaded) {
            enableLocation()
            sendLocationMessage(false)
            sendRefreshMessage()
        }
        if (sensorEnabled) {
            mapUtils?.isShowSensor(true)
        }
        mapUtils?.onResume()
        // The feature check result lands in expandedState, whose change callback reruns
        // updateInfoVisibility.
        deviceRepository?.checkFeatureEnabled { result ->
            expandedState.set(result)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        mapUtils?.showCurrentMarkerAnimal(false)
        mapUtils?.isShowSensor(false)
        mapUtils?.onPause()
        mapUtils?.stopLocation()
        LogUtils.debug("TAG", "地图页面 onPause")
        // Clearing the handler stops both 10-second loops until onResume posts them again.
        handler?.removeCallbacksAndMessages(null)
    }
    // endregion

    fun initialize() {
        // Creates the helpers and the handler; this must run before any send method, since those
        // do nothing while handler is null.
        poiLoader = MarkerIconType(context())
        payChecker = PayChecker(context())
        // Device-login state is read once here and later drives which header entries
        // updateInfoVisibility shows.
        isDeviceLogin = PreferenceHelper.get().getBoolean("is_device_login")
        handler = WeakCallbackHandler(handlerCallback)
        detailBinder = DeviceInfoRenderer(context())
        dataPanel = DeviceInfoPanel(context())
        deviceRepository = TrackRepository(context())
        presenter = VehicleRepository(context())
        auxPresenter = VehicleRepository(context())
    }

    fun initMap() {
        // Resets the per-map flags first, so a rebuilt map gets a fresh camera fit, count warning
        // and unloaded state.
        setupFlags()
        // The new map view replaces whatever the container held, and the toggle buttons are reset
        // to inactive to match a fresh map.
        val utils = MapManyUtils(context(), getViewInterface().getSavedState())
        binding?.mapContainer?.removeAllViews()
        binding?.mapContainer?.addView(utils.getMapView())
        mapType = utils.getMapType()
        binding?.btnMapType?.isActivated = false
        binding?.btnTraffic?.isActivated = false
        binding?.btnBubble?.isActivated = false
        mapUtils = utils
        // An app map type of 1 hides the POI button, and external accounts hide it in any case.
        if (utils.getAppMapType() == 1) {
            binding?.btnPoi?.visibility = View.GONE
        } else {
            binding?.btnPoi?.visibility = View.VISIBLE
        }
        if (CacheHelper.isExternalAccount()) {
            binding?.btnPoi?.visibility = View.GONE
        }
        // Location permission is requested while the map is still loading; the prompt's onRefresh
        // callback calls enableLocation.
        checkLocationPermission()
        val currentUtils = mapUtils
        if (currentUtils != null) {
            currentUtils.setMapInterface(object : MapLoadedCallBack {
                override fun loaded(map: Any) {
                    mapLoaded = true
                    // Once the map is ready the camera goes to the cached vehicle location at zoom
                    // 1, both loops start with the flag set, and the POI list loads, which
                    // loadPoiList would skip before mapLoaded is true.
                    currentUtils.moveCamera(LocationCache.getLazyInstance().getVehicleLocation(), 1f)
                    sendLocationMessage(true)
                    sendRefreshMessage()
                    loadPoiList()
                }
            })
            // Camera changes with reason 2 redraw only the POIs inside the new view.
            currentUtils.setOnCameraChangeListener { reason ->
                if (reason == 2) {
                    drawPoiMarkers()
                }
            }
            // Builds marker info views: category 1001 tags are looked up as IMEIs in deviceList,
            // falling back to a name-only view for the selected device when not listed; 1002 tags
            // go to poiLoader, and other categories get null.
            currentUtils.setMarkerInfoRenderListener { category, tag ->
                when (category) {
                    1001 -> {
                        val device = MarkerMenu.findDeviceByImei(deviceList, tag)
                        if (device == null) {
                            getSelectedDevice()?.name?.let {
                                MarkerMenu.createDeviceNameMarker(context(), it)
                            }
                        } else {
                            MarkerMenu.createMarkerInfo(context(), device)
                        }
                    }
                    1002 -> {
                        poiLoader?.createInfoView(context(), tag)
                    }
                    else -> null
                }
            }

            currentUtils.setOnMapClickListener(object : MapClickListener {
                override fun click(latLng: LatLng2?) {
                    // A tap on empty map first clears the separately drawn marker of a selected
                    // device that is not in deviceList, then drops the selection.
                    if ((MarkerMenu.indexOfImei(deviceList, deviceDetail?.imei) == -1) && !markerCleared) {
                        clearDeviceMarkers(deviceDetail?.imei.toString())
                    }
                    resetDeviceSelection()
                }
            })
            // Only the latest own-position fix is kept, for the locate button.
            currentUtils.setMapInterface(object : LocationResultInterface {
                override fun locationResult(latLng: LatLng2?, data: Bundle?) {
                    myLocation = latLng
                }
            })
            // Info window taps on category 1002 open the map app chooser for that point.
            currentUtils.setMapInterface(object : MapWindowInfoClickListener {
                override fun click(type: Int, latLng: LatLng2?, tag: MapExtraData?) {
                    if (type == 1002) {
                        MapChooseDialog().showDialogChoose(context(), latLng, currentUtils.getMapType())
                    }
                }
            })
            currentUtils.setOnMapClickListener(object : MarkerClickListener {
                override fun markerClick(category: Int, latLng: LatLng2?, data: MarkerInfoBean?): Boolean {
                    when (category) {
                        1001 -> {
                            // Taps on 1001 markers whose tag is not in deviceList are consumed by
                            // returning true and change nothing.
                            if (MarkerMenu.indexOfImei(deviceList, data?.extraData?.tag) == -1) {
                                return true
                            }
                            payCheckPending = true
                            currentUtils.showCurrentMarkerAnimal(false)
                            // A previously selected unlisted device still has its own marker and
                            // window, so they are removed before the new selection.
                            if (!markerCleared) {
                                currentUtils.clearWindowInfo(deviceDetail?.imei.toString())
                                currentUtils.clear(deviceDetail?.imei.toString())
                            }
                            selectDevice(data?.extraData?.tag, true, false)
                        }
                        // A POI tap drops any device selection, centres the point and opens its
                        // info window.
                        1002 -> {
                            resetDeviceSelection()
                            currentUtils.pointToMapCenter(latLng, 200)
                            currentUtils.showWindowInfo(data?.extraData?.tag)
                        }
                    }
                    return false
                }
            })
        }
    }

    override fun initComponents(view: View) {
        ResourceHelper.init(context())
        noDevices = true
        // Order matters: the binding must be set before initialize and setupBottomSheet read it,
        // and setupBottomSheet, which also builds the map, must run before setupListeners uses
        // bottomSheet.
        binding = getViewInterface().getBinding()
        accountId = CacheHelper.getDefaultFirstOrgId()
        deviceType = CacheHelper.getAccountType()
        initialize()
        setupBottomSheet()
        setupListeners()
        // Changing sheetExpanded from its initial true fires its callback once now, hiding the
        // street view and fence buttons and posting the collapsed state.
        sheetExpanded.set(false)
    }

    /**
     * Resets the flags that make the first list update fit the camera, warn about the device count
     * and load POIs; mapLoaded stays false until the map-loaded callback.
     */
    fun setupFlags() {
        countWarningPending = true
        mapLoaded = false
        needsCameraFit = true
        poiLoadPending = true
        noDevices = true
        firstDetail = true
    }

    fun setupListeners() {
        dataPanel?.setOnItemClickListener(object : OnPanelItemClickListener {
            override fun onItemClick(viewType: String, key: String?, value: String?, checked: Boolean) {
                // Only mileage items act: a successful setting change refreshes the selected
                // device without the flag.
                if ("mileage" == viewType) {
                    MileageSettingHelper(context()).updateMileageSetting(key, checked) { success, _ ->
                        if (success) {
                            sendLocationMessage(false)
                        }
                    }
                }
            }
        })

        poiCountState.addOnPropertyChangedCallback(countObserver)

        sheetExpanded.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Each change is broadcast on the event bus; street view shows only with a device
                // card, and the fence button also needs a non-external account.
                EventBusHelper.postMessage(EventMessage(100003, sheetExpanded.get()))
                binding?.btnStreetView?.visibility = if (sheetExpanded.get() == true) View.VISIBLE else View.GONE
                binding?.btnFence?.visibility = if (sheetExpanded.get() != true || CacheHelper.isExternalAccount()) View.GONE else View.VISIBLE
            }
        })
        expandedState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateInfoVisibility()
            }
        })

        // The first layout pass sets the peek height from the status section before the sheet
        // starts collapsed.
        attachLayoutListener()
        bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, offset: Float) {
                // Slides of an invisible sheet do not move the map tools.
                if (binding?.bottomSheetLayout?.visibility == View.INVISIBLE) return
                applySheetOffset(offset)
            }

            override fun onStateChanged(view: View, state: Int) {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    binding?.layoutDeviceHeader?.btnExpand?.isActivated = true
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding?.layoutDeviceHeader?.btnExpand?.isActivated = false
                }
            }
        })

        binding?.layoutDeviceDetail?.ivCopyImei?.setOnClickListener {
            val textView = binding?.layoutDeviceDetail?.tvImei
            if (textView != null) {
                ClipboardUtils.copyText(textView.text.toString().trim())
                ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.copied))
            }
        }
        binding?.layoutDeviceDetail?.tvAddress?.setOnClickListener {
            val textView = binding?.layoutDeviceDetail?.tvAddress
            if (textView != null) {
                ClipboardUtils.copyText(textView.text.toString().trim())
                ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.copied))
            }
        }
        // A manual refresh reloads the list and the selected device with the flag set, which also
        // shows loading for the list.
        binding?.btnRefresh?.setOnClickListener {
            sendRefreshMessage(true)
            sendLocationMessage(true)
        }
        // The locate button alternates targets: inactive after the toggle centres on the device,
        // active centres on the user's position; showDeviceDetail resets it to inactive.
        binding?.btnLocate?.setOnClickListener { v ->
            val button = v as ImageButton
            button.isActivated = !button.isActivated
            if (!button.isActivated) {
                mapUtils?.pointToMapCenter(deviceLatLng, 500, 250)
            } else {
                mapUtils?.pointToMapCenter(myLocation, 500, 250)
            }
        }
        // The POI switch persists across sessions through the IS_SHOW_POI preference.
        showPoi = PreferenceHelper.get().getBoolean("IS_SHOW_POI", true)
        binding?.btnPoi?.isActivated = showPoi
        binding?.btnPoi?.setOnClickListener {
            val button = binding?.btnPoi
            if (button != null) {
                button.isActivated = !button.isActivated
                if (button.isActivated) {
                    showPoi = true
                    drawPoiMarkers()
                } else {
                    showPoi = false
                    clearPoiMarkers()
                }
                PreferenceHelper.get().put("IS_SHOW_POI", showPoi)
            }
        }
        binding?.btnFence?.setOnClickListener {
            val device = deviceDetail
            // The fence screen opens when checkNeedPay does not return true, including when
            // payChecker is null; the IMEI event is posted after navigation starts.
            if (device != null && payChecker?.checkNeedPay(device.isNeedPay, device.imei, accountId) != true) {
                val map: MutableMap<String, Any?> = HashMap()
                map["imei"] = device.imei
                navigateTo(ElectricFenceActivity::class.java, false)
                EventDispatcher.getDefault().post(IEvent(4, map))
            }
        }
        binding?.btnTraffic?.setOnClickListener { v ->
            val button = v as ImageButton
            button.isActivated = !button.isActivated
            mapUtils?.setTrafficEnabled(button.isActivated)
        }
        binding?.btnMapType?.setOnClickListener { v ->
            val button = v as ImageButton
            button.isActivated = !button.isActivated
            mapUtils?.setMapType(button.isActivated)
        }
        binding?.btnBubble?.setOnClickListener { v ->
            val button = v as ImageButton
            // Turning bubbles off is immediate; turning them on goes through runWithPoiGuard,
            // which may hand the toggle to a count dialog instead.
            if (button.isActivated) {
                toggleBubble(button)
            } else {
                runWithPoiGuard { toggleBubble(button) }
            }
        }
        binding?.btnStreetView?.setOnClickListener {
            // Street view needs the selected device's position, which resetDeviceSelection clears.
            if (deviceLatLng == null) {
                ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.rs10068))
                return@setOnClickListener
            }
            val utils = mapUtils
            if (utils != null) {
                // App map type 0 looks up a Google Street View panorama through the repository;
                // other types use the map utility's own street view.
                if (utils.getAppMapType() == 0) {
                    openGoogleStreetView(deviceLatLng)
                } else {
                    mapUtils?.openStreetView(deviceLatLng, "")
                }
            }
        }
        binding?.layoutStatusInfo?.tvSignalTime?.setOnClickListener {
            ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.signal_time))
        }
        binding?.layoutStatusInfo?.tvLocationTime?.setOnClickListener {
            ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.location_time))
        }
        // Renaming resends the other editable fields unchanged from deviceDetail; an empty name is
        // rejected with a toast and the dialog stays open, since only the accepted branch
        // dismisses it.
        binding?.layoutDeviceHeader?.ivEditName?.setOnClickListener {
            InputDialogBuilder(context()).build()
                .setTitle(ResourceHelper.getString(com.ww.iopgps.R.string.modify_device_name))
                .setText(deviceDetail?.name)
                .setCancelable(true)
                .setOnConfirmListener { value, dialog ->
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.rs10021) + "！")
                    } else {
                        dialog.dismiss()
                        showLoading()
                        deviceRepository?.updateDeviceNickname(
                            value,
                            deviceDetail?.imei,
                            deviceDetail?.carOwner,
                            deviceDetail?.deviceMobile,
                            deviceDetail?.licenseNumber,
                            deviceDetail?.vin
                        ) { success, message ->
                            hideLoading()
                            // On success both loops restart without the flag, so the new name
                            // appears without a list loading indicator.
                            if (success) {
                                sendRefreshMessage(false)
                                sendLocationMessage(false)
                            } else {
                                ToastUtils.v(message)
                            }
                        }
                    }
                }
                .show()
        }
    }

    /**
     * Adds a one-shot layout listener that takes the status section's height as the peek height
     * and the whole sheet's height as the expanded margin. With vm true it also moves the map
     * tools: to the expanded margin when the last slide offset is above 0, otherwise to the base
     * margin. For example, status 180 px, sheet 560 px and offset 0.3 give a 560 px margin.
     */
    fun attachLayoutListener(vm: Boolean = false) {
        binding?.layoutStatusInfo?.layoutStatusRoot?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val statusRoot = binding?.layoutStatusInfo?.layoutStatusRoot ?: return
                // Removing itself first keeps it to one run per call; every call adds a new
                // listener.
                statusRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                baseMargin = statusRoot.height
                expandedMargin = binding?.bottomSheetLayout?.height ?: 0
                bottomSheet?.peekHeight = baseMargin
                if (vm) {
                    applyBottomMargin(binding?.layoutMapTools, if (sheetOffset > 0f) expandedMargin else baseMargin)
                }
            }
        })
    }

    fun setupBottomSheet() {
        // The !! throws if the binding has no sheet layout, which is why initComponents sets
        // binding first; this method ends by building the map.
        bottomSheet = BottomSheetBehavior.from(binding?.bottomSheetLayout!!)
        // Email logins hide the extra info block.
        if (CacheHelper.isEmailLogin()) binding?.layoutDeviceDetail?.layoutExtraInfo?.visibility = View.GONE
        else binding?.layoutDeviceDetail?.layoutExtraInfo?.visibility = View.VISIBLE
        updateInfoVisibility()
        initMap()
    }

    /**
     * Loads the device list for the current account; includeChildren is sent as 1 or 0, and store
     * only decides whether loading is shown first.
     */
    fun fetchPoiPage(store: Boolean = false) {
        if (store) showLoading()
        presenter?.loadDeviceList(accountId, if (includeChildren) 1 else 0, poiCallback)
    }

    fun loadPoiList() {
        if (!mapLoaded) return
        val commonBeans = ArrayList<PoiCommonBean>()
        // POIs load only once the map exists. A null result still hands the loader an empty list,
        // and markers are redrawn either way.
        presenter?.loadPoiList(mapUtils?.getMapType().toString(), accountId) { result ->
            if (result != null) {
                for (item in result) {
                    val bean = PoiCommonBean()
                    bean.id = item.id.toString()
                    bean.poiName = item.name
                    bean.iconId = item.icon
                    bean.latLng = LatLng2(item.lat, item.lng)
                    commonBeans.add(bean)
                }
            }
            poiLoader?.setPoiList(commonBeans)
            drawPoiMarkers()
        }
    }

    /**
     * Draws at most 200 POIs, and only those inside the current screen bounds at zoom 2 or more;
     * every other POI has its window hidden and marker removed. With 300 POIs on screen, the first
     * 200 visited are drawn and the other 100 removed. A POI whose window was open gets it
     * reopened after redraw.
     */
    fun drawPoiMarkers() {
        if (!showPoi) return
        var counter = 0
        val utils = mapUtils
        if (utils != null) {
            val currentZoom = utils.getZoom()
            val region = utils.getCurrentScreenBounds()
            poiLoader?.forEachPoi { poi ->
                if (!showPoi) return@forEachPoi
                if (counter < 200 && currentZoom >= 2f && region != null && region.containsPoint(poi.latLng)) {
                    counter++
                    mapUtils?.addUpdatePoiMarker(poi.latLng, poi.iconId, MapExtraData(poi.id), poi.id)
                    if (TextUtils.equals(mapUtils?.getCurrentWindowInfoTag(), poi.id)) {
                        mapUtils?.showWindowInfo(poi.id)
                    }
                    return@forEachPoi
                }
                mapUtils?.hideWindowInfo(poi.id)
                mapUtils?.removePoiMarker(poi.id)
            }
        }
    }

    fun clearPoiMarkers() {
        mapUtils?.removeAllPoi()
    }

    /**
     * Queries the selected device's status text, its detail and, when the mileage feature is on
     * and the panel shows the figure, today's and total mileage; each reply updates only its own
     * views.
     */
    fun refreshDeviceInfo(force: Boolean) {
        if (TextUtils.isEmpty(deviceDetail?.imei)) return
        val imei = deviceDetail!!.imei
        deviceRepository?.queryStatusText(imei) { _, text ->
            binding?.layoutStatusInfo?.tvStatusText?.text = displayOrNa(text)
        }
        deviceRepository?.queryDeviceDetail(imei, mapType.toString()) { _, bean, tags ->
            hideLoading()
            // A detail reply for a device that is no longer selected is dropped, so a late
            // response cannot overwrite a newer selection.
            if (!TextUtils.equals(bean?.imei, deviceDetail?.imei)) return@queryDeviceDetail
            showDeviceDetail(bean)
            val status = bean?.deviceStatusBean?.status.toString()
            // Tags from the same reply fill the status and detail chip areas, using the reply's
            // status.
            dataPanel?.bindStatusTags(tags, binding?.layoutStatusInfo?.flexStatusTags, status)
            dataPanel?.bindDetailTags(tags, binding?.layoutDeviceDetail?.flexDetailTags)
        }
        if (FeatureConfig.mileageEnabled) {
            if (ViewUtils.isTrue(dataPanel?.isTodayMileageShown())) {
                deviceRepository?.queryTodayMileage(imei, mapUtils?.getMapType().toString()) { _, bean, _ ->
                    val todayMile = bean?.todayMile
                    if (todayMile != null) dataPanel?.setTodayMileage(imei, todayMile)
                }
            }
            if (ViewUtils.isTrue(dataPanel?.isTotalMileageShown())) {
                deviceRepository?.queryTotalMileage(imei, mapUtils?.getMapType().toString()) { _, bean, _ ->
                    val totalMile = bean?.totalMile
                    if (totalMile != null) dataPanel?.setTotalMileage(imei, totalMile)
                }
            }
        }
    }

    /**
     * Asks the repository for a panorama near the position. On success an empty id means there is
     * none and a toast is shown; on failure the helper is opened with the position alone.
     */
    fun openGoogleStreetView(latLng: LatLng2?) {
        showLoading()
        deviceRepository?.queryStreetView(latLng) { success, streetViewId, position ->
            hideLoading()
            if (success) {
                if (TextUtils.isEmpty(streetViewId)) {
                    ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.rs10068))
                } else {
                    StreetViewGoogleHelper.openStreetView(streetViewId, position, context())
                }
            } else {
                StreetViewGoogleHelper.openStreetView(position, context())
            }
        }
    }

    /**
     * Opens the web device settings for the selected device, passing its IMEI, the account, the
     * payment flag and the built page URL; with no selection nothing happens.
     */
    fun openDeviceSettings() {
        val device = deviceDetail
        if (device != null) {
            val intent = Intent()
            intent.setClass(context(), WebDeviceSettingActivity::class.java)
            intent.putExtra("imei", device.imei)
            intent.putExtra("accountId", accountId)
            intent.putExtra("isNeedPay", device.isNeedPay)
            intent.putExtra("url", AppUtil.buildWebUrl(HttpUrl.DEVICE_SETTING_WEB_URL, device.imei))
            getViewInterface().getHostActivity().startActivity(intent)
        }
    }

    /**
     * Clears POIs and map markers, drops the selection and re-arms the camera fit and count
     * warning before reloading the list and POIs for the new account. mapLoaded is untouched, so
     * loadPoiList still returns early if the map has not loaded.
     */
    fun switchAccount(targetAccountId: String) {
        poiLoader?.clear()
        mapUtils?.clear()
        accountId = targetAccountId
        resetDeviceSelection()

        countWarningPending = true
        needsCameraFit = true
        poiLoadPending = true
        noDevices = true

        fetchPoiPage()
        loadPoiList()
    }

    /**
     * Removes the given device from deviceList by its "1" value, clears its marker and window, and
     * drops the selection if it was the shown device.
     */
    fun onDeviceSelected(deviceId: String?) {
        ListUtils2.removeByValue(deviceList, "1", deviceId)
        clearDeviceMarkers(deviceId)
        if (TextUtils.equals(deviceId, deviceDetail?.imei)) {
            resetDeviceSelection()
        }
    }

    /**
     * Flips the bubble display. When bubbles go off the selected device's window is reopened; with
     * no selection, toString on the null IMEI passes the text "null" as the tag.
     */
    fun toggleBubble(button: ImageButton) {
        button.isActivated = !button.isActivated
        mapUtils?.isShowBub(button.isActivated)
        if (!button.isActivated) {
            mapUtils?.showWindowInfo(deviceDetail?.imei.toString())
        }
    }

    /**
     * Both calls take deviceId.toString(), so a null id becomes the tag "null".
     */
    fun clearDeviceMarkers(deviceId: String?) {
        mapUtils?.clearWindowInfo(deviceId.toString())
        mapUtils?.clear(deviceId.toString())
    }

    /**
     * Wraps an index at most one list length out of range: with 5 entries, -1 becomes 4 and 5
     * becomes 0, while -7 only becomes -2. An empty list gives -1. With isDetail set, wrapping
     * below zero and wrapping past the end each show their own toast.
     */
    fun clampIndex(index: Int, list: ArrayList<Map<String, String>>, isDetail: Boolean = false): Int {
        var i = index
        if (list.isEmpty()) {
            i = -1
        } else if (i < 0) {
            i += list.size
            if (isDetail) {
                ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.rs10322))
            }
        } else if (i >= list.size) {
            i -= list.size
            if (isDetail) {
                ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.rs10321))
            }
        }
        return i
    }

    /**
     * Replaces deviceList with the new entries, draws their markers, fits the camera once when
     * asked and then rechecks the selection.
     */
    fun updatePoiList(list: List<Map<String, String>>?) {
        // Each update gets a new version number before any marker is drawn.
        requestCounter++
        deviceList.clear()
        if (list != null) {
            deviceList.addAll(list)
        }
        poiCountState.set(deviceList.size)
        // noDevices ends up true only for an empty list.
        noDevices = true
        if (!deviceList.isEmpty()) noDevices = false
        // The timing only feeds the log line below.
        val startTime = System.currentTimeMillis()
        var counter = 0
        if (list != null) {
            for (device in list) {
                // counter is incremented before the check, so entries 1 to 500 are drawn and the
                // loop stops at the 501st; deviceList still holds every entry.
                counter++
                if (counter > maxPoiCount) {
                    break
                }
                drawPoiMarker(device, requestCounter)
            }
        }
        val endTime = System.currentTimeMillis()
        Log.i("TAG", "当前" + list?.size + "个设备，执行时间(ms): " + (endTime - startTime))
        mapUtils?.checkExpireCacheMarker(requestCounter.toString())
        if (needsCameraFit) {
            needsCameraFit = false
            // With exactly one device the camera zooms to 15 and centres on it. Otherwise it fits
            // every valid position; an empty list, or one with no valid positions, leaves the
            // camera alone.
            if (deviceList.size == 1) {
                mapUtils?.zoomTo(15f)
                mapUtils?.pointToMapCenter(MarkerMenu.getLatLng(deviceList.first()), 500)
            } else {
                val bounds = ArrayList<LatLng2>()
                for (v in deviceList) {
                    val pos = MarkerMenu.getLatLng(v)
                    if (pos != null && !pos.isInvalid()) {
                        bounds.add(pos)
                    }
                }
                if (!bounds.isEmpty()) {
                    mapUtils?.pointBastInScreen(bounds)
                }
            }
        }
        selectDeviceOnMap()
    }

    fun selectDeviceOnMap() {
        val deviceId = deviceDetail?.imei ?: return
        val deviceIndex = MarkerMenu.indexOfImei(deviceList, deviceId)
        // When the selected device is missing from the new list it is selected again through
        // selectDevice with markerCleared as shouldUpdate; a listed selection needs nothing here.
        if (deviceIndex == -1) {
            selectDevice(deviceId, markerCleared)
        }
    }

    /**
     * Draws one list entry as a device marker without animation, tagged with the pass version; any
     * failure building the position, course or icon skips that entry silently.
     */
    fun drawPoiMarker(device: Map<String, String>, version: Int) {
        try {
            val pos = MarkerMenu.getLatLng(device)
            val course = MarkerMenu.getCourseOrMax(device)
            val res = MarkerMenu.computeMarkerIconFor(device)
            drawDeviceMarker(device["1"], pos, res, null, course, false, version)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tags the marker with its IMEI, course, animation flag and, unless version is 0, the version;
     * the IMEI string also serves as the marker key, "null" when imei is null.
     */
    fun drawDeviceMarker(imei: String?, pos: LatLng2?, res: Int, view: View?, course: Int, shouldUpdate: Boolean = false, version: Int) {
        val utils = mapUtils
        if (utils != null) {
            val tag = MapExtraData(imei)
            tag.course = course
            tag.executeAnimal = shouldUpdate
            if (version != 0) {
                tag.version = version.toString()
            }
            utils.drawMarkerBubble(pos, res, view, tag, imei.toString())
        }
    }

    /**
     * Changing the child-account setting reloads everything through switchAccount with the same
     * account id; with a null account nothing reloads.
     */
    fun setIncludeChildren(k1: Boolean) {
        includeChildren = k1
        val id = accountId
        if (id != null) {
            switchAccount(id)
        }
    }

    fun setHandlerBlocked(blocked: Boolean) {
        handlerBlocked = blocked
    }

    fun setSensorEnabled(enabled: Boolean) {
        sensorEnabled = enabled
    }

    fun showSensor(show: Boolean) {
        mapUtils?.isShowSensor(show)
    }

    /**
     * Selects a device by IMEI. A listed device whose marker check passes is shown straight from
     * its list entry. Otherwise, with shouldUpdate false a new IMEI gets a bare DeviceDetailBean
     * filled by the next detail refresh, while the same IMEI is redrawn from the stored detail
     * without requerying; with shouldUpdate true the selection is reset.
     */
    fun selectDevice(deviceId: String?, shouldUpdate: Boolean = true, trackFuel: Boolean = false) {
        var requery = true
        if (trackFuel) payCheckPending = true
        // Leaving a device stops the current marker animation.
        if (deviceDetail?.imei != deviceId) mapUtils?.showCurrentMarkerAnimal(false)
        markerCleared = shouldUpdate
        // shouldUpdate false for a different device also arms pendingCameraMove, so its first
        // detail jumps the camera to it.
        if (!shouldUpdate && deviceDetail?.imei != deviceId) {
            pendingCameraMove = true
        }
        val listInMap = MarkerMenu.indexOfImei(deviceList, deviceId)
        // Listed devices never need separate marker cleanup.
        if (listInMap != -1) markerCleared = true
        val device = getPoiAt(listInMap, deviceList, shouldUpdate)
        if (device != null && !ViewUtils.isNotTrue(mapUtils?.isMarkerShow(device["1"]))) {
            showDeviceFromMap(device, true)
            return
        }
        if (!shouldUpdate) {
            if (!TextUtils.equals(deviceDetail?.imei, deviceId)) {
                deviceDetail = DeviceDetailBean(deviceId)
            } else {
                showDeviceDetail(deviceDetail)
                requery = false
            }
            // requery reaches refreshDeviceInfo as its force flag through handler message 1.
            sendLocationMessage(requery)
        } else {
            resetDeviceSelection()
        }
    }

    /**
     * Renders a device detail, or the stored one when detail is null, into the marker, camera,
     * image and the header, detail and status views, and stores it as the selection. Its position
     * also goes to LocationCache, which the map-loaded callback reads for its first camera move.
     */
    @SuppressLint("SetTextI18n")
    fun showDeviceDetail(detail: DeviceDetailBean?) {
        val current = if (detail != null) detail else this.deviceDetail
        if (current == null) return
        if (firstDetail) firstDetail = false

        deviceDetail = current
        val nickName = current.name
        val imei = current.imei
        val status = current.deviceStatusBean?.status.toString()
        val needPay = current.isNeedPay
        val speed = current.deviceStatusBean?.speed.toString()
        val iconId = current.iconId.toString()
        val updateTime = current.deviceStatusBean?.statusTime.toString()
        val locationType = current.deviceStatusBean?.locationType.toString()
        val lockTime = current.lockTime
        val stayAccOnTime = current.stayAccOnTime
        val heading = MarkerMenu.parseIntOrMax(current.deviceStatusBean?.course.toString())
        val location = LatLng2(current.deviceStatusBean?.lat, current.deviceStatusBean?.lng)
        deviceLatLng = location
        val nameMarker = MarkerMenu.createDeviceNameMarker(context(), nickName)
        val iconRes = MarkerMenu.computeMarkerIcon(iconId, status, needPay, lockTime, stayAccOnTime)

        dataPanel?.setImei(imei)
        LocationCache.getLazyInstance().saveVehicleLocation(location)

        val utils = mapUtils
        if (utils != null) {
            drawDeviceMarker(imei, location, iconRes, nameMarker, heading, false, requestCounter)
            // Camera and window changes wait until the map has loaded and the position is valid.
            if (mapLoaded && !location.isInvalid()) {
                binding?.btnLocate?.isActivated = false
                if (pendingCameraMove) {
                    pendingCameraMove = false
                    utils.moveCamera(location, 15f)
                    mapUtils?.showCurrentMarkerAnimal(false)
                } else {
                    // Without a pending jump the marker animates unless the page is paused.
                    mapUtils?.showCurrentMarkerAnimal(!paused)
                }
                utils.showWindowInfo(imei)
            }
        }

        // A missing image URL, a failed load and the loading state all show the default vehicle
        // drawable.
        if (!TextUtils.isEmpty(current.imgUrl)) {
            val vehicleImage = binding?.layoutDeviceDetail?.ivVehicle
            if (vehicleImage != null) {
                ImageLoader.with(context().applicationContext).load(current.imgUrl)
                    .error(com.ww.iopgps.R.drawable.svg_iter_icon_device_info_vehicle)
                    .placeholder(com.ww.iopgps.R.drawable.svg_iter_icon_device_info_vehicle)
                    .into(vehicleImage)
            }
        } else {
            binding?.layoutDeviceDetail?.ivVehicle?.setImageResource(com.ww.iopgps.R.drawable.svg_iter_icon_device_info_vehicle)
        }
        // The instruction entry is offered only when the device type lists instructions.
        updateInfoVisibility(!TextUtils.isEmpty(current.deviceTypeBean?.instructions))

        if (this.detailBinder != null) {
            this.detailBinder!!.bindHeader(binding?.layoutDeviceHeader, nickName, status, needPay, speed, updateTime, locationType, lockTime, stayAccOnTime)
            this.detailBinder!!.bindExtraInfo(current, binding?.layoutDeviceDetail?.tvExtraInfo, binding?.layoutDeviceDetail?.layoutExtraInfo)
            this.detailBinder!!.bindDetail(current, binding?.layoutDeviceDetail)
            this.detailBinder!!.bindStatusText(current, binding?.layoutStatusInfo?.tvStatusExtra)
            this.detailBinder!!.bindStatus(current, binding?.layoutStatusInfo)
        }

        // Re-measures the sheet after binding, since new text can change its heights, and moves
        // the map tools to the matching margin.
        attachLayoutListener(true)
        if (payCheckPending) {
            payCheckPending = false
            payChecker?.checkNeedPay(current.isNeedPay, current.imei, accountId)
        }
    }

    /**
     * Shows a list entry at once, before the full detail arrives: it centres the map, opens the
     * window and builds a partial DeviceDetailBean from the entry. The detail refresh sent at the
     * end replaces it with the queried detail, with allowRefresh as that refresh's flag.
     */
    fun showDeviceFromMap(device: Map<String, String>, allowRefresh: Boolean) {
        // Setting true shows the street view and fence buttons through the sheetExpanded callback.
        sheetExpanded.set(true)
        val location = MarkerMenu.getLatLng(device)
        this.deviceLatLng = location
        val utils = mapUtils
        if (utils != null) {
            utils.pointToMapCenter(location)
            utils.showWindowInfo(device["1"].toString())
        }
        val nickName = device["2"]
        val imei = device["1"]
        val status = device["4"]
        val needPay = device["21"]
        val speed = device["13"]
        val pulledTime = device["8"]
        val icon = device["11"]

        dataPanel?.setImei(imei)
        val deviceDetail = DeviceDetailBean()
        deviceDetail.name = nickName
        deviceDetail.imei = imei
        deviceDetail.isNeedPay = needPay
        val statusBean = DeviceDetailBean.DeviceStatusBean()
        // Fields parse in order and the first failure skips the rest: status "3" with an empty
        // speed keeps status 3 and leaves speed, time and location type unset.
        try {
            statusBean.status = status!!.toInt()
            statusBean.speed = speed!!.toInt()
            statusBean.statusTime = pulledTime!!.toLong()
            statusBean.locationType = icon!!.toInt()
        } catch (e: Exception) {
        }
        deviceDetail.deviceStatusBean = statusBean
        this.deviceDetail = deviceDetail

        if (this.detailBinder != null) {
            // Entries "58" and "59" fill the header slots where showDeviceDetail passes lockTime
            // and stayAccOnTime.
            this.detailBinder!!.bindHeader(binding?.layoutDeviceHeader, nickName, status, needPay, speed, pulledTime, icon, device["58"], device["59"])
        }
        updateInfoVisibility()
        sendLocationMessage(allowRefresh)
    }

    /**
     * Drops the selection: stops the marker animation, hides the sheet, clears the device window
     * and all POI windows, and nulls the device and its position.
     */
    fun resetDeviceSelection() {
        mapUtils?.showCurrentMarkerAnimal(false)
        markerCleared = true
        // STATE_HIDDEN only takes effect on a hideable behaviour; BottomSheetLayoutListener turns
        // hiding off again when it re-shows the sheet.
        bottomSheet?.setHideable(true)
        bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)

        val utils = mapUtils
        if (utils != null) {
            // The window is cleared before deviceDetail is nulled, since its tag comes from that
            // detail.
            utils.clearWindowInfo(deviceDetail?.imei.toString())
            utils.removeAllPoiWindow()
        }

        deviceDetail = null
        deviceLatLng = null
        sheetExpanded.set(false)
    }

    /**
     * Moves the map tools with the sheet. Offsets below 0, between hidden and collapsed, scale the
     * base margin; offsets from 0 to 1 interpolate up to the expanded margin. With base 200 px and
     * expanded 600 px, -0.5 gives 100, 0.5 gives 400, 1 gives 600, and -1 gives 0, which is raised
     * to 1 dp.
     */
    fun applySheetOffset(offset: Float) {
        sheetOffset = offset
        val targetOffset = if (offset < 0) {
            //  在大于零和小于零的情况下偏移量是不一样的
            var bottomOffset = (baseMargin * (1 + offset)).toInt()
            if (abs(bottomOffset) < DensityUtils.dp2px(1f)) bottomOffset = DensityUtils.dp2px(1f)
            bottomOffset
        } else {
            ((expandedMargin - baseMargin) * offset + baseMargin).toInt()
        }
        // abs keeps the margin non-negative.
        applyBottomMargin(binding?.layoutMapTools, abs(targetOffset))
    }

    /**
     * The view must sit in a RelativeLayout, since the cast throws otherwise; assigning the params
     * back makes the view lay out again.
     */
    fun applyBottomMargin(clickView: View?, offset: Int) {
        if (clickView != null) {
            val params = clickView.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = offset
            clickView.layoutParams = params
        }
    }

    /**
     * Runs a toolbar action for the selected device: 0 tracing, 1 replay, 2 alarms, 3
     * instructions, 4 device settings, 5 the map app chooser. Actions 0 to 3 do nothing with no
     * selection and stop when the payment check returns true; each posts an event with the device
     * data before opening its screen.
     */
    fun onToolbarAction(v: View, type: Int) {
        when (type) {
            0 -> {
                val device = deviceDetail
                if (device != null) {
                    if (payChecker?.checkNeedPay(device.isNeedPay, device.imei, accountId) == true) {
                        return
                    }
                    val map: MutableMap<String, Any?> = HashMap()
                    map["imei"] = device.imei
                    map["point"] = LatLng2(device.deviceStatusBean?.lat, device.deviceStatusBean?.lng)
                    map["gpsDevName"] = device.name
                    map["iconType"] = device.iconId
                    map["isNeedPay"] = device.isNeedPay
                    val statusBean = device.deviceStatusBean
                    // Tracing opens only when the device has status data; otherwise nothing
                    // happens.
                    if (statusBean != null) {
                        map["iconCourse"] = statusBean.course
                        map["iconStatus"] = statusBean.status
                        map["parkingUnlightedTime"] = device.stayAccOnTime
                        map["lockTime"] = device.lockTime
                        EventDispatcher.getDefault().post(IEvent(21, map))
                        navigateTo(TracingActivity::class.java, false)
                    }
                }
            }
            1 -> {
                val device = deviceDetail
                if (device != null) {
                    if (payChecker?.checkNeedPay(device.isNeedPay, device.imei, accountId) == true) {
                        return
                    }
                    val map: MutableMap<String, Any?> = HashMap()
                    map["imei"] = device.imei
                    map["point"] = LatLng2(device.deviceStatusBean?.lat, device.deviceStatusBean?.lng)
                    map["gpsDevName"] = device.name
                    map["iconType"] = device.iconId
                    map["isNeedPay"] = device.isNeedPay
                    val statusBean = device.deviceStatusBean
                    // Replay likewise needs status data; its screen also gets the IMEI, name and
                    // icon type as bundle extras.
                    if (statusBean != null) {
                        map["iconCourse"] = statusBean.course
                        map["iconStatus"] = statusBean.status
                        map["parkingUnlightedTime"] = device.stayAccOnTime
                        map["lockTime"] = device.lockTime
                        EventDispatcher.getDefault().post(IEvent(22, map))
                        val bundle = Bundle()
                        bundle.putString("imei", device.imei)
                        bundle.putString("gpsDevName", device.name)
                        bundle.putString("iconType", device.iconId.toString())
                        navigateTo(ReplayActivityV2::class.java, false, bundle)
                    }
                }
            }
            2 -> {
                val device = deviceDetail
                if (device != null) {
                    if (payChecker?.checkNeedPay(device.isNeedPay, device.imei, accountId) == true) {
                        return
                    }
                    val map: MutableMap<String, Any?> = HashMap()
                    map["imei"] = device.imei
                    map["gpsDevName"] = device.name
                    EventDispatcher.getDefault().post(IEvent(25, map))
                    navigateTo(AlarmActivity::class.java, false)
                }
            }
            3 -> {
                val device = deviceDetail
                if (device != null) {
                    if (payChecker?.checkNeedPay(device.isNeedPay, device.imei, accountId) == true) {
                        return
                    }
                    // Instructions open only when the device type lists some; otherwise a toast is
                    // shown.
                    if (!TextUtils.isEmpty(device.deviceTypeBean?.instructions)) {
                        val map: MutableMap<String, Any?> = HashMap()
                        map["imei"] = device.imei
                        map["isSend"] = true
                        EventDispatcher.getDefault().post(IEvent(3, map))
                        val instructionBundle = Bundle()
                        instructionBundle.putString("imei", device.imei)
                        navigateTo(InstructionActivityV2::class.java, false, instructionBundle)
                    } else {
                        ToastUtils.v(ResourceHelper.getString(com.ww.iopgps.R.string.rs10319))
                    }
                }
            }
            4 -> openDeviceBinding()
            5 -> {
                val utils = mapUtils
                if (utils != null) {
                    MapChooseDialog().showDialogChoose(context(), deviceLatLng, utils.getAppMapType())
                }
            }
        }
    }

    /**
     * Schedules an immediate detail refresh as message 1. Removing any queued message 1 first
     * keeps a single pending one, so the 10-second cycle restarts from now instead of running
     * twice; trackFuel travels in arg1 as 1 or 0.
     */
    fun sendLocationMessage(trackFuel: Boolean) {
        if (!handlerBlocked) {
            val currentHandler = handler
            if (currentHandler != null) {
                currentHandler.removeMessages(1)
                val msg = Message.obtain()
                msg.what = 1
                msg.arg1 = if (trackFuel) 1 else 0
                currentHandler.sendMessageDelayed(msg, 0)
            }
        }
    }

    /**
     * Same scheme for the list refresh as message 0; its flag makes fetchPoiPage show loading.
     */
    fun sendRefreshMessage(trackFuel: Boolean = false) {
        if (!handlerBlocked) {
            val currentHandler = handler
            if (currentHandler != null) {
                currentHandler.removeMessages(0)
                val msg = Message.obtain()
                msg.what = 0
                msg.arg1 = if (trackFuel) 1 else 0
                currentHandler.sendMessageDelayed(msg, 0)
            }
        }
    }

    /**
     * Sets which header entries show. Camera devices swap replay for video, and account type "8"
     * hides name editing.
     */
    fun updateInfoVisibility(expanded: Boolean = false) {
        val view1 = binding?.layoutDeviceHeader?.tvTracking
        val view2 = binding?.layoutDeviceHeader?.tvInstruction
        val view3 = binding?.layoutDeviceHeader?.tvSettings
        val cameraTextView = binding?.layoutDeviceHeader?.tvReplay
        val channelTextView = binding?.layoutDeviceHeader?.tvVideo
        if (MarkerMenu.isCameraDevice(deviceDetail?.isCamera)) {
            cameraTextView?.visibility = View.GONE
            channelTextView?.visibility = View.VISIBLE
        } else {
            cameraTextView?.visibility = View.VISIBLE
            channelTextView?.visibility = View.GONE
        }
        if (deviceType == "8") {
            ViewUtils.setVisible(binding?.layoutDeviceHeader?.ivEditName, false)
        } else {
            ViewUtils.setVisible(binding?.layoutDeviceHeader?.ivEditName, true)
        }
        view1?.visibility = View.VISIBLE
        // Device logins hide settings and leave tracking invisible; instructions show only when
        // expandedState is not false and expanded is true. Other logins show settings and show
        // instructions unless expandedState is false, so expanded matters only for device logins.
        // External accounts then hide instructions and settings regardless.
        if (isDeviceLogin) {
            view3?.visibility = View.GONE
            if (expandedState.get() == false) {
                view2?.visibility = View.INVISIBLE
            } else if (expanded) {
                view2?.visibility = View.VISIBLE
            } else {
                view2?.visibility = View.INVISIBLE
            }
            view1?.visibility = View.INVISIBLE
        } else {
            view3?.visibility = View.VISIBLE
            if (expandedState.get() == false) {
                view2?.visibility = View.GONE
            } else if (expanded) {
                view2?.visibility = View.VISIBLE
            } else {
                view2?.visibility = View.VISIBLE
            }
        }
        if (CacheHelper.isExternalAccount()) {
            view2?.visibility = View.GONE
            view3?.visibility = View.GONE
        }
    }

    fun getSelectedDevice(): DeviceDetailBean? {
        return if (deviceDetail != null) {
            deviceDetail
        } else null
    }

    /**
     * Returns the entry at index, or null. With isDetail the index is first wrapped by clampIndex
     * without toasts. The resulting index is stored in currentIndex even when it is -1 or the
     * lookup fails.
     */
    fun getPoiAt(index: Int, list: ArrayList<Map<String, String>>, isDetail: Boolean = true): Map<String, String>? {
        var index = index
        if (isDetail) {
            index = clampIndex(index, list, false)
        }
        currentIndex = index
        return if (index >= 0) list.getOrNull(index) else null
    }

    fun openDeviceBinding() {
        val language = LanguageUtils.helper.initLanguage()
        // When the stored configuration requires a check for the current language, settings open
        // only after the repository accepts it; otherwise the returned status text is shown.
        if (ConfigHolder.StoreHolder.getInstance().requiresCheck(language)) {
            showLoading()
            deviceRepository?.checkLanguageSupport(language) { result, status ->
                hideLoading()
                if (result) {
                    openDeviceSettings()
                } else {
                    ToastUtils.v(status)
                }
            }
        } else {
            openDeviceSettings()
        }
    }

    /**
     * Runs action unless a count warning is due. Only the first call after the flag is re-armed
     * checks: 501 to 1000 devices hand action to a confirm dialog and return false, more than 1000
     * hand it to a limit dialog and return true. Later calls, and counts of 500 or less, run
     * action at once and return false.
     */
    fun runWithPoiGuard(action: () -> Unit): Boolean {
        val count = deviceList.size
        if (countWarningPending) {
            countWarningPending = false
            if (count > maxPoiCount && count <= 1000) {
                DeviceCountDialog(context()).showConfirm(action)
                return false
            }
            if (count > 1000) {
                DeviceCountDialog(context()).showLimit(action)
                return true
            }
        }
        action()
        return false
    }

    fun checkLocationPermission() {
        requestLocationPermission()
    }

    /**
     * Asks for coarse and fine location through the tips helper; onReset and onItemsLoaded show
     * the same toast, and onRefresh turns location on.
     */
    fun requestLocationPermission() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionTipsHelper.showPermissionTips(context(), permissions, PermissionOptions.create(), object : SelectionCallback {
            override fun onReset() {
                ToastUtils.v(context().getString(com.ww.iopgps.R.string.rs10098))
            }

            override fun onItemsLoaded(operation: Int, permissions: List<String>) {
                ToastUtils.v(context().getString(com.ww.iopgps.R.string.rs10098))
            }

            override fun onRefresh() {
                enableLocation()
            }
        })
    }

    /**
     * Turns on the own-location layer and location updates; lint's permission check is suppressed,
     * so callers invoke it from the permission callback, the map setup path or onResume.
     */
    @SuppressLint("MissingPermission")
    fun enableLocation() {
        mapUtils?.enableMyLocation(true)
        mapUtils?.startLocation()
    }

    /**
     * Drops both pending messages, pausing the loops until a send method runs again.
     */
    fun clearHandler() {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Steps the selection through deviceList by direction, with wrapping. From index 4 of 5, +1
     * wraps to 0 with the end toast; from -1, -1 gives -2, which wraps to 3. A previously selected
     * unlisted device has its marker and window cleared before the listed one is shown.
     */
    fun moveSelection(view: View, direction: Int) {
        payCheckPending = true
        mapUtils?.showCurrentMarkerAnimal(false)
        currentIndex = clampIndex(currentIndex + direction, deviceList, true)
        val loc = getPoiAt(currentIndex, deviceList, false)
        if (loc != null) {
            if (!markerCleared) {
                mapUtils?.clearWindowInfo(deviceDetail?.imei.toString())
                mapUtils?.clear(deviceDetail?.imei.toString())
            }
            markerCleared = true
            showDeviceFromMap(loc, true)
        }
    }

    /**
     * Empty or null text becomes "N/A".
     */
    fun displayOrNa(raw: String?): String {
        return if (TextUtils.isEmpty(raw)) "N/A" else raw!!
    }

    companion object
}
