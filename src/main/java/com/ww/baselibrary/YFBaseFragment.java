/*
 * Base fragment that inflates the subclass layout and runs a fixed setup sequence when its view is
 * created. onCreateView reports to AppTracker when enabled, registers with EventBus if useEventBus
 * allows it and creates a ProgressDialog. It then inflates getLayoutId with or without data
 * binding and calls initViews, setListeners, initData and loadData before returning the root view.
 * EventBus delivery is passed on to onEventReceived and onStickyEventReceived on the main thread.
 * Registration follows the view lifecycle and is undone in onDestroyView.
 */
package com.ww.baselibrary;

import org.greenrobot.eventbus.EventBus;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.tracking.AppTracker;


import eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每个页面继承自YFBaseFragment，重写对应方法，无需处理事件监听，无需写接收事件代码。
 */

public abstract class YFBaseFragment extends Fragment {

    public Context context;

    public View rootView;

    public ViewDataBinding binding;

    public boolean isFragmentResumed;

    public boolean useDataBinding = true;

    public ProgressDialog progressDialog;

    public void setUseDataBinding(boolean use) {
        this.useDataBinding = use;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppTracker.Companion.getInstance().isEnabled()) {
            AppTracker.Companion.getInstance().track(this);
        }
        // Each view creation registers again and onDestroyView unregisters, so a view rebuilt
        // after a back stack return gets a matching pair.
        registerEventBus();
        context = getContext();
        // The dialog is built on the host context, which getContext returns while the fragment is
        // attached.
        progressDialog = new ProgressDialog(context);
        if (useDataBinding) {
            //使用databinding方式加载layout
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), container, false);
            // If no binding came back, rootView is null and that null is what onCreateView
            // returns.
            rootView = binding != null ? binding.getRoot() : null;
        } else {
            //使用普通方式加载layout
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initViews();
        setListeners();
        initData();
        loadData();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setListeners();

    public abstract void initData();

    public abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set only while the fragment is visible and stays true until onDestroyView; a
        // resume while hidden leaves it false.
        if (!isFragmentResumed && !isHidden()) {
            isFragmentResumed = true;
        }
    }

    /**
     * eventbus接收到非粘性事件，子类如有需要重写此方法，请勿重写onEventBusCome方法
     *
     * @param event 接收到的事件
     */
    public void onEventReceived(EventMessage<Object> event) {

    }

    /**
     * eventbus接收到粘性事件，子类如有需要重写此方法，请勿重写onStickyEventBusCome方法
     */
    public void onStickyEventReceived(EventMessage<Object> event) {

    }

    public final void registerEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    public final void unregisterEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 子类如无需使用EventBus请返回false
     * false状态下，子类请勿重写onEventBusCome方法
     */
    public boolean useEventBus() {
        // Defaults to false here, so a subclass must return true to receive any events.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentResumed = false;
        unregisterEventBus();
    }

    /**
     * 子类禁止重写这个方法，接收事件请重写onEventReceived方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<Object> event) {
        // Unlike the activity, events pass straight through, with no null check and no
        // reserved-code handling.
        onEventReceived(event);
    }

    /**
     * 子类禁止重写这个方法，接收事件请重写onStickyEventReceived方法
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage<Object> event) {
        onStickyEventReceived(event);
    }

}
