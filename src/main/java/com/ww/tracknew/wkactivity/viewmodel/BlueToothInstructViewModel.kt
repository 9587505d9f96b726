/*
 * Drives a screen that lists relay instructions read from a raw JSON resource. After the user
 * confirms, it sends the chosen instruction to the connected Bluetooth device and logs each send
 * in a local database. onViewAttached sets up the toolbar, the login name, the dialog helper and
 * the shared BluetoothHelper, and then initView fills the instruct view and registers both
 * callback objects. On confirmation, initSendingData saves a new record and keeps it in
 * instructSendBean. A later receiveInstructData looks that record up again by its creation time
 * and fills in the reply through updateSendingBean. The Bluetooth listener is registered under the
 * class name and removed under the same key in onDestroy.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import util.PreferenceHelper
import com.ww.databaselibrary.entity.BlueToothInstructBean
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.databaselibrary.utils.GsonParser
import com.ww.instructbaselibrary.interfaces.ItemInstructRenderInterface
import com.ww.instructlibrary.bean.InstructBean
import com.ww.track.R
import com.ww.track.databinding.ActivityBluetoothInstructBinding
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.bluetooth.BlueToothBean
import com.ww.tracknew.utils.bluetooth.BlueToothDialogHelper
import com.ww.tracknew.utils.bluetooth.BluetoothHelper
import com.ww.tracknew.utils.bluetooth.BluetoothProtocolParser
import com.ww.tracknew.utils.bluetooth.RawHelper
import com.ww.tracknew.utils.bluetooth.interfaces.BlueToothInterface
import com.ww.tracknew.wkactivity.BlueToothInstructHistoryActivity

class BlueToothInstructViewModel : AppViewModel<ViewInterface<ActivityBluetoothInstructBinding>>() {

    private var TAG = "BlueToothListViewModel"
    private var dataBinding: ActivityBluetoothInstructBinding? = null
    private var helper: BluetoothHelper? = null

    private var mLoginName = ""
    private var instructResponseHelper: BlueToothDialogHelper? = null
    /**
     * Label of the last instruction chosen in operateJump; it is reused in the confirmation text,
     * the result dialog and the stored record.
     */
    private var instructName: String? = null

    /**
     * Record of the most recent send; each new send replaces it, so a reply only ever updates the
     * latest record.
     */
    private var instructSendBean: BlueToothInstructBean? = null

    override fun onViewAttached(view: View) {
        dataBinding = getViewIF().getBinding()
        val manager = ToolBarManager(getViewIF().getMActivity() as Activity, dataBinding?.mToolbar as Toolbar)
        manager.showBackIcon(true)
        manager.setTitle(CurrentAppResUtils.getString(R.string.string_ww_23031))
        manager.setRightImageView(R.mipmap.icon_ww_bluetooth_instruct_history){
            val bundle: Bundle = Bundle()
            // The IMEI is read when the icon is tapped, so the history page gets the device
            // connected at that moment.
            bundle.putString("imei", helper?.getImei())
            moveTo(BlueToothInstructHistoryActivity::class.java, false,bundle)
        }
        mLoginName = PreferenceHelper.get().getString("accountName") ?: ""
        // Falls back to "test" when no account name is stored, so saved records never carry an
        // empty login name.
        if (TextUtils.isEmpty(mLoginName)) {
            mLoginName = "test"
        }
        instructResponseHelper= BlueToothDialogHelper(mContext)
        // Shared helper instance; because the listener registered later lives on it, onDestroy
        // must remove that listener.
        helper = BluetoothHelper.getInstance(mContext)
        initView()
    }

    private fun initView() {
        dataBinding?.instructView?.apply {
            this.setRootLayoutId(R.layout.bluetooth_v3_instruct_view_instructions)
            this.hideHistoryBtn()
            // Parsing or resource errors are caught and printed, so the view is left without data
            // instead of crashing the screen.
            try {
                val list = GsonParser.parseList(
                    RawHelper.getRawFile(mContext, R.raw.bluetoothjson),
                    InstructBean::class.java
                )
                list?.forEach {
                    // Entries 15 and 16 get localized names in place of their JSON names; any
                    // other entry keeps the name it had.
                    if(it.instructionId == 15){
                        it.name = getAppString(R.string.string_ww_23039)
                    }
                    else if(it.instructionId == 16){
                        it.name = getAppString(R.string.string_ww_23040)
                    }
                }

                dataBinding?.instructView?.setData(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        dataBinding?.instructView?.setItemRenderInterface(object :ItemInstructRenderInterface{
            override fun renderItemView(
                holder: MineBaseViewHolder,
                itemBean: InstructBean,
                position: Int
            ): Boolean {
                return false
            }

            override fun itemClick(bean: InstructBean, instructPosition: Int): Boolean {
               return false
            }

            override fun operateJump(
                bean: InstructBean,
                instructPosition: Int,
                bundle: Bundle
            ): Boolean {
                // Nothing is sent unless a device is connected; otherwise only a toast is shown,
                // and the method still returns true.
                if(helper?.isConnect() == true){
                    if(bean.instructionId ==15){
                        instructName = getAppString(R.string.string_ww_23039)
                    }
                    else if(bean.instructionId ==16){
                        instructName = getAppString(R.string.string_ww_23040)
                    }
                    // The lambda handed to the dialog helper saves the record first and then sends
                    // the command.
                    instructResponseHelper?.dialogForNotice(getAppString(R.string.tips),"$instructName?") {
                        //断油电
                        if (bean.instructionId == 15) {
                            // The record is saved with its initial status before the send, so it
                            // exists even when oilElectricOff does not return true; the result
                            // dialog appears only on a true result.
                            initSendingData(instructName,"RELAY,1#")
                            val result = helper?.oilElectricOff(getAppString(R.string.string_ww_23041))
                            if (result == true) {
                                showSendingResult()
                            }
                        }
                        //通油电
                        else if (bean.instructionId == 16) {
                            initSendingData(instructName,"RELAY,0#")
                            val result = helper?.oilElectricOn(getAppString(R.string.string_ww_23041))
                            if (result == true) {
                                showSendingResult()
                            }
                        }
                    }
                }
                else{
                    ToastUtils.showShort(getAppString(R.string.string_ww_23041))
                }
                return true
            }

            override fun jump2HistoryPage(imei: String?) {}

            override fun operateDialog(
                bean: InstructBean,
                instructPosition: Int,
                params: HashMap<String, Any>
            ): Boolean {
                // Returns true without doing anything, for every bean.
                return true
            }

            override fun operateCommon(
                bean: InstructBean,
                instructPosition: Int
            ): Boolean {
                return false
            }

            override fun sendInstruct(params: HashMap<String, Any>): Boolean {
                return false
            }


        })
        // Registered under javaClass.name, the same key onDestroy passes to
        // removeBlueToothInterface.
        helper?.setBlueToothInterface(javaClass.name,object : BlueToothInterface{
            override fun receiveInstructData(
                advertData: HashMap<String, String>?,
                device: BlueToothBean?,
                result: () -> Unit
            ) {
                // Replies are handled only while the response dialog is showing; data arriving at
                // any other time is ignored.
                if(instructResponseHelper?.isShow()==true){
                    val data = BluetoothProtocolParser.getInstructReceiveData(advertData)
                    // A reply of "00" updates only the status. Any other payload, for example
                    // "01", also goes into the dialog and is stored as commandMessage. Both
                    // branches store the same status string.
                    if("00".equals(data)){
                        instructResponseHelper?.changeStatus(getAppString(R.string.string_ww_23044))
                        updateSendingBean(getAppString(R.string.string_ww_23044))
                    }
                    else{
                        instructResponseHelper?.changeStatus(getAppString(R.string.string_ww_23044))
                        instructResponseHelper?.changeResponse(data)
                        updateSendingBean(getAppString(R.string.string_ww_23044),data)
                    }
                }
            }

            override fun startScan() {

            }

            override fun scanDevice(bean: BlueToothBean?) {

            }

            override fun stopScan() {

            }

            override fun connectState(connState: Int, mac: String?) {

            }

            override fun login(success: Boolean, macAddr: String?, deviceBean: BlueToothBean?) {

            }

            override fun receiveLoginParams(loginAdvert: HashMap<String, String>?, device: BlueToothBean?, result: (Int) -> Unit) {

            }

            override fun requestMtu(mtu: Int, bean: BlueToothBean?) {

            }

            override fun instructResult(msg: String?, bean: BlueToothBean?) {

            }
        })
    }

    private fun showSendingResult(){
        instructResponseHelper?.showResponse(instructName,helper?.getImei(),helper?.getDeviceName(),"","",false)
    }
    /**
     * Reloads the stored record by its createTimeMills, overwrites status and message only where
     * the argument is non-null, stamps responseTime and saves it again. For example, ("23044
     * text", "01") sets both fields, while ("23044 text") keeps the saved message.
     */
    private fun updateSendingBean(receiveData:String? = null,responseMessage:String? = null) {
        // Copied into locals so the query callback uses the values passed to this call.
        var _commandStatus = receiveData;
        var _commandMessage = responseMessage
        DataBaseUtils.blueToothQueryInstruct(instructSendBean?.createTimeMills){
            instructSendBean = it
            instructSendBean?.apply {
                if(_commandStatus != null){
                    instructSendBean?.commandStatus = _commandStatus!!
                }
                if(_commandMessage != null){
                    instructSendBean?.commandMessage = _commandMessage!!
                }
                instructSendBean?.responseTime = System.currentTimeMillis()
                DataBaseUtils.blueToothSaveSendInstruct(instructSendBean)
            }
        }

    }
    /**
     * Builds and saves a record with both status and message set to the initial string.
     * createTimeMills is the key updateSendingBean later queries by, and it comes from a separate
     * clock read than sendingTime, so the two may differ slightly.
     */
    private fun initSendingData(name:String?,content:String){
       val bean = BlueToothInstructBean()
        instructSendBean = bean
        bean.instructName = name
        bean.loginName = mLoginName
        bean.imei = helper?.getImei()
        bean.content = content
        bean.deviceName = helper?.getDeviceName()
        bean.commandStatus =  getAppString(R.string.string_ww_23043)
        bean.commandMessage =  getAppString(R.string.string_ww_23043)
        bean.sendingTime = System.currentTimeMillis()
        bean.createTimeMills = System.currentTimeMillis()
        DataBaseUtils.blueToothSaveSendInstruct(instructSendBean)
    }

     override fun onDestroy() {
         // The listener is detached before super.onDestroy, so the shared helper stops calling
         // into this view model.
         helper?.removeBlueToothInterface(javaClass.name)
         super.onDestroy()
     }
    override fun getLayoutId(): Int {
        return R.layout.activity_bluetooth_instruct
    }
}
