package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.iopgps.R;
import com.ww.track.adapter.InformationSettingAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.vary.MultiViewHelper;

import common.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import net.RxTransformers;

import app.recharge.CardRechargeViewModel;

import util.DarkModeUtils;
import util.Logger;

import ve.b_2;

import xe.d0_2;
import xe.y_2;

/**
 * Lists information settings fetched from the server; flipping a switch uploads the whole list and
 * reloads it if the upload fails.
 */
public class InformationSettingActivity extends BaseActivity implements b_2, LFRecyclerView.e_2, LFRecyclerView.f_2 {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    public LFRecyclerView mRecyclerView;

    public MultiViewHelper viewHelper;

    public List<InformationSettingBean> settingList = new ArrayList<>();

    public InformationSettingAdapter adapter;

    public CardRechargeViewModel viewModel;

    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        // The cardInfo observer is empty; only loading state from this view model affects the
        // screen.
        viewModel.cardInfo.observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean cardInfoBean) {

            }
        });
    }

    /**
     * An empty or null list shows a message view; otherwise the helper's loading state is shown.
     */
    public final void updateEmptyState() {
        if (settingList == null || settingList.isEmpty()) {
            viewHelper.showMessage(""); // TODO: 在这里设置提示信息
        } else {
            viewHelper.showLoading();
        }
    }

    public final void initRecyclerView() {
        viewHelper = new MultiViewHelper(mContext, mRecyclerView);
        mRecyclerView.setLoadMore(false);
        mRecyclerView.setRefresh(true);
        // Called between the refresh and auto-load setup; its effect is not shown in this file.
        mRecyclerView.j();
        mRecyclerView.setAutoLoadMore(false);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new InformationSettingAdapter(settingList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void b() {
        loadSettings();
    }

    public final void loadSettings() {
        showLoading();
        // platform is fixed at 1 and lang is the current app language, e.g. platform=1&lang=en.
        String format = "/rest/icon/deploy/app?platform=%s&lang=%s";
        String lang = LanguageUtils.getLanguage();
        String url = String.format(format, 1, lang);
        RetrofitProvider.getService().getIconDeploy(url)
                .compose(RxTransformers.<BaseBean<List<InformationSettingBean>>>bindLifecycle(this))
                .subscribe(new NetworkObserver<BaseBean<List<InformationSettingBean>>>(this, false) {
                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        // On failure the list is cleared, so stale rows give way to the empty
                        // state.
                        settingList.clear();
                        // Ends the pull-to-refresh indicator on both success and failure.
                        mRecyclerView.m(true);
                        Logger.info("getAlarmTypes ==>" + errorMsg);
                        showToast(errorMsg);
                        updateEmptyState();
                    }

                    @Override
                    public void onSuccess(BaseBean<List<InformationSettingBean>> baseBean) {
                        hideLoading();
                        mRecyclerView.m(true);
                        settingList.clear();
                        // A null body or null data leaves the list empty, and updateEmptyState
                        // then shows the empty message.
                        if (baseBean != null) {
                            List<InformationSettingBean> list = baseBean.getData();
                            if (list != null) {
                                settingList.addAll(list);
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }
                        updateEmptyState();
                    }
                });
    }

    public final void uploadSettings() {
        showLoading();
        Gson gson = new Gson();
        // Sends the whole in-memory list as JSON, not just the changed row.
        d0_2 requestBody = d0_2.create(y_2.g("application/json;charset=UTF-8"), gson.toJson(this.settingList));
        RetrofitProvider.getService().updateSettings(requestBody).
                compose(RxTransformers.bindLifecycle(this)).
                subscribe(new NetworkObserver<BaseBean<String>>(this, false) {

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        // On failure, reloading replaces the local change with the server state,
                        // undoing the switch flip.
                        loadSettings();
                        ToastUtils.u(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        hideLoading();
                        if (data.getCode() == 0) {
                            // Code 0 means success; zeroing this time presumably makes
                            // MainActivity fetch its icon setup again.
                            MainActivity.lastIconDeployTime = 0;
                        } else {
                            loadSettings();
                            ToastUtils.u(data.getResult());
                        }
                    }
                });
    }

    public final void initAdapterListener() {
        adapter.setOnSwitchChangeListener(new InformationSettingAdapter.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean isChecked, InformationSettingBean data, int position) {
                // The value is inverted: a checked switch stores 0 and an unchecked one stores 1.
                data.setValue(isChecked ? 0 : 1);
                uploadSettings();
                // Redraws right away with the local value before the upload answers.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        DarkModeUtils.setStatusBarColor(this, getResColor(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getResString(R.string.rs10267));

        initViewModel();
        initRecyclerView();

        updateEmptyState();

        // loadSettings runs before the adapter listener is attached, so the initial fill fires no
        // upload.
        loadSettings();
        initAdapterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void c() {
    }

    @Override
    public void d(int i) {
    }

    @Override
    public void e(View view, int i, int i1) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_setting;
    }
}
