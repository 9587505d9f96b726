/*
 * Passes network settings from the factory's parameter map to RetrofitUtil.init at application
 * start, then reports success.
 */
package com.ww.appcore.context.initializer

import android.app.Application
import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.context.ApplicationInitializerCreator
import com.ww.appcore.net.utils.RetrofitUtil

class NetConfigApplicationInitializer(val parameter: Map<String, Any?>) : ApplicationInitializer {

    override fun initialize(application: Application): Boolean {
        val BASE_URL = parameter["BASE_URL"]
        val DEFAULT_TIME = parameter["DEFAULT_TIME"]
        val APP_TYPE = parameter["APP_TYPE"]
        // DEFAULT_TIME must be a boxed Long, so a missing key or an Int value makes the cast
        // throw. BASE_URL may be absent. A missing APP_TYPE becomes the string "null".
        RetrofitUtil.init(BASE_URL as String?, DEFAULT_TIME as Long, APP_TYPE.toString())
        return true
    }

    companion object : ApplicationInitializerCreator<NetConfigApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): NetConfigApplicationInitializer =
                NetConfigApplicationInitializer(parameter)
    }
}
