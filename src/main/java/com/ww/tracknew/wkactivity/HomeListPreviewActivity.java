package com.ww.tracknew.wkactivity;

import android.content.Context;
import android.content.Intent;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.SwitchSettingsBinding;

import util.DarkModeUtils;

import app.association.HomeListPreviewViewModel;

/**
 * List-row settings screen over HomeListPreviewViewModel.
 */
public final class HomeListPreviewActivity extends ViewModelActivity<SwitchSettingsBinding, HomeListPreviewViewModel> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeListPreviewActivity.class));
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
    public HomeListPreviewViewModel createViewModel() {
        return obtainViewModel(HomeListPreviewViewModel.class);
    }
}
