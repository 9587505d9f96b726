/*
 * Reads a string from the application's manifest meta-data and returns "" if the lookup throws; a
 * null value becomes the text "null" through the string template.
 */
package com.ww.track.utils

import android.content.Context
import android.content.pm.PackageManager

class MetaDataUtils {
    companion object {
        fun getMetaDataString(context: Context, key: String?): String {
            var string = ""
            try {
                string = ("${context.applicationContext.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData.getString(key)}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return string
        }
    }
}
