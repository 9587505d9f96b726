/*
 * Merges new status maps into the matching source maps in place, matched by their "imei" entry;
 * every source map with that imei receives all of the new entries, which overwrite existing keys.
 */
package com.ww.tracknew.utils

import android.text.TextUtils

class VehicleListStatusHelper{
    companion object{
        /**
         * 按imei用新数据更新源列表中对应设备的状态
         */
        @JvmStatic
        fun updateCurrentShowListStatus(sourceList: List<MutableMap<String, String>>? , newList: List<MutableMap<String, String>>? ) {
            if (sourceList.isNullOrEmpty() || newList.isNullOrEmpty())
                return
            for (newMap in newList) {
                for (sourceMap in sourceList) {
                    // TextUtils.equals treats two null imeis as equal.
                    if (TextUtils.equals(newMap["imei"], sourceMap["imei"])) {
                        sourceMap.putAll(newMap)
                    }
                }
            }
        }

    }
}
