/*
 * Computes quick-select time ranges relative to the current moment, each returned as a two-element
 * array of epoch milliseconds with start first and end second. Each method reads the clock once
 * into one Date, copies it into two Calendars in the default time zone, then shifts them, sets
 * them to midnight, or both. Nothing is cached, so every call reflects the current time. parseDate
 * turns a millisecond value into display text.
 */
package com.ww.datepicklibrary.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeAreaUtils {
    companion object {
        /**
         * Rolling range: the same clock time 30 days back up to now; Calendar.add carries across
         * month and year boundaries.
         */
        fun getDay30(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            val start = Calendar.getInstance()
            start.timeInMillis = today.time
            start.add(Calendar.DAY_OF_MONTH, -30)
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * Rolling range from the same clock time seven days back up to now.
         */
        fun getDay7(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            val start = Calendar.getInstance()
            start.timeInMillis = today.time
            start.add(Calendar.DAY_OF_MONTH, -7)
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * Seven whole calendar days including today. Start is six days back at midnight, and end
         * is tomorrow at midnight. On a Wednesday at 15:00 it spans the previous Thursday 00:00 to
         * Thursday 00:00.
         */
        fun getWeek(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            end.add(Calendar.DAY_OF_MONTH, 1)
            end[Calendar.HOUR_OF_DAY] = 0
            end[Calendar.MINUTE] = 0
            end[Calendar.SECOND] = 0
            end[Calendar.MILLISECOND] = 0
            val start = Calendar.getInstance()
            start.timeInMillis = today.time
            start.add(Calendar.DAY_OF_MONTH, -6)
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * The whole of the previous day: yesterday 00:00 to today 00:00, end exclusive.
         */
        fun getYesterday(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            end[Calendar.HOUR_OF_DAY] = 0
            end[Calendar.MINUTE] = 0
            end[Calendar.SECOND] = 0
            end[Calendar.MILLISECOND] = 0
            val start = Calendar.getInstance()
            start.timeInMillis = today.time
            start.add(Calendar.DAY_OF_MONTH, -1)
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * From today's midnight up to the current moment.
         */
        fun getToday(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            val start = Calendar.getInstance()
            start.timeInMillis = today.time
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * The past hour, ending at the current moment.
         */
        fun getHour(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            val start = Calendar.getInstance()
            start.timeInMillis = today.time
            start.add(Calendar.HOUR_OF_DAY, -1)
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * The previous Monday-to-Sunday week as midnight boundaries. Setting DAY_OF_WEEK with a
         * Monday-first week moves end to this week's Sunday, and minus six gives this Monday.
         * Start goes to this Monday and then back seven days. On a Wednesday the result is last
         * Monday 00:00 to this Monday 00:00.
         */
        fun getLastWeek(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.clear()
            end.time = today
            end.firstDayOfWeek = Calendar.MONDAY
            end[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            end.add(Calendar.DAY_OF_MONTH, -6)
            end[Calendar.HOUR_OF_DAY] = 0
            end[Calendar.MINUTE] = 0
            end[Calendar.SECOND] = 0
            end[Calendar.MILLISECOND] = 0
            val start = Calendar.getInstance()
            start.clear()
            start.time = today
            start.firstDayOfWeek = Calendar.MONDAY
            start[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            start.add(Calendar.DAY_OF_MONTH, -7)
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * From midnight on this week's Monday up to now. The week starts on Monday, so on a Sunday
         * the start is the Monday six days earlier.
         */
        fun getCurrentWeek(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.clear()
            end.time = today
            val start = Calendar.getInstance()
            start.clear()
            start.time = today
            start.firstDayOfWeek = Calendar.MONDAY
            start[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * Gives the same boundaries as getYesterday, from yesterday 00:00 to today 00:00.
         */
        fun getCurrentYesterday(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.clear()
            end.time = today
            end[Calendar.HOUR_OF_DAY] = 0
            end[Calendar.MINUTE] = 0
            end[Calendar.SECOND] = 0
            end[Calendar.MILLISECOND] = 0
            val start = Calendar.getInstance()
            start.clear()
            start.time = today
            start.add(Calendar.DATE, -1)
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * Gives the same result as getToday, from today's midnight to now.
         */
        fun getCurrentToday(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            val start = Calendar.getInstance()
            start.time = today
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * From the same clock time one calendar day back up to now.
         */
        fun getCurrentNearby(): Array<Long> {
            val today = Date()
            val end = Calendar.getInstance()
            end.time = today
            val start = Calendar.getInstance()
            start.time = today
            start.add(Calendar.DATE, -1)
            return arrayOf(start.timeInMillis, end.timeInMillis)
        }

        /**
         * Builds a new SimpleDateFormat per call with the default locale and time zone. The Long
         * is formatted as epoch milliseconds, and an invalid pattern throws
         * IllegalArgumentException.
         */
        fun parseDate(format: String, timeMills: Long): String {
            val simpleDF = SimpleDateFormat(format)
            val time = simpleDF.format(timeMills)
            return time
        }
    }
}
