/*
 * Formats timestamps for journal names. Any 13-digit millisecond value is first cut to seconds by
 * checkMills and then scaled back to milliseconds for SimpleDateFormat.
 */
package com.ww.databaselibrary.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object JourTimeParse {

    @JvmOverloads
    fun parseTime(time: Long, timeZone: TimeZone? = TimeZone.getTimeZone("Asia/Shanghai")): String {
        return try {
            val currentTime = time.checkMills() * 1000
            val sdfD = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdfD.timeZone = timeZone
            "${timeZone?.id}_${sdfD.format(currentTime)}"
        } catch (e: Exception) {
            e.printStackTrace()
            "$time"
        }
    }

    fun getHourStr(time:Long = System.currentTimeMillis()):String{
        return try {
            val currentTime = time.checkMills() * 1000
            val sdfD = SimpleDateFormat("HH", Locale.ENGLISH)
            sdfD.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            sdfD.format(currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getTimeZone(): TimeZone {
        return TimeZone.getDefault()
    }
    /**
     * 1234567890123 becomes 1234567890. Any other digit count is returned unchanged and treated as
     * seconds by the callers.
     */
    fun Long.checkMills(): Long {
        return if (this.toString().length == 13) {
            return this / 1000
        } else this
    }
}
