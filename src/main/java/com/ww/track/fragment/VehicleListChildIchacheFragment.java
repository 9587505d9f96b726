/*
 * Shows a vehicle list fragment that fetches device and group data through a presenter, keeps it
 * in a group data manager and draws it in a collapsible grouped list. Tab changes set a status
 * filter code and rebuild the visible rows from data already held, while pull-to-refresh, search
 * actions and keyword changes go through fetchDevices to the presenter. Presenter results come
 * back through the DeviceView built in createView, which feeds the manager and calls onDataChanged
 * to rebuild the list and the tab counts. Fields are shared by the listeners, so the searching
 * flag chooses both the request type and whether rows are flattened.
 */
package com.ww.track.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.Logger;
import util.PreferenceHelper;
import util.ToastUtil;

import settings2.CacheHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.GroupDataBean;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.widget.ImgCenterEditText;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.GroupDataManager;

import app.presenter.DevicePresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import views.DeviceView;

import app.vehicle.adapter.GroupListAdapter;

public class VehicleListChildIchacheFragment extends VehicleListBaseFragment<DeviceView, DevicePresenter> {

    /**
     * Backing list handed to the adapter at creation; reloadGroupData refills it in place from the
     * manager's visible rows.
     */
    public List<GroupDataBean> groupDataList = new ArrayList<>();
    public RecyclerView recyclerView;
    public GroupListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public ImgCenterEditText searchEdit;
    public ImageButton clearButton;
    public RadioGroup tabGroup;
    public RadioGroup offlineTabGroup;
    public LinearLayout offlineStatusTab;
    public RadioButton allTab;
    public RadioButton onlineTab;
    public RadioButton offlineTab;

    /**
     * True while a non-empty search is active or after a flat device list has arrived; chooses
     * loadDevices over the group loads and turns on flat mode.
     */
    public boolean searching = false;
    public boolean flatMode = false;
    /**
     * Passed to every presenter load; initViews sets it to the cached account ID and onSearch
     * replaces it.
     */
    public String keyword = null;
    public String searchText = "";
    // status filter code; also used as the key of the grouped data lists
    public int statusFilter = 1101;
    /**
     * Remembers the last offline sub-filter, so picking the offline tab again restores it: choose
     * the seven-day option (1105), switch to online (1102), then back to offline and statusFilter
     * becomes 1105 again.
     */
    public int offlineFilter = 1103;
    public GroupDataManager groupDataManager;
    public DevicePresenter devicePresenter;

    /**
     * Gives the view a vertical linear layout, the default item animator and the given adapter.
     */
    public static void setupRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_list_child_fragment;
    }

    @Override
    public void initPresenter() {
        devicePresenter = getPresenter();
    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter(getContext());
    }

    @Override
    public void initViews() {
        keyword = CacheHelper.getAccountId();
        setupTabs();
        setupSearch();
        bindTabViews();
        setupList();
        // Created last; listeners that use it only fire after initViews returns.
        groupDataManager = new GroupDataManager(getContext());
    }

    public final void bindTabViews() {
        allTab = (RadioButton) findViewById(R.id.rb_vehicle_tab_all);
        onlineTab = (RadioButton) findViewById(R.id.rb_vehicle_tab_online);
        offlineTab = (RadioButton) findViewById(R.id.rb_vehicle_status_offline);
    }

    public final void setupTabs() {
        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.vehicle_status_tab);
        tabGroup = tabLayout.findViewById(R.id.rg_vehicle_tab);
        tabGroup.check(R.id.rb_vehicle_tab_all);
        offlineStatusTab = (LinearLayout) findViewById(R.id.vehicle_status_offline_tab);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        offlineTabGroup = offlineStatusTab.findViewById(R.id.rg_vehicle_offline_tab);
        offlineTabGroup.check(R.id.rb_vehicle_offline_all);
        tabGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            applyStatusTab(checkedId);
        });

        offlineTabGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            applyOfflineTab(checkedId);
        });
    }

    /**
     * Maps the main tab to a filter code; the offline case reuses offlineFilter and shows the
     * offline sub-tabs. An unknown ID keeps the old code but still reapplies the filters.
     */
    public final void applyStatusTab(int checkedId) {
        switch (checkedId) {
            case R.id.rb_vehicle_tab_all:
                statusFilter = 1101;
                offlineStatusTab.setVisibility(View.GONE);
                break;
            case R.id.rb_vehicle_tab_online:
                statusFilter = 1102;
                offlineStatusTab.setVisibility(View.GONE);
                break;
            case R.id.rb_vehicle_status_offline:
                statusFilter = offlineFilter;
                offlineStatusTab.setVisibility(View.VISIBLE);
                break;
        }
        applyFilters();
    }

    public final void applyOfflineTab(int checkedId) {
        switch (checkedId) {
            case R.id.rb_vehicle_offline_all:
                offlineFilter = 1103;
                break;
            case R.id.rb_vehicle_offline_one_day:
                offlineFilter = 1104;
                break;
            case R.id.rb_vehicle_offline_seven_day:
                offlineFilter = 1105;
                break;
            case R.id.rb_vehicle_offline_more_week:
                offlineFilter = 1106;
                break;
        }
        // Sets the active filter directly to the sub-filter, so the offline sub-tab code replaces
        // the main offline code.
        statusFilter = offlineFilter;
        applyFilters();
    }

    public final void setupList() {
        recyclerView = (RecyclerView) findViewById(R.id.myrecycleview);
        adapter = new GroupListAdapter(getContext(), groupDataList);
        setupRecyclerView(getContext(), recyclerView, adapter);
        // Pull-to-refresh fetches with fromSearch false; the presenter result callbacks call
        // finishRefresh to end the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchDevices(false);
            }
        });
        adapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows are either devices or group headers; device rows open the device, header
                // rows toggle their expansion.
                GroupDataBean dataBean = adapter.getGroup2(position);
                if (dataBean.getType() == GroupDataBean.Companion.getTYPE_DEVICE()) {
                    openDevice(dataBean.getMap());
                } else {
                    GroupBean groupBean = dataBean.getGroup();
                    // Bucket keys join the group ID and the active filter code, e.g. group "7"
                    // under filter 1104 reads "7_1104". A missing bucket only flips the expand
                    // flag without adding or removing rows.
                    List<GroupDataBean> deviceItems = groupDataManager.getBucket(String.format("%s_%s", groupBean.getGroupId(), statusFilter));
                    if (groupBean.getExpand()) {
                        if (deviceItems != null) {
                            adapter.removeGroups(deviceItems);
                        }
                    } else {
                        if (deviceItems != null) {
                            // Device rows go right below the header, e.g. a header at position 3
                            // gets its devices starting at 4.
                            adapter.insertGroups(position + 1, deviceItems);
                        }
                    }
                    // The flag is flipped after the rows change, and notifyItemChanged redraws the
                    // header so it shows the new state.
                    groupBean.setExpand(!groupBean.getExpand());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    public final void openDevice(Map<String, String> map) {
        // Devices flagged as needing payment only show a toast. A missing or non-numeric status
        // value makes parseInt throw NumberFormatException.
        if (map.containsKey("isNeedPay") && Integer.parseInt(map.get("isNeedPay")) == 1) {
            ToastUtil.show(getContext(), getResString(R.string.overdue_dev_tips));
            return;
        }
        if (Integer.parseInt(map.get("status")) == 20) {
            return;
        }
        // Only devices with a lat value other than "0" are posted; those without a position stop
        // here.
        if (map.containsKey("lat") && !map.get("lat").equals("0")) {
            Map<String, String> devMap = new HashMap<>();
            devMap.put("imei", map.get("imei"));
            devMap.put("name", map.get("name"));
            devMap.put("status", map.get("status"));
            devMap.put("statusTime", map.get("statusTime"));
            devMap.put("heartTime", map.get("heartTime"));
            devMap.put("gpsTime", map.get("gpsTime"));
            devMap.put("lat", map.get("lat"));
            devMap.put("lng", map.get("lng"));
            devMap.put("iconType", map.get("iconType"));
            // Posts a copy holding just the listed keys on the default EventBus with event type 1;
            // absent keys are stored as null.
            org.greenrobot.eventbus.EventBus.getDefault().post(new IEvent(1, devMap));
            Bundle b = new Bundle();
            for (String key : devMap.keySet()) {
                b.putString(key, devMap.get(key));
            }
        }
    }

    public final void setupSearch() {
        searchEdit = (ImgCenterEditText) findViewById(R.id.et_search_content);
        clearButton = (ImageButton) findViewById(R.id.ib_clear);
        // When logged in as a device, the search bar is hidden.
        if (PreferenceHelper.getInstance().getBoolean("is_device_login")) {
            RelativeLayout search = (RelativeLayout) findViewById(R.id.rl_search_container);
            search.setVisibility(View.GONE);
        }
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Logger.log("按键搜索" + i);
                // Only done, next and search keyboard actions start a search; other actions return
                // false so default handling goes on.
                if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT
                        || i == EditorInfo.IME_ACTION_SEARCH) {
                    // Reads the field directly rather than searchText; text that is only spaces
                    // counts as empty and returns to the grouped load.
                    if (searchEdit.getText().toString().trim().length() > 0) {
                        searching = true;
                        clearButton.setVisibility(View.VISIBLE);
                    } else {
                        searching = false;
                        clearButton.setVisibility(View.GONE);
                    }
                    fetchDevices(true);
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text only updates searchText; a fetch waits for a keyboard action.
                // Clearing the field resets search state and reloads at once.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    searchText = editable.toString().trim();
                } else {
                    searchText = "";
                    searching = false;
                    clearButton.setVisibility(View.GONE);
                    fetchDevices(true);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("清空");
                // searchEdit.setText("") also fires afterTextChanged with empty text, which runs
                // the reset path there as well.
                searchEdit.setText("");
                searching = false;
                searchText = "";
                clearButton.setVisibility(View.GONE);
                searchEdit.clearFocus();
                fetchDevices(true);
            }
        });
    }

    /**
     * A search loads matching devices flat; otherwise groups and per-group devices are requested
     * separately, and fromSearch is only passed to the per-group load.
     */
    public final void fetchDevices(boolean fromSearch) {
        if (searching) {
            devicePresenter.loadDevices(searchText, keyword, true);
        } else {
            devicePresenter.loadGroups(keyword);
            devicePresenter.loadDevicesByGroup(keyword, fromSearch);
        }
    }

    @Override
    public DeviceView createView() {
        return new DeviceView() {
            @Override
            public void showDeviceCount(DevListCount countBean) {

            }

            @Override
            public void showGroups(List<GroupBean> groups) {
                // The manager decides whether the groups differ; if not, nothing is rebuilt.
                if (groupDataManager.isDeviceListChanged(groups)) {
                    groupDataManager.setGroups(groups);
                    onDataChanged();
                }
            }

            @Override
            public void showDeviceList(List<Map<String, String>> list) {
                refreshLayout.finishRefresh();
                // A flat device list forces search mode, so applyFilters keeps flat mode and the
                // next refresh calls loadDevices until the search is cleared.
                searching = true;
                groupDataManager.setRawItems(list);
                onDataChanged();
            }

            @Override
            public void showTrackList(List<Map<String, String>> list, String key) {
                refreshLayout.finishRefresh();
                // A null list is replaced by an empty one, so the manager and rebuild get a list
                // either way.
                if (list != null) {
                    groupDataManager.setRawItems(list);
                } else {
                    groupDataManager.setRawItems(new ArrayList<>());
                }
                onDataChanged();
            }
        };
    }

    /**
     * Rebuilds the visible rows from data already held, without refreshing the manager, and gives
     * the adapter the manager's own visible list.
     */
    public void applyFilters() {
        groupDataManager.setFlatMode(searching || flatMode);
        groupDataManager.setFilterType(statusFilter);
        groupDataManager.buildVisibleList();
        adapter.setGroups(groupDataManager.getVisibleList());
        updateTabCounts();
    }

    /**
     * Unlike applyFilters, refreshes the manager first and copies the result into groupDataList
     * before giving it to the adapter.
     */
    public final void reloadGroupData() {
        groupDataManager.setFlatMode(searching || flatMode);
        groupDataManager.setFilterType(statusFilter);
        groupDataManager.refresh();
        groupDataList.clear();
        groupDataList.addAll(groupDataManager.getVisibleList());
        adapter.setGroups(groupDataList);
        updateTabCounts();
    }

    @SuppressLint("SetTextI18n")
    public final void updateTabCounts() {
        try {
            // Counts come from the fixed whole-list buckets 1101, 1102 and 1103 with no group
            // prefix, so the offline count ignores the chosen sub-filter.
            List<GroupDataBean> allData = groupDataManager.getBucket("1101");
            List<GroupDataBean> onlineData = groupDataManager.getBucket("1102");
            List<GroupDataBean> offlineData = groupDataManager.getBucket("1103");
            allTab.setText(getResString(R.string.vehicle_all) + "(" + allData.size() + ")");
            onlineTab.setText(getResString(R.string.vehicle_online) + "(" + onlineData.size() + ")");
            offlineTab.setText(getResString(R.string.vehicle_offline) + "(" + offlineData.size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDataChanged() {
        reloadGroupData();
    }

    /**
     * Replaces the keyword used by all later loads and fetches with fromSearch true.
     */
    public void onSearch(String keyword) {
        this.keyword = keyword;
        fetchDevices(true);
    }
}
