/*
 * Shows a paged list of device alarms from the alarm-list service and lets the user narrow it by
 * alarm types, organization account, a sub-account toggle and one device picked from a search
 * popup. Every trigger (refresh, load-more, filter dialog, org tree, account bus, search popup,
 * event bus) first sets the shared fields currentPage, isLoadingMore, typeIds, accountId, imei or
 * includeSubAccounts, then calls loadAlarmList, which builds the request only from those fields.
 * isLoadingMore decides whether a response replaces or extends alarmList, which the adapter
 * shares. Registration with EventBus and AccountEventBus happens in initViews and is undone in
 * onDestroy.
 */
package com.ww.track.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import settings2.CacheHelper;

import util.DensityUtil;
import util.Logger;
import com.blankj.utilcode.util.NetworkUtils;
import util.PreferenceHelper;
import com.blankj.utilcode.util.ScreenUtils;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.AlarmInfo;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.SearchDeviceBean;
import com.ww.iopgps.R;
import com.ww.track.activity.AlarmInfoActivity;
import com.ww.track.activity.AlarmSettingActivity;
import com.ww.track.adapter.AlarmMsgAdapter;
import com.ww.track.base.BaseFragment;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.AlarmFilterDialogHelper;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.vary.MultiViewHelper;
import com.ww.track.widget.MineEditText;

import com.ww.tracknew.utils.AccountEventBus;
import com.ww.tracknew.utils.ResourceUtils;

import eventbus.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.OnItemClickListener;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dialog.DialogTrackManager;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as item-click, refresh/load-more and scroll listener for its own LFRecyclerView, and
 * subscribes to two EventBus event types further down.
 */
public class AlarmMsgFragment extends BaseFragment implements OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {
    @BindView(R.id.header)
    LinearLayout headerLl;
    @BindView(R.id.recyclerView)
    LFRecyclerView mRecyclerView;
    @BindView(R.id.filter_et)
    MineEditText searchEt;
    @BindView(R.id.top)
    View top;
    private AlarmMsgAdapter adapter;
    private boolean isFirstLoad = false;
    /**
     * Trimmed text of the search field; kept so that event code 100012 can repeat the same device
     * search.
     */
    private String searchKeyword = "";
    /**
     * Set false by loadAlarmList and true by searchDevices, so it records which request ran last;
     * event code 100012 reruns that one.
     */
    private boolean isSearching = true;
    /**
     * An empty value leaves accountId out of the request map.
     */
    private String accountId = "";//当前机构id
    /**
     * The same list object is given to the adapter, so clearing or appending here changes what the
     * list shows once notified.
     */
    private List<AlarmInfo> alarmList = new ArrayList<>();
    private List<SearchDeviceBean> searchDeviceList = new ArrayList<>();
    /**
     * Sent as the imei parameter on every load, even when empty; preloaded for device logins, set
     * from a popup pick, cleared when the search field is emptied.
     */
    private String imei = "";
    /**
     * One-based page index; every fresh load sets it back to 1 before calling loadAlarmList.
     */
    private int currentPage = 1;
    /**
     * Also the last-page test: a response with fewer items than this turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Sent as typeIdsStr only when non-empty.
     */
    private String typeIds = "";
    /**
     * True makes a successful response append to alarmList, false makes it replace the list. It
     * starts true, but the first load appends to an empty list, which has the same result.
     */
    private boolean isLoadingMore = true;
    /**
     * Comes from a type-311 event or from saved state, and takes precedence over the cached filter
     * in initViews.
     */
    private String alarmIdFilter;
    private boolean isDeviceLogin = false;
    /**
     * Null whenever no device popup is open; searchDevices uses the null check to choose between
     * creating the popup and refreshing it.
     */
    private PopupWindow popupWindow;
    private OrgTreeDialogHelper orgTreeHelper;
    /**
     * Only assigned once showDevicePopup has run.
     */
    private RecyclerView deviceRecyclerView;
    private AlarmFilterDialogHelper filterHelper;
    private TextView titleTextView;
    /**
     * Sent as isTakeSub "1" when true and "0" when false.
     */
    private boolean includeSubAccounts = true;//包含子账号
    private MultiViewHelper multiViewHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_msg;
    }

    /**
     * Reads the login mode and filters, then wires the list, adapter and filter dialog before the
     * first request, because loadAlarmList's callbacks use adapter and multiViewHelper.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);//注册 eventBus，在onDestroy()方法中需要反注册

        // Both branches show the header and hide the top view; only a device login also preloads
        // imei, which limits every request to that device.
        isDeviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
        if (isDeviceLogin) {
            imei = PreferenceHelper.getInstance().getString("device_imei");
            headerLl.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
            applyStatusBarPadding();
        } else {
            headerLl.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
            applyStatusBarPadding();
        }

        initHeaderViews();

        // The cached type filter applies first and is replaced below when an alarm id filter is
        // present.
        typeIds = PreferenceHelper.getInstance().getString("alarm_filter_cache");
        Logger.log("typeIdsStr = " + typeIds);

        if (!TextUtils.isEmpty(alarmIdFilter)) {
            typeIds = alarmIdFilter;
            Logger.log("alarmId = " + alarmIdFilter);
        }

        initSearchListeners();
        // Must exist before any response arrives, since updateEmptyView calls it from both
        // callbacks.
        multiViewHelper = new MultiViewHelper(getContext(), mRecyclerView);

        mRecyclerView.setLoadMore(true);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this); // 条目点击监听
        mRecyclerView.setLFRecyclerViewListener(this); // 刷新、加载更多监听
        mRecyclerView.setScrollChangeListener(this); // recyclerView的滚动监听
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter holds alarmList itself, so later clears and appends show up after
        // notifyDataSetChanged.
        adapter = new AlarmMsgAdapter(alarmList);
        mRecyclerView.setAdapter(adapter);

        filterHelper = new AlarmFilterDialogHelper(getContext());
        // Type ids picked in the dialog arrive in onFilterApplied.
        filterHelper.setListener(this::onFilterApplied);

        loadAlarmList();
    }

    /**
     * Consumes search, done and next keys by returning true; other actions return false and fall
     * through to default handling. Blank text shows the hint toast and sends no request.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
            searchKeyword = searchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchDevices(searchKeyword);
            } else {
                showToast(getStringValue(R.string.alarm_msg_search_hint));
            }
            return true;
        }
        return false;
    }

    /**
     * Null and empty both become "", so the next request has no typeIdsStr; either way the list
     * reloads from page 1 in replace mode.
     */
    private void onFilterApplied(String typeIdsStr) {
        if (TextUtils.isEmpty(typeIdsStr)) {
            typeIds = "";
        } else {
            typeIds = typeIdsStr;
        }
        isLoadingMore = false;
        currentPage = 1;
        loadAlarmList();
    }

    /**
     * The view's activated state is the source of truth: an activated view becomes inactive,
     * includeSubAccounts turns false, and the reload sends isTakeSub "0".
     */
    private void onSubAccountToggle(View subTree, View clicked) {
        boolean selected = !subTree.isActivated();
        subTree.setActivated(selected);
        includeSubAccounts = selected;
        currentPage = 1;
        isLoadingMore = false;
        loadAlarmList();
        if (selected) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10705));
        } else {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10706));
        }
    }

    /**
     * accountId may still be empty here if no account has been selected.
     */
    private void openAlarmSetting(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", accountId);
        openActivityWithExtras(AlarmSettingActivity.class, false, bundle);
    }

    /**
     * Device logins never open the organization tree.
     */
    private void onTitleClick(View v) {
        if (!isDeviceLogin && orgTreeHelper != null) {
            orgTreeHelper.showCurrent();
        }
    }

    /**
     * After local state is updated, the selection goes out through AccountEventBus. When
     * accountSelectListener in this fragment receives it, accountId already matches, so it only
     * refreshes the title and does not load a second time.
     */
    private void onOrgSelected(int id, String name, int accountType) {
        try {
            titleTextView.setText(name);
            accountId = "" + id;
            AccountEventBus.getInstance().updateSelectedAccount(new SelectAccountInfoBean(id, name, accountType));
            currentPage = 1;
            isLoadingMore = false;
            loadAlarmList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one request built from the shared filter fields. Example: page 2, empty typeIds and
     * accountId, sub-accounts on, gives imei, needCount "true", currentPage "2", pageSize "20",
     * isTakeSub "1" and lang.
     */
    private void loadAlarmList() {
        isSearching = false;
        // The loading dialog is keyed by tag and dismissed in both callbacks.
        DialogTrackManager.getInstance().showLoading(getContext(), tag);
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        if (!TextUtils.isEmpty(typeIds)) {
            map.put("typeIdsStr", typeIds);
        }
        map.put("needCount", "true");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(accountId)) {
            map.put("accountId", accountId + "");
        }
        if (includeSubAccounts) {
            map.put("isTakeSub", "1");
        } else {
            map.put("isTakeSub", "0");
        }
        map.put("lang", LanguageUtils.getStoredLanguage());

        Logger.log("接口参数 ：" + new Gson().toJson(map));
        RetrofitProvider.getService().getAlarmList(map).compose(RxTransformers.applySchedulers(getContext())).subscribe(new NetworkObserver<List<AlarmInfo>>(getContext(), false) {
            @Override
            public void onSuccess(List<AlarmInfo> list) {
                DialogTrackManager.getInstance().dismissLoading(tag);
                // Replace mode clears old rows before adding, so a refresh or new filter never
                // mixes with earlier results.
                if (!isLoadingMore) {
                    alarmList.clear();
                }
                if (list != null) {
                    alarmList.addAll(list);
                }
                // Runs before the adapter update so load-more is already turned off when the last
                // page is drawn.
                updateLoadMoreState(list);
                adapter.setAlarmInfos(alarmList);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                finishRefreshView();
                finishLoadMoreView();
            }

            @Override
            public void onFailure(String errorMsg) {
                DialogTrackManager.getInstance().dismissLoading(tag);
                // Errors are shown only while the fragment is visible; when offline, a fixed
                // message replaces the server text.
                if (AlarmMsgFragment.this.getUserVisibleHint()) {
                    if (NetworkUtils.isConnected()) {
                        ToastUtil.show(AlarmMsgFragment.this.getContext(), errorMsg);
                    } else {
                        ToastUtil.show(AlarmMsgFragment.this.getContext(), AlarmMsgFragment.this.getContext().getString(R.string.rs10158));
                    }
                }

                Logger.log("getAlarmList ==>" + errorMsg);
                // Only a failed load-more past page 1 rolls back; a failed fresh load stays on
                // page 1.
                if (isLoadingMore && currentPage > 1) {
                    currentPage--;
                }

                updateEmptyView();
                finishRefreshView();
                finishLoadMoreView();
            }
        });
    }

    /**
     * Example with pageSize 20: 20 items keeps load-more on, 7 items or a null list turns it off.
     * The isAdded check skips the view once the fragment is detached.
     */
    private void updateLoadMoreState(List<AlarmInfo> list) {
        if (isAdded()) {
            if (list == null) {
                mRecyclerView.setLoadMore(false);
            } else {
                if (list.size() < pageSize) {
                    mRecyclerView.setLoadMore(false);
                } else {
                    mRecyclerView.setLoadMore(true);
                }
            }
        }
    }

    /**
     * position indexes the adapter's list. An alarm without a location (hasLocation not 1) only
     * shows a toast. Otherwise its details go out as a sticky IEvent of type 24 before the
     * activity opens, so the activity can still receive it when it registers later.
     */
    @Override
    public void onClick(int position) {
        AlarmInfo alarmInfo = adapter.getAlarmInfos().get(position);
        if (null != alarmInfo) {
            if (alarmInfo.getHasLocation() != 1) {
                ToastUtils.showShort(getContext().getString(R.string.rs10364));
                return;
            }
            Map<String, Object> eventExtras = new HashMap<>();
            // The alarm id is sent as a string; the other values keep their own types.
            eventExtras.put("deviceAlarmId", alarmInfo.getDeviceAlarmId() + "");
            eventExtras.put("devName", alarmInfo.getDeviceName());
            eventExtras.put("devAlarmType", alarmInfo.getAlarmTypeBean().getAlarmTypeId());
            eventExtras.put("devAlarmName", alarmInfo.getAlarmTypeBean().getName());
            eventExtras.put("devAlarmTime", alarmInfo.getAlarmTime());

            Logger.log("devAddress:-----" + (alarmInfo.getAddress() == null));
            // Address and fence name are added only when non-empty, so the receiver can check for
            // the key alone.
            if (!TextUtils.isEmpty(alarmInfo.getAddress())) {
                eventExtras.put("devAddress", alarmInfo.getAddress());
            }

            if (!TextUtils.isEmpty(alarmInfo.getFenceName())) {
                eventExtras.put("devFenceName", alarmInfo.getFenceName());
            }
            EventBus.getDefault().postSticky(new IEvent(24, eventExtras));
            openActivity(AlarmInfoActivity.class, false);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 in replace mode with all current filters kept.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        isLoadingMore = false;
        loadAlarmList();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // The page number goes up before the request and is rolled back on failure, so the next
        // load-more asks for the same page again.
        currentPage++;
        loadAlarmList();
    }

    @Override
    public void onLongClick(int i) {
    }

    @Override
    public void onRecyclerViewScrollChange(View moveView, int startPos, int endPos) {
    }

    /**
     * Removes the account listener added in initHeaderViews and the EventBus registration made in
     * initViews.
     */
    @Override
    public void onDestroy() {
        // 使用提供的单例注销监听器
        AccountEventBus.getInstance().removeListener(accountSelectListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exceptions from stopping the refresh indicator are ignored so that the callbacks always
     * finish.
     */
    private void finishRefreshView() {
        try {
            mRecyclerView.stopRefresh(true);
        } catch (Exception e) {
        }
    }

    private void finishLoadMoreView() {
        try {
            mRecyclerView.stopLoadMore();
        } catch (Exception e) {
        }
    }

    /**
     * A non-empty list calls showLoading on the helper and an empty one calls showEmptyState; it
     * runs after both success and failure.
     */
    private void updateEmptyView() {
        if (alarmList != null && !alarmList.isEmpty()) {
            multiViewHelper.showLoading();
        } else {
            multiViewHelper.showEmptyState();
        }
    }

    /**
     * Tapping the search field opens the filter dialog in ALARM_FILTER mode.
     */
    @OnClick({R.id.filter_tv})
    public void handleFilter() {
        // The chosen type ids come back through onFilterApplied, set in initViews.
        filterHelper.show(AlarmFilterDialogHelper.ALARM_FILTER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "alarmId" and read back in onContentCreated.
        outState.putString("alarmId", alarmIdFilter);
    }

    /**
     * Sticky with priority 5, so a type-311 event posted before this fragment registers is still
     * delivered once initViews registers it.
     */
    @Subscribe(priority = 5, sticky = true, threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(IEvent event) {
        if (event != null && event.getType() == 311) {
            String alarmId = event.getString("alarmId");
            // The id from the event is kept as alarmIdFilter so that onSaveInstanceState can store
            // it, and it also replaces the type filter and becomes the cached filter below.
            // currentPage is reset here, so the reload starts from the first page.
            alarmIdFilter = alarmId;
            currentPage = 1;
            typeIds = alarmId;
            isLoadingMore = false;
            Log.e("TAG", "onEvent: ");
            loadAlarmList();
            // Removing the sticky event stops it from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            // Caching the id makes the next initViews start with this filter as typeIds.
            PreferenceHelper.getInstance().putString("alarm_filter_cache", typeIds);
        }
    }

    /**
     * Both listeners feed searchDevices; an emptied field instead clears the device filter and
     * reloads the full list.
     */
    private void initSearchListeners() {
        searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptiness is tested on the untrimmed text, so whitespace-only input goes to
                // searchDevices with an empty keyword.
                searchKeyword = s.toString().trim();
                // Clearing the field drops the device filter, closes any popup and reloads page 1
                // in replace mode.
                if (TextUtils.isEmpty(s.toString())) {
                    imei = "";
                    currentPage = 1;
                    isLoadingMore = false;
                    searchDeviceList.clear();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    loadAlarmList();
                } else {
                    searchDevices(searchKeyword);
                }
            }
        });
    }

    /**
     * Registers the account listener and wires the header controls. A device login shows the
     * device imei as title and hides the sub-account toggle, settings and the whole header.
     */
    private void initHeaderViews() {
        // 使用提供的单例注册选择账号监听器
        AccountEventBus.getInstance().addListener(accountSelectListener);

        titleTextView = (TextView) findView(R.id.tv_vehicle_tb_title);
        View subTree = findView(R.id.sub_tree);
        subTree.setActivated(includeSubAccounts);
        subTree.setOnClickListener(v -> onSubAccountToggle(subTree, v));
        View setting = findView(R.id.setting);
        setting.setOnClickListener(this::openAlarmSetting);
        if (isDeviceLogin) {
            titleTextView.setText(CacheHelper.getDeviceImei());
            titleTextView.setCompoundDrawables(null, null, null, null);
            subTree.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            headerLl.setVisibility(View.GONE);
        }

        // Created once, with the accountId known at this point, which is empty on first start.
        if (orgTreeHelper == null && getContext() != null) {
            orgTreeHelper = new OrgTreeDialogHelper(getContext(), CacheHelper.getDefaultTreeRootId(), "", -1, accountId);
        }
        titleTextView.setOnClickListener(this::onTitleClick);
        orgTreeHelper.setItemSelectedListener(this::onOrgSelected);
    }

    /**
     * alarmIdFilter is restored before super.onContentCreated runs.
     */
    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            alarmIdFilter = savedInstanceState.getString("alarmId");
        }
        super.onContentCreated(savedInstanceState);
    }

    /**
     * Reloads only when the account id differs from the current one; the title and tree selection
     * are updated for every non-null bean. Returns null to satisfy the Kotlin Unit return type.
     */
    private final Function1<SelectAccountInfoBean, Unit> accountSelectListener = new Function1<SelectAccountInfoBean, Unit>() {
        @Override
        public Unit invoke(SelectAccountInfoBean bean) {
            if (bean != null) {
                if (!Objects.equals(accountId, bean.getAccountId() + "")) {
                    accountId = bean.getAccountId() + "";
                    currentPage = 1;
                    isLoadingMore = false;
                    loadAlarmList();
                }
                titleTextView.setText(bean.getUserName());
                if (orgTreeHelper != null) {
                    orgTreeHelper.setSelectedId(accountId + "");
                    orgTreeHelper.setOrgName(bean.getUserName());
                }
            }
            return null;
        }
    };

    /**
     * A null list changes nothing. Otherwise the list is rebuilt with type-2 devices only. No
     * match closes the popup, a first match creates it, and later matches refresh the shared list
     * and show it again.
     */
    private void searchDevices(String keywords) {
        isSearching = true;
        RetrofitProvider.getService().searchDevices(keywords).compose(RxTransformers.applySchedulers(getContext()))
                .subscribe(new NetworkObserver<List<SearchDeviceBean>>(getContext(), false) {
                    @Override
                    public void onSuccess(List<SearchDeviceBean> list) {
                        if (list != null) {
                            searchDeviceList.clear();
                            searchDeviceList.addAll(filterSearchDevices(list));
                            if (searchDeviceList == null || searchDeviceList.size() <= 0) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                            } else {
                                if (popupWindow == null) {
                                    showDevicePopup();
                                } else {
                                    deviceRecyclerView.getAdapter().notifyDataSetChanged();
                                    popupWindow.showAsDropDown(searchEt, 0, DensityUtil.dp2px(AlarmMsgFragment.this.getContext(), 13.0F));
                                }
                            }
                            // If the field was emptied while the request ran, the popup is closed
                            // so a late response does not reopen it over an empty field.
                            if (TextUtils.isEmpty(searchEt.getText().toString())) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Failure clears the results and closes any popup before showing the same
                        // visibility-gated error toast as loadAlarmList.
                        searchDeviceList.clear();
                        if (popupWindow != null) {
                            deviceRecyclerView.getAdapter().notifyDataSetChanged();
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        if (AlarmMsgFragment.this.getUserVisibleHint()) {
                            if (NetworkUtils.isConnected()) {
                                ToastUtil.show(AlarmMsgFragment.this.getContext(), errorMsg);
                            } else {
                                ToastUtil.show(AlarmMsgFragment.this.getContext(), AlarmMsgFragment.this.getContext().getString(R.string.rs10158));
                            }
                        }

                        Logger.log("getAlarmSearch ==>" + errorMsg);
                    }
                });
    }

    /**
     * Keeps only entries whose type is 2, in order; for types [1, 2, 2] two entries remain.
     */
    private List<SearchDeviceBean> filterSearchDevices(List<SearchDeviceBean> searchDeviceBeans) {
        List<SearchDeviceBean> filterDevices = new ArrayList<>();
        for (SearchDeviceBean device : searchDeviceBeans) {
            if (device.getType() == 2) {
                filterDevices.add(device);
            }
        }
        return filterDevices;
    }

    /**
     * Builds a full-width popup, half the screen high, 13dp below the search field. Its adapter
     * uses searchDeviceList directly, so later searches only need notifyDataSetChanged. Because it
     * is not focusable, typing stays in the search field while it is open.
     */
    private void showDevicePopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_alarm_popup, null);
        popupWindow = new PopupWindow(view, -1, ScreenUtils.getScreenHeight() / 2);
        deviceRecyclerView = view.findViewById(R.id.alarm_device_rv);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonAdapter<SearchDeviceBean> deviceAdapter = new CommonAdapter<SearchDeviceBean>(getContext(),
                R.layout.layout_alarm_filter_item, searchDeviceList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void convert(ViewHolder viewHolder, SearchDeviceBean device, int position) {
                viewHolder.setText(R.id.alarm_item_title_tv, device.getName());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a device closes the popup, sets imei to the device id and
                        // reloads page 1 in replace mode.
                        popupWindow.dismiss();
                        currentPage = 1;
                        popupWindow = null;
                        isLoadingMore = false;
                        imei = device.getId();
                        loadAlarmList();
                    }
                });
            }
        };
        deviceRecyclerView.setAdapter(deviceAdapter);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Clears the field on any dismissal, including outside touches, so the next search result
        // builds a new popup.
        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
            popupWindow = null;
        });
        popupWindow.showAsDropDown(searchEt, 0, DensityUtil.dp2px(getContext(), 13.0F));
    }

    /**
     * Code 100012 repeats whichever request ran last: the device search with the stored keyword,
     * or the alarm list with the current filters and page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public synchronized void onEvent(EventMessage<Object> event) {
        switch (event.getCode()) {
            case 100012:
                if (isSearching) {
                    searchDevices(searchKeyword);
                } else {
                    loadAlarmList();
                }
                break;
        }
    }
}
