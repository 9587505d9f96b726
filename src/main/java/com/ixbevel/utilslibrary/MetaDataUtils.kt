/*
 * Reads a string value from the application's manifest meta-data and returns an empty string when
 * the lookup throws.
 */
package com.ixbevel.utilslibrary

import android.content.Context
import android.content.pm.PackageManager

class MetaDataUtils {
    companion object {
        fun getMetaDataString(context: Context, key: String?): String {
            var value: String
            try {
                val info = context.applicationContext.packageManager
                    .getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                // A missing key gives the text "null", because toString on a null String produces
                // that; a manifest with no meta-data throws here instead.
                value = info.metaData.getString(key).toString()
            } catch (e: Exception) {
                value = ""
                e.printStackTrace()
            }
            return value
        }
    }

}
