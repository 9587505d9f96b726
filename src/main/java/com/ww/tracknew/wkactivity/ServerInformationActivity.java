/*
 * Activity that hosts the server-information view model and passes it the intent extras through
 * readArguments on data init. It sets a white status bar and enables swipe-back. onDestroy is
 * wrapped so that aspect advice gets a join point for the call. The static part of that join point
 * is built once when the class loads, and the advice runs in a finally block whether or not the
 * base teardown throws.
 */
package com.ww.tracknew.wkactivity;

import app.track.aspect.ActivityAspect;

import app.binding.RadioGroupBinding;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import eventbus.EventMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.ServerInformationViewModel;

/**
 * Screen that hosts a ServerInformationViewModel view model over a RadioGroupBinding layout, with
 * swipe enabled.
 */
public final class ServerInformationActivity extends ViewModelActivity<RadioGroupBinding, ServerInformationViewModel> {

    /**
     * Static description of the onDestroy execution. The static initializer fills it before any
     * instance exists, and each onDestroy call reads it.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // Join point describing the execution of onDestroy
    public static void ajc$preClinit() {
        Factory factory = new Factory("ServerInformationActivity.kt", ServerInformationActivity.class);
        // The signature describes onDestroy on this class, with no parameters and a void return.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.ServerInformationActivity", "", "", "", "void"), 52);
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras may return null when the intent carries no extras, and readArguments receives
        // that null unchanged.
        getViewModel().readArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        // The context is set before the base setup and the color lookup below, which both run
        // after it.
        ResourceUtils.Companion.setContext(this);
        super.setupStatusBar();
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
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public ServerInformationViewModel createViewModel() {
        return obtainViewModel(ServerInformationViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // The join point is created before super.onDestroy and names this activity as both
            // this and target for the advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                super.onDestroy();
            } finally {
                // Advice runs after onDestroy, even when it throws
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable undeclared$) {
            // Checked and unchecked throwables alike leave through rethrow$ unchanged, with no
            // wrapping exception.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onEventBusCome(EventMessage<Object> event) {
        super.onEventBusCome(event);
    }

    /**
     * The unchecked generic cast lets any throwable be thrown without a throws clause. The method
     * never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
