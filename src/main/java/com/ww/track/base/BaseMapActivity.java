/*
 * Base for map screens. onCreate sets the shared map layout, and the overridden setContentView
 * then sets up the status bar, binds ButterKnife and calls initViews, so subclasses fill in
 * initViews and place a map with showMapFragment. Language wrapping, portrait locking and
 * join-point reporting to ActivityAspect follow the same pattern as the general activity base. The
 * static parts are built once in the static initializer. Dark mode is judged from this activity's
 * own configuration.
 */
package com.ww.track.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.track.aspect.ActivityAspect;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

/**
 * 地图Activity基类
 */
public abstract class BaseMapActivity extends RxAppCompatActivity {

    /**
     * Assigned inside setContentView, so each setContentView call replaces it.
     */
    public Unbinder unbinder;

    public abstract void initViews();

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context in the configured language and country before super attaches it.
        Context english = LanguageUtils.applyLanguage(context,
                LanguageUtils.getLanguageCode(), LanguageUtils.getCountry());
        super.attachBaseContext(english);
    }

    public int getColorValue(int colorResId) {
        return getResources().getColor(colorResId);
    }

    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        // Pixel offset of the platform status_bar_height dimension, truncated to whole pixels.
        int height = resources.getDimensionPixelOffset(resourceId);
        return height;
    }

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

    public boolean isNightMode() {
        // Delegates to the shared static check against this activity's configuration.
        return BaseActivity.isNightMode(this);
    }

    public void showMapFragment(Fragment fragment) {
        // A null fragment is ignored. Otherwise whatever sits in map_container is replaced, and
        // commit schedules the transaction rather than running it immediately.
        if (fragment != null) {
            // 将地图Fragment放入地图容器
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, fragment).commit();
        }
    }

    public void applyStatusBarStyle(boolean isDarkMode) {
        // When the light-mode call reports it could not style the bar, the fallback color
        // 0x55000000 is black at alpha 0x55 out of 0xFF, about one third opaque.
        boolean handled = DarkModeUtils.setStatusBarLightMode(this, isDarkMode);
        if (!handled) {
            DarkModeUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * Hook read in setContentView; returns true unless overridden.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isPortraitOnly() {
        // Hook read in onCreate before super.onCreate; true locks the screen to portrait.
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The join point is reported in the finally block even if the body throws.
        JoinPoint joinPoint = Factory.makeJP(onConfigChangedPoint, this, this, newConfig);
        try {
            super.onConfigurationChanged(newConfig);
            int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Only a definite night or day value restyles the bar; an undefined night mode leaves
            // it alone.
            if (uiMode == Configuration.UI_MODE_NIGHT_NO || uiMode == Configuration.UI_MODE_NIGHT_YES) {
                applyStatusBarStyle(isNightMode());
            }
        } finally {
            // 方法执行完成后通知切面
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
        try {
            if (isPortraitOnly()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // Orientation and theme are set before super.onCreate so they apply before the window
            // is built.
            setTheme(R.style.ActivityAnimTheme);
            super.onCreate(savedInstanceState);
            // This runs the overridden setContentView below, which binds and calls initViews.
            // Calling setContentView again would repeat both.
            setContentView(R.layout.activity_base_map);
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        try {
            super.onDestroy();
            if (unbinder != null) {
                // Null when onCreate stopped before setContentView finished binding.
                unbinder.unbind();
            }
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    @Override
    public void onStart() {
        JoinPoint joinPoint = Factory.makeJP(onStartPoint, this, this);
        try {
            super.onStart();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    @Override
    public void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopPoint, this, this);
        try {
            super.onStop();
            // The soft keyboard is dismissed once the activity is off screen.
            hideSoftInput();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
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

        // Order: enable flag, status bar init, dark-mode style, then binding, then initViews. This
        // way initViews sees views from the layout just set, already bound.
        DarkModeUtils.setStatusBarEnabled(this, isStatusBarEnabled());
        DarkModeUtils.initStatusBar(this);
        applyStatusBarStyle(isNightMode());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    public void setStatusBarPadding(View targetView) {
        // support after KITKAT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (targetView == null) {
            return;
        }

        // Each call adds the status bar height again to the top padding and to a fixed height (a
        // wrap or match height is kept). A 200 px view with a 72 px bar becomes 272 px.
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

    public static JoinPoint.StaticPart onConfigChangedPoint;

    public static JoinPoint.StaticPart onCreatePoint;
    public static JoinPoint.StaticPart onDestroyPoint;

    public static JoinPoint.StaticPart onStartPoint;
    public static JoinPoint.StaticPart onStopPoint;

    static {
        // Fills the join-point fields once when the class loads.
        initTracePoints();
    }

    // 初始化各生命周期方法的切面连接点
    public static void initTracePoints() {
        // One Factory tied to this file and class builds a static part for each reported lifecycle
        // method, pairing it with that method's signature.
        Factory factory = new Factory("BaseMapActivity.java",
                BaseMapActivity.class);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ww.track.base.BaseMapActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 50);
        onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ww.track.base.BaseMapActivity", "", "", "", "void"), 284);
        onStopPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.ww.track.base.BaseMapActivity", "", "", "", "void"), 293);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.track.base.BaseMapActivity", "", "", "", "void"), 300);
        onConfigChangedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.ww.track.base.BaseMapActivity", "android.content.res.Configuration", "newConfig", "", "void"), 308);
    }
}
