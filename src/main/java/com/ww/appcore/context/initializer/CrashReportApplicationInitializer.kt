/*
 * Keeps the factory's parameter map and checks the same consent preference and platform condition
 * as the other initializers. It starts nothing and returns true on both paths, so it never reports
 * a failure.
 */
package com.ww.appcore.context.initializer

import android.app.Application
import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.context.ApplicationInitializerCreator
import util.PreferenceHelper
import platform.PlatformUtils

class CrashReportApplicationInitializer(val parameter: Map<String, Any?>) : ApplicationInitializer {

    override fun initialize(application: Application): Boolean {
        val isAgree = PreferenceHelper.get().getBoolean("IS_AGREE_PRIVACY")
        if (isAgree || !PlatformUtils.isDomesticPlatform()) {
            return true
        }
        return true
    }

    companion object : ApplicationInitializerCreator<CrashReportApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): CrashReportApplicationInitializer =
                CrashReportApplicationInitializer(parameter)
    }
}
