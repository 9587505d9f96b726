/*
 * Reads fields out of device records held as maps with numeric string keys and turns them into
 * display values: a coordinate, a list index, a heading, a marker icon resource, an inflated name
 * label, and a status line with text and background colours. Parse failures never reach the
 * caller. Lookups return -1 or null, the heading falls back to Int.MAX_VALUE, the icon falls back
 * to the offline drawable, and optional parts of the status line are dropped. getStatusMsg builds
 * on the other helpers: it runs checkIsNeedPay first, then picks colours and a label from
 * getDeviceStatusTxt by numeric status, and appends getStatusTime's elapsed time and a
 * location-type label.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.geo.LatLng2 as LatLngCommon
import com.ww.appcore.utils.CommonUnitsHelper
import com.ww.track.R
import com.ww.track.utils.VehicleIconUtils

/**
 * Holds no state; every function lives in the companion object, so callers use them without
 * creating an instance.
 */
class DevicesUtils {

    companion object {

        /**
         * Passes the raw strings under keys "9" and "10" to LatLngCommon without parsing them
         * here; a missing key passes null, and only a null map returns null.
         */
        fun getDeviceLatLng(item: Map<String, String>?): LatLngCommon? {
            item?.let {
                val lat = item["9"]
                val lng = item["10"]
                return LatLngCommon(lat, lng)
            }
            return null
        }

        /**
         * 获取设备索引
         */
        fun getDeviceIndexByImei(list: List<Map<String, String>>?, imei: String?): Int {
            // Compares key "1" with TextUtils.equals, so the first record whose value equals imei
            // wins; a null or empty list, a null imei and no match all return -1.
            if (!list.isNullOrEmpty() && null != imei) {
                var index = 0
                for (item in list) {
                    val temp = item["1"]
                    if (TextUtils.equals(temp, imei)) {
                        return index
                    }
                    index++
                }
            }
            return -1
        }

        /**
         * Same linear scan as getDeviceIndexByImei, but returns the first matching record itself,
         * or null.
         */
        fun getDeviceByImei(list: List<Map<String, String>>?, imei: String?): Map<String, String>? {
            if (!list.isNullOrEmpty() && null != imei) {
                for (item in list) {
                    val temp = item["1"]
                    if (TextUtils.equals(temp, imei)) {
                        return item
                    }
                }
            }
            return null
        }

        /**
         * 获取车方向
         */
        fun getDeviceCourse(item: Map<String, String>?): Int {
            // Reads the heading string under key "12"; a null map gives a null string, which the
            // String overload turns into Int.MAX_VALUE.
            return try {
                getDeviceCourse(item?.get("12"))
            } catch (e: Exception) {
                Int.MAX_VALUE
            }
        }

        /**
         * 获取车方向
         */
        fun getDeviceCourse(course: String?): Int {
            // A null course fails on !! and non-numeric text such as "12.5" or "" fails in toInt;
            // both land in the catch, so Int.MAX_VALUE is the value callers must test for, while
            // "90" returns 90.
            return try {
                course!!.toInt()
            } catch (e: Exception) {
                Int.MAX_VALUE
            }
        }

        /**
         * Uses key "4" as the status and key "17" as the icon type, replacing a missing or empty
         * type with "1" before delegating; a null map gives the offline drawable.
         */
        fun getDeviceMapIcon(item: Map<String, String>?): Int {
            item?.let {
                try {
                    var iconType = item["17"]
                    //兼容处理
                    if (TextUtils.isEmpty(iconType)) iconType = "1"
                    return getDeviceMapIcon(item["4"], iconType)
                } catch (e: Exception) {
                    return R.drawable.ic_device_offline_1
                }
            }
            return R.drawable.ic_device_offline_1
        }

        /**
         * Both strings must parse as Int. A null or non-numeric status such as "abc" yields
         * R.drawable.ic_device_offline_1, while an empty icon type is first replaced by "1", so
         * status "0" with type "" asks VehicleIconUtils for (0, 1).
         */
        fun getDeviceMapIcon(status: String?, iconType: String?): Int {
            return try {
                var iType = iconType
                //兼容处理
                if (TextUtils.isEmpty(iconType)) iType = "1"
                val iStatus = status!!.toInt()
                val iIconType = iType!!.toInt()
                VehicleIconUtils.getResIdForMap(iStatus, iIconType)
            } catch (e: Exception) {
                R.drawable.ic_device_offline_1
            }
        }

        /**
         * Takes the display name from key "2"; a null map returns null without inflating anything.
         */
        fun getDeviceMarkerInfoView(mContext: Context?, item: Map<String, String>?): View? {
            if (null == item) return null
            val name = item["2"]
            return getDeviceMarkerInfoViewByName(mContext, name)
        }

        fun getDeviceMarkerInfoViewByName(mContext: Context?, name: String?): View? {
            // Inflated without a parent, so the returned view is not attached anywhere and the
            // caller decides where it goes.
            val view = LayoutInflater.from(mContext).inflate(R.layout.marker_devices_info, null)
            view?.let {
                view.findViewById<TextView>(R.id.name).text = name
                // The text colour changes only in night mode; otherwise the layout's own colour
                // stays, and a null context skips the check.
                mContext?.run {
                    if (getDarkModeStatus(this)) {
                        val transitionNameColor = Color.parseColor("#CCCCCC")
                        view.findViewById<TextView>(R.id.name)
                                .setTextColor(transitionNameColor)
                    }
                }

            }
            return view
        }

        fun getDarkModeStatus(context: Context): Boolean {
            // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts; NIGHT_NO and
            // NIGHT_UNDEFINED both return false.
            val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return mode == Configuration.UI_MODE_NIGHT_YES
        }

        /**
         * Unlike getDeviceMarkerInfoViewByName, this always sets an explicit text colour (the
         * night one or the default one) and a background drawable on the name view, so its look
         * does not depend on the layout's defaults.
         */
        fun getDeviceMarkerInfoView(mContext: Context?, name: String?): View {
            val transitionNameColor = Color.parseColor("#16193C")
            val view = LayoutInflater.from(mContext).inflate(R.layout.marker_devices_info, null)
            view?.let {
                view.findViewById<TextView>(R.id.name).text = name
                val nameColor = if (mContext != null && getDarkModeStatus(mContext)) {
                    Color.parseColor("#CCCCCC")
                } else {
                    transitionNameColor
                }

                view.findViewById<TextView>(R.id.name).setTextColor(nameColor)
                view.findViewById<View>(R.id.name).setBackgroundResource(R.mipmap.iter_icon_device_uncheck)
            }
            return view
        }

        /**
         * Returns Triple(message, text colour, background colour), with isNeedPay used as the
         * charge status. When the device is overdue the message is only the overdue text, and the
         * time and location type are skipped. Example: status "1", speed "60" and locationType "1"
         * give the moving label, the converted speed and unit, then " " plus the locationType_1
         * label, with no elapsed time.
         */
        @JvmStatic
        fun getStatusMsg(status: String?, isNeedPay: String?, speed: String?,
                         statusTime: String?, locationType: String?): Triple<String, Int, Int> {
            val msg = StringBuffer()
            //1.已过期
            val pay = checkIsNeedPay(status, isNeedPay)
            // Cleared for statuses 20 and 1, whose labels stand without an elapsed time.
            var showTime = true
            var textColor: Int
            var bgColor: Int
            if (pay) {
                msg.append(getAppString(R.string.overdue_bill))
                textColor = Color.parseColor("#FF5F57")
                bgColor = Color.parseColor("#FFEFEE")
            } else {
                // Default colours, kept for unknown codes; a null or non-numeric status adds no
                // label but still gets the time and location type.
                textColor = Color.parseColor("#787C8A")
                bgColor = Color.parseColor("#F1F1F3")
                if (status != null && TextUtils.isDigitsOnly(status)) {
                    when (status.toInt()) {
                        2 -> {
                            //休眠
                            textColor = Color.parseColor("#806840")
                            bgColor = Color.parseColor("#FFF8E8")

                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt ")
                        }
                        30 -> {
                            // 过期
                            textColor = Color.parseColor("#787C8A")
                            bgColor = Color.parseColor("#F1F1F3")
                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt ")
                        }
                        20 -> {
                            //没启用
                            textColor = Color.parseColor("#787C8A")
                            bgColor = Color.parseColor("#F1F1F3")
                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt") //未启用不需要显示时间
                            showTime = false
                        }
                        10 -> {
                            //离线
                            textColor = Color.parseColor("#787C8A")
                            bgColor = Color.parseColor("#F1F1F3")
                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt ")
                        }
                        1 -> {
                            //ACC on
                            textColor = Color.parseColor("#00A67F")
                            bgColor = Color.parseColor("#E5FBF6")
                            // Both the number and the unit pass through CommonUnitsHelper, so what
                            // is shown follows its conversion from km/h.
                            val speedtxt = CommonUnitsHelper.convertNumber(speed)
                            val unit = CommonUnitsHelper.convertUnit("km/h")
                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt $speedtxt$unit")
                            showTime = false
                        }
                        0 -> {
                            // ACC OFF
                            textColor = Color.parseColor("#0084FF")
                            bgColor = Color.parseColor("#E5F2FF")
                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt ")
                        }
                        else -> {
                            val statusTxt = getDeviceStatusTxt(status)
                            msg.append("$statusTxt ")
                        }
                    }

                }
                // Appended right after the label's trailing space; getStatusTime returns "" for a
                // missing or unparsable time, which leaves that space at the end.
                if (showTime) {
                    val time = getStatusTime(statusTime)
                    msg.append(time)
                }
                // A missing or non-numeric locationType is skipped; codes other than 0, 1, 2 and 4
                // append only a space, because getLocationType returns "" for them.
                try {
                    val type = locationType!!.toInt()
                    msg.append(" ${getLocationType(type)}")
                } catch (e: Exception) {
                }

            }
            return Triple(first = msg.toString(), second = textColor, third = bgColor)
        }

        /**
         * Code 3, like any unlisted value, maps to the empty string.
         */
        private fun getLocationType(locationType: Int): String? {
            return when {
                locationType == 0 -> {
                    getAppString(R.string.locationType_0)
                }
                locationType == 1 -> {
                    getAppString(R.string.locationType_1)
                }
                locationType == 2 -> {
                    getAppString(R.string.locationType_2)
                }
                locationType == 4 -> {
                    getAppString(R.string.locationType_4)
                }
                else -> ""
            }
        }

        /**
         * Uses the same overdue check as getStatusMsg, so chargeStatus "1" overrides every status
         * except "20". A null or non-numeric status returns null, and any unlisted numeric code,
         * such as 10 or 99, returns the off-net label.
         */
        fun getDeviceStatusTxt(statusStr: String?, chargeStatus: String? = null): String? {
            var status: String? = null
            //1.已过期
            val pay = checkIsNeedPay(statusStr, chargeStatus)
            if (pay) {
                status = getAppString(R.string.overdue_bill)
            } else {
                if (statusStr != null && TextUtils.isDigitsOnly(statusStr)) {
                    val statusInt = statusStr.toInt()

                    // ACC ON
                    if (statusInt == 1) {
                        status = getAppString(R.string.vehicle_moving).toString()
                    }
                    // ACC OFF
                    else if (statusInt == 0) {
                        status = getAppString(R.string.vehicle_static).toString()
                    }
                    //休眠
                    else if (statusInt == 2) {
                        status = getAppString(R.string.vehicle_dormancy).toString() //休眠
                    }
                    // 未启用
                    else if (statusInt == 20) {
                        status = getAppString(R.string.vehicle_not_enable).toString() //未启用
                    }
                    // 过期
                    else if (statusInt == 30) {
                        status = getAppString(R.string.vehicle_expired).toString() //过期
                    }
                    // 离线
                    else if (statusInt == 10) {

                        status = getAppString(R.string.vehicle_off_net).toString() //离线
                    } else {
                        status = getAppString(R.string.vehicle_off_net).toString() //离线
                    }
                }
            }
            return status
        }

        private fun getAppString(id: Int): String? {
            return CurrentAppResUtils.getString(id)
        }

        /**
         * Treats time as epoch milliseconds and formats its age relative to now as day, hour,
         * minute and second parts, using string_ww_60001 to string_ww_60004 as the units in that
         * order; null or unparsable input returns "".
         */
        fun getStatusTime(time: String?): String {
            if (null != time) {
                try {
                    val timeLong = java.lang.Long.parseLong(time)
                    var gap = (System.currentTimeMillis() - timeLong) / 1000
                    val second = gap % 60
                    gap /= 60
                    val minute = gap % 60
                    gap /= 60
                    val hour = gap % 24
                    val day = gap / 24
                    // Ordered from largest to smallest unit, so the first non-zero unit starts the
                    // output.
                    val timeValues = arrayListOf(day, hour, minute, second)
                    val timeUnits = arrayListOf(CurrentAppResUtils.getString(R.string.string_ww_60001),
                            CurrentAppResUtils.getString(R.string.string_ww_60002),
                            CurrentAppResUtils.getString(R.string.string_ww_60003),
                            CurrentAppResUtils.getString(R.string.string_ww_60004))

                    // 最多显示两个非零起始的时间单位
                    var number = 0
                    val msg = StringBuilder()
                    val size = timeValues.size
                    // Leading zero units are skipped, but once one unit is shown the next is shown
                    // even if zero, up to two. For example, 3 d 0 h 5 m prints days then 0 hours,
                    // and 0 d 2 h 30 m 10 s prints hours then minutes.
                    for (i in 0 until size) {
                        if (number >= 2) break
                        if (timeValues[i] == 0L && number == 0) continue
                        number++
                        msg.append(timeValues[i]).append(timeUnits[i])
                    }
                    // Reached only when every part is zero (an age under one second), so it prints
                    // 0 with the seconds unit; a timestamp ahead of the clock gives negative
                    // parts, which are printed as they are.
                    if (msg.isEmpty()) {
                        msg.append(timeValues.last()).append(timeUnits.last())
                    }
                    return msg.toString()
                } catch (e: Exception) {
                }
            }
            return ""
        }

        /**
         * Overdue means chargeStatus is exactly "1" and the status is not "20"; toString turns a
         * null chargeStatus into "null", so null never counts as overdue.
         */
        fun checkIsNeedPay(statusStr: String?, chargeStatus: String? = null): Boolean {
            return TextUtils.equals(chargeStatus.toString(), "1")
                    && !TextUtils.equals(statusStr, "20")
        }
    }
}
