/*
 * Runs a screen whose view model restores its state from the launching intent's extras, and it
 * sends the back key to the view model's exit confirmation instead of letting the screen close
 * directly. Both onDestroy and onKeyDown build an AspectJ join point from a static part prepared
 * once at class load. Each does its real work first and then passes the join point to
 * ActivityAspect in a finally block. Swipe-back is enabled, and the status bar is painted white
 * after base setup.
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

import app.association.AssociationActionCommandViewModel;

import app.binding.CommandBaseBinding;

public final class AssociationActionCommandActivity extends ViewModelActivity<CommandBaseBinding, AssociationActionCommandViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;
    public static JoinPoint.StaticPart onKeyDownPoint = null;

    static {
        // Runs when the class loads, so both static parts are set before any instance can call
        // onDestroy or onKeyDown.
        initJoinPoints();
    }

    // Static join points reported to the activity aspect
    public static void initJoinPoints() {
        // Each static part records a method's name, declaring class, parameter types and names,
        // and return type for the aspect to read.
        Factory factory = new Factory("AssociationActionCommandActivity.kt", AssociationActionCommandActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationActionCommandActivity", "", "", "", "void"), 51);
        onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.AssociationActionCommandActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras returns null when the intent carries no extras, and restoreState receives that
        // null unchanged.
        getViewModel().restoreState(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Set after the base setup so white wins; checkNotNull throws if getColor yields null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationActionCommandViewModel createViewModel() {
        return obtainViewModel(AssociationActionCommandViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Created before teardown, so the aspect still receives it in the finally block even if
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
        // keyCode is boxed because the join point holds its arguments as objects.
        JoinPoint joinPoint = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);
        boolean handled;
        try {
            // A null event throws here, but the finally block still reports the call to the
            // aspect.
            Intrinsics.checkNotNullParameter(event, "event");
            // Defaults to handled. For example, KEYCODE_BACK calls confirmExit(true) and returns
            // true, so the base class never finishes the activity; any other key returns the base
            // class's result.
            handled = true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getViewModel().confirmExit(true);
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } finally {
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
