/*
 * Lists setting entries fetched from the server in a pull-to-refresh list and lets the user toggle
 * each one. initViews builds the list around settingList and then fetches the entries, and each
 * response replaces the list contents. Flipping a switch rewrites that entry's value and posts the
 * whole list back as JSON. A failed or rejected upload reloads from the server, so the screen
 * shows the stored state again. A CardRechargeViewModel's loading flag drives the activity's
 * loading indicator.
 */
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

import app.common.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import app.recharge.CardRechargeViewModel;

import util.DarkModeUtils;
import util.Logger;

import me.leefeng.lfrecyclerview.OnItemClickListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InformationSettingActivity extends BaseActivity implements OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    public LFRecyclerView mRecyclerView;

    public MultiViewHelper viewHelper;

    /**
     * Created at construction, so it is never null. Loads change it only through clear and addAll,
     * never by reassigning the field, and this list is the one given to the adapter and serialized
     * on upload.
     */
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
                    dismissLoading();
                }
            }
        });
        viewModel.cardInfo.observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean cardInfoBean) {

            }
        });
    }

    public final void updateEmptyState() {
        // Runs once at start before any response and again after every load attempt, success or
        // failure.
        if (settingList == null || settingList.isEmpty()) {
            viewHelper.showMessage(""); // TODO: 在这里设置提示信息
        } else {
            viewHelper.showLoading();
        }
    }

    public final void initRecyclerView() {
        viewHelper = new MultiViewHelper(this, mRecyclerView);
        // Only pull-to-refresh is enabled. onRefresh is the only path back into loadSettings
        // besides startup and failed or rejected uploads.
        mRecyclerView.setLoadMore(false);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(false);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here, so initAdapterListener must run after this method.
        adapter = new InformationSettingAdapter(settingList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadSettings();
    }

    public final void loadSettings() {
        showLoading();
        String format = "/rest/icon/deploy/app?platform=%s&lang=%s";
        String lang = LanguageUtils.getLanguageCode();
        // The platform is fixed at 1; with a language code of en, the request path becomes
        // /rest/icon/deploy/app?platform=1&lang=en.
        String url = String.format(format, 1, lang);
        RetrofitProvider.getService().getInformationSettingsByUrl(url)
                .compose(RxTransformers.<BaseBean<List<InformationSettingBean>>>bindLifecycle(this))
                .subscribe(new NetworkObserver<BaseBean<List<InformationSettingBean>>>(this, false) {
                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the old rows are dropped and the list shows as empty rather
                        // than stale; the refresh spinner is stopped and the message is toasted.
                        dismissLoading();
                        settingList.clear();
                        adapter.notifyDataSetChanged();
                        mRecyclerView.stopRefresh(true);
                        Logger.info("getAlarmTypes ==>" + errorMsg);
                        showToast(errorMsg);
                        updateEmptyState();
                    }

                    @Override
                    public void onSuccess(BaseBean<List<InformationSettingBean>> baseBean) {
                        dismissLoading();
                        mRecyclerView.stopRefresh(true);
                        // The list is cleared before the null checks, so a response without a body
                        // or without data leaves it empty, and updateEmptyState then shows the
                        // message.
                        settingList.clear();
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
        // The whole list is sent as the JSON body, not just the changed entry.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), gson.toJson(this.settingList));
        RetrofitProvider.getService().deployAppIcon(requestBody).
                compose(RxTransformers.bindLifecycle(this)).
                subscribe(new NetworkObserver<BaseBean<String>>(this, false) {

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissLoading();
                        // A failed request reloads first, so the switch falls back to the value
                        // the server holds.
                        loadSettings();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        dismissLoading();
                        // Code 0 is success and resets MainActivity.lastIconDeployTime to 0. Any
                        // other code reloads the list to undo the local change and shows the
                        // server's result text.
                        if (data.getCode() == 0) {
                            MainActivity.lastIconDeployTime = 0;
                        } else {
                            loadSettings();
                            ToastUtils.showShort(data.getResult());
                        }
                    }
                });
    }

    public final void initAdapterListener() {
        adapter.setListener(new InformationSettingAdapter.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked, InformationSettingBean data, int position) {
                // The value is inverted from the switch: checked stores 0 and unchecked stores 1,
                // so turning a switch on sends value 0.
                data.setValue(isChecked ? 0 : 1);
                // The upload starts before the adapter refresh; its result arrives later and may
                // trigger a reload.
                uploadSettings();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10267));

        // Order matters here: initRecyclerView creates viewHelper and adapter, and
        // updateEmptyState, loadSettings' callbacks and initAdapterListener all use them.
        initViewModel();
        initRecyclerView();

        updateEmptyState();

        loadSettings();
        initAdapterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(int i) {

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onLongClick(int i) {
    }

    @Override
    public void onRecyclerViewScrollChange(View view, int i, int i1) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_setting;
    }
}
