/*
 * Drives a presenter-based fragment through YunFragment's onContentCreated hook and the fragment
 * lifecycle. Subclasses supply the layout, the presenter and the view, and override whichever
 * empty init hooks they need. onResume calls onRefresh every time the fragment resumes, and
 * onDestroy detaches the view from the presenter. The other helpers only forward to YunFragment
 * methods or to the host BaseActivity.
 */
package com.ww.track.fragment;

import android.os.Bundle;
import android.view.View;

import com.ww.track.base.BaseActivity;
import com.ww.track.base.YunFragment;

import app.presenter.BasePresenter;
import views.BaseView;

/**
 * Fragment base for the presenter screens: inflates the layout, creates the presenter and gives it
 * the view from createView, then runs initPresenter, initView, restoreState and initData.
 */
public abstract class MBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends YunFragment {
    private P presenter;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        inflateContent(getLayoutId());
        // createPresenter must not return null, because setView is called on the result directly.
        presenter = createPresenter();
        // setView comes before initPresenter and initData, so both can already reach the view
        // through the presenter.
        presenter.setView(createView());
        initPresenter();
        initView();
        // Runs after the views exist and before initData; savedInstanceState is null on a first
        // creation.
        restoreState(savedInstanceState);
        initData();
    }

    public void initPresenter() {
    }

    /**
     * Only forwards to initViews, so subclasses can override either one.
     */
    public void initView() {
        initViews();
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initBaseViews() {
        applyStatusBarPadding();
    }

    public void onRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRefresh runs on every resume, the first one included.
        onRefresh();
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }

    public View getRootView() {
        return getContentView();
    }

    public String getResString(int id) {
        return getStringValue(id);
    }

    public int getResColor(int id) {
        return getColorValue(id);
    }

    /** Shows the host BaseActivity's loading dialog. */
    public void showLoading() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, because
        // getActivity() is then null and the instanceof test fails.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The null check covers a destroy that happens before onContentCreated has created the
            // presenter.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
