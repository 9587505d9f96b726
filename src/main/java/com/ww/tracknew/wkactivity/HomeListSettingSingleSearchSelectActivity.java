/*
 * Hosts a single-choice search-and-select screen whose view model receives the launching intent's
 * extras in initData. Back presses never reach the base, because onKeyDown hands them to the view
 * model's confirmSelection. onDestroy and onKeyDown are each wrapped so ActivityAspect advice runs
 * after the body, from join-point descriptions built in the static initializer. Other screens open
 * this one through the static Companion starter, which forwards to
 * AppActions.startActivityOrLaunch with an optional bundle and result launcher.
 */
package com.ww.tracknew.wkactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.AppActions;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.BaseSearchBinding;

import eventbus.EventMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.HomeListSettingSingleSearchSelectViewModel;

/**
 * Single-choice search screen over HomeListSettingSingleSearchSelectViewModel; back is routed to
 * the view model rather than closing directly.
 */
public final class HomeListSettingSingleSearchSelectActivity extends ViewModelActivity<BaseSearchBinding, HomeListSettingSingleSearchSelectViewModel> {
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;
    public static JoinPoint.StaticPart onKeyDownJoinPoint = null;
    /**
     * Starter instance used to open this screen. It is created in the static block right after the
     * join points are built.
     */
    public static final Starter Companion;

    static {
        initJoinPoints();
        Companion = new Starter(null);
    }

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("HomeListSettingSingleSearchSelectActivity.kt", HomeListSettingSingleSearchSelectActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.HomeListSettingSingleSearchSelectActivity", "", "", "", "void"), 64);
        // Describes onKeyDown with its int and KeyEvent parameter types and names, so the advice
        // receives both arguments.
        onKeyDownJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.HomeListSettingSingleSearchSelectActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
    }

    @Override
    public void initData() {
        super.initData();
        HomeListSettingSingleSearchSelectViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // Extras go straight to readArguments and are null when the intent has none.
        viewModel.readArguments(intent.getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion;
        // The context is set before super and before getColor, so the white color below comes from
        // this activity's resources.
        resourceUtils.setContext(this);
        super.setupStatusBar();
        Integer whiteColor = resourceUtils.getColor(R.color.white);
        DarkModeUtils.setStatusBarColor(this, whiteColor.intValue());
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public HomeListSettingSingleSearchSelectViewModel createViewModel() {
        return obtainViewModel(HomeListSettingSingleSearchSelectViewModel.class);
    }

    @Override 
    public boolean isSwipeBackEnabled() {
        // Swipe-back is enabled, while back keys are still intercepted by onKeyDown.
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            // Join point built on each call; the advice runs in finally after super.onDestroy,
            // even when it throws.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onEventBusCome(EventMessage<Object> eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The int key code is boxed because join-point arguments are objects.
            JoinPoint joinPoint = Factory.makeJP(onKeyDownJoinPoint, this, this, Conversions.intObject(keyCode), event);
            try {
                // Back is always consumed here and handed to the view model, so the base never
                // handles back on this screen.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getViewModel().confirmSelection(true);
                    return true;
                }
                // Every other key gets the base handling, and its result is returned.
                return super.onKeyDown(keyCode, event);
            } finally {
                // Runs for both the consumed back key and the base path, after the return value is
                // settled.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Stateless launcher; the no-arg constructor and the marker overload build the same empty
     * object.
     */
    public static final class Starter {
        public Starter() {
        }

        public /* synthetic */ Starter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills in defaults as the mask bits say: bit 2 drops the bundle and bit 4 drops the
         * launcher, while context is always kept. For example, mask 6 launches with both null, and
         * mask 2 keeps the given launcher. The final Object argument is unused.
         */
        public static void launch$default(Starter starter, Context context, Bundle bundle, ActivityResultLauncher launcher, int mask, Object obj) {
            if ((mask & 2) != 0) {
                bundle = null;
            }
            if ((mask & 4) != 0) {
                launcher = null;
            }
            starter.launch(context, bundle, launcher);
        }

        public final void launch(Context context, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
            // Passes this class as the target screen, with the bundle and launcher forwarded as
            // given, null or not.
            AppActions.INSTANCE.startActivityOrLaunch(context, HomeListSettingSingleSearchSelectActivity.class, bundle, launcher);
        }
    }
}
