/*
 * Fragment base that inflates the subclass layout during view creation, binds ButterKnife to it,
 * then calls initViews, and reports its visibility to DialogTrackManager under a per-instance tag.
 * YunFragment.onCreateView calls onContentCreated, so the layout inflated here is the view the
 * fragment returns.
 */
package com.ww.track.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.widget.LoadingDialog;

import dialog.DialogTrackManager;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends YunFragment {
    /**
     * Per-instance key from toString() at construction, shared by the visibility, registration and
     * cancel calls.
     */
    public String tag;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;

    public BaseFragment() {
        this.tag = this.toString();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * 是否启用懒加载
     *
     * @return false:不启用 true:启用
     */
    public boolean isLazyLoadEnabled() {
        // Hook for subclasses; returns true unless overridden.
        return true;
    }

    /**
     * 取消请求
     *
     */
    public void cancelRequest() {
        DialogTrackManager.getInstance().cancelRequests(tag);
    }

    /**
     * 执行注册
     *
     */
    public void registerPage() {
        DialogTrackManager.getInstance().registerPage(getContext(), tag);
    }

    /**
     * 执行取消注册
     *
     */
    public void unregisterPage() {
        DialogTrackManager.getInstance().unregisterPage(getContext(), tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Released after super.onDestroy; it stays null when no view was ever created.
            unbinder.unbind();
        }
    }

    /**
     * Fragment生命周期方法
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 设置是否对用户可见
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the hint as this page's visibility, so hint changes reach the tracker under the
        // same tag.
        DialogTrackManager.getInstance().setPageVisible(tag, isVisibleToUser);
    }


    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        // Inflation sets the content view first, so binding and initViews see the new views. The
        // layout's root must be a ViewGroup because setContentView casts it.
        inflateContent(getLayoutId());
        unbinder = ButterKnife.bind(this, getContentView());
        initViews();
    }

    /** Shows a loading dialog over this fragment's screen. */
    public void showLoading() {
        if (loadingDialog == null) {
            // Created on first use with the current context and reused afterwards.
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setTips("");
        loadingDialog.show();
    }

    /** Hides the loading dialog if it was shown. */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
