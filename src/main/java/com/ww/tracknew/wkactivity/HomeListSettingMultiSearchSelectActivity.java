/*
 * Hosts a multi-choice search-and-select screen. The base ViewModelActivity drives the lifecycle,
 * createViewModel supplies the view model, and initData hands it the launching intent's extras.
 * setupStatusBar paints the status bar white. onDestroy is wrapped so an ActivityAspect advice
 * runs after the base teardown, using a join-point description built once in the static
 * initializer.
 */
package com.ww.tracknew.wkactivity;

import android.content.Intent;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.BaseInputListBinding;

import eventbus.EventMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.HomeListSettingMultiSearchSelectViewModel;

/**
 * Screen that hosts the HomeListSettingMultiSearchSelectViewModel view model over a
 * BaseInputListBinding, with swipe-back enabled.
 */
public final class HomeListSettingMultiSearchSelectActivity extends ViewModelActivity<BaseInputListBinding, HomeListSettingMultiSearchSelectViewModel> {
    /**
     * Static join-point description for onDestroy. It stays null until the static block runs
     * initJoinPoints, which happens before any instance method can run.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("HomeListSettingMultiSearchSelectActivity.kt", HomeListSettingMultiSearchSelectActivity.class);
        // Describes onDestroy's signature with no parameters and a void return, tied to this class
        // and its source-file name.
        onDestroyJoinPoint = factory.makeSJP(
            "method-execution", 
            factory.makeMethodSig(
                "4", 
                "onDestroy", 
                "com.ww.tracknew.wkactivity.HomeListSettingMultiSearchSelectActivity", 
                "", 
                "", 
                "", 
                "void"), 
            45);
    }
    
    static {
        initJoinPoints();
    }
    
    @Override
    public void initData() {
        super.initData();
        HomeListSettingMultiSearchSelectViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // getExtras returns null when the launching intent carries no extras, and that value is
        // passed on as is.
        viewModel.readArguments(intent.getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion;
        // The context is set before getColor below, so the white color is resolved against this
        // activity.
        resourceUtils.setContext(this);
        super.setupStatusBar();
        Integer whiteColor = resourceUtils.getColor(R.color.white);
        // Applied after the base setup, so white is the last status bar color this method sets.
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
    public HomeListSettingMultiSearchSelectViewModel createViewModel() {
        return obtainViewModel(HomeListSettingMultiSearchSelectViewModel.class);
    }

    @Override 
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            // A fresh join point is built on each call, with this activity bound as both this and
            // target.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                // In finally, so the advice still runs when super.onDestroy throws; the throwable
                // then continues to the outer catch.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged without onDestroy having to
            // declare it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onEventBusCome(EventMessage<Object> eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
