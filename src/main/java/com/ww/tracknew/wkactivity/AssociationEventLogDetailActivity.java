/*
 * Shows a detail table for one event log entry, with a view model that reads its arguments from
 * the launching intent's extras. Only onDestroy is wrapped in an AspectJ join point, which comes
 * from a static part built at class load and is reported to ActivityAspect in a finally block
 * after teardown. The status bar is painted white after base setup, and swipe-back is enabled.
 */
package com.ww.tracknew.wkactivity;

import org.aspectj.lang.JoinPoint;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import org.aspectj.runtime.reflect.Factory;

import kotlin.jvm.internal.Intrinsics;

import app.track.aspect.ActivityAspect;

import eventbus.EventMessage;

import app.association.AssociationEventLogDetailViewModel;

import app.binding.BaseTableDetailBinding;

import util.DarkModeUtils;

public final class AssociationEventLogDetailActivity extends ViewModelActivity<BaseTableDetailBinding, AssociationEventLogDetailViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;

    static {
        // Fills the static part at class load, before any instance can be destroyed.
        initJoinPoints();
    }

    // Static join point reported to the activity aspect
    public static void initJoinPoints() {
        // The static part describes onDestroy by name, owner class and void return type.
        Factory factory = new Factory("AssociationEventLogDetailActivity.kt", AssociationEventLogDetailActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationEventLogDetailActivity", "", "", "", "void"), 45);
    }

    @Override
    public void initData() {
        super.initData();
        // The view model is given null when the intent has no extras.
        getViewModel().readArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Applied after the base setup so white replaces the base class's color; checkNotNull
        // throws when getColor returns null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationEventLogDetailViewModel createViewModel() {
        return obtainViewModel(AssociationEventLogDetailViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Built before super.onDestroy so the finally block can report it even if teardown throws.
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
