/*
 * Shows a paged list of past instructions for one device, identified by an IMEI that arrives in a
 * sticky EventBus event. initViews registers for events, sets up the toolbar and the
 * pull-to-refresh list, and starts the first load when an IMEI is known. Refresh and load-more set
 * currentPage and isLoadMore before calling loadHistory. Its success callback either replaces or
 * extends the shared instructions list that the adapter displays. Both callbacks end by stopping
 * the list's refresh and load-more indicators.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.ww.appcore.bean.HistoryInstructions;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.adapter.HistoryInstructionAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.vary.MultiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ToolbarHelper;

import util.DarkModeUtils;
import util.Logger;

import me.leefeng.lfrecyclerview.OnItemClickListener;

/**
 * 历史指令
 *
 */
@SuppressWarnings("ALL")
@Deprecated
public class QueryHistoryActivity extends BaseActivity implements OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public LFRecyclerView mRecyclerView;
    public MultiViewHelper viewHelper;
    public HistoryInstructionAdapter adapter;
    /**
     * Empty until a type-30 event supplies it; while it is empty, initViews does not load.
     */
    public String imei = "";//设备imei
    public int pageSize = 10;
    /**
     * Page number sent with each request, starting at 1; only onRefresh and onLoadMore change it.
     */
    public int currentPage = 1;
    /**
     * Decides in the success callback whether the returned page replaces the list (false) or is
     * appended to it (true).
     */
    public boolean isLoadMore = false;
    /**
     * The same list instance is handed to the adapter in initViews, so it is changed in place
     * rather than replaced.
     */
    public List<HistoryInstructions.InstructionBean> instructions = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_history;
    }

    public final void updateEmptyView() {
        if (instructions == null || instructions.isEmpty()) {
            viewHelper.showMessage("");
        } else {
            viewHelper.showLoading();
        }
    }

    /**
     * Sends imei, the stored language, page size and page number as string parameters, with
     * needCount fixed to true. For example, two load-mores after a refresh send currentPage "3"
     * and pageSize "10".
     */
    public final void loadHistory() {
        registerPage();
        String language = LanguageUtils.getStoredLanguage();
        Map<String, String> requestParamter = new HashMap<>();
        requestParamter.put("needCount", "true");
        requestParamter.put("imei", imei);
        requestParamter.put("lang", language);
        requestParamter.put("pageSize", "" + pageSize);
        requestParamter.put("currentPage", "" + currentPage);
        RetrofitProvider.getService().getInstructionHistory(requestParamter)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<HistoryInstructions>(this, false) {

                    @Override
                    public void onSuccess(HistoryInstructions historyInstructions) {
                        cancelRequests();
                        // A null response or null data skips the list update, so the rows already
                        // shown stay on screen.
                        if (historyInstructions != null) {
                            List<HistoryInstructions.InstructionBean> instructionBeans = historyInstructions.getData();
                            if (instructionBeans != null) {
                                if (!isLoadMore) {
                                    instructions.clear();
                                }
                                instructions.addAll(instructionBeans);
                                adapter.setInstructions(instructions);
                                adapter.notifyDataSetChanged();
                            }
                            updateEmptyView();
                        }

                        // The view field is nulled when the bindings are cleared, so the indicator
                        // calls are guarded.
                        if (mRecyclerView != null){
                            mRecyclerView.stopRefresh(true);
                            mRecyclerView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        cancelRequests();
                        Logger.log("getInstructionHistory ==>" + errorMessage);
                        updateEmptyView();

                        if (mRecyclerView != null){
                            mRecyclerView.stopRefresh(true);
                            mRecyclerView.stopLoadMore();
                        }
                    }
                });
    }


    @Override
    public void onClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to page 1 with isLoadMore false makes the next success clear the list before
        // adding rows.
        currentPage = 1;
        isLoadMore = false;
        loadHistory();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // The page advances before the request, and the rows returned are appended to those
        // already shown.
        isLoadMore = true;
        currentPage += 1;
        loadHistory();
    }

    @Override
    public void onRecyclerViewScrollChange(View view, final int position, int i) {

    }

    @Override
    public void initViews() {
        // Registering first lets a sticky event posted earlier set imei before the check at the
        // end of this method.
        EventBus.getDefault().register(this);
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper helper = new ToolbarHelper(this, mToolbar);
        helper.showBackButton(true);
        helper.setTitle(getStringValue(R.string.rs10108));
        viewHelper = new MultiViewHelper(this, mRecyclerView);

        mRecyclerView.setLoadMore(true);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new HistoryInstructionAdapter(instructions);
        mRecyclerView.setAdapter(adapter);
        // Without an IMEI no request is made here; a later pull to refresh still calls
        // loadHistory.
        if (!TextUtils.isEmpty(imei)) {
            loadHistory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only events of type 30 are read, and their "imei" string replaces the current value.
        if (event != null && event.getType() == 30) {
            imei = event.getString("imei");
        }
    }
}
