/*
 * Hosts the recharge card record detail screen. initData passes the launching intent's extras to
 * the view model, and setupStatusBar paints the status bar white after the base setup. onDestroy
 * is wrapped so ActivityAspect advice runs after the base teardown, using the join-point
 * description built in the static initializer.
 */
package com.ww.tracknew.wkactivity;

import android.content.Intent;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.TransactionDetailBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.RechargeCardRecordDetailViewModel;

/**
 * Card record detail screen over RechargeCardRecordDetailViewModel.
 */
public final class RechargeCardRecordDetailActivity extends ViewModelActivity<TransactionDetailBinding, RechargeCardRecordDetailViewModel> {
    /**
     * Null until the static block runs initJoinPoints.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("RechargeCardRecordDetailActivity.kt", RechargeCardRecordDetailActivity.class);
        // Describes onDestroy with no parameters and a void return for this class.
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.RechargeCardRecordDetailActivity", "", "", "", "void"), 49);
    }

    @Override
    public void initData() {
        super.initData();
        RechargeCardRecordDetailViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // Extras are passed as returned, which is null when the intent has none.
        viewModel.readArguments(intent.getExtras());
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion;
        // Set before getColor so the white color resolves against this activity.
        resourceUtils.setContext(this);
        super.setupStatusBar();
        Integer whiteColor = resourceUtils.getColor(R.color.white);
        // Applied after the base setup, so white is the last color this method sets.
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
    public RechargeCardRecordDetailViewModel createViewModel() {
        return obtainViewModel(RechargeCardRecordDetailViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // A fresh join point is created on each call.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                // Runs even when super.onDestroy throws.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast only, so nothing is wrapped.
        throw (T) thrown;
    }
}
