/*
 * Each quick range is read from TimeAreaUtils at call time, so it moves with the clock. The
 * default range is the same call as today, and the month range comes from getDay30.
 */
package app.datepick

import com.ww.datepicklibrary.utils.TimeAreaUtils

/**
 * The quick ranges of the time pickers, as [start, end] in milliseconds.
 */
object QuickRangeProvider {
    fun getDefaultRange(): Array<Long> = TimeAreaUtils.getToday()
    fun getTodayRange(): Array<Long> = TimeAreaUtils.getToday()
    fun getYesterdayRange(): Array<Long> = TimeAreaUtils.getYesterday()
    fun getWeekRange(): Array<Long> = TimeAreaUtils.getWeek()
    fun getMonthRange(): Array<Long> = TimeAreaUtils.getDay30()
}
