/*
 * Shows a horizontally paged month calendar with a year and month header above it. Months are
 * built once from the construction date as 240 pages, each a seven-column grid of days padded to
 * whole weeks with the neighbouring months' days. Tapping a day moves one shared selection.
 * Scrolling refreshes the header through text-switcher animations and keeps currentPosition on the
 * visible month. The init order matters: today's fields must be set before months are built,
 * because building marks today and picks the starting page. The months must also exist before the
 * first scroll.
 */
package com.ww.datepicklibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.calendar.CalendarBinding
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.bean.CalendarDayBean
import com.ww.datepicklibrary.bean.CalendarMonthBean
import recycler.AdapterBinder
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Index into months of the month being shown or targeted; updateHeader and the scroll methods
     * change it, and clampPosition keeps it in range.
     */
    var currentPosition = 0
    /**
     * Set to today's page while months are built and to currentPosition after every header update.
     */
    var anchorPosition = 0
    private var todayYear = 0
    private var todayMonth = 0
    private var todayDay = 0
    /**
     * Last year and month written to the header; they start at 0, so the first update always takes
     * the forward animation.
     */
    private var displayedYear = 0
    private var displayedMonth = 0
    /**
     * The single selected day across all months; it starts as today's cell from fillDays and is
     * replaced on each tap.
     */
    private var selectedDay: CalendarDayBean? = null
    /**
     * Captured once at construction; today and every generated month and day derive from it.
     */
    private var baseDate = Date()
    /**
     * Backing list of the outer adapter, filled once by buildMonths and never changed afterwards.
     */
    private val months = ArrayList<CalendarMonthBean>()

    private var binding:CalendarBinding?=null

    private lateinit var adapter: YFCommonAdapter<CalendarMonthBean>
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_calendar, null)

        binding = DataBindingUtil.bind<CalendarBinding>(inflate)
        binding?.setCalendar(this)
        inflate.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(inflate)

        // Outer adapter with one page per month; each bound page gets its own inner day adapter
        // over that month's dayList.
        adapter =
            object : YFCommonAdapter<CalendarMonthBean>(context!!, R.layout.item_calendar_month, months) {
                override fun setupItemBinders(
                    mContext: Context,
                    adapter: RecyclerView.Adapter<MineBaseViewHolder>
                ) {
                    // Pager snapping makes a swipe settle on exactly one month, so the first
                    // visible item is the month on screen.
                    val snapHelper: SnapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(binding?.recyclerView)
                    AdapterBinder.bind(
                        mContext,
                        binding?.recyclerView,
                        false,
                        adapter
                    )
                }

                override fun convertItem(
                    holder: MineBaseViewHolder,
                    item: CalendarMonthBean
                ) {
                    val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                    // A new day adapter is created each time a month page is bound.
                    object : YFCommonAdapter<CalendarDayBean>(
                        context!!,
                        R.layout.item_calendar_date,
                        item.dayList
                    ) {
                        override fun setupItemBinders(
                            mContext: Context,
                            adapter: RecyclerView.Adapter<MineBaseViewHolder>
                        ) {
                            // One column per weekday
                            AdapterBinder.bind(mContext, recyclerView, false, adapter, 7)
                        }

                        // Clears the previous selection first, even if it lies in another month,
                        // so only one day stays selected; only this month's adapter is refreshed.
                        override fun onChildClick(view: View, position: Int) {
                            super.onChildClick(view, position)
                            selectedDay?.isSelect = false
                            val calendarDayBean = getItem(position)
                            // Guards against a position that getItem does not resolve.
                            if (calendarDayBean != null) {
                                calendarDayBean.isSelect = true
                                selectedDay = calendarDayBean
                            }
                            notifyDataSetChanged()
                        }

                        override fun convertItem(
                            holder: MineBaseViewHolder,
                            item: CalendarDayBean
                        ) {
                            val textView = holder.getView<TextView>(R.id.name)
                            textView.text = item.day.toString()
                            textView.isSelected = item.isSelect
                            // Selected days get white text; the others keep the colour fillDays
                            // chose, grey for padding days and dark for in-month days.
                            if (item.isSelect) {
                                textView.setTextColor(resolveColor(android.R.color.white))
                            } else {
                                textView.setTextColor(item.color)
                            }
                            // Registers the number view for clicks so onChildClick receives taps
                            // on it.
                            holder.addOnClickListener(R.id.name)
                        }
                    }
                }

            }

        initToday()
        buildMonths()
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // After a fling or swipe settles, the header is synced to the page that snapped
                // into place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateHeader()
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports onScrolled with zero deltas when the visible range changes
                // after a layout, such as after scrollToPosition jumps. This keeps the header
                // correct for non-smooth jumps, including the first one below.
                if (dx == 0) {
                    updateHeader()
                }
            }
        })
        // Jumps straight to today's month, which buildMonths stored in currentPosition.
        scrollToCurrent(false)

        // Factories supply the TextViews that the switchers alternate between when updateHeader
        // sets text.
        binding?.yearSwitcher?.setFactory {
            val levelTextView = TextView(this.context)
            levelTextView.textSize = 18f
            levelTextView.setTextColor(Color.parseColor("#ff333333"))
            levelTextView.setSingleLine(true)
            levelTextView.typeface = Typeface.MONOSPACE
            levelTextView.ellipsize = TextUtils.TruncateAt.END
            levelTextView
        }
        binding?.monthTextSwitcher?.setFactory {
            val levelTextView = TextView(this.context)
            levelTextView.setTextColor(Color.parseColor("#ff333333"))
            levelTextView.textSize = 18f
            levelTextView.typeface = Typeface.MONOSPACE
            levelTextView.setSingleLine(true)
            levelTextView.ellipsize = TextUtils.TruncateAt.END
            levelTextView
        }
    }

    /**
     * Reads the first visible month, and its index equals its list position. The year changes with
     * the forward animation when it increased and the "_tb" pair when it decreased. The month also
     * counts as forward when the year grew, so December 2023 to January 2024 (1 < 12) still
     * animates forward. Equal values leave the switcher untouched.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHeader() {
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
        val calendarMonthBean = months[layoutManager.findFirstVisibleItemPosition()]
        currentPosition = calendarMonthBean.index
        if (calendarMonthBean.year > displayedYear) {
            binding?.yearSwitcher?.setInAnimation(context, R.anim.message_in_anim)
            binding?.yearSwitcher?.setOutAnimation(context, R.anim.message_out_anim)
            binding?.yearSwitcher?.setText(calendarMonthBean.year.toString())
        } else if (calendarMonthBean.year < displayedYear) {
            binding?.yearSwitcher?.setInAnimation(context, R.anim.message_in_anim_tb)
            binding?.yearSwitcher?.setOutAnimation(context, R.anim.message_out_anim_tb)
            binding?.yearSwitcher?.setText(calendarMonthBean.year.toString())
        }
        if (calendarMonthBean.month > displayedMonth || (calendarMonthBean.year > displayedYear && calendarMonthBean.month != displayedMonth)) {
            binding?.monthTextSwitcher?.setInAnimation(context, R.anim.message_in_anim)
            binding?.monthTextSwitcher?.setOutAnimation(context, R.anim.message_out_anim)
            binding?.monthTextSwitcher?.setText(String.format(Locale.ENGLISH, "%02d", calendarMonthBean.month))
        } else if (calendarMonthBean.month < displayedMonth) {
            binding?.monthTextSwitcher?.setInAnimation(context, R.anim.message_in_anim_tb)
            binding?.monthTextSwitcher?.setOutAnimation(context, R.anim.message_out_anim_tb)
            binding?.monthTextSwitcher?.setText(String.format(Locale.ENGLISH, "%02d", calendarMonthBean.month))
        }
        displayedYear = calendarMonthBean.year
        displayedMonth = calendarMonthBean.month
        anchorPosition = currentPosition
    }

    /**
     * Keeps currentPosition within 0..months.size - 1; with an empty list the second check leaves
     * 0.
     */
    private fun clampPosition() {
        if (currentPosition >= months.size - 1) {
            currentPosition = months.size - 1
        }
        if (currentPosition < 0) {
            currentPosition = 0
        }
    }

    private fun scrollToCurrent(smooth: Boolean) {
        clampPosition()
        if (smooth) {
            binding?.recyclerView?.smoothScrollToPosition(currentPosition)
        } else {
            binding?.recyclerView?.scrollToPosition(currentPosition)
        }
    }

    /**
     * Looks up a colour resource by id from this view's context.
     */
    private fun resolveColor(id: Int): Int {
        return context.resources.getColor(id)
    }

    /**
     * Returns the first day of the month offset months from baseDate. Adding first lets Calendar
     * clamp the day, so January 31 plus 1 gives the end of February, and the day is then reset to
     * 1.
     */
    private fun getMonthStart(offset: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = baseDate
        calendar.add(Calendar.MONTH, offset)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar
    }

    /**
     * Month is stored 1-based, while Calendar.MONTH is 0-based.
     */
    private fun initToday() {
        val calendar = Calendar.getInstance()
        calendar.time = baseDate
        todayYear = calendar[Calendar.YEAR]
        todayMonth = calendar[Calendar.MONTH] + 1
        todayDay = calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Each loop value is a day offset from the 1st, so offset 0 is the 1st. For example, a 30-day
     * month starting Wednesday has firstWeekday 4 and ends Thursday with endWeekDay 5. Offsets
     * then run from -3 to 31: three leading days, thirty in-month days and two trailing days, 35
     * cells in five full weeks.
     */
    private fun fillDays(year: Int, month: Int, list: ArrayList<CalendarDayBean>) {
        val calendar = Calendar.getInstance()
        calendar.time = baseDate
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar.firstDayOfWeek = Calendar.SUNDAY
        val firstWeekday = calendar[Calendar.DAY_OF_WEEK]
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endWeekDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
        val maxDay: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Pads the month with days of the neighbouring months to fill whole weeks
        for (day in -firstWeekday + 1 until maxDay + (7 - endWeekDay)) {
            // A fresh calendar per cell means add() always counts from the 1st, so negative
            // offsets roll into the previous month or year.
            val calendarTemp = Calendar.getInstance()
            calendarTemp.time = baseDate
            calendarTemp[Calendar.YEAR] = year
            calendarTemp[Calendar.MONTH] = month - 1
            calendarTemp[Calendar.DAY_OF_MONTH] = calendarTemp.getActualMinimum(Calendar.DAY_OF_MONTH)
            calendarTemp.add(Calendar.DAY_OF_MONTH, day)
            val calendarDayBean = CalendarDayBean()
            calendarDayBean.year = calendarTemp[Calendar.YEAR]
            calendarDayBean.month = calendarTemp[Calendar.MONTH] + 1
            calendarDayBean.day = calendarTemp[Calendar.DAY_OF_MONTH]
            // Offsets outside 0..maxDay - 1 belong to neighbouring months and are drawn grey.
            calendarDayBean.color = if (day < 0 || day >= maxDay) {
                Color.parseColor("#CCCCCC")
            } else {
                Color.parseColor("#333333")
            }
            // Only cells inside the month are matched, so today is selected in its own month
            // alone.
            if (day >= 0 && day < maxDay && calendarDayBean.year == todayYear && calendarDayBean.month == todayMonth && calendarDayBean.day == todayDay) {
                calendarDayBean.isSelect = true
                selectedDay = calendarDayBean
            }
            list.add(calendarDayBean)
        }
    }

    /**
     * Offsets -120..119 give 240 months around baseDate, with today's month at index 120. Each
     * index equals the list position, which updateHeader and the scroll methods rely on.
     */
    private fun buildMonths() {
        var it = -120
        var index = 0
        while (it < 120) {
            val calendar = getMonthStart(it)
            val calendarMonthBean = CalendarMonthBean()
            calendarMonthBean.year = calendar[Calendar.YEAR]
            calendarMonthBean.month = calendar[Calendar.MONTH] + 1
            if (calendarMonthBean.year == todayYear && calendarMonthBean.month == todayMonth) {
                currentPosition = index
                anchorPosition = index
            }
            calendarMonthBean.index = index
            fillDays(calendarMonthBean.year, calendarMonthBean.month, calendarMonthBean.dayList)
            months.add(calendarMonthBean)
            it++
            index++
        }
    }

    /**
     * Moves one month back with a smooth scroll.
     */
    fun scrollPrevious() {
        currentPosition--
        clampPosition()
        scrollToCurrent(true)
    }

    fun scrollPreviousYear() {
        // Jumps twelve pages without animation; from position 5 this gives -7, which is clamped to
        // 0.
        currentPosition -= 12
        clampPosition()
        scrollToCurrent(false)
    }

    fun scrollNext() {
        // Moves one month forward with a smooth scroll.
        currentPosition++
        clampPosition()
        scrollToCurrent(true)
    }

    fun scrollNextYear() {
        // Near the end, for example at position 235, the result 247 is clamped to the last month,
        // 239.
        currentPosition += 12
        clampPosition()
        scrollToCurrent(false)
    }
}
