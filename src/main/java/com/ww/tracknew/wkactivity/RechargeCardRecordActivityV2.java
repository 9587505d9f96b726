/*
 * Hosts the recharge card record list. initData passes the launching intent's extras to the view
 * model, and onKeyDown lets the view model veto a back press before the base sees it. onKeyDown
 * and onDestroy are each wrapped so ActivityAspect advice runs after the body, from join-point
 * descriptions built in the static initializer.
 */
package com.ww.tracknew.wkactivity;

import android.view.KeyEvent;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.BaseSearchResultBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.RechargeCardRecordViewModel;

/**
 * Recharge card record list of the account the dashboard hands on.
 */
public final class RechargeCardRecordActivityV2 extends ViewModelActivity<BaseSearchResultBinding, RechargeCardRecordViewModel> {
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;
    /**
     * Join-point description for onKeyDown; set in the static block together with the onDestroy
     * one.
     */
    public static JoinPoint.StaticPart onKeyDownJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("RechargeCardRecordActivityV2.kt", RechargeCardRecordActivityV2.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.RechargeCardRecordActivityV2", "", "", "", "void"), 47);
        onKeyDownJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.tracknew.wkactivity.RechargeCardRecordActivityV2", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras is null when the intent has no extras, and that value is passed on.
        getViewModel().readArguments(getIntent().getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion;
        // Set before getColor so the white color resolves against this activity.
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
    public RechargeCardRecordViewModel createViewModel() {
        return obtainViewModel(RechargeCardRecordViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // Join point built on each call; the advice in finally runs after super.onDestroy,
            // even when it throws.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The key code is boxed as an Object for the join point's argument list.
            JoinPoint joinPoint = Factory.makeJP(onKeyDownJoinPoint, this, this, Conversions.intObject(keyCode), event);
            try {
                // Key code 4 is KeyEvent.KEYCODE_BACK. The base handles any other key, a back
                // press with no view model, and a back press for which onBackPressed returns true.
                // Because of short-circuiting, onBackPressed is only called for back with a view
                // model present.
                if (keyCode != 4 || getViewModel() == null || getViewModel().onBackPressed()) {
                    return super.onKeyDown(keyCode, event);
                }
                // Reached only for back when onBackPressed returns false, so the press is consumed
                // and the base never sees it. For example, keyCode 4 with onBackPressed false
                // returns true here, while onBackPressed true returns the base result.
                return true;
            } finally {
                // Runs after either return, so the advice sees every key.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable passes out unchanged.
        throw (T) thrown;
    }
}
