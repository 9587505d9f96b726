/*
 * Formats numbers as text. format uses an English-locale number format capped at a number of
 * fraction digits, while formatWithLengthAndRound prints exactly len decimals with half-up
 * rounding.
 */
package com.ww.appcore.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class NumberFormatUtils {
    companion object{
        /**
         * 数字格式化（系统Format方法）
         */
        fun format(number: Double, maximumFractionDigits: Int = 3): String {
            // The English locale fixes a comma group separator and a dot decimal point; 1234.56789
            // with the default 3 digits gives "1,234.568", and trailing zeros are dropped.
            val format = NumberFormat.getNumberInstance(Locale.ENGLISH)
            format.maximumFractionDigits = maximumFractionDigits
            return format.format(number)
        }

        fun format(number: Float, maximumFractionDigits: Int = 3): String {
            val format = NumberFormat.getNumberInstance(Locale.ENGLISH)
            format.maximumFractionDigits = maximumFractionDigits
            return format.format(number)
        }

        /**
         * 数字格式化（自定义格式化）
         * @param number 被格式化数
         * @param len 小数位数
         */
        fun formatWithLengthAndRound(number: Double, len: Int): String {
            // Builds the pattern: len 2 gives "0.00" and len 0 gives "0", so zeros pad the result
            // to len decimals.
            val stringBuilder: StringBuilder = StringBuilder().append("0")
            if (len != 0) {
                stringBuilder.append(".")
            }
            for (i: Int in 0 until len) {
                stringBuilder.append("0")
            }
            //设置格式化类型
            val df: DecimalFormat =
                DecimalFormat(stringBuilder.toString())
            //设置最大位数
            df.maximumFractionDigits = len
            //四舍五入
            val decimalNumber: BigDecimal =
                BigDecimal(number).setScale(len, RoundingMode.HALF_UP)

            return df.format(decimalNumber)
        }
    }
}
