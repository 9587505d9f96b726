/*
 * Base fragment that, when a subclass opts in, subscribes itself to the default EventBus from view
 * creation until destroy and forwards non-null EventMessage posts to overridable handlers. View
 * creation also reports the fragment to AppTracker when tracking is enabled and runs the
 * LoadingActions hooks in a fixed order.
 */
package com.ww.tracknew.baseviewmodel.fragment;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.ui.LoadingActions;

import org.greenrobot.eventbus.Subscribe;

import eventbus.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import app.tracking.AppTracker;

public abstract class AppBaseFragment extends Fragment implements LoadingActions {
    /**
     * Subclasses return true to opt in; with the default false, both registration and
     * unregistration do nothing.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public final void registerEventBus() {
        // The isRegistered check keeps a repeated onCreateView, for example when the view is
        // recreated, from registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void handleEventBusMessage(EventMessage<Object> msg) {
    }

    public void handleStickyEventBusMessage(EventMessage<Object> msg) {
    }

    public final void unregisterEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppTracker.Companion.getInstance().isEnabled()) {
            AppTracker.Companion.getInstance().track(this);
        }
        registerEventBus();
        showLoading();
        showError();
        hideLoading();
        showEmpty();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<Object> msg) {
        if (msg != null) {
            handleEventBusMessage(msg);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage<Object> msg) {
        if (msg != null) {
            handleStickyEventBusMessage(msg);
        }
    }
}
