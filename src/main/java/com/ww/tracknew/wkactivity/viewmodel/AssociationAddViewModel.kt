/*
 * Drives the screen that creates or edits an association event. It loads an existing event when
 * setParams has marked the page as editing, and fills the form through renderView. Dialog picks
 * and four child screens (custom time, push settings, webhook and command) write their results
 * into the current* fields and the bound views. On save, checkParams validates the form, getParams
 * builds an AssociationAddBean, checkImei lets the user confirm the devices, and
 * netForAssociationCreate posts the bean as JSON. lastSubmitStr holds the checkStr of the form as
 * first rendered, so that pageFinish can ask before the user leaves with unsaved changes.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import util.PreferenceHelper
import com.ww.appcore.bean.AssociationAddBean
import com.ww.appcore.bean.AssociationCommandActionBean
import com.ww.appcore.bean.AssociationConditionBean
import com.ww.appcore.bean.AssociationFenceRouteBean
import com.ww.appcore.bean.AssociationPushActionBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.EffectiveTime
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewText
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewTextBeta
import com.ww.appcore.utils.KotlinExtra.extraNumber2Boolean
import com.ww.appcore.utils.KotlinExtra.extraString2Int
import com.ww.appcore.utils.KotlinExtra.extraStringFormat
import com.ww.appcore.utils.KotlinExtra.extraViewIsShow
import com.ww.appcore.utils.KotlinExtra.getViewHint
import com.ww.appcore.utils.KotlinExtra.setViewEnabled
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.appcore.utils.KotlinExtra.setViewHint
import com.ww.appcore.utils.KotlinExtra.setViewText
import com.ww.appcore.utils.KotlinExtra.setViewTextOrEmpty
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationAddBinding
import com.ww.track.utils.DeviceHelper
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.AssociationEventAddHelperV2
import com.ww.tracknew.utils.associationevent.AssociationEventCommonUtils
import com.ww.tracknew.utils.associationevent.AssociationEventDialogDataProcess
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.associationevent.bean.EffectiveBean
import com.ww.tracknew.utils.associationevent.bean.EventTypeBean
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import com.ww.tracknew.utils.dialog.DialogCommonListSelectHelper
import com.ww.tracknew.utils.dialog.DialogImeiErrorHelper
import com.ww.tracknew.wkactivity.AssociationActionCommandActivity
import com.ww.tracknew.wkactivity.AssociationPushSettingActivity
import com.ww.tracknew.wkactivity.AssociationWebHookSettingActivity
import com.ww.tracknew.wkactivity.CustomerTimeSelectActivity
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 描    述：添加关联事件
 */
class AssociationAddViewModel : AppViewModel<ViewInterface<ActivityAssociationAddBinding>>() {

    /**
     * Set in onViewAttached and always read with ?., so any view update made before attach does
     * nothing.
     */
    var dataBinding: ActivityAssociationAddBinding? = null

    /**
     * Owns the condition entries inside containerType and layoutAddCondition; its getConditionList
     * is the only source of conditions for both checkParams and getParams.
     */
    private var associationEventAddHelper: AssociationEventAddHelperV2? = null            //事件类型与警报类型记录工具
    /**
     * Read only in onViewAttached, where it chooses between querying the event and rendering an
     * empty form, so setParams must run before attach for edit mode to take effect.
     */
    private var isEdit: Boolean = false;                                                 //true标识：编辑关联事件，false标识为添加关联事件

    private var dialogConditionalAssociationHelper: DialogCommonListSelectHelper<AssociationCommonKeyValueBean>? =
        null                     //条件关联选择 dialog
    /**
     * Written both by the conditional dialog and by the helper's conditional listener. An id of
     * "1" is what shows the threshold row, and getParams sends this id as association only while
     * layoutConditionalAssociation is visible.
     */
    private var currentConditionalBean: AssociationCommonKeyValueBean? = null                                   //当前的条件关联类型

    private var dialogEffectiveHelper: DialogCommonListSelectHelper<EffectiveBean>? = null                  //有效时间
    /**
     * Stays null until the effective dialog reports a pick. initView and renderView push a default
     * through setDefaultWithResult, and checkParams refuses to save while this is null.
     */
    private var currentEffectiveBean: EffectiveBean? = null

    /**
     * Copied into every bean that getParams builds; an empty or null value makes
     * netForAssociationQuery return before any request.
     */
    private var associationId: String? = ""                                               //事件 id
    /**
     * Filled asynchronously by netForAssociationPushTemplate and handed to the push settings
     * screen; it is still "" if that screen opens before the reply arrives, or after the request
     * fails.
     */
    private var pushTemplateContent: String? = ""                                         //推送模板内容

    /**
     * A non-empty value alone is enough for checkParams to treat the event as having an action.
     */
    private var currentWebHookUrl: String? = ""

    /**
     * Replaced whole by the push settings result or by renderView; its three push flags decide
     * whether push counts as a configured action.
     */
    private var currentAssociationPushActionBean: AssociationPushActionBean? = null      //当前的推送动作
    /**
     * Replaced by the command screen result or by renderView; a non-empty routine counts as an
     * action only while netInstructPermission is true.
     */
    private var currentAssociationCommandActionBean: AssociationCommandActionBean? = null  //当前的指令动作


    private var dialogCommonHelper: DialogCommonHelper? = null

    private var dialogCommonListSelectHelper: DialogCommonHelper? = null

    /**
     * Baseline snapshot taken at the end of renderView; pageFinish compares the live form's
     * checkStr against it to detect edits.
     */
    private var lastSubmitStr: String? = ""                                               //最后一次提交的参数

    /**
     * Loaded in loadData before renderView runs. When false, renderView hides the command row and
     * checkParams ignores any configured command.
     */
    private var netInstructPermission: Boolean = false                                    //当前关联事件指令是否开启

    /**
     * Created lazily on the first checkImei call and reused after that, so the error list it keeps
     * carries across save attempts.
     */
    var dialogImeiErrorHelper: DialogImeiErrorHelper? = null

    /**
     * Each launcher stays null until initListener registers it, and moveTo is handed the launcher.
     * A click routed through clickView before initListener has run would therefore get null.
     */
    private var registerForPushSettingActivityResult: ActivityResultLauncher<Intent>? = null
    private var registerForWebHookActivityResult: ActivityResultLauncher<Intent>? = null
    private var registerForCommandActivityResult: ActivityResultLauncher<Intent>? = null //开始Activity的结果
    private var registerForCustomerTimeSelectActivityResult: ActivityResultLauncher<Intent>? = null //开始Activity的结果

    override fun getLayoutId(): Int {
        return R.layout.activity_association_add;
    }

    /**
     * Order matters here. loadData sets the permission flag that renderView reads, and initUtils
     * creates the helpers that initListener and initView then configure. Only after that is the
     * form rendered, from the server in edit mode or empty otherwise. The push template request
     * runs in both modes, independently of rendering.
     */
    override fun onViewAttached(view: View) {
        dataBinding = getViewIF().getBinding()
        dataBinding?.a = this
        var toolBarManager = ToolBarManager(getViewIF().getMActivity(), dataBinding?.mToolbar as Toolbar);
        toolBarManager.showBackIcon(true)
        toolBarManager.setFinish(false)
        // Back is routed through pageFinish, so edited forms prompt before closing instead of
        // finishing straight away.
        toolBarManager.setOnLeftClickListener { pageFinish(true); }
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.map_to_detail));
        loadData();
        initUtils();
        initView()
        initListener()
        if (isEdit) {
            // In edit mode renderView runs only when the detail reply arrives, so lastSubmitStr
            // keeps its initial "" until then.
            netForAssociationQuery(associationId)
        } else {
            renderView(null)
        }
        netForAssociationPushTemplate()

    }

    /**
     * 初始化工具相关
     */
    private fun initUtils() {
        // Both list-select helpers must exist before initListener feeds them their lists and
        // callbacks.
        dialogConditionalAssociationHelper =
            DialogCommonListSelectHelper(getMContext())
        dialogEffectiveHelper = DialogCommonListSelectHelper(getMContext())
        dialogCommonListSelectHelper = DialogCommonHelper(getMContext())
        associationEventAddHelper = AssociationEventAddHelperV2(getMContext())
        // The helper gets the two containers and the activity. addUpdateType is then called, the
        // same call made by the add-condition click (type 8), so the form starts with a condition
        // entry in place.
        associationEventAddHelper?.init(
            dataBinding?.containerType,
            dataBinding?.layoutAddCondition,
            getViewIF().getMActivity()
        )
        associationEventAddHelper?.addUpdateType()
        dialogCommonHelper = DialogCommonHelper(getMContext())
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // On a pick, the chosen name is shown and its bean is stored. The threshold row is shown
        // only when the id is "1" and the conditional row itself is visible. For example, picking
        // id "1" while the conditional row is hidden still leaves the threshold hidden.
        dialogConditionalAssociationHelper?.dialogCommandSelectInit(
            AssociationEventDialogDataProcess.getConditionalDialogList()
        ) { associationCommonKeyValueBeanDialogCommandBean: DialogCommonSelectBean<AssociationCommonKeyValueBean>?, aBoolean: Boolean ->
            setViewText(
                dataBinding?.txtConditionalAssociation,
                associationCommonKeyValueBeanDialogCommandBean?.t?.name()
            )
            currentConditionalBean = associationCommonKeyValueBeanDialogCommandBean?.t
            val isDurationType: Boolean = currentConditionalBean?.id == "1"
            val isShowDurationBinding: Boolean =
                isDurationType && extraViewIsShow(dataBinding?.layoutConditionalAssociation)
            setViewGone(
                isShowDurationBinding, dataBinding?.layoutThreshold, dataBinding?.lineThreshold
            )
        }

        //初始化 有效时间
        if (null != dialogEffectiveHelper) {
            // The effective-time entries are wrapped as DialogCommonSelectBean items, keyed by
            // their own id and labelled by name(), so the dialog can later be preselected by
            // currentEffectiveBean?.id.
            val durationTypeList: List<EffectiveBean> =
                AssociationEventCommonUtils.getEffectiveTimeList()
            val list = durationTypeList.map {
                DialogCommonSelectBean(it, it.id, it.name())
            }
            dialogEffectiveHelper?.dialogCommandSelectInit(list) { t, aBoolean ->
                currentEffectiveBean = t?.t
                setViewText(dataBinding?.txtTime, currentEffectiveBean?.name())
                val dialogCommonSelectBean = t?.t
                //自定义时间
                if (aBoolean && t?.id == "4") {
                    // Navigation happens only when aBoolean is true and the picked id is "4". The
                    // custom time screen is seeded with the entry's name and its timeList, and its
                    // result comes back through registerForCustomerTimeSelectActivityResult.
                    val bundle = Bundle().apply {
                        putString("title", currentEffectiveBean?.name())
                        putParcelable("data", dialogCommonSelectBean?.timeList)
                    }
                    moveTo(
                        CustomerTimeSelectActivity::class.java,
                        bundle,
                        registerForCustomerTimeSelectActivityResult
                    )
                }
            }
        }

        // Registered here so that moveTo in the effective-dialog callback has a launcher. The
        // keyboard is hidden whatever the result code is.
        registerForCustomerTimeSelectActivityResult =
            getViewIF().getMActivity().registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                KeyboardUtils.hideSoftInput(getViewIF().getMActivity())
                val data = result.data
                // Only RESULT_OK stores the returned EffectiveTime, and it goes onto whichever
                // effective bean is selected when the result returns; cancelling keeps the
                // previous timeMap.
                if (result.resultCode == Activity.RESULT_OK) {
                    val time =
                        data?.getParcelableExtra<EffectiveTime>("data")
                    currentEffectiveBean?.timeMap = time
                }
            }

        //推送设置监听
        registerForPushSettingActivityResult =
            getViewIF().getMActivity().registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                KeyboardUtils.hideSoftInput(getViewIF().getMActivity())
                val data = result.data
                // On RESULT_OK the returned bean replaces the previous push action entirely,
                // including its email, action and threshold fields.
                if (result.resultCode == Activity.RESULT_OK) {
                    currentAssociationPushActionBean =
                        data?.getParcelableExtra("data")
                    // Builds a comma-joined label list of the enabled channels, in the order app
                    // push, email push, device email push. Example: app push and device email push
                    // enabled gives "A,C,", and the trailing comma is dropped, leaving "A,C". With
                    // no channel enabled the text is set to "".
                    val sb = StringBuilder()
                    currentAssociationPushActionBean?.run {
                        if (appPush.extraNumber2Boolean()) {
                            sb.append(CurrentAppResUtils.getString(R.string.rs10480))
                                .append(",")
                        }
                        if (emailPush.extraNumber2Boolean()) {
                            sb.append(CurrentAppResUtils.getString(R.string.rs10479))
                                .append(",")
                        }
                        if (deviceEmailPush.extraNumber2Boolean()) {
                            sb.append(CurrentAppResUtils.getString(R.string.rs10482))
                                .append(",")
                        }
                        if (sb.endsWith(",")) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                    }
                    setViewText(dataBinding?.txtPush, sb.toString())
                }
            }
        //webHook
        registerForWebHookActivityResult =
            getViewIF().getMActivity().registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                KeyboardUtils.hideSoftInput(getViewIF().getMActivity())
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the returned string replaces the URL even when it is null or
                    // empty; an empty URL then no longer counts as an action in checkParams.
                    val resultStr = data?.getStringExtra("data")
                    currentWebHookUrl = resultStr
                    setViewText(dataBinding?.txtWebhook, resultStr)
                }
            }
        //执行指令
        registerForCommandActivityResult =
            getViewIF().getMActivity().registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                KeyboardUtils.hideSoftInput(getViewIF().getMActivity())
                val data = result.data
                // setViewTextOrEmpty is used because getInstructById can return null for an
                // unknown or missing routine, and ?.name() then yields null.
                if (result.resultCode == Activity.RESULT_OK) {
                    currentAssociationCommandActionBean =
                        data?.getParcelableExtra("data")
                    setViewTextOrEmpty(
                        dataBinding?.command,
                        AssociationEventCommonUtils.getInstructById(currentAssociationCommandActionBean?.routine)
                            ?.name()
                    )
                }
            }
        associationEventAddHelper?.run {
            // Called by the helper when the condition entries change. isShowAdapter shows or hides
            // the conditional-association row, isShowAdd enables it, and model becomes the current
            // association and its label. The threshold row needs both a visible row and an id of
            // "1".
            addConditionalListener { isShowAdd, isShowAdapter, model ->
                currentConditionalBean = model
                setViewGone(
                    isShowAdapter,
                    dataBinding?.layoutConditionalAssociation,
                    dataBinding?.lineConditionalAssociation
                )
                setViewEnabled(dataBinding?.txtConditionalAssociation, isShowAdd)
                setViewEnabled(dataBinding?.layoutConditionalAssociation, isShowAdd)
                setViewText(dataBinding?.txtConditionalAssociation, model?.name())
                val isDurationType: Boolean = currentConditionalBean?.id == "1"
                val isDurationBinding = isShowAdapter && isDurationType
                setViewGone(
                    isDurationBinding, dataBinding?.layoutThreshold, dataBinding?.lineThreshold
                )
            }
        }
    }

    /**
     * loadData
     */
    private fun loadData() {
        // Defaults to false when the key is absent, so the command row stays hidden unless the
        // permission was stored as true.
        netInstructPermission = PreferenceHelper.get().getBoolean("NET_INSTRUCT_PERMISSION", false)
    }

    /**
     * Must be called before onViewAttached. A null bundle leaves add mode with an empty id, and a
     * missing "isEdit" key reads as false.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.let {
            associationId = bundle.getString("id")
            isEdit = bundle.getBoolean("isEdit")
        }
    }

    /**
     * 点击监听
     */
    fun clickView(view: View, type: Int) {
        // Dispatches on fixed integer codes passed from the layout binding; any other code is
        // ignored. The dialogs receive the current id along with the title.
        when (type) {

            //条件关联
            11 ->
                {dialogConditionalAssociationHelper?.dialogCommandSelectShow(
                    CurrentAppResUtils.getString(R.string.rs10454),
                    currentConditionalBean?.id
                )}

            // 添加条件
            8 -> {
                // Adds another condition entry through the helper; the helper's conditional
                // listener then updates the association and threshold rows.
                associationEventAddHelper?.addUpdateType()
            }
            //有效时长
            13 -> dialogEffectiveHelper?.dialogCommandSelectShow(
                CurrentAppResUtils.getString(R.string.rs10370),
                currentEffectiveBean?.id
            )
            //推送设置
            14 -> {
                // Passes the template text and the current push bean, so the settings screen opens
                // on the existing choices. When nothing has been set yet, the bean is null.
                val bundle = Bundle().apply {
                    putString("title", CurrentAppResUtils.getString(R.string.rs10461))
                    putString("pushContent", pushTemplateContent)
                    putParcelable(
                        "data",
                        currentAssociationPushActionBean
                    )
                }
                moveTo(AssociationPushSettingActivity::class.java, bundle, registerForPushSettingActivityResult)
            }
            //webhook
            16 -> {
                val bundle = Bundle().apply {
                    putString("title", CurrentAppResUtils.getString(R.string.rs10462))
                    putString("data", currentWebHookUrl)
                }
                moveTo(AssociationWebHookSettingActivity::class.java, bundle, registerForWebHookActivityResult)
            }
            //执行指令
            17 -> {
                // The device count is added only when the device input view exists, so the command
                // screen gets no "count" extra without it.
                val bundle = Bundle().apply {
                    putString("title", CurrentAppResUtils.getString(R.string.rs10295))
                    putParcelable(
                        "data",
                        currentAssociationCommandActionBean
                    )
                    dataBinding?.inputDevice?.let {
                        putInt("count", it.deviceCount)
                    }
                }
                moveTo(AssociationActionCommandActivity::class.java, bundle, registerForCommandActivityResult)
            }

            //保存
            5 -> {
                // Validation, device confirmation and the create request all go through saveData,
                // the same path pageFinish offers on leaving.
                saveData()
            }
        }
    }

    /**
     * initView
     */
    private fun initView() {
        // The hint is formatted with 1 and 999, the same range checkParams enforces, and the field
        // starts at 30. On a failed check, the hint text itself is shown as the toast.
        setViewHint(
            dataBinding?.txtThreshold,
            extraStringFormat(CurrentAppResUtils.getString(R.string.rs10398)!!, 1.toString(), 999.toString())
        )
        setViewText(dataBinding?.txtThreshold, 30.toString())

        // Preselects effective entry "0" so that currentEffectiveBean is set without user action;
        // renderView repeats this for a new form.
        dialogEffectiveHelper?.setDefaultWithResult("0")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun renderView(associationAddBean: AssociationAddBean?) {
        //如果指令没有权限不显示
        if (!netInstructPermission) {
            // Hides the command row when the permission flag is false; when it is true, the row is
            // left as the layout defines it.
            setViewGone(
                false,
                dataBinding?.layoutCommand,
                dataBinding?.lineCommand
            )
        }
        // A null bean means a new form, or an edit query whose reply carried no data; only the
        // effective default is applied then.
        if (associationAddBean == null) {
            dialogEffectiveHelper?.setDefaultWithResult("0") {}
        }
        associationAddBean?.let {
            setViewText(dataBinding?.inputName, associationAddBean.eventName)

            // Devices are joined with "\n" for the input view; getParams later splits responseStr
            // back into a list with DeviceHelper.splitDevice.
            associationAddBean.relatedDevices?.let {
                val deviceStr = it.joinToString("\n")
                dataBinding?.inputDevice?.setData(deviceStr)
            }
            val eventTypeList = mutableListOf<EventTypeBean>()
            //事件触发条件
            if (associationAddBean.conditionType == "1") {
                // conditionType "1" rebuilds trigger entries from alarm type, scope and fence or
                // route ids. Any other value treats the event as instruction-based: each
                // instruction string becomes an entry with alarmTypeId "0" and that string as its
                // format. getParams uses the same "0" marker to tell the two kinds apart again.
                associationAddBean.triggerConditions.forEach {
                    val eventTypeBean =
                        EventTypeBean(System.nanoTime().toString()).apply {
                            alarmTypeId = it.alarmType
                            typeName =  it.alarmTypeName
                            scopeBean = AssociationEventCommonUtils.getScopeById(it.scope)
                            fenceRouteList.clear()
                            fenceRouteList.addAll(it.scopeIds.map {id ->
                                AssociationFenceRouteBean(
                                    id
                                )
                            })
                            format = ""
                        }
                    eventTypeList.add(eventTypeBean)
                }
            } else {
                //指令
                associationAddBean.instructions.forEach {
                    val eventTypeBean =
                        EventTypeBean(System.nanoTime().toString()).apply {
                            alarmTypeId = "0"
                            typeName = CurrentAppResUtils.getString(R.string.rs10377)
                            format = it
                        }
                    eventTypeList.add(eventTypeBean)
                }
            }
            // The helper receives the rebuilt entries and replaces its own list with them.
            associationEventAddHelper?.setEventTypeList(eventTypeList)
            // The conditional-association row is shown only when more than one entry was loaded; a
            // single condition has nothing to combine.
            setViewGone(
                eventTypeList.size > 1,
                dataBinding?.layoutConditionalAssociation
            )
            //条件关联
            dialogConditionalAssociationHelper?.setDefaultWithResult(associationAddBean.association)
            //时长
            setViewText(
                dataBinding?.txtThreshold,
                AssociationEventCommonUtils.getThreshold2Minute(associationAddBean.threshold)
            )
            //关联事件的生效时间
            dialogEffectiveHelper?.setDefaultWithResult(
                associationAddBean.effectiveTimeType,
                {
                    // After the effective default is applied from effectiveTimeType, the selected
                    // bean's timeMap is set to the saved effectiveTime. The threshold above is
                    // shown through getThreshold2Minute, the counterpart of getThreshold2Second in
                    // getParams.
                    it?.t?.timeMap = associationAddBean.effectiveTime
                }
            )
            //推送内容
            currentAssociationPushActionBean = AssociationPushActionBean()
            // Push fields are copied into a fresh bean, so that later edits through the settings
            // screen start from the saved values.
            currentAssociationPushActionBean?.run {
                emailPush = associationAddBean.emailPush
                email = associationAddBean.email
                appPush = associationAddBean.appPush
                deviceEmailPush = associationAddBean.deviceEmailPush
                actionType = associationAddBean.actionType
                shareThreshold = associationAddBean.shareThreshold
                actionTitle = associationAddBean.actionTitle
                actionText = associationAddBean.actionText
            }
            //推送的内容
            val sb = StringBuilder()
            // Same label-joining rule as the push settings result handler, so the summary looks
            // the same whether it was loaded or just edited.
            currentAssociationPushActionBean?.run {
                if (appPush.extraNumber2Boolean()) {
                    sb.append(CurrentAppResUtils.getString(R.string.rs10480))
                        .append(",")
                }
                if (emailPush.extraNumber2Boolean()) {
                    sb.append(CurrentAppResUtils.getString(R.string.rs10479))
                        .append(",")
                }
                if (deviceEmailPush.extraNumber2Boolean()) {
                    sb.append(CurrentAppResUtils.getString(R.string.rs10482))
                        .append(",")
                }
                if (sb.endsWith(",")) {
                    sb.deleteCharAt(sb.length - 1)
                }
            }
            setViewText(dataBinding?.txtPush, sb.toString())
            //指令动作
            currentAssociationCommandActionBean = AssociationCommandActionBean()
            // The device list is cleared before it is filled, so the command bean mirrors exactly
            // the server's devices.
            currentAssociationCommandActionBean?.run{
                routine = associationAddBean.routine
                devices.clear()
                devices.addAll(associationAddBean.devices)
                format = associationAddBean.format
                password = associationAddBean.password
            }
            // An unknown routine leaves the command text empty rather than stale.
            setViewTextOrEmpty(
                dataBinding?.command,
                AssociationEventCommonUtils.getInstructById(associationAddBean.routine)
                    ?.name()
            )
            //webhook
            if (associationAddBean.webhookUrl != null) {
                // The URL is replaced only when the server sent one; a null webhookUrl keeps
                // whatever value was already held.
                currentWebHookUrl = associationAddBean.webhookUrl
                setViewText(dataBinding?.txtWebhook, associationAddBean.webhookUrl)
            }
        }
        // Taken last, after every view and field has been filled, so pageFinish sees no change
        // until the user edits something.
        lastSubmitStr = getParams().checkStr
    }

    /**
     * 检测参数
     */
    private fun checkParams(): Boolean {
        // Checks run in order, and the first failure shows a toast and returns false. A null
        // responseStr gives a null list, which passes this check; only a split result that is
        // actually empty fails, and then the editor takes focus.
        if (dataBinding?.inputDevice != null) {
            val splitDeviceList =
                dataBinding?.inputDevice?.responseStr?.let {
                    DeviceHelper.splitDevice(
                        it
                    )
                }
            if (splitDeviceList?.isEmpty() == true) {
                dataBinding?.inputDevice?.editText?.requestFocus()
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10375))
                return false
            }
        }
        //事件类型与警报类型
        val eventTypeList = associationEventAddHelper?.getConditionList()
        // An empty condition list fails. Every instruction entry must also carry a non-empty
        // apiFormat.
        if (eventTypeList != null) {
            if (eventTypeList.isEmpty()) {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10458))
                return false
            }
            //判断是否填写指令
            for (it in eventTypeList) {
                if (it.isInstruct) {
                    if (it.apiFormat.isNullOrEmpty()) {
                        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10382))
                        return false
                    }
                }
            }
        }

        // Only visible threshold text is checked. For example, "0" or "1000" fails and shows the
        // hint as the message, while "30" passes; a hidden threshold row skips the check.
        val checkErrorTxtThreshold = extraGetVisibleViewTextBeta(dataBinding?.txtThreshold)
        if (checkErrorTxtThreshold != null && extraString2Int(checkErrorTxtThreshold) !in 1..999) {
            dataBinding?.txtThreshold?.requestFocus()
            ToastUtils.showShort(getViewHint(dataBinding?.txtThreshold))
            return false
        }
        if (currentEffectiveBean == null) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10478))
            return false
        }
        // A null timeList also fails here, because a null result compared with != false is true.
        if (currentEffectiveBean?.timeList?.isEmptyData() != false) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10478))
            return false
        }

        // At least one action is required: any enabled push channel, a command routine while the
        // permission flag is true, or a non-empty webhook URL.
        var isHavePushSettings = false
        if (currentAssociationPushActionBean?.emailPush.extraNumber2Boolean()
            || currentAssociationPushActionBean?.appPush.extraNumber2Boolean()
            || currentAssociationPushActionBean?.deviceEmailPush.extraNumber2Boolean()
        ) {
            isHavePushSettings = currentAssociationPushActionBean != null
        }
        //判断是否配置过指令
        if (!currentAssociationCommandActionBean?.routine.isNullOrEmpty()
            && netInstructPermission
        ) {
            isHavePushSettings = true
        }
        //判断webhook是否配置过
        if (!currentWebHookUrl.isNullOrEmpty()) {
            isHavePushSettings = true
        }
        if (!isHavePushSettings) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10493))
            return false
        }

        return true
    }

    /**
     * 获取参数
     */
    private fun getParams(): AssociationAddBean {
        // Reads only view state and the current* fields to build a fresh bean. It is also used for
        // checkStr snapshots in renderView and pageFinish, so every value it reads takes part in
        // change detection.
        val bean = AssociationAddBean()
        bean.id = associationId
        // eventName is set only when extraGetVisibleViewText returns text for the name input.
        bean.extraGetVisibleViewText(dataBinding?.inputName)?.run {
            bean.eventName = this
        }
        //关联的设备
        val selectDeviceList = mutableListOf<String>()
        (dataBinding?.inputDevice?.responseStr)?.let { DeviceHelper.splitDevice(it) }
            ?.let { selectDeviceList.addAll(it) }
        // An empty list is sent when the device input has no response text.
        bean.relatedDevices = selectDeviceList
        val conditionList = mutableListOf<AssociationConditionBean>()
        val executeInstructList = mutableListOf<String>()
        //事件类型与警报类型
        associationEventAddHelper?.getConditionList()?.let {
            // Example: entries with alarmTypeId "5" and "0" (format "X") give a condition for "5"
            // and an instruction list of ["X"]. Because instructions are present, conditionType
            // becomes "3" and only ["X"] is sent; the "5" condition is dropped. With no
            // instruction, conditionType is "1" and the conditions are sent. An instruction entry
            // with an empty format adds nothing.
            it.forEach {
                //指令类型 多个
                if (it.alarmTypeId == "0") {
                    if (it.format?.isNotEmpty() == true) {
                        executeInstructList.add(it.format as String)
                    }
                } else { //事件
                    // This local bean shadows the outer request bean inside the loop.
                    val bean = AssociationConditionBean()
                    bean.alarmType = it.alarmTypeId
                    bean.scope = it.scopeBean?.id

                    // Fence and route ids are sent as strings.
                    bean.scopeIds = it.fenceRouteList.map { r -> r.id.toString() }
                    conditionList.add(bean)
                }
            }
        }
        // The two condition kinds are mutually exclusive in the request: one non-empty instruction
        // switches the whole event to instructions.
        if (executeInstructList.isEmpty()) {
            bean.triggerConditions.addAll(conditionList)
            bean.conditionType = "1"
        } else {
            bean.conditionType = "3"
            bean.instructions.addAll(executeInstructList)
        }
        //条件关联
        if (bean.extraViewIsShow(dataBinding?.layoutConditionalAssociation)) {
            // association is sent only while the conditional row is visible, so a value left over
            // from a hidden row is not submitted.
            currentConditionalBean?.run {
                bean.association = id
            }
        }

        //持续时长
        val threshold = bean.extraGetVisibleViewTextBeta(dataBinding?.txtThreshold)
        threshold?.run {
            // The visible threshold text is converted with getThreshold2Second; a hidden row
            // leaves threshold unset.
            bean.threshold = AssociationEventCommonUtils.getThreshold2Second(threshold)
        }
        currentEffectiveBean?.run {
            // Both the time list and the type id come from the selected effective entry; with none
            // selected, both keep the bean's defaults.
            bean.effectiveTime = timeList
            bean.effectiveTimeType = id
        }

        //webhook
        currentWebHookUrl?.let {
            // The URL is copied whenever it is non-null, including "".
            bean.webhookUrl = it
        }
        currentAssociationPushActionBean?.run {
            // Push settings are copied field by field; with no push bean, the request keeps the
            // bean's own defaults.
            bean.emailPush = emailPush
            bean.email = email
            bean.appPush = appPush
            bean.deviceEmailPush = deviceEmailPush
            bean.actionType = actionType
            bean.shareThreshold = shareThreshold
            bean.actionTitle = actionTitle
            bean.actionText = actionText
        }
        currentAssociationCommandActionBean?.run{
            // Devices are cleared and refilled so that the request holds only the command's device
            // list.
            bean.routine = routine
            bean.devices.clear()
            bean.devices.addAll(devices)
            bean.format = format
            bean.password = password
        }
        return bean
    }

    /**
     * 选取imei成功的设备提交
     */
    fun realSave(associationAddBean: AssociationAddBean, successImeiList: List<String>) {
        // The confirmed IMEIs replace the typed device list before the request is sent.
        associationAddBean.relatedDevices = ArrayList(successImeiList)
        netForAssociationCreate(associationAddBean)
    }

    /**
     * 验证imei
     */
    private fun checkImei(associationAddBean: AssociationAddBean, imeiList: List<String>?) {
        // Loading is shown before the check and hidden in its callback. The list passed on is a
        // copy of imeiList, and a null imeiList becomes an empty list.
        showLoadingDelayQuick()
        if (dialogImeiErrorHelper == null) {
            dialogImeiErrorHelper =
                DialogImeiErrorHelper(getMContext())
        }
        dialogImeiErrorHelper?.checkImei(
            ArrayList<String>().apply {
                imeiList?.let { addAll(it) }
            },
            "9",
            null
        ) { isSuccess, selectList, successList, errorStr ->
            hideLoading()
            // When the check itself fails, the error text is shown and nothing is saved.
            if (!isSuccess ) {
                ToastUtils.showShort("$errorStr")
                return@checkImei
            }
            // The confirmation dialog receives the valid and selected lists. Its callback also
            // records the failed IMEIs on the helper.
            dialogImeiErrorHelper?.show(
                successList,
                selectList
            ) { selectImeiList, failImeiList ->
                dialogImeiErrorHelper?.setErrorList(failImeiList)
                // When some IMEIs are selected, only those are saved. When none are selected but
                // some failed, the device editor is reset through the helper and nothing is sent.
                if (selectImeiList.isEmpty() && failImeiList.isEmpty()) {
                    realSave(associationAddBean, selectImeiList)
                } else if (selectImeiList.isEmpty()) {
                    dialogImeiErrorHelper?.resetEditTextView(dataBinding?.inputDevice?.editText)
                } else {
                    realSave(associationAddBean, selectImeiList)
                }
            }
        }
    }

    /**
     * 新建关联事件
     */
    private fun netForAssociationCreate(associationAddBean: AssociationAddBean) {
        // The bean is serialized with Gson into a JSON body.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            Gson().toJson(associationAddBean)
        )
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().associationCreate(requestBody)
            .compose(RxHelper.observableIO2Main(getMContext()))
            .subscribe(object : ProgDiagObserver<BaseBean<String>>(getMContext(), false) {
                override fun onSuccess(bean: BaseBean<String>?) {
                    // Code 0 counts as success: a toast is shown, Event(100014) is sent on the
                    // event bus and the page finishes. Any other code shows bean.result. Loading
                    // is hidden on both paths and on failure.
                    if (bean?.code == 0) {
                        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs100468))
                        EventBusUtil.sendEvent(Event(100014))
                        finish()
                    } else {
                        ToastUtils.showShort(bean?.result.toString())
                    }
                    hideLoading()
                }

                override fun onFailure(msg: String) {
                    hideLoading()
                    ToastUtils.showShort(msg)
                }
            })
    }

    private fun netForAssociationQuery(id: String?) {
        // An empty id is logged and returns before loading is shown, so no spinner is left open.
        if (id.isNullOrEmpty()) {
            Log.e("TAG", "事件id不能为空")
            return
        }
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().associationQueryDetail(id)
            .compose(RxHelper.observableIO2Main(getMContext()))
            .subscribe(object :
                ProgDiagObserver<BaseBean<AssociationAddBean>>(getMContext(), false) {
                override fun onSuccess(bean: BaseBean<AssociationAddBean>?) {
                    // A reply with null data renders the empty-form path of renderView.
                    renderView(bean?.data)
                    hideLoading()
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showShort(msg)
                    hideLoading()
                }
            })
    }


    /**
     * 事件推送文本
     */
    private fun netForAssociationPushTemplate() {
        // No loading indicator is shown for this request. A failure sets the template back to "",
        // so the push screen always gets a non-null string once this completes.
        RetrofitUtil.getNetSrvice().associationPushTemplate()
            .compose(RxHelper.observableIO2Main(getMContext()))
            .subscribe(object : ProgDiagObserver<BaseBean<String>>(getMContext(), false) {
                override fun onSuccess(bean: BaseBean<String>?) {
                    pushTemplateContent = bean?.data
                }

                override fun onFailure(msg: String) {
                    pushTemplateContent = ""
                }
            })
    }

    private fun saveData() {
        // Nothing is built or sent unless every check in checkParams passes; the device list is
        // copied before it is handed to checkImei.
        if (checkParams()) {
            val params: AssociationAddBean = getParams();
            checkImei(
                params, params.relatedDevices?.let {
                    ArrayList(it)
                }
            )
        }
    }


    fun pageFinish(isBack: Boolean) {
        // Rebuilds the parameters and compares their checkStr with the baseline from renderView.
        // Any difference opens a notice whose two actions either save through saveData or finish
        // without saving; an unchanged form finishes at once.
        if(getParams().checkStr != lastSubmitStr) {
            dialogCommonHelper?.dialogForNotice(
                CurrentAppResUtils.getString(R.string.tips),
                CurrentAppResUtils.getString(R.string.rs10470),
                { saveData() }, { finish() })
        }else {
            finish()
        }
    }
}
