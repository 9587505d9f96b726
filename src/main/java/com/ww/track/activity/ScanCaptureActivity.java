/*
 * Runs a camera scan on top of CaptureAbstractActivity. onCreate wires the layout, ScanSettings2
 * with its ScanConfig, and the toolbar. onResume starts the preview and passes decodeHandler and
 * MSG_DECODED to CameraManager.requestResult, and the handler turns a MSG_DECODED message into
 * showResult, which sets the result and finishes. onPause stops the preview and the torch.
 * onDestroy drops pending messages before unbinding the views.
 */
package com.ww.track.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrodor.zxing.abstracts.CaptureAbstractActivity;
import com.welrodor.zxing.camera.CameraManager;
import com.welrodor.zxing.view.ScanView;
import com.ww.iopgps.R;

import app.common.ToolbarHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import config.ScanConfig;
import settings.ScanSettings2;

/**
 * Scans a QR code or barcode (a device IMEI) and returns its text to the caller under
 * "codedContent".
 */
public class ScanCaptureActivity extends CaptureAbstractActivity {
    private static final int MSG_DECODED = 1;
    public Toolbar mToolbar;
    private Unbinder unbinder;
    private ScanView scanView;
    private ScanConfig scanConfig;
    /**
     * Bound to the main looper, so showResult, which touches the activity, runs on the UI thread
     * whichever thread sends the message.
     */
    private final Handler decodeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_DECODED is handled, and its obj is read as the decoded text.
            if (msg.what == MSG_DECODED) {
                showResult((String) msg.obj);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_capture);
        unbinder = ButterKnife.bind(this);
        // captureHelper must be set before ScanConfig is built from it and before its colour is
        // read on the next lines.
        captureHelper = new ScanSettings2();
        scanConfig = new ScanConfig(captureHelper);
        scanView = findViewById(R.id.scan_view);
        // The frame colour comes from captureHelper.getColor(), resolved through ContextCompat.
        scanView.setFrameColor(ContextCompat.getColor(this, captureHelper.getColor()));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getString(R.string.scan_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts only when camera permission is already granted at resume time.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera while the screen is hidden; setFlashMode(0) turns the torch off as
        // well.
        CameraManager.get().stopPreview();
        setFlashMode(0);
    }

    @Override
    protected void onDestroy() {
        // Pending decode messages are removed first, so showResult cannot run after the activity
        // is destroyed.
        decodeHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void startScanning() {
        CameraManager.get().startPreview();
        // MSG_DECODED ties the decode request to handleMessage above.
        CameraManager.get().requestResult(decodeHandler, MSG_DECODED);
    }

    @Override
    public ScanConfig getScanConfig() {
        return scanConfig;
    }

    @Override
    public Handler getDecodeHandler() {
        return decodeHandler;
    }

    @Override
    public ScanView getScanView() {
        return scanView;
    }

    @Override
    public void showResult(String code) {
        Intent data = new Intent();
        data.putExtra("codedContent", code);
        setResult(RESULT_OK, data);
        // setResult comes before finish, so the caller's onActivityResult receives RESULT_OK with
        // the text.
        finish();
    }

    /** 0 turns the torch off, any other mode on. */
    @Override
    public void setFlashMode(int mode) {
        // The torch lights only when the mode is non-zero and the settings allow flash; for
        // example, mode 1 with isFlash() false leaves it off.
        CameraManager.get().setTorch(mode != 0 && captureHelper.isFlash());
    }
}
