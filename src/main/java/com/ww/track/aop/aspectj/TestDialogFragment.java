/*
 * Shows a full-screen, non-cancelable dialog that requests the runtime permissions it has not yet
 * been granted and reports the outcome through a SelectionCallback. A caller either uses init,
 * which adapts a PermissionCallback, or uses configure directly. configure stores the permission
 * list, reminder and callback, then showIfNeeded either reports success at once or shows the
 * fragment. Once shown, onCreate registers the result launcher and immediately calls
 * requestPermissions, and the launcher's result handler picks the callback method and dismisses
 * the dialog. The permissions, remindBean, callback and context fields are shared state, so
 * configure has to run before the fragment is created.
 */
package com.ww.track.aop.aspectj;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.R;

import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.track.aop.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.listener.SelectionCallback;
import permission.PermissionUtils;
import app.text.ViewUtils;

/**
 * 申请权限提示弹窗
 */
public final class TestDialogFragment extends DialogFragment {

    /**
     * Cleared and refilled by each configure call, so an instance only ever holds the list from
     * its latest call.
     */
    public final ArrayList<String> permissions = new ArrayList<>();
    public FragmentManager fragmentManager;
    public PermissionRemindBean remindBean;
    public Context context;
    public SelectionCallback callback;

    /**
     * Assigned in onCreate and used by requestPermissions, so permissions can only be requested
     * after onCreate has run.
     */
    public ActivityResultLauncher<String[]> requestPermissionLauncher;

    /** For the fragment manager, which creates the dialog again when its activity is recreated. */
    public TestDialogFragment() {
    }

    /**
     * An activity supplies its support fragment manager; otherwise the context is cast to a
     * Fragment, and if that cast fails the exception is caught, fragmentManager stays null and
     * configure shows nothing.
     */
    public TestDialogFragment(Context context) {

        if (context instanceof AppCompatActivity) {
            this.fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        } else {
            try {
                this.fragmentManager = ((Fragment) (Object) context).getChildFragmentManager();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback fields are set before showIfNeeded because it may call onRefresh synchronously
     * when every permission is already held.
     */
    public final void configure(List<String> perms, PermissionRemindBean remind, SelectionCallback callback, String tag) {

        this.remindBean = remind;

        this.callback = callback;

        this.permissions.clear();

        this.permissions.addAll(perms);

        FragmentManager fm = this.fragmentManager;

        if (fm != null) {
            this.showIfNeeded(fm, tag);
        }

    }

    /**
     * configure with a PermissionCallback: granted, denied with the refused names, or cancelled.
     */
    public final void init(List<String> perms, PermissionRemindBean remind, PermissionCallback permissionCallback) {
        // onItemsLoaded maps to denied with the refused names, onRefresh to ganted, and onReset to
        // cancel; "TestDialogFragment" is the tag passed to show.
        configure(perms, remind, new SelectionCallback() {
            @Override
            public void onItemsLoaded(int customerId, List<String> deviceImeis) {
                permissionCallback.denied(customerId, deviceImeis);
            }

            @Override
            public void onRefresh() {
                permissionCallback.ganted();
            }

            @Override
            public void onReset() {
                permissionCallback.cancel();
            }
        }, "TestDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.context = this.getContext();

        // With the dialog non-cancelable, only the back-key listener set in onCreateView or the
        // result handler dismisses it.
        setCancelable(false);

        // 初始化权限申请启动器
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {

                    // 处理权限申请结果
                    List<String> allPermissions = new ArrayList<>();

                    List<String> deniedList = new ArrayList<>();

                    // The result map only holds the permissions that were launched, and an empty
                    // map leaves allGranted true and reports onRefresh.
                    boolean allGranted = true;

                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {

                        String key = entry.getKey();

                        boolean isGranted = entry.getValue();

                        Log.e("TAG", "onCreate: " + key + "    " + isGranted);

                        allPermissions.add(key);

                        if (isGranted) {
                            // 权限已授予
                        } else {
                            // 权限被拒绝
                            deniedList.add(key);
                            allGranted = false;
                        }
                    }

                    if (allGranted) {
                        // 所有权限都已授予
                        if (callback != null) {
                            callback.onRefresh();
                        }
                    } else {

                        // shouldShowRationale is checked across every permission in the result,
                        // not only the denied ones; when it is false the denied names go to
                        // onItemsLoaded with id 0, otherwise onReset is reported.
                        if (!PermissionUtils.shouldShowRationale(getActivity(), allPermissions.toArray(new String[0]))) {
                            // 权限被拒绝
                            if (callback != null) {
                                callback.onItemsLoaded(0, deniedList);
                            }
                        } else {
                            // 权限被拒绝
                            if (callback != null) {
                                callback.onReset();
                            }
                        }

                    }

                    // Every path through the handler dismisses the dialog after exactly one
                    // callback.
                    this.dismissDialog();

                });

        // The request starts as soon as the fragment is created, so the system prompt and the tip
        // dialog appear together.
        this.requestPermissions();

        // The dialog may not exist yet at this point, so each step is null-guarded and the
        // animation change is skipped if it is missing.
        Dialog dialog = getDialog();

        Window window = dialog == null ? null : dialog.getWindow();

        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();

        if (attributes != null) {
            // 不显示窗口动画
            attributes.windowAnimations = 0;
        }
    }

    /**
     * 更新提示文字
     */
    public static final void showRemindTip(final TestDialogFragment fragment, View contentView) {

        try {

            // A missing bean, a null title or an empty title all hide the tip area; any exception,
            // such as a missing view, is caught and printed.
            if (fragment.remindBean == null
                    || fragment.remindBean.title == null
                    || fragment.remindBean.title.length() == 0) {
                // 提示为空
                contentView.findViewById(com.ww.iopgps.R.id.layout_tip).setVisibility(View.GONE);
            } else {
                ((TextView) contentView.findViewById(R.id.title)).setText(fragment.remindBean.title);
                ((TextView) contentView.findViewById(com.ww.iopgps.R.id.content)).setText(
                        ViewUtils.INSTANCE.formatOrEmpty(fragment, fragment.remindBean.content, com.blankj.utilcode.util.AppUtils.getAppName())
                );
                contentView.findViewById(com.ww.iopgps.R.id.layout_tip).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This inflates with the context captured in onCreate, not with the inflater argument.
        View contentView = LayoutInflater.from(context)
                .inflate(com.ww.iopgps.R.layout.j_activity_permission, container, false);

        Dialog dialogWindow = getDialog();

        Window window = dialogWindow == null ? null : dialogWindow.getWindow();

        if (window != null) {

            try {

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // requestFeature throws if called after content is set, which the surrounding
                // catch absorbs along with any other window error.
                window.requestFeature(Window.FEATURE_NO_TITLE);

                // FLAG_NOT_FOCUSABLE lets input reach the windows behind this transparent overlay.
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );

                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                window.getAttributes().gravity = Gravity.TOP;

            } catch (Exception e) {
                // ignore
            }

        }

        // The tip is filled in 200 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> TestDialogFragment.showRemindTip(this, contentView), 200);

        contentView.setFocusableInTouchMode(true);

        contentView.requestFocus();

        Dialog dialog = getDialog();

        if (dialog != null) {

            dialog.setOnKeyListener((di, keyCode, event) -> {

                // Only ACTION_UP of the back key dismisses, and it fires no callback; returning
                // true consumes the event, so the default cancel never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    this.dismissDialog();

                    return true;

                }

                return false;

            });

        }

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = this.getDialog();

        Window window = dialog == null ? null : dialog.getWindow();

        if (window != null) {

            // The full-screen size and top gravity are applied again on every resume so the window
            // keeps that layout.
            WindowManager.LayoutParams params = window.getAttributes();

            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            params.gravity = Gravity.TOP;

            window.setAttributes(params);

        }

    }

    /**
     * 请求权限
     */
    public final void requestPermissions() {

        List<String> permissionsToRequest = new ArrayList<>();

        for (String s : permissions) {

            // 检查权限是否已经授予
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, s) != 0) {
                permissionsToRequest.add(s);
            }

        }

        // 不需要申请则说明权限都已经授权
        if (!permissionsToRequest.isEmpty()) {
            // 申请权限
            requestPermissionLauncher.launch(
                    permissionsToRequest.toArray(new String[0])
            );
        } else {

            // 权限都已经授权
            if (callback != null) {
                // Nothing is missing, so success is reported without showing a system prompt.
                callback.onRefresh();
            }

            // 销毁弹窗
            this.dismissDialog();
        }

    }

    public final void showIfNeeded(FragmentManager fragmentManager, String tag) {

        // If everything is already granted, show is never called and no fragment is created.
        if (PermissionUtils.hasPermissions(this.getContext(), permissions.toArray(new String[0]))) {
            // 权限都已经授权

            if (callback != null) {
                callback.onRefresh();
            }

        } else {

            this.show(fragmentManager, tag);

        }

    }

    public final void dismissDialog() {
        try {
            // Allowing state loss lets the dialog be dismissed from callbacks that arrive after
            // the host has saved its state; any exception is printed.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
