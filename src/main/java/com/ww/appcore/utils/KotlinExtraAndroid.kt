/*
 * Reports whether the context's configuration has night UI mode set, masking uiMode so other mode
 * bits do not affect the result.
 */
package com.ww.appcore.utils

import android.content.Context
import android.content.res.Configuration

object KotlinExtraAndroid {

    @JvmStatic
    fun Any?.getDarkModeStatus(context: Context): Boolean {
        val mode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        return if (mode == Configuration.UI_MODE_NIGHT_YES) {
            // 深色主题模式
            true
        } else {
            // 浅色主题模式
            false
        }
    }
}
