/*
 * Base activity that fixes the setup order for its subclasses. onCreate records the screen with
 * AppTracker when tracking is on, registers with EventBus, sets up the status bar, and then calls
 * setupContext, initData, initView and initListener. onDestroy unregisters from EventBus before
 * the activity is torn down. Subclasses switch EventBus off by overriding isEventBusEnabled.
 */
package com.ww.tracknew.baseviewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.tracking.AppTracker;

import eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.DarkModeUtils;

/**
 * Base of the view-model hosts: status bar, event bus and the setup steps, run in order from
 * onCreate: setupContext, initData, initView, initListener.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    /**
     * Read again in onDestroy, so an override must return the same value both times or unregister
     * will not match register.
     */
    public boolean isEventBusEnabled() {
        return true;
    }

    /** Hosts answer whether they show a title bar; this base draws none of its own. */
    public boolean isTitleBarEnabled() {
        return true;
    }

    /** Hosts answer whether they close on a swipe; this base has no swipe-back of its own. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public abstract void setupContext();

    public abstract void initView();

    public void initData() {
    }

    public void initListener() {
    }

    public void setupStatusBar() {
        DarkModeUtils.initStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppTracker.Companion.getInstance().isEnabled()) {
            AppTracker.Companion.getInstance().track(this);
        }
        if (isEventBusEnabled()) {
            // Registered before the setup steps, so events posted from them already reach this
            // activity.
            EventBus.getDefault().register(this);
        }
        setupStatusBar();
        // Runs before initData and initView, so both can use what it prepares.
        setupContext();
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<Object> msg) {
    }
}
