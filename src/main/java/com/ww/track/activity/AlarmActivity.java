/*
 * Shows a paged list of alarm messages for one device, with pull to refresh and automatic load
 * more. The device imei and name arrive as a sticky EventBus event of type 25 before the list
 * loads; each page request sends them with the page number to getAlarmList, and the adapter is
 * refreshed from the shared alarmList. Tapping an alarm that has a location posts its details as a
 * sticky event of type 24 and opens AlarmInfoActivity.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.AlarmInfo;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.adapter.AlarmMsgAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;

import app.common.ToolbarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import util.DarkModeUtils;
import util.Logger;

import me.leefeng.lfrecyclerview.OnItemClickListener;

public class AlarmActivity extends BaseActivity implements LFRecyclerView.LFRecyclerViewScrollChange, OnItemClickListener, LFRecyclerView.LFRecyclerViewListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    public LFRecyclerView mRecyclerView;

    public ToolbarHelper toolbarHelper;
    public String imei = "";
    public String gpsDevName = "";
    public AlarmMsgAdapter alarmAdapter;
    public List<AlarmInfo> alarmList = new ArrayList<>();
    /**
     * Pages are counted from 1; a value of 1 means the next response replaces the list instead of
     * extending it.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public boolean isRefresh = true;

    @Override
    public void initViews() {
        // Registering first lets EventBus deliver the pending sticky event to onEvent right away,
        // so imei and gpsDevName are already set when the title is applied and the first page is
        // requested below.
        EventBus.getDefault().register(this);
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(gpsDevName);


        initRecyclerView();
    }

    public final void initRecyclerView() {
        mRecyclerView.setLoadMore(true); //加载更多
        mRecyclerView.setRefresh(true);  //刷 新
        mRecyclerView.setNoDateShow();

        mRecyclerView.setAutoLoadMore(true); //自动加载更多
        mRecyclerView.setOnItemClickListener(this); //设置条目的点击事件
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        alarmAdapter = new AlarmMsgAdapter(alarmList, true);
        mRecyclerView.setAdapter(alarmAdapter);


        loadAlarms();
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent iEvent) {
        if (iEvent != null && iEvent.getType() == 25) {
            imei = iEvent.getString("imei");
            gpsDevName = iEvent.getString("gpsDevName");
        }
    }


    //报警消息列表
    public final void loadAlarms() {
        registerPage();

        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("typeIdsStr", "");
        map.put("needCount", "true");
        map.put("needAddress", "1");
        map.put("currentPage", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("lang", LanguageUtils.getStoredLanguage());
        Logger.log("接口参数 ：" + new Gson().toJson(map));
        RetrofitProvider.getService().getAlarmList(map)
                .compose(RxTransformers.applySchedulers(AlarmActivity.this))
                .subscribe(new NetworkObserver<List<AlarmInfo>>(AlarmActivity.this, false) {
                    @Override
                    public void onFailure(String error) {
                        cancelRequests();
                        Logger.log("getAlarmList ==>" + error);
                    }

                    @Override
                    public void onSuccess(List<AlarmInfo> list) {
                        cancelRequests();
                        if (list != null) {
                            // Page 1 replaces the rows and later pages append; a null list changes
                            // nothing.
                            if (pageIndex == 1) {
                                alarmList.clear();
                            }
                            // A full page suggests more may follow: with pageSize 20, a reply of
                            // 20 items keeps load more enabled, while a reply of 7 turns it off.
                            mRecyclerView.setLoadMore(list.size() == pageSize);
                            alarmList.addAll(list);
                            alarmAdapter.setAlarmInfos(alarmList);
                            alarmAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    //item点击事件
    @Override
    public void onClick(int position) {
        AlarmInfo item = alarmAdapter.getAlarmInfos().get(position);
        if (item != null) {
            // Alarms whose hasLocation is anything but 1 only show a toast; the detail screen
            // opens only for located alarms.
            if (item.getHasLocation() != 1) {
                ToastUtils.showShort(getString(R.string.rs10364));
                return;
            }
            Map<String, Object> alarmParams = new HashMap<>();
            alarmParams.put("deviceAlarmId", "" + item.getDeviceAlarmId());
            alarmParams.put("devName", item.getDeviceName());
            alarmParams.put("devAlarmType", item.getAlarmTypeBean().getAlarmTypeId());
            alarmParams.put("devAlarmTime", item.getAlarmTime());
            // Address and fence name are added only when non-empty, so the detail screen receives
            // those keys only when they carry text.
            if (!TextUtils.isEmpty(item.getAddress())) {
                alarmParams.put("devAddress", item.getAddress());
            }
            if (!TextUtils.isEmpty(item.getFenceName())) {
                alarmParams.put("devFenceName", item.getFenceName());
            }
            // The sticky post keeps the event available for AlarmInfoActivity to pick up when it
            // registers after starting.
            EventBus.getDefault().postSticky(new IEvent(24, alarmParams));
            openActivityOptionalFinish(AlarmInfoActivity.class, false);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the whole list.
        pageIndex = 1;
        isRefresh = false;
        loadAlarms();

        // The refresh spinner is stopped on a fixed one second timer, not when the response
        // arrives; the null check covers the view field being cleared before the task runs.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopRefresh(true);
                }
            }
        }, 1000);
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        isRefresh = true;
        // The page number is advanced before the request, so the response is appended as the next
        // page; the footer is stopped after 1.5 seconds in the same timed way.
        pageIndex++;
        loadAlarms();

        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopLoadMore();
                }
            }
        }, 1500);
    }

    //recyclerview滑动的位置
    @Override
    public void onLongClick(int position) {

    }

    //recyclerview滑动的距离
    @Override
    public void onRecyclerViewScrollChange(View view, int dx, int dy) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initViews so the bus no longer holds this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_info;
    }
}
