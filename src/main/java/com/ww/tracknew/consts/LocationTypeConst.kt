/*
 * Four-character strings naming which location sources are combined: GPS alone, GPS with WiFi, or
 * GPS with WiFi and LBS.
 */
package com.ww.tracknew.consts

object LocationTypeConst {
    //定位来源组合标识
    const val GPS_WiFi_LBS = "1111"
    const val GPS_WiFi = "0111"
    const val GPS = "0011"
}
