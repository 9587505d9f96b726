/*
 * Initializes the map SDK at application start, but only when the IS_AGREE_PRIVACY preference is
 * set or the platform is not domestic. In every other case it reports failure. The entry point is
 * found by class name and invoked as a static method. A missing class or method, or an error
 * inside the call, is caught, logged and returned as false.
 */
package com.ww.appcore.context.initializer

import android.app.Application
import android.util.Log
import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.context.ApplicationInitializerCreator
import util.PreferenceHelper
import app.geo.MapConfig
import platform.PlatformUtils

class BaiduMapApplicationInitializer : ApplicationInitializer {

    override fun initialize(application: Application): Boolean {
        val isAgree = PreferenceHelper.get().getBoolean("IS_AGREE_PRIVACY")
        // Privacy consent is only required on domestic platforms.
        if (isAgree || !PlatformUtils.isDomesticPlatform()) {
            try {
                // The map SDK is loaded reflectively so it stays optional at build time
                val clazz = Class.forName(MapConfig.SDK_INITIALIZER_CLASS)
                val method = clazz.getMethod("initDefault", Application::class.java)
                // The null receiver relies on initDefault being static. Reflection wraps errors
                // thrown inside the call, so the log prints e.cause.
                method.invoke(null, application)
                Log.e(BaiduMapApplicationInitializer::class.java.name, "百度地图始化成功")
            } catch (e: Exception) {
                Log.e(BaiduMapApplicationInitializer::class.java.name, "百度地图初始化失败${e.cause}")
                e.printStackTrace()
                return false
            }
        } else {
            return false
        }

        return true
    }

    companion object : ApplicationInitializerCreator<BaiduMapApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): BaiduMapApplicationInitializer =
                BaiduMapApplicationInitializer()
    }
}
