/*
 * Builds and sends a scheduled instruction task for a set of devices. It either creates a new task
 * or, when readTaskId has supplied an id, loads and updates an existing one. The option dialogs
 * set routine, rules and limitTimes, and selectRule also sets the count bound that the count
 * field's watcher enforces. A send runs buildCommandParams to validate the form, then
 * verifyDevicesAndPost checks the IMEIs, and postCommand sends only the accepted ones to the
 * create or update endpoint. Each request registers events first and unregisters them in every
 * callback.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TaskInfoBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import app.common.Md5Util
import app.common.StringSplitter
import app.common.ToolbarHelper
import eventbus.EventBusHelper
import eventbus.EventMessage
import app.dialog.ImeiResultDialog
import com.ww.appcore.constans.BusinessTypeConst
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.datepick.dialog.TimedDatePickDialogs
import option.SelectOption
import listener.ItemFilter
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.dialog.theme.DialogTheme
import widget.loop.OnItemSelectedListener
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.datepicklibrary.utils.LanguageDatePick
import app.text.ViewUtils
import app.binding.QuicklyAddDeviceBinding
import java.text.SimpleDateFormat
import java.util.TimeZone

//添加或编辑下发指令的界面
class CommandTaskAddViewModel : BaseViewModel<ViewContract<QuicklyAddDeviceBinding>>() {
    private var binding: QuicklyAddDeviceBinding? = null
    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command_add
    }

    //填写设备imei信息的helper对象
    private var presenter: ImeiResultDialog? = null
    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        // This lets the layout reach onOptionClick, whose position argument picks the action.
        binding?.setViewModel(this)

        //配置Toolbar
        val helper = ToolbarHelper(
            viewInterface.activity, binding?.divider4 as Toolbar
        )
        helper.showBackButton(true)
        helper.setTitle(ResourceUtils.getString(R.string.map_to_detail))

        //初始化各个筛选字段
        initOptionLists()

        //初始化密码选择按钮
        initPasswordToggle()

        //给下发次数添加刷新逻辑
        addLimitWatcher()

        //加载数据
        loadTaskInfo()

        //绑定改名，密码的布局的点击事件
        bindClickListeners()
    }

    /**
     * The watcher is attached after populateOptionLists has written the first count, so that write
     * is not clamped. Later setText calls from selectRule and bindTaskInfo do pass through it.
     */
    private fun addLimitWatcher() {
        binding?.amountInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                try {
                    // Clamp the typed count into 1..limit, e.g. with limit 52, "60" becomes "52"
                    // and "0" becomes "1". Calling setText fires this watcher again, but the new
                    // value is in range, so it stops there. Empty or non-numeric text throws and
                    // is left as typed; buildCommandParams rejects it when empty.
                    if (Integer.parseInt(editable.toString()) > limit) {
                        binding?.amountInput?.setText((limit).toString())
                        binding?.amountInput?.setSelection((limit).toString().length)
                    } else if (Integer.parseInt(editable.toString()) <= 0) {
                        binding?.amountInput?.setText("1")
                        binding?.amountInput?.setSelection(1)
                    }
                } catch (e: Exception) {
                   e.printStackTrace()
                }
            }
        })
    }

    //初始化各个筛选字段列表
    private fun initOptionLists() {
        //填充各个字段的列表数据
        populateOptionLists()
    }

    //弹窗列表字段定义
    private val routineOptions = ArrayList<SelectOption<String>>()
    /**
     * Rule choices "0" to "3"; each value picks the count bound in getRuleDays.
     */
    private val ruleOptions = ArrayList<SelectOption<String>>()
    /**
     * Limit choices: "-1" for no limit and "LIMIT_TIMES" for a typed count.
     */
    private val limitOptions = ArrayList<SelectOption<String>>()

    //重复下发字段定义
    private var routine: String? = null

    //下发执行公式字段定义
    private var rules: String? = null
    /**
     * The upper bound for the count field, set by selectRule from getRuleDays.
     */
    private var limit: Int = 0

    //限制次数字段
    private var limitTimes: String? = null

    //下发时间和任务id
    private var time: Long = 0
    /**
     * readTaskId must set this before bindRootView. loadTaskInfo runs there and returns at once
     * when the id is empty or null, and postCommand uses it to choose update over create.
     */
    private var taskId: String? = ""
    private fun initPasswordToggle() {
        // Called once at setup, this flips the button to activated, so the password starts
        // visible.
        binding?.closeButton?.let { togglePasswordVisibility(it) }
    }

    //构建指令参数map
    private fun buildCommandParams(): HashMap<String, Any?>? {
        // Filled only after every check passes; any failed check returns null and no request is
        // made.
        val parameters = HashMap<String, Any?>()

        //校验重复下发参数
        if (TextUtils.isEmpty(routine)) {
            // Checks run in a fixed order, and each one shows a toast and returns null, so the
            // first failure stops the send.
            ToastUtils.showShort(
                ResourceUtils.getString(
                    R.string.rs10369
                )
            )
            return null
        }

        //校验密码是否为空
        val code = binding?.codeInput?.getText()?.toString()?.trim()
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(
                ResourceUtils.getString(
                    R.string.hint_user_pwd
                )
            )
            return null
        }

        //校验指令内容
        val remark = binding?.remarkInput?.getText()?.toString()?.trim()
        // Instruction content is only required for routine "0", the option that also makes
        // typeLayout visible in selectRoutine.
        if ("0" == routine && TextUtils.isEmpty(remark)) {
            ToastUtils.showShort(
                ResourceUtils.getString(
                    R.string.rs10382
                )
            )
            return null
        }

        //校验下发时间
        if (time < System.currentTimeMillis() && time != 0L) {
            // A time of 0 means none was picked and passes the check; a picked time that is
            // already past is rejected here.
            ToastUtils.showShort(
                ResourceUtils.getString(
                    R.string.rs10383
                )
            )
            return null
        }

        //校验下发执行公式
        if ("0" != rules && time == 0L) {
            // Every rule except "0" needs a send time. For example, rules "2" with time 0 stops
            // here.
            ToastUtils.showShort(
                ResourceUtils.getString(
                    R.string.rs10052
                )
            )
            return null
        }

        //校验设备列表
        val deviceList = binding?.deviceInput?.getResponseList()
        // The device list is the field's parsed entries; an empty list stops the send.
        if (deviceList.isNullOrEmpty()) {
            ToastUtils.showShort(
                ResourceUtils.getString(
                    R.string.rs10374
                )
            )
            return null
        }

        //校验下发次数
        val amount = binding?.amountInput?.getText()?.toString()?.trim()
        // The name is read along with the count but is not checked; it is sent as typed.
        val name = binding?.nameInput?.getText()?.toString()?.trim()
        // An empty count shows the field's hint, which holds the allowed range.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort(binding?.amountInput?.getHint()?.toString())
            return null
        }

        //构建请求参数map
        parameters["name"] = name + ""
        parameters["devices"] = deviceList
        // rules always has a value, because populateOptionLists selects rule "0" at setup.
        parameters["rules"] = rules + ""
        // Only the MD5 of the trimmed password is sent, never the text itself.
        parameters["password"] = Md5Util.md5(code)
        if (time != 0L) {
            // The picker and the server work in different units: time is held in milliseconds but
            // sent in seconds, e.g. 1700000000000 goes out as 1700000000.
            parameters["time"] = time / 1000
        }
        // The device's zone id, e.g. "Asia/Shanghai", goes with the time so the server can read
        // the schedule in the user's zone.
        parameters["zoneId"] = TimeZone.getDefault().id
        // With no limit the count is "-1", whatever the field holds. Otherwise the typed amount is
        // sent, for example "12".
        parameters["count"] = if ("-1" == limitTimes) "-1" else amount
        parameters["routine"] = routine + ""
        parameters["format"] = remark + ""
        return parameters
    }

    //当前类名
    private val className: String = CommandTaskAddViewModel::class.java.name
    @SuppressLint("SimpleDateFormat")
    fun onOptionClick(v: View, position: Int) {
        // Positions follow the layout's option buttons: 0 is routine, 1 is password, 2 is time, 3
        // is rule, 4 is limit, 5 is send. Any other position does nothing.
        when (position) {
            0 ->                 //弹出发送类型单选界面
                showSingleChoiceDialog(
                    ResourceUtils.getString(
                        R.string.rs10295
                    ), routineOptions
                ) { option -> selectRoutine(option) }

            1 ->                 //设置密码可选择查看或隐藏
                togglePasswordVisibility(v)

            2 ->                 //弹出时间选择器
                showTimePicker(System.currentTimeMillis()) { time1 ->
                    this.time = time1
                    // The picked time is kept in milliseconds in time and shown as yyyy-MM-dd
                    // HH:mm:ss.
                    binding?.actionText?.setText(
                        TimeUtils.millis2String(
                        time1, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    ))
                }

            3 ->                 //弹出下发执行选择界面
                showSingleChoiceDialog(
                    ResourceUtils.getString(
                        R.string.rs10372
                    ), ruleOptions
                ) { option -> selectRule(option) }

            4 ->                 //弹出有效次数选择界面
                showSingleChoiceDialog(
                    ResourceUtils.getString(
                        R.string.rs10372
                    ), limitOptions
                ) { option -> selectLimit(option) }

            // A null from buildCommandParams means a check failed and its toast has already been
            // shown.
            5 ->                 //立即下发
                buildCommandParams()?.let { verifyDevicesAndPost(it) }
        }
    }
    private fun <T> showSingleChoiceDialog(
        title: String?,
        options: ArrayList<SelectOption<T>>,
        listener: (SelectOption<T>) -> Unit
    ) {
        //弹窗顶部标题相关
        val topStyle = DialogTheme()
        topStyle.setButtonText(title)
        // The cancel text goes to the title slot and the dialog title goes to the button slot.
        topStyle.setTitleText(ResourceUtils.getString(R.string.cancle))
        val dialog = NoticeDialogDemoV3.companion.showListDialog(
            context,
            R.style.by_notice_dialog_dark,
            options,
            R.layout.ww_item_single_list,

            // 顶部弹窗style
            topStyle,
            View.OnClickListener { view: View -> ignoreClick(view) },
            object : ItemFilter<SelectOption<T>> {
                override fun accept(item: SelectOption<T>): Boolean {
                    listener(item)
                    // Returning false from the item callback is the value this dialog receives
                    // after the choice is handed to the listener.
                    return false
                }
            }
            )

        // 设置遮罩
        if (dialog != null) {
            // The dim is set only when showListDialog returned a dialog.
            dialog.setDimAmount(0.3f)
        }
    }

    private fun showTimePicker(timeMillis: Long, listener: (Long) -> Unit) {
        // 设置下方弹窗的文字及部分样式
        LanguageDatePick.setLanguageBtn(
            R.string.replay_time_confirm,
            R.string.replay_time_cancel
        )
        // The picker opens at the given time, and each picked value goes to listener, which stores
        // it as milliseconds.
        val dialog =
            TimedDatePickDialogs.factory.createDatePickDialogByTypes(
                context,
                R.style.by_notice_dialog_dark,
                timeMillis,
                arrayOf(true, true, true, true, true, false),
                object : OnItemSelectedListener {
                    override fun onSelected(time: Long) {
                        listener(time)
                    }
                }
            )
        // The picker is shown from the bottom, full screen, with the same dim as the list dialogs.
        dialog.applyWindowAnimations(R.style.AnimBottom)
        dialog.setFullscreen(true)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setDimAmount(0.3f)
    }

    //填充各个字段的列表选择数据
    private fun populateOptionLists() {
        //填充重复下发字段
        routineOptions.clear()
        // Routine values are "1", "2" and "0"; only "0" shows the instruction content field.
        routineOptions.add(
            SelectOption(
                "",
                "1",
                ResourceUtils.getString(
                    R.string.string_ww_23039
                )
            )
        )
        routineOptions.add(
            SelectOption(
                "",
                "2",
                ResourceUtils.getString(
                    R.string.string_ww_23040
                )
            )
        )
        routineOptions.add(
            SelectOption(
                "", "0", ResourceUtils.getString(
                    R.string.rs10377
                )
            )
        )

        //填充下发执行字段
        ruleOptions.clear()
        // Rule "0" is selected while the list is built, so rules and limit have values before the
        // user opens the dialog.
        val ruleOption = SelectOption<String>(item = null, value = "0", label = ResourceUtils.getString(R.string.rs10378))
        // selectRule runs while ruleOptions is still empty, so its clearing loop has nothing to
        // reset and only this option ends up selected.
        selectRule(ruleOption)
        ruleOptions.add(ruleOption)
        ruleOptions.add(SelectOption(item = null, value = "1", label = ResourceUtils.getString(R.string.rs10379)))
        ruleOptions.add(SelectOption(item = null, value = "2", label = ResourceUtils.getString(R.string.rs10380)))
        ruleOptions.add(SelectOption(item = null, value = "3", label = ResourceUtils.getString(R.string.rs10381)))

        //填充有效次数字段
        limitOptions.clear()
        limitOptions.add(SelectOption(item = null, value = "-1", label = ResourceUtils.getString(R.string.rs10384)))
        val limitOption =
            SelectOption<String>(item = null, value = "LIMIT_TIMES", label = ResourceUtils.getString(R.string.rs10385))
        // "LIMIT_TIMES" is selected by default, which shows the count field.
        selectLimit(limitOption)
        limitOptions.add(limitOption)
    }

    /**
     * Upper bound of the send count for each rule: "0" gives 1, "1" gives 365, "2" gives 52, "3"
     * gives 12. Any other value, including null, gives 1.
     */
    private fun getRuleDays(): Int {
        //获取数据设置的最大下发次数
        var rulesCount = 1
        when (rules) {
            "0" -> rulesCount = 1
            "1" -> rulesCount = 365
            "2" -> rulesCount = 52
            "3" -> rulesCount = 12
            else -> {}
        }
        return rulesCount
    }

    // 添加指令
    private fun createCommand(parameters: HashMap<String, Any?>) {
        // Events stay registered for the life of the request and are unregistered in both success
        // and failure.
        registerEvents()
        val lang = LanguageUtils.getLanguageToApi()
        // The map is sent as a JSON body, with devices as a JSON array.
        val params =
            Gson().toJson(parameters).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        RetrofitProvider.getService().createInstructionTask(lang, params)
            .compose(RxTransformers.applySchedulers(context)).subscribe(object : NetworkObserver<BaseBean<String?>?>(
                context,
                false
            ) {
                override fun onSuccess(stringBaseBean: BaseBean<String?>?) {
                    unregisterEvents()
                    // Only code 0 counts as success. Event 100013 is posted so the task list can
                    // refresh, and then the screen closes. Any other code shows the server's
                    // result text.
                    if (stringBaseBean != null && stringBaseBean.code == 0) {
                        EventBusHelper.postMessage(EventMessage<Any>(100013))
                        ToastUtils.showShort(
                            ResourceUtils.getString(
                                R.string.rs100468
                            )
                        )
                        finishActivity()
                    } else {
                        // Any code other than 0 shows result as the message, and the screen stays
                        // open so the user can send again.
                        ToastUtils.showShort(stringBaseBean?.result)
                    }
                }

                override fun onFailure(errorMsg: String) {
                    unregisterEvents()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    private fun updateCommand(parameters: HashMap<String, Any?>) { // 更新指令信息
        registerEvents()
        val lang = LanguageUtils.getLanguageToApi()
        val params =
            Gson().toJson(parameters).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())

        RetrofitProvider.getService().updateInstructionTask(lang, params)
            .compose(RxTransformers.applySchedulers(context)).subscribe(object : NetworkObserver<BaseBean<String?>?>(
                context,
                false
            ) {
                override fun onSuccess(stringBaseBean: BaseBean<String?>?) {
                    unregisterEvents()
                    // A successful update posts the same 100013 event as a create.
                    if (stringBaseBean != null && stringBaseBean.code == 0) {
                        ToastUtils.showShort(
                            ResourceUtils.getString(
                                R.string.rs100468
                            )
                        )
                        EventBusHelper.postMessage(EventMessage<Any>(100013))
                        // presenter exists only after verifyDevicesAndPost has run.
                        if (presenter != null) {
                            // The IMEIs the presenter still holds are written back into the device
                            // field before the screen closes.
                            presenter!!.fillImeiText(binding?.deviceInput?.getEditText())
                        }
                        finishActivity()
                    } else {
                        ToastUtils.showShort(stringBaseBean?.result)
                    }
                }

                override fun onFailure(errorMsg: String) {
                    unregisterEvents()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    //加载指令信息
    private fun loadTaskInfo() { // 查询指令信息
        // With no taskId this is a new command, so there is nothing to load.
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        val parameters = HashMap<String, Any?>()
        // Only the id is sent; the response fills the form through bindTaskInfo.
        parameters["taskId"] = taskId
        registerEvents()
        val lang = LanguageUtils.getLanguageToApi()
        RetrofitProvider.getService().getInstructionTaskInfo(lang, parameters)
            .compose(RxTransformers.applySchedulers(context)).subscribe(object : NetworkObserver<BaseBean<TaskInfoBean?>?>(
                context,
                false
            ) {
                override fun onSuccess(taskInfoBeanBaseBean: BaseBean<TaskInfoBean?>?) {
                    // The task is bound before events are unregistered. A null data field leaves
                    // the form as it is.
                    bindTaskInfo(taskInfoBeanBaseBean?.data)
                    unregisterEvents()
                }

                override fun onFailure(errorMsg: String) {
                    unregisterEvents()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    //校验设备id列表并发送请求
    private fun verifyDevicesAndPost(parameters: HashMap<String, Any?>) { // 校验并转换设备列表
        registerEvents()
        // The presenter is created on the first send and reused after that, so its IMEI list
        // carries over between sends.
        if (presenter == null) {
            presenter = ImeiResultDialog(context)
        }
        val imeis = binding?.deviceInput?.getResponseList()
        val raw = ArrayList<String>()
        // A null list from the field gives an empty copy, so the check still runs.
        if (imeis != null) {
            raw.addAll(imeis)
        }
        // The IMEIs are checked first. The entered list is copied, so the check works on a
        // snapshot. Events are registered here and unregistered when the callback runs.
        presenter?.checkImeis(raw, "5", null) { isSucceed, success, failed, msg ->
        unregisterEvents()
        if (!isSucceed) {
            // A failed check stops here with its message, and nothing is sent.
            ToastUtils.showShort("" + msg)
            return@checkImeis
        }
        // After the result is shown, both lists empty sends with an empty device list. Only
        // failures puts the failed IMEIs back in the field and sends nothing. Any success sends
        // just the accepted IMEIs, while the failed ones stay in the presenter.
        presenter?.showResult(failed, success) { sucImeis, failImeis ->
            presenter?.setImeiList(failImeis)
            // 发请求
            if (sucImeis.isEmpty() && failImeis.isEmpty()) {
                postCommand(parameters, sucImeis)
            } else if (sucImeis.isEmpty()) {
                presenter?.fillImeiText(binding?.deviceInput?.getEditText())
            } else {
                postCommand(parameters, sucImeis)
            }
        }
    } }


    //绑定两个布局的点击事件
    private fun bindClickListeners() {
        binding?.accountLayout?.setOnClickListener { v: View -> this.nameLayoutClick(v) }
        binding?.phoneLayout?.setOnClickListener { v: View -> this.passwordLayoutClick(v) }
    }

    //绑定改名时的布局点击事件
    private fun nameLayoutClick(view: View) {
        // Tapping anywhere on the row puts the cursor at the end of the name field.
        ViewUtils.moveCursorToEnd(this, binding?.nameInput)
    }

    //绑定密码布局的点击事件
    private fun passwordLayoutClick(view: View) {
        ViewUtils.moveCursorToEnd(this, binding?.codeInput)
    }

    private fun postCommand(parameters: HashMap<String, Any?>, sucImeis: List<String>) {
        // Replace the devices gathered in buildCommandParams with only the IMEIs that passed the
        // check.
        parameters["devices"] = sucImeis
        // A taskId turns the send into an update of that task and adds its id to the body; without
        // one, a new task is created.
        if (!TextUtils.isEmpty(taskId)) {
            // taskId + "" keeps the id a string in the JSON body.
            parameters["id"] = taskId + ""
            updateCommand(parameters)
        } else {
            createCommand(parameters)
        }
    }

    //绑定请求到的指令数据信息
    private fun bindTaskInfo(value: TaskInfoBean?) {
        value?.let {
            binding?.nameInput?.setText(it.name)
            // The name cannot be changed on an existing task.
            binding?.nameInput?.isEnabled = false
            //重复下发类型
            routineOptions.firstOrNull { option -> option.value == it.routine }?.let { option -> selectRoutine(option) }
            //指令内容
            binding?.remarkInput?.setText(it.instructionName)
            //下发时间
            time = it.time * 1000
                // The line above turns the server's seconds into milliseconds, so 1700000000
                // becomes 1700000000000. The server's own description is shown rather than a
                // formatted copy.
                binding?.actionText?.setText(
                it.timeDesc
            )
            //下发执行类型
            ruleOptions.firstOrNull { option -> option.value == it.rules }?.let { option -> selectRule(option) }
            // A count of -1 means no limit; any other count maps to the "LIMIT_TIMES" option.
            val isLimit = if (it.count != -1) "LIMIT_TIMES" else "-1"
            // The rule is selected before the count is written, so the watcher clamps that count
            // against the rule's bound. For example, a count of 400 under rules "1" shows 365, and
            // a count of -1 shows 1 while limitTimes still sends "-1".
            limitOptions.firstOrNull { option -> option.value == isLimit }?.let { option -> selectLimit(option) }
            //下发次数
            binding?.amountInput?.setText("${it.count}")
            //选中的被监控IMEI
            val imei: List<String?>? = it.deviceSimpleBean?.map { bean -> bean.imei.toString() }
            // The IMEIs of the task's devices are joined into one string for the device field.
            binding?.deviceInput?.setData(StringSplitter.companion.join(imei))

            //状态为1且未开启策略时保持可编辑，否则禁用整个表单
            if (!(!BusinessTypeConst.isMonitorLogin() && it.status == 1)) {
                // The form stays editable only for a non-monitor login with status 1. Any other
                // status, or a monitor login, locks the whole extra layout.
                disableViewTree(binding?.extraLayout)
            }
        }
    }

    //递归禁用所有可交互的控件
    private fun disableViewTree(view: View?) {
        // Children are disabled before their parent. A disabled ViewGroup does not disable its
        // children by itself, so each child has to be set.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableViewTree(view.getChildAt(i))
            }
            view.isEnabled = false
        } else if (view != null) {
            view.isEnabled = false
        }
    }

    //选择重复下发按钮逻辑
    private fun selectRoutine(option: SelectOption<String>?) {
        // Exactly one routine option ends up marked as selected. A null option clears all of them
        // and leaves routine null, which buildCommandParams then rejects.
        for (o in routineOptions) {
            o.selected = false
        }
        if (option != null) {
            option.selected = true
        }
        routine = option?.value
            binding?.subtitleText?.setText(option?.label)
        // Routine "0" shows the instruction content field that buildCommandParams requires.
        if ("0" == option?.value) {
            binding?.typeLayout?.setVisibility(View.VISIBLE)
            binding?.divider1?.setVisibility(View.VISIBLE)
        } else {
            binding?.divider1?.setVisibility(View.GONE)
            binding?.typeLayout?.setVisibility(View.GONE)
        }
            // The password row is shown whatever the routine.
            binding?.phoneLayout?.setVisibility(View.VISIBLE)
        binding?.divider2?.setVisibility(View.VISIBLE)
    }
//明码暗码 密码显示/隐藏
    //设置密码可选择查看或隐藏
    private fun togglePasswordVisibility(view: View) {
        // The activated state of the toggle view holds whether the password is visible, so each
        // call flips it.
        view.isActivated = !view.isActivated

        if (view.isActivated) {
                // After each type switch the cursor is put at the end of the current text, in both
                // branches.
                binding?.codeInput?.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                val editable = binding?.codeInput?.text
                if (editable != null) binding?.codeInput?.setSelection(editable.length)
        } else {
                binding?.codeInput?.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD xor InputType.TYPE_CLASS_TEXT
                val editable = binding?.codeInput?.text
                if (editable != null) binding?.codeInput?.setSelection(editable.length)
        }
    }
//下发执行类型
    //选择下发执行类型按钮逻辑
    private fun selectRule(option: SelectOption<String>?) {
        for (o in ruleOptions) {
            o.selected = false
        }
        if (option != null) {
            option.selected = true
        }
        rules = option?.value
            binding?.hintText?.setText(option?.label)
        // Rule "0" hides agreementLayout, and every other rule shows it.
        if ("0" == option?.value) {
            binding?.agreementLayout?.setVisibility(View.GONE)
        } else {
            binding?.agreementLayout?.setVisibility(View.VISIBLE)
        }
        // Changing the rule resets the count to the new maximum and rewrites the hint, so a count
        // from an earlier rule never goes past the new bound.
        limit = getRuleDays()
            // This setText goes through the count watcher, but limit is already within range, so
            // the value is left as set.
            binding?.amountInput?.setText("$limit")
            binding?.amountInput?.hint = String.format(
            ResourceUtils.getString(R.string.rs10398)!!,
            1,
            limit
        )
    }
//下发次数相关
    //选择有效次数按钮逻辑
    private fun selectLimit(option: SelectOption<String>?) {
        for (o in limitOptions) {
            o.selected = false
        }
        if (option != null) {
            option.selected = true
        }
        limitTimes = option?.value
            binding?.errorText?.setText(option?.label)
        // Only "LIMIT_TIMES" shows the count field. "-1" hides it, and the count is then sent as
        // "-1".
        if ("LIMIT_TIMES" == option?.value) {
            binding?.optionLayout?.setVisibility(View.VISIBLE)
        } else {
            binding?.optionLayout?.setVisibility(View.GONE)
        }
    }

    // 判断bundle是否有值，并获取值
    fun readTaskId(bundle: Bundle?) {
        if (bundle != null) {
            // A missing key yields null, which loadTaskInfo and postCommand treat the same as an
            // empty id.
            taskId = bundle.getString("taskId")
        }
    }
/**
 * Holds the no-op click handler given to the list dialog's top button.
 */
companion object {
    // 空实现用
    private fun ignoreClick(view: View) {}
}
}
