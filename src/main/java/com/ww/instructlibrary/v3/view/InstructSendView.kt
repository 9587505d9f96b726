/*
 * Renders an instruction's parameter rules as a form of rows (time pickers, option lists, text
 * inputs, checkboxes, a password field) and turns the filled-in values into a request map. Callers
 * set the imei and instruction bean with loadFromIntent, then call show(), which inflates the
 * layout, builds ruleBeans, maps each rule type to a row code from 0 to 4 and binds them through
 * one adapter. Since init calls show() before any bean exists, that first pass yields no rows; a
 * later show() fills the list. Row edits write into the shared rule beans, and submitInstruct
 * validates and formats them and passes the result to the ItemLoader callback.
 */
package com.ww.instructlibrary.v3.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import instruct3.ItemLoader
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.bean.InstructRuleBean
import com.ww.appcore.bean.InstructionSelectItem
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager
import com.ww.instructlibrary.view.ClearEditText
import app.datepick.dialog.DatePickDialogs
import androidx.recyclerview.widget.DividerItemDecoration
import listener.ItemFilter
import language.InstructUtils
import instruct2.InstructResources
import option.SelectOption
import org.json.JSONArray
import org.json.JSONException
import widget.loop.OnItemSelectedListener
import app.dialog.theme.DialogTheme
import com.blankj.utilcode.util.TimeUtils
import app.common.Md5Util
import java.util.ArrayList
import java.util.HashMap

class InstructSendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {
    /**
     * Device identifier copied into every submitted payload. It becomes the text "null" when the
     * intent carries no "imei" extra, because of the toString call.
     */
    private var imei: String = ""
    /**
     * Source of the rules and of instructionId. While it is null, prepareRules leaves ruleBeans
     * untouched and buildParams returns false.
     */
    private var instructBean: InstructBean? = null
    private var instructName: String? = ""
    /**
     * Copied from the bean in prepareRules. Values 1 and 4 take their rules from the bean, and any
     * other value gets a single password row; 4 also turns off zero-padding of string values.
     */
    private var instructType: Int = 0
    private var selectedValue: String? = null
    /**
     * Backing list handed to the adapter. It is refilled in place, never replaced, so the adapter
     * and buildParams always read the same objects the rows edit.
     */
    private val ruleBeans: ArrayList<InstructRuleBean> = ArrayList()
    var mContext: Context? = null
    /**
     * Recreated on every inflateView call, so it always refers to the currently attached layout.
     */
    private var viewHolder: ViewHolderRefs? = null
    /**
     * Optional hook. When it is set and returns true, its time and list loaders replace the
     * built-in dialogs, and it receives the payload from submitInstruct.
     */
    private var callback: ItemLoader? = null

    private val typeSelect: String = "select"          //0 ===> 时间选择、1 ===> 列表选择、2 ===> 单行文本编辑、3 ===> 复选框、4 ===> 密码单行
    private val typeMobile: String = "mobile"
    private val typeString: String = "string"
    private val typeInt: String = "int"
    private val typePassword: String = "password"
    private val typeCheckbox: String = "checkbox"
    private val typeHourAndMin: String = "hourAndMin"
    private val typeHourMin: String = "hour:min"
    /**
     * Root layout inflated by inflateView. It must contain the tips text view and the recycler
     * view that findViews looks up.
     */
    private var layoutResId: Int = R.layout.v3_item_instruct_send_view



    private var timeFieldType: String = typeHourAndMin
    /**
     * Parsed options for each select rule, keyed by rule key. An entry is built once and kept
     * across show() calls, so the selected flags survive rebinds and are what buildParams later
     * reads. Rules that share a key also share one entry.
     */
    private val selectItemCache =
        hashMapOf<String, ArrayList<SelectOption<InstructionSelectItem>>>()

    /**
     * Returns this so it can be chained after loadFromIntent.
     */
    fun setCallback(callback: ItemLoader): InstructSendView {
        this.callback = callback
        return this
    }

    init {
        mContext = context
        // Must run before getLocalizedText is used, since that lookup goes through InstructUtils.
        InstructUtils.init(mContext!!)
        show()
    }

    private fun getLayoutInflater(): LayoutInflater? = LayoutInflater.from(mContext)


    /**
     * Single-choice selection. It clears every cached option, marks the chosen one and rebinds so
     * the row label updates. A null option leaves nothing selected.
     */
    private fun selectOption(
        option: SelectOption<InstructionSelectItem>?,
        cacheItems: ArrayList<SelectOption<InstructionSelectItem>>,
        adapter: AppCommonMultiAdapter<InstructRuleBean>,
    ) {
        cacheItems.forEach {
            it.selected = false
        }

        option?.selected = true
        adapter.notifyDataSetChanged()
    }

    /**
     * A stored time of 0 means unset, so the picker opens at the current time instead of at the
     * epoch.
     */
    private fun showTimePicker(
        item: InstructRuleBean,
        adapter: AppCommonMultiAdapter<InstructRuleBean>,
    ) {
        var initialTime = item.getValueLong()
        if (initialTime == 0L) {
            initialTime = System.currentTimeMillis()
        }

        // The result is null when no callback is set and false when the loader declines. In both
        // cases the built-in dialog is shown.
        val handledByLoader = callback?.let {
            it.loadById(initialTime) { selectedTime ->
                applyTime(selectedTime, item, adapter)
            }
        }

        if (handledByLoader != true) {
            DatePickDialogs.factory.createDatePickDialogByTypes(
                context, initialTime,
                arrayOf(false, false, false, true, true, false),
                object : OnItemSelectedListener {
                    @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
                    override fun onSelected(time: Long) {
                        applyTime(time, item, adapter)
                    }
                }
            )
        }
    }

    /**
     * Non-positive times from either picker are ignored, so cancelling or returning 0 leaves the
     * previous value and the row label unchanged.
     */
    private fun applyTime(
        time: Long,
        item: InstructRuleBean,
        adapter: AppCommonMultiAdapter<InstructRuleBean>,
    ) {
        if (time > 0) {
            item.setValueLong(time)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when buildParams fails validation; the user has already seen a toast by then.
     * On success the payload holds instructionId, imei, a fixed platformType of "2", and
     * instructionParameterBeans, which wraps the ordered row values under "beanList".
     */
    fun submitInstruct() {
        val beans: MutableList<MutableMap<String, Any?>> = mutableListOf()
        /**
         * 对填入的数据进行校验
         */
        val complete = fillParams(beans, instructType)
        if (complete) {
            val map = HashMap<String, Any>()
            map["beanList"] = beans

            /**
             * 将数据转为 json 格式
             */
            val json = HashMap<String, Any>()
            // If instructBean is null the id becomes the string "null", but fillParams would have
            // returned false before this point.
            json["instructionId"] = (instructBean?.instructionId).toString()
            json["imei"] = imei
            json["instructionParameterBeans"] = map
            json["platformType"] = "2"
            if (callback != null) {
                callback?.handleSettings(json)
            }
            Log.e("TAG", "发送指令数据====>" + Gson().toJson(json))
        }
    }

    /**
     * Only reads the data. Rows are rebuilt only when show() is called again after this.
     */
    fun loadFromIntent(intent: Intent?): InstructSendView {
        if (intent != null) {
            // getParcelableExtra gives null when "data" is missing. The view then stays empty, and
            // submitInstruct sends nothing.
            imei = intent.getStringExtra("imei").toString()
            instructBean = intent.getParcelableExtra("data")
        }

        Log.e("TAG", "InstructSendView  ==>    " + imei + "   " + instructBean +" ")
        return this
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setDrawableEnd(view: TextView, id: Int) {
        val drawable: Drawable = resources.getDrawable(id)

        // 这一步必须要做,否则不会显示.
        drawable.setBounds(
            0, 0, drawable.minimumWidth,
            drawable.minimumHeight
        )
        view.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Holds the recycler and tips views found in the inflated layout, plus the row layouts the
     * adapter registers for each type code. The choice layout serves both time rows (0) and
     * option-list rows (1).
     */
    inner class ViewHolderRefs {
        private var tipsView: TextView? = null
        private var recyclerView: RecyclerView? = null

        /**
         * 列表选择 item 布局
         */
        private var choiceLayoutRes: Int = R.layout.v3_layout_instruction_choice_item

        /**
         * 单行文本编辑 item 布局
         */
        private var inputLayoutRes: Int = R.layout.v3_layout_instruction_input_item

        /**
         * 复选框布局
         */
        private var checkboxLayoutRes: Int = R.layout.v3_layout_instruction_checkbox_item

        /**
         * 多個密碼輸入框布局
         */
        private var passwordLayoutRes: Int = R.layout.v3_layout_instruction_input_pwd_item

        /**
         * Looks up the views on the outer layout, so it is only valid after inflateView has added
         * the inflated view.
         */
        fun findViews() {
            tipsView = findViewById(R.id.tips)
            recyclerView = findViewById(R.id.recyclerView)
        }

        fun getTipsView(): TextView? = tipsView

        fun getRecyclerView(): RecyclerView? = recyclerView


        fun getChoiceLayoutRes(): Int {
            return choiceLayoutRes
        }


        fun getInputLayoutRes(): Int {
            return inputLayoutRes
        }

        fun getCheckboxLayoutRes(): Int {
            return checkboxLayoutRes
        }

        fun getPasswordLayoutRes(): Int {
            return passwordLayoutRes
        }

    }


    /**
     * The order matters. The layout must exist before prepareRules writes the tips text, and type
     * codes must be set before the adapter binds rows. Each call replaces the previous layout and
     * adapter.
     */
    fun show(detailViewInflater: (((ViewHolderRefs) -> Boolean))? = null) {
        inflateView(detailViewInflater)
        prepareRules()
        updateItemTypes()
        initAdapter(viewHolder?.getRecyclerView(), ruleBeans)
    }

    /**
     * The hook may take over view setup; returning true skips findViews, so the holder's tips and
     * recycler references remain null.
     */
    private fun inflateView(detailViewInflater: (((ViewHolderRefs) -> Boolean))? = null) {
        val view = getLayoutInflater()?.inflate(layoutResId, this, false)
        removeAllViews()
        addView(view)
        viewHolder = ViewHolderRefs()
        val handled = detailViewInflater?.invoke(viewHolder!!)
        if (handled != true) {
            viewHolder?.findViews()
        }
    }

    /**
     * The active watcher is kept in the EditText's tag under the input_editText id. Removing it
     * stops a recycled input from writing into the bean of the row it showed before.
     */
    private fun removeTextWatcher(editText: EditText?) {
        (editText?.getTag(R.id.input_editText) as? TextWatcher)?.let {
            editText?.removeTextChangedListener(it)
        }
        editText?.setTag(R.id.input_editText, null)
    }

    /**
     * Calls updateText with the text after stripping leading and trailing characters whose code is
     * 32 or less. Only the bean value is trimmed; the shown text is not changed.
     */
    private fun addTextWatcher(editText: EditText?, updateText: (String) -> Unit) {
        removeTextWatcher(editText)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                val text_new = edit.toString()
                var start = 0
                var end = text_new.length - 1
                var empty = false

                // The loop first moves start past leading blanks. Once it finds a visible
                // character, it switches to walking end backwards. Example: " ab " gives start=1
                // and end=2, so the result is "ab". An all-blank or empty text gives "".
                for (i in start..end) {
                    val mid = if (empty) end else i

                    if (text_new[mid].code <= 32) {
                        if (empty) {
                            end--
                        } else {
                            start++
                            continue
                        }
                    } else {
                        if (empty) {
                            break
                        } else {
                            empty = true
                        }
                    }
                }
                val newEdit = text_new.subSequence(start, end + 1).toString()
                updateText(newEdit)
            }
        }
        editText?.addTextChangedListener(watcher)
        editText?.setTag(R.id.input_editText, watcher)
    }

    /**
     * Validation and formatting all happen in buildParams; type is not read.
     */
    private fun fillParams(beans: MutableList<MutableMap<String, Any?>>, type: Int): Boolean {

        return buildParams(beans)
    }


    /**
     * A select rule's value holds a JSON array of objects with "key" and "value" strings, and each
     * entry becomes one option. Empty input, or a JSONException, leaves the list empty or partly
     * filled, and that result stays cached for the key.
     */
    private fun parseSelectItems(
        cacheKey: String,
        rawValue: String,
    ): ArrayList<SelectOption<InstructionSelectItem>> {
        return selectItemCache.getOrPut(cacheKey) {
            val cacheItems = ArrayList<SelectOption<InstructionSelectItem>>()
            if (!TextUtils.isEmpty(rawValue)) {
                try {
                    val obj = JSONArray(rawValue)
                    for (i in 0 until obj.length()) {
                        val type = InstructionSelectItem()

                        val getObj = obj.getJSONObject(i)
                        val key = getObj["key"] as String
                        val value = getObj["value"] as String
                        type.key = key
                        type.value = value
                        cacheItems.add(SelectOption(type, value, key))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            cacheItems
        }
    }

    /**
     * Appends one map per row, in row order, so the receiver can match values to rules by
     * position. It returns false on the first failed check, in which case beans may already be
     * partly filled.
     */
    private fun buildParams(beans: MutableList<MutableMap<String, Any?>>): Boolean {
        val bean = instructBean ?: return false
        val instructionId = bean.instructionId
        var instructPoint = ""
        var modeForEntry = ""
        ruleBeans.forEachIndexed { index, it ->
            val itemType = it.getType()
            if (typeSelect == itemType) //列表选择
            {
                val item: MutableMap<String, Any?> = HashMap()
                // Each select row sends the value of its own selected option.
                item["value"] = parseSelectItems(it.getKey(), it.value)
                    .firstOrNull { option -> option.selected }?.value
                beans.add(item)
            } else if (typeMobile == itemType
                || typeInt == itemType
                || typeString == itemType
            ) {
                var keyVal = it.getValue()
                val item: MutableMap<String, Any?> = HashMap()
                // An empty value still adds an empty map, which keeps the row's slot in the list.
                if (!TextUtils.isEmpty(keyVal)) {
                    if (typeString == itemType && instructType != 4) {
                        // When the instruction type is not 4, short string values are padded to
                        // three digits: "5" becomes "005" and "42" becomes "042". Values of length
                        // three or more are sent as typed.
                        if (keyVal != null && keyVal.length == 1) keyVal = "00$keyVal"
                        else if (keyVal != null && keyVal.length == 2) keyVal = "0$keyVal"
                    }
                    item["value"] = keyVal
                }
                beans.add(item)
            } else if (typeCheckbox == itemType) {
                // For these two instruction ids, checkboxes are combined into one string of
                // 1-based row positions rather than sent one map per row. Checked rows at
                // positions 0 and 2 give "13".
                if (instructionId == 24 || instructionId == 39) {
                    if (it.getValueBoolean()) {
                        instructPoint = instructPoint + (index + 1)
                    }
                } else {
                    val item: MutableMap<String, Any?> = HashMap()
                    if (it.getValueBoolean()) {
                        item["value"] = index + 1
                    }
                    beans.add(item)
                }
            } else if (typeHourAndMin == itemType || typeHourMin == itemType) {
                var timeVal = ""
                val valueTime = it.getValueLong()
                if (valueTime > 0) {
                    // A time of 8:05 becomes "0805" for hourAndMin rows and "08:05" for hour:min
                    // rows. An unset time (0) is sent as "".
                    timeVal = if (typeHourAndMin == itemType) {
                        TimeUtils.millis2String(valueTime, "HHmm")
                    } else {
                        TimeUtils.millis2String(valueTime, "HH:mm")
                    }
                }
                if (instructionId == 24 || instructionId == 39) {
                    // Only one mode string is kept, so if several time rows exist, the last one
                    // wins.
                    modeForEntry = timeVal
                } else {
                    val item: MutableMap<String, Any?> = HashMap()
                    item["key"] = it.getKey()
                    item["type"] = it.getType()
                    item["value"] = timeVal
                    beans.add(item)
                }
            } else if (typePassword == itemType) {
                val password = it.getValue()
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort(
                        getLocalizedText(InstructResources.rs10021Id) + "！"
                    )
                    // This return leaves buildParams itself, because forEachIndexed is inline, so
                    // no later rows are processed.
                    return false
                }

                val item: MutableMap<String, Any?> = HashMap()
                // Only the MD5 hash of the password goes into the payload, never the typed text.
                item["value"] = Md5Util.md5(password)
                beans.add(item)
            }
        }

        // The combined checkbox and time values are added after all per-row maps. Both are
        // required: no checked box, or no time set, shows a toast and fails.
        if (instructionId == 24 || instructionId == 39) {
            if (TextUtils.isEmpty(instructPoint)) {
                ToastUtils.showShort(
                    getLocalizedText(InstructResources.rs10101Id)
                )
                return false
            }

            if (TextUtils.isEmpty(modeForEntry)) {
                ToastUtils.showShort(
                    getLocalizedText(InstructResources.rs10052Id)
                )
                return false
            }

            val item: MutableMap<String, Any?> = HashMap()
            item["value"] = instructPoint
            beans.add(item)

            val item2: MutableMap<String, Any?> = HashMap()
            item2["value"] = modeForEntry
            beans.add(item2)
        }

        return true
    }

    private fun initAdapter(
        rv: RecyclerView?,
        list: ArrayList<InstructRuleBean>,
    ): AppCommonMultiAdapter<InstructRuleBean> {
        // Row views are chosen by the item type code that updateItemTypes assigns to each rule.
        val adapter = object : AppCommonMultiAdapter<InstructRuleBean>(mContext!!, list) {
            override fun setupAdapter() {
                super.setupAdapter()

                viewHolder?.let { addItemType(0, it.getChoiceLayoutRes()) }
                viewHolder?.let { addItemType(1, it.getChoiceLayoutRes()) }
                viewHolder?.let { addItemType(2, it.getInputLayoutRes()) }
                viewHolder?.let {
                    addItemType(
                        3,
                        it.getCheckboxLayoutRes()
                    )
                }
                viewHolder?.let {
                    addItemType(
                        4,
                        it.getPasswordLayoutRes()
                    )
                }
            }

            override fun initItemBinders(
                mContext: Context,
                adapter: RecyclerView.Adapter<MineBaseViewHolder>,
            ) {
                // Attaches this adapter to the recycler view, without a divider, when the base
                // adapter calls this hook.
                setupRecycler(mContext, rv, false, this)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                val getItem = getItem(position) ?: return

                // Clicks only matter for time rows (0), option-list rows (1) and checkboxes (3).
                // Text and password rows are edited in place.
                when (getItem.itemType) {
                    1 -> {
                        val desc = getItem.value
                        val cacheItems = parseSelectItems(getItem.getKey(), desc)
                        showSelectDialog(getItem, this, cacheItems)
                    }

                    0 -> {
                        showTimePicker(getItem, this)
                    }

                    3 -> {
                        // The checkbox state lives only in the bean. The full rebind redraws the
                        // row's check icon.
                        getItem.setValueBoolean(!getItem.getValueBoolean())
                        notifyDataSetChanged()
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun bindItem(holder: MineBaseViewHolder, item: InstructRuleBean) {

                val position = holder.position
                val itemType = holder.itemViewType
                when (itemType) {
                    0 -> {
                        holder.setText(R.id.title_tv, item.key)

                        val choiceTv = holder.getView<TextView>(R.id.choice_tv)
                        val valueLong = item.getValueLong()
                        // The label always shows HH:mm, even for hourAndMin rows, which are
                        // submitted without the colon.
                        if (valueLong > 0L) {
                            val timeVal = TimeUtils.millis2String(valueLong, "HH:mm")
                            choiceTv.text = timeVal
                        } else choiceTv.text = getLocalizedText(InstructResources.confirmSelectedId)

                        holder.addOnClickListener(R.id.root_view)
                    }

                    1 -> {
                        holder.setText(R.id.choice_tv, getLocalizedText(InstructResources.confirmSelectedId))
                        holder.setText(R.id.title_tv, item.key + ":")

                        holder.addOnClickListener(R.id.root_view)

                        val desc = item.value
                        val cacheItems = parseSelectItems(item.getKey(), desc)
                        // When a list row is first bound with nothing chosen, the first option is
                        // selected. That default is what buildParams sends unless the user picks
                        // another.
                        if (cacheItems.none { option -> option.selected }) {
                            cacheItems.firstOrNull()?.let { option ->
                                holder.setText(R.id.choice_tv, option.label.toString())
                                selectedValue = option.value
                                option.selected = true
                            }
                        }
                        // Overwrites the placeholder label with the selected option's label. With
                        // no options at all, the placeholder text remains.
                        cacheItems.forEach { option ->
                            if (option.selected) {
                                holder.setText(R.id.choice_tv, option.label.toString())
                                selectedValue = option.value
                            }
                        }

                    }

                    3 -> {
                        holder.setText(R.id.title_tv, item.key)

                        //监听 checkbox 样式
                        val drawableTv = holder.getView<TextView>(R.id.title_tv)
                        // The check icon is added as an end drawable on the title when the box is
                        // checked, and removed when it is not.
                        if (item.getValueBoolean()) {
                            setDrawableEnd(drawableTv, R.mipmap.ic_checkbox)
                        } else {
                            drawableTv.setCompoundDrawables(null, null, null, null)
                        }

                        holder.addOnClickListener(R.id.root_view)
                    }

                    2 -> {
                        val etInputs = holder.getView<ClearEditText>(R.id.input_editText)
                        etInputs.hint = getLocalizedText(InstructResources.rs10100Id)

                        holder.setText(R.id.title_tv, item.key)

                        val editText = holder.getView<ClearEditText>(R.id.input_editText)

                        //判断当前是否最后一行，决定是否需要显示横线
                        if (position == ruleBeans.size - 1) {
                            holder.setVisible(R.id.line, false)
                        } else {
                            holder.setVisible(R.id.line, true)
                        }
                        // The watcher replaces any watcher left on this recycled input, so typing
                        // updates only the bean currently bound to it.
                        addTextWatcher(editText) {
                            item.value = it
                        }
                    }

                    4 -> {
                        val editText = holder.getView<ClearEditText>(R.id.input_editText)
                        // The old watcher is removed before setText, so restoring this row's text
                        // cannot write into another row's bean.
                        removeTextWatcher(editText)
                        editText.setText(item.value)

                        holder.setText(
                            R.id.title_tv,
                            getLocalizedText(InstructResources.rs10112Id)
                        )
                        val etInputs = holder.getView<TextView>(R.id.input_editText)
                        etInputs.hint = getLocalizedText(InstructResources.rs10113Id)

                        addTextWatcher(editText) {
                            item.value = it
                        }
                    }
                }
            }

        }
        return adapter
    }


    /**
     * Builds ruleBeans from the loaded bean and resets their user values, so each show() starts
     * from an empty form. Only instruction types 1 and 4 with a non-empty bean list change the
     * rules; other types get one password row.
     */
    private fun prepareRules() {
        val bean = instructBean ?: return
        instructName = bean.name
        instructType = bean.type

        //根据指令类型生成规则
        if (instructType == 1 || instructType == 4) {
            val beans = bean.getInstructionParameterBeans()?.getBeanList()
                ?.takeIf { it.isNotEmpty() }

            if (beans != null) {
                ruleBeans.clear()
                ruleBeans.addAll(beans)

                //1、获取指令提示语，可根据具体指令进行替换
                var tips = ""
                // The tip comes from a localized string chosen by markers in the instruction name
                // ("SOS", or "中心"), and stays empty otherwise.
                if (!TextUtils.isEmpty(instructName)) {
                    if (instructName?.contains(
                            "SOS"
                        ) == true
                    ) {
                        tips = getLocalizedText(InstructResources.tipsSosId)
                    } else if (instructName?.contains(
                            "中心"
                        ) == true
                    ) {
                        tips = getLocalizedText(InstructResources.tipsCenterPhoneSettingId)
                    }
                }

                //首条规则的描述不为空时优先作为提示语
                var ruleTips = tips
                // The first rule's desc, if not empty, takes priority over the name-based tip.
                val ruleBean = ruleBeans.firstOrNull()
                if (ruleBean != null) {
                    val ruleInTips = ruleBean.desc
                    if (!TextUtils.isEmpty(ruleInTips)) ruleTips = ruleInTips
                }

                //2、对 Rule 集合规则进行重置
                ruleBeans.forEachIndexed { _, it ->
                    it.setValueBoolean(false)

                    val itemType = it.getType()
                    if (typeMobile == itemType
                        || typeInt == itemType
                        || typeString == itemType
                    ) {
                        it.value = ""
                    }

                    if (typeHourAndMin == itemType || typeHourMin == itemType) {
                        it.setValueLong(0L)
                        timeFieldType = itemType.toString()
                    }
                }

                //3、显示 Rule 集合提示信息
                viewHolder?.getTipsView()?.let { tipsView ->
                    tipsView.text = ruleTips
                }
            }
        } else {
            // This path replaces the rules with one password row, titled with the localized
            // password label and starting with an empty value.
            ruleBeans.clear()
            ruleBeans.add(
                InstructRuleBean(
                    getLocalizedText(InstructResources.rs10112Id),
                    "",
                    typePassword
                )

            )
        }
    }

    /**
     * Installs a vertical layout manager with its own scrolling disabled. A divider is added only
     * when decoration is true.
     */
    private fun setupRecycler(
        context: Context,
        rv: RecyclerView?,
        decoration: Boolean,
        instructAdapter: RecyclerView.Adapter<*>?,
    ) {
        val lm = ScrollEnabledLinearLayoutManager(context)
        lm.setScrollEnabled(false)
        lm.orientation = LinearLayoutManager.VERTICAL
        rv?.layoutManager = lm
        rv?.itemAnimator = DefaultItemAnimator()

        if (decoration) {
            rv?.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        }
        rv?.adapter = instructAdapter
    }

    /**
     * Gives the callback the first chance to show the options; its picks go through selectOption
     * like the built-in dialog's do.
     */
    private fun showSelectDialog(
        item: InstructRuleBean,
        adapter: AppCommonMultiAdapter<InstructRuleBean>,
        cacheItems: ArrayList<SelectOption<InstructionSelectItem>>,
    ) {
        val open = callback?.let {
            it.loadList(item.getKey(), cacheItems) {
                selectOption(
                    it,
                    cacheItems,
                    adapter
                )
            }
        }

        if (open != true) {
            val dialogTheme = DialogTheme()
            dialogTheme.setButtonText(item.getKey())
            dialogTheme.setTitleText( getLocalizedText(InstructResources.confirmSelectedId))

            // Opens the built-in single-choice list over the cached options, titled with the
            // confirm text and with the rule key as the button text. Picking an item updates the
            // selection through selectOption.
            NoticeDialogDemoV3.companion.showListDialog(
                mContext, -1, cacheItems, R.layout.by_item_single_list, dialogTheme,
                { ignoreClick(it) },
                object : ItemFilter<SelectOption<InstructionSelectItem>> {
                    override fun accept(item: SelectOption<InstructionSelectItem>): Boolean {
                        selectOption(item, cacheItems, adapter)
                        return false
                    }
                }
            )


        }
    }


    private fun ignoreClick(view: View) {
    }

    /**
     * Every localized text is read from the "LanguageInstructConst" group by resource index.
     */
    fun getLocalizedText(index: Int): String {
        return InstructUtils.getString("LanguageInstructConst", index)
    }


    /**
     * Maps each rule's type string to a row code: times to 0, select to 1, mobile, int and string
     * to 2, checkbox to 3, password to 4. Rules with any other type keep whatever code they
     * already had.
     */
    private fun updateItemTypes() {
        ruleBeans.forEach { it ->
            when (it.type) {
                typeHourAndMin, typeHourMin -> {
                    it.setAppItemType(0)
                }

                typeSelect -> {
                    it.setAppItemType(1)
                }

                typeMobile, typeInt, typeString -> {
                    it.setAppItemType(2)
                }

                typeCheckbox -> {
                    it.setAppItemType(3)
                }

                typePassword -> {
                    it.setAppItemType(4)
                }

            }
        }
    }
}
