/*
 * Drives a push notification settings screen whose view model reads its arguments from the
 * launching intent's extras. The back key is routed to the view model's exit confirmation instead
 * of finishing the activity. Both onDestroy and onKeyDown build an AspectJ join point from static
 * parts prepared when the class loads, and they report it to ActivityAspect in a finally block
 * after the real work. Swipe-back is enabled, and the status bar is painted white after base
 * setup.
 */
package com.ww.tracknew.wkactivity;

import org.aspectj.lang.JoinPoint;

import android.view.KeyEvent;

import util.DarkModeUtils;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import org.aspectj.runtime.reflect.Factory;

import kotlin.jvm.internal.Intrinsics;

import org.aspectj.runtime.internal.Conversions;

import app.track.aspect.ActivityAspect;

import eventbus.EventMessage;

import app.association.AssociationPushSettingViewModel;

import app.binding.SettingsBinding;

public final class AssociationPushSettingActivity extends ViewModelActivity<SettingsBinding, AssociationPushSettingViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;
    public static JoinPoint.StaticPart onKeyDownPoint = null;

    static {
        // Ensures both static parts are filled at class load, ahead of any destroy or key
        // callback.
        initJoinPoints();
    }

    // Static join points reported to the activity aspect
    public static void initJoinPoints() {
        // Each static part records a method's name, owner class, parameter types and names, and
        // return type.
        Factory factory = new Factory("AssociationPushSettingActivity.kt", AssociationPushSettingActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationPushSettingActivity", "", "", "", "void"), 51);
        onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.AssociationPushSettingActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Receives null if the launching intent holds no extras.
        getViewModel().readArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Applied after super.setupStatusBar so white stays in place; checkNotNull throws when the
        // lookup returns null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationPushSettingViewModel createViewModel() {
        return obtainViewModel(AssociationPushSettingViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Built before teardown so the aspect is told of the destroy even if super.onDestroy
        // throws.
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        try {
            super.onDestroy();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    @Override
    public void onEventBusCome(EventMessage<Object> eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The keyCode is boxed so it can sit in the join point's argument array beside the event.
        JoinPoint joinPoint = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);
        boolean handled;
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            // Defaults to consumed. For example, KEYCODE_BACK calls confirmExit(true) and returns
            // true, keeping the base class from closing the screen; other keys return whatever the
            // base class returns.
            handled = true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getViewModel().confirmExit(true);
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } finally {
            // Runs on every path, including a throw from the null check on event.
            ActivityAspect.getInstance().advise(joinPoint);
        }
        return handled;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
