/*
 * Hosts the instruction history screen. initData passes the launching intent's extras to the view
 * model's readImei, and setupStatusBar paints the status bar white after the base setup. onDestroy
 * is wrapped so ActivityAspect advice runs after the base teardown, using the join-point
 * description built in the static initializer.
 */
package com.ww.tracknew.wkactivity;

import android.content.Intent;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.BaseInstructHistoryBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.InstructionHistoryViewModel;

/**
 * Instruction history screen over InstructionHistoryViewModel.
 */
public final class InstructionHistoryActivityV2 extends ViewModelActivity<BaseInstructHistoryBinding, InstructionHistoryViewModel> {
    /**
     * Null until the static block runs initJoinPoints.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("InstructionHistoryActivityV2.kt", InstructionHistoryActivityV2.class);
        // Describes onDestroy with no parameters and a void return for this class.
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tracknew.wkactivity.InstructionHistoryActivityV2", "", "", "", "void"), 47);
    }

    @Override
    public void initData() {
        super.initData();
        InstructionHistoryViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // Only readImei receives the extras here, and the bundle is null when the intent carries
        // none.
        viewModel.readImei(intent.getExtras());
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
    public InstructionHistoryViewModel createViewModel() {
        return obtainViewModel(InstructionHistoryViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // A new join point is created on every call, with this activity as this and target.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                // Runs even when super.onDestroy throws.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            // Any throwable leaves as it is, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves untouched.
        throw (T) thrown;
    }
}
