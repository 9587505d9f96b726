/*
 * Runs a searchable list screen whose view model restores its state from the launching intent's
 * extras. When an event bus message with code 100014 arrives, a flag is set, and the next onResume
 * clears it and asks the view model to finish its refresh layout. The work is deferred until the
 * screen is visible again. The onDestroy and onResume methods each wrap their work in an AspectJ
 * join point that is reported to ActivityAspect in a finally block.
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

import app.association.AssociationEventListViewModel;

import app.binding.SearchListBinding;

public final class AssociationEventListActivity extends ViewModelActivity<SearchListBinding, AssociationEventListViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;
    public static JoinPoint.StaticPart onResumePoint = null;
    /**
     * Set only by an event with code 100014 and cleared by onResume. Several such events before
     * one resume still lead to a single refresh call.
     */
    public boolean needRefresh;

    static {
        // Both static parts must exist before onDestroy or onResume run, so they are filled at
        // class load.
        initJoinPoints();
    }

    // Static join points reported to the activity aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("AssociationEventListActivity.kt", AssociationEventListActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationEventListActivity", "", "", "", "void"), 50);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.ww.tracknew.wkactivity.AssociationEventListActivity", "", "", "", "void"), 60);
    }

    @Override
    public void initData() {
        super.initData();
        // The extras may be null when the intent carries none, and they are passed through
        // unchanged.
        getViewModel().restoreState(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Set after the base setup so white overrides it; checkNotNull throws if the color lookup
        // yields null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationEventListViewModel createViewModel() {
        return obtainViewModel(AssociationEventListViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Created first, so the aspect receives it in the finally block even when super.onDestroy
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
        // Ignores null messages and every other code. For example, code 100014 sets needRefresh,
        // while code 100015 leaves it unchanged.
        if (eventMessage != null && true == ((eventMessage.getCode() == 100014) ? true : false)) {
            this.needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        try {
            super.onResume();
            // The flag is cleared before the view model call, so a refresh runs once per burst of
            // events and not again on later resumes.
            if (this.needRefresh) {
                this.needRefresh = false;
                getViewModel().finishRefreshLayout();
            }
        } finally {
            // Reports the resume to the aspect even if super.onResume or the refresh call throws.
            ActivityAspect.getInstance().advise(joinPoint);
        }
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
