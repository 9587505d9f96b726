/*
 * Hosts a replay video screen with no title bar and swipe-back enabled. The view model decides
 * whether the screen may close: finish only proceeds when it reports video enabled. Configuration
 * changes are forwarded to the view model after the base handles them. A back press in landscape
 * switches the screen to portrait instead of closing it. onDestroy, onKeyDown and
 * onConfigurationChanged are each wrapped so ActivityAspect advice runs after the body, using
 * join-point descriptions built in the static initializer.
 */
package com.ww.tracknew.wkactivity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import app.track.aspect.ActivityAspect;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.ReplayVideoBinding;

import eventbus.EventMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.blankj.utilcode.util.ScreenUtils;

import app.association.ReplayViewModel;

/**
 * Replay video screen over ReplayViewModel with a ReplayVideoBinding layout.
 */
public final class ReplayActivityV2 extends ViewModelActivity<ReplayVideoBinding, ReplayViewModel> {
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;
    public static JoinPoint.StaticPart onKeyDownJoinPoint = null;
    /**
     * Join-point description for onConfigurationChanged, set in the static block with the other
     * two.
     */
    public static JoinPoint.StaticPart onConfigurationChangedJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("ReplayActivityV2.kt", ReplayActivityV2.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.ReplayActivityV2", "", "", "", "void"), 54);
        onKeyDownJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.ReplayActivityV2", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 68);
        // Describes onConfigurationChanged with its single Configuration parameter named
        // newConfig.
        onConfigurationChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.ww.tracknew.wkactivity.ReplayActivityV2", "android.content.res.Configuration", "newConfig", "", "void"), 0);
    }

    @Override
    public void finish() {
        try {
            // finish goes ahead only when the view model reports video enabled. When it reports
            // false, the call returns without finishing and the screen stays open.
            if (getViewModel().isVideoEnabled()) {
                super.finish();
            }
        } catch (Exception e) {
            // If asking the view model throws an Exception, the error is printed and the screen
            // still finishes, so a failed check never blocks closing.
            e.printStackTrace();
            super.finish();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public boolean isTitleBarEnabled() {
        // This screen shows no title bar.
        return false;
    }

    @Override 
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // readArguments is skipped entirely when the intent carries no extras.
        if (extras != null) {
            getViewModel().readArguments(extras);
        }
    }

    @Override
    public void setupStatusBar() {
        // ResourceUtils.init is used here in place of setContext, and no status bar color is set
        // after the base setup.
        ResourceUtils.init(this);
        super.setupStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public ReplayViewModel createViewModel() {
        return obtainViewModel(ReplayViewModel.class);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onConfigurationChangedJoinPoint, this, this, configuration);
            try {
                super.onConfigurationChanged(configuration);
                // The base handles the new configuration first, then the view model receives the
                // same object.
                getViewModel().onConfigurationChanged(configuration);
            } finally {
                // Runs after both calls, even when either throws.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Join point built on each call; the advice in finally runs after super.onDestroy,
            // even when it throws.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onEventBusCome(EventMessage<Object> eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The join point carries the boxed key code and the event as arguments.
            JoinPoint joinPoint = Factory.makeJP(onKeyDownJoinPoint, this, this, Conversions.intObject(keyCode), event);
            try {
                // Only back while in landscape is intercepted; everything else takes the default
                // path.
                if (keyCode != KeyEvent.KEYCODE_BACK || !ScreenUtils.isLandscape()) {
                    return super.onKeyDown(keyCode, event);
                }
                // Back in landscape returns to portrait instead of leaving.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } finally {
                // Runs after either return, so the advice sees every key.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast, so the throwable passes out as it is.
        throw (T) thrown;
    }
}
