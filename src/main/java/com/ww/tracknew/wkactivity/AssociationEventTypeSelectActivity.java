/*
 * Runs an event type selection list whose view model restores its arguments from the launching
 * intent's extras. Its onDestroy is wrapped in an AspectJ join point made from a static part
 * prepared at class load, and the join point goes to ActivityAspect in a finally block after the
 * base teardown. The status bar is painted white once base setup is done, and swipe-back is on.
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

import app.association.AssociationEventTypeSelectViewModel;

import app.binding.RefreshListBaseBinding;

public final class AssociationEventTypeSelectActivity extends ViewModelActivity<RefreshListBaseBinding, AssociationEventTypeSelectViewModel> {

    public static JoinPoint.StaticPart onDestroyPoint = null;

    static {
        // Builds the static part at class load so it exists before any onDestroy call.
        initJoinPoints();
    }

    // Static join point reported to the activity aspect
    public static void initJoinPoints() {
        // The static part describes onDestroy, naming its owner class and void return type.
        Factory factory = new Factory("AssociationEventTypeSelectActivity.kt", AssociationEventTypeSelectActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.AssociationEventTypeSelectActivity", "", "", "", "void"), 48);
    }

    @Override
    public void initData() {
        super.initData();
        // Null extras reach the view model unchanged when the intent carries none.
        getViewModel().restoreArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceHelper = ResourceUtils.Companion;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Set after the base setup so white overrides it; checkNotNull throws if getColor gives
        // null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AssociationEventTypeSelectViewModel createViewModel() {
        return obtainViewModel(AssociationEventTypeSelectViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Made before super.onDestroy, so the finally block reports it even when teardown throws.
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
