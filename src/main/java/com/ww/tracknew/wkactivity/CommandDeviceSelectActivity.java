package com.ww.tracknew.wkactivity;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.VehicleTitleBaseBinding;

import util.DarkModeUtils;

import app.association.CommandDeviceSelectViewModel;

/**
 * Device picker screen over CommandDeviceSelectViewModel; the intent extras ("data",
 * "isSingleSelect") reach the view model before its view is bound.
 */
public final class CommandDeviceSelectActivity extends ViewModelActivity<VehicleTitleBaseBinding, CommandDeviceSelectViewModel> {

    @Override
    public void initView() {
        CommandDeviceSelectViewModel viewModel = getViewModel();
        viewModel.restoreState(getIntent().getExtras());
        viewModel.setFragmentManager(getSupportFragmentManager());
        super.initView();
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion;
        resourceUtils.setContext(this);
        super.setupStatusBar();
        Integer whiteColor = resourceUtils.getColor(R.color.white);
        DarkModeUtils.setStatusBarColor(this, whiteColor.intValue());
    }

    @Override
    public CommandDeviceSelectViewModel createViewModel() {
        return obtainViewModel(CommandDeviceSelectViewModel.class);
    }
}
