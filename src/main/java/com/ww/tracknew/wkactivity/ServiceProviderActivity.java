/*
 * Activity that binds a nested-scroll layout to the service-provider view model. On data init it
 * hands the view model an empty Bundle, not the intent extras, and it sets a white status bar
 * after the base setup.
 */
package com.ww.tracknew.wkactivity;

import android.os.Bundle;

import app.binding.BaseNestedScrollBinding;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import util.DarkModeUtils;

import app.association.ServiceProviderViewModel;

/**
 * Screen that hosts a ServiceProviderViewModel view model over a nested scroll layout.
 */
public final class ServiceProviderActivity extends ViewModelActivity<BaseNestedScrollBinding, ServiceProviderViewModel> {

    @Override
    public void initData() {
        super.initData();
        // A new empty Bundle is passed, so no launch arguments reach the view model.
        getViewModel().restoreState(new Bundle());
    }

    @Override
    public void setupStatusBar() {
        // The context is set before the base setup and before the getColor call two lines below.
        ResourceUtils.Companion.setContext(this);
        super.setupStatusBar();
        // This is applied after super.setupStatusBar, so the white color is the one that stays.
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
    public ServiceProviderViewModel createViewModel() {
        return obtainViewModel(ServiceProviderViewModel.class);
    }

}
