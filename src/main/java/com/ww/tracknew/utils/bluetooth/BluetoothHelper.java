/*
 * Drives one Bluetooth LE link: it scans for devices, connects over GATT, runs an authentication
 * handshake and writes hex-encoded packets, and hands every event to the registered BleCallback
 * listeners on the main thread. Process-wide state (context, manager, adapter, auth timer) lives
 * in static fields filled by Companion.initBluetooth, while the shared INSTANCE holds the current
 * device, gatt, write characteristic and listener map. A connection moves through the gattCallback
 * chain in order: the connected state requests a 512-byte MTU, the MTU result starts service
 * discovery, discovery enables notifications on the write characteristic, and the descriptor write
 * sends the start packet. Incoming notifications go to processPacket, which answers authentication
 * and instruction packets. Teardown goes through releaseConnection, which notifies listeners and
 * then calls disconnect.
 */
package com.ww.tracknew.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ToastUtils;

import app.widget2.BlueToothBean;
import com.ww.tracknew.utils.bluetooth.HexUtil;
import app.widget2.CountdownTimer;
import app.widget2.LogBuffer;
import app.widget2.SignalUi;

import callback.BleCallback;

import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.logging.LogUtils;

public final class BluetoothHelper {
    /**
     * The Companion and INSTANCE singletons are built when the class loads; the static fields
     * below stay null until Companion.initBluetooth runs with a context.
     */
    public static final Companion Companion = new Companion(null);
    public static final BluetoothHelper INSTANCE = new BluetoothHelper();
    public static Context appContext;
    public static BluetoothManager bluetoothManager;
    public static BluetoothAdapter bluetoothAdapter;
    /**
     * Auth countdown, created once with the adapter in initBluetooth; it is started by connect,
     * stopped when a valid authentication packet arrives, and stopped again by disconnect.
     */
    public static CountdownTimer bleHelper;

    /**
     * Set only inside the delayed block of connect and cleared by disconnect, so it is null for
     * about 100 ms after connect is called.
     */
    public BlueToothBean currentDevice;
    public BluetoothGatt bluetoothGatt;
    /**
     * Listeners keyed by the tag given to registerCallback, so registering the same tag again
     * replaces the earlier listener; HashMap iteration gives no fixed order in which listeners are
     * told about events.
     */
    public final HashMap<String, BleCallback> callbacks = new HashMap<>();
    /**
     * Filled by onServicesDiscovered and cleared when the current gatt reports a disconnect;
     * writeData sends nothing while it is null.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public ActivityResultLauncher<Intent> enableBtLauncher;
    public boolean autoConnect = true;
    public boolean ready = true;

    /**
     * Scan results seen since the last startLeScan, used by buildDevice to report each named
     * device only when it is new or its signal level changes.
     */
    public ArrayList<BlueToothBean> scannedDevices = new ArrayList<>();
    public final String tag = "BluetoothHelper_TAG";
    /**
     * All GATT events for the connection arrive here; each listener notification is posted to the
     * main thread through runLater rather than invoked on the thread that delivered the event.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Parses one notification into a key/value map and branches on its "type" and "content"
        // entries. Any other type is only logged.
        private void processPacket(byte[] dd){
            BlueToothBean blueToothBean1 = getCurrentDevice(BluetoothHelper.this);
            HashMap<String, String> hashMap = BluetoothProtocolParser.INSTANCE.parseData(dd);
            final String type = hashMap.get("type");
            final String content = hashMap.get("content");
            logWithDefaults(BluetoothHelper.this, tag, BluetoothProtocolParser.INSTANCE.printData(hashMap), null, 4, null);
            // For type "94", content "BC01" ends the handshake with a success result; every other
            // content is treated as an authentication packet.
            if (Intrinsics.areEqual(type, "94")) {
                if (Intrinsics.areEqual(content, "BC01")) {
                    logColored(tag, "app收到:=>鉴权流程结束包" + HexUtil.bytesToHexString(dd), "#00ff00");
                    logWithDefaults(BluetoothHelper.this, tag, "【鉴权结束，登录成功】,当前连接设备为" + (blueToothBean1 != null ? blueToothBean1.getName() : null), null, 4, null);
                    runLater(BluetoothHelper.this, 0L, () -> {
                        for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                            BleCallback value = entry.getValue();
                            if (value != null) {
                                value.onConnectResult(true, "鉴权结束，登录成功", blueToothBean1);
                            }
                        }
                        return Unit.INSTANCE;
                    }, 1, null);
                } else {
                    logColored(tag, "app收到:=>鉴权包" + HexUtil.bytesToHexString(dd), "#00ff00");
                    runLater(BluetoothHelper.this, 0L, () -> {
                        // A "key_crc" value other than "1" fails the connection before any
                        // listener is asked to judge the packet.
                        if (!TextUtils.equals(hashMap.get("key_crc"), "1")) {
                            logColored(tag, "【连接失败，crc认证错误】,当前连接设备为" + (blueToothBean1 != null ? blueToothBean1.getName() : null), "#888888");
                            for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                                BleCallback value = entry.getValue();
                                if (value != null) {
                                    value.onConnectResult(false, "连接失败，crc认证错误", blueToothBean1);
                                }
                            }
                            releaseConnection();
                        } else {
                            // The auth timer is stopped as soon as a packet passes the CRC check,
                            // so the timer can no longer release the link while the listeners
                            // decide.
                            CountdownTimer bleHelperObj = Companion.getBleHelper();
                            if (bleHelperObj != null) {
                                bleHelperObj.stop();
                            }

                            for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                                BleCallback value = entry.getValue();
                                if (value != null) {
                                    // Each listener answers through the int callback: 0 sends the
                                    // fail packet and releases the link, 1 sends the success
                                    // packet, 3 sends the pause packet, and any other value sends
                                    // nothing. With several listeners, each answer is acted on
                                    // separately.
                                    value.onAuthPacket(hashMap, blueToothBean1, it -> {
                                        switch (it) {
                                            case 0: {
                                                logWithDefaults(BluetoothHelper.this, tag, "【鉴权失败】,设备为" + (blueToothBean1 != null ? blueToothBean1.getName() : null), null, 4, null);
                                                writeData(BluetoothProtocolParser.INSTANCE.createFailData(), "发送鉴权失败包");
                                                releaseConnection();
                                                break;
                                            }
                                            case 1: {
                                                logWithDefaults(BluetoothHelper.this, tag, "【鉴权成功】,当前连接设备为" + (blueToothBean1 != null ? blueToothBean1.getName() : null), null, 4, null);
                                                writeData(BluetoothProtocolParser.INSTANCE.createSuccessData(), "发送成功包");
                                                break;
                                            }
                                            case 3: {
                                                writeData(BluetoothProtocolParser.INSTANCE.createPauseData(), "发送阻塞包");
                                                break;
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    });
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }, 1, null);
                }
            } else if (Intrinsics.areEqual(type, "15")) {
                String instructContent = hashMap.get("key_instruct_content_ascii");
                // For type "15", an ASCII instruction content of "00" is logged as the device
                // acknowledging the instruction, and anything else as a result packet; listeners
                // get onInstructPacket in both cases.
                if (Intrinsics.areEqual(instructContent, "00")) {
                    logColored(tag, "app收到:=>设备确认收到指令包", "#00ff00");
                    runLater(BluetoothHelper.this, 0L, () -> {
                        for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                            BleCallback value = entry.getValue();
                            if (value != null) {
                                value.onInstructPacket(hashMap, blueToothBean1, () -> {
                                    return Unit.INSTANCE;
                                });
                            }
                        }
                        return Unit.INSTANCE;
                    }, 1, null);
                } else {
                    logColored(tag, "app收到:=>指令结果包" + HexUtil.bytesToHexString(dd), "#00ff00");
                    runLater(BluetoothHelper.this, 0L, () -> {
                        for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                            BleCallback value = entry.getValue();
                            if (value != null) {
                                value.onInstructPacket(hashMap, blueToothBean1, () -> {
                                    return Unit.INSTANCE;
                                });
                            }
                        }
                        return Unit.INSTANCE;
                    }, 1, null);
                }
            }
            // The separator is logged after every packet, whatever its type.
            logWithDefaults(BluetoothHelper.this, tag, "----------------------------------------", null, 4, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(bluetoothGatt, characteristic);
            // A null characteristic passes a null array on to processPacket.
            byte[] dd = characteristic != null ? characteristic.getValue() : null;
            processPacket(dd);

        }

        @Override
        public void onCharacteristicRead(
                BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic,
                byte[] value,
                int status
        ) {
            super.onCharacteristicRead(gatt, characteristic, value, status);
            LogUtils.log(tag, "onCharacteristicRead: ");

        }

        @Override
        public void onCharacteristicWrite(
                BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic,
                int status
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Status 0, 3 and 257 are the platform values GATT_SUCCESS, GATT_WRITE_NOT_PERMITTED
            // and GATT_FAILURE; other statuses are not logged.
            switch (status) {
                case 0: {
                    LogUtils.logError(tag, "app向设备传输数据=>写入成功");
                    break;
                }
                case 3: {
                    LogUtils.logError(tag, "app向设备传输数据=>没权限");
                    break;
                }
                case 257: {
                    LogUtils.logError(tag, "app向设备传输数据=>写入失败");
                    break;
                }
            }

        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // newState uses the BluetoothProfile values, 2 for connected and 0 for disconnected;
            // listeners get the raw value with the device name, or null when the gatt or its
            // device is null.
            logWithDefaults(BluetoothHelper.this, tag, "当前状态" + newState + "(已连接=>2 ,断开连接=>0 ,status = " + status + ")", null, 4, null);
            runLater(BluetoothHelper.this, 0L, () -> {
                for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                    BleCallback value = entry.getValue();
                    if (value != null) {
                        BluetoothDevice device;
                        value.onConnectionStateChange(newState, gatt != null && (device = gatt.getDevice()) != null ? device.getName() : null);
                    }
                }
                return Unit.INSTANCE;
            }, 1, null);

            switch (newState) {
                case 0: {
                    logWithDefaults(BluetoothHelper.this, tag, "收到断开事件", null, 4, null);
                    // An event for an earlier gatt, once a newer one is current, only closes that
                    // gatt.
                    if (bluetoothGatt != null && gatt != bluetoothGatt) {
                        if (gatt != null) {
                            gatt.close();
                        }
                        break;
                    }
                    // For the current gatt, or when no gatt is held, the link is released first,
                    // which notifies listeners and runs disconnect; the characteristic is then
                    // cleared and this gatt closed.
                    releaseConnection();
                    writeCharacteristic = null;
            
                    if (gatt != null) {
                        gatt.close();
                    }
                break;
                }
                case 2: {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (gatt != null) {
                            // Asking for a 512-byte MTU is the only step taken on connect; service
                            // discovery starts only when onMtuChanged arrives.
                            gatt.requestMtu(512);
                        }
                        logWithDefaults(BluetoothHelper.this, tag, "app申请更大的通讯字节", null, 4, null);
                    }
                    break;
                }
            }

        }

        @Override
        public void onDescriptorRead(
                BluetoothGatt gatt,
                BluetoothGattDescriptor descriptor,
                int status,
                byte[] value
        ) {
            super.onDescriptorRead(gatt, descriptor, status, value);
            LogUtils.log(tag, "--4444444---------------1");
        }

        @Override
        public void onDescriptorWrite(
                final BluetoothGatt gatt,
                BluetoothGattDescriptor descriptor,
                final int status
        ) {
            super.onDescriptorWrite(gatt, descriptor, status);
            logWithDefaults(BluetoothHelper.this, tag, "设置描述符成功status=" + status, null, 4, null);
            postToMain(100L, () -> {
                writeData(BluetoothProtocolParser.INSTANCE.createStartData(), "app注册特征监听成功，给设备发送就绪包");
                return Unit.INSTANCE;
            });
        }


        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            logWithDefaults(BluetoothHelper.this, tag, "app开始发现服务，当前通讯包大小=> " + mtu + "   " + status, null, 4, null);
            // Discovery starts here whatever the MTU status is, so the rest of the handshake
            // depends on this callback arriving.
            if (gatt != null) {
                gatt.discoverServices();
            }
            runLater(BluetoothHelper.this, 0L, () -> {
                for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                    BleCallback value = entry.getValue();
                    if (value != null) {
                        value.onMtuChanged(mtu, getCurrentDevice(BluetoothHelper.this));
                    }
                }
                return Unit.INSTANCE;
            }, 1, null);

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt gatt) {
            super.onServiceChanged(gatt);
            LogUtils.log(tag, "--5555555---------------1");
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // A non-zero status ends discovery silently: no listener hears about it and the link
            // stays open.
            if (status != 0) {
                return;
            }
            List<BluetoothGattService> services = gatt != null ? gatt.getServices() : null;
            if (services == null || services.isEmpty()) {
                runLater(BluetoothHelper.this, 0L, () -> {
                    for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                        BleCallback value = entry.getValue();
                        if (value != null) {
                            value.onConnectResult(false, "该设备未发现服务", getCurrentDevice(BluetoothHelper.this));
                        }
                    }
                    return Unit.INSTANCE;
                }, 1, null);
                return;
            }
            // only the first service with a matching UUID is searched for the write characteristic
            for (BluetoothGattService it : services) {
                // A service is accepted when its UUID equals either of the two strings; inside it,
                // the characteristic whose UUID equals the second string becomes the write
                // characteristic.
                if (TextUtils.equals("6e400001-b5a3-f393-e0a9-e50e24dcca9e", it.getUuid().toString()) || TextUtils.equals("6e400002-b5a3-f393-e0a9-e50e24dcca9e", it.getUuid().toString())) {
                    List<BluetoothGattCharacteristic> characteristics = it.getCharacteristics();
                    if (characteristics != null) {
                        for (BluetoothGattCharacteristic it1 : characteristics) {
                            if (TextUtils.equals("6e400002-b5a3-f393-e0a9-e50e24dcca9e", it1.getUuid().toString())) {
                                writeCharacteristic = it1;
                                // Enabling notification only sets up local delivery; the remote
                                // side also needs the descriptor write queued below, which is
                                // delayed by 200 ms.
                                gatt.setCharacteristicNotification(writeCharacteristic, true);
            
                                postToMain(200L, () -> {
                                    // The descriptor fetched by this standard UUID is the client
                                    // configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
                                    // to it turns notifications on at the device.
                                    BluetoothGattDescriptor descriptor = writeCharacteristic != null ? writeCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")) : null;
                                    if (descriptor != null) {
                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                        boolean writeResult = gatt.writeDescriptor(descriptor);
                                        // When the descriptor write cannot be queued, or no
                                        // descriptor exists, the start packet is sent at once,
                                        // because onDescriptorWrite would never fire to send it.
                                        if (!writeResult) {
                                            writeData(BluetoothProtocolParser.INSTANCE.createStartData(), "app注册特征监听成功，给设备发送就绪包");
                                        }
                                    } else {
                                        writeData(BluetoothProtocolParser.INSTANCE.createStartData(), "app注册特征监听成功，给设备发送就绪包");
                                    }
                                    logWithDefaults(BluetoothHelper.this, tag, "发现特征，app准备发送就绪包", null, 4, null);
                                    return Unit.INSTANCE;
                                });
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            // The search above sets the characteristic synchronously, so a null here means no
            // matching service or characteristic was found, and listeners get a failure.
            if (writeCharacteristic == null) {
                runLater(BluetoothHelper.this, 0L, () -> {
                    for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                        BleCallback value = entry.getValue();
                        if (value != null) {
                            value.onConnectResult(false, "该设备未发现特征", getCurrentDevice(BluetoothHelper.this));
                        }
                    }
                    return Unit.INSTANCE;
                }, 1, null);
            }

        }

        @Override
        public void onCharacteristicRead(
                BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic,
                int status
        ) {
            super.onCharacteristicRead(gatt, characteristic, status);
            LogUtils.log(tag, "--333333---------------1");
        }
    };
    public final LinkedList<byte[]> writeQueue = new LinkedList<>();
    /**
     * Scanning runs with no filters, so this callback sees every advertising device and does the
     * filtering itself.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            logWithDefaults(BluetoothHelper.this, "TAG", "onScanResult:  onScanFailed " + errorCode, null, 4, null);
        }

        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            BluetoothDevice device;
            String btName = result != null && (device = result.getDevice()) != null ? device.getName() : null;

            ScanRecord scanRecord;
            byte[] bytes = result != null && (scanRecord = result.getScanRecord()) != null ? scanRecord.getBytes() : null;
            // Scanning runs without filters, so only devices whose name contains "_@"
            // are turned into beans and reported.
            if (btName != null && StringsKt.contains(btName, "_@", false)) {
                // buildDeviceFromScan returns null for a device already reported at the same
                // signal level, so a listener hears about a device again only when its level
                // changes.
                BlueToothBean deviceInfo = buildDeviceFromScan(BluetoothHelper.this, result);
                if (deviceInfo != null) {
                    runLater(BluetoothHelper.this, 0L, () -> {
                        for (Map.Entry<String, BleCallback> entry : getCallbacks(BluetoothHelper.this).entrySet()) {
                            BleCallback value = entry.getValue();
                            if (value != null) {
                                value.onDeviceFound(deviceInfo);
                            }
                        }
                        return Unit.INSTANCE;
                    }, 1, null);
                }
            }
        }
    };

    public BluetoothHelper() {
    }

    public static final BluetoothHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes the static Bluetooth state from the context before returning the shared
     * instance; the no-argument getInstance does no initialization.
     */
    public static final BluetoothHelper getInstance(Context context) {
        return Companion.obtain(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Context getContext() {
            return getAppContext();
        }

        public final BluetoothManager getManager() {
            return getBluetoothManager();
        }

        public final BluetoothAdapter getAdapter() {
            return BluetoothHelper.getBluetoothAdapter();
        }

        public final CountdownTimer getBleHelper() {
            return BluetoothHelper.getBleHelper();
        }

        /**
         * Runs initBluetooth on every call, so the stored application context is replaced each
         * time even when the adapter already exists.
         */
        public final BluetoothHelper obtain(Context context) {
            initBluetooth(context);
            return BluetoothHelper.getInstance();
        }

        /**
         * True only when a context is set, its package manager reports the bluetooth_le feature,
         * and the platform is at least API 21, the level the scanner code below needs.
         */
        public final boolean isBleAvailable() {
            boolean hasBle = false;
            Context ctx = getContext();
            if (ctx != null) {
                PackageManager pm = ctx.getPackageManager();
                hasBle = pm != null && pm.hasSystemFeature("android.hardware.bluetooth_le");
            }
            if (!hasBle) {
                return false;
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }

        /**
         * Builds the manager, adapter and auth timer only once; later calls return the stored
         * adapter right after updating the context. When BLE is unavailable nothing is stored, so
         * every call repeats the check. Any exception is printed and swallowed, and the result is
         * whatever adapter is set, possibly null.
         */
        public final BluetoothAdapter initBluetooth(Context context) {
            try {
                setContext(context != null ? context.getApplicationContext() : null);
                if (getAdapter() != null) {
                    return getAdapter();
                }
                if (!isBleAvailable()) {
                    return getAdapter();
                }
                Context ctx = getContext();
                // "bluetooth" is the Context.BLUETOOTH_SERVICE name, so the cast to
                // BluetoothManager matches the service returned.
                Object systemService = ctx != null ? ctx.getSystemService("bluetooth") : null;
                setManager((BluetoothManager) systemService);
                BluetoothManager btMgr = getManager();
                setAdapter(btMgr != null ? btMgr.getAdapter() : null);
                setBleHelper(new CountdownTimer());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return getAdapter();
        }

        public final void setContext(Context context) {
            BluetoothHelper.setAppContext(context);
        }

        public final void setManager(BluetoothManager mgr) {
            BluetoothHelper.setBluetoothManager(mgr);
        }

        public final void setAdapter(BluetoothAdapter bluetoothAdapter) {
            BluetoothHelper.setBluetoothAdapter(bluetoothAdapter);
        }

        public final void setBleHelper(CountdownTimer countdownTimer) {
            BluetoothHelper.setBleHelper(countdownTimer);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Returns an empty string instead of null when no device is current or it has no address.
     */
    public final String getDeviceAddress() {
        String address;

        if (currentDevice == null || currentDevice.getAddress() == null) {
            address = "";
        } else {
            address = currentDevice.getAddress();
        }

        return address;
    }

    /**
     * Same empty-string rule as getDeviceAddress, applied to the device's IMEI.
     */
    public final String getDeviceIdentifier() {
        String id;

        if (currentDevice == null || currentDevice.getImei() == null) {
            id = "";
        } else {
            id = currentDevice.getImei();
        }


        return id;
    }


    public final boolean isBleSupported(Context context) {
        return BlueToothUtils.INSTANCE.isEnabled(context);
    }

    /**
     * When BlueToothUtils reports Bluetooth as not enabled, any existing link is released and a
     * toast shown before false is returned; connect and writeData both stop on false.
     */
    public final boolean ensureBluetoothReady(Context context) {
        if (!isBleSupported(context)) {
            releaseConnection();
            ToastUtils.showShort(ResourceUtils.getString(R.string.string_ww_23048));
            return false;
        }
        return true;
    }

    /**
     * True only when a gatt is held and its connect() call returns true; with no gatt it returns
     * false without touching anything.
     */
    public final boolean tryConnectGatt() {
        return bluetoothGatt != null && bluetoothGatt.connect();
    }

    /**
     * The packet is written only after tryConnectGatt succeeds; otherwise the optional tip message
     * is shown and false returned. A true result means the write was attempted, not that the
     * device confirmed it.
     */
    public final boolean cutOilPower(String tipMsg) {
        if (!tryConnectGatt()) {
            if (tipMsg != null) ToastUtils.showShort(tipMsg);
            return false;
        }
        writeData(BluetoothProtocolParser.INSTANCE.createOffOilElectricData(), "断油电数据包");
        return true;
    }

    public final boolean restoreOilPower(String tipMsg) {
        if (!tryConnectGatt()) {
            if (tipMsg != null) ToastUtils.showShort(tipMsg);
            return false;
        }
        writeData(BluetoothProtocolParser.INSTANCE.createOnOilElectricData(), "恢复油电数据包");
        return true;
    }

    /**
     * Releases any current link and forgets earlier scan results before scanning, so buildDevice
     * reports every device again. Stopping with the same callback first keeps repeated calls from
     * stacking scans.
     */
    public final void startLeScan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        releaseConnection();
        scannedDevices.clear();
        BluetoothLeScanner scanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        // Scan mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY.
        ScanSettings settings = new android.bluetooth.le.ScanSettings.Builder().setScanMode(2).build();
        if (bluetoothAdapter != null) {
            BluetoothLeScanner scanner1 = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner1 != null) {
                scanner1.startScan(null, settings, scanCallback);

                // Listeners hear onScanStart only when a scanner was available and startScan was
                // called.
                for (Map.Entry<String, BleCallback> entry : callbacks.entrySet()) {
                    BleCallback value = entry.getValue();
                    if (value != null) {
                        value.onScanStart();
                    }
                }
            }
        }

    }

    /**
     * The activity result API needs registration before the activity is started, so this must run
     * early in the activity's life; a null activity clears the launcher. Result code -1 is
     * RESULT_OK, and only that result starts a scan.
     */
    public final void registerEnableLauncher(androidx.activity.ComponentActivity activity) {

        enableBtLauncher = activity != null
                ? activity.registerForActivityResult(new StartActivityForResult(), result -> {
            if (result.getResultCode() == -1) {

                startLeScan();
            }
        })
                : null;
    }

    public final void removeCallback(String key) {
        // Removing a tag that was never registered leaves the map unchanged.
        TypeIntrinsics.asMutableMap(callbacks).remove(key);
    }

    /**
     * Both branches post to a main-looper Handler, so the callback always runs later on the main
     * thread, even with a zero delay.
     */
    public final void postToMain(long delayMs, final Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        if (delayMs != 0L) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> runCallbackDelayed(callBack),
                    delayMs);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> runCallbackNow(callBack));

        }

    }

    /**
     * Passes each map value, which may be null, to the callback on the main thread, so the
     * callback has to handle null listeners itself.
     */
    public final void forEachCallback(
            long delayMs,
            final Function1<? super BleCallback, Unit> callBack
    ) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        postToMain(delayMs, () -> {
            for (Map.Entry<String, BleCallback> entry : getCallbacks(this).entrySet()) {
                callBack.invoke(entry.getValue());

            }
            return Unit.INSTANCE;
        });
    }

    public final void registerCallback(String tag, BleCallback callback) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        callbacks.put(tag, callback);
    }

    public final void setBluetoothGatt(BluetoothGatt gatt) {
        bluetoothGatt = gatt;
    }

    /**
     * Tears down any existing link first, then after 100 ms stores the device and opens a gatt
     * with autoConnect false, which asks for a direct connection. A null bean or a bean without a
     * BluetoothDevice leaves the gatt null.
     */
    public final void connect(final BlueToothBean blueToothBean) {
        if (!ensureBluetoothReady(appContext)) {
            return;
        }
        disconnect();
        postToMain(100L, () -> {
            currentDevice = blueToothBean;
            BluetoothDevice device;
            setBluetoothGatt(blueToothBean != null && (device = blueToothBean.getDevice()) != null ? device.connectGatt(Companion.getContext(), false, gattCallback) : null);
            logWithDefaults(this, tag, "-", null, 4, null);
            logWithDefaults(this, tag, "-", null, 4, null);
            logWithDefaults(this, tag, "-", null, 4, null);
            logColored(tag, "------设备开始连接" + BlueToothUtils.INSTANCE.getConnectionInfo() + "," + (currentDevice != null ? currentDevice.getName() : null) + "---------", "#ff0000");
            Companion companion = Companion;
            CountdownTimer bleHelperObj = companion.getBleHelper();
            if (bleHelperObj != null) {
                bleHelperObj.configure(20L, 1000L);
            }
            CountdownTimer bleHelperObj1 = companion.getBleHelper();
            if (bleHelperObj1 != null) {
                // On each tick the timer passes a count and a flag. When the flag is true and the
                // current device's state is 2, the link is released; when it is false and there is
                // no current device or its state is not 2, the timer is stopped.
                bleHelperObj1.start((Function2<? super Long, ? super Boolean, Unit>) (count, isAuth) -> {
                    long l = count.longValue();
                    boolean bool = isAuth.booleanValue();
                    runLater(this, 0L, () -> {
                        Log.i(tag, "鉴权计时器: " + l + "   " + bool);
                        if (bool) {
                            if (currentDevice != null && currentDevice.getState() == 2) {
                                releaseConnection();
                            }
                        } else if (currentDevice == null || currentDevice.getState() != 2) {
                            Log.e(tag, "鉴权计时器=>停止");
                            CountdownTimer bleHelperObj2 = Companion.getBleHelper();
                            if (bleHelperObj2 != null) {
                                bleHelperObj2.stop();
                            }
                        }
                        return Unit.INSTANCE;
                    }, 1, null);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns early only when there is no gatt. Otherwise it stops the auth timer, clears the
     * device and gatt references, and asks the gatt to disconnect. Closing the gatt happens in
     * onConnectionStateChange, or here when the link was not yet connected.
     */
    public final void disconnect() {
        boolean connected = tryConnectGatt();
        boolean notNullGatt = bluetoothGatt != null;
        if (!connected && !notNullGatt) {
            return;
        }
        logWithDefaults(this, tag, "app调用主动断开连接" + (currentDevice != null ? currentDevice.getName() : null), null, 4, null);
        if (bleHelper != null) {
            bleHelper.stop();
        }
        currentDevice = null;

        if (bluetoothGatt != null) {
            // The connection state is read before calling disconnect, and only a gatt that was not
            // connected is closed here; a connected one stays open so its disconnect event can
            // still reach gattCallback.
            boolean linked = bluetoothManager != null && bluetoothManager.getConnectionState(bluetoothGatt.getDevice(), BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
            bluetoothGatt.disconnect();
            if (!linked) {
                bluetoothGatt.close();
            }
        }
        // With the field cleared, the later disconnect event for this gatt takes the full release
        // path in onConnectionStateChange, unless connect has stored a newer gatt by then.
        bluetoothGatt = null;


    }

    public final void releaseConnection() {
        // The device is captured before disconnect clears currentDevice, because the listener loop
        // runs later on the main thread and would otherwise see null.
        final BlueToothBean disconnectingDevice = currentDevice;
        runForEachCallback(this, 0L, it -> {
            if (it != null) {
                it.onConnectResult(false, "主动断开连接", disconnectingDevice);
            }
            return Unit.INSTANCE;
        }, 1, null);
        disconnect();
    }

    /**
     * Releases the link, stops the scan and sends onScanStop to listeners; the listeners stay
     * registered.
     */
    public final void destroy() {
        releaseConnection();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BluetoothLeScanner scanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }

            for (Map.Entry<String, BleCallback> entry : callbacks.entrySet()) {
                BleCallback value = entry.getValue();
                if (value != null) {
                    value.onScanStop();
                }
            }
        }
    }

    /**
     * For example, ("ok", "#00ff00") gives "<font color='#00ff00'>ok</font>".
     */
    public final String wrapHtmlColor(String message, String color) {
        return "<font color='" + color + "'>" + message + "</font>";
    }

    /**
     * Reconnects only a bean whose state is 2 and whose connect time is at most 4000 ms ago. A
     * bean connected 3000 ms ago is reconnected and true is returned; one connected 5000 ms ago
     * returns false.
     */
    public final boolean tryReconnect(BlueToothBean bean) {
        if (bean != null) {
            logWithDefaults(this, tag, "判断是否重试连接=>" + (System.currentTimeMillis() - bean.getConnectTime() <= 4000L) + "  " + (bean.getState() == 2) + '，' + bean.getName(), null, 4, null);
            if (bean.getState() == 2 && System.currentTimeMillis() - bean.getConnectTime() <= 4000L) {
                logWithDefaults(this, tag, "4s内重试连接" + bean.getName(), null, 4, null);
                connect(bean);
                return true;
            }
        }
        return false;
    }

    /**
     * The label is used only in the log line. When Bluetooth is not ready nothing is sent; when no
     * gatt is held listeners get a failure result instead.
     */
    public final void writeData(final String hex, String label) {
        Intrinsics.checkNotNullParameter(hex, "value");
        if (!ensureBluetoothReady(appContext)) {
            return;
        }
        if (bluetoothGatt == null) {
            runLater(this, 0L, () -> {
                for (Map.Entry<String, BleCallback> entry : getCallbacks(this).entrySet()) {
                    BleCallback value = entry.getValue();
                    if (value != null) {
                        value.onConnectResult(false, "connectGatt为空，代码异常", getCurrentDevice(this));
                    }
                }
                return Unit.INSTANCE;
            }, 1, null);
            return;
        }
        // The hex string is converted to raw bytes and placed into the write characteristic before
        // the write is queued.
        byte[] dd = HexUtil.hexStringToBytes(hex);

        if (writeCharacteristic != null) {
            writeCharacteristic.setValue(dd);
        }
        // The result is null when no write characteristic exists, false when the platform refuses
        // to queue the write, and true when it is queued; it is only logged.
        Boolean writeResult = bluetoothGatt != null && writeCharacteristic != null ? Boolean.valueOf(bluetoothGatt.writeCharacteristic(writeCharacteristic)) : null;

        logColored("TAG", "app发送:=>" + HexUtil.bytesToHexString(dd) + "  --" + writeResult + " " + label, "#4286FF");
    }



    /**
     * Entries are matched by name, so two devices with the same name share one bean and the later
     * scan replaces its BluetoothDevice. A match whose signal level is unchanged returns null to
     * suppress a repeat report.
     */
    public final BlueToothBean buildDevice(ScanResult scanResult) {
        BluetoothDevice device = scanResult != null ? scanResult.getDevice() : null;
        if (device == null) {
            return null;
        }
        int rssi = scanResult.getRssi();
        String deviceName = device.getName();
        String deviceAddress = device.getAddress();
        Iterator<BlueToothBean> iterator = scannedDevices.iterator();
        BlueToothBean deviceInfo = null;
        while (iterator.hasNext()) {
            BlueToothBean element = iterator.next();
            if (Intrinsics.areEqual(element.getName(), deviceName)) {
                deviceInfo = element;
                break;
            }
        }

        if (deviceInfo == null) {
            deviceInfo = new BlueToothBean();
            deviceInfo.setDevice(device);
            scannedDevices.add(deviceInfo);
        } else {
            deviceInfo.setDevice(device);
            // Only the level from SignalUi is compared, not the raw RSSI, so small RSSI changes
            // within one level are not reported.
            if (SignalUi.INSTANCE.getSignalLevel(rssi) == SignalUi.INSTANCE.getSignalLevel(deviceInfo.getRssi()) && Intrinsics.areEqual(deviceInfo.getName(), deviceName)) {
                return null;
            }
        }

        // Fields are refreshed on new entries and on level changes, so listeners always receive
        // the latest address, name and RSSI.
        deviceInfo.setAddress(deviceAddress);
        deviceInfo.setName(deviceName);
        deviceInfo.setRssi(rssi);
        return deviceInfo;
    }


    /**
     * The plain message and its HTML-colored form are both handed to LogBuffer.
     */
    public final void logColored(String tag, String message, String color) {
        Intrinsics.checkNotNullParameter(tag, "TAG");
        String colored = wrapHtmlColor(message, color);
        LogBuffer.INSTANCE.log(tag, message, colored);
    }

    /**
     * Nothing happens when there is no adapter, the adapter is already on, or
     * registerEnableLauncher has not stored a launcher.
     */
    public final void requestEnableBluetooth() {
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            ActivityResultLauncher<Intent> launcher = enableBtLauncher;
            if (launcher != null) {
                launcher.launch(intent);
            }
        }
    }

    /**
     * With the adapter off, the enable request is launched and the scan starts only after the user
     * accepts; otherwise, including when there is no adapter, startLeScan is called at once.
     */
    public final void startScanOrEnable() {
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            requestEnableBluetooth();
        } else {
            startLeScan();
        }
    }

    /**
     * Bit 1 of the mask selects the default delay of 0; every call in this class passes mask 1, so
     * the posted callbacks all run without delay.
     */
    public static void runLater(BluetoothHelper helper, long delayMs, Function0<Unit> callBack, int mask, Object marker) {
        helper.postToMain((mask & 1) != 0 ? 0L : delayMs, callBack);
    }

    public static void runForEachCallback(BluetoothHelper helper, long delayMs, Function1<? super BleCallback, Unit> callBack, int mask, Object marker) {
        helper.forEachCallback((mask & 1) != 0 ? 0L : delayMs, callBack);
    }

    /**
     * Bit 1 replaces the tag with "TAG" and bit 4 replaces the color with "#000000". The calls
     * here pass mask 4, so a given tag is kept and the message is logged in black.
     */
    public static void logWithDefaults(BluetoothHelper helper, String tag, String message, String color, int mask, Object marker) {
        helper.logColored((mask & 1) != 0 ? "TAG" : tag, message, (mask & 4) != 0 ? "#000000" : color);
    }

    public static final BlueToothBean buildDeviceFromScan(BluetoothHelper helper, ScanResult result) {
        return helper.buildDevice(result);
    }

    /**
     * Static accessors and setters for the shared fields, used by Companion and the inner
     * callbacks.
     */
    public static final Context getAppContext() {
        return appContext;
    }

    public static final BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public static final BlueToothBean getCurrentDevice(BluetoothHelper helper) {
        return helper.currentDevice;
    }

    public static final BluetoothGattCallback getGattCallback(BluetoothHelper helper) {
        return helper.gattCallback;
    }

    public static final BluetoothGattCharacteristic getWriteCharacteristic(BluetoothHelper helper) {
        return helper.writeCharacteristic;
    }

    public static final HashMap<String, BleCallback> getCallbacks(BluetoothHelper helper) {
        return helper.callbacks;
    }

    public static final BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public static final String getTag(BluetoothHelper helper) {
        return helper.tag;
    }

    public static final CountdownTimer getBleHelper() {
        return bleHelper;
    }

    public static final void setAppContext(Context context) {
        appContext = context;
    }

    public static final void setBluetoothManager(BluetoothManager manager) {
        bluetoothManager = manager;
    }

    public static final void setCurrentDevice(BluetoothHelper helper, BlueToothBean bean) {
        helper.currentDevice = bean;
    }

    public static final void setWriteCharacteristic(BluetoothHelper helper, BluetoothGattCharacteristic characteristic) {
        helper.writeCharacteristic = characteristic;
    }

    public static final void setBluetoothAdapter(BluetoothAdapter adapter) {
        bluetoothAdapter = adapter;
    }

    public static final void setBleHelper(CountdownTimer countdownTimer) {
        bleHelper = countdownTimer;
    }

    /**
     * Both helpers only invoke the given function; postToMain picks one for immediate posts and
     * the other for delayed posts.
     */
    public static final void runCallbackNow(Function0 function0) {
        function0.invoke();
    }

    public static final void runCallbackDelayed(Function0 function0) {
        function0.invoke();
    }

    /**
     * Same rule as the launcher registered in registerEnableLauncher: a scan starts only on result
     * code -1, RESULT_OK.
     */
    public static final void onEnableResult(BluetoothHelper bluetoothHelper, ActivityResult result) {
        Intrinsics.checkNotNullParameter(bluetoothHelper, "this$0");
        if (result.getResultCode() == -1) {
            bluetoothHelper.startLeScan();
        }
    }
}
