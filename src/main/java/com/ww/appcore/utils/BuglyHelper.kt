/*
 * Sets up Bugly crash reporting and tags reports with the device model and the saved login name.
 * init must run before setUserInfo, because setUserInfo passes the stored Application to
 * CrashReport.
 */
package com.ww.appcore.utils

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.bugly.crashreport.CrashReport
import util.PreferenceHelper

object BuglyHelper {
    const val appId = "YOUR_BUGLY_APP_ID"
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        val strategy = CrashReport.UserStrategy(this.application)
        // 设置延迟上报
        strategy.appReportDelay = 2000
        // The false argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(this.application, appId, false, strategy)

    }

    fun uploadData() {

    }

    @JvmStatic
    fun setUserInfo() {
        val loginName = PreferenceHelper.get().getString("accountName")
        CrashReport.setDeviceModel(application, DeviceUtils.getModel())
        CrashReport.putUserData(application, "loginName", loginName)
        // The user id is only set when a login name is stored.
        if (!TextUtils.isEmpty(loginName)) {
            CrashReport.setUserId(loginName)
        }
    }
}
