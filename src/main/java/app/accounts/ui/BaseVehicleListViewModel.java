/*
 * Runs an abstract, paged device list screen with tabs, search, QR scanning and a periodic refresh
 * of the rows on screen. bindRootView sets things up in a fixed order. After that, the user
 * actions (search text, the keyboard action, tab changes, pull-to-refresh and load-more) all lead
 * to refreshList for the page rows and requestDevList for the tab counts. Both requests read the
 * same shared filter fields: searchContent, onlineStatus, leaveDays, includeSubDevices and
 * accountId. A main-thread handler polls every 10 s: loadDeviceIds asks the helper for the visible
 * ids, and updateDeviceIds merges the fetched fields into deviceGroups by key "1" and then calls
 * onDataUpdated. Subclasses supply the adapters, page appending and change callbacks.
 */
package app.accounts.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.home.TabBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.iopgps.R;
import com.ww.track.activity.ScanCaptureActivity;
import com.ww.tracknew.utils.HomePageDataProcessHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dialog.DeviceFilterDialog;

import app.listener.SelectionCallback;

import callback.DelayTextChangeCallback;

import app.track.aspect.PermissionTipsHelper;

import permission.PermissionOptions;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import base.ui.BaseViewModel;
import base.ui.ViewContract;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.text.ViewUtils;

import app.binding.AbstractSearchBinding;

import settings2.CacheHelper;

import app.list.ListItem;

import state.NetworkState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses implement initAdapters, appendDevices, onDataUpdated, onLoadStateChanged and
 * onTabSelectionChanged. Request building, merging and the poll timer are final methods, so
 * subclasses can't change them.
 */
public abstract class BaseVehicleListViewModel extends BaseViewModel<ViewContract<AbstractSearchBinding>> {
    /**
     * Null until the first search-text change. refreshList and requestDevList both read it, and
     * refreshList treats null and empty the same by leaving out the content key.
     */
    private String searchContent;
    /**
     * Starts from CacheHelper.getDefaultFirstOrgId in initParams, and setAccountId replaces it.
     * refreshList leaves out the accountId key while it is null.
     */
    private String accountId;
    /**
     * Taken from the view contract in bindRootView. Every use is null-checked, so before that call
     * the view work is skipped instead of failing.
     */
    private AbstractSearchBinding binding;

    /**
     * Read only by schedulePoll. It never blocks refreshList's requests, only the poll message
     * they would schedule.
     */
    private boolean refreshPaused;//是否停止刷新列表数据
    private HomePageDataProcessHelper dataProcessHelper;
    private DeviceFilterDialog tabHelper;
    /**
     * Null until the first count response arrives. initViews skips the count update while it is
     * null, but applySelectedTabs passes it to the helper as it is.
     */
    private DevListCount devListCount;
    private boolean includeSubDevices;//是否包含子级组织机构下的设备
    /**
     * An empty string means no filter, for both this field and onlineStatus. The tab-change
     * listener writes them from the TabBean params, and refreshList sends them as "leaveDays" and
     * "online" only when they are non-empty.
     */
    private String leaveDays = "";//保留天数
    private String onlineStatus = "";//在线状态
    /**
     * Rows of the loaded pages. It is cleared before a successful page-1 result goes to
     * appendDevices, and it is edited in place by updateDeviceIds while polling. getVisibleImeis
     * also reads it to pick the ids to poll, and getDeviceGroups hands out this same instance.
     */
    private ArrayList<ListItem<HashMap<String, String>>> deviceGroups = new ArrayList<>();
    /**
     * Read once in initParams from CacheHelper.isDeviceLogin and exposed through isTrackEnabled.
     * Nothing here changes it afterwards.
     */
    private boolean isTrackEnabled;//是否登录了单车定位的设备，默认：没有

    /**
     * Registered in bindListeners. The scan button's permission callback launches
     * ScanCaptureActivity through it, so a scan click needs bindListeners to have run.
     */
    private ActivityResultLauncher<Intent> scanLauncher;
    /**
     * Main-thread handler that drives polling: each message refreshes the visible devices, then
     * re-posts itself 10000 ms later, so it keeps running every 10 s until its messages are
     * removed.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadDeviceIds();
            // The next message is queued as soon as loadDeviceIds returns, so each 10 s gap is
            // counted from that point.
            sendEmptyMessageDelayed(0, 10000);
        }
    };

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Each time the page is shown, polling restarts with a 5 s first delay.
        schedulePoll(5000);
    }

    /**
     * Subclasses may override this. initViews uses the result to show or hide the tab-more button
     * and its view together.
     */
    public boolean isTabBarVisible() {
        return true;
    }

    public final void schedulePoll(long delay) {
        // Clears any pending poll first, so repeated calls never leave two polling chains running;
        // when refreshPaused is set the call only cancels.
        handler.removeCallbacksAndMessages(null);
        if (!refreshPaused) {
            handler.sendEmptyMessageDelayed(0, delay);
        }
    }

    public final String getSearchContent() {
        return searchContent;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final AbstractSearchBinding getBinding() {
        return binding;
    }

    public final HomePageDataProcessHelper getDataHelper() {
        return dataProcessHelper;
    }

    public final String getLeaveDays() {
        return leaveDays;
    }

    public final String getOnlineStatus() {
        return onlineStatus;
    }

    public final boolean getIncludeSub() {
        return includeSubDevices;
    }

    public final ArrayList<ListItem<HashMap<String, String>>> getDeviceGroups() {
        return deviceGroups;
    }

    public final boolean isTrackEnabled() {
        return isTrackEnabled;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_vehilce_list_child_parent;
    }

    /**
     * Order matters: initParams sets accountId before any request, initHelpers creates the helpers
     * that initViews and bindListeners need, and adapters are set up last.
     */
    @Override
    public void bindRootView(@NonNull View rootView) {
        // The binding has to be read first, because every init step below reaches the views
        // through this field and would otherwise see null.
        binding = getViewInterface().getBinding();
        initParams();
        initHelpers();
        initViews();
        bindListeners();
        initAdapters();
    }

    public abstract void initAdapters();

    @SuppressLint("NotifyDataSetChanged")
    public void bindListeners() {
        // The result callback does nothing for a null result or a result without data. Otherwise
        // the scanned text replaces the search box contents.
        scanLauncher = getViewInterface().getFragment().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result != null ? result.getData() : null;
            if (data != null) {
                // Assumes a non-null "codedContent" extra whenever result data is present; a
                // missing extra makes trim throw.
                String scanResult = data.getStringExtra("codedContent").trim();
                if (binding != null && binding.mSearchInput != null)
                    binding.mSearchInput.setText(scanResult);
            }
        });
        //扫描
        if (binding != null && binding.mScanButton != null)
            binding.mScanButton.setOnClickListener(view -> {
                // Only the camera permission is requested before the scanner can open.
                ArrayList<String> mRequestPermissionList = new ArrayList<>();
                mRequestPermissionList.add(Manifest.permission.CAMERA);
                PermissionTipsHelper.showPermissionTipsWithDefaults(getContext(), mRequestPermissionList, PermissionOptions.scanPermission(0, 0, 3, null), new SelectionCallback() {
                    @Override
                    public void onReset() {

                    }

                    @Override
                    public void onRefresh() {
                        // The scanner opens only after the camera permission request reports back
                        // through this callback.
                        startActivityWithLauncher(ScanCaptureActivity.class, null, scanLauncher);
                    }

                    @Override
                    public void onItemsLoaded(int position, java.util.List<String> list) {

                    }

                }, null, 16, null);
            });
        //tab选中项
        if (tabHelper != null) {
            tabHelper.setOnConfirmListener(new Function1<List<Integer>, Unit>() {
                @Override
                public Unit invoke(List<Integer> ids) {
                    // The chosen tab ids are saved both in the database and in NetworkState;
                    // initViews reads them back from NetworkState.
                    DataBaseUtils.saveCache(getContext().getPackageName(), "KEY_TAB_SHOW_STATUS", ids);
                    NetworkState.setTabShowStatus(ids);
                    // applySelectedTabs rebuilds the tab groups from the same ids, so the screen
                    // changes without waiting for a reload.
                    applySelectedTabs(ids);
                    // Event 1000034 is posted only after the new tab selection has been applied
                    // locally.
                    EventBusHelper.postMessage(new EventMessage<>(1000034));
                    return Unit.INSTANCE;
                }
            });
        }
        //调用过滤接口
        if (binding != null && binding.mSearchInput != null)
            binding.mSearchInput.setDelayTextChangeCallback(new DelayTextChangeCallback<String>() {
                @Override
                public void onTextChanged(String content) {
                    // The search text is stored before the requests are sent, so both the count
                    // and the list use the new text.
                    setSearchContent(content);
                    // Here the count request goes before the list request, while the tab and
                    // refresh listeners use the opposite order. Both requests read the same
                    // fields, so the parameters match either way.
                    requestDevList(getAccountId());
                    refreshList();
                }
            });
        //搜索框键盘事件监听
        ViewUtils.INSTANCE.setOnEditorActionCallback(BaseVehicleListViewModel.this, binding != null ? binding.mSearchInput : null, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // The keyboard action doesn't store the string s. The search uses whatever text
                // the delayed text-change callback last saved in searchContent.
                requestDevList(getAccountId());
                refreshList();
                return Unit.INSTANCE;
            }
        });
        //显示tab设置弹窗
        if (binding != null && binding.mTabMoreButton != null)
            binding.mTabMoreButton.setOnClickListener(v -> {
                // The dialog opens with the helper's current tab ids preselected, or with null
                // when there is no helper.
                if (tabHelper != null)
                    tabHelper.show(dataProcessHelper != null ? dataProcessHelper.getShowTabIds() : null);
            });
        //状态选中
        if (dataProcessHelper != null)
            dataProcessHelper.setTabChangeListener(new Function3<Integer, TabBean, TabBean, Unit>() {
                @Override
                public Unit invoke(Integer index, TabBean previous, TabBean current) {
                    // This listener and onRefresh call showError(1) before reloading, while
                    // onLoadMore calls showLoading instead.
                    showError(1);
                    // Subclasses hear the change before the filters are reset, so they still see
                    // the old onlineStatus and leaveDays.
                    onTabSelectionChanged(index, previous, current);
                    // Both filters are cleared first, so a tab left earlier keeps none of its values.
                    setOnlineStatus("");
                    setLeaveDays("");
                    // The previous tab's value is applied before the current tab's, so when both
                    // tabs carry the same key the current tab's value is the one kept.
                    if (Objects.equals(previous != null ? previous.getParamsKey() : null, "online"))
                        setOnlineStatus(previous.getParamsValue());
                    if (Objects.equals(previous != null ? previous.getParamsKey() : null, "leaveDays"))
                        setLeaveDays(previous.getParamsValue());
                    // Example: previous = ("online", "1") and current = ("leaveDays", "7") sends
                    // online=1 and leaveDays=7. If both tabs use "online", only the current value
                    // is kept.
                    if (Objects.equals(current != null ? current.getParamsKey() : null, "online"))
                        setOnlineStatus(current.getParamsValue());
                    if (Objects.equals(current != null ? current.getParamsKey() : null, "leaveDays"))
                        setLeaveDays(current.getParamsValue());
                    refreshList();
                    requestDevList(getAccountId());
                    return Unit.INSTANCE;
                }
            });
        //下拉刷新列表数据
        if (binding != null && binding.mRefreshLayout != null)
            binding.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Which page this fetches depends only on getPageNumber from BaseViewModel;
                    // the listener itself doesn't change the page.
                    showLoading();
                    refreshList();
                    requestDevList(getAccountId());
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    showError(1);
                    refreshList();
                    requestDevList(getAccountId());
                }
            });
    }

    public abstract void onTabSelectionChanged(Integer index, TabBean previous, TabBean current);


    public final void initParams() {
        // Runs before the helpers and views exist, so this must not depend on dataProcessHelper.
        setPageSize(20);
        isTrackEnabled = CacheHelper.isDeviceLogin();
        // If this returns null, refreshList leaves accountId out of its request map.
        accountId = CacheHelper.getDefaultFirstOrgId();
    }

    public void initHelpers() {
        // Both helpers are created from the view's context. The listeners bound later attach to
        // these instances, so recreating them would drop those listeners.
        dataProcessHelper = new HomePageDataProcessHelper(getViewInterface().getContext());
        tabHelper = new DeviceFilterDialog(getViewInterface().getContext());
    }

    public void initViews() {
        ViewUtils.INSTANCE.setViewsVisible(BaseVehicleListViewModel.this, isTabBarVisible(),
                binding != null ? binding.mTabMoreButton : null,
                binding != null ? binding.mTabMoreView : null
        );
        if (dataProcessHelper != null)
            dataProcessHelper.bindTabGroups(
                    binding != null ? binding.mTopTabGroup : null,
                    binding != null ? binding.mChildTabGroup : null
            );
        // Restores the tab ids that the confirm listener saved through NetworkState, so the last
        // selection comes back when the view is rebuilt.
        applySelectedTabs(NetworkState.getTabShowStatus());
        if (devListCount != null && dataProcessHelper != null)
            dataProcessHelper.updateTabCounts(devListCount);
    }

    public abstract void onDataUpdated();


    public final void applySelectedTabs(List<Integer> ids) {
        // Visibility is set before the groups are rebound, and counts are applied last so they go
        // onto the rebound tabs.
        if (dataProcessHelper != null)
            dataProcessHelper.updateTabVisibility(ids);
        if (dataProcessHelper != null)
            dataProcessHelper.bindTabGroups(
                    binding != null ? binding.mTopTabGroup : null,
                    binding != null ? binding.mChildTabGroup : null);
        // Unlike in initViews, devListCount may still be null here and is passed on as it is.
        if (dataProcessHelper != null)
            dataProcessHelper.updateTabCounts(devListCount);
        // Passing null leaves the choice of checked tab to dataProcessHelper after the tab groups
        // are rebuilt.
        setSelectedTabIndex(null);
    }

    /**
     * The account comes in as a parameter instead of from the field, though every caller in this
     * class passes getAccountId().
     */
    public final void requestDevList(String account) {
        // Sent as "1" or "0"; refreshList sets isTakeSub from the same flag, so the count request
        // and the list request stay consistent.
        String isTakeSub = this.includeSubDevices ? "1" : "0";
        if (dataProcessHelper != null)
            dataProcessHelper.fetchDeviceCount(
                    account, this.searchContent, isTakeSub, new Function1<DevListCount, Unit>() {
                        @Override
                        public Unit invoke(DevListCount devListCount) {
                            // The latest count is cached even when null, so applySelectedTabs and
                            // initViews can apply it again after the tabs are rebuilt.
                            BaseVehicleListViewModel.this.devListCount = devListCount;
                            if (devListCount != null && null != getDataHelper())
                                getDataHelper().updateTabCounts(devListCount);
                            return Unit.INSTANCE;
                        }
                    });

    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateDeviceIds(@Nullable List<String> imeis) {
        // The status sync runs only for a non-null id list, while the info fetch below receives
        // the list even when it is null.
        if (imeis != null && dataProcessHelper != null) dataProcessHelper.syncDeviceStatus(imeis);

        if (dataProcessHelper != null)
            dataProcessHelper.fetchDeviceInfoByImei(imeis, new Function1<List<? extends HashMap<String, String>>, Unit>() {
                @Override
                public Unit invoke(List<? extends HashMap<String, String>> updates) {
                    // 只有列表和更新数据都不为空时才合并
                    BaseVehicleListViewModel target = !getDeviceGroups().isEmpty() && updates != null && !updates.isEmpty()
                            ? BaseVehicleListViewModel.this
                            : null;
                    if (target != null) {
                        // Every update is compared with every group, so the work grows with the
                        // number of updates times the number of groups.
                        for (HashMap<String, String> update : updates) {
                            for (ListItem<HashMap<String, String>> group : getDeviceGroups()) {
                                // Rows are matched on key "1", the same key whose values are
                                // collected as the device ids; every group with an equal value
                                // takes all fields of the update, and later updates overwrite
                                // earlier ones.
                                if (TextUtils.equals(update.get("1"), group.getData().get("1"))) {
                                    group.getData().putAll(update);
                                }
                            }
                        }
                    }
                    // onDataUpdated runs even when nothing was merged, including for a null or
                    // empty update list or an empty deviceGroups.
                    onDataUpdated();
                    return Unit.INSTANCE;
                }
            });
    }

    //加载分页数据
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshList() {
        // Every page load restarts the poll timer, so the first visible-device refresh comes 5000
        // ms after the list request and is not stacked on top of it.
        schedulePoll(5000);
        // A new map is built on every call. pageSize is 20 from initParams, and currentPage comes
        // from BaseViewModel.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageSize", String.valueOf(getPageSize()));
        hashMap.put("currentPage", String.valueOf(getPageNumber()));
        if (null != accountId) hashMap.put("accountId", accountId);
        hashMap.put("mapType", "1");
        // Request time in whole seconds, so repeated requests carry a different value; for example
        // 1700000000123 ms gives "1700000000".
        hashMap.put("v", String.valueOf(System.currentTimeMillis() / 1000));
        if (null != onlineStatus) {
            // An empty string counts as unset: the "online", "content" and "leaveDays" keys are
            // sent only when the value is non-empty.
            String onlineValue = onlineStatus.length() > 0 ? onlineStatus : null;
            if (null != onlineValue) {
                hashMap.put("online", onlineValue);
            }
        }
        if (null != searchContent) {
            String contentValue = searchContent.length() > 0 ? searchContent : null;
            if (null != contentValue) {
                hashMap.put("content", contentValue);
            }
        }
        if (null != leaveDays) {
            String daysValue = leaveDays.length() > 0 ? leaveDays : null;
            if (null != daysValue) {
                hashMap.put("leaveDays", daysValue);
            }
        }
        //是否含下级组织机构
        if (this.includeSubDevices) {
            hashMap.put("isTakeSub", "1");
        } else {
            hashMap.put("isTakeSub", "0");
        }
        registerEvents();
        // The second argument is true only when onlineStatus equals "30", "31", "32" or "33". An
        // empty or null status gives false.
        if (dataProcessHelper != null)
            dataProcessHelper.fetchPagedDevices(hashMap,
                    CollectionsKt.contains(CollectionsKt.listOf(new String[]{"30", "31", "32", "33"}), this.onlineStatus), new Function4() {
                        @Override
                        public Object invoke(Object o, Object o2, Object o3, Object o4) {
                            // The callback's four values are unpacked by position (rows, page
                            // number, success flag, message). The casts assume fetchPagedDevices
                            // passes them in that order.
                            int pageNumber = ((Number) o2).intValue();
                            boolean success = (Boolean) o3;
                            List<HashMap<String, String>> dataList = (List<HashMap<String, String>>) o;
                            String message = (String) o4;
                            // Loading is hidden and onLoadStateChanged(true) is called on every
                            // response, whether it succeeded or failed.
                            hideLoading();
                            onLoadStateChanged(true);
                            // Copying into a new ArrayList gives finishRefresh and appendDevices a
                            // mutable list. A null response list becomes an empty list.
                            ArrayList<HashMap<String, String>> mutableDataList = new ArrayList<>();
                            if (dataList != null)
                                mutableDataList.addAll(dataList);
                            finishRefresh(mutableDataList, binding != null ? binding.mRefreshLayout : null);
                            if (getDataHelper() != null) {
                                // limitSize sets only the starting capacity here; every row on the
                                // page still adds its key "1" value, so the list holds one id per
                                // row, including nulls.
                                ArrayList<String> imeis = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mutableDataList, 10));
                                for (HashMap<String, String> item : mutableDataList) {
                                    imeis.add(item.get("1"));
                                }
                                // The status sync runs for every response, including a failed one,
                                // with whatever rows came back.
                                getDataHelper().syncDeviceStatus(imeis);
                            }
                            if (!success) {
                                // On failure the callback's message is shown as a toast.
                                // deviceGroups is left untouched and onDataUpdated is not called.
                                ToastUtils.showShort(message);
                            } else {
                                // Page 1 replaces the cached groups and later pages append to
                                // them; a failed response leaves the groups untouched.
                                if (getPageNumber() == 1) {
                                    getDeviceGroups().clear();
                                }
                                // appendDevices receives the page number reported by the callback,
                                // while the clear above tests getPageNumber().
                                appendDevices(mutableDataList, pageNumber);
                                onDataUpdated();
                            }
                            return Unit.INSTANCE;
                        }
                    });
    }

    public abstract void onLoadStateChanged(boolean success);

    public abstract void appendDevices(ArrayList<HashMap<String, String>> deviceList, int pageNumber);

    @SuppressLint("NotifyDataSetChanged")
    public final void setAccountId(String accountId) {
        this.accountId = accountId;
        // autoRefresh makes the refresh layout fire its refresh listener, which sends both
        // requests with the new account. Without a binding, only the field changes.
        if (binding != null && binding.mRefreshLayout != null)
            binding.mRefreshLayout.autoRefresh();
    }

    //设置含下级设备/组织
    public final void setIncludeSub(boolean isTakeSub) {
        // Like setAccountId, this only stores the flag and calls autoRefresh() on the refresh
        // layout.
        this.includeSubDevices = isTakeSub;
        if (binding != null && binding.mRefreshLayout != null)
            binding.mRefreshLayout.autoRefresh();
    }

    /**
     * Only stores the text. Callers send the requests themselves, as the text-change listener does
     * right after this call.
     */
    public final void setSearchContent(String content) {
        this.searchContent = content;
    }

    public final void setSelectedTabIndex(Integer tabId) {
        if (dataProcessHelper != null)
            dataProcessHelper.checkTab(tabId);
    }

    /**
     * Only stored. The value reaches the server on the next refreshList call.
     */
    public final void setLeaveDays(String leaveDays) {
        this.leaveDays = leaveDays;
    }

    /**
     * Only stored. The next refreshList both sends this value and uses it to compute the flag for
     * fetchPagedDevices.
     */
    public final void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Takes effect at the next schedulePoll call; a poll that is already pending, or the 10 s
     * chain, keeps running until stopPolling.
     */
    public final void setPaused(boolean paused) {
        this.refreshPaused = paused;
    }

    public final void loadDeviceIds() {
        List<String> imeis = null;
        // With no helper, null is passed on, and updateDeviceIds then does nothing.
        if (dataProcessHelper != null)
            imeis = dataProcessHelper.getVisibleImeis(binding != null ? binding.mRecyclerView : null, deviceGroups);
        // Polling always goes through updateDeviceIds, so the ids reach the same status sync and
        // merge path that a direct caller would use.
        updateDeviceIds(imeis);
    }

    /**
     * Cancels the pending poll and every other message on this handler; the next refreshList or
     * onPageShow starts polling again.
     */
    public final void stopPolling() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A full reload, which also restarts the 5 s poll through schedulePoll.
     */
    public final void resumePolling() {
        // Unlike onPageShow, this sends a full page request as well as restarting the poll.
        refreshList();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // After a data refresh, polling stays off until the list is loaded again.
        stopPolling();
    }
}
