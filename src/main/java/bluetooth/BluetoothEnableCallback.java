/*
 * Reports whether a request to turn Bluetooth on succeeded; only the refusal carries the request
 * code.
 */
package bluetooth;

/**
 * 请求打开蓝牙的结果回调
 */
public interface BluetoothEnableCallback {
    void onBluetoothEnabled();

    void onBluetoothDisabled(int requestCode);
}
