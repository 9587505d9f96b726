/*
 * Formats numbers with the English locale, so the output uses a comma for grouping and a dot for
 * decimals whatever the device locale, with at most point fraction digits (3 by default).
 */
package com.ww.tracknew.utils.map.google.utils

import java.text.NumberFormat
import java.util.Locale

class NumberFormatUtils {
    companion object {
        /**
         * 保持数字库不同国籍一样的写法
         * 区别如下数字：
         * 数据一：0,214.11   21.12
         * 数据二：0 214,11   21,12
         */
        fun format(double: Double, point: Int = 3): String {
            val instance = NumberFormat.getNumberInstance(Locale.ENGLISH)
            // With the default of 3, 1234.56789 becomes "1,234.568", while 1234.5 stays "1,234.5"
            // because no trailing zeros are added.
            instance.maximumFractionDigits = point
            return instance.format(double)
        }

        /**
         * 保持数字库不同国籍一样的写法
         * 区别如下数字：
         * 数据一：0,214.11   21.12
         * 数据二：0 214,11   21,12
         */
        fun format(float: Float, point: Int = 3): String {
            val instance = NumberFormat.getNumberInstance(Locale.ENGLISH)
            instance.maximumFractionDigits = point
            return instance.format(float)
        }
    }
}
