package com.ixbevel.utilslibrary.context

import android.app.Application

/**
 * Returns false to report that initialization did not succeed.
 */
interface ApplicationInitializer {
    /**
     * 初始化
     * @param application Application
     * @return Boolean 是否初始化成功
     */
    fun initialize(application: Application): Boolean
}
