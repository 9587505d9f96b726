/*
 * Checks whether Bluetooth is on, describes the phone for logs, and watches adapter state changes.
 * While the receiver is registered, switching Bluetooth off releases BluetoothHelper's connection.
 * INSTANCE is shared, so its receiver state is shared by every caller.
 */
package com.ww.tracknew.utils.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Bluetooth state helpers: whether the adapter is on, a description of the phone for the connect log,
 * and a receiver that releases the BLE connection when Bluetooth is switched off.
 */
class BlueToothUtils {

    private var stateReceiver: BroadcastReceiver? = null

    fun isEnabled(context: Context?): Boolean {
        // getDefaultAdapter returns null on a device without Bluetooth, which counts as off. The
        // context argument is not used.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        return adapter.isEnabled
    }

    fun getConnectionInfo(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
    }

    fun register(context: Context?) {
        // A null context or a receiver already registered makes this a no-op, so repeated calls
        // register once.
        if (context == null || stateReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                // A missing intent gives null, and a missing extra gives ERROR; neither equals
                // STATE_OFF.
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (state == BluetoothAdapter.STATE_OFF) {
                    BluetoothHelper.INSTANCE.releaseConnection()
                }
            }
        }
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        stateReceiver = receiver
    }

    fun unregister(context: Context?) {
        val receiver = stateReceiver ?: return
        context?.unregisterReceiver(receiver)
        // Clearing the field lets a later register add a new receiver.
        stateReceiver = null
    }

    companion object {
        @JvmField
        val INSTANCE = BlueToothUtils()
    }
}
