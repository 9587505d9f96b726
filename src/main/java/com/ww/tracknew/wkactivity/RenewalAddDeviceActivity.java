/*
 * Hosts the renewal add-device screen. initData reads accountId from the intent and hands it to
 * the view model in a fresh bundle, and the status bar is painted white after the base setup. None
 * of its methods are wrapped with ActivityAspect advice.
 */
package com.ww.tracknew.wkactivity;

import android.os.Bundle;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.RenewalMealBaseBinding;

import util.DarkModeUtils;

import app.association.RenewalAddDeviceViewModel;

/**
 * Renewal add-device screen over RenewalAddDeviceViewModel with a RenewalMealBaseBinding layout.
 */
public final class RenewalAddDeviceActivity extends ViewModelActivity<RenewalMealBaseBinding, RenewalAddDeviceViewModel> {
    /**
     * Account id read from the intent in initData; it is 0 when the extra is missing.
     */
    public int accountId;

    @Override
    public void initData() {
        super.initData();
        // An absent accountId extra yields 0 rather than an error, and that 0 is forwarded as is.
        this.accountId = getIntent().getIntExtra("accountId", 0);
        RenewalAddDeviceViewModel viewModel = getViewModel();
        // A new bundle holds only accountId, so any other intent extras never reach initArguments.
        Bundle bundle = new Bundle();
        bundle.putInt("accountId", this.accountId);

        viewModel.initArguments(bundle);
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
    public RenewalAddDeviceViewModel createViewModel() {
        return obtainViewModel(RenewalAddDeviceViewModel.class);
    }
}
