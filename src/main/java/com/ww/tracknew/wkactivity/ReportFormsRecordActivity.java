/*
 * Activity that binds a refresh-list layout to its view model. On data init it hands the view
 * model an empty Bundle, not the intent extras, and it paints the status bar white after the base
 * setup.
 */
package com.ww.tracknew.wkactivity;

import android.os.Bundle;

import app.binding.RefreshListBinding2;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import util.DarkModeUtils;

import app.association.ReportFormsRecordViewModel;

/**
 * Screen that hosts a ReportFormsRecordViewModel view model over a RefreshListBinding2 layout.
 */
public final class ReportFormsRecordActivity extends ViewModelActivity<RefreshListBinding2, ReportFormsRecordViewModel>  {

    @Override
    public void initData() {
        super.initData();
        // A fresh empty Bundle is passed, so the view model gets no launch arguments whatever the
        // starting intent carried.
        getViewModel().onRestoreState(new Bundle());
    }

    @Override
    public void setupStatusBar() {
        // The context is set before the base setup and before the color lookup below, which reads
        // through the same helper.
        ResourceUtils.Companion.setContext(this);
        super.setupStatusBar();
        // This runs after super.setupStatusBar, so the white color is applied last.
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
    public ReportFormsRecordViewModel createViewModel() {
        return obtainViewModel(ReportFormsRecordViewModel.class);
    }
}
