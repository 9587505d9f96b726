/*
 * Drives a screen for choosing a fence or route, whose view model reads its arguments from the
 * launching intent's extras. Pressing back submits the current selection through the view model
 * instead of closing the activity. The onDestroy and onKeyDown methods each create an AspectJ join
 * point from a static part prepared at class load, and they always pass it to ActivityAspect in a
 * finally block after the real work. Swipe-back is on, and the status bar is painted white after
 * base setup.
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

import app.association.AssociationEventFenceRouteSelectViewModel;

import app.binding.InputListBinding;

public final class AssociationEventFenceRouteSelectActivity extends ViewModelActivity<InputListBinding, AssociationEventFenceRouteSelectViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;
    public static JoinPoint.StaticPart onKeyDownPoint = null;

    static {
        // Sets the static parts at class load, so the join point factories never see them before
        // they are filled.
        initJoinPoints();
    }

    // Static join points reported to the activity aspect
    public static void initJoinPoints() {
        // The static parts name onDestroy and onKeyDown together with their owner class, parameter
        // types and names, and return type.
        Factory factory = new Factory("AssociationEventFenceRouteSelectActivity.kt", AssociationEventFenceRouteSelectActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationEventFenceRouteSelectActivity", "", "", "", "void"), 47);
        onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.AssociationEventFenceRouteSelectActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Receives null when the launching intent has no extras.
        getViewModel().readArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Runs after the base setup so white is the color that stays; checkNotNull throws if
        // getColor returns null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationEventFenceRouteSelectViewModel createViewModel() {
        return obtainViewModel(AssociationEventFenceRouteSelectViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Made before teardown starts, so the aspect still gets it from the finally block even if
        // super.onDestroy throws.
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
        // The boxed keyCode and the event travel with the join point as its arguments.
        JoinPoint joinPoint = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);
        boolean handled;
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            // Starts as handled. For example, KEYCODE_BACK calls submitSelection(true) and returns
            // true, so the back press does not reach the base class; any other key takes the base
            // class's result.
            handled = true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getViewModel().submitSelection(true);
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } finally {
            // Reports to the aspect even if the null check on event throws.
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
