package com.ww.tracknew.wkactivity;

import app.association.WebhookSettingActivity;
import app.binding.SearchInputBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Webhook setting screen over WebhookSettingActivity.
 */
public final class AssociationWebHookSettingActivity extends ViewModelActivity<SearchInputBinding, WebhookSettingActivity> {
    @Override
    public WebhookSettingActivity createViewModel() {
        return obtainViewModel(WebhookSettingActivity.class);
    }

    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }
}
