/*
 * Shows one account's information. The activity reads the accountId extra from the launching
 * intent, copies it into a fresh Bundle and passes that Bundle to its view model. After the base
 * status bar setup, it paints the status bar white.
 */
package com.ww.tracknew.wkactivity;

import android.os.Bundle;

import util.DarkModeUtils;

import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import app.association.AccountInfoViewModel;

import app.binding.AccountInfoBinding;

public final class AccountInfoActivity extends ViewModelActivity<AccountInfoBinding, AccountInfoViewModel> {

    /**
     * Starts empty but initData replaces it with the intent extra, which is null when the intent
     * has no accountId.
     */
    public String accountId = "";

    @Override
    public void initData() {
        super.initData();
        this.accountId = getIntent().getStringExtra("accountId");
        AccountInfoViewModel viewModel = getViewModel();
        Bundle bundle = new Bundle();
        bundle.putString("accountId", this.accountId);
        // The view model gets a new Bundle holding only accountId, not the intent's full extras.
        viewModel.readArguments(bundle);
    }

    @Override
    public void setupStatusBar() {
        // The helper needs this activity as its context before getColor can resolve a color
        // resource.
        ResourceUtils.Companion resourceHelper = ResourceUtils.helper;
        resourceHelper.setContext(this);
        super.setupStatusBar();
        // Runs after super.setupStatusBar so white overrides whatever color the base class
        // applied; checkNotNull throws if the lookup returned null.
        Integer color = resourceHelper.getColor(R.color.white);
        Intrinsics.checkNotNull(color);
        DarkModeUtils.setStatusBarColor(this, color);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public AccountInfoViewModel createViewModel() {
        return obtainViewModel(AccountInfoViewModel.class);
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
