/*
 * Builds calendars for the replay day picker. getCalendar gives the start of a date, getToday the
 * current moment, and setWeekNames keeps nothing.
 */
package base

import java.util.Calendar

/** Calendar helpers of the replay's day picker. */
object CalendarUtils {
    /** Midnight of the date; month is 0-based, and a day of 0 or less counts back into the month before. */
    fun getCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        // clear zeroes every field first, so the result has no time of day and is midnight of the
        // date, not the current time.
        calendar.clear()
        calendar.set(year, month, day)
        return calendar
    }

    fun getToday(): Calendar = Calendar.getInstance()

    /** The day picker hands on its week-day names (Calendar.DAY_OF_WEEK keys); nothing reads them, so none are kept. */
    fun setWeekNames(names: Map<Int, String>) {
    }
}
