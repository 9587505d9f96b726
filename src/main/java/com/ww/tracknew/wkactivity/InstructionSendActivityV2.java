/*
 * Hosts the instruction sending screen. initData hands the whole launching intent, not just its
 * extras, to the view model's parseIntent. The status bar is painted white after the base setup.
 * onDestroy is wrapped so ActivityAspect advice runs after the base teardown, from the join-point
 * description built at class load.
 */
package com.ww.tracknew.wkactivity;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.InstructSendBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.InstructionSendViewModel;

/**
 * Instruction send screen over InstructionSendViewModel with an InstructSendBinding layout.
 */
public final class InstructionSendActivityV2 extends ViewModelActivity<InstructSendBinding, InstructionSendViewModel> {
    /**
     * Null until the static block runs initJoinPoints.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("InstructionSendActivityV2.kt", InstructionSendActivityV2.class);
        onDestroyJoinPoint = factory.makeSJP(
            "method-execution", 
            factory.makeMethodSig(
                "4", 
                "onDestroy", 
                "com.ww.tracknew.wkactivity.InstructionSendActivityV2", 
                "", 
                "", 
                "", 
                "void"), 
            46);
    }
    
    static {
        initJoinPoints();
    }

    @Override
    public void initData() {
        super.initData();
        // The base initData runs first, then the full intent, action and data included, goes to
        // parseIntent.
        getViewModel().parseIntent(getIntent());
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
    public InstructionSendViewModel createViewModel() {
        return obtainViewModel(InstructionSendViewModel.class);
    }

    @Override
    public void onDestroy() {
        try {
            // Join point created for each onDestroy call.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                // In finally, so the advice runs even when super.onDestroy throws.
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast, so the throwable is rethrown unchanged and undeclared.
        throw (T) thrown;
    }
}
