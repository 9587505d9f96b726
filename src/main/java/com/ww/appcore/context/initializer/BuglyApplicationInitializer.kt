/*
 * Starts BuglyHelper at application start and returns true. The exception is a domestic platform
 * where privacy consent has not been given: there it skips the helper and returns false. The
 * companion factory ignores its parameter map.
 */
package com.ww.appcore.context.initializer

import android.app.Application
import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.context.ApplicationInitializerCreator
import util.PreferenceHelper
import platform.PlatformUtils
import com.ww.appcore.utils.BuglyHelper

class BuglyApplicationInitializer : ApplicationInitializer {

    override fun initialize(application: Application): Boolean {
        val isAgree = PreferenceHelper.get().getBoolean("IS_AGREE_PRIVACY")
        if (!isAgree && PlatformUtils.isDomesticPlatform()) {
            return false
        }
        BuglyHelper.init(application)
        return true
    }

    companion object : ApplicationInitializerCreator<BuglyApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): BuglyApplicationInitializer =
                BuglyApplicationInitializer()
    }
}
