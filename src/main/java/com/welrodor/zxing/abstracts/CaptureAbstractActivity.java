/*
 * Base scan activity that makes sure the camera permission is held before scanning. onCreate asks
 * for CAMERA under request code 1; each denied result opens a dialog that either asks again under
 * code 1 or, when the system will no longer show the prompt, opens the app's settings page under
 * code 2, and returning from there checks the permission again. The lifecycle and result overrides
 * report to ActivityAspect through join points built from static parts made once at class load,
 * always in a finally block. Subclasses provide the scanning, configuration, decode handler, scan
 * view, result display and flash control.
 */
package com.welrodor.zxing.abstracts;

import org.aspectj.lang.JoinPoint;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.aspectj.runtime.internal.Conversions;

import app.track.aspect.ActivityAspect;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.welrodor.zxing.view.ScanView;

import org.aspectj.runtime.reflect.Factory;

import config.ScanConfig;

import settings.ScanSettings2;

public abstract class CaptureAbstractActivity extends AppCompatActivity {
    public static JoinPoint.StaticPart createStaticPart;
    public static JoinPoint.StaticPart permissionStaticPart;
    public static JoinPoint.StaticPart resultStaticPart;
    /**
     * Both dialog fields hold only the latest dialog of their kind; each denial builds and shows a
     * new one and overwrites the field.
     */
    public AlertDialog storageDialog;
    public AlertDialog settingsDialog;
    public ScanSettings2 captureHelper;

    static {
        initJoinPoints();
    }

    /**
     * Read by the dialog click listeners to find the dialog to dismiss.
     */
    public static AlertDialog getSettingsDialog(CaptureAbstractActivity self) {
        return self.settingsDialog;
    }

    public static AlertDialog getStorageDialog(CaptureAbstractActivity self) {
        return self.storageDialog;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("CaptureAbstractActivity.java", CaptureAbstractActivity.class);
        createStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.welrodor.zxing.abstracts.CaptureAbstractActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 57);
        permissionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRequestPermissionsResult", "com.welrodor.zxing.abstracts.CaptureAbstractActivity", "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 77);
        resultStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.welrodor.zxing.abstracts.CaptureAbstractActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 132);
    }

    /**
     * Subclasses implement these to run the scanner; this class itself only manages the camera
     * permission.
     */
    public abstract void startScanning();

    public abstract ScanConfig getScanConfig();

    public abstract Handler getDecodeHandler();

    public abstract ScanView getScanView();

    public abstract void showResult(String code);

    public abstract void setFlashMode(int mode);

    public final void checkCameraPermission() {
        // When CAMERA is already granted nothing is requested, so onRequestPermissionsResult is
        // not called for this check.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(createStaticPart, this, this, savedInstanceState);
        try {
            super.onCreate(savedInstanceState);
            // Called after super.onCreate, so the permission prompt can appear as soon as the
            // activity is created.
            checkCameraPermission();
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Conversions.intObject boxes the int arguments so they fit the join point's Object array.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(permissionStaticPart, this, this, new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Code 1 is shared by the camera request and the repeat camera request from the
            // dialog below, so both answers land in this loop.
            if (requestCode == 1) {
                // grantResults is read at the same index as permissions; if the request was
                // interrupted both arrays are empty and no dialog appears.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // A false rationale after a denial means the system will not show the
                        // prompt again, so only the settings page can grant the permission.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("permission").setMessage("点击允许才可以使用我们的app哦")
                                    .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (getSettingsDialog(CaptureAbstractActivity.this) != null && getSettingsDialog(CaptureAbstractActivity.this).isShowing()) {
                                                getSettingsDialog(CaptureAbstractActivity.this).dismiss();
                                            }
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The package URI points the settings screen at this
                                            // app's own details page.
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            // Code 2 brings the return to onActivityResult; the
                                            // settings screen's result code is ignored there.
                                            startActivityForResult(intent, 2);
                                        }
                                    });
                            settingsDialog = builder.create();
                            // Outside touches do not close the dialog; the back key still can,
                            // since setCancelable is not called.
                            settingsDialog.setCanceledOnTouchOutside(false);
                            settingsDialog.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("permission").setMessage("点击允许才可以使用我们的app哦")
                                    .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (getStorageDialog(CaptureAbstractActivity.this) != null && getStorageDialog(CaptureAbstractActivity.this).isShowing()) {
                                                getStorageDialog(CaptureAbstractActivity.this).dismiss();
                                            }
                                            // Asks for CAMERA again under code 1, so its
                                            // result comes back through this same loop.
                                            ActivityCompat.requestPermissions(CaptureAbstractActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                                        }
                                    });
                            storageDialog = builder.create();
                            storageDialog.setCanceledOnTouchOutside(false);
                            storageDialog.show();
                        }
                    }
                }
            }
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(resultStaticPart, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Re-checking after settings either finds CAMERA granted and stops, or requests it
            // again under code 1, which can bring the dialogs back.
            if (requestCode == 2) {
                checkCameraPermission();
            }
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }
}
