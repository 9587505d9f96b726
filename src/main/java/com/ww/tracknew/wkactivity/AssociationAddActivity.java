/*
 * Hosts the add screen, whose view model restores its state from the launching intent's extras.
 * The back key goes to the view model's exit confirmation instead of closing the activity. The
 * onKeyDown and onDestroy methods each wrap their work in an AspectJ join point made from a static
 * part built once at class load, and they report that join point to ActivityAspect in a finally
 * block, so the aspect sees every call. The status bar turns white after base setup.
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

import app.association.AssociationAddViewModel;

import app.binding.AbstractCommandBinding;

public final class AssociationAddActivity extends ViewModelActivity<AbstractCommandBinding, AssociationAddViewModel> {

    public static JoinPoint.StaticPart onKeyDownPoint = null;
    public static JoinPoint.StaticPart onDestroyPoint = null;

    static {
        // Fills both static parts at class load, before any lifecycle or key callback can use
        // them.
        initJoinPoints();
    }

    // Static join points reported to the activity aspect
    public static void initJoinPoints() {
        // The static parts describe onKeyDown and onDestroy by name, owner class, signature and
        // return type.
        Factory factory = new Factory("AssociationAddActivity.kt", AssociationAddActivity.class);
        onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.AssociationAddActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationAddActivity", "", "", "", "void"), 54);
    }

    @Override
    public void initData() {
        super.initData();
        // The extras can be null when the intent carries none, and restoreState is given them as
        // they are.
        getViewModel().restoreState(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Applied after super.setupStatusBar so white replaces the base color; checkNotNull throws
        // if the resource lookup fails.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationAddViewModel createViewModel() {
        return obtainViewModel(AssociationAddViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Built before super.onDestroy so the finally block can hand it to the aspect even when
        // teardown fails.
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);

        try {
            super.onDestroy();
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The join point carries the boxed keyCode and the event as its arguments.
        JoinPoint joinPoint = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);

        boolean handled;
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            // For example, KEYCODE_BACK triggers confirmExit(true) and returns true, which
            // consumes the key; other codes fall through to the base handler and return its
            // result.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getViewModel().confirmExit(true);
                handled = true;
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } finally {
            // Runs on every path, including when the null check on event throws.
            ActivityAspect.getInstance().advise(joinPoint);
        }

        return handled;
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
