/*
 * Imports devices into a customer account. The user picks a customer in an org tree, picks a
 * device model in another activity, and types IMEIs. ImeiResultDialog checks the IMEIs, the
 * passing ones are posted as a JSON import, and a successful import reloads the account plan so
 * the email, device balance and expiry shown stay current. accountId is the shared state:
 * parseArguments or the tree sets it, and every load and submit reads it.
 */
package app.paycustomer

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CardSubmitInfo
import com.ww.appcore.bean.SuccessErrorImeiBean
import com.ww.appcore.bean.paycustomer.PayAccountInfo
import com.ww.iopgps.R
import com.ww.track.activity.DeviceModelActivity
import com.ww.track.bean.SelectAccountInfoBean
import com.ww.track.utils.OrgTreeDialogHelper
import com.ww.tracknew.utils.AccountEventBus
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.wkactivity.ServerInformationActivity
import com.blankj.utilcode.util.TimeUtils
import app.common.StringSplitter
import app.common.ToolbarHelper
import app.devicemenu.MarkerMenu
import app.dialog.ImeiResultDialog
import app.net.ApiObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.text.ViewUtils
import app.text.ViewUtils2
import app.binding.ServerInfoBinding
import base.ui.BaseViewModel
import base.ui.ViewContract
import eventbus.EventBusHelper
import eventbus.EventMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import settings2.CacheHelper
import java.text.SimpleDateFormat
import java.util.Date

class PayCustomerAddDeviceViewModel : BaseViewModel<ViewContract<ServerInfoBinding>>() {
    private var binding: ServerInfoBinding? = null
    /**
     * Created in setupOrgTreeDialog, which bindRootView calls before setupListeners, so the
     * customer click always finds it.
     */
    private var orgTreeDialog: OrgTreeDialogHelper? = null
    private var accountId: String? = null
    private var deviceModelLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created on the first OK press and reused afterwards, so the failed list it stores stays
     * available to fillImeiText after a submit.
     */
    private var imeiResultDialog: ImeiResultDialog? = null
    /**
     * Stays 0 until a model is picked. It is sent both in the IMEI check and in the import body.
     */
    private var deviceTypeId: Int = 0
    private var deviceModelName: String? = null
    /**
     * Holds only the IMEIs of the current attempt.
     */
    private val imeiList: ArrayList<String> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.activity_pay_customer_add_device

    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        val toolbarHelper = ToolbarHelper(viewInterface.activity, binding?.toolbar as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10333))

        // The tree dialog has to exist before the listeners that open it. The first load runs
        // last, with whatever accountId parseArguments set.
        setupOrgTreeDialog()
        setupListeners()
        loadAccountInfo()
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    /**
     * Updates only the name shown here and in the tree dialog. accountId and the loaded account
     * info are not changed by this listener.
     */
    private val accountSelectListener: (SelectAccountInfoBean?) -> Unit = { data: SelectAccountInfoBean? ->
        binding?.customerContent?.text = data?.userName
        orgTreeDialog?.setOrgName(data?.userName)
    }

    private fun setupListeners() {
        AccountEventBus.getInstance().addListener(accountSelectListener)

        binding?.customerLayout?.setOnClickListener { showOrgTreeDialog() }

        binding?.deviceModelLayout?.setOnClickListener {
            val intent = Intent(context, DeviceModelActivity::class.java)
            deviceModelLauncher?.launch(intent)
        }

        // The launcher is assigned after the click listener is set, so the listener reads it
        // through a safe call.
        deviceModelLauncher =
            viewInterface.activity.registerForActivityResult<Intent, ActivityResult?>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult? ->
                val intent = result!!.data

                if (intent != null) {
                    // The picked model's id defaults to 0 when the result has no "id" extra.
                    val newId = intent.getIntExtra("id", 0)
                    // A missing "name" extra stores null and leaves the model text empty.
                    val newName = intent.getStringExtra("name")
                    deviceModelName = newName
                    deviceTypeId = newId
                    binding?.deviceModelContent?.text = newName
                    // The server information button appears only once a device model has been
                    // chosen.
                    ViewUtils.setViewsVisible(this, true, binding?.btnServerInformation)
                }
            }

        ViewUtils2.setOnClickListeners(
            this,
            arrayOf(binding?.btnServerInformation)
        ) {
            val bundle = Bundle()
            // The chosen model name is handed on so the server information screen can show that
            // model. It is null until a model is picked.
            bundle.putString("deviceModel", deviceModelName)
            navigateTo(ServerInformationActivity::class.java, false, bundle)
        }

        // OK starts the check, which leads to the import.
        ViewUtils2.setOnClickListeners(this, arrayOf(binding?.okButton)) { this.addDevicesQuickly() }
    }

    private fun setupOrgTreeDialog() {
        orgTreeDialog = OrgTreeDialogHelper(context)
        // The tree gives the id as an Int, which is stored as decimal text, so 42 becomes "42";
        // the type argument is not used.
        orgTreeDialog!!.setItemSelectedListener(
            object : OrgTreeDialogHelper.OnItemSelectedListener {
                override fun onItemSelected(id: Int, name: String?, type: Int) {
                    accountId = id.toString()
                    binding?.customerContent?.text = name
                    // A different customer was picked, so the email, balance and expiry are
                    // fetched again for that account.
                    loadAccountInfo()
                }
            })
    }

    private fun addDevicesQuickly() {
        // Events stay registered only while the check runs. Every result of checkImeis unregisters
        // them first.
        registerEvents()
        if (imeiResultDialog == null) {
            imeiResultDialog = ImeiResultDialog(context)
        }

        // Clear before splitting the input so IMEIs from an earlier attempt are not checked again.
        imeiList.clear()

        // The raw text of the IMEI input, which StringSplitter.split breaks into the list to
        // check.
        val addDeviceList = binding?.inputDevice?.getResponseStr()
        imeiList.addAll(StringSplitter.split(addDeviceList))

        // Besides the IMEIs, the check receives "1" and the model id as text. The + "" adds
        // nothing, so with no model picked the id is "0".
        imeiResultDialog?.checkImeis(
            imeiList, "1", deviceTypeId.toString() + ""
        ) { success: Boolean?, successList: MutableList<SuccessErrorImeiBean?>, errorList: MutableList<SuccessErrorImeiBean?>, errorMsg: String? ->
            unregisterEvents()
            // A failed check shows the message and stops; no result dialog is shown.
            if (!success!!) {
                // "" + errorMsg turns a null message into the text null.
                ToastUtils.showShort("" + errorMsg)
                return@checkImeis
            }

            // The callback gets the passing and failing IMEIs as text lists. The failing list is
            // stored on the dialog before any branch runs, so fillImeiText can write it back
            // later.
            imeiResultDialog?.showResult(
                errorList,
                successList
            ) { sList: MutableList<String?>, fList: MutableList<String?> ->
                imeiResultDialog?.setImeiList(fList)

                // Both lists empty still goes to submit, with an empty imeiSet, rather than
                // refilling the input.
                if (sList.isEmpty() && fList.isEmpty()) {
                    submitDeviceImeis(sList)
                } else if (sList.isEmpty()) {
                    // None passed but some failed: nothing is sent, and the stored failures are
                    // written back into the input.
                    imeiResultDialog?.fillImeiText(
                        binding?.inputDevice?.getEditText()
                    )
                } else {
                    // At least one IMEI passed: only the passing ones are submitted. Failures stay
                    // on the dialog and are written back into the input after a successful submit.
                    submitDeviceImeis(sList)
                }
            }
        }
    }

    /**
     * Called only from the check result, with the passing IMEIs or an empty list.
     */
    private fun submitDeviceImeis(successImeis: MutableList<String?>) {
        val map = HashMap<String, Any?>()
        map["deviceTypeId"] = deviceTypeId
        map["imeiSet"] = successImeis

        val paramAccountId: String? = this.accountId
        // The same account id is sent as both recharge-card account and target account. With no id
        // chosen, both keys are left out of the request.
        if (paramAccountId != null) {
            map["rechargeCardAccountId"] = paramAccountId
            map["targetAccountId"] = paramAccountId
        }

        map["importType"] = 1

        // The map is sent as a JSON body, so deviceTypeId and importType go out as numbers and
        // imeiSet as an array.
        val body = Gson().toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaType())

        // The current time in seconds is the first argument of importDeviceList, so 1700000000123
        // ms gives "1700000000". The second argument is empty.
        val date = Date()
        val nowDate = date.getTime()

        // The schedulers are set here directly, not through RxTransformers, so no loading dialog
        // appears during the import.
        RetrofitProvider.getService()
            .importDeviceList((nowDate / 1000).toString(), "", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CardSubmitInfo?>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: CardSubmitInfo?) {
                    // Only code 0 counts as success. A null response shows "null" as its message.
                    val isSuccess = response != null && response.code==0

                    if (!isSuccess) {
                        ToastUtils.showShort((response?.message).toString())
                        return
                    }

                    // Reload the account so the device balance reflects the devices just added.
                    loadAccountInfo()
                    // Tell other screens that devices were added.
                    EventBusHelper.postMessage(EventMessage<Any>(100009))
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs100468))
                    // After success the input is refilled from the dialog's stored failed list.
                    imeiResultDialog?.fillImeiText(
                        binding?.inputDevice?.getEditText()
                    )
                }

                override fun onFailure(msg: String?) {
                    // A failed request only shows the message. The input and the dialog's stored
                    // list are left as they were.
                    ToastUtils.showShort(msg.toString())
                }
            })
    }

    /**
     * withLoading shows a dialog for as long as the request runs, and the views change only on a
     * successful response with data.
     */
    private fun loadAccountInfo() {
        val body: HashMap<String, String> = HashMap<String, String>()
        val accountId: String? = this.accountId
        // Without a chosen account the request goes out with no accountId key.
        if (accountId != null) {
            body.put("accountId", accountId)
        }

        RetrofitProvider.getService()
            .getAccountPlanInfo(body)
            .compose<BaseBean<PayAccountInfo?>?>(
                RxTransformers.withLoading<BaseBean<PayAccountInfo?>?>(
                    this.context
                )
            )
            .subscribe(object : ApiObserver<BaseBean<PayAccountInfo?>?>() {
                @SuppressLint("SetTextI18n", "SimpleDateFormat")
                private fun updateExpireViews(millis: Long, tv: TextView?, labelTv: View?) {
                    // Make both views visible first, so a view hidden on an earlier load does not
                    // stay hidden once a date arrives.
                    labelTv?.setVisibility(View.VISIBLE)
                    tv?.setVisibility(View.VISIBLE)

                    // Zero or negative means there is no expiry, so the label and the value are
                    // both hidden.
                    if (millis <= 0) {
                        labelTv?.setVisibility(View.GONE)
                        tv?.setVisibility(View.GONE)
                    } else {
                        // Seconds left until expiry. Below zero means the date has passed and the
                        // expired text is shown instead of a duration.
                        val remaining = (ViewUtils.toMillis(millis) - System.currentTimeMillis()) / 1000
                        // The date has no time part and uses the default time zone.
                        val dateStr: String = TimeUtils.millis2String(ViewUtils.toMillis(millis), SimpleDateFormat("yyyy-MM-dd"))

                        // remaining is in whole seconds, so an expiry 90 minutes ahead gives 5400.
                        // Integer division makes a date less than a second past give 0, which is
                        // still shown as a duration.
                        if (remaining < 0) {
                            tv?.text = dateStr + ResourceUtils.getString(R.string.vehicle_expired)
                        } else {
                            // MarkerMenu formats the seconds passed as text, for example "5400".
                            val durationStr: String? =
                                MarkerMenu.companion.formatDuration(remaining.toString())

                            // formatOrEmpty returns an empty text if the format is null.
                            val durationText: String = ViewUtils.formatOrEmpty(
                                this,
                                ResourceUtils.getString(R.string.rs10961),
                                durationStr
                            )

                            // Shown as date followed by the remaining time in brackets.
                            tv?.text = "$dateStr($durationText)"
                        }
                    }
                }

                override fun onSuccess(response: BaseBean<PayAccountInfo?>?) {
                    if (response == null) {
                        // A null response leaves every view unchanged.
                        return
                    }
                    // Any exception while filling the views is only printed, leaving earlier
                    // values on screen.
                    try {
                        val info = response.data
                        if (info == null) {
                            return
                        }
                        binding?.emailContent?.text = info.email
                        // The balance is shown as a plain number; the + "" adds nothing.
                        binding?.limitContent?.text = info.deviceNumBalance.toString() + ""

                        val endTime = info.endTime
                        // The value from the server goes through toMillis here, and
                        // updateExpireViews passes it through toMillis again.
                        val millis = ViewUtils.toMillis(endTime)

                        // A value already at 10^11 or more passes through the second toMillis
                        // unchanged. A seconds value such as 1700000000 becomes 1700000000000 in
                        // the first call. Zero stays 0, so the expiry views are hidden.
                        updateExpireViews(millis, binding?.expireDateContent, binding?.expireDateLabel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failure shows nothing and leaves the previous values on screen.
                override fun onFailure(msg: String?) {
                }
            })
    }

    fun parseArguments(bundle: Bundle) {
        // Sets the account that the later loads and submits use.
        accountId = bundle.getString("accountId")
    }

    private fun showOrgTreeDialog() {
        // Highlight the current selection, with the tree rooted at the cached logged-in account.
        orgTreeDialog?.setSelectedId(this.accountId)
        orgTreeDialog?.showDialog(CacheHelper.getAccountId())
    }

    override fun onFirstShow() {
        // Removes the listener that setupListeners added, before the base class handles
        // onFirstShow.
        AccountEventBus.getInstance().removeListener(accountSelectListener)
        super.onFirstShow()
    }
}
