/*
 * Activity that hosts the unit-selection view model over a refresh-list layout and sets a white
 * status bar after the base setup. onDestroy is wrapped so that aspect advice receives a join
 * point for the call. The static part of that join point is built once when the class loads. The
 * advice runs in a finally block whether or not the base teardown throws, and any throwable is
 * then rethrown unchanged.
 */
package com.ww.tracknew.wkactivity;

import app.track.aspect.ActivityAspect;

import app.binding.RefreshListBinding;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.UnitSelectViewModel;

/**
 * Screen that hosts a UnitSelectViewModel view model over a RefreshListBinding layout; it passes
 * no arguments to the view model.
 */
public final class UnitSelectActivity extends ViewModelActivity<RefreshListBinding, UnitSelectViewModel> {

    /**
     * Static description of the onDestroy execution, filled by the static initializer before any
     * instance exists and read on each onDestroy call.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // Join point describing the execution of onDestroy
    public static void ajc$preClinit() {
        Factory factory = new Factory("UnitSelectActivity.kt", UnitSelectActivity.class);
        // The signature describes onDestroy on this class, with no parameters and a void return.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.UnitSelectActivity", "", "", "", "void"), 48);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setupStatusBar() {
        // The context is set before the base status bar setup and before the getColor lookup that
        // both follow.
        ResourceUtils.Companion.setContext(this);
        super.setupStatusBar();
        // This runs after the base setup, so the white color replaces whatever the base class
        // applied.
        DarkModeUtils.setStatusBarColor(this, ResourceUtils.Companion.getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public UnitSelectViewModel createViewModel() {
        return obtainViewModel(UnitSelectViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // The join point is built before super.onDestroy and names this activity as both this
            // and target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                super.onDestroy();
            } finally {
                // Advice runs after onDestroy, even when it throws
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable undeclared$) {
            // Checked or unchecked, the throwable is rethrown as it is through rethrow$, with no
            // wrapper around it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without a throws clause. The
     * return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
