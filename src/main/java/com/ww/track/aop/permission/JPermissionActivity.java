/*
 * Runs runtime permission requests inside a dedicated activity with no transition animations and
 * reports the outcome through a static SelectionListener. start stores the listener, returns at
 * once if everything is already granted, and otherwise launches this activity with the
 * permissions, request code and optional reminder text in intent extras. onCreate reads those
 * extras and calls ActivityCompat.requestPermissions, and onRequestPermissionsResult maps the
 * result to onRefresh, onItemsLoaded or onPageSelected before finishing. Both lifecycle methods
 * build an AspectJ JoinPoint and pass it to ActivityAspect in a finally block. Since the listener
 * is static and finish clears it, only one request can be in flight at a time.
 */
package com.ww.track.aop.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;
import com.ww.track.aop.permission.bean.PermissionRemindBean;

import java.util.ArrayList;
import java.util.List;

import app.listener.SelectionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import permission.PermissionUtils;

/**
 * 实现权限申请
 */
public class JPermissionActivity extends Activity {

    /**
     * Set by start and cleared in finish; a second start before the first finishes replaces the
     * first listener.
     */
    public static SelectionListener callback;

    public String[] permissions;

    public int requestCode;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        callback = null;
    }

    /**
     * NEW_TASK lets a non-Activity context start this activity, and the extras keys here must
     * match those read in onCreate.
     */
    public static void start(Context context, String[] permissions, int requestCode, PermissionRemindBean remind, SelectionListener callback) {

        JPermissionActivity.callback = callback;

        if (PermissionUtils.hasPermissions(context, permissions)) {
            // 权限都已经授权
            if (JPermissionActivity.callback != null) {
                JPermissionActivity.callback.onRefresh();
            }
        } else {

            Intent intent = new Intent(context, JPermissionActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();

            if (remind != null) {
                bundle.putString("title", remind.title);
                bundle.putString("content", remind.content);
            }

            bundle.putStringArray("param_permission", permissions);

            bundle.putInt("param_request_code", requestCode);

            intent.putExtras(bundle);

            context.startActivity(intent);

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }

        }

    }

    @Override
    public void onCreate(final Bundle bundle) {

        // The JoinPoint is built before the body runs, and the finally block advises it even if
        // the body throws.
        JoinPoint joinPoint = Factory.makeJP(JPermissionActivity.onCreateSignature, this, this, bundle);

        try {

            super.onCreate(bundle);

            setContentView(R.layout.j_activity_permission);

            View contentLayout = findViewById(R.id.layout_tip);

            TextView title = findViewById(butterknife.R.id.title);

            TextView content = findViewById(R.id.content);

            String requireTitle = getIntent().getStringExtra("title");

            contentLayout.setVisibility(View.GONE);

            this.permissions = getIntent().getStringArrayExtra("param_permission");

            this.requestCode = getIntent().getIntExtra("param_request_code", 0);

            // A missing or empty permission array finishes immediately without any callback.
            if (this.permissions == null || this.permissions.length <= 0) {
                finish();
            } else {

                // Already granted reports onRefresh and finishes; otherwise the system result
                // arrives in onRequestPermissionsResult with this.requestCode.
                if (PermissionUtils.hasPermissions(this, this.permissions)) {
                    // 权限都已经授权

                    if (JPermissionActivity.callback != null) {
                        JPermissionActivity.callback.onRefresh();
                    }

                    finish();
                } else {

                    // 请求权限
                    ActivityCompat.requestPermissions(this, this.permissions, this.requestCode);

                }

                // The reminder appears 200 ms later, and only when a non-empty title was passed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(requireTitle)) {

                            contentLayout.setVisibility(View.VISIBLE);

                            title.setText(requireTitle);

                            content.setText(getIntent().getStringExtra("content"));

                        }
                    }
                }, 200);

            }

        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        JoinPoint joinPoint = Factory.makeJP(
                JPermissionActivity.onRequestSignature,
                this, this, new Object[]{Conversions.intObject(requestCode), permissions, grantResults}
        );

        try {

            // A different request code gets no callback, but the activity still finishes.
            if (requestCode == this.requestCode) {

                if (PermissionUtils.verifyGrantResults(grantResults)) {

                    if (JPermissionActivity.callback != null) {
                        JPermissionActivity.callback.onRefresh();
                    }

                } else if (!PermissionUtils.shouldShowRationale(this, permissions)) {

                    // grantResults is paired with permissions by index. For example, permissions
                    // [A, B] with grantResults [0, -1] gives deniedList [B], since
                    // PERMISSION_DENIED is -1.
                    if (permissions.length != grantResults.length) return;

                    List<String> deniedList = new ArrayList<>();

                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            deniedList.add(permissions[i]);
                        }
                    }

                    if (JPermissionActivity.callback != null) {
                        JPermissionActivity.callback.onItemsLoaded(requestCode, deniedList);
                    }

                } else {

                    // The system would still show a rationale, so the request code is reported
                    // through onPageSelected instead of a denied list.
                    if (JPermissionActivity.callback != null) {
                        JPermissionActivity.callback.onPageSelected(requestCode);
                    }

                }

            }

            finish();

        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Both static parts are created once in the static initializer below and reused for every join
     * point built in the two methods.
     */
    public static JoinPoint.StaticPart onCreateSignature = null;

    public static JoinPoint.StaticPart onRequestSignature = null;

    static {

        Factory navigating = new Factory("JPermissionActivity.java", JPermissionActivity.class);

        onCreateSignature = navigating.makeSJP(
                "method-execution", navigating.makeMethodSig("4", "onCreate", "com.ww.track.aop.permission.JPermissionActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 80);

        onRequestSignature = navigating.makeSJP(
                "method-execution", navigating.makeMethodSig("1", "onRequestPermissionsResult", "com.ww.track.aop.permission.JPermissionActivity", "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 133);

    }

}
