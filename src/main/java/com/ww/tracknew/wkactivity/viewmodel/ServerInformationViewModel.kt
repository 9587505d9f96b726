/*
 * Shows the server address and port for one device model and lets the user copy it and hand it to
 * a messaging app. setParams must store the model before onViewAttached runs, because
 * onViewAttached ends by passing that model to processModel, which requests the model's
 * instruction data over the network. The response fills the ip, domain, domainPort and port
 * fields. renderView then copies either the domain pair or the IP pair into the bound Data,
 * depending on which radio button is checked. The copy button stays hidden until a response bean
 * exists.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.DeviceModelOfInstructBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra
import com.ww.appcore.utils.KotlinExtra.setViewClickListener
import com.ww.appcore.utils.KotlinExtra.setViewInVisible
import com.ww.track.R
import com.ww.track.databinding.ActivityServerInformationBinding
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils

class ServerInformationViewModel :
    AppViewModel<ViewInterface<ActivityServerInformationBinding>>() {

    private var dataBinding: ActivityServerInformationBinding? = null
    private var currentDeviceModel: String? = null
    internal var instructContentBean: DeviceModelOfInstructBean? = null

    /**
     * Holds the observable fields the layout binds to; it is created and attached to the binding
     * in onViewAttached.
     */
    private var mData: Data? = null
    inner class Data {
        val imei: ObservableField<String> = ObservableField("")
        val msg: ObservableField<String> = ObservableField("")
        val domainLabel: ObservableField<String> = ObservableField("")
        val domain: ObservableField<String> = ObservableField("")
        val port: ObservableField<String> = ObservableField("")
    }

    /**
     * The order matters: initListener must run before processModel so that the radio group's
     * listener already exists when renderView fires. The final network call reads
     * currentDeviceModel, which was set earlier by setParams.
     */
    override fun onViewAttached(view: View) {
        mData = Data()
        dataBinding = viewIF.binding
        dataBinding?.mData = mData
        val toolbarManager = ToolBarManager(viewIF.mActivity as Activity, dataBinding?.mToolbar as Toolbar)
        toolbarManager.showBackIcon(true)
        toolbarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10600))
        loadData()
        initUtils()
        initView()
        initListener();
        processModel(currentDeviceModel)
    }

    /**
     * Chooses which values renderView shows and which value the copy button copies. It is true for
     * the domain button and false for the IP button.
     */
    private var currentIsDomain = true

    private fun initListener() {
        dataBinding?.rg?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_domain_name -> {
                    mData?.domainLabel?.set(CurrentAppResUtils.getString(R.string.rs10603))
                    currentIsDomain = true
                }

                R.id.btn_ip -> {
                    mData?.domainLabel?.set(CurrentAppResUtils.getString(R.string.rs10604))
                    currentIsDomain = false
                }
            }

            renderView()
        })
        setViewClickListener(dataBinding?.btnCopy) {
            // Copies the raw domain or IP from the response bean without its port. If no response
            // has arrived, the value is null.
            var isDomain = instructContentBean?.ip
            if (currentIsDomain)
                isDomain = instructContentBean?.domain

            ClipboardUtils.copyText(isDomain)
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.string_ww_23023))
            // After copying, opens a compose screen with an empty recipient ("smsto:") and the
            // address as the message text.
            val smsToPhone = Uri.parse("smsto:")
            val intent = Intent(Intent.ACTION_SENDTO, smsToPhone)
            intent.putExtra("sms_body", isDomain)//设置短信内容
            try {
                mContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No messaging app; the text is already on the clipboard.
            }
        }

        // Checks the domain button after the listener is attached, so a checked-state change runs
        // the listener. The listener sets the domain label and calls renderView.
        dataBinding?.rg?.check(R.id.btn_domain_name)
    }

    fun setParams(bundle: Bundle?) {
        currentDeviceModel = bundle?.getString("deviceModel")
    }

    /**
     * Clears the previous bean before fetching. Until the new response arrives, renderView keeps
     * the copy button hidden.
     */
    private fun processModel(mCode: String?) {
        this.currentDeviceModel = mCode
        instructContentBean = null
        netForAssociationToggle()
    }

    /**
     * Response values cached by onSuccess. They start as empty strings, so a render before any
     * response shows empty text.
     */
    var ip: String? = ""
    var domain: String? = ""
    var domainPort: String? = ""
    var port: String? = ""
    private fun initView() {
        dataBinding?.labelDeviceModel?.text =
            KotlinExtra.setFirstAllCharUppercase(getAppString(R.string.rs100460))
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadData() {
    }

    private fun initUtils() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun netForAssociationToggle() {
        val paramsMap = HashMap<String, Any>()
        // The deviceType parameter is added only when a model is known. With a null model, the
        // request is sent with an empty map.
        currentDeviceModel?.let { paramsMap.put("deviceType", it) }
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().getDeviceModelInstruct(paramsMap)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object :
                ProgDiagObserver<BaseBean<DeviceModelOfInstructBean>>(mContext, false) {
                override fun onSuccess(data: BaseBean<DeviceModelOfInstructBean>?) {
                    hideLoading()
                    instructContentBean = data?.data
                    // The four fields are overwritten only when the response carries a
                    // domainIpPort object.
                    instructContentBean?.domainIpPort?.apply {
                        this@ServerInformationViewModel.ip = this.ip
                        this@ServerInformationViewModel.domain = this.domain
                        this@ServerInformationViewModel.domainPort = this.domainPort
                        this@ServerInformationViewModel.port = this.port
                    }

                    renderView()
                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    /**
     * Example: with domain mode on, the screen shows domain and domainPort; after switching to IP,
     * it shows ip and port. It is called both from the radio listener and from the network success
     * path.
     */
    internal fun renderView() {
        if(currentIsDomain) {
            mData?.domain?.set(domain)
            mData?.port?.set(domainPort)
        } else {
            mData?.domain?.set(ip)
            mData?.port?.set(port)
        }
        dataBinding?.txtDeviceModel?.text = currentDeviceModel

        showCopyView(instructContentBean != null)
    }

    private fun showCopyView(isShow: Boolean) {
        setViewInVisible(isShow, dataBinding?.btnCopy)
    }


    fun clickView(view: View, type: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_server_information
    }


}
