/*
 * Drives a form for creating or editing a scheduled command task sent to a list of devices.
 * onViewAttached binds the layout, builds the command, repeat-rule and repeat-count option lists,
 * wires listeners, and loads an existing task when setParams has already supplied a taskId. Taps
 * reach clickView, where submit runs checkParams, then checkImei, then realSave, which posts
 * either an add or an update request. The chosen ids, selectTime and inputNumberLimit are the
 * shared state that the pickers write and that validation, rendering and submission read.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskInfoBean
import com.ww.appcore.constans.BusinessTypeConst
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil
import com.ww.datepicklibrary.demo.DatePickDialogV2
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.track.R
import com.ww.track.databinding.ActivityCommandAddBinding
import com.ww.track.utils.DeviceHelper
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.MD5
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogImeiErrorHelper
import java.text.SimpleDateFormat
import java.util.TimeZone
import okhttp3.MediaType
import okhttp3.RequestBody

class CommandTaskAddViewModel : AppViewModel<ViewInterface<ActivityCommandAddBinding>>() {

    private var TAG = this.javaClass.name

    var dataBinding: ActivityCommandAddBinding? = null
    var dialogImeiErrorHelper: DialogImeiErrorHelper? = null
    /**
     * Empty means a new task. A non-empty id makes netForDetails load the task and makes realSave
     * send an update carrying this id instead of an add.
     */
    private var taskId: String? = ""

    //命令
    private val commandList: ArrayList<DialogCommonSelectBean<String>> = ArrayList()
    /**
     * Stays null until the user picks a command or render restores one, and checkParams rejects
     * null. The id "0" is the custom-content option, which requires txtCommandContent.
     */
    private var selectCommandId: String? = null

    //重复规则
    private val repeatRuleList: ArrayList<DialogCommonSelectBean<String>> = ArrayList()
    /**
     * initSelect sets this to "0" (never repeat). Any other value requires a time to be chosen.
     */
    private var selectRepeatId: String? = null

    //重复次数规则
    private val repeatTimesList: ArrayList<DialogCommonSelectBean<String>> = ArrayList()
    /**
     * Holds either "-1" (unlimited) or "LIMIT_TIMES", in which case the typed count is used.
     */
    private var selectRepeatTimesId: String? = null

    /**
     * Epoch milliseconds. Zero means no time was picked, which the time checks treat as "not set"
     * rather than as a past time.
     */
    private var selectTime: Long = 0
    /**
     * Upper bound for the typed repeat count, recomputed by resetRepeatView through
     * limitRepeatTime.
     */
    private var inputNumberLimit: Int = 0

    /**
     * dataBinding must be assigned first, because initData writes into the bound views through
     * resetRepeatView. netForDetails runs after initData so that render can look up the restored
     * ids in the already built option lists.
     */
    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        dataBinding?.a = this

        val mActivity = viewIF.mActivity as Activity
        val toolbar = dataBinding?.mToolbar as Toolbar
        val toolBarManager = ToolBarManager(mActivity, toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.map_to_detail))
        initData()
        initView()
        initListener()
        netForDetails()
        processClickArea()

    }

    /**
     * Taps on the surrounding row move focus into the actual input field.
     */
    private fun processClickArea() {
        dataBinding?.layoutInputName?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, dataBinding?.inputName)
        }

        dataBinding?.layoutPwd?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, dataBinding?.txtPwd)
        }

    }

    private fun initListener() {
        dataBinding?.txtRepeatTimesContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clamps the typed count into the range 1 to inputNumberLimit. For example, with a
            // weekly limit of 52, typing 60 becomes "52" with the cursor at position 2, and typing
            // 0 becomes "1". Empty or non-numeric text throws NumberFormatException, which is
            // caught and leaves the text alone, so emptiness is left for checkParams to catch.
            // setText re-enters this watcher, but the new value is already in range, so it stops
            // there.
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (s.toString().toInt() > inputNumberLimit) {
                        dataBinding?.txtRepeatTimesContent?.setText(inputNumberLimit.toString())
                        val length = inputNumberLimit.toString().length
                        dataBinding?.txtRepeatTimesContent?.setSelection(length)
                        return
                    }
                    if (s.toString().toInt() <= 0) {
                        dataBinding?.txtRepeatTimesContent?.setText("1")
                        dataBinding?.txtRepeatTimesContent?.setSelection(1)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    private fun initData() {
        initSelect()
    }

    private fun initView() {
        // Flips the button's activated state once and applies the matching input type, so the
        // starting visibility depends on the state the layout gives the button.
        dataBinding?.btnPwdShow?.let { resetPwdRule(it) }
    }

    /**
     * Must be called before onViewAttached, since that is the only place where netForDetails reads
     * taskId.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.let {
            taskId = it.getString("taskId")
        }
    }

    fun clickView(v: View, type: Int) {
        //0:命令下拉
        //1:密码显示控制
        //2:时间选择
        //3:重复规则
        //4:重复次数
        //5:提交
        when (type) {
            0 -> {
                dialogCommandSelectShow(
                    CurrentAppResUtils.getString(R.string.rs10295),
                    commandList
                ) {
                    resetCommandView(it)
                }
            }
            1 -> {
                resetPwdRule(v);
            }
            2 -> {
                // The picker always opens at the current time rather than at an earlier selection.
                // The result is shown in the device's local time.
                dialogTimeSelectShow(System.currentTimeMillis()) {
                    selectTime = it;
                    dataBinding?.txtTime?.text =
                        TimeUtils.millis2String(it, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                }
            }
            3 -> {
                dialogCommandSelectShow(
                    CurrentAppResUtils.getString(R.string.rs10372),
                    repeatRuleList
                ) {
                    resetRepeatView(it)
                }
            }
            4 -> {
                dialogCommandSelectShow(
                    CurrentAppResUtils.getString(R.string.rs10372),
                    repeatTimesList
                ) {
                    resetRepeatTimesView(it)
                }
            }
            5 -> {
                //commit
                val map = checkParams()
                map?.let {
                    //checkError pwd and realImei if  true real save
                    checkImei(it);
                }
            }
        }
    }

    /**
     * Sends the bound device list to the helper with business type "5" and no password. If the
     * check reports no special-character problem, errorMsg is shown and nothing is saved.
     * Otherwise the helper's dialog decides the outcome: when both the valid and error lists are
     * empty, the save goes ahead with an empty list; when only errors remain, the device field is
     * reset; when some devices are valid, only those are saved.
     */
    private fun checkImei(map: HashMap<String, Any?>) {
        showLoadingDelayQuick()
        // Created on first submit and reused, so the error list it stores carries across attempts.
        if (dialogImeiErrorHelper == null) {
            dialogImeiErrorHelper = DialogImeiErrorHelper(mContext)
        }
        val deviceL = dataBinding?.inputDevice?.responseList
        dialogImeiErrorHelper?.checkImei(
            ArrayList<String>().apply { deviceL?.let { addAll(it) } }, //需要校验的列表
            "5",//业务类型
            null, //pwd
        ) { checkSpecialCharIsError, specialCharList, dealList, errorMsg ->
            hideLoading()
            if (!checkSpecialCharIsError) {
                ToastUtils.showShort("$errorMsg")
                //失败直接提示，不执行真正的保存逻辑
            } else {
                //show error pwd response List
                dialogImeiErrorHelper?.show(
                    dealList, specialCharList
                ) { dealNewList, errorList ->
                    dialogImeiErrorHelper?.setErrorList(errorList)
                    if (dealNewList.isEmpty() && errorList.isEmpty()) {
                        realSave(map, dealNewList)
                    } else if (dealNewList.isEmpty()) {
                        //重置所有错误
                        dialogImeiErrorHelper?.resetEditTextView(dataBinding?.inputDevice?.editText)
                    } else {
                        //存在正确,使用正确的继续时间判定
                        realSave(map, dealNewList)
                    }
                }
            }

        }
    }

    /**
     * Replaces the "devices" value that checkParams put in with the filtered list from the IMEI
     * check.
     */
    private fun realSave(map: HashMap<String, Any?>, deviceIdList: List<String>) {

        map["devices"] = deviceIdList

        if (!TextUtils.isEmpty(taskId)) {
            map["id"] = "${taskId}"
            netForCommandUpdate(map)
        } else {
            netForCommandAdd(map)
        }
    }

    /**
     * Keeps a single selection by clearing every flag before marking the chosen item. Only command
     * "0" reveals the custom-content row, while the password rows are shown for every command.
     */
    private fun resetCommandView(it: DialogCommonSelectBean<String>?) {
        commandList.forEach { it.isSelect = false }
        it?.isSelect = true
        selectCommandId = it?.id
        dataBinding?.txtCommand?.text = it?.name
        if (it?.id == "0") {
            dataBinding?.layoutCommandContent?.visibility = View.VISIBLE
            dataBinding?.lineCommandContent?.visibility = View.VISIBLE
        } else {
            dataBinding?.lineCommandContent?.visibility = View.GONE
            dataBinding?.layoutCommandContent?.visibility = View.GONE
        }
        //密码都需要填写
        dataBinding?.layoutPwd?.visibility = View.VISIBLE
        dataBinding?.linePwd?.visibility = View.VISIBLE
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows a toast and returns null, so
     * only one message appears per tap. The checks are: command chosen, password, custom content
     * when the command is "0", time not in the past, time present when the rule repeats, at least
     * one device, and a non-empty repeat count.
     */
    private fun checkParams(): HashMap<String, Any?>? {
        val map = HashMap<String, Any?>()
        if (TextUtils.isEmpty(selectCommandId)) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10369))
            return null
        }

        //pwd check
        val pwd = dataBinding?.txtPwd?.text?.toString()?.trim()
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.hint_user_pwd))
            return null
        }

        //default command
        val commandContent = dataBinding?.txtCommandContent?.text?.toString()?.trim()
        if (selectCommandId == "0" && TextUtils.isEmpty(commandContent)) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10382))
            return null
        }

        //check time
        if (selectTime < System.currentTimeMillis() && selectTime != 0L) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10383))
            return null
        }

        //repeat rule needs a time
        if (selectRepeatId != "0" && selectTime == 0L) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10052))
            return null
        }

        val responseList = dataBinding?.inputDevice?.responseList

        //check devices
        if (responseList == null || responseList.isEmpty()) {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10374))
            return null
        }

        //默认次数检测
        val inputRepeatTimes = dataBinding?.txtRepeatTimesContent?.text?.toString()?.trim()
        val inputName = dataBinding?.inputName?.text?.toString()?.trim()

        //规则不同inputRepeatTimes 可以为空，显示最大时间，提示需要填写的
        if (TextUtils.isEmpty(inputRepeatTimes)) {
            val hint = dataBinding?.txtRepeatTimesContent?.hint?.toString()
            ToastUtils.showShort(hint)
            return null
        }

        //开始进行数据拼装
        map["name"] = "${inputName}"

        //添加多个设备
        map["devices"] = responseList

        //rule
        //0:从不，时间不动
        //1:每天
        //2:每周
        //3:每月
        map["rules"] = "$selectRepeatId"
        // Only the MD5 hash of the trimmed password is sent, never the typed text.
        map["password"] = MD5.getMD5(pwd)

        // (optional):指定时间时间戳 ,单位秒
        if (selectTime != 0L)
            // Integer division turns milliseconds into seconds, so 1700000000123 becomes
            // 1700000000. The key is omitted entirely when no time was picked.
            map["time"] = selectTime / 1000

        //时区返回格式
        map["zoneId"] = TimeZone.getDefault().id

        // The count is sent as the trimmed string, not as a number; "-1" when unlimited.
        map["count"] = if ("-1" == selectRepeatTimesId) "-1" else inputRepeatTimes

        // (optional):指示参数
        map["routine"] = "$selectCommandId"
        map["format"] = "$commandContent"


        return map
    }

    /**
     * Fills the form from a loaded task and locks the name field. Order matters: resetRepeatView
     * overwrites the count field with the rule's limit, so the saved count is written after it.
     * For example, a saved count of -1 selects the unlimited option, then setText("-1") passes
     * through the watcher and becomes "1" in the now hidden field.
     */
    private fun render(bean: TaskInfoBean?) {
        if (bean == null) return
        bean.name.let {
            dataBinding?.inputName?.setText(it)
            dataBinding?.inputName?.isEnabled = false
        }
        //命令
        bean.routine.let { routine ->
            commandList.find { it.id == routine }?.let {
                resetCommandView(it)
            }
        }
        bean.instructionName.let {
            //命令内容
            dataBinding?.txtCommandContent?.setText(it)
        }

        // The server value is in seconds, so 1700000000 becomes 1700000000000 milliseconds,
        // matching what checkParams divides back.
        selectTime = (bean.time) * 1000
        bean.timeDesc.let {
            dataBinding?.txtTime?.setText(it)
        }

        bean.rules.let {
            repeatRuleList.find { bean ->
                bean.id == it
            }?.let { rule ->
                resetRepeatView(rule)
            }
        }

        repeatTimesList.find {
            // Any count other than -1 selects the limited-times option.
            it.id == if (bean.count != -1) "LIMIT_TIMES" else "-1"
        }?.let { times ->
            resetRepeatTimesView(times)
        }
        dataBinding?.txtRepeatTimesContent?.setText("${bean.count}")

        //设备
        val deviceStr = DeviceHelper.deviceList2Str(bean.deviceSimpleBean?.map { "${it.imei}" })
        dataBinding?.inputDevice?.setData(deviceStr)

        val monitorLogin = BusinessTypeConst.isMonitorLogin()
        // A task with status 1 stays editable unless the user is in monitor login. Every other
        // case disables the whole form.
        if (bean.status == 1 && !monitorLogin) return
        //全部设为不可编辑
        resetAllViewEditable(dataBinding?.rootLayout)
    }

    /**
     * Walks the tree depth-first and disables every child and then the group itself, so no input
     * inside rootLayout stays enabled.
     */
    private fun resetAllViewEditable(view: View?) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                resetAllViewEditable(view.getChildAt(i))
            }
            view.isEnabled = false
        } else {
            view?.isEnabled = false
        }
    }

    /**
     * The activated flag is the only record of whether the password is shown. Each call toggles
     * it, and after the input type changes the cursor is moved back to the end of the text.
     */
    private fun resetPwdRule(v: View) {
        v.isActivated = !v.isActivated
        if (v.isActivated) {
            //显示密码
            dataBinding?.txtPwd?.apply {
                inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                text?.let { setSelection(it.length) }
            }
        } else {
            //隐藏密码
            dataBinding?.txtPwd?.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                text?.let { setSelection(it.length) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command_add
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Rebuilds all three lists from scratch, so repeated calls do not duplicate entries. Defaults
     * are set here: repeat rule "0" and limited times. No command is preselected, so the user must
     * pick one.
     */
    private fun initSelect() {
        commandList.clear()
        commandList.add(
            DialogCommonSelectBean(
                "",
                "1",
                CurrentAppResUtils.getString(R.string.string_ww_23039),
            )
        )
        commandList.add(
            DialogCommonSelectBean(
                "",
                "2",
                CurrentAppResUtils.getString(R.string.string_ww_23040),
            )
        )
        commandList.add(
            DialogCommonSelectBean(
                "",
                "0",
                CurrentAppResUtils.getString(R.string.rs10377)
            )
        )

        repeatRuleList.clear()
        val r00 = DialogCommonSelectBean<String>(
            id = "0",
            name = CurrentAppResUtils.getString(R.string.rs10378)
        )
        // Applying rule "0" hides the repeat-count section and sets the limit and field to 1
        // before the item is added to the list.
        resetRepeatView(r00)
        repeatRuleList.add(r00)
        repeatRuleList.add(
            DialogCommonSelectBean<String>(
                id = "1",
                name = CurrentAppResUtils.getString(R.string.rs10379)
            )
        )
        repeatRuleList.add(
            DialogCommonSelectBean<String>(
                id = "2",
                name = CurrentAppResUtils.getString(R.string.rs10380)
            )
        )
        repeatRuleList.add(
            DialogCommonSelectBean<String>(
                id = "3",
                name = CurrentAppResUtils.getString(R.string.rs10381)
            )
        )

        repeatTimesList.clear()
        val rt1 = DialogCommonSelectBean<String>(
            id = "-1",
            name = CurrentAppResUtils.getString(R.string.rs10384)
        )
        repeatTimesList.add(
            rt1
        )
        val rt2 = DialogCommonSelectBean<String>(
            id = "LIMIT_TIMES",
            name = CurrentAppResUtils.getString(R.string.rs10385)
        )
        resetRepeatTimesView(rt2)
        repeatTimesList.add(
            rt2
        )
    }

    /**
     * Applies a repeat rule and resets the count field to the new maximum, discarding whatever was
     * typed. For example, weekly ("2") sets the limit to 52, writes "52", and formats the hint
     * with 1 and 52.
     */
    private fun resetRepeatView(it: DialogCommonSelectBean<String>?) {

        repeatRuleList.forEach { it.isSelect = false }
        it?.isSelect = true
        selectRepeatId = it?.id
        dataBinding?.txtRepeat?.text = it?.name
        if (it?.id == "0") {
            // A one-off task has no repeat count, so that whole section is hidden.
            dataBinding?.layoutRepeatTimesRoot?.visibility = View.GONE
        } else {
            dataBinding?.layoutRepeatTimesRoot?.visibility = View.VISIBLE
        }

        inputNumberLimit = limitRepeatTime()
        dataBinding?.txtRepeatTimesContent?.setText("$inputNumberLimit")
        dataBinding?.txtRepeatTimesContent?.hint =
            String.format(
                CurrentAppResUtils.getString(R.string.rs10398)!!,
                1,
                inputNumberLimit
            )
    }

    /**
     * Keeps a single selection in the repeat-count list. Only "LIMIT_TIMES" shows the numeric
     * input, and "-1" hides it.
     */
    private fun resetRepeatTimesView(it: DialogCommonSelectBean<String>?) {

        repeatTimesList.forEach { it.isSelect = false }
        it?.isSelect = true
        selectRepeatTimesId = it?.id
        dataBinding?.txtRepeatTimes?.text = it?.name
        if (it?.id == "LIMIT_TIMES") {
            dataBinding?.layoutRepeatTimesContent?.visibility = View.VISIBLE
        } else {
            dataBinding?.layoutRepeatTimesContent?.visibility = View.GONE
        }
    }

    /**
     * Maps the rule to a maximum count: daily 365, weekly 52, monthly 12. Rule "0", any unknown id
     * and null all give 1.
     */
    private fun limitRepeatTime(): Int {
        var result = 1
        selectRepeatId?.let {
            //0:从不，时间不动
            //1:每天
            //2:每周
            //3:每月
            result = when (it) {
                "1" -> 365
                "2" -> 52
                "3" -> 12
                else -> 1
            }
        }
        return result
    }

    /**
     * Generic list picker shared by all three option lists. The chosen bean is handed to result,
     * and the selection callback returns false.
     */
    private fun <T> dialogCommandSelectShow(
        title: String?,
        list: ArrayList<DialogCommonSelectBean<T>>,
        result: (DialogCommonSelectBean<T>) -> Unit
    ) {
        val dialogOption = DialogFuncOption()
        dialogOption.titleTxt = (title)
        dialogOption.leftTxt = CurrentAppResUtils.getString(R.string.cancle)
        NoticeDialogDemoV3.showListDialog(mContext,
            R.style.by_notice_dialog_dark,
            list,
            0,
            dialogOption,
            {

            },
            object : ItemSelectInterface<T> {
                override fun select(t: DialogCommonSelectBean<T>): Boolean {
                    result(t)
                    return false
                }

            }
        )?.setDialogDimAmount(0.3f)
    }

    private fun dialogTimeSelectShow(defaultMills: Long, result: (Long) -> Unit) {
        // Sets the picker's confirm and cancel labels before the dialog is created.
        LanguageDatePick.setLanguageBtn(
            R.string.replay_time_confirm,
            R.string.replay_time_cancel
        )
        val dialog = DatePickDialogV2.show(
            mContext, R.style.by_notice_dialog_dark, defaultMills,
            arrayOf(
                true,
                true,
                true,
                true,
                true,
                false
            ),
            object : OnDateSelectListener {
                override fun onSelectDate(timeMills: Long) {
                    result(timeMills)
                }
            },
            false
        )
        dialog.setWindowAnimations(R.style.AnimBottom)
        dialog.setHideBottomLine(true)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setDialogDimAmount(0.3f)
    }


    /**
     * commandAdd
     * */
    private fun netForCommandAdd(map: HashMap<String, Any?>) {
        showLoadingDelayQuick()
        val language = LanguageUtils.getLanguageToApi()
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)
        )
        RetrofitUtil.getNetSrvice().commandNewTask(language, body)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<BaseBean<String?>?>(mContext, false) {
                override fun onSuccess(data: BaseBean<String?>?) {
                    hideLoading()
                    if (data?.code == 0) {
                        //save success
                        EventBusUtil.sendEvent(Event(100013))
                        ToastUtils.showShort(
                            CurrentAppResUtils.getString(
                                R.string.rs100468
                            )
                        )
                        finish()
                    } else {
                        ToastUtils.showShort(data?.result)
                        return
                    }
                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    /**
     * commandUpdate
     * */
    private fun netForCommandUpdate(map: HashMap<String, Any?>) {
        showLoadingDelayQuick()
        val language = LanguageUtils.getLanguageToApi()
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)
        )
        RetrofitUtil.getNetSrvice().commandUpdateTask(language, body)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<BaseBean<String?>?>(mContext, false) {
                override fun onSuccess(data: BaseBean<String?>?) {
                    hideLoading()
                    if (data?.code == 0) {
                        //save success
                        ToastUtils.showShort(
                            CurrentAppResUtils.getString(
                                R.string.rs100468
                            )
                        )
                        EventBusUtil.sendEvent(Event(100013))
                        dialogImeiErrorHelper?.resetEditTextView(dataBinding?.inputDevice?.editText)

                        finish()
                    } else {
                        ToastUtils.showShort(data?.result)
                        return
                    }
                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    /**
     * 获取详情
     * */
    private fun netForDetails() {
        if (TextUtils.isEmpty(taskId)) return
        val map1 = HashMap<String, Any?>()
        map1["taskId"] = taskId

        showLoadingDelayQuick()

        val language = LanguageUtils.getLanguageToApi()
        RetrofitUtil.getNetSrvice().commandTaskDetails(
            language, map1
        ).compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<BaseBean<TaskInfoBean?>?>(mContext, false) {
                override fun onSuccess(data: BaseBean<TaskInfoBean?>?) {
                    render(data?.data)

                    hideLoading()
                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                }
            })

    }
}
