/*
 * Hosts the instruction screen and prepares the instruction library before use. initData first
 * passes the launching intent's extras to the view model. It then fills the LanguageInstructConst
 * singleton with app string resources keyed by ids from InstructResources. Last, it initializes
 * InstructUtils with this context and registers that filled table under the name
 * LanguageInstructConst. The status bar is painted white, and onDestroy is wrapped so
 * ActivityAspect advice runs after the base teardown.
 */
package com.ww.tracknew.wkactivity;

import android.content.Intent;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

import com.ww.tracknew.utils.ResourceUtils;

import app.binding.InstructBinding;

import language.InstructUtils;
import com.ww.instructlibrary.lang.LanguageInstructConst;

import instruct2.InstructResources;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

import app.association.InstructionViewModel;

/**
 * Instruction screen over InstructionViewModel with an InstructBinding layout.
 */
public final class InstructionActivityV2 extends ViewModelActivity<InstructBinding, InstructionViewModel> {
    /**
     * Null until the static block calls initJoinPoints.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;

    // Builds the static join point data used by the woven lifecycle methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("InstructionActivityV2.kt", InstructionActivityV2.class);
        onDestroyJoinPoint = factory.makeSJP(
            "method-execution", 
            factory.makeMethodSig(
                "4", 
                "onDestroy", 
                "com.ww.tracknew.wkactivity.InstructionActivityV2", 
                "", 
                "", 
                "", 
                "void"), 
            82);
    }
    
    static {
        initJoinPoints();
    }
    
    @Override
    public void initData() {
        super.initData();
        InstructionViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // Extras are passed as returned, which is null when the intent has none.
        viewModel.readArguments(intent.getExtras());
        // Both are shared singletons, so these entries outlive this activity and are written again
        // each time initData runs.
        LanguageInstructConst languageConst = LanguageInstructConst.INSTANCE;
        InstructResources instructResources = InstructResources.INSTANCE;
        // Each call maps an id from InstructResources to a string resource of this app.
        languageConst.putString(instructResources.getRs10021Id(), R.string.rs10021);
        languageConst.putString(instructResources.getRs10101Id(), R.string.rs10101);
        // Key and resource names do not always match. This key maps to rs10257, the rs10113 key
        // below to hint_user_pwd, the imei key to rs10137 and the rs100331 key to rs10377, so an
        // entry cannot be inferred from its getter name.
        languageConst.putString(instructResources.getRs10052Id(), R.string.rs10257);
        languageConst.putString(instructResources.getTipsSosId(), R.string.tips_sos);
        languageConst.putString(instructResources.getTipsCenterPhoneSettingId(), R.string.tips_center_phone_setting);
        languageConst.putString(instructResources.getRs10112Id(), R.string.rs10112);
        languageConst.putString(instructResources.getConfirmSelectedId(), R.string.confirm_selected);
        languageConst.putString(instructResources.getRs10100Id(), R.string.rs10100);
        languageConst.putString(instructResources.getRs10113Id(), R.string.hint_user_pwd);
        // The resource is named cancle, as it stands.
        languageConst.putString(instructResources.getCancelId(), R.string.cancle);
        languageConst.putString(instructResources.getRs10120Id(), R.string.rs10120);
        languageConst.putString(instructResources.getRs10121Id(), R.string.rs10121);
        languageConst.putString(instructResources.getRs10122Id(), R.string.rs10122);
        languageConst.putString(instructResources.getRs10109Id(), R.string.rs10109);
        languageConst.putString(instructResources.getImeiId(), R.string.rs10137);
        languageConst.putString(instructResources.getRs10110Id(), R.string.rs10110);
        languageConst.putString(instructResources.getRs10111Id(), R.string.rs10111);
        languageConst.putString(instructResources.getRs10116Id(), R.string.rs10116);
        languageConst.putString(instructResources.getRs10117Id(), R.string.rs10117);
        languageConst.putString(instructResources.getRs10118Id(), R.string.rs10118);
        languageConst.putString(instructResources.getRs10119Id(), R.string.rs10119);
        languageConst.putString(instructResources.getRs100331Id(), R.string.rs10377);
        // Runs only after every putString above, so the table is complete when it is registered.
        InstructUtils instructUtils = InstructUtils.INSTANCE;
        instructUtils.init(getContext());
        // Registers the same singleton filled above under the string name LanguageInstructConst.
        instructUtils.addConst("LanguageInstructConst", LanguageInstructConst.INSTANCE);
    }

    @Override
    public void setupStatusBar() {
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion;
        // Set before getColor so the white color resolves against this activity.
        resourceUtils.setContext(this);
        super.setupStatusBar();
        Integer whiteColor = resourceUtils.getColor(R.color.white);
        // White is applied after the base status bar setup.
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
    public InstructionViewModel createViewModel() {
        return obtainViewModel(InstructionViewModel.class);
    }
    @Override
    public void onDestroy() {
        try {
            // Join point built on each call; the advice in finally runs after super.onDestroy,
            // even when it throws.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable thrown) {
            // Propagates any throwable without onDestroy declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast only, so the throwable itself is thrown as it is.
        throw (T) thrown;
    }
}
