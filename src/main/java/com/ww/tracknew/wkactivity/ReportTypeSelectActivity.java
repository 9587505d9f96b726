/*
 * Activity that hosts the report-type view model and passes it the intent extras on data init. It
 * sets a white status bar and enables swipe-back. A static join point, built once when the class
 * loads, lets onDestroy hand the aspect advice a description of that call. The advice runs in a
 * finally block, so it fires whether or not the base teardown throws.
 */
package com.ww.tracknew.wkactivity;

import app.track.aspect.ActivityAspect;

import app.binding.RefreshListBaseBinding;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import eventbus.EventMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.ReportTypeSelectViewModel;

/**
 * Screen that hosts a ReportTypeSelectViewModel view model; the swipe gesture is enabled.
 */
public final class ReportTypeSelectActivity extends ViewModelActivity<RefreshListBaseBinding, ReportTypeSelectViewModel>  {

    /**
     * Static description of the onDestroy execution. The static initializer fills it before any
     * instance exists, and onDestroy reads it on every call.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // Join point describing the execution of onDestroy
    public static void ajc$preClinit() {
        Factory factory = new Factory("ReportTypeSelectActivity.kt", ReportTypeSelectActivity.class);
        // The signature describes onDestroy with no parameters and a void return, declared on this
        // class.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.ReportTypeSelectActivity", "", "", "", "void"), 46);
    }

    @Override
    public void initData() {
        super.initData();
        // The extras are handed over as they are. getExtras returns null when the intent has none,
        // so the view model must accept null.
        getViewModel().restoreState(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        // The context is set before the base status bar setup and the color lookup that follow.
        ResourceUtils.helper.setContext(this);
        super.setupStatusBar();
        DarkModeUtils.setStatusBarColor(this, ResourceUtils.Companion.getColor(R.color.white));
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public ReportTypeSelectViewModel createViewModel() {
        return obtainViewModel(ReportTypeSelectViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // The join point is built before super.onDestroy, with this activity as both this and
            // target, so the advice can see which screen was torn down.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                super.onDestroy();
            } finally {
                // Advice runs after onDestroy, even when it throws
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, is rethrown unchanged through rethrow$, so
            // callers see the original exception and not a wrapper.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onEventBusCome(EventMessage<Object> event) {
        super.onEventBusCome(event);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
