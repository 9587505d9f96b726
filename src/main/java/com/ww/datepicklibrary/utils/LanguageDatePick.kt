/*
 * Holds shared Android string resource IDs for the picker's year-to-second unit labels and its
 * confirm and cancel buttons. The defaults point at this library's own resources. Because the
 * fields live in a companion object, a call to either setter changes them for every reader in the
 * process.
 */
package com.ww.datepicklibrary.utils

import com.ww.datepicklibrary.R

class LanguageDatePick {
    companion object {
        var yearString = R.string.p_year
        var monthString = R.string.p_month
        var dayString = R.string.p_day
        var hourString = R.string.p_hour
        var minuteString = R.string.p_minute
        var secondString = R.string.p_second
        var sureString = R.string.p_sure
        var cancelString = R.string.p_cancel

        /**
         * Swaps in all six unit labels at once as resource IDs, not text, so callers pass R.string
         * references.
         */
        fun setLanguage(
            yearStr: Int,
            monthStr: Int,
            dayStr: Int,
            hourStr: Int,
            minuteStr: Int,
            secondStr: Int
        ) {
            this.yearString = yearStr
            this.monthString = monthStr
            this.dayString = dayStr
            this.hourString = hourStr
            this.minuteString = minuteStr
            this.secondString = secondStr
        }

        fun setLanguageBtn(sureTxt: Int, cancelTxt: Int) {
            this.sureString = sureTxt
            this.cancelString = cancelTxt
        }

    }
}
