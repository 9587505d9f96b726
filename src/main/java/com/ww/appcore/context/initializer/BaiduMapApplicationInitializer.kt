package com.ww.appcore.context.initializer

import android.app.Application
import android.util.Log
import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.context.ApplicationInitializerCreator
import com.welrodor.utils.common.Acache
import com.ww.appcore.constans.ApiUrl
import com.ww.appcore.through.EnvUtil

class BaiduMapApplicationInitializer : ApplicationInitializer {

    override fun initialize(application: Application): Boolean {
        val isAgree = Acache.get().getBoolean("IS_AGREE_PRIVACY")
        // Initialization runs only when the privacy agreement is stored or the build is not
        // domestic; otherwise it returns false without touching the map SDK.
        if (isAgree || !EnvUtil.isDomestic()) {
            try {
                // The map SDK is loaded reflectively so it stays optional at build time
                val clazz = Class.forName(ApiUrl.SDK_BAIDU_INIT)
                // initDefault must be a static method taking one Application, since it is invoked
                // with a null receiver.
                val method = clazz.getMethod("initDefault", Application::class.java)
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
        override fun createInitializer(parameter: Map<String, Any>): BaiduMapApplicationInitializer =
                BaiduMapApplicationInitializer()
    }
}
