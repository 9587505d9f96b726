/*
 * Base activity that forces portrait, applies a theme, sets up the status bar once a layout is
 * set, hides the soft keyboard on stop, and reports onCreate, onStart, onStop and onDestroy to
 * ActivityAspect. Each of those four overrides builds a JoinPoint from a static part made once in
 * the static initializer and hands it to advise in a finally block, so the aspect is told even
 * when the body throws. Subclasses change behavior by overriding isLightStatusBar, isImmersive and
 * isPortraitOnly, which all default to true.
 */
package com.welrodor.utils.base;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.track.aspect.ActivityAspect;

import util.DarkModeUtils;

import com.welrodor.utils.R;

import org.aspectj.runtime.reflect.Factory;

public abstract class YunActivity extends AppCompatActivity {
    public static JoinPoint.StaticPart createStaticPart;
    public static JoinPoint.StaticPart destroyStaticPart;
    public static JoinPoint.StaticPart startStaticPart;
    public static JoinPoint.StaticPart stopStaticPart;
    public Bundle savedState;
    public Context hostContext;

    static {
        // Runs once at class load, so the static parts exist before any lifecycle override calls
        // Factory.makeJP.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("YunActivity.java", YunActivity.class);
        // Each signature names the method, its declaring class, parameter types and names, and the
        // void return, matching the override it describes below.
        createStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.welrodor.utils.base.YunActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
        startStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.welrodor.utils.base.YunActivity", "", "", "", "void"), 206);
        stopStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.welrodor.utils.base.YunActivity", "", "", "", "void"), 211);
        destroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.welrodor.utils.base.YunActivity", "", "", "", "void"), 219);
    }

    public void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view holds focus, so each part is checked before its
        // window token is read.
        if (im.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * isBlack goes straight to setStatusBarLightMode; only when that returns false is the fixed
     * translucent color used.
     */
    public void setStatusBarMode(boolean isBlack) {
        if (DarkModeUtils.setStatusBarLightMode(this, isBlack)) {
            return;
        }
        // Fall back to a translucent dark status bar when the mode could not be applied
        DarkModeUtils.setStatusBarColor(this, 0x55000000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(createStaticPart, this, this, savedInstanceState);
        try {
            // Orientation and theme are set before super.onCreate so the window is built with
            // them.
            if (isPortraitOnly()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setTheme(R.style.ActivityAnimTheme);
            super.onCreate(savedInstanceState);
            // Stored only after super.onCreate returns; savedState is null on a fresh start.
            this.savedState = savedInstanceState;
            this.hostContext = this;
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }

    @Override
    public void onDestroy() {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(destroyStaticPart, this, this);
        try {
            super.onDestroy();
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }

    @Override
    public void onStart() {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(startStaticPart, this, this);
        try {
            super.onStart();
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }

    @Override
    public void onStop() {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(stopStaticPart, this, this);
        try {
            super.onStop();
            // Runs after super.onStop so any open keyboard is closed once the activity is no
            // longer visible.
            hideKeyboard();
        } finally {
            ActivityAspect.getInstance().advise(linkClosureAndJoinPoint);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // With the defaults, isImmersive true passes false here and isLightStatusBar true is then
        // passed to setStatusBarMode.
        DarkModeUtils.setStatusBarEnabled(this, !isImmersive());
        DarkModeUtils.initStatusBar(this);
        setStatusBarMode(isLightStatusBar());
    }

    public boolean isLightStatusBar() {
        return true;
    }

    public boolean isImmersive() {
        return true;
    }

    public boolean isPortraitOnly() {
        return true;
    }
}
