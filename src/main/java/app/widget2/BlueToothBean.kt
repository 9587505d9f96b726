/*
 * Holds one scanned Bluetooth device's name, address, signal strength, connection state and auth
 * data. Equality and hashing both depend only on the name, so a hash set keeps one bean per name.
 */
package app.widget2

import android.bluetooth.BluetoothDevice

class BlueToothBean{
    var name: String? = null
    var address: String? = null
    var rssi = 0
    var device: BluetoothDevice? = null
    var connectTime: Long = 0
    var state = 1   //1:未连接 2:连接中 3:已连接
    var authParam: String? = null
    /** 设备IMEI, 默认为空*/
    var imei = ""

    companion object {

    }

    /**
     * Only the name is compared, so two beans with different addresses but the same name are
     * equal.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (javaClass != `object`?.javaClass) {
            return false
        }
        val bluetoothBean = `object` as BlueToothBean
        if (name != bluetoothBean.name) {
            return false
        }
        return true
    }
    /**
     * 去掉名字末尾的 "_@" 后缀
     */
    fun stripSuffix(): String? {
        var userName: String? = name
        try {
                if (name.isNullOrEmpty().not()&&name?.endsWith("_@") == true) {
                    // For "Tracker_@" the length is 9, so substring(0, 7) gives "Tracker"; names
                    // without the suffix are returned unchanged.
                    userName = name?.substring(0, name?.length!! - 2)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userName
    }
    override fun hashCode(): Int {
        // A null name hashes to 0 through Kotlin's nullable hashCode extension.
        return name.hashCode()
    }

    override fun toString(): String {
        return "$name---$address---($rssi)"
    }

}
