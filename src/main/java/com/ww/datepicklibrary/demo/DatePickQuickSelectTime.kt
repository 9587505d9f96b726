/*
 * Builds a bottom-anchored dialog where the user picks a start/end time range, either from a row
 * of quick-select tabs that each map to a preset [start, end] pair or by tapping the start and end
 * fields to open DatePickDialog. The chainable setters must run before create(). Some of them
 * write into the NoticeDialog.Builder, and the tab count, tab texts and tab data are checked
 * against each other when create() runs. create() builds the dialog, adds the radio buttons,
 * applies the default tab and then wires the click handlers. currentStartTime and currentEndTime
 * hold the range that tab clicks, manual picks and the sure callback all share.
 */
package com.ww.datepicklibrary.demo

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.interfaces.OnQuickSelecListener
import com.ww.datepicklibrary.interfaces.OnQuicklyTabChangedListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.datepicklibrary.utils.TimeAreaUtils

/**
 * mContext is nullable, but getRadioBtn force-unwraps the colour list it loads through it, so
 * creating the tabs needs a real context.
 */
class DatePickQuickSelectTime(var mContext: Context?) {
    private var dialogBuilder: NoticeDialog.Builder? = null

    var dialog: NoticeDialog? = null
        private set

    internal var rg: RadioGroup? = null
    private var currentCheckedTab: RadioButton? = null
    /**
     * At create() this must equal both tabsDate.size and tabTextList.size, or a RuntimeException
     * is thrown.
     */
    private var tabNum: Int = 4
    private var tabList: ArrayList<RadioButton> = ArrayList()
    /**
     * Four placeholders match the default tabNum of 4, so create() passes its size check without
     * initTabTxt.
     */
    private var tabTextList: ArrayList<String> = arrayListOf("test", "test", "test", "test")
    private var tabTxtSize = 14f
    private var tabBg = 0
    /**
     * Resource id of a colour state list, because getRadioBtn loads it with getColorStateList so
     * checked and unchecked tabs can differ.
     */
    private var tabTextColor = 0
    private var quicklyTabChangedListener: OnQuicklyTabChangedListener? = null
    private var onQuickSelecListener: OnQuickSelecListener? = null

    private var endTimeView: TextView? = null
    private var startTimeView: TextView? = null
    private var extraLayout: LinearLayout? = null
    /**
     * Container id in the layout that receives the view from getFunView.
     */
    private var funId = R.id.fun_view

    /**
     * Each entry is read as [0] = start millis and [1] = end millis for the tab at the same index.
     */
    private var tabsDate: ArrayList<Array<Long>> = ArrayList()

    /**
     * Both start at construction time and are replaced by the default tab's preset during
     * create().
     */
    var currentStartTime = System.currentTimeMillis()
        internal set
    var currentEndTime = System.currentTimeMillis()
        internal set
    //当前选择的是第几个Tab，默认第一个
    private var defaultTabIndex: Int = 0
    /**
     * Lets show() call create() only once.
     */
    private var isCreated = false
    private var defaultDialogType = DatePickDialog.YYYY_MM_DD_HH_mm
    private var layoutId = R.layout.by_show_time_filter
    /**
     * Pattern handed to TimeAreaUtils.parseDate when the start and end fields are filled.
     */
    private var timeParseRule: String = "yyyy-MM-dd HH:mm"
    
    /**
     * The four default presets line up with tabs 0 to 3 in this order. The builder is made here so
     * that the builder-level setters work before create().
     */
    init {
        initTabData(
            TimeAreaUtils.getDay30(),
            TimeAreaUtils.getDay7(),
            TimeAreaUtils.getToday(),
            TimeAreaUtils.getHour()
        )
        dialogBuilder = NoticeDialog.Builder(mContext)
        this.tabBg = R.drawable.by_app_select_btn_orange
        this.tabTextColor = R.color.by_select_color_time
    }

    /**
     * The dialog is built from the builder using the current layoutId and funId, so initLayoutId
     * must come first.
     */
    private fun initView() {
        dialog = dialogBuilder?.setLayoutId(layoutId)
            ?.addSubView(funId, getFunView())
            ?.create()

        dialog?.setText(R.id.sure, mContext?.getString(LanguageDatePick.sureString))
        dialog?.setText(R.id.cancel, mContext?.getString(LanguageDatePick.cancelString))
        dialog?.setWidth(ScreenUtils.getScreenWidth())
        dialog?.setGravity(Gravity.BOTTOM)
        // This cast is not guarded, so any layout used must expose radio_gp.
        rg = dialog?.getView(R.id.radio_gp) as RadioGroup
        // The extra, start and end views are optional: if a cast fails, the exception is swallowed
        // and the field stays null, so later ?. calls do nothing.
        try {
            extraLayout = dialog?.getView(R.id.extra_layout) as LinearLayout
        } catch (e: Exception) {
        }
        try {
            startTimeView = dialog?.getView(R.id.start_time) as TextView
        } catch (e: Exception) {
        }
        try {
            endTimeView = dialog?.getView(R.id.end_time) as TextView
        } catch (e: Exception) {
        }
    }

    /**
     * 设置button内容
     */
    fun initTabTxt(
        fTxt: String,
        sTxt: String,
        tTxt: String,
        fourTxt: String
    ): DatePickQuickSelectTime {
        // This always leaves exactly four texts, so create() throws unless tabNum is also 4.
        tabTextList.apply {
            clear()
            add(fTxt)
            add(sTxt)
            add(tTxt)
            add(fourTxt)
        }
        return this
    }

    /**
     * 设置button内容
     */
    fun initTabTxt(tabTxt: ArrayList<String>): DatePickQuickSelectTime {
        // The elements are copied in, so later changes to the caller's list do not reach the tabs.
        tabTextList.clear()
        tabTextList.addAll(tabTxt)
        return this
    }

    /**
     * The listener is registered on the builder, from which initView builds the dialog.
     */
    fun addListener(i: Int, listener: View.OnClickListener): DatePickQuickSelectTime {
        dialogBuilder?.apply {
            setOnclickListener(i, listener)
        }
        return this
    }

    fun setText(i: Int, txt: String?): DatePickQuickSelectTime {
        dialogBuilder?.apply {
            setText(i, txt)
        }
        return this
    }

    /**
     * Both lists are cleared first so repeated calls do not duplicate tabs. Texts are indexed up
     * to tabNum, so tabTextList needs at least that many entries.
     */
    fun addRadioBtn() {
        tabList.clear()
        rg?.removeAllViews()
        for (i in 0 until tabNum) {
            val radioBtn = getRadioBtn(tabTextList[i])
            tabList.add(radioBtn)
            rg?.addView(radioBtn)
        }
    }

    fun setTabTxtSize(tabTxtSize: Float = 14f): DatePickQuickSelectTime {
        this.tabTxtSize = tabTxtSize
        return this
    }

    private fun getRadioBtn(txt: String): RadioButton {
        // A width of 0 with weight 1 splits the group evenly: four tabs each get a quarter of the
        // width left after their 3dp side margins.
        val params: RadioGroup.LayoutParams = RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
        val r = RadioButton(mContext)
        r.setBackgroundResource(tabBg)
        r.gravity = Gravity.CENTER
        r.setPadding(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
        r.text = txt
        r.maxLines = 1
        r.ellipsize = TextUtils.TruncateAt.END
        val colorStateList = mContext?.resources?.getColorStateList(tabTextColor)
        r.setTextColor(colorStateList!!)
        r.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTxtSize)
        r.layoutParams = params
        //去掉单选框
        r.setButtonDrawable(0)
        return r
    }

    /**
     * extraLayout is set only by initView, so before create() this does nothing. Otherwise it
     * replaces whatever view was there.
     */
    fun addExtraView(view: View?): DatePickQuickSelectTime {
        extraLayout?.removeAllViews()
        extraLayout?.addView(view)
        return this
    }

    /**
     * 初始化tab个数
     */
    fun initTabNum(num: Int): DatePickQuickSelectTime {
        tabNum = num
        return this
    }

    /**
     * 初始化tab对应的startTime和endTime
     */
    fun initTabData(
        f: Array<Long>,
        s: Array<Long>,
        t: Array<Long>,
        four: Array<Long>
    ): DatePickQuickSelectTime {
        // Replaces the list object, while the list overload below empties and refills the existing
        // one.
        this.tabsDate = arrayListOf(f, s, t, four)
        return this
    }

    /**
     * 初始化tab对应的startTime和endTime
     */
    fun initTabData(l: List<Array<Long>>): DatePickQuickSelectTime {
        this.tabsDate.clear()
        this.tabsDate.addAll(l)
        return this
    }

    /**
     * 创建dialog
     */
    fun create(): DatePickQuickSelectTime {
        // Example: initTabNum(3) with the default four texts and four presets gives 3 != 4, so
        // this throws.
        if (tabNum != tabsDate.size || tabNum != tabTextList.size) {
            throw RuntimeException("initTabNum()方法对应的数字需和initTabData()、initTabTxt()大小相等")
        }
        isCreated = true
        initView()
        addRadioBtn()
        // Uses tab 0 unless setStartEndTime chose another index before create().
        showDefaultStartEndTime(defaultTabIndex)
        initListener()
        return this
    }

    fun show(): DatePickQuickSelectTime {
        if (!isCreated) {
            create()
        }
        dialog?.show()
        return this
    }

    private fun initListener() {
        for (i in tabList.indices) {
            // A tab click loads that tab's preset into the fields and then reports the index.
            tabList[i].setOnClickListener {
                showDefaultStartEndTime(i)
                quicklyTabChangedListener?.selectIndex(i)
            }
        }
        dialog?.setOnclickListener(R.id.cancel) {
            dialog?.dismiss()
        }
        startTimeView?.setOnClickListener {
            // After a manual pick no tab is checked and the index becomes -1, so
            // getCurrentTabIndex reports -1 for a custom range. The end is not checked against the
            // start.
            DatePickDialog.show(mContext, currentStartTime, defaultDialogType,
                object : OnDateSelectListener {
                    override fun onSelectDate(timeMills: Long) {
                        currentStartTime = timeMills
                        rg?.clearCheck()
                        setStartEndTime(-1)
                        setStartEndTimeView()
                    }
                })
        }
        endTimeView?.setOnClickListener {
            DatePickDialog.show(mContext, currentEndTime, defaultDialogType,
                object : OnDateSelectListener {
                    override fun onSelectDate(timeMills: Long) {
                        currentEndTime = timeMills
                        rg?.clearCheck()
                        setStartEndTime(-1)
                        setStartEndTimeView()
                    }
                })
        }
    }

    /**
     * 设置弹出框的格式
     */
    fun setDialogType(type: Array<Boolean>, dateFormat: String): DatePickQuickSelectTime {
        defaultDialogType = type
        timeParseRule = dateFormat
        return this
    }

    /**
     * 设置默认显示第几个Tab
     */
    fun setStartEndTime(index: Int): DatePickQuickSelectTime {
        defaultTabIndex = index
        return this
    }

    /**
     * The index is stored before the try. For -1 or any out-of-range index, tabList[index] throws,
     * the exception is printed, the times stay as they were and the fields are still redrawn.
     */
    private fun showDefaultStartEndTime(index: Int): DatePickQuickSelectTime {
        setStartEndTime(index)
        try {
            tabList[index].setChecked(true)
            currentCheckedTab = tabList[index]
            currentStartTime = tabsDate[index][0]
            currentEndTime = tabsDate[index][1]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setStartEndTimeView()
        return this
    }

    internal fun setStartEndTimeView(): DatePickQuickSelectTime {
        startTimeView?.text = TimeAreaUtils.parseDate(timeParseRule, currentStartTime)
        endTimeView?.text = TimeAreaUtils.parseDate(timeParseRule, currentEndTime)
        return this
    }

    /**
     * Sets both ends and redraws the fields, but leaves the checked tab and the stored tab index
     * as they were.
     */
    fun setCurrentStartTime(startMills: Long, endMills: Long): DatePickQuickSelectTime {
        currentStartTime = startMills
        currentEndTime = endMills
        setStartEndTimeView()
        return this
    }

    fun getCurrentTabIndex(): Int {
        return defaultTabIndex
    }

    /**
     * Works on the built dialog, so it does nothing before create(), unlike the label setters,
     * which go through the builder.
     */
    fun setTitle(title: String?): DatePickQuickSelectTime {
        dialog?.setText(R.id.title, title)
        return this
    }

    fun setStartTimeLable(str: String): DatePickQuickSelectTime {
        dialogBuilder?.setText(R.id.start_time_lable, str)
        return this
    }

    fun setEndTimeLable(str: String): DatePickQuickSelectTime {
        dialogBuilder?.setText(R.id.end_time_lable, str)
        return this
    }

    fun setCommon(i: Int, str: String): DatePickQuickSelectTime {
        dialogBuilder?.setText(i, str)
        return this
    }

    fun setCheckBoxStyle(
        backGround: Int,
        tabTextColor: Int
    ): DatePickQuickSelectTime {
        this.tabBg = backGround
        this.tabTextColor = tabTextColor
        return this
    }

    /**
     * 设置点击确定后的回调接口
     */
    fun setOnQuickSelecListener(onQuickSelecListener: OnQuickSelecListener?): DatePickQuickSelectTime {
        this.onQuickSelecListener = onQuickSelecListener
        // The times are read when sure is clicked, so the callback gets the latest tab or manual
        // selection.
        addListener(R.id.sure) {
            onQuickSelecListener?.select(currentStartTime, currentEndTime)
        }
        return this
    }

    /**
     * 设置切换Tab的接口
     */
    fun setOnQuicklyTabSelectListener(onQuicklyTabChangedListener: OnQuicklyTabChangedListener?): DatePickQuickSelectTime {
        this.quicklyTabChangedListener = onQuicklyTabChangedListener
        return this
    }

    /**
     * 设置自定义的布局layout id
     * 中间包含tab的id一定为funId，value为radioGroup
     */
    fun initLayoutId(layoutId: Int, funId: Int): DatePickQuickSelectTime {
        // funId must name the container in this layout that receives the inflated fun view.
        this.layoutId = layoutId
        this.funId = funId
        return this
    }

    /**
     * 设置起始、结束时间的Color
     */
    fun setStartEndTimeViewColor(i: Int): DatePickQuickSelectTime {
        dialogBuilder?.setTextColor(R.id.end_time, i)
        dialogBuilder?.setTextColor(R.id.start_time, i)
        return this
    }

    fun getFunView(): View {
        // The view is inflated without a parent, so explicit params give it full width and content
        // height.
        val view = LayoutInflater.from(mContext).inflate(R.layout.by_time_select_view, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }
}
