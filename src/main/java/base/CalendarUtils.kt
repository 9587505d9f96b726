package base

import java.util.Calendar

/** Calendar helpers of the replay's day picker, and the week-day names it shows (Calendar.DAY_OF_WEEK keys). */
object CalendarUtils {
    private val weekNames = HashMap<Int, String>()

    /** Midnight of the date; month is 0-based, and a day of 0 or less counts back into the month before. */
    fun getCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        return calendar
    }

    fun getToday(): Calendar = Calendar.getInstance()

    fun setWeekNames(names: Map<Int, String>) {
        weekNames.clear()
        weekNames.putAll(names)
    }
}
