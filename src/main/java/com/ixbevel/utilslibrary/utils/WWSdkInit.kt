/*
 * Holds the application context and a debug flag for the library. The flag changes only through
 * isDebug(Boolean), which throws unless init has already stored a context.
 */
package com.ixbevel.utilslibrary.utils

import android.content.Context
import kotlin.jvm.JvmStatic

object WWSdkInit {
    @JvmStatic
    var isDebug: Boolean = false
        private set

    private var applicationContext: Context? = null


    /**
     * 初始化,这个初始化没有依赖任何其他的东西;
     * @param application Context
     */
    @JvmStatic
    fun init(application: Context) {
        this.applicationContext = application;
    }

    @JvmStatic
    fun isDebug(isDebug: Boolean) {
        checkInit()
        this.isDebug = isDebug
    }


    @JvmStatic
    private fun checkInit() {
        if (applicationContext == null) {
            throw RuntimeException("请在application中初始化WWSdkInit.init()")
        }
    }
}
