package com.ww.tracknew.wkactivity;

import app.association.AssociationWebHookSettingViewModel;
import app.binding.SearchInputBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Webhook setting screen over AssociationWebHookSettingViewModel.
 */
public final class AssociationWebHookSettingActivity extends ViewModelActivity<SearchInputBinding, AssociationWebHookSettingViewModel> {
    @Override
    public AssociationWebHookSettingViewModel createViewModel() {
        return obtainViewModel(AssociationWebHookSettingViewModel.class);
    }

    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }
}
