/*
 * Shows a paged, filterable device list with status tabs (all, online, offline with day sub-tabs,
 * expired with sub-tabs), a debounced search box, a scan button that fills the search box, and a
 * button that returns the adapter's selected IMEIs to the host activity. fetchVehicles asks the
 * presenter for one page plus the counts and stamps requestKey. The DeviceView callbacks drop
 * replies whose key no longer matches, then route data through onDataLoaded into handleLoadedData.
 * That method either appends to or replaces allList for paging, or, in search mode, splits the
 * results locally into per-tab lists. The fields page, isLoadingMore, isSearching, statusCode,
 * offlineDays and groupId are shared by every request. initView must wire the views before
 * initData triggers the first load through setGroupId, and the adapter is only built when the
 * first data arrives.
 */
package com.ww.tracknew.wkfragement;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;

import util.Logger;
import util.PreferenceHelper;

import app.presenter.DevicePresenter;

import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;
import com.ww.iopgps.R;
import com.ww.track.activity.ScanCaptureActivity;
import com.ww.track.fragment.VehicleListBaseFragment;
import com.ww.track.widget.MineEditText;
import com.ww.tracknew.utils.TrackRepository;

import app.common.JsonUtil;

import eventbus.EventMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import nb.DeviceView;

import app.vehicle.adapter.VehicleListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.LoadingDialogHelper;

import settings2.CacheHelper;

/**
 * 车辆列表
 */
@Deprecated
public class VehicleSelectFragment extends VehicleListBaseFragment<DeviceView, DevicePresenter> {
    public RadioButton allRadio;
    public RadioButton onlineRadio;
    public RadioButton offlineRadio;
    public RadioButton expireRadio;
    public View scanButton;
    public TextView numberText;
    public LoadingDialogHelper statusHelper;
    public TrackRepository utilHelper;
    // 车辆适配器
    public VehicleListAdapter adapter;
    // 下拉刷新 上拉加载更多组件
    public LFRecyclerView recyclerView;
    public MineEditText searchEdit;
    /**
     * Handed to the adapter as its preselected IMEIs only when refreshAdapter first builds the
     * adapter, so it must be filled before the first data load to have any effect.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    // 状态tab
    /**
     * 各种tab
     * vehicle_status_tab
     * vehicle_status_offline_tab
     * vehicle_status_expire_tab
     */
    public RadioGroup statusTabGroup;
    public RadioGroup offlineTabGroup;
    public RadioGroup expireTabGroup;
    public LinearLayout offlineTabLayout;
    public LinearLayout expireTabLayout;

    // 每个tab对应的列表
    public List<Map<String, String>> allList = new ArrayList<>();
    public List<Map<String, String>> onlineList = new ArrayList<>();
    public List<Map<String, String>> oneDayOfflineList = new ArrayList<>();
    public List<Map<String, String>> sevenDayOfflineList = new ArrayList<>();
    public List<Map<String, String>> moreWeekOfflineList = new ArrayList<>();
    public List<Map<String, String>> allOfflineList = new ArrayList<>();

    /**
     * These lists are final and only cleared and refilled, so any reference held by the adapter or
     * by currentList stays valid across searches.
     */
    public final List<Map<String, String>> allExpireList = new ArrayList<>();
    public final List<Map<String, String>> oneDayExpireList = new ArrayList<>();
    public final List<Map<String, String>> sevenDayExpireList = new ArrayList<>();
    public final List<Map<String, String>> moreWeekExpireList = new ArrayList<>();

    /**
     * Assigned in initData; fetchVehicles, searchVehicles and requestCount do nothing while it is
     * still null.
     */
    public DevicePresenter presenter;
    // 设备列表数量
    public DevListCount devListCount;
    // 当前tab的列表
    public List<Map<String, String>> currentList = null;
    /**
     * Receives every trimmed edit from the text watcher; the pipeline built in initSearchAndScan
     * forwards a value to onSearchText only after 300 ms with no newer text.
     */
    public rd.b_2<String> searchSubject = rd.b_2.e();
    // 当前加载的页数
    public int page = 1;
    // 界面搜索词
    public String keyword = "";
    /**
     * Sent with every list, count and search request; "-1" is the value used until setGroupId
     * supplies another.
     */
    public String groupId = "-1";
    public ActivityResultLauncher<Intent> scanLauncher = null;
    // 是否正在加载
    public boolean isLoadingMore = false;
    // 请求key
    public String requestKey = "";
    // 是否是搜索模式
    public boolean isSearching = false;
    // 当前状态标识码
    public int statusCode = -1;
    // 当前离线天数标识码
    public int offlineDays = 0;

    /**
     * Passed to adapter.setSelectable every time a list is shown or the adapter is rebuilt; it is
     * false unless a caller changes it.
     */
    public boolean multiSelect = false;

    public boolean enabled = true;
    // 是否imei登录
    public boolean isImeiLogin = false;

    /**
     * 搜索文字的监听
     *
     * @param s 文字
     * @throws Exception 异常
     */
    private void onSearchText(String s) throws Exception {
        // Runs after the debounce. Non-empty text searches with isPushFront false; empty text
        // reloads the current tab at the current page, which the text watcher has already reset to
        // 1.
        if (!TextUtils.isEmpty(s)) {
            searchVehicles(s, groupId, false);
        } else {
            fetchVehicles(true, 20, page, groupId, statusCode, offlineDays);
        }
    }

    /*
     * 搜索框的键盘搜索按键监听
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        Logger.log("按键搜索" + actionId);
        // Only the done, next and search keyboard actions are handled and consumed (return true);
        // any other action returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
            String string = Objects.requireNonNull(searchEdit.getText()).toString().trim();
            if (string.length() > 0) {
                string = searchEdit.getText().toString().trim();
                page = 1;
                isSearching = true;
                // Refresh is turned off while searching; updateLoadMoreState turns it back on once
                // a non-search result arrives.
                recyclerView.setRefresh(false);
                searchVehicles(string, groupId, true);
            } else {
                page = 1;
                isSearching = false;
                // An empty query leaves search mode and reloads page 1 of the current tab with a
                // loading dialog.
                fetchVehicles(true, 20, 1, groupId, statusCode, offlineDays);
            }
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard after submitting, using the window token of the view that
            // raised the action.
            if (imm.isActive())
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * 扫一扫结果
     *
     * @param result 扫码结果
     */
    private void onScanResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            // Reads the "codedContent" extra from the scan screen. Putting it into the search box
            // fires the text watcher, so the scanned text is searched like typed text.
            String resultStr = data.getStringExtra("codedContent").trim();
            Logger.log("扫描结果为：" + resultStr);
            searchEdit.setText(resultStr);
        }
    }

    /**
     * 跳转扫一扫
     *
     * @param v 点击控件
     */
    private void onScanClick(View v) {
        // scanLauncher is registered in initSearchAndScan; this click listener is attached only
        // after that, so the launcher is never null here.
        launchActivity(ScanCaptureActivity.class, null, scanLauncher);
    }

    /**
     * 切换状态
     *
     * @param group     group
     * @param checkedId 按钮id
     */
    private void onStatusTabChanged(RadioGroup group, int checkedId) {
        Logger.log("全部 在线 离线");
        Logger.log("isSearch:" + isSearching);
        selectStatusTab(checkedId);
    }

    /**
     * 切换离线
     *
     * @param group     group
     * @param checkedId 按钮id
     */
    private void onOfflineTabChanged(RadioGroup group, int checkedId) {
        Logger.log("子tab 改变事件");
        selectOfflineTab(checkedId);
    }

    /**
     * 切换过期
     *
     * @param group     group
     * @param checkedId 按钮id
     */
    private void onExpireTabChanged(RadioGroup group, int checkedId) {
        Logger.log("子tab 改变事件");
        selectExpireTab(checkedId);
    }

    /**
     * 字符串转数字
     *
     * @param keyword 数字字符串
     * @return 数字
     */
    public final long parseLongOrZero(String keyword) {
        // Any parse failure (null, empty, non-numeric or out of long range) yields 0; e.g. "abc"
        // gives 0 and "1700" gives 1700.
        long result = 0;
        try {
            result = Long.parseLong(keyword);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 显示列表
     *
     * @param list 数据集合
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showList(List<Map<String, String>> list) {
        // Does nothing before refreshAdapter has built the adapter, and currentList is then left
        // unchanged as well.
        if (adapter == null) return;
        adapter.setSelectable(multiSelect);
        adapter.setSingleSelect(true);
        adapter.setVehicles(list);
        adapter.notifyDataSetChanged();
        // Records which per-tab list is on screen so later reads of currentList match what the
        // adapter shows.
        currentList = list;
    }

    /**
     * 选择tab
     *
     * @param checkId 选择tab id
     */

    @SuppressLint("NonConstantResourceId")
    public final void selectStatusTab(int checkId) {
        // In search mode the tab only swaps to the locally classified list without a request.
        // Otherwise the codes are stored, paging is reset and page 1 is fetched with a loading
        // dialog.
        switch (checkId) {
            case R.id.rb_vehicle_tab_all:
                Logger.log("tab选择全部");
                statusCode = -1;
                offlineDays = 0;
                if (isSearching) {
                    showList(allList);
                } else {
                    page = 1;
                    isLoadingMore = false;
                    fetchVehicles(true, 20, 1, groupId, -1, 0);
                }
                offlineTabLayout.setVisibility(View.GONE);
                expireTabLayout.setVisibility(View.GONE);
                break;

            case R.id.rb_vehicle_tab_online:
                Logger.log("tab选择在线");
                statusCode = 120;
                offlineDays = 0;
                if (isSearching) {
                    showList(onlineList);
                } else {
                    page = 1;
                    isLoadingMore = false;
                    fetchVehicles(true, 20, 1, groupId, 120, 0);
                }
                offlineTabLayout.setVisibility(View.GONE);
                expireTabLayout.setVisibility(View.GONE);
                break;

            case R.id.rb_vehicle_status_offline:
                Logger.log("tab选择离线");
                // Reuses whichever offline sub-tab is still checked (initTabs starts it on "all"),
                // so coming back to the offline tab restores the last sub-filter.
                selectOfflineTab(offlineTabGroup.getCheckedRadioButtonId());
                offlineTabLayout.setVisibility(View.VISIBLE);
                expireTabLayout.setVisibility(View.GONE);
                break;

            case R.id.rb_vehicle_status_expire:
                Logger.log("tab选择过期");
                // RadioGroup updates its checked id before notifying, so the guard in
                // selectExpireTab sees the expire tab as checked when it is called from here.
                selectExpireTab(expireTabGroup.getCheckedRadioButtonId());
                offlineTabLayout.setVisibility(View.GONE);
                expireTabLayout.setVisibility(View.VISIBLE);
                break;

            default:
                Logger.log("tab选择全部 default");
                statusCode = -1;
                offlineDays = 0;
                if (isSearching) {
                    showList(allList);
                } else {
                    page = 1;
                    isLoadingMore = false;
                    fetchVehicles(true, 20, 1, groupId, -1, 0);
                }
                offlineTabLayout.setVisibility(View.GONE);
                break;
        }
        // Re-applies the selection flags after every branch, including branches that only fetched
        // and did not call showList.
        if (adapter != null) {
            adapter.setSelectable(multiSelect);
            adapter.setSingleSelect(true);
        }
    }

    /**
     * 过期子tab的切换
     *
     * @param checkId 选择id
     */
    @SuppressLint("NonConstantResourceId")
    public final void selectExpireTab(int checkId) {
        // Expire sub-tab clicks are ignored unless the expire status tab is the one checked.
        if (statusTabGroup.getCheckedRadioButtonId() != R.id.rb_vehicle_status_expire) return;
        switch (checkId) {
            // Covers the "all" expire sub-tab and any unexpected id, including -1 when no sub-tab
            // is checked, using status 33.
            default:
                statusCode = 33;
                if (isSearching) {
                    showList(allExpireList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 33, -1);
                }

                break;
            case R.id.rb_vehicle_expire_one_day:
                statusCode = 30;
                if (isSearching) {
                    showList(oneDayExpireList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 30, -1);
                }

                break;

            case R.id.rb_vehicle_expire_seven_day:
                statusCode = 31;
                if (isSearching) {
                    showList(sevenDayExpireList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 31, -1);

                }

                break;

            case R.id.rb_vehicle_expire_more_week:
                statusCode = 32;
                if (isSearching) {
                    showList(moreWeekExpireList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 32, -1);
                }
                break;

        }
    }

    /**
     * 对返回的数据 重新归类整理
     *
     * @param list 数据列表
     */
    public final void classifyList(List<Map<String, String>> list) {
        // Rebuilds every per-tab list from one result set; clearing first keeps repeated searches
        // from piling up. One entry can land in several lists, e.g. an online device that is also
        // close to expiry.
        allList.clear();
        onlineList.clear();
        allOfflineList.clear();
        oneDayOfflineList.clear();
        sevenDayOfflineList.clear();
        moreWeekOfflineList.clear();
        allExpireList.clear();
        oneDayExpireList.clear();
        sevenDayExpireList.clear();
        moreWeekExpireList.clear();
        allList.addAll(list);
        for (Map<String, String> map : list) {
            // Each entry must carry a numeric "status"; a missing or non-numeric value makes
            // Integer.parseInt throw.
            int status = Integer.parseInt(map.get("status"));
            // 状态 0、1、2 视为在线
            if (status == 1 || status == 0 || status == 2) {
                onlineList.add(map);
            } else if (status == 10) {
                // Offline entries without "statusTime" go into no offline list at all, not even
                // the full offline list.
                if (map.containsKey("statusTime")) {
                    // Buckets by the day value from JsonUtil.elapsedUnits. A value of 1 goes into
                    // the one-day and seven-day lists, 5 into the seven-day list only, and 9 into
                    // the more-week list only.
                    int dayVal = JsonUtil.elapsedUnits(Long.parseLong(map.get("statusTime")), "days");
                    if (dayVal <= 1) {
                        oneDayOfflineList.add(map);
                    }
                    if (dayVal <= 7) {
                        sevenDayOfflineList.add(map);
                    }

                    if (dayVal > 7) {
                        moreWeekOfflineList.add(map);
                    }
                    allOfflineList.add(map);
                }
            }
            // An entry whose "isNeedPay" is exactly "1" is put in the one-day and full expire
            // lists, whatever its expireTime.
            if (TextUtils.equals(map.get("isNeedPay"), "1")) {
                oneDayExpireList.add(map);
                allExpireList.add(map);
            } else {
                long expireTime = parseLongOrZero(map.get("expireTime"));
                long now = System.currentTimeMillis();
                long time = expireTime - now;
                if (time > 0) {
                    // Rounds the remaining time up to whole days: 1.5 days (129600000 ms) gives 1
                    // + 1 = 2, and exactly 86400000 ms gives 1. Entries already past expireTime
                    // (time <= 0) join no expire list.
                    long day = time / 86400000L + ((time % 86400000L == 0) ? 0 : 1);
                    // Entries within 30 days join the more-week and full expire lists, and those
                    // within 7 days also join the seven-day list.
                    if (day <= 30) {
                        moreWeekExpireList.add(map);
                        allExpireList.add(map);
                    }
                    if (day <= 7) {
                        sevenDayExpireList.add(map);
                    }

                }
            }

        }
    }

    /**
     * 设置查询群组ID 并通知数据刷新。
     *
     * @param groupId 群组ID。
     */
    public void setGroupId(String groupId) {
        // Storing the id, leaving search mode and resetting the page happen even before the views
        // exist; the early return then skips the reload.
        this.groupId = groupId;
        isSearching = false;
        page = 1;
        if (searchEdit == null) return;

        // Clearing a non-empty search box fires the text watcher, whose debounced empty text calls
        // fetchVehicles. Fetching here only in the other case avoids a second request.
        // getUserVisibleHint decides whether the loading dialog is shown.
        if (!isImeiLogin && !TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchEdit.setText("");
        } else {
            fetchVehicles(getUserVisibleHint(), 20, page, groupId, statusCode, offlineDays);
        }
    }

    /**
     * 数据加载完成 回调
     *
     * @param map 列表数据
     */
    public void onDataLoaded(List<Map<String, String>> map) {
        // The load-more and refresh flags are updated from this result before the data is merged,
        // while isLoadingMore still describes the request that produced it.
        updateLoadMoreState(map);
        handleLoadedData(map);
    }

    /**
     * 刷新adapter。
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAdapter() {
        // The first call finds the recycler view and builds the adapter bound to allList. Every
        // later call only pushes allList into the existing adapter.
        if (adapter == null) {
            RefreshLoadListener listener = new RefreshLoadListener();
            recyclerView = (LFRecyclerView) findView(R.id.myrecycleview);
            // 下拉刷新页面加载更多
            recyclerView.setLoadMore(true);
            recyclerView.setRefresh(true);
            recyclerView.j();
            recyclerView.setAutoLoadMore(true);
            recyclerView.setOnItemClickListener(listener);
            recyclerView.setLFRecyclerViewListener(listener);
            recyclerView.setScrollChangeListener(listener);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter = new VehicleListAdapter(getContext(), allList);
            adapter.setSelectable(multiSelect);
            adapter.setSingleSelect(true);
            setAdapterListener();
            adapter.setPreselectedImeis(selectedIds);
            recyclerView.setAdapter(adapter);
            // Runs after the setup above, so under IMEI login load-more ends up off even though it
            // was just turned on.
            if (isImeiLogin) {
                Logger.log("imei 禁止登录 没有下拉刷新  上拉加载更多");
                recyclerView.setRefresh(true);
                recyclerView.setLoadMore(false);
            }
        } else {
            // After a load-more page the view is finished with l() and isLoadingMore is cleared,
            // allowing the next page request; otherwise m(true) is used.
            if (isLoadingMore) {
                recyclerView.l();
                adapter.setSelectable(multiSelect);
                adapter.setSingleSelect(true);
                adapter.setVehicles(allList);
                adapter.notifyDataSetChanged();
                isLoadingMore = false;
            } else {
                recyclerView.m(true);
                adapter.setSelectable(multiSelect);
                adapter.setSingleSelect(true);
                adapter.setVehicles(allList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 离线tab切换
     *
     * @param checkId 按钮Id
     */
    @SuppressLint("NonConstantResourceId")
    public final void selectOfflineTab(int checkId) {
        // Every offline sub-tab sends status 10, with offline days -1 for all, 1 for one day, 7
        // for seven days and 8 for more than a week. Search mode only swaps to the matching
        // classified list.
        switch (checkId) {
            case R.id.rb_vehicle_offline_all:
                Logger.log("离线tab  全部");
                statusCode = 10;
                offlineDays = -1;
                if (isSearching) {
                    showList(allOfflineList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 10, -1);
                }
                break;
            case R.id.rb_vehicle_offline_one_day:
                Logger.log("离线tab  1天内");
                statusCode = 10;
                offlineDays = 1;
                if (isSearching) {
                    showList(oneDayOfflineList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 10, 1);
                }
                break;
            case R.id.rb_vehicle_offline_seven_day:
                Logger.log("离线tab  7天内");
                statusCode = 10;
                offlineDays = 7;
                if (isSearching) {
                    showList(sevenDayOfflineList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 10, 7);
                }
                break;

            case R.id.rb_vehicle_offline_more_week:
                Logger.log("离线tab  7天以上");
                statusCode = 10;
                offlineDays = 8;
                if (isSearching) {
                    showList(moreWeekOfflineList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 10, 8);
                }
                break;

            default:
                statusCode = 10;
                offlineDays = -1;
                if (isSearching) {
                    showList(allOfflineList);
                } else {
                    isLoadingMore = false;
                    page = 1;
                    fetchVehicles(true, 20, 1, groupId, 10, -1);
                }
                break;
        }
    }

    /**
     * 选取具体哪个列表
     *
     * @param checkId 当前tab id
     */
    @SuppressLint("NonConstantResourceId")
    public final void selectTabList(int checkId) {
        // Maps an offline or expire sub-tab id to its classified list; any other id leaves
        // currentList unchanged.
        switch (checkId) {
            case R.id.rb_vehicle_offline_all:
                currentList = allOfflineList;
                break;
            case R.id.rb_vehicle_offline_one_day:
                currentList = oneDayOfflineList;
                break;
            case R.id.rb_vehicle_offline_seven_day:
                currentList = sevenDayOfflineList;
                break;
            case R.id.rb_vehicle_offline_more_week:
                currentList = moreWeekOfflineList;
                break;
            case R.id.rb_vehicle_expire_all:
                currentList = allExpireList;
                break;
            case R.id.rb_vehicle_expire_one_day:
                currentList = oneDayExpireList;
                break;
            case R.id.rb_vehicle_expire_seven_day:
                currentList = sevenDayExpireList;
                break;
            case R.id.rb_vehicle_expire_more_week:
                currentList = moreWeekExpireList;
                break;
            default:
                break;
        }
    }

    /**
     * 搜索输入和扫一扫
     */
    public final void initSearchAndScan() {
        searchEdit = (MineEditText) findView(R.id.et_search_content);
        // 设备号登录时隐藏搜索栏
        if (PreferenceHelper.getInstance().getBoolean("is_device_login")) {
            findView(R.id.rl_search_container).setVisibility(View.GONE);
        }
        // Puts the adapter's selected IMEIs into the "data" extra as an ArrayList and returns
        // RESULT_OK to the host activity. A failure while building the result is swallowed, but
        // the activity is still finished. Nothing happens before the adapter exists.
        View rechargeAll = findView(R.id.recharge_all);
        rechargeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    LinkedHashSet<String> imeis = adapter.copySelectedImeis();
                    try {
                        ArrayList<String> selectData = new ArrayList<>();
                        selectData.addAll(imeis);
                        Intent intent = new Intent();
                        intent.putExtra("data", selectData);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    } catch (Exception ignored) {
                    }
                    getActivity().finish();
                }
            }
        });
        // 创建订阅
        searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(qd.a_2.b())
                .observeOn(uc.a_2.a())
                .doOnNext(s -> onSearchText(s))
                .subscribe();

        // 搜索框键盘事件
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // 输入变化监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search mode and the page reset take effect on every keystroke, before the
                // debounce, so tab clicks during the wait already use the classified lists.
                String searchString = s.toString().trim();
                Logger.log("输入改变:" + searchString);
                if (searchString.length() == 0) {
                    page = 1;
                    isSearching = false;
                } else {
                    page = 1;
                    isSearching = true;
                    recyclerView.setRefresh(false);
                }
                keyword = searchString;
                searchSubject.onNext(searchString);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("改变完成");
            }
        });

        // scanLauncher stays null until this line, which is why the scan button's listener is
        // attached after it.
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onScanResult(result));
        scanButton.setOnClickListener(v -> onScanClick(v));
    }

    /**
     * 选择 当前查看的列表
     */
    @SuppressLint("NonConstantResourceId")
    public final void updateCurrentList() {
        // Picks the on-screen list from the checked status tab, then from the checked sub-tab for
        // offline and expire; if no status tab is checked, currentList is left as is.
        int checkId = statusTabGroup.getCheckedRadioButtonId();
        switch (checkId) {
            case R.id.rb_vehicle_tab_all:
                currentList = allList;
                break;
            case R.id.rb_vehicle_tab_online:
                currentList = onlineList;
                break;
            case R.id.rb_vehicle_status_offline:
                selectTabList(offlineTabGroup.getCheckedRadioButtonId());
                break;
            case R.id.rb_vehicle_status_expire:
                selectTabList(expireTabGroup.getCheckedRadioButtonId());
                break;
        }
    }

    /**
     * The default tabs are checked before the listeners are attached, so setting up the tabs does
     * not fire a tab change or a fetch.
     */
    public final void initTabs() {
        LinearLayout linearLayout = (LinearLayout) findView(R.id.vehicle_status_tab);
        statusTabGroup = linearLayout.findViewById(R.id.rg_vehicle_tab);
        statusTabGroup.check(R.id.rb_vehicle_tab_all);
        offlineTabLayout = (LinearLayout) findView(R.id.vehicle_status_offline_tab);
        expireTabLayout = (LinearLayout) findView(R.id.vehicle_status_expire_tab);
        offlineTabGroup = offlineTabLayout.findViewById(R.id.rg_vehicle_offline_tab);
        offlineTabGroup.check(R.id.rb_vehicle_offline_all);
        expireTabGroup = expireTabLayout.findViewById(R.id.rg_vehicle_expire_tab);
        expireTabGroup.check(R.id.rb_vehicle_expire_all);
        statusTabGroup.setOnCheckedChangeListener((group, checkId) -> onStatusTabChanged(group, checkId));
        offlineTabGroup.setOnCheckedChangeListener((group, checkId) -> onOfflineTabChanged(group, checkId));
        expireTabGroup.setOnCheckedChangeListener((group, checkId) -> onExpireTabChanged(group, checkId));
    }

    /**
     * 格式化离线时间
     *
     * @param map 一条车辆数据
     */
    public final void formatStatusTime(Map<String, String> map) {
        // Adds a "statusTimeLabel" to the entry and skips entries whose "statusTime" is missing or
        // not a number. Under one hour the label is in minutes, under one day in hours, otherwise
        // in days; e.g. 0 days and 3 hours gives "3" plus the hour string.
        if (map.containsKey("statusTime")) {
            String statusTimeString = map.get("statusTime");
            if (statusTimeString == null || kotlin.text.StringsKt.toLongOrNull(statusTimeString) == null) return;
            int dayVal = JsonUtil.elapsedUnits(Long.parseLong(statusTimeString), "days");
            if (dayVal <= 60) {
                if (dayVal == 0) {
                    int hourVal = JsonUtil.elapsedUnits(Long.parseLong(statusTimeString), "hours");
                    if (hourVal < 1) {
                        int minuteVal = JsonUtil.elapsedUnits(Long.parseLong(statusTimeString), "minutes");
                        map.put("statusTimeLabel", minuteVal + getResString(R.string.minute));
                    } else {
                        map.put("statusTimeLabel", hourVal + getResString(R.string.hour));
                    }
                } else {
                    map.put("statusTimeLabel", dayVal + getResString(R.string.day));
                }
            } else {
                map.put("statusTimeLabel", dayVal + getResString(R.string.day));
            }

        }
    }

    /**
     * 车辆列表数量显示
     *
     * @param numberData 数量对象
     */
    @SuppressLint("SetTextI18n")
    public final void showCounts(DevListCount numberData) {
        // Each status radio button shows its localized title followed by the count in brackets,
        // e.g. total 42 gives the all-tab title followed by "(42)".
        allRadio.setText(getResString(R.string.vehicle_all) + "(" + numberData.getTotal() + ")");
        onlineRadio.setText(getResString(R.string.vehicle_online) + "(" + numberData.getOnlineTotal() + ")");
        offlineRadio.setText(getResString(R.string.vehicle_offline) + "(" + numberData.getOfflineTotal() + ")");
        expireRadio.setText(getResString(R.string.device_status_4) + "(" + numberData.getExpiredTotal() + ")");
    }

    @Override
    public void initData() {
        // The presenter must be stored first, because the setGroupId call below is what issues the
        // first list and count requests.
        presenter = getPresenter();
        setGroupId(groupId);
    }

    /**
     * 创建设备数量统计。
     *
     * @return 数量统计。
     */
    public final DevListCount createDevListCount() {
        // In search mode the counts come from the local lists: total, online, one-day offline and
        // full expire list sizes, in that order.
        return new DevListCount(allList.size(),
                onlineList.size(),
                oneDayOfflineList.size(),
                allExpireList.size());
    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter(getContext());
    }

    @Override
    public void initView() {
        // initViews must run before initSearchAndScan, because initSearchAndScan attaches a
        // listener to the scanButton that initViews looks up. The EventBus registration is paired
        // with the unregister in onDestroy.
        isImeiLogin = CacheHelper.isImeiLogin();
        EventBus.getDefault().register(this);
        initTabs();
        initViews();
        initSearchAndScan();
        statusHelper = new LoadingDialogHelper(getContext());
        utilHelper = new TrackRepository(getContext());
    }

    @Override
    public DeviceView createView() {
        return new DeviceView() {
            @Override
            public void onDeviceCount(DevListCount numberData) {
                // A null count is still stored, but the radio button labels keep their previous
                // text.
                devListCount = numberData;
                if (numberData != null)
                    showCounts(numberData);
            }


            @Override
            public void onTrackList(List<Map<String, String>> map, String selfKey) {
                // 不是本次请求本地页面的返回
                if (!TextUtils.equals(selfKey, requestKey)) return;
                // recyclerView is only assigned when the adapter is first built, so the first
                // reply reaches here while it is still null; the catch absorbs that failure.
                try {
                    if (isLoadingMore)
                        recyclerView.l();
                    else
                        recyclerView.m(true);
                } catch (Exception ignored) {
                }
                hideLoading();
                // A null result is turned into an empty list so the loops and size checks further
                // down never see null.
                if (null != map) {
                    onDataLoaded(map);
                } else {
                    onDataLoaded(new ArrayList<>());
                }
            }

            @Override
            public void onSearchResult(List<Map<String, String>> map) {
                // Search replies are not checked against requestKey; search mode is forced on so
                // handleLoadedData classifies them instead of paging.
                isSearching = true;
                onDataLoaded(map);
            }

            @Override
            public void onGroupList(List<GroupBean> resinfo) {
            }

        };
    }

    /**
     * 更新上拉加载更多状态。
     */
    public void updateLoadMoreState(List<Map<String, String>> map) {
        // While searching, both refresh and load-more are turned off and the method returns early.
        // Otherwise refresh is turned on again.
        if (isAdded() && null != recyclerView) {
            // 搜索时 不能下拉刷新和上拉加载更多不允许所有的操作
            if (isSearching) {
                recyclerView.setLoadMore(false);
                recyclerView.setRefresh(false);
                return;
            } else {
                recyclerView.setRefresh(true);
            }
        }
        // 上拉加载更多
        if (isAdded() && null != recyclerView) {
            // Load-more stays on only when a full page of 20 came back: 20 items keep it on, 13
            // turn it off because the server has nothing more to page.
            if (map != null && map.size() >= 20) {
                Logger.log("loadMore:true");
                recyclerView.setLoadMore(true);
            } else {
                Logger.log("loadMore:false");
                recyclerView.setLoadMore(false);
            }
        }
    }

    /**
     * 设置适配器监听和回调。
     */
    public final void setAdapterListener() {
        if (adapter != null) {
            adapter.setListener(new VehicleListAdapter.VehicleActionListener() {
                @Override
                public void onRechargeClick(String vehicleName) {
                }


                @Override
                public void onSelectionChanged(int count) {
                    // Shows the selection count reported by the adapter.
                    numberText.setText(String.valueOf(count));
                }

                @Override
                public void onItemLongClick(int position, View itemView) {
                }
            });
        }
    }

    public final void initViews() {
        allRadio = (RadioButton) findView(R.id.rb_vehicle_tab_all);
        onlineRadio = (RadioButton) findView(R.id.rb_vehicle_tab_online);
        offlineRadio = (RadioButton) findView(R.id.rb_vehicle_status_offline);
        expireRadio = (RadioButton) findView(R.id.rb_vehicle_status_expire);
        scanButton = findView(R.id.scan);
        numberText = (TextView) findView(R.id.number);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public synchronized void onEvent(EventMessage<Object> event) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_list_child_fragment_select;
    }

    /**
     * 请求车辆数量。
     *
     * @param groupId 群组ID。
     */
    public final void requestCount(String groupId) {
        if (presenter != null) {
            // Asks the presenter for the device counts of the group; the answer arrives in
            // onDeviceCount.
            presenter.loadDeviceCount(false, groupId);
        }
    }

    /**
     * 加载车辆列表。
     *
     * @param refresh  是否显示加载框。
     * @param pageSize 页大小。
     * @param page     页码。
     * @param groupId  工作组。
     */
    public final void fetchVehicles(boolean refresh, int pageSize, int page, String groupId, int statusCode, int offlineDay) {
        if (null != presenter) {
            // 保存请求标识  判断回调值是否是自己需要的
            requestKey = "" + pageSize + page + groupId + statusCode + offlineDay;
            if (refresh) {
                showLoading();
            }
            // Every list fetch also requests fresh counts, so the tab labels follow group changes.
            presenter.loadTrackList(false, pageSize, page, groupId, statusCode, offlineDay);
            requestCount(groupId);
        }
    }

    /**
     * 搜索车辆。
     *
     * @param key     关键词。
     * @param groupId 群组id。
     */
    public final void searchVehicles(String key, String groupId, boolean isPushFront) {
        if (null != presenter) {
            // isPushFront is true when the keyboard action submits the search and false when the
            // search comes from debounced typing.
            presenter.searchDevices(key, groupId, isPushFront);
        }
    }

    /**
     * 处理加载的数据。
     *
     * @param data 数据。
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void handleLoadedData(List<Map<String, String>> data) {
        // Status labels are added first so that search results and paged results both carry them.
        for (Map<String, String> map : data) {
            formatStatusTime(map);
        }
        // Search results replace the classified lists and the counts are computed locally,
        // overriding the server counts. The current tab's list is shown directly, and
        // refreshAdapter is skipped.
        if (isSearching) {
            classifyList(data);
            devListCount = createDevListCount();
            showCounts(devListCount);
            updateCurrentList();
            adapter.setSelectable(multiSelect);
            adapter.setSingleSelect(true);
            adapter.setVehicles(currentList);
            adapter.notifyDataSetChanged();
            return;
        } else if (isLoadingMore) {
            allList.addAll(data);
        } else {
            allList.clear();
            allList.addAll(data);
        }
        refreshAdapter();
    }

    /**
     * 车辆列表操作
     */
    public class RefreshLoadListener implements LFRecyclerView.e_2, ve.b_2, LFRecyclerView.f_2 {

        @Override
        public void e(View itemView, int position, int id) {

        }

        @Override
        public void d(int maxScrollY) {
        }

        @Override
        public void a(int childTop) {
        }

        @Override
        public void b() {
            // Reloads page 1 of the current filters without a loading dialog, dropping any
            // load-more in progress.
            isLoadingMore = false;
            page = 1;
            fetchVehicles(false, 20, page, groupId, statusCode, offlineDays);
        }

        @Override
        public void c() {
            // 避免在加载中再次重新加载
            if (isLoadingMore) return;
            isLoadingMore = true;
            page++;
            fetchVehicles(false, 20, page, groupId, statusCode, offlineDays);
        }

    }
}
