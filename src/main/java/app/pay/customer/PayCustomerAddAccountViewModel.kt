/*
 * Drives a form that creates an account under a given parent. bindRootView wires the toolbar, the
 * type picker and the buttons, then loadParentInfo fetches the parent plan and stores its type,
 * device balance and end time. These values shape the form: the type options come from the parent
 * type, the quota is checked against the balance, and the end-time dialog receives the parent end
 * time. Submitting validates the input, posts the filled fields as JSON, and on code 0 notifies
 * other screens and closes the page.
 */
package app.pay.customer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.paycustomer.PayAccountInfo
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import app.binding.AbstractEditFormBinding
import app.business.BusinessTypeMapper
import app.common.ToolbarHelper
import app.datepick.dialog.TimedDatePickDialogs
import app.dialog.SingleChoiceDialog
import app.net.ApiObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.text.ViewUtils
import base.ui.BaseViewModel
import base.ui.ViewContract
import eventbus.EventBusHelper
import eventbus.EventMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import option.SelectOption
import widget.loop.OnItemSelectedListener
import java.text.SimpleDateFormat

/**
 * View model of the add-account form of email logins (PayCustomerAddAccountActivity): a new
 * account under the account given as "accountId", whose plan (type, device quota, end time) is
 * the ceiling of the new one's.
 */
class PayCustomerAddAccountViewModel : BaseViewModel<ViewContract<AbstractEditFormBinding>>() {
    var accountId: String? = null // the parent account
    /**
     * The chosen type code. It stays null until the picker callback sets it, and checkInput
     * refuses to submit without it.
     */
    var type: String? = null
    var parentType: String? = null
    /**
     * Stays 0 until the parent plan loads, so before then any quota above 0 is refused.
     */
    var parentDeviceNumBalance: Int = 0
    /** -1 marks "no end time"; only values above 0 are shown or submitted. */
    var endTime: Long = -1L
    /**
     * Stored already converted by toMillis, and passed to the date dialog as its last argument.
     */
    var parentEndTime: Long = -1L
    var binding: AbstractEditFormBinding? = null
    /**
     * Created in bindRootView; its options are bound only by showTypePicker after the parent plan
     * arrives.
     */
    var picker: SingleChoiceDialog<String?>? = null

    override fun getLayoutId(): Int = R.layout.activity_pay_customer_add_account

    /**
     * bindRootView starts loadParentInfo, which reads accountId, so this has to run first for the
     * request to carry the id.
     */
    fun readArguments(bundle: Bundle) {
        accountId = bundle.getString("accountId")
    }

    override fun bindRootView(view: View) {
        binding = viewInterface.getBinding()
        ToolbarHelper(viewInterface.getActivity(), binding?.mLine as Toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10165))
        }
        // Built before loadParentInfo starts, so showTypePicker finds it when the response comes
        // back.
        picker = SingleChoiceDialog(context)
        // Shows a balance of 0 at first; a successful load calls this again with the parent's
        // value.
        showDeviceBalance()
        binding?.mExpireDateLayout?.setOnClickListener { onEndTimeClick() }
        binding?.mRoleLayout?.setOnClickListener {
            // The current type is passed as text, which is the string null while nothing is
            // chosen.
            picker?.showSingleChoice(ResourceUtils.getString(R.string.rs10343), type.toString())
        }
        binding?.mOkButton?.setOnClickListener {
            if (checkInput()) {
                submitAccount()
            }
        }
        loadParentInfo()
    }

    /**
     * Checks the email, then the quota, then the type, and stops at the first failure with its
     * toast. The password and the other fields are not checked.
     */
    fun checkInput(): Boolean {
        if (ViewUtils.getTrimmedText(this, binding?.mEmailInput).isNullOrEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10937))
            return false
        }
        // A blank or non-numeric quota counts as 0 and so always passes. With a balance of 5, an
        // input of 5 passes and 6 is refused.
        val quota = ViewUtils.parseIntOrDefault(ViewUtils.getTrimmedText(this, binding?.mLimitInput), 0)
        if (quota > parentDeviceNumBalance) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10960))
            return false
        }
        if (type.isNullOrEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10189))
            return false
        }
        return true
    }

    @SuppressLint("SimpleDateFormat")
    private fun onEndTimeClick() {
        LanguageDatePick.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel)
        // endTime goes through toMillis, so the -1 that means "no time" reaches the dialog as
        // -1000.
        val dialog = TimedDatePickDialogs.factory.createDatePickDialogByTypes(
            context, R.style.by_notice_dialog_dark, ViewUtils.toMillis(endTime),
            arrayOf(true, true, true, true, true, false),
            object : OnItemSelectedListener {
                override fun onSelected(value: Long) {
                    // Kept in milliseconds; submitAccount divides by 1000 when it sends the value.
                    endTime = value
                    // Shown to the minute in the default time zone.
                    val sTime = TimeUtils.millis2String(value, SimpleDateFormat("yyyy-MM-dd HH:mm"))
                    ViewUtils.setTextIfNotNull(this@PayCustomerAddAccountViewModel, binding?.mExpireDateText, sTime)
                }
            }, false, ViewUtils.toMillis(parentEndTime)
        )
        dialog.applyWindowAnimations(R.style.AnimBottom)
        dialog.setFullscreen(true)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setDimAmount(0.7f)
        dialog.show()
    }

    /** The type options follow the parent's type. */
    fun showTypePicker() {
        // The parent type is passed as text, which is the string null if the load returned no
        // type. Each key maps to a string resource id.
        val typeMap = BusinessTypeMapper.INSTANCE.resolveBusinessCodes(parentType.toString())
        val options = ArrayList<SelectOption<String?>>(typeMap.size)
        for (k in typeMap.keys) {
            // The value is the type code and the label is the resource text. The picker callback
            // copies the value into type.
            options.add(SelectOption<String?>(null, k.toString(), ResourceUtils.getString(typeMap.get(k)!!)))
        }
        // Runs on every successful parent load; the handler sets type and shows the label.
        picker?.bind(options) { option, _ ->
            type = option?.value
            ViewUtils.setTextIfNotNull(this@PayCustomerAddAccountViewModel, binding?.mRoleText, option?.label)
        }
    }

    fun showDeviceBalance() {
        binding?.mLimitTips?.setText(
            ViewUtils.formatOrEmpty(this, ResourceUtils.getString(R.string.rs10945), parentDeviceNumBalance.toString())
        )
    }

    fun loadParentInfo() {
        val param = HashMap<String, String>()
        // Without an accountId argument the request carries no accountId key.
        accountId?.let { param.put("accountId", it) }
        registerEvents()
        RetrofitProvider.getService().getAccountPlanInfo(param)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : ApiObserver<BaseBean<PayAccountInfo>>() {
                override fun onSuccess(s: BaseBean<PayAccountInfo>?) {
                    hideLoading()
                    // A response without data leaves the defaults: no type options are bound and
                    // the balance stays 0.
                    s?.getData()?.let { data ->
                        parentType = data.getType()
                        parentDeviceNumBalance = data.getDeviceNumBalance()
                        // The server time may be in seconds or milliseconds; toMillis turns
                        // 1700000000 into 1700000000000 and leaves 1700000000000 unchanged.
                        parentEndTime = ViewUtils.toMillis(data.getEndTime())
                        // Called only after parentType and the balance are set, because both
                        // helpers read them.
                        showTypePicker()
                        showDeviceBalance()
                    }
                }

                override fun onFailure(msg: String?) {
                    hideLoading()
                    ToastUtils.showShort(msg.toString())
                }
            })
    }

    /**
     * Only non-blank inputs are sent. Blank ones are left out of the map rather than sent as empty
     * strings, and endTime is left out while it is not above 0.
     */
    fun submitAccount() {
        val params = HashMap<String, String>()
        ViewUtils.getTextOrDefault(binding?.mEmailInput, null)?.let { params.put("email", it) }
        ViewUtils.getTextOrDefault(binding?.mPasswordInput, null)?.let { params.put("password", it) }
        // Sent as the trimmed text that checkInput already compared with the balance.
        ViewUtils.getTextOrDefault(binding?.mLimitInput, null)?.let { params.put("maxDeviceNum", it) }
        // The picker works in milliseconds and the request in seconds.
        if (endTime > 0) params.put("endTime", (endTime / 1000).toString())
        ViewUtils.getTextOrDefault(binding?.mConnectPersonInput, null)?.let { params.put("contactUser", it) }
        ViewUtils.getTextOrDefault(binding?.mPhoneInput, null)?.let { params.put("contactTel", it) }
        ViewUtils.getTextOrDefault(binding?.mCompanyInput, null)?.let { params.put("company", it) }
        ViewUtils.getTextOrDefault(binding?.mLinkInput, null)?.let { params.put("link", it) }
        ViewUtils.getTextOrDefault(binding?.mAddressInput, null)?.let { params.put("address", it) }
        type?.let { params.put("type", it) }
        // Gson writes the map as a flat JSON object of string values, for example endTime
        // 1700000000123 goes out as "1700000000".
        val body = Gson().toJson(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        registerEvents()
        RetrofitProvider.getService().createAccountPlan(body)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : ApiObserver<BaseBean<String>>() {
                override fun onSuccess(s: BaseBean<String>?) {
                    hideLoading()
                    // Only code 0 counts as created. Any other code, or a null body, shows the
                    // result text, which can be the string null.
                    if (s != null && s.getCode() == 0) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.paycust_create_success))
                        // Both events are posted before finishActivity closes the page.
                        EventBusHelper.postMessage(EventMessage<Any>(100009))
                        EventBusHelper.postMessage(EventMessage<Any>(100007))
                        finishActivity()
                    } else {
                        ToastUtils.showShort(s?.getResult().toString())
                    }
                }

                override fun onFailure(msg: String?) {
                    hideLoading()
                    ToastUtils.showShort(msg.toString())
                }
            })
    }
}
