/*
 * Base for the app's activities. It applies the saved language before the context is attached,
 * builds the screen in a fixed onCreate sequence, and keeps the status bar matched to dark mode.
 * Subclasses supply getLayoutId and initViews and may override the isPortraitOnly,
 * isStatusBarEnabled and isContentViewOverridden hooks. Each lifecycle override builds a join
 * point from a static part that the static initializer prepares once, then hands it to
 * ActivityAspect in a finally block, so the aspect is told even when the body throws. The tag
 * string keys this page's visibility, registration and request cancelling in DialogTrackManager.
 */
package com.ww.track.base;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.track.aspect.ActivityAspect;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.ww.iopgps.R;
import com.ww.track.App;
import com.ww.track.utils.LanguageUtils;

import org.aspectj.runtime.reflect.Factory;

import dialog.DialogTrackManager;

import util.DarkModeUtils;
import util.ToastUtil;

import app.widget.LoadingDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Set to this in onCreate after super.onCreate. isDarkMode reads it, so dark-mode checks need
     * onCreate to have reached that step.
     */
    public Context activity;

    /**
     * Per-instance key for DialogTrackManager, taken from toString() at construction. With the
     * default Object.toString it joins the class name and identity hash, so two open instances of
     * one screen get different keys.
     */
    public String tag;

    /**
     * Created in onCreate. showLoading uses it without a null check, so showLoading must not be
     * called before then.
     */
    public LoadingDialog loadingDialog;

    /**
     * Result of ButterKnife.bind in onCreate, released in onDestroy.
     */
    public Unbinder unbinder;

    public BaseActivity() {
        this.tag = this.toString();
    }

    public static boolean isNightMode(Context context) {
        // Masking keeps only the night bits. A uiMode of 0x21 (night yes plus normal type) becomes
        // 0x20, which equals UI_MODE_NIGHT_YES, so the result is true. A uiMode of 0x11 becomes
        // 0x10 and gives false.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * 获取应用上下文
     */
    @Override
    public App getApplicationContext() {
        // The cast needs the manifest application to be App or a subclass, otherwise it throws
        // ClassCastException.
        return (App) super.getApplicationContext();
    }

    /**
     * 获取颜色值
     *
     * @param colorResId 颜色资源id
     * @return 颜色
     */
    public int getColorValue(int colorResId) {
        return getResources().getColor(colorResId);
    }

    /**
     * 获取Drawable值
     *
     * @param drawableResId drawable资源id
     * @return Drawable
     */
    public Drawable getDrawableValue(int drawableResId) {
        return getResources().getDrawable(drawableResId);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension by name. getDimensionPixelOffset
        // turns it into whole pixels by truncation.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelOffset(resourceId);
        return height;
    }

    /**
     * 获取字符串
     *
     * @param stringResId 字符串资源id
     * @return 字符串值
     */
    public String getStringValue(int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * 取消加载对话框
     *
     */
    @Deprecated
    public void dismissLoading() {
        if (loadingDialog != null) {
            // Does nothing when the dialog was never created.
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     *
     */
    public void hideSoftInput() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 取消请求
     *
     */
    public void cancelRequests() {
        // Cancels whatever DialogTrackManager holds under this activity's tag, the same key used
        // for visibility and registration.
        DialogTrackManager.getInstance().cancelRequests(tag);
    }

    /**
     * 按设置的语言包装上下文
     */
    @Override
    public void attachBaseContext(Context context) {
        // The wrapped context is handed to super so that resources resolve in the chosen language
        // and country from the start.
        Context english = LanguageUtils.applyLanguage(context,
                LanguageUtils.getLanguageCode(), LanguageUtils.getCountry());
        super.attachBaseContext(english);
    }

    /**
     * Activity是否是深色模式
     *
     * @return true:深色模式 false:默认模式
     */
    public boolean isDarkMode() {
        // Goes through the static check with the activity field, so it reflects this activity's
        // current configuration and needs onCreate to have assigned it.
        return isNightMode(activity);
    }

    /**
     * 配置变化，深色模式切换时刷新状态栏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The join point captures this activity and newConfig before the body runs; it is reported
        // in the finally block.
        JoinPoint joinPoint = Factory.makeJP(onConfigChangedPoint, this, this, newConfig);
        try {
            super.onConfigurationChanged(newConfig);
            int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Only a definite night or day value refreshes the status bar; an undefined night mode
            // leaves it alone. The landscape flag compares the requested orientation, not the
            // current one.
            if (uiMode == Configuration.UI_MODE_NIGHT_NO || uiMode == Configuration.UI_MODE_NIGHT_YES) {
                DarkModeUtils.applyDarkModeForOrientation(this,
                        getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, isDarkMode());
            }
        } finally {
            // 方法执行完成后通知切面
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Hook: returning true skips the setContentView(layoutId) call in onCreate, so a subclass can
     * install its own view. The default keeps the normal path.
     */
    public boolean isContentViewOverridden(int layoutId) {
        return false;
    }

    /**
     * Activity创建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
        try {
            // Orientation and theme are set before super.onCreate so they apply before the window
            // and its views are created.
            if (isPortraitOnly()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setTheme(R.style.ActivityAnimTheme);
            super.onCreate(savedInstanceState);
            // Order matters here. activity must be set before isDarkMode is called below, views
            // must exist before ButterKnife binds, and initViews runs last so subclasses see bound
            // views and a ready loading dialog.
            activity = this;
            // getLayoutId is always read, even when the hook then skips setContentView, because
            // the id is what the hook receives.
            int layoutId = getLayoutId();
            if (!isContentViewOverridden(layoutId)) {
                setContentView(layoutId);
            }
            DarkModeUtils.setStatusBarEnabled(this, isStatusBarEnabled());
            loadingDialog = new LoadingDialog(this);
            DarkModeUtils.initStatusBar(this);
            DarkModeUtils.applyDarkMode(this, isDarkMode());
            // Binds against the activity's window, so setContentView or an overriding subclass
            // must have installed the views first.
            unbinder = ButterKnife.bind(this);
            initViews();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Activity销毁结束
     *
     */
    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        try {
            super.onDestroy();
            // unbinder is still null if onCreate threw before the bind step.
            if (unbinder != null) {
                unbinder.unbind();
            }
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Activity不可见（本Activity不在栈顶，未覆盖全屏）
     *
     */
    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPausePoint, this, this);
        try {
            // The page is marked hidden before the pause proceeds. onResume marks it visible only
            // after super has returned, so visibility is true only between those two points.
            setPageVisible(false);
            super.onPause();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Activity显示（本Activity在栈顶，完全显示）
     *
     */
    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        try {
            super.onResume();
            setPageVisible(true);
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Activity可见
     *
     */
    @Override
    public void onStart() {
        JoinPoint joinPoint = Factory.makeJP(onStartPoint, this, this);
        try {
            super.onStart();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * Activity不可见（全屏被覆盖了）
     *
     */
    @Override
    public void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopPoint, this, this);
        try {
            super.onStop();
            // The soft keyboard is dismissed once the activity is no longer visible.
            hideSoftInput();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * 打开Activity
     *
     * @param cls 类对象
     */
    public void openActivity(Class<?> cls) {
        // Same as openActivityOptionalFinish, but this activity stays open.
        openActivityOptionalFinish(cls, false);
    }

    /**
     * 打开Activity
     *
     * @param c                       Activity class
     * @param isFinishCurrentActivity 是否关闭当前Activity
     */
    public void openActivityOptionalFinish(Class<?> c, boolean isFinishCurrentActivity) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
        // finish runs after startActivity, so the new activity is already requested when this one
        // closes.
        if (isFinishCurrentActivity) {
            finish();
        }
    }

    /**
     * 携带参数打开Activity
     *
     * @param c                       Activity class
     * @param isFinishCurrentActivity 是否关闭当前Activity
     * @param options                 bundle参数
     */
    public void openActivityWithExtras(Class<?> c, boolean isFinishCurrentActivity, Bundle options) {
        Intent intent = new Intent(this, c);
        // The given bundle's entries are copied into the intent's extras before launch.
        intent.putExtras(options);
        startActivity(intent);
        if (isFinishCurrentActivity) {
            finish();
        }
    }

    /**
     * 设置布局
     *
     * @param layoutResID 布局资源id
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 是否启用状态栏
     *
     * @return true:启用 false:不启用
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 是否只允许竖屏
     *
     * @return true:是 false:否
     */
    public boolean isPortraitOnly() {
        return true;
    }

    /**
     * 设置状态栏
     *
     * @param targetView 目标视图
     */
    public void setStatusBarPadding(View targetView) {
        // Below KitKat the view is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (targetView == null) {
            return;
        }
        // Not idempotent, because each call adds the status bar height again. With a height of 200
        // px and a 72 px bar, top padding grows by 72 and height becomes 272; a wrap or match
        // height is kept. Expects existing layout params.
        int statusBarH = getStatusBarHeight();
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        int oldHeight = params.height;

        targetView.setPadding(targetView.getPaddingLeft(),
                targetView.getPaddingTop() + statusBarH,
                targetView.getPaddingRight(),
                targetView.getPaddingBottom());
        if (oldHeight >= 0) {
            params.height = oldHeight + statusBarH;
            targetView.setLayoutParams(params);
        }
    }

    public void openActivityForResult(Class<?> c, boolean isFinishCurrentActivity,
                                      Bundle options, int requestCode) {
        Intent intent = new Intent(this, c);
        intent.putExtras(options);
        // The result is delivered to this activity's onActivityResult under requestCode.
        startActivityForResult(intent, requestCode);
        if (isFinishCurrentActivity) {
            finish();
        }
    }

    public void openActivityNewTask(Class<?> c) {
        Intent intent = new Intent(this, c);
        // CLEAR_TASK together with NEW_TASK empties the task the target would join, so the target
        // starts as that task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 设置页面显示隐藏状态
     *
     * @param visible true:显示 false:隐藏
     */
    public void setPageVisible(boolean visible) {
        // Reports visibility under this activity's tag; onPause and onResume call it.
        DialogTrackManager.getInstance().setPageVisible(tag, visible);
    }

    /**
     * 执行注册
     *
     */
    public void registerPage() {
        // Registers this activity with DialogTrackManager under its tag.
        DialogTrackManager.getInstance().registerPage(this, tag);
    }

    /**
     * 显示加载对话框
     *
     */
    @Deprecated
    public void showLoading() {
        // Clears any earlier tip text before showing; needs onCreate to have created the dialog.
        loadingDialog.setTips("");
        loadingDialog.show();
    }

    /**
     * 切面连接点
     */
    public static JoinPoint.StaticPart onConfigChangedPoint;

    public static JoinPoint.StaticPart onCreatePoint;
    public static JoinPoint.StaticPart onDestroyPoint;

    public static JoinPoint.StaticPart onPausePoint;

    public static JoinPoint.StaticPart onResumePoint;

    public static JoinPoint.StaticPart onStartPoint;

    public static JoinPoint.StaticPart onStopPoint;

    static {
        // The join-point fields above have no initializers, so this block fills them once when the
        // class loads, before any instance runs a lifecycle method.
        initTracePoints();
    }

    // 初始化各生命周期方法的切面连接点
    public static void initTracePoints() {
        // One Factory tied to this source file and class builds a static part for each reported
        // lifecycle method, pairing it with that method's signature. Calling this again would
        // replace every field with new static parts.
        Factory factory = new Factory("BaseActivity.java",
                BaseActivity.class);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ww.track.base.BaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 65);
        onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ww.track.base.BaseActivity", "", "", "", "void"), 345);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.ww.track.base.BaseActivity", "", "", "", "void"), 350);
        onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.ww.track.base.BaseActivity", "", "", "", "void"), 356);
        onStopPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.ww.track.base.BaseActivity", "", "", "", "void"), 366);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.track.base.BaseActivity", "", "", "", "void"), 373);
        onConfigChangedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.ww.track.base.BaseActivity", "android.content.res.Configuration", "newConfig", "", "void"), 405);
    }

}
