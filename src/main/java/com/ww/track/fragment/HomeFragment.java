/*
 * Shows an organisation-level home dashboard. In initData the presenter loads statistics, and the
 * OrgHomeView built in createView receives them, hides the loading indicator, then passes device
 * totals to applyStatistics and alarm summaries to showAlarmList. applyStatistics fills the total
 * counts and drives three ring charts, each paired with a GridView legend of HomeDevTjBean items
 * shown through HomeListAdapter. Tapping an alarm cell posts a sticky event carrying the alarm id
 * and finishes the host activity. The settings view opens an alarm filter dialog whose result
 * reloads the statistics through the presenter field that initData assigns.
 */
package com.ww.track.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.vehicle.adapter.BaseBeanAdapter;
import views.OrgHomeView;
import app.common.AlarmTypeInfo;
import app.common.ToolbarHelper;
import com.ww.track.base.MListBaseHolder;
import com.ww.track.holder.HomeListHolder;
import app.presenter.OrgHomePresenter;
import util.DarkModeUtils;
import util.Logger;
import com.ww.appcore.bean.AlarmSummaryBean;
import com.ww.appcore.bean.HomeDevTjBean;
import com.ww.appcore.bean.HomeListBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.OrgUserHomeStatistics;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.iopgps.R;
import com.ww.track.utils.AlarmFilterDialogHelper;
import com.ww.track.widget.RingChartView;
import org.greenrobot.eventbus.EventBus;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends MBaseFragment<OrgHomeView, OrgHomePresenter> {
    /**
     * Created in setupFilterDialog; the settings click handler set in bindAlarmSetting
     * dereferences it, so setupFilterDialog has to run first.
     */
    public AlarmFilterDialogHelper filterHelper;
    @BindView(R.id.home_header)
    public RelativeLayout home_header;
    @BindView(R.id.ll_dev_sum)
    public LinearLayout ll_dev_sum;
    @BindView(R.id.setting)
    public View alarmSetting;
    @BindView(R.id.ll_online_sum)
    public LinearLayout ll_online_sum;

    /**
     * Assigned from getPresenter() in initData and used by the filter dialog callback to reload
     * data; it stays null until initData runs.
     */
    public OrgHomePresenter presenter;

    public HomeFragment() {
    }


    @Override
    public OrgHomePresenter createPresenter() {
        return new OrgHomePresenter(getContext());
    }

    @Override
    public OrgHomeView createView() {
        // The presenter calls back into this view with the loaded statistics.
        return new OrgHomeView() {
            @Override
            public void showStatistics(OrgUserHomeStatisticsAll orgUserHomeStatistics) {
                // An exception from any step below ends the update with no further handling; views
                // already filled keep their new values.
                try {
                    // Loading is dismissed first, so it clears even when both parts of the payload
                    // are null or a later step throws.
                    dismissLoading();
                    // Home Device Count
                    OrgUserHomeStatistics enterpriseHomeStatisticsBean = orgUserHomeStatistics.getEnterpriseHomeStatisticsBean();
                    AlarmSummaryBean deviceAlarmBeans = orgUserHomeStatistics.getDeviceAlarmBeans();
                    // Each part of the payload is applied on its own, so a null device block still
                    // lets the alarms render, and the reverse.
                    if (enterpriseHomeStatisticsBean != null) {
                        applyStatistics(enterpriseHomeStatisticsBean);
                    }
                    if (deviceAlarmBeans != null) {
                        if (deviceAlarmBeans.getBeanList() != null) {
                            List<AlarmSummaryBean.BeanListBean> beanList = deviceAlarmBeans.getBeanList();
                            // An empty alarm list leaves the grid untouched, so any cells shown
                            // earlier stay on screen.
                            if (!beanList.isEmpty()) {
                                ArrayList<HomeDevTjBean> list = new ArrayList<>();
                                for (int i = 0; i < beanList.size(); i++) {
                                    AlarmSummaryBean.BeanListBean beanListBean = beanList.get(i);
                                    int devAlarmType = beanListBean.getAlarmTypeId();
                                    String alarmName = beanListBean.getAlarmTypeName();
                                    // Only getFirst() of the returned pair is used, as the item's
                                    // drawable. The label comes from the alarm bean's own name.
                                    Pair<Integer, String> alarmInfo = AlarmTypeInfo.getAlarmInfo(getContext(), devAlarmType);
                                    int drawable = alarmInfo.getFirst();
                                    // One cell per summary entry, in the order received, carrying
                                    // icon, name, count and alarm type id.
                                    list.add(new HomeDevTjBean(drawable, alarmName, beanListBean.getAlarmCount(), devAlarmType, true));
                                }
                                showAlarmList(list);
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * 填充数据
     *
     * @param statistics
     */
    public final void applyStatistics(OrgUserHomeStatistics statistics) {
        // Views are looked up on each call, so a reload just overwrites the same text views.
        TextView devCount = (TextView) findView(R.id.tv_total_dev_count);
        TextView orgCount = (TextView) findView(R.id.tv_total_org_count);
        // Counts become strings by concatenation; a count of 0 shows as "0".
        devCount.setText(statistics.getDeviceCount() + "");
        orgCount.setText(statistics.getOrgCount() + "");
        showWiredChart(statistics.getWiredDeviceCount(), statistics.getWirelessDeviceCount());
        ((TextView) findView(R.id.tv_unused_count)).setText(statistics.getUnusedDeviceCount() + "");//未使用
        showOnlineChart(statistics.getStaticDeviceCount(), statistics.getSleepDeviceCount(), statistics.getMoveDeviceCount());
        // The three age buckets go to the legend, while the overall offline total is passed only
        // to the ring chart.
        showOfflineChart(statistics.getOfflineLessThanOneDay(), statistics.getOfflineLessThanSevenDays(), statistics.getOfflineMoreThanSevenDays(), statistics.getOfflineDeviceCount());
    }

    public void showAlarmList(final List<HomeDevTjBean> list) {
        // Logs how many alarm cells are about to be shown.
        Logger.log("=======================" + list.size());
        GridView view = (GridView) findView(R.id.gv_alarm);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_alarm_item;
        homeListBean.list = list;
        // A new adapter replaces the previous one on every call, so a reload redraws the whole
        // grid.
        view.setAdapter(new HomeListAdapter(homeListBean));
        // The listener captures this call's list, so a position indexes the same data the adapter
        // shows.
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    int alarmId = list.get(position).alarmId;
                    String s = alarmId + "";
                    // Alarm id 22 is sent as the comma-separated pair "22,23"; any other id is
                    // sent alone, e.g. 5 becomes "5".
                    if (alarmId == 22) {
                        s = "22,23";
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("alarmId", s);
                    // Posted as a sticky event, so a subscriber that registers after this post
                    // still receives it; the host activity is then closed.
                    EventBus.getDefault().postSticky(new IEvent(34, params));
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 离线设备 图表
     *
     * @param offlineLessThanOneDay
     * @param offlineLessThanSevenDays
     * @param offlineMoreThanSevenDays
     * @param offlineDeviceCount
     */
    public final void showOfflineChart(int offlineLessThanOneDay, int offlineLessThanSevenDays, int offlineMoreThanSevenDays, int offlineDeviceCount) {
        RingChartView chartView = (RingChartView) findView(R.id.rcv_dev_sum_offline);
        chartView.setOfflineCounts(offlineLessThanOneDay, offlineLessThanSevenDays, offlineMoreThanSevenDays, offlineDeviceCount);

        // Legend order <1D, <7D, ≥7D matches the order of the three bucket arguments.
        HomeDevTjBean offlineDev1Day = new HomeDevTjBean("<1D", offlineLessThanOneDay, Color.parseColor("#FFFFD500"));
        HomeDevTjBean offlineDev7Day = new HomeDevTjBean("<7D", offlineLessThanSevenDays, Color.parseColor("#FFFF8A00"));
        HomeDevTjBean offlineMor7Days = new HomeDevTjBean("≥7D", offlineMoreThanSevenDays, Color.parseColor("#FFFF3333"));
        List<HomeDevTjBean> list = new ArrayList<>();
        list.add(offlineDev1Day);
        list.add(offlineDev7Day);
        list.add(offlineMor7Days);
        GridView gridView = (GridView) findView(R.id.gv_dev_count_offline);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_dev_count_item;
        homeListBean.list = list;
        gridView.setAdapter(new HomeListAdapter(homeListBean));
    }

    /**
     * 在线设备 图表
     *
     * @param staticDeviceCount  静止
     * @param sleepDeviceCount   休眠
     * @param analysisMoveCount 运动
     */
    public final void showOnlineChart(int staticDeviceCount, int sleepDeviceCount, int analysisMoveCount) {
        RingChartView chartView = (RingChartView) findView(R.id.rcv_dev_sum_online);
        // The ring chart gets the raw counts; the legend below repeats them in the same order with
        // a colour and label for each state.
        chartView.setOnlineCounts(staticDeviceCount, sleepDeviceCount, analysisMoveCount);

        HomeDevTjBean staticDev = new HomeDevTjBean(getResString(R.string.status_not_changing), staticDeviceCount, Color.parseColor("#3D93FB"));
        HomeDevTjBean sleepDev = new HomeDevTjBean(getResString(R.string.status_dormancy), sleepDeviceCount, Color.parseColor("#FFFFC841"));
        HomeDevTjBean movingDev = new HomeDevTjBean(getResString(R.string.status_moving), analysisMoveCount, Color.parseColor("#1DD751"));
        List<HomeDevTjBean> list = new ArrayList<>();
        list.add(staticDev);
        list.add(sleepDev);
        list.add(movingDev);
        GridView gridView = (GridView) findView(R.id.gv_dev_count_online);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_dev_count_item;
        homeListBean.list = list;
        gridView.setAdapter(new HomeListAdapter(homeListBean));
    }

    /**
     * Two-segment chart comparing wired and wireless device counts, with a matching two-item
     * legend.
     */
    public void showWiredChart(int wiredCount, int wifiCount) {
        RingChartView chartView = (RingChartView) findView(R.id.rcv_dev_sum);
        chartView.setDeviceCounts(wiredCount, wifiCount);
        HomeDevTjBean wiredDev = new HomeDevTjBean(getResString(R.string.wired_equipment), wiredCount, Color.parseColor("#3D93FB"));
        HomeDevTjBean wifiDev = new HomeDevTjBean(getResString(R.string.wireless_equipment), wifiCount, Color.parseColor("#FFC841"));
        List<HomeDevTjBean> list = new ArrayList<>();
        list.add(wiredDev);
        list.add(wifiDev);
        GridView gridView = (GridView) findView(R.id.gv_dev_count);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_dev_count_item;
        homeListBean.list = list;
        gridView.setAdapter(new HomeListAdapter(homeListBean));
    }

    /**
     * Shows HomeDevTjBean items in a grid. createHolder passes the layout held in the wrapping
     * HomeListBean, so one adapter type serves both alarm cells and device count cells.
     */
    public class HomeListAdapter extends BaseBeanAdapter<HomeListBean, HomeDevTjBean> {
        public HomeListAdapter(HomeListBean bean) {
            super(bean);
        }

        @Override
        public MListBaseHolder createHolder(int resId) {
            return new HomeListHolder(resId, getBean().resId);
        }
    }

    public final void bindAlarmSetting() {
        alarmSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog in ALARM_SETTING mode; it relies on filterHelper having been
                // created in setupFilterDialog.
                filterHelper.show(AlarmFilterDialogHelper.ALARM_SETTING);
            }
        });
    }

    public final void setupFilterDialog() {
        filterHelper = new AlarmFilterDialogHelper(getContext());
        // The selected string passed to select is not read; any result just triggers a fresh
        // statistics load.
        filterHelper.setListener(new AlarmFilterDialogHelper.ResultCallback() {
            @Override
            public void select(String s) {
                // Reload the statistics once the dialog reports a result
                showLoading();
                presenter.loadStatistics();
            }
        });
    }

    @Override
    public void initView() {
        // Binding comes first because alarmSetting, used by bindAlarmSetting below, is only
        // assigned by the view binding.
        ButterKnife.bind(this, getRootView());
        DarkModeUtils.setStatusBarColor(getActivity(), getResColor(R.color.white));
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), toolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getString(R.string.rs10069));
        // The dialog helper is created before the click handler that opens it is attached.
        setupFilterDialog();
        bindAlarmSetting();
    }

    @Override
    public void initData() {
        presenter = getPresenter();
        // The loading indicator shown here is cleared in showStatistics when the data arrives.
        showLoading();
        // Load Statistics
        presenter.loadStatistics();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /** @noinspection EmptyMethod*/
    @OnClick({R.id.home_header, R.id.ll_dev_sum, R.id.ll_online_sum})
    public void divOnClick(View view) {
        switch (view.getId()) {
        }
    }
}
