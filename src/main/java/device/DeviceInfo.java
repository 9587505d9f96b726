/*
 * Reads the device model name and the running SDK level straight from the platform build
 * constants.
 */
package device;

import android.os.Build;

/**
 * 设备信息
 */
public final class DeviceInfo {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
