/*
 * Puts six NumberPicker wheels in one horizontal row, one per Calendar field in the order of
 * fields, and converts between their values and epoch milliseconds. setDefaultDate pushes a time
 * into the wheels and currentMills reads one back. Every wheel change re-runs updateDays, so the
 * day wheel's maximum follows the chosen year and month. maxTimeMills caps the time in both
 * directions.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.ww.datepicklibrary.utils.LanguageDatePick
import java.util.Calendar
import java.util.Locale

/**
 * Wheel picker for year, month, day, hour, minute and second, one NumberPicker a field. Hidden
 * fields count as their lowest value, so a date-only pick gives the start of that day.
 */
class DatePickView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * fields, units, ranges and pickers share one index: 0 year, 1 month, 2 day, 3 hour, 4 minute,
     * 5 second. updateDays reads positions 0 and 1 and writes position 2.
     */
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val units = arrayOf(LanguageDatePick.yearString, LanguageDatePick.monthString, LanguageDatePick.dayString,
        LanguageDatePick.hourString, LanguageDatePick.minuteString, LanguageDatePick.secondString)
    private val pickers = fields.indices.map { NumberPicker(context) }
    /**
     * Upper bound in epoch milliseconds, applied when setting and when reading. The init block
     * already ran setDefaultDate with Long.MAX_VALUE, so a new cap shows on the wheels only after
     * the next setDefaultDate.
     */
    var maxTimeMills = Long.MAX_VALUE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Bounds per wheel. The day wheel's 31 is lowered per month by updateDays, and the month
        // wheel counts from 1.
        val ranges = arrayOf(1970 to 2100, 1 to 12, 1 to 31, 0 to 23, 0 to 59, 0 to 59)
        pickers.forEachIndexed { i, p ->
            p.minValue = ranges[i].first
            p.maxValue = ranges[i].second
            val unit = getContext().getString(units[i])
            // Pads to two digits and appends the unit, so 5 on the month wheel shows as "05"
            // followed by the month unit; Locale.ENGLISH keeps the digits ASCII.
            p.setFormatter { v -> String.format(Locale.ENGLISH, "%02d", v) + unit }
            // Any wheel change recomputes the day limit, although only the year and month wheels
            // affect it.
            p.setOnValueChangedListener { _, _, _ -> updateDays() }
            // The year holds four digits, the other fields two: its column is twice as wide.
            addView(p, LayoutParams(0, LayoutParams.WRAP_CONTENT, if (i == 0) 2f else 1f))
        }
        // Starts at the current time; the cap is still Long.MAX_VALUE at this point.
        setDefaultDate(System.currentTimeMillis())
    }

    fun setDateStyle(year: Boolean, month: Boolean, day: Boolean, hour: Boolean, minute: Boolean, second: Boolean) {
        // GONE wheels give up their weight in the row, and currentMills leaves their fields unset.
        arrayOf(year, month, day, hour, minute, second).forEachIndexed { i, show -> pickers[i].visibility = if (show) VISIBLE else GONE }
    }

    fun setDefaultDate(timeMills: Long) {
        val c = Calendar.getInstance()
        // Clamped first, so a time after maxTimeMills shows the cap instead.
        c.timeInMillis = minOf(timeMills, maxTimeMills)
        // Calendar months are 0-based and the month wheel is 1-based: March is 2 in Calendar and 3
        // on the wheel.
        fields.forEachIndexed { i, f -> pickers[i].value = c[f] + if (f == Calendar.MONTH) 1 else 0 }
        // Runs after all wheels are set, so the day limit matches the new year and month.
        updateDays()
    }

    val currentMills: Long
        get() {
            val c = Calendar.getInstance()
            // For example, with only year, month and day visible at 2024, 3 and 15, the result is
            // 15 March 2024 at 00:00:00.000 in the default time zone.
            c.clear()
            fields.forEachIndexed { i, f ->
                if (pickers[i].visibility == VISIBLE) c[f] = pickers[i].value - if (f == Calendar.MONTH) 1 else 0
            }
            // The result is never above maxTimeMills.
            return minOf(c.timeInMillis, maxTimeMills)
        }

    // Keeps the day wheel within the length of the chosen month.
    private fun updateDays() {
        val c = Calendar.getInstance()
        c.clear()
        // Day 1 of the chosen year and month, with the month converted back to 0-based.
        // getActualMaximum then gives 29 for February 2024 and 28 for February 2023.
        c.set(pickers[0].value, pickers[1].value - 1, 1)
        pickers[2].maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
