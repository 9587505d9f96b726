/*
 * Drives a Bluetooth device list screen: it scans for devices once permission is granted, keeps
 * every found device in devices, and shows a keyword-filtered copy in filteredDevices through a
 * recycler adapter. bindRootView wires everything in a fixed order. The scan callback then feeds
 * found devices, connection states and authentication results back into the list. Every list
 * change goes through refreshList, which reapplies the filter and notifies the adapter on the main
 * thread. Tapping a device starts a connection, and a successful connection opens the instruct
 * screen. onFirstShow releases the log countdown, the receiver, the scan and the callback key.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.ww.iopgps.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ww.track.aop.permission.bean.PermissionRemindBean
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.utils.bluetooth.BlueToothUtils
import com.ww.tracknew.utils.bluetooth.BluetoothHelper
import com.ww.tracknew.wkactivity.BlueToothInstructActivity
import com.ww.tracknew.wkactivity.BlueToothInstructHistoryActivity

import app.common.ToolbarHelper
import app.binding.LogPageBinding
import com.ww.tracknew.utils.bluetooth.BluetoothProtocolParser
import app.widget2.AuthVerifier
import app.widget2.BlueToothBean
import app.widget2.BluetoothDialogController
import app.widget2.LogBuffer
import app.listener.SelectionCallback
import app.track.aspect.PermissionTipsHelper
import base.ui.BaseViewModel
import base.ui.ViewContract
import ui.NoticeDialog
import permission.PermissionOptions
import com.blankj.utilcode.util.KeyboardUtils
import api.ApiConfig
import app.logging.LogUtils
import callback.BleCallback

class BlueToothScannerViewModel : BaseViewModel<ViewContract<LogPageBinding>>() {
    /**
     * Built in setupAdapter over filteredDevices, so it stays null until initDebugLog has run.
     */
    var adapter: AppCommonAdapter<BlueToothBean>? = null
    /**
     * The shared helper returned by BluetoothHelper.getInstance; it scans, connects and delivers
     * events to scanCallback under the key javaClass.name.
     */
    var bluetoothManager: BluetoothHelper? = null
    var connectHelper: BluetoothDialogController? = null
    /**
     * Dismissed when onConnectionStateChange reports status 2.
     */
    var loadingDialog: NoticeDialog? = null
    /**
     * Set by selectDevice to the device a connection was last started for.
     */
    var selectedDevice: BlueToothBean? = null
    /**
     * Registered with the context in initBluetooth and unregistered in onFirstShow.
     */
    var bluetoothUtils: BlueToothUtils? = null
    var binding: LogPageBinding? = null
    private var tag14: String = "BlueToothListViewModel"
    /**
     * The list the adapter displays. filterDevices refills it from devices, and the instance is
     * never replaced.
     */
    val filteredDevices = ArrayList<BlueToothBean>()
    /**
     * Every device found since the last refresh, without duplicates. Connection state lives on
     * these beans: 1 not connected, 2 connecting, 3 connected.
     */
    val devices = ArrayList<BlueToothBean>()
    /**
     * The trimmed search text; null or empty shows every device.
     */
    var keyword: String? = ""
    override fun onPageShow() {
        super.onPageShow()
        // Each time the page shows, an entry with empty texts is written under tag14.
        LogBuffer.INSTANCE.log(tag14, "", "")
    }

    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        val activity: FragmentActivity = viewInterface.activity
        // binding?.divider is cast straight to Toolbar, so binding must already hold the divider
        // view at this point.
        val toolbarHelper = ToolbarHelper(activity, binding?.divider as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getStringById(R.string.string_ww_23031))
        // The right toolbar icon opens the instruct history screen.
        toolbarHelper.setRightButton(
            R.mipmap.icon_ww_bluetooth_instruct_history
        ) { this.onRightButtonClick() }
        // Order matters here. bluetoothManager must be set before bindListeners registers
        // scanCallback, or the null-safe call skips registration. initDebugLog also builds the
        // adapter through setupAdapter.
        initBluetooth()
        initDebugLog()
        initPlaceholder()
        bindListeners()
        // Runs before any scan, so the list starts out empty.
        filterDevices(keyword)
        // autoRefresh fires the refresh listener set in bindListeners, so the first scan starts
        // through onRefresh and the permission request. finishRefresh(2000) closes the header
        // after two seconds unless a found device closes it sooner.
        binding?.refreshLayout?.autoRefresh()
        binding?.refreshLayout?.finishRefresh(2000)
    }

    /**
     * Refills the list handed to the adapter in place; filteredDevices is a val, so the same
     * instance stays bound. A null or empty keyword shows every device. Otherwise the match is a
     * case-insensitive substring on name, and devices with no name are left out.
     */
    fun filterDevices(filterText: String?) {
        filteredDevices.clear()
        if (TextUtils.isEmpty(filterText)) {
            filteredDevices.addAll(devices)
        } else {
            filteredDevices.addAll(
                devices.filter {
                    // filterText is non-empty in this branch, so the !! holds. For example,
                    // keyword "ab" keeps a device named "TrackAB1" and drops one whose name is
                    // null.
                    it.name?.contains(filterText!!, true) == true
                }
            )
        }
    }

    private fun bindListeners() {
        // The key is javaClass.name, and onFirstShow removes the listener with the same key.
        bluetoothManager?.registerCallback(javaClass.name, scanCallback)

        // Pulling down clears the list and rescans through onRefresh.
        binding?.refreshLayout?.setOnRefreshListener { refresh: RefreshLayout ->
            this.onRefresh(
                refresh
            )
        }
        binding?.inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, n: Int, n2: Int, n3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, n: Int, n2: Int, n3: Int) {
            }

            // The trimmed text becomes the keyword, and each change re-filters through a posted
            // refresh.
            override fun afterTextChanged(editable: Editable?) {
                val s: String? = editable?.toString()?.trim()
                keyword = s
                refreshList()
            }
        })
        binding?.inputEdit?.setOnEditorActionListener(
            TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                this.onEditorAction(
                    v,
                    actionId,
                    event
                )
            })
        // Tapping the title clears the debug log through onTipClick.
        binding?.toolbarTitle?.setOnClickListener { view: View -> this.onTipClick(view) }

        // The countdown callback is posted to the main thread because it writes to views. The log
        // text is redrawn only when LogBuffer reports new writes.
        LogBuffer.INSTANCE.startCountdown { messageId, type ->
            Handler(Looper.getMainLooper()).post(
                object : Runnable {
                    public override fun run() {
                        if (LogBuffer.INSTANCE.isWritten()) {
                            // Newlines in the buffer become <br>, so Html.fromHtml keeps the line
                            // breaks in the log text.
                            binding?.clearButton?.setText(
                                Html.fromHtml(
                                    LogBuffer.INSTANCE.readBuffer().replace(
                                        "\n", "<br>",
                                        false
                                    )
                                )
                            )
                            // The scroll is posted so it runs after the new text is laid out,
                            // which keeps the newest log line in view.
                            binding?.scrollView?.post(
                                Runnable {
                                    binding?.scrollView?.fullScroll(
                                        View.FOCUS_DOWN
                                    )
                                })
                        }
                    }
                })
        }
    }

    /**
     * This is a property initializer, so the callback exists from construction on, before
     * bindRootView registers it.
     */
    val scanCallback: BleCallback = object : BleCallback {
        override fun onDeviceFound(bean: BlueToothBean?) {
            // The indexOf check relies on BlueToothBean equality, so repeated found events for one
            // device add it only once.
            val index = devices.indexOf(bean)
            if (index == -1) {
                // Only new devices are appended, and the bean itself is stored, so later state
                // changes on it show in the list.
                this@BlueToothScannerViewModel.devices.add(bean!!)
            }
            val layout = binding?.refreshLayout
            //这里用来主动关闭刷新状态的
            if (layout?.getState() == RefreshState.Refreshing) {
                // The first device found ends the pull-to-refresh spinner after 5 ms instead of
                // waiting out the 2000 ms delay.
                layout?.finishRefresh(5)
            }
            refreshList()
        }

        override fun onScanStart() {
            Log.e("TAG", "startScan: 开始扫描设备")
        }

        // Result codes: 0 means failure, 1 means success, and 3 means waiting on the user. On the
        // confirm path, 3 is sent first and then 1 or 0 once the dialog input is checked against
        // the second value of the pair.
        override fun onAuthPacket(
            params: HashMap<String?, String?>?,
            bean: BlueToothBean?,
            result: Function1<@kotlin.ParameterName(name = "code")Int, Unit>
        ) {
            val pair: Pair<String?, String?>? = BluetoothProtocolParser.getLoginData(params as HashMap<String, String>?)
            // The login names the tracker's IMEI (first) and password (second); the command
            // screen and the local history show the IMEI.
            bean?.imei = pair?.first ?: ""
            LogBuffer.INSTANCE.log(tag14, "获取鉴权参数: $pair", "获取鉴权参数: $pair")
            //获取为空 返回0
            if (pair == null) {
                LogBuffer.INSTANCE.log(tag14, "鉴权包报文问题，断开连接: $pair", "鉴权包报文问题，断开连接: $pair")
                // 认证失败
                result.invoke(0)
                return
            }
            // When check accepts the second value, result gets 1 straight away and no dialog is
            // shown.
            if (AuthVerifier.check(pair.second)) {
                // 认证成功
                result.invoke(1)

            } else {
                // 弹出确认对话框
                result.invoke(3)
                connectHelper?.showConfirmDialog(null) {
                    if (AuthVerifier.matches(it, pair.second)) {
                        // 认证成功
                        result.invoke(1)

                    } else {
                        //  认证失败
                        result.invoke(0)
                    }
                }
            }
        }
        override fun onInstructPacket(
            params: HashMap<String?, String?>?,
            bean: BlueToothBean?,
            result: Function0<Unit>
        ) {
        }
        override fun onMtuChanged(status: Int, bean: BlueToothBean?) {
        }
        @SuppressLint("NotifyDataSetChanged")
        override fun onConnectionStateChange(status: Int, imei: String?) {
            // Status 0 looks the device up by name against imei. The device returns to state
            // 1 only if the manager no longer reports it connected. Status 2 only closes the
            // loading dialog.
            if (status == 0) {
                // Devices are matched by name against the imei argument; with no match the method
                // returns and nothing changes.
                val bean = devices.find {
                    it.name == imei
                } ?: return
                // When tryReconnect returns true the helper is retrying the connection, so the
                // state is left as it was.
                if (bluetoothManager?.tryReconnect(bean) == true) {
                    return
                }
                bean.state = 1
                refreshList()
            } else if (status == 2) {
                loadingDialog?.dismiss()
            }

        }

        override fun onConnectResult(
            status: Boolean,     //是否连接成功
            str: String?,          //提示
            bean: BlueToothBean? //连接成功的设备
        ) {

            // Success marks the device connected (3) and opens the instruct screen. Failure puts
            // it back to not connected (1) and closes the connect dialog.
            if (status) {
                // State 3 is what handleDeviceClick later checks to reopen the instruct screen
                // without reconnecting.
                bean?.state = 3
                navigateTo(BlueToothInstructActivity::class.java, false)
                LogUtils.logError("TAG", "连接成功设备为=>" + bean?.name)
            } else {
                bean?.state = 1
                connectHelper?.dismissDialog()
            }
            Log.e(tag14, "临时日志=>$str")
            // Posted through refreshList, so the new state shows whichever thread delivers the
            // result.
            refreshList()
        }

        override fun onScanStop() {
            Log.e("TAG", "stopScan: ")
        }
    }

    /**
     * The old results are cleared before rescanning. The new scan starts only after the permission
     * request reaches onGranted.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // devices is emptied before refreshList filters, so the visible list empties at once.
        devices.clear()
        refreshList()
        requestBluetoothPermission()
    }

    /**
     * Returning true consumes the editor action after the keyword is applied and the keyboard is
     * hidden.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The keyboard action applies the same trimmed keyword as typing does.
        keyword = v?.text?.toString()?.trim()
        refreshList()
        KeyboardUtils.hideSoftInput(viewInterface.activity)
        return true
    }

    /**
     * This clears only the debug log buffer, not the search text.
     */
    private fun onTipClick(view: View) {
        LogBuffer.INSTANCE.clear()
    }

    private fun setupAdapter() {
        // The adapter is handed filteredDevices itself, which is why filterDevices edits that list
        // in place. A row tap passes its bean to handleDeviceClick.
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            filteredDevices,
            R.layout.item_bluetooth_device,
            DeviceItemBinder
        ) { view: View, position: Int, bean: BlueToothBean, adapter: AppCommonAdapter<BlueToothBean> ->
            handleDeviceClick(bean)
        }

    }

    /**处理设备连接的点击事件*/
    private fun handleDeviceClick(bean: BlueToothBean) {
        //手机蓝牙没打开不让点
        if (bluetoothManager?.ensureBluetoothReady(context) != true) {
            return
        }
        //当前为已连接状态
        if (bean.state == 3) {
            navigateTo(BlueToothInstructActivity::class.java, false)
            return
        }
        //设备正在连接中
        if (bean.state == 2) {
            return
        }
        //设置连接和连接中的状态
        devices.forEachIndexed { i, it ->
            if (it == bean) {
                //点击的设备设为连接中
                it.state = 2
            } else if (it.state == 3 || it.state == 2) {
                //其余已连接或连接中的设备恢复为未连接
                it.state = 1
            }
        }
        // The loop above keeps at most one device connecting or connected. With A at 3 and B
        // tapped, B becomes 2 and A goes back to 1, while devices already at 1 stay as they are.
        // The connection starts only after the states are set.
        selectDevice(bean)
        refreshList()
    }

    private fun initBluetooth() {
        // registerEnableLauncher ties the helper to this activity; handleDeviceClick later calls
        // ensureBluetoothReady on this same helper.
        bluetoothManager = BluetoothHelper.getInstance(context)
        bluetoothManager?.registerEnableLauncher(viewInterface.activity)
        connectHelper = BluetoothDialogController(context)
        bluetoothUtils = BlueToothUtils().apply {
            register(context)
        }
    }

    /**
     * The log panel shows and logging is enabled only when BASE_URL contains the debug host.
     * setupAdapter runs in both branches.
     */
    private fun initDebugLog() {
        // The host check is case-sensitive. Any base URL without the debug host hides the log
        // header and turns debug logging off.
        if (ApiConfig.baseUrl.contains(
                "203.0.113.44",
                false
            )
        ) {
            binding?.logHeader?.visibility = View.VISIBLE
            LogBuffer.INSTANCE.setDebug(true)
            LogBuffer.INSTANCE.log("TAG", "仅当域名为203.0.113.44显示调试日志功能", "仅当域名为203.0.113.44显示调试日志功能")
        } else {
            LogBuffer.INSTANCE.setDebug(false)
            binding?.logHeader?.visibility =View.GONE
        }
        // The adapter must exist before refreshList notifies it; while adapter is null, the notify
        // calls do nothing.
        setupAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // Posting keeps the filtering and notifyDataSetChanged on the main thread, whichever
        // thread calls.
        Handler(
            Looper.getMainLooper()
        )
            .post(Runnable { this.refreshAdapter() })
    }

    private fun refreshAdapter() {
        filterDevices(keyword)
        // Filtering happens here on the main thread, right before the adapter is told that
        // everything changed.
        adapter?.notifyDataSetChanged()
    }

    private fun onRightButtonClick() {
        navigateTo(BlueToothInstructHistoryActivity::class.java, false)
    }

    fun selectDevice(device: BlueToothBean?) {
        selectedDevice = device
        // The start time is stamped before connect is called.
        device?.connectTime = System.currentTimeMillis()
        device?.let { bluetoothManager?.connect(it) }
    }


    private fun requestBluetoothPermission() {

        // Below Android 6 no permission request is made and no scan starts; only the toast shows.
        if (Build.VERSION.SDK_INT >= 31) { // Android 12 及以上使用新的蓝牙权限
            requestPermissionsS(PermissionOptions.bluetoothPermission(0, 0, 3, null))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsLegacy(PermissionOptions.bluetoothPermission(0, 0, 3, null))
        } else {
            ToastUtils.showShort(getString2(R.string.string_ww_23047))
        }

    }

    private fun requestPermissionsLegacy(permissionRemindBean: PermissionRemindBean) {
        val permission = ArrayList<String>()
        // Android 11 and lower ask for the older Bluetooth permissions plus coarse location for
        // scanning.
        permission.add("android.permission.BLUETOOTH_ADMIN")
        permission.add("android.permission.BLUETOOTH")
        permission.add("android.permission.ACCESS_COARSE_LOCATION")
        // Cancel and denial show the same toast and leave the list empty.
        PermissionTipsHelper.requestPermissionTips(
            context, permission, PermissionOptions.bluetoothPermission(0, 0, 3, null), object : SelectionCallback() {

                override fun onReset() { ToastUtils.showShort(context.getString(R.string.rs10098)) }

                override fun onItemsLoaded(mode: Int, permissions: List<String>) {
                    ToastUtils.showShort(context.getString(R.string.rs10098))
                }

                // Once permissions are granted, a BLE scan starts, and its results arrive at
                // scanCallback.onDeviceFound.
                override fun onRefresh() {
                    //这里蓝牙权限成功了
                    bluetoothManager?.startLeScan()
                }
            }
        )
    }

    private fun requestPermissionsS(permissionRemindBean: PermissionRemindBean) {
        val permission = ArrayList<String>()
        permission.add("android.permission.BLUETOOTH_SCAN")
        permission.add("android.permission.BLUETOOTH_CONNECT")
        permission.add("android.permission.ACCESS_COARSE_LOCATION")
        // Android 12 and higher ask for the scan and connect permissions and for both location
        // levels.
        permission.add("android.permission.ACCESS_FINE_LOCATION")
        PermissionTipsHelper.requestPermissionTips(
            context, permission, PermissionOptions.bluetoothPermission(0, 0, 3, null), object : SelectionCallback() {
                override fun onReset() {

                    ToastUtils.showShort(context.getString(R.string.rs10098))
                }

                override fun onItemsLoaded(mode: Int, permissions: List<String>) {
                    ToastUtils.showShort(context.getString(R.string.rs10098))
                }

                override fun onRefresh() {

                    bluetoothManager?.startLeScan()
                }
            }
        )
    }

    override fun getLayoutId(): Int =
        R.layout.activity_bluetooth_list

    private fun initPlaceholder() {
    }

    /**
     * Teardown mirrors the setup. The countdown, receiver, scan and listener key are all released
     * before super runs.
     */
    override fun onFirstShow() {
        LogBuffer.INSTANCE.stopCountdown()
        LogBuffer.INSTANCE.clear()
        bluetoothUtils?.unregister(context)
        bluetoothManager?.destroy()
        bluetoothManager?.removeCallback(javaClass.name)
        super.onFirstShow()
    }

    fun onRestoreState(savedInstanceState: Bundle?) {
    }
}
