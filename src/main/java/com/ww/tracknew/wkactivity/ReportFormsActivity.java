/*
 * Hosts the report forms screen over a time-select layout. The view model is restored from an
 * empty bundle in initData, and the status bar is painted white after the base setup.
 */
package com.ww.tracknew.wkactivity;

import android.os.Bundle;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.TimeSelectBaseBinding;

import util.DarkModeUtils;

import app.association.ReportFormsViewModel;

/**
 * Report forms screen over ReportFormsViewModel.
 */
public final class ReportFormsActivity extends ViewModelActivity<TimeSelectBaseBinding, ReportFormsViewModel> {
    @Override
    public void initData() {
        super.initData();
        // A new empty bundle is passed, so neither intent extras nor saved instance state reach
        // the view model here.
        getViewModel().restoreState(new Bundle());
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
    public ReportFormsViewModel createViewModel() {
        return obtainViewModel(ReportFormsViewModel.class);
    }

}
