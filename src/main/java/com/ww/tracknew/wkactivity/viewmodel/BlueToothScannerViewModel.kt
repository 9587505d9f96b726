/*
 * Drives a Bluetooth device list screen: it scans for nearby devices, shows them in a searchable
 * list, connects to the one the user taps, and answers the device's login handshake with a cached
 * password or a root token the user enters. onViewAttached sets up the toolbar and helpers,
 * registers the callback object with BluetoothHelper, and starts an automatic refresh that
 * requests permissions and then scans. Scan and connection callbacks update deviceListCache and
 * bean statuses. notifyDataSetChanged then rebuilds the filtered deviceList on the main thread and
 * redraws the adapter. onDestroy undoes the registrations that initUtils and initListener made.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.Manifest
import android.app.Activity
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
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar

import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.utilslibrary.MLog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ww.track.R
import com.ww.track.aop.aspectj.TestDialogFragment
import com.ww.track.aop.permission.bean.PermissionRemindBean
import com.ww.track.aop.permission.callback.PermissionCallback
import api.ApiConfig
import com.ww.track.databinding.ActivityBluetoothListBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.consts.PermissionRemindConst
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.bluetooth.BlueSignUtils
import com.ww.tracknew.utils.bluetooth.BlueToothBean
import com.ww.tracknew.utils.bluetooth.BlueToothDialogHelper
import com.ww.tracknew.utils.bluetooth.BlueToothUtils
import com.ww.tracknew.utils.bluetooth.BluetoothHelper
import com.ww.tracknew.utils.bluetooth.BluetoothLog
import com.ww.tracknew.utils.bluetooth.BluetoothProtocolParser
import com.ww.tracknew.utils.bluetooth.CachePasswordHelper
import com.ww.tracknew.utils.bluetooth.interfaces.BlueToothInterface
import com.ww.tracknew.wkactivity.BlueToothInstructActivity
import com.ww.tracknew.wkactivity.BlueToothInstructHistoryActivity

class BlueToothScannerViewModel : AppViewModel<ViewInterface<ActivityBluetoothListBinding>>() {
    private var TAG = "BlueToothListViewModel"

    private var binding: ActivityBluetoothListBinding? = null
    /**
     * Filtered view of deviceListCache handed to the adapter; filterDevice clears and refills it
     * in place, and its beans are the same objects as in the cache, so status changes made through
     * either list show in both.
     */
    private val deviceList = ArrayList<BlueToothBean>()
    /**
     * Every device reported by scanDevice since the last pull-to-refresh, kept once each as judged
     * by indexOf (bean equality).
     */
    private val deviceListCache = ArrayList<BlueToothBean>()
    /**
     * Set on every connect attempt, including a null bean.
     */
    private var lastDevice: BlueToothBean? = null
    /**
     * Trimmed search box text; null or empty means no filtering.
     */
    private var searchTxt: String? = ""
    private var helper: BluetoothHelper? = null
    private var mAdapter: AppCommonAdapter<BlueToothBean>? = null
    private var noticeDialog: NoticeDialog? = null
    private var blueToothBroadCastHelper: BlueToothUtils? = null

    /**
     * 蓝牙设备连接对话框
     */
    private var blueToothDialogHelper: BlueToothDialogHelper? = null

    /**
     * initUtils must run before initListener, because the listener registration goes through
     * helper. autoRefresh fires the refresh listener, which starts the scan, and
     * finishRefresh(2000) closes the spinner after two seconds even if no device is found.
     */
    override fun onViewAttached(view: View) {
        binding = viewIF.getBinding()
        ToolBarManager(
            viewIF.mActivity as Activity, binding?.mToolbar as Toolbar
        ).run {
            showBackIcon(true)
            setTitle(CurrentAppResUtils.getString(R.string.string_ww_23031))
            setRightImageView(R.mipmap.icon_ww_bluetooth_instruct_history) {
                this@BlueToothScannerViewModel.moveTo(BlueToothInstructHistoryActivity::class.java, false)
            }
        }
        initUtils()
        initView()
        initData()
        initListener()
        filterDevice(searchTxt)
        binding?.refreshLayout?.autoRefresh()
        binding?.refreshLayout?.finishRefresh(2 * 1000)
    }

    private fun initUtils() {
        // The casts to Activity and ComponentActivity require the hosting screen to be a
        // ComponentActivity, otherwise a ClassCastException is thrown here.
        helper = BluetoothHelper.getInstance(mContext)
        helper?.registerBlueToothOpenResult(viewIF.mActivity as ComponentActivity)
        blueToothDialogHelper = BlueToothDialogHelper(mContext)
        blueToothBroadCastHelper = BlueToothUtils()
        blueToothBroadCastHelper?.registerBluetoothState(mContext)
    }

    /**
     * Callback registered with helper under this class's name in initListener and removed under
     * the same key in onDestroy; its methods may be called from scanning or GATT threads, so list
     * updates go through notifyDataSetChanged.
     */
    private val blueToothInterface = object : BlueToothInterface {
        override fun startScan() {
            Log.e("TAG", "startScan: 开始扫描设备")
        }

        override fun stopScan() {
            Log.e("TAG", "stopScan: ")
        }

        override fun scanDevice(bluetoothBean: BlueToothBean?) {
            // A device already in the cache is not added again, but the list is still refreshed so
            // its changed fields, such as rssi, are redrawn.
            val index = deviceListCache.indexOf(bluetoothBean)
            if (index == -1) {
                deviceListCache.add(bluetoothBean!!)
            }
            // The first device found ends the refresh spinner after 5 ms instead of waiting for
            // the two-second timeout.
            if (binding?.refreshLayout?.state == RefreshState.Refreshing) {
                binding?.refreshLayout?.finishRefresh(5)
            }
            notifyDataSetChanged()
        }

        override fun instructResult(result: String?, beanBlueToothBean: BlueToothBean?) {

        }

        override fun connectState(connect: Int, name: String?) {
            // For connect 0, the first cached bean with a matching deviceName is handed to
            // tryConnectAgain; only when that returns false or null does the bean drop back to
            // status 1. Connect 2 just closes the notice dialog.
            if (connect == 0) {
                val index = deviceListCache.indexOfFirst { item -> item.deviceName == name }
                if (index != -1) {
                    val bean = deviceListCache[index]
                    val connectAgainState = helper?.tryConnectAgain(bean)
                    if (!(connectAgainState ?: false)) {
                        bean.status = 1
                        notifyDataSetChanged()
                    }
                }
            } else if (connect == 2) {
                noticeDialog?.dismiss()
            }
        }

        override fun requestMtu(status: Int, device: BlueToothBean?) {

        }

        /**
         * 获取鉴权参数
         * @param data HashMap<String, String>
         * @return Unit
         */
        override fun receiveLoginParams(
            data: HashMap<String, String>, device: BlueToothBean?, result: (loginState: Int) -> Unit
        ) {
            // The parsed pair is used as (imei, password): first is stored on the device, second
            // is checked against the cache.
            val loginData = BluetoothProtocolParser.getLoginData(data)
            device?.imei = loginData?.first
            BluetoothLog.e(TAG, "获取鉴权参数: $loginData")

            // An unparseable login packet reports 0 at once and skips both password checks.
            if (loginData == null) {
                BluetoothLog.e(TAG, "鉴权包报文问题，断开连接: $loginData")
                result.invoke(0)
                return
            }

            val checkPwd = CachePasswordHelper.checkPwd(
                loginData.second
            )
            // The callback can fire twice: 3 is reported before the root-token dialog opens, then
            // 1 or 0 once the entered token is checked against the same imei.
            if (checkPwd) {
                result.invoke(1)
            } else {
                //如果验证校验密码未成功，提示用户输入Root令牌
                result.invoke(3)
                blueToothDialogHelper?.checkRootPwdDialog(null) { pwd ->
                    val success = CachePasswordHelper.checkRootPwd(pwd, loginData.first)
                    if (success) {
                        result.invoke(1)
                    } else {
                        result.invoke(0)
                    }
                }
            }
        }

        override fun receiveInstructData(
            data: HashMap<String, String>,
            device: BlueToothBean?,
            result: () -> Unit
        ) {

        }

        /**
         * 登录是否成功
         * @param isSuccess Boolean
         * @param msg String?
         */
        override fun login(
            isSuccess: Boolean, msg: String?, device: BlueToothBean?
        ) {
            // Success marks the bean 3 and opens the instruct screen; failure returns it to 1 and
            // closes the connect dialog. Either way the list is redrawn so the row's icons match
            // the new status.
            if (isSuccess) {
                device?.status = 3
                moveTo(BlueToothInstructActivity::class.java, false)
                MLog.e("TAG", "连接成功设备为=>" + device?.deviceName)
            } else {
                device?.status = 1
                blueToothDialogHelper?.dismiss()
            }
            Log.e(TAG, "临时日志=>$msg")
            notifyDataSetChanged()
        }
    }


    private fun startBlueToothConnect(bean: BlueToothBean?) {
        lastDevice = bean
        if (bean != null) {
            // The connect time is stamped before startConnect so the bean carries it through the
            // connection callbacks.
            bean.lastConnectTime = System.currentTimeMillis()
            helper?.startConnect(bean)
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        //设置监听
        helper?.setBlueToothInterface(javaClass.name, blueToothInterface)
        //设置刷新接口
        binding?.refreshLayout?.setOnRefreshListener {
            // Clearing the cache before scanning empties the list on screen; devices come back one
            // by one through scanDevice.
            deviceListCache.clear()
            notifyDataSetChanged()
            startScan()
        }
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs on every text change, so results update while the user types.
                searchTxt = s?.toString()?.trim()
                notifyDataSetChanged()
            }
        })
        binding?.input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The editor action applies the same filter and then hides the keyboard; returning
                // true consumes the action.
                searchTxt = v?.text?.toString()?.trim()
                notifyDataSetChanged()
                KeyboardUtils.hideSoftInput(viewIF.mActivity as Activity)
                return true
            }
        })
        binding?.clear?.setOnClickListener {
            BluetoothLog.clear()
        }
        // Log updates may arrive off the main thread, so the text is posted to the main looper.
        // Newlines become <br> because Html.fromHtml collapses raw line breaks. The scroll is
        // posted again so it runs after the new text is laid out.
        BluetoothLog.updateLog { _, _ ->
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (BluetoothLog.isNewLog()) {
                    binding?.log?.text = Html.fromHtml(BluetoothLog.string.replace("\n", "<br>"))
                    binding?.scrollView?.post {
                        binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Writes an empty entry to the debug log whenever the screen resumes.
        BluetoothLog.e(TAG, "")
    }
    /**
     * 过滤设备列表
     * @param searchTxt String?
     */
    private fun filterDevice(searchTxt: String?) {
        deviceList.clear()
        // Matching is case-insensitive substring on deviceName, and beans with a null name never
        // match. For example, "ab" keeps "TrackAB01" but drops "Tracker".
        if (TextUtils.isEmpty(searchTxt)) {
            deviceList.addAll(deviceListCache)
        } else {
            deviceList.addAll(deviceListCache.filter { bean ->
                bean.deviceName?.contains(searchTxt!!, true) ?: false
            })
        }
    }

    private fun initView() {
        // The debug log panel and logging are switched on only when the API base URL contains this
        // host string; otherwise logging is disabled and the panel is removed from layout.
        if (ApiConfig.baseUrl.contains("203.0.113.10")) {
            binding?.logLayout?.visibility = View.VISIBLE
            BluetoothLog.enable(true)
            BluetoothLog.e("TAG", "仅当域名为203.0.113.10显示调试日志功能")
        } else {
            BluetoothLog.enable(false)
            binding?.logLayout?.visibility = View.GONE
        }

        initRecyclerView()

    }

    private fun initData() {

    }

    fun setParams(bundle: Bundle?) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_bluetooth_list
    }

    /**
     * 页面点击事件
     * @param view View
     * @param type Int
     */
    fun clickView(view: View, type: Int) {
    }

    /**
     * 申请蓝牙权限和开始搜索
     */
    private fun startScan() {
        // API 31 and above use the runtime Bluetooth scan/connect permissions, API 23 to 30 use
        // the legacy Bluetooth permissions, and anything older only shows a toast without
        // scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startScanAndroidS(PermissionRemindConst.getBluetoothBean())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startScanAndroidM(PermissionRemindConst.getBluetoothBean())
        } else {
            ToastUtils.showShort(getAppString(R.string.string_ww_23047))
        }
    }

    /**
     * Android S 扫描蓝牙设备 start
     */
    fun startScanAndroidS(bean: PermissionRemindBean) {
        // Location permissions are requested alongside BLUETOOTH_SCAN and BLUETOOTH_CONNECT; the
        // permission dialog gets its remind text from PermissionRemindConst rather than the bean
        // argument.
        val permissionList = arrayListOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        TestDialogFragment(viewIF.mFragmentManager).init(permissionList,
            PermissionRemindConst.getBluetoothBean(),
            object : PermissionCallback {
                // Only a full grant turns Bluetooth on and scans; denial and cancel both show the
                // same toast.
                override fun ganted() {
                    helper?.enableAndScan()
                }

                override fun denied(requestCode: Int, denyList: MutableList<String>) {
                    ToastUtils.showShort(mContext.getString(R.string.rs10098))
                }

                override fun cancel() {
                    ToastUtils.showShort(mContext.getString(R.string.rs10098))
                }

            })
    }

    /**
     * Android M 扫描蓝牙设备 start
     */
    fun startScanAndroidM(bean: PermissionRemindBean) {
        // Pre-S set: the install-time Bluetooth permissions plus coarse location, which these
        // versions require for scan results.
        val permissionList = arrayListOf(
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        TestDialogFragment(viewIF.mFragmentManager).init(permissionList, PermissionRemindConst.getBluetoothBean(), object :
                PermissionCallback {
                override fun ganted() {
                    helper?.enableAndScan()
                }

                override fun denied(requestCode: Int, denyList: MutableList<String>) {
                    ToastUtils.showShort(mContext.getString(R.string.rs10098))
                }

                override fun cancel() {
                    ToastUtils.showShort(mContext.getString(R.string.rs10098))
                }
            })
    }

    private fun initRecyclerView() {

        mAdapter = BlueToothUtils.initRecyclerViewV(mContext, binding?.recyclerView,
            deviceList,
            R.layout.item_bluetooth_device,
            { viewHolder, bluetoothBean ->
                viewHolder.setText(R.id.imei, bluetoothBean.showName)
                viewHolder.setGone(R.id.sign, bluetoothBean.status == 1||bluetoothBean.status==3)
                viewHolder.setGone(R.id.loading, bluetoothBean.status == 2)
                viewHolder.setGone(R.id.connect_state, bluetoothBean.status == 3)
                val imageView = viewHolder.getView<ImageView>(R.id.sign)
               // The signal icon is picked from rssi on every bind, so the repeated refreshes that
               // scanDevice triggers keep it current.
               imageView.setImageResource(BlueSignUtils.getIcon(bluetoothBean.rssi))

                val viewLoading = viewHolder.getView<ImageView>(R.id.loading)
                // The animation is cleared for any status other than 2 so a recycled row does not
                // keep spinning.
                if (bluetoothBean.status == 2) {
                    BlueSignUtils.loading(viewLoading)
                } else {
                    viewLoading.clearAnimation()
                }
                // Clicks on root_view are delivered to the second lambda below.
                viewHolder.addOnClickListener(R.id.root_view)
            },
            { view, viewType, bluetoothBean, adapter ->
                if (helper?.isBlueToothEnableNotice(mContext) != true) {
                    return@initRecyclerViewV
                }
                //已连接状态，重定向到指令页
                if (bluetoothBean.status == 3) {
                    moveTo(BlueToothInstructActivity::class.java, false)
                } else {
                    //连接中状态
                    if (bluetoothBean.status == 2) {
                        return@initRecyclerViewV
                    }
                    // Only one row may be connecting or connected. Tapping B while A is 3 sets A
                    // to 1 and B to 2. Only beans in the filtered list are reset, so a bean hidden
                    // by the search keeps its status.
                    deviceList.forEach {
                        if (it != bluetoothBean) {
                            if (it.status == 2 || it.status == 3) {
                                it.status = 1
                            }
                        } else {
                            it.status = 2
                        }
                    }
                    startBlueToothConnect(bluetoothBean)
                    notifyDataSetChanged()
                }

            })
    }


    private fun notifyDataSetChanged() {
        // Posting keeps the filter rebuild and adapter refresh on the main thread whatever thread
        // the caller is on, and a new Handler is created on each call.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            filterDevice(searchTxt)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Teardown stops and clears the log, unregisters the Bluetooth state receiver, stops
        // scanning and removes this screen's callback before the base class is destroyed.
        BluetoothLog.stopLog()
        BluetoothLog.clear()
        blueToothBroadCastHelper?.unRegisterBluetoothState(mContext)
        helper?.stopScan()
        helper?.removeBlueToothInterface(javaClass.name)
        super.onDestroy()
    }

}
