/*
 * Runs a Bluetooth instruction screen. bindRootView sets up the toolbar, login name, dialog
 * controller and BluetoothHelper, then setupInstructView loads an instruction list from a raw JSON
 * resource and registers two callbacks. Tapping an instruction with id 15 or 16 reaches
 * handleBundle, which needs a GATT connection, asks for confirmation, writes a log row through
 * saveInstruct and, if the helper call returns true, opens the progress dialog. Device replies
 * arrive in the BleCallback, which updates the dialog and rewrites that log row through
 * updateInstructStatus. currentInstruct and currentInstructName link a send to its reply, so only
 * the latest instruction's row is updated.
 */
package app.association

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.binding.InstructBinding2
import callback.BleCallback
import app.common.ToolbarHelper
import instruct3.InstructHandler
import util.PreferenceHelper
import app.widget2.BlueToothBean
import app.widget2.BluetoothDialogController
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.ww.databaselibrary.entity.BlueToothInstructBean
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.databaselibrary.utils.GsonParser
import com.ww.instructlibrary.bean.InstructBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.bluetooth.BluetoothProtocolParser
import com.ww.tracknew.utils.bluetooth.BluetoothHelper
import com.ww.tracknew.wkactivity.BlueToothInstructHistoryActivity

/**
 * 功能说明：蓝牙控制界面
 */
class BlueToothListViewModel : BaseViewModel<ViewContract<InstructBinding2>>() {

    /**
     * Set in bindRootView; every use goes through ?., so calls made before binding do nothing.
     */
    private var binding: InstructBinding2? = null
    /**
     * Name of the last tapped instruction, set in handleBundle for ids 15 and 16 only and reused
     * by the confirmation text and sendCurrentInstruct.
     */
    private var currentInstructName: String? = null
    private var loginName: String = ""
    /**
     * Log row of the most recently sent instruction; its createTimeMills is the key
     * updateInstructStatus uses to find the stored row, and the query result replaces it.
     */
    private var currentInstruct: BlueToothInstructBean? = null
    private val tag7 = "BlueToothListViewModel"
    private var loadingDialog: BluetoothDialogController? = null
    private var bluetoothManager: BluetoothHelper? = null

    override fun getLayoutId(): Int = R.layout.activity_bluetooth_instruct

    /**
     * The dialog controller and helper are assigned before setupInstructView runs, because the
     * handlers and registerCallback there dereference them.
     */
    override fun bindRootView(rootView: View) {
        binding = viewInterface.binding
        val activity: FragmentActivity = viewInterface.activity
        // The as-cast throws if contentView is not a Toolbar or binding is null.
        val toolbar = binding?.contentView as Toolbar
        val mineToolbar = ToolbarHelper(activity, toolbar)
        mineToolbar.showBackButton(true)
        mineToolbar.setTitle(ResourceUtils.getString(R.string.string_ww_23031))
        mineToolbar.setRightButton(R.mipmap.icon_ww_bluetooth_instruct_history) { openInstructHistory() }
        loginName = PreferenceHelper.getInstance().getString("accountName")
        // TextUtils.isEmpty also covers null, so a missing or empty account name falls back to
        // "test" and log rows always get a non-empty loginName.
        if (TextUtils.isEmpty(loginName)) {
            loginName = "test"
        }
        loadingDialog = BluetoothDialogController(context)
        bluetoothManager = BluetoothHelper.getInstance(context)
        setupInstructView()

    }

    /**
     * The device identifier goes under the key "imei"; it is null when bluetoothManager is null.
     */
    private fun openInstructHistory() {
        val bundle = Bundle()
        bundle.putString("imei", bluetoothManager?.getDeviceIdentifier())
        navigateTo(BlueToothInstructHistoryActivity::class.java, false, bundle)
    }

    /**
     * Builds a new row and keeps it in currentInstruct before the device is contacted. Status and
     * message both start with the same string resource. sendingTime and createTimeMills come from
     * two separate clock reads.
     */
    private fun saveInstruct(instructName: String?, content: String) {
        currentInstruct = BlueToothInstructBean().apply {
            this.instructName = instructName
            this.loginName = this@BlueToothListViewModel.loginName
            this.imei = bluetoothManager?.getDeviceIdentifier()
            this.content = content
            this.deviceName = bluetoothManager?.currentDevice?.stripSuffix()
            this.commandStatus = getString2(R.string.string_ww_23043)
            this.commandMessage = getString2(R.string.string_ww_23043)
            this.sendingTime = System.currentTimeMillis()
            this.createTimeMills = System.currentTimeMillis()
        }
        // Saved asynchronously; updateInstructStatus later looks the row up by createTimeMills.
        DataBaseUtils.ops.saveBluetoothLogAsync(currentInstruct)
    }

    private fun setupInstructView() {
        binding?.instructView?.let { instructView ->
            instructView.inflateLayout(R.layout.bluetooth_v3_instruct_view_instructions)
            instructView.hideHistory()
            try {
                // Any failure reading or parsing the raw JSON is caught and printed. The list then
                // gets no data, but the handler and BLE callback below are still registered.
                val jsonData = CurrentAppResUtils.getRawFile(context, R.raw.bluetoothjson)
                val bluetoothList = GsonParser.parseList(jsonData, InstructBean::class.java)
                // Items with ids 15 and 16 get localized names. All other items keep their JSON
                // name. handleBundle uses the same two strings.
                bluetoothList?.forEach { item ->
                    if (item.instructionId == 15) {
                        item.name = getString2(R.string.string_ww_23039)
                    } else if (item.instructionId == 16) {
                        item.name = getString2(R.string.string_ww_23040)
                    }
                }
                binding?.instructView?.setData(bluetoothList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // handleBundle does the work. handleData returns true without acting, and the remaining
        // handlers return false.
        binding?.instructView?.setItemRenderInterface(object : InstructHandler {
            override fun handleSimple(instruct: InstructBean, position: Int): Boolean = false
            override fun handleCheck(instruct: InstructBean, position: Int): Boolean = false
            override fun handleData(instruct: InstructBean, categoryIndex: Int, position: Int, data: java.util.HashMap<String, Any>): Boolean = true
            override fun onError(message: String?) {}
            override fun handleBundle(
                instruct: InstructBean,
                categoryIndex: Int,
                position: Int,
                extra: Bundle
            ): Boolean {
                // When tryConnectGatt does not return true, the tap ends with a toast and still
                // returns true. This includes the case where bluetoothManager is null.
                if (bluetoothManager?.tryConnectGatt() != true) {
                    ToastUtils.showShort(getString2(R.string.string_ww_23041))
                    return true
                }
                if (instruct.instructionId == 15) {
                    currentInstructName = getString2(R.string.string_ww_23039)
                } else if (instruct.instructionId == 16) {
                    currentInstructName = getString2(R.string.string_ww_23040)
                }
                // The confirmation text is the name followed by "?". For an id other than 15 or
                // 16, currentInstructName keeps its earlier value, possibly null, and confirming
                // does nothing.
                loadingDialog?.showSureDialog(getString2(R.string.tips), "$currentInstructName?"
                ) { view ->
                    if (instruct.instructionId == 15) {
                        // The row is saved before the helper call. If cutOilPower does not return
                        // true, the row keeps its initial status and no progress dialog opens.
                        saveInstruct(currentInstructName, "RELAY,1#")
                        val success = bluetoothManager?.cutOilPower(getString2(R.string.string_ww_23041))
                        if (success == true) {
                            sendCurrentInstruct()
                        }
                    } else if (instruct.instructionId == 16) {
                        saveInstruct(currentInstructName, "RELAY,0#")
                        val success = bluetoothManager?.restoreOilPower(getString2(R.string.string_ww_23041))
                        if (success == true) {
                            sendCurrentInstruct()
                        }
                    }
                }
                return true
            }
            override fun handleViewHolder(holder: MineBaseViewHolder, instruct: InstructBean, position: Int): Boolean = false
            override fun handleCallback(
                instruct: InstructBean,
                categoryIndex: Int,
                position: Int,
                mode: String?,
                data: java.util.HashMap<String, Any>,
                onComplete: (Boolean) -> Unit
            ): Boolean = false
            override fun handleSettings(data: java.util.HashMap<String, Any>): Boolean = false
        })

        // Registered with the class name as key, the same key onFirstShow removes. Only
        // onInstructPacket acts.
        bluetoothManager?.registerCallback(javaClass.name, object : BleCallback {
            override fun onDeviceFound(device: BlueToothBean?) {}
            override fun onScanStart() {}
            override fun onConnectionStateChange(status: Int, deviceName: String?) {}
            override fun onInstructPacket(params: HashMap<String?, String?>?, bean: BlueToothBean?, result: () -> Unit) {
                // Replies are ignored unless the loading dialog is showing.
                if (loadingDialog?.isDialogShowing() == true) {
                    val status = BluetoothProtocolParser.getInstructReceiveData(params as HashMap<String, String>?)
                    // A status of "00" updates commandStatus only. Any other value is also shown
                    // in the dialog and stored as commandMessage. If status is null,
                    // updateInstructStatus leaves commandMessage unchanged.
                    if (status == "00") {
                        loadingDialog?.setStatusText(getString2(R.string.string_ww_23044))
                        updateInstructStatus(getString2(R.string.string_ww_23044), null)
                    } else {
                        loadingDialog?.setStatusText(getString2(R.string.string_ww_23044))
                        loadingDialog?.setResponseText(status)
                        updateInstructStatus(getString2(R.string.string_ww_23044), status)
                    }
                }
            }
            override fun onAuthPacket(params: HashMap<String?, String?>?, bean: BlueToothBean?, result: (code: Int) -> Unit) {}
            override fun onMtuChanged(mtu: Int, bean: BlueToothBean?) {}
            override fun onConnectResult(status: Boolean, str: String?, bean: BlueToothBean?) {}
            override fun onScanStop() {}
        })
    }

    /**
     * The dialog shows the current name, device identifier and stripped device name. The reply
     * handler reacts only while a dialog is showing.
     */
    fun sendCurrentInstruct() {
        loadingDialog?.showInstructDialog(currentInstructName, bluetoothManager?.getDeviceIdentifier(), bluetoothManager?.currentDevice?.stripSuffix(), "", "", false)
    }

    /**
     * Re-reads the row by createTimeMills instead of reusing the in-memory object, replaces
     * currentInstruct with the result, then saves it. A null argument keeps the stored field, and
     * a null query result saves nothing. For example, a "00" reply sets commandStatus and
     * responseTime but keeps the commandMessage written by saveInstruct.
     */
    private fun updateInstructStatus(status: String?, message: String?) {
        DataBaseUtils.ops.queryBluetoothLogAsync(currentInstruct?.createTimeMills) { result ->
            currentInstruct = result
            currentInstruct?.let {
                if (status != null) {
                    it.commandStatus = status
                }
                if (message != null) {
                    it.commandMessage = message
                }
                it.responseTime = System.currentTimeMillis()
                DataBaseUtils.ops.saveBluetoothLogAsync(currentInstruct)
            }
        }
    }


    /**
     * Removes the BleCallback under the key used in setupInstructView, before the base class
     * handling runs.
     */
    override fun onFirstShow() {
        bluetoothManager?.removeCallback(javaClass.name)
        super.onFirstShow()
    }

}
