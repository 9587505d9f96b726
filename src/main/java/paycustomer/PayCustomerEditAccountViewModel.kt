/*
 * View model of the screen that edits an account plan. It reads the account id from the arguments,
 * loads the account with its parent's limits, fills an edit form and posts the edited fields as
 * JSON. bindRootView wires the toolbar, the default numbers, the type picker and the click
 * handlers, then starts loadAccountInfo. That answer sets the type, the quotas and the end times,
 * and builds the type options from the parent. Submitting validates the input, sends only fields
 * that have text and closes the screen on code 0.
 */
package paycustomer

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.paycustomer.PayAccountInfo
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import app.common.ToolbarHelper
import app.dialog.SingleChoiceDialog
import option.SelectOption
import app.business.BusinessTypeMapper
import app.datepick.dialog.TimedDatePickDialogs
import widget.loop.OnItemSelectedListener
import app.binding.EditFormBinding2
import app.net.ApiObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import com.ww.datepicklibrary.utils.LanguageDatePick
import app.text.ViewUtils
import base.ui.BaseViewModel
import base.ui.ViewContract
import eventbus.EventBusHelper
import eventbus.EventMessage
import settings2.CacheHelper
import java.text.SimpleDateFormat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PayCustomerEditAccountViewModel : BaseViewModel<ViewContract<EditFormBinding2>>() {
    var type: String? = null // 商户类型
    var parentType: String? = null // 供应商商户类型
    var accountId: String? = null
    var payAccountId: String? = null // 商户id
    var binding: EditFormBinding2? = null
    /**
     * Created by initPicker during bindRootView; until then it is null and the ?. calls on it do
     * nothing.
     */
    var picker: SingleChoiceDialog<String?>? = null
    /**
     * These remain 0 until loadAccountInfo fills them, so the first refreshDeviceNumber shows
     * zeros.
     */
    var deviceNumBalance: Int = 0
    var parentDeviceNumBalance: Int = 0
    /**
     * -1 marks "no end time". Only values above 0 are shown or submitted.
     */
    var endTime: Long = -1L
    /**
     * Serves as the upper date limit of the end-time picker; it stays -1 until account info
     * arrives.
     */
    var parentEndTime: Long = -1L

    /**
     * Adapts a Kotlin lambda to the picker's OnItemSelectedListener and hands the selected
     * milliseconds on unchanged.
     */
    class DateSelectListener(val listener: (l: Long) -> Unit) : OnItemSelectedListener {
        @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
        override fun onSelected(l: Long) {
            listener.invoke(l)
        }
    }

    override fun bindRootView(view: View) {
        // Every later step reaches the views through this field, so it must be set before the
        // other calls below.
        this.binding = viewInterface.getBinding()
        // The view in the divider slot is cast to a Toolbar, so the layout must put a Toolbar
        // there or the cast throws.
        ToolbarHelper(
            viewInterface.getActivity(),
            binding?.divider as Toolbar
        ).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10335))
        }

        // The widgets are set up with default values first; loadAccountInfo later overwrites them
        // asynchronously.
        refreshDeviceNumber()
        initPicker()
        bindClickListeners()
        // This compares accountId against the cached login id, so readArguments must have run
        // before bindRootView. Otherwise accountId is null and the account is treated as another
        // user's.
        updateEditableState()
        loadAccountInfo()
    }

    fun checkInput(): Boolean {
        // Checks run in the order email, quota, type; the first failure shows its message and
        // stops, so only one toast appears.
        val sEmail = ViewUtils.getTrimmedText(this, binding?.titleText)
        // Only the email, the device quota and the type are validated here. All other fields may
        // be blank and are then left out of the request.
        if (sEmail.isNullOrEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10937))
            return false
        }
        // E.g. with parentDeviceNumBalance 5, an input of 6 fails and 5 passes, since only a
        // strictly larger value is refused.
        val balance = ViewUtils.parseIntOrDefault(
            ViewUtils.getTrimmedText(
                this,
                binding?.fourthEdit
            ), 0
        )
        // A child may not get more devices than the parent has left. Empty or non-numeric input
        // parses to 0, so it always passes this check.
        if (balance > parentDeviceNumBalance) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10960))
            return false
        }
        if (type.isNullOrEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10189))
            return false
        }
        return true
    }


    fun showEndTimePicker(currentMillis: Long, listener: (l: Long) -> Unit) {
        // The confirm and cancel labels are set before the factory builds the dialog below.
        LanguageDatePick.setLanguageBtn(
            R.string.replay_time_confirm,
            R.string.replay_time_cancel
        )

        // The selectable dates are capped at the parent account's end time, so a child cannot
        // outlive its parent.
        val picker = TimedDatePickDialogs.factory.createDatePickDialogByTypes(
            context, R.style.by_notice_dialog_dark,
            currentMillis, arrayOf(true, true, true, true, true, false),
            DateSelectListener(listener), false, parentEndTime
        )
        // The dialog opens from the bottom with the background dimmed to 0.7.
        picker.applyWindowAnimations(R.style.AnimBottom)
        picker.setFullscreen(true)
        picker.setGravity(Gravity.BOTTOM)
        picker.setDimAmount(0.7f)
        picker.show()

    }




    @SuppressLint("SimpleDateFormat")
    fun bindClickListeners() {
        // Each layout slot stands for one action: contentLayout picks the end time, footerLayout
        // the type, imageIcon copies the email and hintText submits.
        binding?.contentLayout?.setOnClickListener { onEndTimeClick(it) }
        binding?.footerLayout?.setOnClickListener { onTypeClick(it) }
        binding?.imageIcon?.setOnClickListener { onCopyEmailClick(it) }
        binding?.hintText?.setOnClickListener { onSubmitClick(it) }
    }

    private fun onEndTimeClick(view: View?) {
        // The picker starts at the current endTime, which is -1 until account info is loaded or a
        // time is picked.
        showEndTimePicker(endTime) { l ->
            this.endTime = l
            // The display shows minute precision, while the stored value keeps the exact
            // milliseconds that were picked.
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val sTime = TimeUtils.millis2String(l, sf)
            // Only the display and endTime change here; nothing is validated or sent until submit.
            ViewUtils.setTextIfNotNull(this, binding?.subtitleText, sTime)
        }
    }

    private fun onTypeClick(view: View?) {
        // Before a type is set this passes the text "null" as the current value.
        picker?.showSingleChoice(ResourceUtils.getString(R.string.rs10343), type.toString())
    }

    private fun onCopyEmailClick(view: View?) {
        // Copies the email text as currently shown.
        ClipboardUtils.copyText(ViewUtils.getTextValue(binding?.titleText))
        ToastUtils.showShort(ResourceUtils.getString(R.string.copied))
    }


    private fun onSubmitClick(view: View?) {
        // Nothing is sent when a check fails, because checkInput has already shown the reason.
        if (checkInput()) {
            submitEdit()
        }
    }


    fun showTypePicker() {
        // The offered business types depend on the parent's type. Before account info loads,
        // parentType is null and toString() passes the text "null".
        val typeMap = BusinessTypeMapper.INSTANCE.resolveBusinessCodes(parentType.toString())
        // Each map entry turns a type code into a string resource. The code becomes the option
        // value, the resolved text becomes its label and no item is attached.
        val arrayList = ArrayList<SelectOption<String?>>(typeMap.size)
        for (k in typeMap.keys) {
            val id = k.toString()
            val text = ResourceUtils.getString(typeMap.get(k)!!)
            arrayList.add(SelectOption<String?>(null, id, text))
        }
        // Picking an option stores its value as type and shows its label in footerText, replacing
        // any earlier choice.
        picker?.bind(arrayList) { option, _ ->
            type = option?.value
            ViewUtils.setTextIfNotNull(this@PayCustomerEditAccountViewModel, binding?.footerText, option?.label)
        }
        // The dialog is pre-selected with the current type, and its label is written back to
        // footerText. An id that is not among the parent-derived options just leaves nothing
        // chosen.
        picker?.selectItem(type) { it ->
            type = it?.value
            ViewUtils.setTextIfNotNull(this@PayCustomerEditAccountViewModel, binding?.footerText, it?.label)
        }
    }


    fun initPicker() {
        // One dialog is kept, and showTypePicker rebinds it with fresh options each time account
        // info loads.
        picker = SingleChoiceDialog(context)
    }

    fun refreshDeviceNumber() {
        showDeviceNumbers(this.parentDeviceNumBalance, this.deviceNumBalance)
    }

    fun isOtherUserAccount(): Boolean {
        // TextUtils.equals treats two nulls as equal. Two nulls therefore count as the same user.
        return !TextUtils.equals(CacheHelper.getAccountId(), accountId)
    }




    fun submitEdit() {
        // Every value is a string, so Gson writes each field, numbers included, as a JSON string.
        val params = HashMap<String, String>()
        // The key is "accountId", but the value is the id returned by loadAccountInfo, not the
        // accountId from the arguments. Until that load succeeds the key is missing.
        payAccountId?.let { params.put("accountId", it) }
        // The device quota and end time are sent only when editing another user's account. For the
        // user's own account those inputs are disabled by updateEditableState and left out of the
        // request.
        if (isOtherUserAccount()) {
            ViewUtils.getTextOrDefault(binding?.fourthEdit, null)?.let { params.put("maxDeviceNum", it) }
            // An endTime of -1 or 0 means no end time was loaded or picked, so the key is omitted
            // rather than sent as a negative or zero value.
            var showEndTime = if (endTime > 0) endTime else null
            // The picker works in milliseconds and the request uses seconds, e.g. 1700000000000 ms
            // is sent as "1700000000".
            showEndTime?.let { params.put("endTime", (it / 1000).toString()) }
        }
        // Each optional field is added only when the helper returns text; a null result leaves its
        // key out of the JSON. These inputs are the same ones fillAccountInfo fills.
        ViewUtils.getTextOrDefault(binding?.thirdEdit, null)?.let { params.put("contactUser", it) }
        ViewUtils.getTextOrDefault(binding?.sixthEdit, null)?.let { params.put("contactTel", it) }
        ViewUtils.getTextOrDefault(binding?.secondEdit, null)?.let { params.put("company", it) }
        ViewUtils.getTextOrDefault(binding?.fifthEdit, null)?.let { params.put("link", it) }
        ViewUtils.getTextOrDefault(binding?.firstEdit, null)?.let { params.put("address", it) }
        // type comes from the picker or the loaded account, and checkInput has already refused a
        // null or empty one.
        type?.let { params.put("type", it) }
        val mediaType: MediaType = "application/json;charset=UTF-8".toMediaType()
        val jsonString = Gson().toJson(params)
        val body = jsonString.toRequestBody(mediaType)
        registerEvents()
        RetrofitProvider.getService().editAccountPlan(body)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : ApiObserver<BaseBean<String>>() {
                override fun onSuccess(s: BaseBean<String>?) {
                    // The loading state is hidden first, whatever the answer holds.
                    hideLoading()
                    try {
                        // Only code 0 counts as success. Any other code shows the server's result
                        // text and keeps the screen open.
                        if (s != null && s.getCode() == 0) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10038))
                            // Two events are posted so other screens can refresh after the edit,
                            // before this screen closes.
                            EventBusHelper.postMessage(EventMessage<Any>(100009))
                            EventBusHelper.postMessage(EventMessage<Any>(100007))
                            finishActivity()
                        } else {
                            // A null body shows the text "null", because toString runs on the null
                            // result.
                            ToastUtils.showShort(s?.getResult().toString())
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown while handling the answer are only printed, and the
                        // screen stays as it is.
                        e.printStackTrace()
                    }
                }

                override fun onFailure(t: String?) {
                    // A null failure message appears as the text "null".
                    ToastUtils.showShort(t.toString())
                    hideLoading()
                }
            })
    }




    fun loadAccountInfo() {
        val param = HashMap<String, String>()
        // Without an id in the arguments, the request goes out with no accountId key.
        accountId?.let { param.put("accountId", it) }
        registerEvents()
        RetrofitProvider.getService().getAccountPlanInfo(param)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : ApiObserver<BaseBean<PayAccountInfo>>() {
                override fun onSuccess(s: BaseBean<PayAccountInfo>?) {
                    hideLoading()
                    try {
                        if (s != null) {
                            // payAccountId is taken from the answer before the form is filled, so
                            // a later submit can send it; null data leaves all state unchanged.
                            s.getData()?.let { data ->
                                this@PayCustomerEditAccountViewModel.payAccountId = data.getAccountId()
                                fillAccountInfo(data)
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while filling the form is only printed, and fields set before
                        // it keep their new values.
                        e.printStackTrace()
                    }
                }

                override fun onFailure(t: String?) {
                    hideLoading()
                    ToastUtils.showShort(t.toString())
                }
            })
    }



    @SuppressLint("SimpleDateFormat")
    fun fillAccountInfo(data: PayAccountInfo) {
        this.type = data.getType()
        // This is the account's own remaining quota, written into fourthEdit by showDeviceNumbers
        // below.
        this.deviceNumBalance = data.getDeviceNumBalance()
        // The limits come from the parent account when there is one; otherwise the account's own
        // data is its own ceiling for type choices, device quota and end time.
        val parentInfo = if(data.getParentAccountBean()!=null)data.getParentAccountBean() else data
        // apply runs with the parent as receiver, so getType, getDeviceNumBalance and getEndTime
        // inside it read the parent, or the account itself when it has no parent.
        parentInfo?.apply {
            this@PayCustomerEditAccountViewModel.parentType = getType()
            this@PayCustomerEditAccountViewModel.parentDeviceNumBalance = getDeviceNumBalance()
            // This must come after parentType is set, because the type options are built from the
            // parent's type. It also re-selects the current type, so this.type must already hold
            // the loaded value.
            showTypePicker()
            // getEndTime here is the parent's, and its converted value becomes the date picker's
            // upper limit.
            parentEndTime = ViewUtils.toMillis(getEndTime())
        }
        // The account's own end time, converted by toMillis; a value of 0 or less is neither shown
        // nor sent.
        endTime = ViewUtils.toMillis(data.getEndTime())
        // Replaces the zeros shown by the first refreshDeviceNumber.
        showDeviceNumbers(parentDeviceNumBalance, deviceNumBalance)
        ViewUtils.setTextOrEmpty(this, binding?.titleText, data.getEmail())

        // Without a positive end time, the end-time label keeps whatever it showed before.
        if (endTime > 0) {
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val sTime = TimeUtils.millis2String(endTime, sf)
            ViewUtils.setTextOrEmpty(this, binding?.subtitleText, sTime)
        }

        // Contact, phone, company, link and address fill the same inputs that submitEdit reads
        // back under contactUser, contactTel, company, link and address.
        ViewUtils.setTextOrEmpty(this, binding?.thirdEdit, data.getContactUser())
        ViewUtils.setTextOrEmpty(this, binding?.sixthEdit, data.getContactTel())
        ViewUtils.setTextOrEmpty(this, binding?.secondEdit, data.getCompany())
        ViewUtils.setTextOrEmpty(this, binding?.fifthEdit, data.getLink())
        ViewUtils.setTextOrEmpty(this, binding?.firstEdit, data.getAddress())
    }

    @SuppressLint("SetTextI18n")
    fun showDeviceNumbers(parent: Int, current: Int) {
        // labelText shows the parent's remaining quota inside a string resource. fourthEdit gets
        // the account's own count, which checkInput later compares with that parent figure.
        binding?.labelText?.setText(
            ViewUtils.formatOrEmpty(
                this,
                ResourceUtils.getString(R.string.rs10945),
                parent.toString()
            )
        )
        binding?.fourthEdit?.setText(current.toString())
    }

    fun updateEditableState() {
        // The quota input, the end-time row and the type row are enabled together only for another
        // user's account. On the user's own account the type row is disabled, yet the loaded type
        // is still validated and sent.
        binding?.fourthEdit?.setEnabled(isOtherUserAccount())
        binding?.contentLayout?.setEnabled(isOtherUserAccount())
        binding?.footerLayout?.setEnabled(isOtherUserAccount())
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_pay_customer_edit_account
    }

    fun readArguments(bundle: Bundle) {
        // getString gives null when the key is absent, and loadAccountInfo then sends no id.
        accountId = bundle.getString("accountId")
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun onPageShow() {
        super.onPageShow()
    }
}
