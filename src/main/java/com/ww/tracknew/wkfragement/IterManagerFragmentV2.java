package com.ww.tracknew.wkfragement;

import app.accounts.ui.AccountManagerViewModel;
import app.binding.ToolBarBinding;

import com.ww.tracknew.baseviewmodel.fragment.ViewModelFragment;

import eventbus.EventMessage;

/**
 * 管理
 */
public class IterManagerFragmentV2 extends ViewModelFragment<ToolBarBinding, AccountManagerViewModel> {

    @Override
    public AccountManagerViewModel createViewModel() {
        return obtainViewModel(AccountManagerViewModel.class);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 100007 (org tree changed) and 100009 (account panel changed) come after a new customer, an
     * import, a transfer or a renewal: the tree reloads when next opened, the panel when next shown.
     */
    @Override
    public void handleEventBusMessage(EventMessage<Object> msg) {
        if (msg.getCode() == 100007) {
            getViewModel().setOrgTreeFlag(true);
        } else if (msg.getCode() == 100009) {
            getViewModel().setNeedsStatsReload(true);
        }
    }
}
