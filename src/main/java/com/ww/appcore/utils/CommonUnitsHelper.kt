/*
 * Converts distance and speed values and unit labels between kilometres and miles, based on a
 * saved unit preference. isConvertUnit reads that preference once and caches the answer in isRead
 * and isConvertUnit. Every conversion method consults it, so values pass through unchanged when
 * the preference is not miles. resetConvertUnit must be called before a changed preference takes
 * effect. Strings are checked with isNumber before parsing, and results are formatted through
 * NumberFormatUtils.
 */
package com.ww.appcore.utils

import android.text.TextUtils
import util.PreferenceHelper
import java.util.Locale
import kotlin.math.roundToInt

object CommonUnitsHelper {

    const val DEFAULT_CONVERT = 1.609

    private var isConvertUnit = false

    private var isRead = false

    const val TYPE_KILOMETRE = 1001
    const val TYPE_MILE = 1002

    const val kmh = "km/h"

    const val km = "km"

    const val mi = "mi"
    const val mph = "mph"

    fun distanceConvert() {

    }

    /**
     * Divides by 1.609 to turn kilometres into miles: 100 becomes 62.15..., formatted with 0
     * digits when isRound and with 2 otherwise. Without conversion the raw double is printed.
     */
    private fun speedConvert(source: Double, isRound: Boolean): String {
        if (isConvertUnit()) {
            if (isRound) {
                return NumberFormatUtils.formatWithLengthAndRound(source / DEFAULT_CONVERT, 0)
            }
            return NumberFormatUtils.formatWithLengthAndRound(source / DEFAULT_CONVERT, 2)
        }
        return source.toString()
    }

    @JvmStatic
    fun mi2Km(source: String?, isRound: Boolean): String? {
        var result = source
        // 如果为null 不进行转换
        if (TextUtils.isEmpty(source)) {
            return result
        }

        // Only plain digit strings are converted; "-5" or "1.5" come back unchanged.
        if (TextUtils.isDigitsOnly(source)) {
            result = mi2Km(source!!.toInt(), isRound).toString()
        }
        return result
    }

    @JvmStatic
    fun mi2Km(source: Int, isRound: Boolean): Int {
        var result = source
        if (isConvertUnit()) {
            // Multiplies, then rounds to the nearest whole number: 10 becomes 16.09, then 16.
            result = (source * DEFAULT_CONVERT).roundToInt()
        }
        return result
    }

    @JvmStatic
    fun isConvertUnit(): Boolean {
        // The preference is read only once; later calls return the cached flag until
        // resetConvertUnit clears isRead.
        if (!isRead) {
            isRead = true
            var key: Int? = PreferenceHelper.get().getInt("CURRENT_PHONE_UNIT");
            // 如果是-1 则进行一个矫正
            if (key != null && key == -1) {
                key = TYPE_KILOMETRE
            }
            // Only 1002 (TYPE_MILE) turns conversion on; a missing value or any other code keeps
            // kilometres.
            isConvertUnit = key  != null && key == TYPE_MILE
        }
        return isConvertUnit
    }

    @JvmStatic
    fun getApiString() : String{
        // Loads the cached flag first if it has not been read yet.
        if(isConvertUnit()){
            return "1"
        }
        return "0"
    }

    fun resetConvertUnit(){
        isRead = false
        isConvertUnit()
    }

    @JvmStatic
    fun convertNumberInteger(source: String?): String? {
        var result = source
        if (isConvertUnit()) {
            result = convertNumber(source, true)
        } else {
            // Without conversion, numeric input is still rounded to a whole number; other input is
            // returned as is.
            if (!TextUtils.isEmpty(source) && isNumber(source)) {
                result = NumberFormatUtils.formatWithLengthAndRound(
                    with(KotlinExtra) { source.extraString2Double() },
                    0
                )
            }
        }
        return result
    }


    @JvmStatic
    fun convertNumber(s: String?): String? {
        return convertNumber(s, false)
    }

    @JvmStatic
    fun convertNumber(source: String?, isRound: Boolean): String? {
        var result: String? = source
        if (isConvertUnit()) {
            if (!TextUtils.isEmpty(source) && isNumber(source)) {
                result = speedConvert(source!!.toDouble(), isRound)
            }
        }
        return result
    }

    fun convert(source: String?, unit: String?,result:(amount:String?,unit:String?)->Unit){
        result(
            convertNumber(source),
            convertUnit(unit)
        )
    }

    fun isNumber(source: String?): Boolean {
        // Accepts an optional minus sign, digits and an optional fractional part; "+1", ".5" and
        // "1e3" are rejected.
        return source?.matches("-?\\d+(\\.\\d+)?".toRegex()) ?: false
    }

    @JvmStatic
    fun convertUnit(unit: String?): String? {
        var result = unit
        if (isConvertUnit()) {
            // Matching here is exact and case-sensitive, unlike checkIsKm and checkIsKmh, which
            // lowercase first.
            if (km == unit) {
                result = mi
            } else if (kmh == unit) {
                result = mph
            }
        }
        return result
    }

    @JvmStatic
    fun checkIsKmh(str: String?): Boolean {
        return str?.lowercase(Locale.ENGLISH) == kmh
    }

    @JvmStatic
    fun checkIsKm(str: String?): Boolean {
        return str?.lowercase(Locale.ENGLISH) == km
    }

    @JvmStatic
    fun mi2KmInteger(source: String?): String? {
        // Null or non-numeric input throws, so the method falls back to the unchanged source. When
        // converting, 12 becomes 19 (12 × 1.609 = 19.308).
        return try {
            if (isConvertUnit()) {
                NumberFormatUtils.formatWithLengthAndRound(
                    source!!.toDouble() * DEFAULT_CONVERT,
                    0
                )
            } else {
                NumberFormatUtils.formatWithLengthAndRound(
                    source!!.toDouble() ,
                    0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            source
        }
    }
}
