/*
 * Shows a month-by-month day picker: a horizontal, page-snapping list of months, each holding a
 * seven-column grid of days, with a year.month title, previous and next arrows and an optional
 * tips line. setDateRange has to come before initialize, because buildMonths reads the range;
 * initialize then builds the month list, the month adapter and the listeners. On first attach the
 * view selects the current date and attaches the snap helper. That selection searches months, so
 * the list should already be built by then. Each bound month creates its own DayAdapter and stores
 * it in holderAdapters under its holder, so a click can refresh both the month that held the old
 * selection and the month that holds the new one. selectedData holds the picked day. A day is
 * enabled unless the clickable-date list disables it, or disableFutureDates is set and it lies
 * after today. selectListener receives each picked day.
 */
package com.midetec.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import base.CalendarUtils
import base.ItemAdapter
import base.RecyclerHolder
import com.ww.datepicklibrary.bean.CalendarDayBean
import app.calendar2.CalendarMonthBean
import app.calendar2.SelectableDate
import com.blankj.utilcode.util.SizeUtils
import com.welrodor.midetec.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both constructors take a non-null AttributeSet and pass it to init, so the view is built only
 * through the XML-style constructors.
 */
class CalenderDaySelectView: FrameLayout {
    /**
     * When true, DayAdapter disables the view of every day that falls after today, even if the
     * clickable-date list would enable it.
     */
    private var disableFutureDates: Boolean = true


    /**
     * Set in init and later handed to computeListHeight when the first month is bound.
     */
    lateinit var mContext: Context
    private var recyclerView: RecyclerView? = null
    private var titleView: TextView? = null
    private var lastIcon: ImageView? = null
    private var nextIcon: ImageView? = null
    private var tipsView: TextView? = null
    private var monthAdapter: ItemAdapter<CalendarMonthBean>? = null
    private val snapHelper = PagerSnapHelper()
    /**
     * Filled by buildMonths in order, one bean per month, so an adapter position is also an index
     * into this list.
     */
    private val months = ArrayList<CalendarMonthBean>()
    /**
     * Maps each bound month holder to the day adapter created for it, so onDayClick can refresh a
     * month's grid without rebinding the whole list.
     */
    private var holderAdapters = HashMap<RecyclerHolder, ItemAdapter<CalendarDayBean>>()
    /**
     * The month holder whose grid last bound the selected day; onDayClick uses it to redraw the
     * previous month when the selection moves elsewhere.
     */
    private var selectedHolder: RecyclerHolder? = null

    /**
     * Counts the months appended by buildMonths; its pre-increment value is each month's index,
     * and the incremented value is stored in the month bean's day field.
     */
    private var dayCount: Int = 0
    /**
     * Stays -1 until buildMonths meets today's month, so it remains -1 when today lies outside the
     * range.
     */
    private var initialPosition: Int = -1
    /**
     * Captured by buildMonths and read by setSelectedDate's fallback and by DayAdapter to colour
     * today.
     */
    private var todayYear: Int = 0
    private var todayMonth: Int = 0
    private var todayDay: Int = 0

    /**
     * Called from onDayClick with the clicked day, after the selection has been stored and the
     * grids have been asked to redraw.
     */
    var selectListener: ((CalendarDayBean) -> Unit)? = null


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, int: Int) : super(context, attrs, int) {
        init(attrs)
    }

    /**
     * Any earlier children are removed before inflating, so a repeated call does not stack
     * layouts. The root is inflated with a null parent, so its layout_ attributes are not applied,
     * and addView gives it default parameters.
     */
    fun init(attrs: AttributeSet) {
        mContext = context
        attributes = attrs

        removeAllViews()
        val root =
            LayoutInflater.from(context).inflate(R.layout.replay_calendar_day_select_view, null)

        addView(root)
        bindViews()
    }

    /**
     * The seven week-name views are added in column order, first to seventh; setWeekNameTextList
     * writes its texts by this same order.
     */
    fun bindViews() {
        recyclerView = findViewById(R.id.replay_recycler_view)
        titleView = findViewById(R.id.replay_title)
        lastIcon = findViewById(R.id.replay_icon_last)
        nextIcon = findViewById(R.id.replay_icon_next)
        tipsView = findViewById(R.id.replay_tips)

        weekNameViews.add(findViewById(R.id.replay_first))
        weekNameViews.add(findViewById(R.id.replay_second))
        weekNameViews.add(findViewById(R.id.replay_third))
        weekNameViews.add(findViewById(R.id.replay_fourth))
        weekNameViews.add(findViewById(R.id.replay_fifth))
        weekNameViews.add(findViewById(R.id.replay_sixth))
        weekNameViews.add(findViewById(R.id.replay_seventh))
    }

    /**
     * The initialized flag makes this run only on the first attach, so a later re-attach keeps the
     * user's selection instead of jumping back to today.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!initialized) {
            initialized = true
            setSelectedDateMillis(System.currentTimeMillis())
            snapHelper.attachToRecyclerView(recyclerView)
            refreshNavigation()
        }

    }

    /**
     * Reads the page the snap helper currently targets. The title changes only for a valid index,
     * but the arrows are updated even for -1, which disables the previous arrow.
     */
    fun refreshNavigation() {
        val position = getCurrentItemPosition()
        position.takeIf { it in months.indices }?.let { nextPosition ->
            setTitle(months[nextPosition])
        }
        updateArrowState(position)
    }

    private var initialized = false

    /**
     * The order matters: the adapter binds the months built just before it, and the listeners call
     * refreshNavigation, which reads months.
     */
    fun initialize() {
        buildMonths()
        setupMonthAdapter()
        setupListeners()
        setTips(tips)
    }

    /**
     * Walks the range month by month. Example: if the range starts in month 10 and today is month
     * 1 of the next year, months 10, 11 and 0 take positions 0 to 2. Today's month then gets
     * position 3, which becomes initialPosition.
     */
    fun buildMonths() {
        val today = getNowCalendar(0)
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]
        val todayDay = today[Calendar.DAY_OF_MONTH]
        // For a Gregorian calendar these are 0 and 11, so middle years contribute all twelve
        // months.
        val firstMin = today.getActualMinimum(Calendar.MONTH)
        val firstMax = today.getActualMaximum(Calendar.MONTH)
        this.todayYear = todayYear
        this.todayMonth = todayMonth
        this.todayDay = todayDay
        for (year in startYear..endYear) {
            val firstMonth = if (year == startYear) startMonth else firstMin
            val lastMonth = if (year == endYear) endMonth else firstMax
            for (month in firstMonth..lastMonth) {
                if (year == todayYear && month == todayMonth) {
                    initialPosition = dayCount
                }
                CalendarMonthBean().apply {
                    setYear(year)
                    setMonth(month)
                    setDay(++dayCount)
                    months.add(this)
                }
            }
        }
    }

    /**
     * Any stored day adapters belong to the old month adapter, so they are dropped before the new
     * one is attached.
     */
    fun setupMonthAdapter() {
        holderAdapters.clear()
        val binder = object : ItemAdapter<CalendarMonthBean>() {
            override fun getLayoutId(): Int = R.layout.replay_item_calendar_month

            override fun setupRecyclerView(
                context: Context,
                adapter: ItemAdapter<CalendarMonthBean>
            ) {
                // Horizontal, one page per month, with prefetch and a view cache of 10 so that
                // nearby months stay built while the user swipes.
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
                layoutManager.initialPrefetchItemCount = 10
                recyclerView?.apply {
                    setItemViewCacheSize(10)
                    setLayoutManager(layoutManager)
                    itemAnimator = DefaultItemAnimator()
                    setAdapter(adapter)
                }
            }

            override fun bindDay(
                parentHolder: RecyclerHolder,
                parentItem: CalendarMonthBean,
                index: Int
            ) {
                // The list height is computed and applied only once, on the first month bind, so
                // that every page has room for six week rows.
                if (listHeight == 0) {
                    listHeight = computeListHeight(mContext)
                    if (listHeight != 0) {
                        val params = recyclerView?.layoutParams
                        params?.height = listHeight
                        recyclerView?.setLayoutParams(params)
                    }
                }

                // The day list is built once per month bean and kept there, so later binds of the
                // same month reuse it.
                if (parentItem.getDays().isEmpty()) {
                    parentItem.setDays(buildMonthDays(parentItem))
                }

                // Each bind creates a fresh day adapter and replaces any entry stored earlier for
                // this holder.
                val innerView: RecyclerView = parentHolder.getView(R.id.recycler_view)
                val innerAdapter = createDayAdapter(parentHolder, parentItem.getDays(), innerView)
                holderAdapters[parentHolder] = innerAdapter
            }

            // A recycled holder no longer shows its month, so its adapter is removed and
            // onDayClick cannot refresh a stale grid.
            override fun onViewRecycled(holder: RecyclerHolder) {
                super.onViewRecycled(holder)
                holderAdapters.remove(holder)
            }
        }

        monthAdapter = binder.attachTo(context, months)
    }

    /**
     * Days of a month grid; days before the 1st are filled with placeholders (day <= 0).
     */
    fun buildMonthDays(month: CalendarMonthBean): ArrayList<CalendarDayBean> {
        val days = ArrayList<CalendarDayBean>()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Sunday first matches the offset below, where DAY_OF_WEEK runs from 1 (Sunday) to 7
        // (Saturday).
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.set(Calendar.YEAR, month.getYear())
        calendar.set(Calendar.MONTH, month.getMonth())
        val firstDayOfMonth = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, firstDayOfMonth)
        val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The leading cells fill the gap before the 1st. Example: if the 1st is a Wednesday
        // (DAY_OF_WEEK 4), firstDisplayDay is 1 - 3 = -2, so days -2, -1 and 0 are added as
        // placeholders before day 1.
        val firstDisplayDay = firstDayOfMonth - (calendar.get(Calendar.DAY_OF_WEEK) - 1)
        for (day in firstDisplayDay..actualMaximum) {
            days.add(createDay(month.getYear(), month.getMonth(), day))
        }
        return days
    }

    /**
     * The adapter is attached to the month holder's inner grid and shows the given days;
     * parentHolder lets its clicks find and refresh this month.
     */
    fun createDayAdapter(
        parentHolder: RecyclerHolder,
        days: ArrayList<CalendarDayBean>,
        innerView: RecyclerView
    ): ItemAdapter<CalendarDayBean> {
        return DayAdapter(
            recyclerView = innerView,
            calendarView = this,
            parentHolder = parentHolder
        )
            .attachTo(context, days)
    }

    /**
     * Both arrows are enabled first, then each is turned off at its end of the list. With an empty
     * list both end up disabled, because -1 is at or beyond both limits.
     */
    fun updateArrowState(current: Int) {
        lastIcon?.isEnabled = true
        nextIcon?.isEnabled = true
        if (current <= 0) {
            lastIcon?.isEnabled = false
        }
        if (current >= months.size - 1) {
            nextIcon?.isEnabled = false
        }
    }

    /**
     * Returns the adapter position of the page the snap helper would settle on, or -1 when there
     * is no such view.
     */
    private fun getCurrentItemPosition(): Int {
        val view = snapHelper.findSnapView(recyclerView?.layoutManager as LinearLayoutManager?)
        if (view != null && recyclerView != null) {
            return recyclerView!!.getChildAdapterPosition(view)
        }
        return -1
    }

    fun setupListeners() {
        recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Refreshing while the list settles as well as when it goes idle lets the
                    // title follow the nearest page before the scroll has fully stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        refreshNavigation()
                    }
                }
            })
            // If a layout is already complete, the snap view can be found now. Otherwise the
            // refresh waits for the next layout.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                refreshNavigation()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so it fires only once instead of on
                        // every later layout.
                        v.removeOnLayoutChangeListener(this)
                        refreshNavigation()
                    }
                })
            }
        }
        lastIcon?.setOnClickListener { scrollToPrevious(it) }
        nextIcon?.setOnClickListener { scrollToNext(it) }
    }

    /**
     * When no page is found, the position becomes -2 and the click does nothing.
     */
    private fun scrollToPrevious(view: View) {
        val position = getCurrentItemPosition() - 1
        if (position in months.indices) {
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    /**
     * When no page is found, the position becomes 0, so the click goes to the first month.
     */
    private fun scrollToNext(view: View) {
        val position = getCurrentItemPosition() + 1
        if (position in months.indices) {
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    fun setSelectedDateMillis(millis: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        setSelectedDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Scrolls to the month that holds the date and selects the date. If the month is outside the
     * built range, it falls back to today's month and date as recorded by buildMonths. The whole
     * month list is then redrawn so the grids pick up the new selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        val position =
            months.indexOfFirst { it.getYear() == year && it.getMonth() == month }.takeIf { it != -1 }
        if (position != null) {
            recyclerView?.scrollToPosition(position)
            setSelectedDay(year, month, day)
            setTitleText(year, month)
            monthAdapter?.notifyDataSetChanged()
        } else {
            recyclerView?.scrollToPosition(initialPosition)
            setSelectedDay(todayYear, todayMonth, todayDay)
            setTitleText(todayYear, todayMonth)
            monthAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only replaces selectedData; callers must trigger the redraw themselves.
     */
    fun setSelectedDay(year: Int, month: Int, day: Int) {
        this.selectedData = CalendarDayBean().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
        }
    }

    /**
     * Months are 0-based. The new range is used only by a later buildMonths, so it must be set
     * before initialize.
     */
    fun setDateRange(startYear: Int, startMonth: Int, endYear: Int, endMonth: Int) {
        this.startYear = startYear
        this.startMonth = startMonth
        this.endYear = endYear
        this.endMonth = endMonth
    }

    /**
     * The select flag marks placeholder cells (day 0 or below): DayAdapter shows them blank and
     * ignores clicks on them.
     */
    fun createDay(year: Int, month: Int, day: Int): CalendarDayBean {
        return CalendarDayBean().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
            if (day > 0) {
                setSelect(false)
            } else {
                setSelect(true)
            }
            // Day 0 still gets a key here; only the negative placeholders are left without one.
            if (day >= 0) {
                // The key is the year followed by the 0-based month and the day, two digits each,
                // e.g. 2024, 0, 15 gives 20240015 and 2024, 11, 5 gives 20241105, so each date has
                // its own key; it is matched against SelectableDate timestamps built the same way.
                setTimestamp(year * 10000L + month * 100 + day)
            }
        }
    }

    /**
     * Returns the current time shifted by offset months; offset 0 gives now.
     */
    fun getNowCalendar(offset: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.MONTH, offset)
        return calendar
    }

    private val weekNameViews = ArrayList<TextView>()


    private var tips: String? = null

    /**
     * A null or empty text hides the tips view; any other text shows it.
     */
    fun setTips(tips: String?) {
        this.tips = tips
        if (TextUtils.isEmpty(tips)) {
            tipsView?.visibility = View.GONE
        } else {
            tipsView?.visibility = View.VISIBLE
        }
        tipsView?.text = this.tips
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun setTitle(monthBean: CalendarMonthBean?) {
        if (monthBean == null) {
            return
        }
        setTitleText(monthBean.getYear(), monthBean.getMonth())
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun setTitleText(year: Int, month: Int) {
        if (titleView != null) {
            val monthText = String.format(Locale.ENGLISH, "%02d", month + 1)
            titleView!!.text = "$year.$monthText"
        }
    }

    /**
     * Days are matched to these entries by timestamp in DayAdapter.bindDay. A matched entry with
     * status 0 disables its day, and days with no entry stay enabled.
     */
    private val clickableDates = ArrayList<SelectableDate>()

    /**
     * A null list keeps the previous entries but still redraws every month.
     */
    fun setClickableTimeDataStatus(datas: List<SelectableDate>?) {
        if (datas != null) {
            clickableDates.clear()
            clickableDates.addAll(datas)
        }
        monthAdapter?.notifyDataSetChanged()
    }

    /**
     * Throws unless exactly seven names are given. The names fill the header views in column
     * order, and the grid's first column is Sunday.
     */
    fun setWeekNameTextList(weekNameTextList: List<String>) {
        if (weekNameTextList.size != 7) {
            throw RuntimeException("weekNameTextList size must be 7")
        }
        // Keys 1 to 7 follow the list order and match the numbering of Calendar's DAY_OF_WEEK
        // constants, Sunday being 1.
        val map = HashMap<Int, String>()
        map[1] = weekNameTextList[0]
        map[2] = weekNameTextList[1]
        map[3] = weekNameTextList[2]
        map[4] = weekNameTextList[3]
        map[5] = weekNameTextList[4]
        map[6] = weekNameTextList[5]
        map[7] = weekNameTextList[6]
        CalendarUtils.setWeekNames(map)
        for (i in weekNameViews.indices) {
            weekNameViews[i].text = weekNameTextList[i]
        }
    }

    /**
     * endYear is computed once from the initial startYear; setDateRange replaces all four bounds.
     */
    private var startYear: Int = 2010
    private var startMonth: Int = 0
    private var endYear: Int = startYear + 100
    private var endMonth: Int = 11
    private var todayTextColor: Int = Color.parseColor("#0084FF")
    private var enableDayTextColor: Int = Color.parseColor("#000000")
    private var disableDayTextColor: Int = Color.parseColor("#D4D4D5")

    fun setTodayTextColor(color: Int) {
        todayTextColor = color
    }

    fun setEnableDayTextColor(color: Int) {
        enableDayTextColor = color
    }

    fun setDisableDayTextColor(color: Int) {
        disableDayTextColor = color
    }

    /**
     * Compared with == in DayAdapter, which calls CalendarDayBean's equals against each bound day.
     */
    var selectedData: CalendarDayBean? = null
        private set

    /**
     * Every day from the start month up to and including today.
     */
    fun getHorizontalData(): ArrayList<CalendarDayBean> {
        val today = getNowCalendar(0)
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]
        val todayDay = today[Calendar.DAY_OF_MONTH]

        val records = ArrayList<CalendarDayBean>()

        val firstMin = today.getActualMinimum(Calendar.MONTH)

        val firstMax = today.getActualMaximum(Calendar.MONTH)

        // Unlike buildMonths, this ignores endYear/endMonth and stops at today. Example: if today
        // is day 5, the current month adds days 1 to 5, and earlier months add all their days.
        for (year in startYear..todayYear) {
            val firstMonth = if (year == startYear) startMonth else firstMin
            val lastMonth = if (year == todayYear) todayMonth else firstMax
            for (month in firstMonth..lastMonth) {
                val calendar = CalendarUtils.getCalendar(year, month, 1)
                val endDayOfMonth =
                    if (year == todayYear && month == todayMonth) todayDay else calendar.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    )
                for (day in 1..endDayOfMonth) {
                    records.add(createDay(year, month, day))
                }
            }
        }

        return records
    }

    /**
     * Zero means not yet computed; the first month bind sets it and resizes the pager.
     */
    private var listHeight: Int = 0

    /**
     * Six rows of 38dp: a Sunday-first grid needs at most 6 + 31 = 37 cells, which fits in six
     * rows of seven.
     */
    fun computeListHeight(context: Context): Int {
        return SizeUtils.dp2px(38f) * 6
    }
    private var attributes: AttributeSet? = null

    /**
     * Binds one month's days into a seven-column grid and handles clicks on them. Through
     * calendarView it reads and writes the selection, today's date and the clickable-date list.
     */
    class DayAdapter(
        private val recyclerView: RecyclerView,
        private val calendarView: CalenderDaySelectView,
        private val parentHolder: RecyclerHolder
    ) : ItemAdapter<CalendarDayBean>() {
        /**
         * Computed once per adapter, and each adapter shows a single month, so this is that
         * month's row height.
         */
        private var itemHeight: Int = 0

        override fun getLayoutId(): Int = R.layout.replay_item_calendar_date

        override fun setupRecyclerView(
            context: Context,
            adapter: ItemAdapter<CalendarDayBean>
        ) {
            val layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
            recyclerView.apply {
                setLayoutManager(layoutManager)
                itemAnimator = DefaultItemAnimator()
                setAdapter(adapter)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun bindDay(holder: RecyclerHolder, item: CalendarDayBean, index: Int) {
            val view = holder.itemView
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            lp.height = computeItemHeight(item.getYear(), item.getMonth())

            view.layoutParams =  lp
            // Placeholders (select flag set) show no number.
            if (item.isSelect()) {
                holder.setText(R.id.replay_name, "")
            } else {
                holder.setText(R.id.replay_name, item.getDay().toString())
            }
            if (item.getDay() == calendarView.todayDay && item.getMonth() == calendarView.todayMonth && item.getYear() == calendarView.todayYear) {

                val redColor = ContextCompat.getColorStateList(
                    calendarView.context,
                    R.color.replay_check_today
                )
                holder.setTextColor(R.id.replay_name, redColor)
            }else{
                val redColor = ContextCompat.getColorStateList(
                    calendarView.context,
                    R.color.replay_check_day
                )
                holder.setTextColor(R.id.replay_name, redColor)
            }

            // Binding the selected day records this month's holder, so the next click elsewhere
            // knows which grid to clear.
            if (calendarView.selectedData == item) {
                calendarView.selectedHolder = parentHolder
            }
            val clickAble =
                calendarView.clickableDates.firstOrNull { it.getTimestamp() == item.getTimestamp() }
            // A day is enabled when it has no entry in the clickable list or its entry's status is
            // anything but 0.
            val enable = clickAble == null || clickAble.getStatus() != 0
            item.setEnabled(enable)
            holder.setEnabled(R.id.replay_name, item.isEnabled())
            holder.setSelected(R.id.replay_name, calendarView.selectedData == item)

            // Only the view is disabled here; item.isEnabled keeps the value from the
            // clickable-date check.
            if (calendarView.disableFutureDates) {
                if (CalendarUtils.getCalendar(
                        item.getYear(),
                        item.getMonth(),
                        item.getDay()
                    ).after(CalendarUtils.getToday())
                ) {
                    holder.setEnabled(R.id.replay_name, false)
                }
            }
            holder.setOnClickListener(R.id.replay_name){
                onDayClick(item, calendarView, parentHolder, it)
            }
        }

        private fun onDayClick(
            item: CalendarDayBean,
            calendarView: CalenderDaySelectView,
            parentHolder: RecyclerHolder,
            view: View
        ) {
            // Clicks on placeholder cells are ignored.
            if (item.isSelect()) {
                return
            }
            calendarView.setSelectedDay(item.getYear(), item.getMonth(), item.getDay())
            // If the old selection lay in another month, that grid is redrawn so its highlight
            // clears. The current grid is redrawn in any case, and its bind sets selectedHolder to
            // this month.
            if (calendarView.selectedHolder != parentHolder) {
                calendarView.selectedHolder?.let { calendarView.holderAdapters[it] }?.notifyDataSetChanged()
            }
            calendarView.holderAdapters[parentHolder]?.notifyDataSetChanged()
            calendarView.selectListener?.invoke(item)
        }


        /**
         * The row height fills listHeight evenly over the weeks the calendar reports for the
         * month, counting Sunday as first day. Example: with listHeight 600px and a 5-week month,
         * each row is 120px.
         */
        private fun computeItemHeight(year: Int, month: Int): Int {
            if (itemHeight == 0) {
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                }
                calendar.firstDayOfWeek = Calendar.SUNDAY
                val size = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
                itemHeight = calendarView.listHeight / size
            }
            return itemHeight
        }


    }
}
