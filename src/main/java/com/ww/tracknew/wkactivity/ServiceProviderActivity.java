package com.ww.tracknew.wkactivity;

import android.os.Bundle;

import app.binding.BaseNestedScrollBinding;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import util.DarkModeUtils;

import app.association.ServiceProviderActivity2;

/**
 * Screen that hosts a ServiceProviderActivity2 view model over a nested scroll layout.
 */
public final class ServiceProviderActivity extends ViewModelActivity<BaseNestedScrollBinding, ServiceProviderActivity2> {

    @Override
    public void initData() {
        super.initData();
        // The view model gets an empty Bundle, so no intent extras reach it.
        getViewModel().restoreState(new Bundle());
    }

    @Override
    public void initStatusBar() {
        ResourceUtils.Companion.resetStatusBarColor(this);
        super.initStatusBar();
        // Runs after the base setup so the white status bar color is the one that stays.
        DarkModeUtils.applyStatusBarColor(this, ResourceUtils.Companion.getColor(R.color.white));
    }

    @Override
    public void onResumeEvent() {
        super.onResumeEvent();
    }

    @Override
    public void onStartEvent() {
        super.onStartEvent();
    }

    @Override
    public ServiceProviderActivity2 createViewModel() {
        return obtainViewModel(ServiceProviderActivity2.class);
    }

}
