/*
 * Holds one scanned Bluetooth device: its name, address, signal strength, connection state and
 * IMEI. It also supplies a display name, and equality depends on the name alone.
 */
package com.ww.tracknew.utils.bluetooth

import android.bluetooth.BluetoothDevice

class BlueToothBean {
    companion object{
        const val STATE_COMMON = 1
        const val STATE_LOADING = 2
        const val STATE_CONNECTED=3
    }
    var deviceName: String? = null
    var address: String? = null
    var rssi = 0
    var device: BluetoothDevice? = null
    /**
     * Takes one of the STATE_ constants above.
     */
    var status=STATE_COMMON
    var imei=""
    var lastConnectTime=0L
    val showName: String?
        get() {
            try {
                // A name ending in "_@" is shown without those two characters, so "Tracker_@"
                // becomes "Tracker". Other names, including null, are returned unchanged.
                if (deviceName?.endsWith("_@") == true) {
                    return deviceName?.substring(0, deviceName!!.length - 2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return deviceName
        }

    override fun toString(): String {
        return "$deviceName---$address---($rssi)"
    }

    /**
     * Two beans with the same name are equal even when their addresses differ, so a set keeps one
     * entry per name. hashCode uses the same key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BlueToothBean
        if (deviceName != other.deviceName) return false
        return true
    }

    override fun hashCode(): Int {
        return deviceName?.hashCode() ?: 0
    }
}
