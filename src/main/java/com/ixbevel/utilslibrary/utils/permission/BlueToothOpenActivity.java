/*
 * Asks the system to turn Bluetooth on as soon as it is created and reports the outcome through
 * the static resultCallback, which must be set before the activity is launched. finish clears the
 * callback and suppresses the exit animation, so each callback serves a single launch.
 */
package com.ixbevel.utilslibrary.utils.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import bluetooth.BluetoothEnableCallback;

import com.ixbevel.utilslibrary.R;

/**
 * 蓝牙是否开启页面
 */
public class BlueToothOpenActivity extends Activity {

  public int requestCode;
  public static BluetoothEnableCallback resultCallback;

  @SuppressLint("MissingPermission")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.permission_activity_permission);
    requestCode = getIntent().getIntExtra("param_request_code", 0);
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    startActivityForResult(enableBtIntent, requestCode);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Anything but RESULT_OK, including a cancel, is reported as disabled with the request code;
    // with no callback set, the activity just closes.
    if (resultCallback != null && resultCode == Activity.RESULT_OK) {
      resultCallback.onBluetoothEnabled();
    } else if (resultCallback != null) {
      resultCallback.onBluetoothDisabled(requestCode);
    }
    finish();
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
    resultCallback = null;
  }
}
