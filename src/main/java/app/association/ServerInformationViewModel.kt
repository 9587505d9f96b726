/*
 * Reads the device model from the arguments, requests that model's server details and shows one
 * address and port pair from them. bindRootView gives the layout a ServerInfoFields holder,
 * registers the radio listener, checks the domain button and then sends the request. The response
 * fills the four address strings, and updateDisplay copies the pair chosen by useDomainName into
 * the bound fields. The header copies the host and opens an SMS draft. readArguments must run
 * before bindRootView, because bindRootView passes deviceModel to loadDeviceModel as it stands at
 * that moment.
 */
package app.association

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableField
import app.binding.RadioGroupBinding
import app.common.ToolbarHelper
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import com.ww.appcore.utils.KotlinExtra.setFirstAllCharUppercase
import com.ww.appcore.utils.KotlinExtra.setViewClickListener
import com.ww.appcore.utils.KotlinExtra.setViewInVisible
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.DeviceModelOfInstructBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import com.blankj.utilcode.util.ClipboardUtils

/**
 * Screen that shows a device model's server address, as either domain plus domain port or IP plus
 * port, and lets the user copy and send it.
 */
class ServerInformationViewModel : BaseViewModel<ViewContract<RadioGroupBinding?>>() {
    /**
     * Starts true to match the domain button checked in setupListeners; onAddressTypeChanged keeps
     * the two in step.
     */
    private var useDomainName = true
    /**
     * These four stay empty until a successful response carries domainIpPort, so the fields show
     * blanks before then.
     */
    private var domain = ""
    private var ip = ""
    private var port = ""
    private var domainPort = ""
    /**
     * Set by readArguments, sent as deviceType and shown in optionLabel1.
     */
    private var deviceModel: String? = null
    /**
     * Null while a request is pending or when a response has no data. It decides whether the
     * header is visible and which text gets copied.
     */
    private var device: DeviceModelOfInstructBean? = null
    private var binding: RadioGroupBinding? = null

    /**
     * The layout reads these observable fields, so calling set on one updates the bound view
     * without touching the view directly.
     */
    class ServerInfoFields {
        val portLabel = ObservableField("")
        val hostLabel = ObservableField("")
        val addressLabel = ObservableField("")
        val addressValue = ObservableField("")
        val portValue = ObservableField("")
    }

    /**
     * Null before bindRootView, so an updateDisplay call before then changes no bound field.
     */
    private var viewFields: ServerInfoFields? = null

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun bindRootView(rootView: View?) {
        val fields = ServerInfoFields()
        viewFields = fields
        binding = viewInterface.binding
        // Hands the holder to the layout; until this call the layout has no source for its values.
        binding?.setCallback(fields)

        // The cast throws if dividerView is missing or not a Toolbar.
        ToolbarHelper(viewInterface.activity, binding?.dividerView as Toolbar).run {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10600))
        }

        initCallbacks()
        initData()

        setHeaderText()
        setupListeners()

        // Runs after setupListeners, so the first updateDisplay from the radio check shows empty
        // values and the header hidden until the response arrives.
        loadDeviceModel(deviceModel)
    }

    private fun setupListeners() {
        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            onAddressTypeChanged(group, checkedId)
        }
        setViewClickListener(binding?.headerText) { onSendSmsClick(it) }
        // Checking the button triggers the listener above, which sets the address label and
        // refreshes the display; the listener must be set first or the label stays empty.
        binding?.radioGroup?.check(R.id.btn_domain_name)
    }

    /**
     * The copy and send header is shown only once a device has loaded, so onSendSmsClick does not
     * run with nothing to copy.
     */
    private fun setIpViewVisible(visible: Boolean) {
        setViewInVisible(visible, binding?.headerText)

    }

    private fun setHeaderText() {
        binding?.hintText?.text = getString2(R.string.rs100460).setFirstAllCharUppercase()
    }

    /**
     * An inner class so the callbacks can write the view model's address fields and call
     * updateDisplay.
     */
    inner class DeviceModelCallback(context: Context) :
        NetworkObserver<BaseBean<DeviceModelOfInstructBean>>(
            context,
            false
        ) {

        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            // Events are unregistered on both outcomes, pairing the registerEvents call made
            // before the request.
            unregisterEvents()
            ToastUtils.showShort(errorMsg)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(result: BaseBean<DeviceModelOfInstructBean>?) {
            unregisterEvents()
            // A response with no data leaves device null, so the header stays hidden; the old
            // address strings are kept if domainIpPort is missing.
            this@ServerInformationViewModel.device = result?.data
            val d = device
            if (d != null) {
                val domainIpPort = d.domainIpPort
                if (domainIpPort != null) {
                    ip = domainIpPort.ip
                    domain = domainIpPort.domain
                    domainPort = domainIpPort.domainPort
                    port = domainIpPort.port
                }
            }
            // Called even when nothing changed, so the model label and header visibility always
            // reflect the latest response.
            updateDisplay()
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun getLayoutId(): Int = R.layout.activity_server_information

    /**
     * Only the deviceModel key is read; a null bundle or missing key leaves deviceModel null.
     */
    fun readArguments(bundle: Bundle?) {
        deviceModel = bundle?.getString("deviceModel")
    }

    private fun requestDeviceInfo() {
        HashMap<String, Any?>().apply {
            // With no device model the request goes out with an empty map.
            deviceModel?.let {
                put("deviceType", it)
            }
            // Registered just before subscribing, so each request is paired with one
            // unregisterEvents in whichever callback runs.
            registerEvents()
            // The response is handled by DeviceModelCallback on the schedulers applied through
            // RxTransformers.
            RetrofitProvider.getService().getDeviceModelInstruct(this).compose(RxTransformers.applySchedulers<BaseBean<DeviceModelOfInstructBean>?>(
                context
            )).subscribe(DeviceModelCallback(context))
        }
    }

    private fun loadDeviceModel(model: String?) {
        // When called from bindRootView this assigns the value deviceModel already holds.
        deviceModel = model
        // Clearing device first keeps the header hidden while the new request is pending.
        device = null
        requestDeviceInfo()
    }

    private fun updateDisplay() {
        // Domain pairs with domainPort and IP with port; mixing them would show a port for the
        // wrong address.
        if (useDomainName) {
            viewFields?.addressValue?.set(domain)
            viewFields?.portValue?.set(domainPort)
        } else {
            viewFields?.addressValue?.set(ip)
            viewFields?.portValue?.set(port)
        }
        // A null model leaves the label empty.
        binding?.optionLabel1?.text = deviceModel
        setIpViewVisible(device != null)
    }

    /**
     * Any other checkedId leaves the label and useDomainName as they were, but the display is
     * still refreshed.
     */
    private fun onAddressTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.btn_domain_name -> {
                viewFields?.addressLabel?.set(ResourceUtils.getString(R.string.rs10603))
                useDomainName = true
            }
            R.id.btn_ip -> {
                viewFields?.addressLabel?.set(ResourceUtils.getString(R.string.rs10604))
                useDomainName = false
            }
        }
        updateDisplay()
    }

    private fun onSendSmsClick(view: View) {
        // Reads from device, not the cached fields, so the text follows the latest response; the
        // result can be null if a field is absent.
        var txt = device?.ip
        // With the domain button checked the domain is copied, otherwise the IP. The port is never
        // part of the copied or sent text.
        if (useDomainName) txt = device?.domain
        ClipboardUtils.copyText(txt)
        ToastUtils.showShort(ResourceUtils.getString(R.string.string_ww_23023))
        // An empty smsto address opens the messaging app with no recipient, only the body filled
        // in.
        val uri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // The host text goes into the draft body through the sms_body extra.
        intent.putExtra("sms_body", txt)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No messaging app; the text is already on the clipboard.
        }
    }


    private fun initCallbacks() {
    }

    private fun initData() {
    }
}
