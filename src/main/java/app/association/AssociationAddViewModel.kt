/*
 * Builds or edits an association event and posts it to the server. restoreState sets isEdit and
 * eventId. bindRootView then creates the components, fills defaults, binds the pickers and result
 * launchers, and either loads the event and fills the form through bindEventData or binds the
 * defaults at once. Push, webhook, command and custom time settings are edited on other pages.
 * Their results replace pushAction, webhookUrl, commandAction and the selected EffectiveBean's
 * time map. buildEventBean turns all of this state into one AssociationAddBean, used for saving
 * (validateInput, then the device check in submitEvent, saveWithDeviceList and postEvent) and for
 * change detection through its checkStr.
 */
package app.association

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import dalvevia.DictOptions
import dalvevia.EventTypeEditor
import dalvevia.OptionItems
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.binding.AbstractCommandBinding
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.AssociationAddBean
import com.ww.appcore.bean.AssociationCommandActionBean
import com.ww.appcore.bean.AssociationConditionBean
import com.ww.appcore.bean.AssociationFenceRouteBean
import com.ww.appcore.bean.AssociationPushActionBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.EffectiveTime
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.associationevent.bean.EffectiveBean
import com.ww.tracknew.utils.associationevent.bean.EventTypeBean
import com.ww.tracknew.wkactivity.AssociationActionCommandActivity
import com.ww.tracknew.wkactivity.AssociationPushSettingActivity
import com.ww.tracknew.wkactivity.AssociationWebHookSettingActivity
import com.ww.tracknew.wkactivity.CustomerTimeSelectActivity
import app.common.StringSplitter
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.dialog.ImeiResultDialog
import app.dialog.SingleChoiceDialog
import org.greenrobot.eventbus.EventBus
import eventbus.EventMessage
import com.blankj.utilcode.util.KeyboardUtils
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import option.SelectOption
import util.PreferenceHelper
import app.text.ViewUtils.formatOrEmpty
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewTextBeta
import com.ww.appcore.utils.KotlinExtra.getViewHint
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewText
import com.ww.appcore.utils.KotlinExtra.extraNumber2Boolean
import com.ww.appcore.utils.KotlinExtra.extraViewIsShow
import com.ww.appcore.utils.KotlinExtra.extraString2Int
import com.ww.appcore.utils.KotlinExtra.setViewHint
import app.text.ViewUtils.setTextIfNotNull
import app.text.ViewUtils.setTextOrEmpty
import com.ww.appcore.utils.KotlinExtra.setViewEnabled
import app.text.ViewUtils.setViewsVisible

class AssociationAddViewModel : BaseViewModel<ViewContract<AbstractCommandBinding?>>() {
    /**
     * Picker over the DictOptions effective time options. Its callback keeps selectedEffective and
     * the mTxtTip1 label in step.
     */
    private var effectiveTimePicker: SingleChoiceDialog<EffectiveBean>? = null

    private var confirmDialog: ConfirmDialogHelper? = null
    /**
     * Made on the first submit and kept, so the failed list stored through setImeiList stays in
     * the same dialog for later tries.
     */
    private var deviceSelector: ImeiResultDialog? = null
    /**
     * Set only by restoreState. In bindRootView it decides between loading from the server and
     * binding defaults.
     */
    private var isEdit = false
    private var binding: AbstractCommandBinding? = null

    /**
     * The four launchers are registered in bindPickers and stay null before it runs.
     */
    private var timeLauncher: ActivityResultLauncher<Intent>? = null
    private var pushLauncher: ActivityResultLauncher<Intent>? = null
    private var webhookLauncher: ActivityResultLauncher<Intent>? = null
    private var commandLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Holds the trigger rows. validateInput and buildEventBean read its selected items, and its
     * change listener decides whether mLayoutRow1 and mLayoutRow4 are shown.
     */
    private var eventTypeAdapter: EventTypeEditor? = null

    private var pickerDialog: ConfirmDialogHelper? = null


    /**
     * When false, bindEventData hides the password layout and command line, and validateInput does
     * not count a command action.
     */
    private var instructPermission: Boolean = false

    /**
     * Written both by associationPicker and by the event type change listener, so whichever fired
     * last wins. It is sent only while mLayoutRow1 is shown.
     */
    private var selectedAssociation: AssociationCommonKeyValueBean? = null
    /**
     * The chosen EffectiveBean, whose id and timeList are sent. validateInput refuses to save
     * while it is null, or while its timeList is null or has empty data.
     */
    private var selectedEffective: EffectiveBean? = null

    /**
     * Null until bindEventData loads an event or the push settings page returns. Its flags and
     * texts are copied field by field into the request.
     */
    private var pushAction: AssociationPushActionBean? = null

    /**
     * Null until it is loaded or returned by the command page. A set routine counts as an action
     * only with instructPermission.
     */
    private var commandAction: AssociationCommandActionBean? = null
    private var associationPicker: SingleChoiceDialog<AssociationCommonKeyValueBean>? = null

    /**
     * Starts as an empty string and is replaced by the "id" extra in restoreState, which may be
     * null. It is sent as bean.id.
     */
    private var eventId: String? = ""


    /**
     * Starts empty and is replaced only by a loaded event or the webhook page. validateInput
     * counts any non-empty value as an action.
     */
    private var webhookUrl: String? = ""
    override fun onPageShow() {
        super.onPageShow()
    }

    override fun onPageHide() {
        super.onPageHide()
    }

    /**
     * checkStr of the form right after it was filled. confirmExit compares a fresh build with it.
     */
    private var originalCheckStr: String? = ""
    /**
     * Push message template from loadPushContent, handed to the push settings page under
     * "pushContent".
     */
    private var pushContent: String? = ""


    private fun bindEventData(bean: AssociationAddBean?) {
        // This applies to new and edited events alike, before any bean field is read.
        if (!instructPermission) {
            setViewsVisible(
                this,
                false,
                binding?.mLayoutPwd,
                binding?.mLineCommand

            )
        }
        // A new event starts with effective time option "0". On edit the stored type is selected
        // further down instead.
        if (bean == null) {
            effectiveTimePicker?.selectItem("0") {}
        }
        if (bean != null) {
            setTextIfNotNull(this, binding?.mTxtCommandContent, bean.eventName)
            bean.relatedDevices?.let { devices ->
                val deviceNumbers = devices.map { it }.joinToString("\n")
                binding?.mInputDevice?.setData(deviceNumbers)
            }

            val eventTypes = arrayListOf<EventTypeBean>()
            // Condition type "1" rebuilds alarm rows with their scope and fence/route ids. Any
            // other type is read as a list of instructions, each made into a row of type "0".
            if (bean.conditionType == "1") {
                bean.triggerConditions.forEach { condition ->

                    EventTypeBean(System.nanoTime().toString()).apply {
                        alarmTypeId = condition.alarmType
                        typeName = condition.alarmTypeName
                        // The scope is looked up from its id through DictOptions, and each scope
                        // id becomes an AssociationFenceRouteBean. buildEventBean maps them back
                        // with id.toString().
                        this.scopeBean = DictOptions.INSTANCE.findTypeById(condition.scope)
                        this.fenceRouteList.clear()
                        this.fenceRouteList.addAll(condition.scopeIds.map {
                            AssociationFenceRouteBean(it)
                        })
                        // Alarm rows keep an empty format. buildEventBean tells the two kinds of
                        // row apart only by alarmTypeId.
                        format = ""
                    }.let(eventTypes::add)
                }
            } else {
                bean.instructions.forEach { instruction ->
                    EventTypeBean(System.nanoTime().toString()).apply {
                        // The "0" marker makes buildEventBean put the row back into instructions,
                        // so a loaded instruction event is saved with condition type "3" again.
                        alarmTypeId = "0"
                        typeName = ResourceUtils.getString(R.string.rs10377)
                        format = instruction
                    }.let(eventTypes::add)
                }

            }
            // replaceAll swaps out the single empty row that initComponents added.
            eventTypeAdapter?.replaceAll(eventTypes)
            // mLayoutRow1 is shown only when there is more than one row.
            setViewsVisible(this, eventTypes.size > 1, binding?.mLayoutRow1)

            // Selects the stored association by id, with no extra listener.
            associationPicker?.selectItem(bean.association, null)
            // The stored threshold is in seconds and the field shows minutes, so it goes through
            // DictOptions.secondsToMinutes. buildEventBean converts back with minutesToSeconds.
            setTextIfNotNull(this, binding?.mPwdInput, DictOptions.INSTANCE.secondsToMinutes(bean.threshold))

            // The callback receives the selected option and copies the stored effectiveTime into
            // its EffectiveBean, so that bean carries the loaded ranges.
            effectiveTimePicker?.selectItem(bean.effectiveTimeType) {
                it?.item?.setTimeMap(bean.effectiveTime)
            }

            // A fresh push action is made from the event's flat fields, so both the push settings
            // page and buildEventBean see the loaded values.
            pushAction = AssociationPushActionBean()
            pushAction?.emailPush = bean.emailPush
            pushAction?.email = bean.email
            pushAction?.appPush = bean.appPush
            pushAction?.deviceEmailPush = bean.deviceEmailPush
            pushAction?.actionType = bean.actionType
            pushAction?.shareThreshold = bean.shareThreshold
            pushAction?.actionTitle = bean.actionTitle
            pushAction?.actionText = bean.actionText
            // Joins the names of the enabled push channels with commas, then drops the trailing
            // comma. For example app and email give "<app>,<email>", and no channel gives an empty
            // string.
            val pushStr = StringBuilder()
            pushAction?.let {
                if (it.appPush.extraNumber2Boolean()) {
                    pushStr.append(ResourceUtils.getString(R.string.rs10480)).append(",")
                }

                if (it.emailPush.extraNumber2Boolean()) {
                    pushStr.append(ResourceUtils.getString(R.string.rs10479)).append(",")
                }
                if (it.deviceEmailPush.extraNumber2Boolean()) {
                    pushStr.append(ResourceUtils.getString(R.string.rs10482)).append(",")
                }

                if (pushStr.contains(",")) {
                    // Every append ends with a comma, so removing the last character drops exactly
                    // the trailing one.
                    pushStr.deleteCharAt(pushStr.length - 1)
                }
            }
            setTextIfNotNull(this, binding?.mTxtOther, pushStr.toString())

            // The command action is rebuilt from the event's routine, devices, format and
            // password, so the command page receives it under "data".
            commandAction = AssociationCommandActionBean()
            commandAction?.routine = bean.routine
            commandAction?.devices?.clear()
            commandAction?.devices?.addAll(bean.devices)
            commandAction?.format = bean.format
            commandAction?.password = bean.password
            // The label shows the name of the level whose id matches the routine.
            setTextOrEmpty(this, binding?.mTxtPwd, DictOptions.INSTANCE.findLevelById(bean.routine)?.name())

            // A null webhookUrl leaves the field at its previous value and the label unchanged.
            bean.webhookUrl?.let {
                webhookUrl = it
                setTextIfNotNull(this, binding?.mTxtTip2, this.webhookUrl)
            }
        }

        // Records the checkStr of the loaded or default form so confirmExit can tell whether
        // anything changed. It must run after all fields are filled, so on edit it runs only when
        // the load succeeds.
        originalCheckStr = buildEventBean().checkStr

    }

    override fun bindRootView(viewRoot: View) {
        this.binding = viewInterface.binding
        binding?.setPresenter(this)


        val activity = viewInterface.activity
        // The view bound as mLinePwdDivider is used as the toolbar. The cast throws if it is null
        // or of another type.
        val toolbar = binding?.mLinePwdDivider as Toolbar
        val helper = ToolbarHelper(activity, toolbar)
        helper.showBackButton(true)
        // Back is routed to confirmExit instead of closing the page.
        helper.setFinishOnBack(false)
        helper.setBackCallback { confirmExit(true) }
        helper.setTitle(ResourceUtils.getString(R.string.map_to_detail))
        loadPermission()
        // Order matters here: components must exist before defaults and pickers are set on them,
        // and the pickers must be bound before bindEventData selects values in them.
        initComponents()
        initDefaultValues()
        bindPickers()
        // In edit mode the form is filled from the server when the load returns. Otherwise the
        // defaults are bound at once. isEdit and eventId must be set through restoreState before
        // this runs.
        if (isEdit) loadEvent(eventId) else bindEventData(null)

        // The push template is requested in both modes and does not wait for the event load.
        loadPushContent()


    }


    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle leaves isEdit false and eventId empty, so the page opens in create mode.
        savedInstanceState?.let {
            eventId = it.getString("id")
            isEdit = it.getBoolean("isEdit")
        }
    }


    /**
     * The device list is checked with ImeiResultDialog before saving. Saving goes ahead with the
     * devices that passed. It stops only when nothing passed but some failed, and then the input
     * is highlighted.
     */
    private fun submitEvent(bean: AssociationAddBean, inputDeviceList: List<String>?) {
        // The loading indicator is dismissed in the check callback before any result is shown, and
        // postEvent later shows its own.
        showLoading()
        if (deviceSelector == null) deviceSelector = ImeiResultDialog(context)
        deviceSelector?.let { selector ->
            val snList = mutableListOf<String>().apply {
                inputDeviceList?.let { addAll(it) }
            }

            selector.checkImeis(snList, "9", null)
            { success, successCount, failed, total ->
                dismissLoading()
                // When the check itself fails the total is shown as a toast, and nothing is saved.
                if (!success) {
                    ToastUtils.showShort("$total")
                    return@checkImeis
                }

                deviceSelector?.showResult(
                    failed, successCount
                ) { success, failed ->
                    deviceSelector?.setImeiList(failed)
                    // Both lists empty still saves, with an empty device list.
                    if (success.isEmpty() && failed.isEmpty()) {
                        saveWithDeviceList(bean, success)
                    } else {
                        if (success.isEmpty()) {
                            deviceSelector?.fillImeiText(binding?.mInputDevice?.getEditText())
                        } else {
                            saveWithDeviceList(bean, success)
                        }
                    }
                }
            }

        }
    }

    /**
     * Replaces relatedDevices with the checked list, so devices that failed are not sent.
     */
    private fun saveWithDeviceList(bean: AssociationAddBean, deviceList: List<String>) {
        // map builds a new list, so later changes to deviceList do not reach the bean.
        val imeis = deviceList.map { it }
        bean.relatedDevices = imeis
        postEvent(bean)
    }

    private fun initComponents() {
        associationPicker = SingleChoiceDialog(context)
        effectiveTimePicker = SingleChoiceDialog(context)
        pickerDialog = ConfirmDialogHelper(context)

        eventTypeAdapter =
            EventTypeEditor(context)
        eventTypeAdapter?.init(
            binding?.mLayoutCommand,
            binding?.mLayoutCommandContent,
            viewInterface.activity
        )
        // One empty row is added so a new event starts with a row to fill. An edit replaces it in
        // bindEventData.
        eventTypeAdapter?.addItem(null)
        confirmDialog = ConfirmDialogHelper(context)
    }

    private fun initDefaultValues() {
        // The hint carries the range 1 to 999 and doubles as the error text that validateInput
        // shows for the threshold.
        setViewHint(
            binding?.mPwdInput,
            formatOrEmpty(this, ResourceUtils.getString(R.string.rs10398)!!, "1", "999")
        )
        // The default threshold is 30 minutes, inside the 1..999 range that validateInput
        // enforces.
        setTextIfNotNull(this, binding?.mPwdInput, "30")
        // Selects option "0" with no listener. bindEventData(null) selects it again with an empty
        // callback.
        effectiveTimePicker?.selectItem("0", null)
    }

    private fun loadPermission() {
        val p = PreferenceHelper.get()
        instructPermission = p.getBoolean("NET_INSTRUCT_PERMISSION", false)
    }

    fun saveEvent() {
        // Validation stops at the first failing field and shows its toast.
        if (!validateInput()) return

        val bean = buildEventBean()

        // The device list handed on is the one in the built bean, already split from the input.
        submitEvent(bean, bean.relatedDevices?.map { it })
    }

    private fun postEvent(bean: AssociationAddBean) {
        // The whole bean is serialised with Gson and sent as a JSON body in UTF-8.
        val requestBody =
            Gson().toJson(bean).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        showLoading()
        RetrofitProvider.getService().createEvent(requestBody).compose(
            RxTransformers.applySchedulers<BaseBean<String>>(context)
        ).subscribe(object : NetworkObserver<BaseBean<String>>(context, false) {
            override fun onFailure(errorMsg: String) {
                dismissLoading()
                ToastUtils.showShort(errorMsg)
            }

            override fun onSuccess(bean: BaseBean<String>?) {
                // Only code 0 counts as success. Then the result is broadcast as event 100014 and
                // the page closes. Any other code shows result and keeps the page open.
                if (bean != null && bean.code == 0) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs100468))
                    EventBus.getDefault().post(EventMessage<Any>(100014))
                    finishActivity()
                } else {
                    ToastUtils.showShort(bean?.result.toString())
                }
                dismissLoading()
            }
        })
    }

    fun loadPushContent() {
        RetrofitProvider.getService().getPushMessageTemplate().compose(
            RxTransformers.applySchedulers<BaseBean<String>>(
                context
            )
        ).subscribe(object : NetworkObserver<BaseBean<String>>(context, false) {
            // If loading fails, pushContent falls back to empty, and the push settings screen
            // receives that.
            override fun onFailure(errorMsg: String) {
                pushContent = ""
            }

            override fun onSuccess(bean: BaseBean<String>?) {

                // data may be null, and it is then passed on as the template.
                pushContent = bean?.data
            }
        })
    }

    private fun loadEvent(eventId: String?) {
        // In edit mode with no id nothing is loaded, so originalCheckStr keeps its initial empty
        // value.
        if (eventId.isNullOrEmpty()) {
            Log.e("TAG", "事件id不能为空")
            return
        }
        showLoading()
        RetrofitProvider.getService().getEventDetail(eventId.toString())
            .compose(RxTransformers.applySchedulers<BaseBean<AssociationAddBean>>(context))
            .subscribe(object : NetworkObserver<BaseBean<AssociationAddBean>>(context, false) {
                // On failure bindEventData is not run, so the form keeps its defaults and
                // originalCheckStr is not recorded.
                override fun onFailure(errorMsg: String) {
                    ToastUtils.showShort(errorMsg)
                    dismissLoading()
                }

                override fun onSuccess(bean: BaseBean<AssociationAddBean>?) {
                    // A response without data calls bindEventData(null), which treats the page
                    // like a new event: option "0" is selected and the baseline is recorded from
                    // the defaults.
                    bindEventData(bean?.data)
                    dismissLoading()
                }
            })
    }

    private fun validateInput(): Boolean {
        // The device list is checked only when the input returns a response string. A null
        // response skips this check.
        binding?.mInputDevice?.getResponseStr()?.let {
            // For example, an input whose response splits into no devices is rejected and gets
            // focus.
            val imeis = StringSplitter.split(it)
            if (imeis.isEmpty()) {
                binding?.mInputDevice?.getEditText()?.requestFocus()
                ToastUtils.showShort(ResourceUtils.getString(R.string.rs10375))
                return false
            }
        }

        // A null item list skips both the empty check and the instruction check.
        eventTypeAdapter?.getSelectedItems()?.let {
            if (it.isEmpty()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.rs10458))
                return false
            }
            it.forEach {
                // An instruction row must have a non-empty API format. Alarm rows are not checked
                // here.
                if (it.isInstruct() && it.getApiFormat().isNullOrEmpty()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs10382))
                    return false
                }
            }

        }


        extraGetVisibleViewTextBeta(binding?.mPwdInput)?.let {
            // The threshold must be a whole number from 1 to 999 minutes. Otherwise the field
            // hint, which states the range, is shown as the error.
            if (extraString2Int(it) !in 1..999) {
                binding?.mPwdInput?.requestFocus()
                ToastUtils.showShort(getViewHint(binding?.mPwdInput))
                return false
            }
        }

        // An effective time must be selected and have time data. Both a missing selection and
        // empty data give the same message.
        selectedEffective?.timeList?.let {
            if (it.isEmptyData()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.rs10478))
                return false
            }
        } ?: run {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10478))
            return false
        }
        // At least one action (push, command or webhook) has to be configured
        var hasAction =
            (pushAction?.emailPush.extraNumber2Boolean() || pushAction?.appPush.extraNumber2Boolean() || pushAction?.deviceEmailPush.extraNumber2Boolean()) &&
                    pushAction != null
        // A command action counts only when a routine is set and the user has
        // NET_INSTRUCT_PERMISSION.
        commandAction?.let {
            hasAction =
                hasAction || (!it.routine.isNullOrEmpty() && instructPermission)
        }

        // Any non-empty webhook URL is enough for an action.
        webhookUrl?.let {
            hasAction = hasAction || it.isNotEmpty()
        }
        if (!hasAction) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10493))
            return false
        }

        return true
    }

    /**
     * Leaving with changes asks first. Confirming runs saveEvent, which closes the page only when
     * the save succeeds. Declining closes without saving.
     */
    fun confirmExit(returnToDetail: Boolean) {
        // A fresh bean is built only for its checkStr, and nothing is sent.
        val checkStr = buildEventBean().checkStr

        if (checkStr != originalCheckStr) {
            confirmDialog?.showSureDialog(
                ResourceUtils.getString(R.string.tips),
                ResourceUtils.getString(R.string.rs10470),
                { saveEvent() },
                { finishActivity() })
        } else {
            finishActivity()
        }
    }


    /**
     * Builds the request bean from the current screen and fields. It is also called in
     * bindEventData and confirmExit only to compare checkStr, so it must not change any state or
     * show anything.
     */
    private fun buildEventBean(): AssociationAddBean {
        val bean = AssociationAddBean()
        bean.id = eventId
        // The event name is taken only when the helper returns text. Otherwise the bean default
        // stays.
        bean.extraGetVisibleViewText(binding?.mTxtCommandContent)?.let { bean.eventName = it }

        val devices = mutableListOf<String>()

        // With no input view or a null response, the device list is sent empty.
        binding?.mInputDevice?.let {
            it.getResponseStr()?.let { str ->
                StringSplitter.split(str).forEach {
                    devices.add(it)
                }
            }
        }
        bean.relatedDevices = devices

        val triggerConditions =
            mutableListOf<AssociationConditionBean>()
        val instructions = mutableListOf<String>()
        val eventTypeBeans = eventTypeAdapter?.getSelectedItems()
        eventTypeBeans?.let {
            it.forEach {
                // An alarmTypeId of "0" marks an instruction row, the same value bindEventData
                // gives rows made from bean.instructions. An instruction row with an empty format
                // adds nothing.
                if (it.alarmTypeId == "0") {
                    it.format.takeIf { format -> !format.isNullOrEmpty() }
                        ?.let { it -> instructions.add(it) }
                } else {
                    AssociationConditionBean().apply {
                        alarmType = it.alarmTypeId
                        scope = it?.scopeBean?.id
                        // Each fence or route id is sent as a string.
                        scopeIds = it.fenceRouteList.map { it.id.toString() }
                    }.let(triggerConditions::add)
                }
            }
        }

        // The condition type depends on the rows: with no instruction rows it is "1" and only
        // triggerConditions are sent. One non-empty instruction makes it "3", and then only
        // instructions are sent and any alarm rows are dropped.
        if (instructions.isEmpty()) {
            bean.triggerConditions.addAll(triggerConditions)
            bean.conditionType = "1"
        } else {
            bean.conditionType = "3"
            bean.instructions.addAll(instructions)
        }

        // association is sent only while mLayoutRow1 is shown. The event type listener shows that
        // row only for instruction rows.
        if (bean.extraViewIsShow(binding?.mLayoutRow1)) {
            selectedAssociation?.let { bean.association = it.id }
        }


        // For example, 30 minutes typed in the field go through minutesToSeconds before being sent
        // as threshold.
        bean.extraGetVisibleViewTextBeta(binding?.mPwdInput)?.let { bean.threshold = DictOptions.INSTANCE.minutesToSeconds(it) }

        // With no effective time selected, effectiveTime and effectiveTimeType keep the bean
        // defaults.
        selectedEffective?.let {
            bean.effectiveTime = it.timeList
            bean.effectiveTimeType = it.id
        }

        webhookUrl?.let {
            bean.webhookUrl = it
        }


        // Push and command fields are copied only when their action exists. A null action leaves
        // those fields at the bean defaults.
        pushAction?.let {
            bean.emailPush = it.emailPush
            bean.email = it.email
            bean.appPush = it.appPush
            bean.deviceEmailPush = it.deviceEmailPush
            bean.actionType = it.actionType
            bean.shareThreshold = it.shareThreshold
            bean.actionTitle = it.actionTitle
            bean.actionText = it.actionText
        }
        commandAction?.let {
            bean.routine = it.routine
            bean.devices.clear()
            bean.devices.addAll(it.devices)
            bean.format = it.format
            bean.password = it.password
        }

        return bean
    }


    fun onItemClick(
        view: View,
        position: Int
    ) {
        // The position values are the click ids passed from the layout binding. Each one starts
        // one action: 8 adds a row, 5 saves, 13 and 11 open the pickers, and 14, 16 and 17 open
        // the push, webhook and command settings pages.
        when (position) {
            8 -> eventTypeAdapter?.addItem(null)

            5 -> saveEvent()

            13 ->
                effectiveTimePicker?.showSingleChoice(
                    ResourceUtils.getString(R.string.rs10370),
                    selectedEffective?.id
                )

            11 ->
                associationPicker?.showSingleChoice(
                    ResourceUtils.getString(R.string.rs10454),
                    selectedAssociation?.id
                )

            14 -> run {
                val bundle = Bundle().apply {
                    putString("title", ResourceUtils.getString(R.string.rs10461))
                    putString("pushContent", pushContent)
                    // pushAction may still be null here, and it is passed as is.
                    putParcelable("data", pushAction)
                }
                startActivityWithLauncher(
                    AssociationPushSettingActivity::class.java,
                    bundle,
                    pushLauncher
                )
            }

            // The block is a lambda called at once, so it runs like the run blocks of ids 14 and
            // 17.
            16 -> ({
                val bundle =
                    Bundle().apply {
                        putString("title", ResourceUtils.getString(R.string.rs10462))
                        putString("data", webhookUrl)
                    }
                startActivityWithLauncher(
                    AssociationWebHookSettingActivity::class.java,
                    bundle,
                    webhookLauncher
                )
            })()

            17 -> run {
                val bundle =
                    Bundle().apply {
                        putString("title", ResourceUtils.getString(R.string.rs10295))
                        // AssociationActionCommandViewModel.restoreState reads "data", "count" and
                        // "title". There, a count above 3 with no stored devices hides the device
                        // title.
                        putParcelable("data", commandAction)
                        binding?.mInputDevice?.let {
                            // The number of devices entered is passed on to the command settings
                            // page.
                            putInt("count", it.getDeviceCount())
                        }

                    }
                startActivityWithLauncher(
                    AssociationActionCommandActivity::class.java,
                    bundle,
                    commandLauncher
                )
            }
        }
    }

    private fun bindPickers() {
        // Options come from OptionItems.getOnOffItems, and the callback shows the chosen name in
        // mTxtPwdValue.
        associationPicker?.bind(
            OptionItems.INSTANCE.getOnOffItems()
        ) { option, isInitCall ->
            setTextIfNotNull(
                this,
                binding?.mTxtPwdValue,
                option?.item?.name()
            )

            selectedAssociation = option?.item
            // mLayoutRow4 is shown only when association "1" is selected and mLayoutRow1 is
            // visible.
            val show = selectedAssociation?.id == "1" && extraViewIsShow(
                binding?.mLayoutRow1
            )

            setViewsVisible(
                this, show,
                binding?.mLayoutRow4, binding?.mLineCommandContent
            )
        }

        effectiveTimePicker?.let {
            // Each effective option is wrapped with its id as the value and name() as the label.
            it.bind(
                DictOptions.INSTANCE.getEffectiveOptions()
                    .map { item ->
                        SelectOption(
                            item,
                            item.id,
                            item.name()
                        )
                    }

            )
            { option, isInitCall ->
                selectedEffective = option?.item
                setTextIfNotNull(
                    this,
                    binding?.mTxtTip1,
                    selectedEffective?.name()
                )
                // Option "4" opens the custom time page, but only when isInitCall is true, with
                // the current timeList passed in.
                if (isInitCall && option?.value == ("4")) {
                    val bundle =
                        Bundle().apply {
                            putString("title", selectedEffective?.name())
                            putParcelable(
                                "data",
                                option?.item?.timeList
                            )
                        }
                    startActivityWithLauncher(
                        CustomerTimeSelectActivity::class.java,
                        bundle,
                        timeLauncher
                    )
                }
            }
        }

        // The result launchers are registered here while the page is being set up. Registering
        // them later in the activity's life would throw, and the launchers are null until this
        // runs.
        timeLauncher = (viewInterface.activity as FragmentActivity).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            KeyboardUtils.hideSoftInput(viewInterface.activity)
            val data = result.data
            if (result.resultCode == RESULT_OK) {
                // A missing extra gives null, which is passed to setTimeMap as is.
                var timeRanges =
                    data?.getParcelableExtra<EffectiveTime>("data")
                // The returned ranges go into the selected EffectiveBean itself, so buildEventBean
                // reads them through selectedEffective.timeList.
                selectedEffective?.setTimeMap(timeRanges)
            }
        }


        pushLauncher = (viewInterface.activity as FragmentActivity).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            KeyboardUtils.hideSoftInput(viewInterface.activity)
            val data = result.data
            if (result.resultCode == RESULT_OK) {
                // On OK the push action is replaced by the returned object, which may be null, and
                // the label is rebuilt the same way as in bindEventData.
                pushAction =
                    data?.getParcelableExtra<AssociationPushActionBean>("data")
                var pushStr = StringBuilder()
                pushAction?.let {

                    if (it.appPush.extraNumber2Boolean()) {
                        pushStr.append(ResourceUtils.getString(R.string.rs10480)).append(",")
                    }

                    if (it.emailPush.extraNumber2Boolean()) {
                        pushStr.append(ResourceUtils.getString(R.string.rs10479)).append(",")
                    }
                    if (it.deviceEmailPush.extraNumber2Boolean()) {
                        pushStr.append(ResourceUtils.getString(R.string.rs10482)).append(",")
                    }

                    if (pushStr.contains(",")) {
                        pushStr.deleteCharAt(pushStr.length - 1)
                    }
                }
                setTextIfNotNull(this, binding?.mTxtOther, pushStr.toString())
            }
        }

        webhookLauncher =
            (viewInterface.activity as FragmentActivity).registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                KeyboardUtils.hideSoftInput(viewInterface.activity)
                val data = result.data
                if (result.resultCode == RESULT_OK) {
                    // On OK the URL is replaced even when null, and a null URL leaves webhookUrl
                    // out of the request.
                    webhookUrl = data?.getStringExtra("data")
                    setTextIfNotNull(this, binding?.mTxtTip2, webhookUrl)

                }
            }

        commandLauncher = (viewInterface.activity as FragmentActivity).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            KeyboardUtils.hideSoftInput(viewInterface.activity)
            val data = result.data
            if (result.resultCode == RESULT_OK) {
                // A null result clears commandAction, and then buildEventBean sends no command
                // fields.
                commandAction =
                    data?.getParcelableExtra<AssociationCommandActionBean>("data")
                // The command label is rebuilt from the level that matches the returned routine.
                setTextOrEmpty(this, binding?.mTxtPwd, DictOptions.INSTANCE.findLevelById(commandAction?.routine)?.name())

            }
        }

        eventTypeAdapter?.let { adapter ->
            adapter.setChangeListener { isValid, isInstruct, data ->
                selectedAssociation = data
                // These calls pass the adapter as receiver. mLayoutRow4 and its line additionally
                // need association id "1", the same rule the association picker applies.
                setViewsVisible(
                    adapter, isInstruct, binding?.mLayoutRow1, binding?.mLinePwd
                )
                setViewsVisible(
                    adapter, isInstruct && selectedAssociation?.id == "1",
                    binding?.mLayoutRow4, binding?.mLineCommandContent
                )
                // isValid enables or disables both the association label and its row.
                adapter.setViewEnabled(binding?.mTxtPwdValue, isValid)
                adapter.setViewEnabled(
                    binding?.mLayoutRow1,
                    isValid
                )
                // The label follows the association passed in by the listener.
                setTextIfNotNull(adapter, binding?.mTxtPwdValue, data?.name())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_add
    }
}
