/*
 * Runs a date-based event log list screen whose view model parses its arguments from the launching
 * intent's extras. Its onDestroy creates an AspectJ join point from a static part built once at
 * class load, performs the base teardown, and then always reports the join point to ActivityAspect
 * in a finally block. The status bar turns white after base setup, and swipe-back is enabled.
 */
package com.ww.tracknew.wkactivity;

import org.aspectj.lang.JoinPoint;

import util.DarkModeUtils;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import org.aspectj.runtime.reflect.Factory;

import kotlin.jvm.internal.Intrinsics;

import app.track.aspect.ActivityAspect;

import eventbus.EventMessage;

import app.association.AssociationEventLogListViewModel;

import app.binding.DateListBinding2;

public final class AssociationEventLogListActivity extends ViewModelActivity<DateListBinding2, AssociationEventLogListViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;

    static {
        // The static part is set at class load, so onDestroy always has it ready.
        initJoinPoints();
    }

    // Static join point reported to the activity aspect
    public static void initJoinPoints() {
        // The static part describes onDestroy with its owner class and void return type.
        Factory factory = new Factory("AssociationEventLogListActivity.kt", AssociationEventLogListActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationEventLogListActivity", "", "", "", "void"), 45);
    }

    @Override
    public void initData() {
        super.initData();
        // parseArguments receives null when the intent has no extras.
        getViewModel().parseArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Runs after super.setupStatusBar so white is the final color; checkNotNull throws if the
        // resource resolves to null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationEventLogListViewModel createViewModel() {
        return obtainViewModel(AssociationEventLogListViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Created before teardown so the aspect hears about the destroy even when super.onDestroy
        // fails.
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
    public void initListener() {
        super.initListener();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
