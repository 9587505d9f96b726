package com.ww.tracknew.wkfragement;

import app.accounts.ui.AccountManagerFragment;
import app.binding.ToolBarBinding;

import com.ww.tracknew.baseviewmodel.fragment.ViewModelFragment;

/**
 * 管理
 */
public class IterManagerFragmentV2 extends ViewModelFragment<ToolBarBinding, AccountManagerFragment> {

    @Override
    public AccountManagerFragment createViewModel() {
        return obtainViewModel(AccountManagerFragment.class);
    }
}
