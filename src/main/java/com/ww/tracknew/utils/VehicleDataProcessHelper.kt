/*
 * Removes from the list, in place, the first map whose value under keyStr equals imei, and returns
 * the same list, or null when the list is null.
 */
package com.ww.tracknew.utils

object VehicleDataProcessHelper {

    @JvmStatic
    @JvmOverloads
    fun removeDeviceFromList(list: MutableList<Map<String, String>>?,
                             keyStr:String = "imei",
                             imei: String?):MutableList<Map<String, String>>?{
        list?:return list
        list.find { it[keyStr] == imei }?.let{
            list.remove(it)
        }
        return list
    }

}
