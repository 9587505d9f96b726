/*
 * Fills device-info view bindings from a DeviceDetailBean or from plain strings, and shows "N/A"
 * for empty text through checkNull. Each render method does nothing when its binding is null.
 * renderExpireTime first hides the expiry view, then picks the device or the platform end time by
 * login mode and account type, both read from preferences. It shows a fixed string when the end
 * time reaches the 2030-01-01 timestamp and a formatted date otherwise. End times are in seconds
 * and are multiplied by 1000 before they are compared or formatted.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import util.PreferenceHelper
import com.ww.appcore.bean.DeviceDetailBean
import com.ww.track.R
import com.ww.track.databinding.IterDeviceinfoBaseInfoBinding
import com.ww.track.databinding.IterDeviceinfoCommonInfoBinding
import com.ww.track.databinding.IterDeviceinfoOperateBinding
import com.ww.track.utils.TimeUtils

class VehicleMapInfoRenderHelper(private var mContext: Context) {

    fun renderCurrentDeviceBaseInfo(layoutOperate: IterDeviceinfoOperateBinding?,
        deviceName: String?,
        status: String?,
        isNeedPay: String?,
        speed: String?,
        statusTime: String?,
        locationType: String?) {
        layoutOperate?.apply {
            this.deviceName.text = deviceName
            // getStatusMsg returns a triple: the text, the text colour and the background colour,
            // used in that order below.
            val statusMsg = DevicesUtils.getStatusMsg(
                status,
                isNeedPay,
                speed,
                statusTime,
                locationType
            )
            deviceStatus.text = checkNull(statusMsg.first)
            deviceStatus.setTextColor(statusMsg.second)
            deviceStatus.setBackgroundColor(statusMsg.third)
        }
    }

    private fun checkNull(str: String?): String? {
        // isEmpty covers both null and "", so both show N/A.
        return if (TextUtils.isEmpty(str)) "N/A" else str
    }


    /**
     * 设备基本信息
     */
    fun renderBaseInfo(it: DeviceDetailBean, layoutBase: IterDeviceinfoBaseInfoBinding?) {
        layoutBase?.apply {
            deviceCodeTv.text = it.imei
            // An activateTime of 0 leaves whatever text the view already had.
            if (it.activateTime != 0L) {
                // Seconds become milliseconds here; for example, 1600000000 becomes 1600000000000.
                deviceActiveTimeTv.text = checkNull(TimeUtils.getSimpleTime2(it.activateTime * 1000))
            }
            deviceActiveOwnerTv.text = checkNull(it.ownerName)
            deviceModeTv.text = checkNull(it.deviceTypeBean?.typeName)
        }
    }


    /**
     * 定位时间和信号时间，时间为空或为0时显示N/A
     */
    fun renderCommonInfo(it: DeviceDetailBean, layoutCommon: IterDeviceinfoCommonInfoBinding?) {
        layoutCommon?.apply {
            val signTime: String? =
                it.deviceStatusBean?.heartTime?.takeIf { it != 0L }?.let {
                    TimeUtils.getSimpleTime(it)
                }
            val locationTime: String? =
                it.deviceStatusBean?.gpsTime?.takeIf { it != 0L }?.let {
                    TimeUtils.getSimpleTime(it)
                }
            dataLocationTime.text = checkNull(locationTime)
            dataSignTime.text = checkNull(signTime)
        }
    }

    /**
     * 设备型号   设备属性
     */
    fun showDeviceModel(it: DeviceDetailBean, dataDeviceType: TextView?) {
        // Without a device type the view text is left untouched.
        it.deviceTypeBean?.let {
            dataDeviceType?.text =
                "${it.typeName}-${if (it.isWireless) getAppString(R.string.wireless) else getAppString(R.string.wired)}"
        }
    }

    /**
     * 到期时间
     * 设备登录时按是否经销商取设备或平台的到期时间，账号登录时按账号类型取
     */
    fun renderExpireTime(it:DeviceDetailBean ,expireTimeTv: TextView?, layout: View?) {
        // Every path below leaves the view hidden unless it sets the text itself.
        expireTimeTv?.setVisibility(View.GONE)
        if (PreferenceHelper.get().getBoolean("is_device_login")) {
            //设备登录
            if (it.isDealer == 0) {
                val b: Boolean =
                    TimeUtils.getTimestamp("2030-01-01") < it.endTime * 1000 + 1
                if (b) {
                    //到期时间超过2030年
                    expireTimeTv?.setText(getAppString(R.string.rs10141))
                    expireTimeTv?.setVisibility(View.VISIBLE)
                } else {
                    var time = checkExpireTime(it.endTime)
                    if (time != null) {
                        expireTimeTv?.setText(time)
                        expireTimeTv?.setVisibility(View.VISIBLE)
                    }
                }
            } else if (it.isDealer == 1) {
                //平台号登录，取平台的到期时间
                if (it.platformEndtime != 0L) {
                    val b: Boolean =
                        TimeUtils.getTimestamp("2030-01-01") < it.platformEndtime * 1000 + 1
                    if (b) {
                        //到期时间超过2030年
                        expireTimeTv?.setText(getAppString(R.string.rs10141))
                        expireTimeTv?.setVisibility(View.VISIBLE)
                    } else {
                        var time = checkExpireTime(it.platformEndtime)
                        if (time != null) {
                            expireTimeTv?.setText(time)
                            expireTimeTv?.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        } else {
            //账号登录
            val type = PreferenceHelper.get().getInt("band_account_type")
            // Types 1, 8, 4, 3 and 7 use the device end time, types 5, 2 and 6 use the platform
            // end time, and any other type keeps the view hidden.
            if (type == 1 ||
                type == 8 ||
                type == 4 ||
                type == 3 ||
                type == 7
            ) {
                //显示设备到期时间
                val b: Boolean =
                    TimeUtils.getTimestamp("2030-01-01") < it.endTime * 1000 + 1
                if (b) {
                    //到期时间超过2030年
                    expireTimeTv?.setText(getAppString(R.string.rs10141))
                    expireTimeTv?.setVisibility(View.VISIBLE)
                } else {
                    var time = checkExpireTime(it.endTime)
                    if (time != null) {
                        expireTimeTv?.setText(time)
                        expireTimeTv?.setVisibility(View.VISIBLE)
                    }
                }
            } else if (type == 5 ||
                type == 2 ||
                type == 6
            ) {
                //显示挂靠平台到期时间
                if (it.platformEndtime != 0L) {
                    val b: Boolean =
                        TimeUtils.getTimestamp("2030-01-01") < it.platformEndtime * 1000 + 1
                    if (b) {
                        //到期时间超过2030年
                        expireTimeTv?.setText(getAppString(R.string.rs10141))
                        expireTimeTv?.setVisibility(View.VISIBLE)
                    } else {
                        var time = checkExpireTime(it.platformEndtime)
                        if (time != null) {
                            expireTimeTv?.setText(time)
                            expireTimeTv?.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    private fun checkExpireTime(mills: Long): String? {
        // 0 and -1 both mean there is no date, so the caller keeps the view hidden.
        return if (mills != 0L && mills != -1L) {
            TimeUtils.getSimpleTime2(mills * 1000)
        } else null
    }

    private fun getAppString(id: Int): String? {
        return CurrentAppResUtils.getString(id)
    }

}
