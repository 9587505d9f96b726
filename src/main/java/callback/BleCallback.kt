/*
 * Every method is abstract, so a listener must implement every scan, connection, MTU and packet
 * event, even the ones it ignores.
 */
package callback

import app.widget2.BlueToothBean

/**
 * Listener that BluetoothHelper notifies (keyed by tag) about scanning, connection, authentication
 * and instruction packets. Calls arrive on the main thread.
 */
interface BleCallback {
    fun onDeviceFound(bean: BlueToothBean?)

    fun onScanStart()

    /** Auth packet from the device; the listener answers through result (0 fail, 1 ok, 3 waiting). */
    fun onAuthPacket(params: HashMap<String?, String?>?, bean: BlueToothBean?, result: (code: Int) -> Unit)

    /** Instruction reply packet from the device. */
    fun onInstructPacket(params: HashMap<String?, String?>?, bean: BlueToothBean?, result: () -> Unit)

    fun onMtuChanged(mtu: Int, bean: BlueToothBean?)

    /** Raw GATT state (2 connected, 0 disconnected) with the device name. */
    fun onConnectionStateChange(status: Int, deviceName: String?)

    /**
     * status is the outcome of the connection attempt, with str as its text and bean as the device
     * concerned.
     */
    fun onConnectResult(status: Boolean, str: String?, bean: BlueToothBean?)

    fun onScanStop()
}
