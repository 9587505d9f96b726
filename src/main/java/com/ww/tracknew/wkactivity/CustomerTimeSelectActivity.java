package com.ww.tracknew.wkactivity;

import android.view.KeyEvent;

import app.association.TimeSelectViewModel;
import app.binding.DragTimeBinding;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;

/**
 * Effective-time (weekly time ranges) screen over TimeSelectViewModel.
 */
public final class CustomerTimeSelectActivity extends ViewModelActivity<DragTimeBinding, TimeSelectViewModel> {
    @Override
    public TimeSelectViewModel createViewModel() {
        return obtainViewModel(TimeSelectViewModel.class);
    }

    @Override
    public void initView() {
        getViewModel().readArguments(getIntent().getExtras());
        super.initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getViewModel().handleExit(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
