/*
 * Shows the devices of one account as a list of string maps and lets the user filter, search,
 * select, renew and delete them. In normal mode every tab change asks the presenter for a fresh
 * page with an online/leaveDays filter pair, and further pages are appended on load-more. In
 * search mode one result list arrives and is sorted locally into tab buckets, and tab changes just
 * swap the bucket shown. Presenter results come back through the anonymous view built in
 * createView, where a request tag drops stale pages. While the fragment is reported visible, a
 * Handler polls the status of the rows on screen every ten seconds. The recycler and adapter are
 * created lazily by the first normal-mode result.
 */
package com.ww.track.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbevel.dialoglibrary.LoadingDialogUtils;
import com.ixbevel.utilslibrary.MLog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrodor.ui.dialog.AlertBaseDialog;
import util.PreferenceHelper;
import com.welrodor.utils.common.LogUtils;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.appcore.net.utils.ProgDiagObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.appcore.net.utils.RxHelper;
import com.ww.baselibrary.uitls.eventbus.Event;
import com.ww.baselibrary.uitls.eventbus.EventBusUtil;
import com.ww.track.HttpUrl;
import com.ww.track.R;
import com.ww.track.activity.BatchRenewalActivity;
import com.ww.track.activity.ScanCaptureActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.adapter.VehicleListAdapter;
import com.ww.track.presenter.VehicleListChildPresenter;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.ConvertUtils;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.viewlayer.VehicelListChildView;
import com.ww.track.widget.MineEditText;
import com.ww.tracknew.cache.webutils.WebLangHelper;
import com.ww.tracknew.utils.CurrentAppResUtils;
import com.ww.tracknew.utils.DeviceNoticeDialogHelper;
import com.ww.tracknew.utils.VehicleDataProcessHelper;
import com.ww.tracknew.utils.VehicleListStatusHelper;
import com.ww.tracknew.utils.VehicleMapNetworkUtils;
import com.ww.tracknew.utils.dialog.PopwindowDeviceOperate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部车列表
 */
public class VehicleListChildFragment extends VehicleListBaseFragment<VehicelListChildView, VehicleListChildPresenter> {

    /**
     * Page size for every list request and also the load-more threshold: a response with at least
     * 20 rows turns load-more on, and a shorter one marks the last page.
     */
    public static final int PAGE_SIZE = 20;
    private TextView number;
    private ImageView selectAll;
    private RadioGroup tabFirstGroup;
    private RadioButton tabFirstAllBtn;
    private RadioButton tabFirstOnlineBtn;
    private RadioButton tabFirstOfflineBtn;
    private RadioButton tabFirstExpireBtn;
    public LinearLayout ll_offline;
    public LinearLayout ll_expire;
    private LoadingDialogUtils loadingDialogUtils;
    private RadioButton expireSubExpired;
    private VehicleListChildPresenter presenter;

    private RadioGroup tabSecondOfflineGroup;
    private RadioGroup tabSecondExpireGroup;

    /**
     * recyclerview 显示列表
     */
    public LFRecyclerView mRecyclerView;
    /**
     * Holds every loaded row: pages are appended here in normal mode, and in search mode it holds
     * the whole result. The other lists below are buckets that only setFilterDeviceList fills, and
     * one map may sit in several of them at once.
     */
    private List<Map<String, String>> mDeviceList = new ArrayList<>();
    private List<Map<String, String>> mDeviceOnLineList = new ArrayList<>();
    private List<Map<String, String>> mDeviceOffLine1List = new ArrayList<>();
    private List<Map<String, String>> mDeviceOffLine7List = new ArrayList<>();
    private List<Map<String, String>> mDeviceOffLine7MList = new ArrayList<>();
    private List<Map<String, String>> mDeviceOffLineAllList = new ArrayList<>();
    /**
     * Expire buckets, filled from the isNeedPay flag and from the days left until expireTime.
     */
    private final List<Map<String, String>> expireAll = new ArrayList<>();
    private final List<Map<String, String>> expireList = new ArrayList<>();
    private final List<Map<String, String>> expireWeek = new ArrayList<>();
    private final List<Map<String, String>> expireMonth = new ArrayList<>();
    /**
     * The bucket the adapter currently shows in search mode; row clicks read from it so positions
     * match the adapter. It stays null until a bucket is chosen.
     */
    private List<Map<String, String>> mDeviceShownList = null;
    public VehicleListAdapter mAdapter;  //列表适配器
    /**
     * Every text change is pushed here, and the debounce below lets only the last value of a
     * typing burst start a request.
     */
    private PublishSubject<String> mPublisSubject = PublishSubject.create();
    private DeviceNoticeDialogHelper deviceNoticeDialogHelper = null;
    private PopwindowDeviceOperate popwindowDeviceOperate = null;
    /**
     * Starts at 1 and is reset to 1 by every tab change, refresh and search; only onLoadMore
     * increments it.
     */
    private int currentPage = 1;  //当前页码
    public MineEditText et_search_content;
    private String searchContent = "";
    /**
     * True while a load-more page is pending; it decides whether rows are appended or replaced and
     * which indicator is stopped, and it blocks a second concurrent load-more.
     */
    private boolean isLoadMore = false;
    private boolean isSearch = false;
    /**
     * Current filter pair sent with every list request; tab handlers set it, and refresh,
     * load-more and clearing the search reuse it. The defaults match the All tab.
     */
    private int online = -1;
    private int leaveDays = 0;
    private DevListCount devListCount;
    /**
     * Launcher for the scanner screen; it must be registered during view setup, before the
     * fragment is started.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult = null;
    private VehicleMapNetworkUtils vehicleMapNetworkUtils;
    /**
     * Renewal contact info cached after the first successful fetch.
     */
    private RenewalInfoBean renewalInfoBean;
    private View layoutRecharge;
    private View layoutSelectAll;
    private View rechargeAll;
    private View scan;
    /**
     * Each message polls the status of the visible rows and then posts itself again ten seconds
     * later, so polling continues until removeCallbacksAndMessages clears the queue.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This can be null when the list is not built yet; the value is passed to the
            // presenter as it is.
            List<String> imeis = getRecyclerViewCurrentShowItem();
            netForUpdateImeiStatus(imeis);
            handler.sendEmptyMessageDelayed(0, 10000);
        }
    };

    /**
     * Concatenation of the parameters of the latest list request, for example page size 20, page
     * 1, account 5, online -1, leaveDays 0 gives "2015-10". onVehicleList ignores responses whose
     * tag differs.
     */
    private String currentRequestTag = "";

    /**
     * True only while the expire tab is selected; it is passed to the adapter before each data
     * change.
     */
    private boolean isExpireMode = false;

    /**
     * Starts true, so the status timer is not armed until setUserVisibleHint reports the fragment
     * visible.
     */
    private boolean isStop = true;

    @Override
    public void initView() {
        EventBusUtil.register(this);
        // The tab groups get their default checks here before any listener is attached, so
        // building the tabs fires no request.
        setStatusTab();
        initWidget();
        // Must run after initWidget, because it wires the scan, recharge, select-all and counter
        // views that initWidget looks up.
        setSearchListener();
        loadingDialogUtils = new LoadingDialogUtils(getContext());
        vehicleMapNetworkUtils = new VehicleMapNetworkUtils(getContext());
        deviceNoticeDialogHelper = new DeviceNoticeDialogHelper(getContext());
        popwindowDeviceOperate = new PopwindowDeviceOperate(getContext());
    }

    private void initWidget() {
        tabFirstAllBtn = (RadioButton) findViewById(R.id.rb_vehicle_tab_all);
        tabFirstOnlineBtn = (RadioButton) findViewById(R.id.rb_vehicle_tab_online);
        tabFirstOfflineBtn = (RadioButton) findViewById(R.id.rb_vehicle_status_offline);
        tabFirstExpireBtn = (RadioButton) findViewById(R.id.rb_vehicle_status_expire);
        layoutRecharge = findViewById(R.id.layout_recharge);
        selectAll = (ImageView) findViewById(R.id.select_all);
        layoutSelectAll = findViewById(R.id.layout_select_all);
        rechargeAll = findViewById(R.id.recharge_all);
        scan = findViewById(R.id.scan);
        number = (TextView) findViewById(R.id.number);
    }

    private void setSearchListener() {
        et_search_content = (MineEditText) findViewById(R.id.et_search_content);
        // When the device-login preference is set, the whole search bar is hidden.
        if (PreferenceHelper.get().getBoolean("is_device_login")) {
            findViewById(R.id.rl_search_container).setVisibility(View.GONE);
        }

        // Non-empty text starts a search that does not save the keyword. Empty text reloads the
        // normal list with the current page and filters. Work is debounced off the main thread,
        // and results are handled on the main thread.
        mPublisSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(searchText -> {
                    if (!TextUtils.isEmpty(searchText)) {
                        netForVehicleListSearch(searchText, mAccountId, false);
                    } else {
                        netForVehicleList(true, PAGE_SIZE, currentPage, mAccountId, online, leaveDays);
                    }
                })
                .subscribe();
        // Search, done and next start a search at once and save the keyword, without waiting for
        // the debounce. An empty box reloads page 1 of the normal list. Other actions return false
        // so the default handling runs.
        et_search_content.setOnEditorActionListener((v, actionId, event) -> {
            LogUtils.e("按键搜索" + actionId);
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                Editable editText = et_search_content.getText();
                if (editText.toString().trim().length() > 0) {
                    String inputSearchContent = et_search_content.getText().toString().trim();
                    currentPage = 1;
                    isSearch = true;
                    if (mRecyclerView != null) mRecyclerView.setRefresh(false);
                    //保存最后一次搜索的关键字
                    netForVehicleListSearch(inputSearchContent, mAccountId, true);
                } else {
                    currentPage = 1;
                    isSearch = false;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, online, leaveDays);
                }
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // State is set right away, before the debounced request runs, so isSearch and
                // currentPage already match the text. Pull-to-refresh is turned off as soon as
                // search text exists.
                String search = charSequence.toString().trim();
                LogUtils.e("输入改变:" + search);

                if (search.length() != 0) {
                    currentPage = 1;
                    isSearch = true;
                    if (mRecyclerView != null) mRecyclerView.setRefresh(false);
                } else {
                    currentPage = 1;
                    isSearch = false;
                }
                // Kept so that select-all asks for the same filtered set the search shows.
                searchContent = search;
                mPublisSubject.onNext(search);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.e("改变完成");
            }
        });

        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    if (null != data) {
                        // The scanned text goes into the search box, and the text watcher then
                        // starts a debounced search for it.
                        String codedContent = data.getStringExtra("codedContent").trim();
                        LogUtils.e("扫描结果为：" + codedContent);
                        et_search_content.setText(codedContent);
                    }
                });

        scan.setOnClickListener(v -> moveTo(ScanCaptureActivity.class, null, registerForActivityResult));

        // Renews every selected device: the adapter gives the selected imeis as one string and
        // their count.
        rechargeAll.setOnClickListener(v -> {
            if (null != mAdapter) {
                Pair<String, Integer> stringIntegerPair = mAdapter.getSelectImei();
                jump2Renewal(stringIntegerPair.first, stringIntegerPair.second);
            }
        });

        // When the select-all icon is active, a tap clears the selection locally. Otherwise it
        // asks the presenter for every imei that matches the current tab filters and search text,
        // and onSelectAll marks them.
        layoutSelectAll.setOnClickListener(v -> {
                    if (selectAll.isActivated()) {
                        if (null != mAdapter) {
                            mAdapter.clearAllSelect();
                        }
                    } else {
                        netForSelectAll(mAccountId, online, leaveDays, searchContent);
                    }
                }
        );
    }

    /**
     * Called once, when setListView creates the adapter; before that there is nothing to wire.
     */
    private void initRecyclerListener() {
        if (null == mAdapter) {
            return;
        }
        mAdapter.setOnAdapterClickListener(new VehicleListAdapter.OnAdapterClickListener() {
            @Override
            public void clickRecharge(String imei) {
                jump2Renewal(imei, 1);
            }

            @Override
            public void clickSelectDevice(int count) {
                if (null != mRecyclerView && null != mAdapter) {
                    // When more pages may exist, the adapter decides whether everything is
                    // selected. When every row is loaded, the icon is active if count covers the
                    // item count and is not zero. For example, 12 rows with 12 selected is active,
                    // while an empty list with 0 selected stays inactive.
                    if (mRecyclerView.isEnableLoadMore()) {
                        selectAll.setActivated(mAdapter.isSelectAll());
                    } else {
                        if (mAdapter.getItemCount() <= count && count != 0) {
                            selectAll.setActivated(true);
                        } else {
                            selectAll.setActivated(false);
                        }
                    }
                }
                number.setText(String.valueOf(count));
            }

            @Override
            public void onLongClick(int position, View view) {
                try {
                    // Long-press delete is not offered for IMEI logins.
                    if (isImeiLogin) return;
                    String imei = mAdapter.getData().get(position).get("imei");
                    // The popup offers delete; a confirm dialog follows, and only its right button
                    // sends the delete request.
                    popwindowDeviceOperate.showDelete(view, imei, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String imei) {
                            new AlertBaseDialog(getContext()).builder()
                                    .setTitle(getStringRes(R.string.tips))
                                    .setMsg(getStringRes(R.string.string_ww_23025))
                                    .setMsgGravity(Gravity.CENTER_HORIZONTAL)
                                    .setOnRightClickListener(new AlertBaseDialog.OnRightClickListener() {
                                        @Override
                                        public void onClick() {
                                            netForDeleteDevice(imei);
                                        }
                                    }).show();
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the device locally first. In search mode the tabs show counts of the local buckets,
     * so they are recalculated here; otherwise fresh counts are requested from the server. Then
     * events 100010 (with the imei), 100011 and 100012 are broadcast.
     */
    private void deleteSuccess(String imei) {
        deleteDevice(imei);
        if (isSearch) {
            devListCount = calculateCount();
            setTabCount(devListCount);
        } else {
            netForCount(mAccountId);
        }
        EventBusUtil.sendEvent(new Event<>(100010, imei));
        // The removed device may have been selected, so the counter is rewritten from the
        // adapter's selection.
        if (null != mAdapter && null != number) {
            Pair<String, Integer> stringIntegerPair = mAdapter.getSelectImei();
            number.setText(String.valueOf(stringIntegerPair.second));
        }
        EventBusUtil.sendEvent(new Event<>(100011));
        EventBusUtil.sendEvent(new Event<>(100012));
    }

    /**
     * Code 0 counts as success and runs deleteSuccess; any other code shows the server's result
     * text, and a transport failure shows its message.
     */
    private void netForDeleteDevice(final String imei) {
        showLoadingDelayQuick();
        RetrofitUtil.getNetSrvice()
                .deleteDevice(imei)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new ProgDiagObserver<BaseBean<String>>(getContext(), false) {
                    @Override
                    public void onSuccess(BaseBean<String> resultBean) {
                        hideLoading();
                        if (resultBean.getCode() == 0) {
                            deleteSuccess(imei);
                        } else if (resultBean != null) {
                            ToastUtils.showShort(resultBean.getResult());
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        hideLoading();
                        ToastUtils.showShort(result);
                    }
                });
    }

    /**
     * The imei is removed from every bucket, because one map can be in several lists, and from the
     * adapter so the visible list stays in step.
     */
    private void deleteDevice(String imei) {
        VehicleDataProcessHelper.removeDeviceFromList(mDeviceList, imei);
        VehicleDataProcessHelper.removeDeviceFromList(mDeviceOnLineList, imei);
        VehicleDataProcessHelper.removeDeviceFromList(mDeviceOffLine1List, imei);
        VehicleDataProcessHelper.removeDeviceFromList(mDeviceOffLine7List, imei);
        VehicleDataProcessHelper.removeDeviceFromList(mDeviceOffLine7MList, imei);
        VehicleDataProcessHelper.removeDeviceFromList(mDeviceOffLineAllList, imei);
        VehicleDataProcessHelper.removeDeviceFromList(expireAll, imei);
        VehicleDataProcessHelper.removeDeviceFromList(expireWeek, imei);
        VehicleDataProcessHelper.removeDeviceFromList(expireList, imei);
        VehicleDataProcessHelper.removeDeviceFromList(expireMonth, imei);
        if (null != mAdapter) mAdapter.remove(imei);
    }


    @Override
    public VehicleListChildPresenter createPresenter() {
        return new VehicleListChildPresenter(getContext());
    }

    /**
     * Presenter callbacks arrive through this view object; group-list and renewal-info callbacks
     * are left empty.
     */
    @Override
    public VehicelListChildView createView() {
        return new VehicelListChildView() {
            @Override
            public void onVehicleList(List<Map<String, String>> list, String loadData) {
                // Only the response to the latest request is used, so a slow page from an earlier
                // tab or page cannot overwrite the current one.
                if (!TextUtils.equals(loadData, currentRequestTag)) return;
                // mRecyclerView is null until the first setListView, so a failure to stop the
                // indicator is ignored.
                try {
                    if (isLoadMore) {
                        mRecyclerView.stopLoadMore();
                    } else {
                        mRecyclerView.stopRefresh(true);
                    }
                } catch (Exception ignored) {
                }
                hideLoading();
                // A null list is treated as empty, so the list is still replaced and load-more is
                // turned off.
                if (null != list) {
                    setListFragmentData(list);
                } else {
                    setListFragmentData(new ArrayList<Map<String, String>>());
                }
            }

            @Override
            public void onVehicleStatusList(List<Map<String, String>> list) {
                updateVehicleStatus(list);
            }

            @Override
            public void onGroupList(List<GroupBean> loadData) {

            }

            @Override
            public void onListCount(DevListCount loadData) {
                // A null result is stored, but the tab labels keep their previous counts.
                devListCount = loadData;
                if (null != devListCount) {
                    setTabCount(devListCount);
                }
            }

            @Override
            public void onSearchList(List<Map<String, String>> loadData) {
                // Search results are always handled as search data, whatever isSearch was when
                // they arrived.
                isSearch = true;
                setListFragmentData(loadData);
            }

            @Override
            public void onSelectAll(List<String> loadData) {
                if (null != loadData && null != mAdapter) {
                    mAdapter.selectAllDevice(loadData);
                }
            }

            @Override
            public void renewalInfo(RenewalInfoBean loadData) {

            }
        };
    }

    @Override
    public void initData() {
        // Prefetches renewal info without a dialog, so a later renewal tap can show the tip
        // without waiting.
        presenter = getPresenter();
        netForRenewalTips(false, null);
    }

    /**
     * Switching account resets to page 1 and normal mode. It returns early if the views are not
     * built yet. If the search box has text, clearing it fires the text watcher, whose empty value
     * reloads the list through the debounced path. IMEI logins and an empty box load directly, and
     * the loading dialog appears only when the page is visible.
     */
    public void setGetData(int mAccountId) {
        this.mAccountId = mAccountId;
        isSearch = false;
        currentPage = 1;
        if (null == et_search_content) return;
        if (isImeiLogin || TextUtils.isEmpty(et_search_content.getText().toString())) {
            netForVehicleList(getUserVisibleHint(), PAGE_SIZE, currentPage, mAccountId, online, leaveDays);
        } else {
            et_search_content.setText("");
        }
    }

    /**
     * 获取车辆列表数据
     */
    private void netForVehicleList(boolean isShowNoRes, int pageSize, int curPage, int accountId, int online, int leaveDays) {
        // Page 1 replaces the list, so the selection is cleared; later pages keep it.
        if (curPage == 1) {
            if (null != mAdapter) {
                mAdapter.clearAllSelect();
            }
        }
        // Pushes the next status poll ten seconds ahead; startTimerRefresh posts nothing while the
        // fragment is hidden.
        startTimerRefresh(10 * 1000);
        if (null != presenter) {
            // The tag is set before the request so that the matching response passes the check in
            // onVehicleList.
            currentRequestTag = pageSize + "" + curPage + "" + accountId + "" + online + "" + leaveDays;
            if (isShowNoRes) {
                showLoadingDelay();
            }
            presenter.getVehicleList(false, pageSize, curPage, accountId, online, leaveDays);
            // Counts are requested alongside every list request, including load-more pages.
            netForCount(accountId);
        }
    }

    private void netForCount(int accountId) {
        if (null != presenter) {
            presenter.getListCount(false, accountId);
        }
    }

    /**
     * 搜索车辆列表数据
     */
    private void netForVehicleListSearch(String filterStr, int accountId, boolean isNeedSave) {
        // A new search result replaces the rows, so the old selection is dropped.
        if (null != mAdapter) {
            mAdapter.clearAllSelect();
        }
        if (null != presenter) {
            presenter.getSearchList(filterStr, accountId, isNeedSave);
        }
    }

    private void netForSelectAll(int accountId, int online, int leaveDays, String filterStr) {
        if (null != presenter) {
            presenter.getSelectAllDeviceImei(accountId, online, leaveDays, filterStr);
        }
    }

    /**
     * 刷新车辆状态
     */
    public void netForUpdateImeiStatus(List<String> imeis) {
        if (null != presenter) {
            presenter.getVehicleStatusList(imeis);
        }
    }

    // 设置 适配器
    public void setListFragmentData(List<Map<String, String>> mDataList) {
        //设置 是否能 上拉加载更多  上拉加载更多
        handleCanLoadMore(mDataList);

        //过滤设备列表
        processDeviceList(mDataList);
    }

    public void handleCanLoadMore(List<Map<String, String>> mDataList) {

        // Search results arrive as one complete list, so refresh and load-more are both turned off
        // and the method returns. In normal mode refresh is on, and load-more is on only after a
        // full page: 20 rows turn it on, 7 rows turn it off.
        if (isAdded() && mRecyclerView != null) {
            //是否能 下拉刷新
            if (isSearch) {
                mRecyclerView.setLoadMore(false);
                mRecyclerView.setRefresh(false);
                return;
            } else {
                mRecyclerView.setRefresh(true);
            }
        }

        if (isAdded() && mRecyclerView != null) {
            //设置 是否能 上拉加载更多  上拉加载更多
            if (mDataList != null && mDataList.size() >= PAGE_SIZE) {
                LogUtils.e("loadMore:true");
                mRecyclerView.setLoadMore(true);
            } else {
                LogUtils.e("loadMore:false");
                mRecyclerView.setLoadMore(false);
            }
        }
    }

    //**************************tab 部分

    /**
     * tab 点击 listener
     */

    private void setStatusTab() {
        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.vehicle_status_tab);
        tabFirstGroup = (RadioGroup) tabLayout.findViewById(R.id.rg_vehicle_tab);
        // Default checks are made before the listeners are attached below, so they trigger no
        // load.
        tabFirstGroup.check(R.id.rb_vehicle_tab_all);

        ll_offline = (LinearLayout) findViewById(R.id.vehicle_status_offline_tab);
        ll_expire = (LinearLayout) findViewById(R.id.vehicle_status_expire_tab);

        tabSecondOfflineGroup = (RadioGroup) ll_offline.findViewById(R.id.rg_vehicle_offline_tab);
        tabSecondOfflineGroup.check(R.id.rb_vehicle_offline_all);
        tabSecondExpireGroup = (RadioGroup) ll_expire.findViewById(R.id.rg_vehicle_expire_tab);
        expireSubExpired = (RadioButton) ll_expire.findViewById(R.id.rb_vehicle_expire_one_day);
        tabSecondExpireGroup.check(R.id.rb_vehicle_expire_all);
        //改变监听
        tabFirstGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            LogUtils.e("全部 在线 离线");
            LogUtils.e("isSearch:" + isSearch);
            setCheckedData(i);
        });

        // These sub-tab groups are shown only under their parent tab; their listeners run the
        // sub-tab filter logic.
        tabSecondOfflineGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            LogUtils.e("子tab 改变事件");
            setOfflineCheckedData(id);
        });

        tabSecondExpireGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            LogUtils.e("子tab 改变事件");
            setExpireCheckedData(id);
        });

    }

    //设置适配器 中的数据
    private void setAdapterData(List<Map<String, String>> mDeviceShownList) {
        // Used by tab switches in search mode. It swaps the adapter to an existing bucket without
        // any request and records that bucket so clicks map to the right row.
        if (null == mAdapter) return;
        mAdapter.setExpireMode(isExpireMode);
        mAdapter.setData(mDeviceShownList);
        mAdapter.notifyDataSetChanged();
        this.mDeviceShownList = mDeviceShownList;
    }

    // 按 在线 离线 过期 分类设备列表
    private void setFilterDeviceList(List<Map<String, String>> list) {
        // Every bucket is rebuilt from scratch for each search result.
        mDeviceList.clear();
        mDeviceOnLineList.clear();
        mDeviceOffLineAllList.clear();
        mDeviceOffLine1List.clear();
        mDeviceOffLine7List.clear();
        mDeviceOffLine7MList.clear();
        expireAll.clear();
        expireList.clear();
        expireWeek.clear();
        expireMonth.clear();
        mDeviceList.addAll(list);

        for (Map<String, String> map : list) {
            // A missing status becomes the text "null", which makes parseInt throw.
            String status = map.get("status") + "";
            int statusCode = Integer.parseInt(status);
            // Statuses 0, 1 and 2 count as online. Status 10 fills the offline buckets only when
            // statusTime exists. Other statuses join no status bucket but can still land in the
            // expire buckets.
            switch (statusCode) {
                case 0:
                case 1:
                case 2:
                    mDeviceOnLineList.add(map);
                    break;
                case 10:
                    if (map.containsKey("statusTime")) {
                        // Day ranges overlap: day 0 or 1 goes into both the 1-day and 7-day lists,
                        // day 5 only into the 7-day list, and day 8 into the over-7 list. Every
                        // status-10 row with a statusTime also joins the all-offline list.
                        int day = ConvertUtils.getPeriodTime(Long.parseLong(map.get("statusTime")), "days");
                        if (day <= 1) {
                            mDeviceOffLine1List.add(map);//24小时离线
                        }
                        if (day <= 7) {
                            mDeviceOffLine7List.add(map); //7天离线
                        }
                        if (day > 7) {
                            mDeviceOffLine7MList.add(map); //7天以上离线
                        }
                        mDeviceOffLineAllList.add(map);//所有离线
                    }
                    break;
            }
            // A pay flag of "1" puts the row straight into the expired lists, without the time
            // check.
            if (TextUtils.equals(map.get("isNeedPay"), "1")) {
                expireList.add(map);
                expireAll.add(map);
            } else {
                // Milliseconds left until expireTime; a missing or unparsable value gives 0, so
                // the difference is negative and the row joins no expire bucket.
                long l = safeTransferTime(map.get("expireTime")) - System.currentTimeMillis();

                long rs = 0;
                if (l > 0) {
                    // The days left are rounded up: 1.5 days left has a remainder, so it becomes
                    // 2. Rows within 30 days go to the month and all lists, and rows within 7 days
                    // also go to the week list, which makes week a subset of month.
                    rs = l / (1000 * 60 * 60 * 24);
                    long x = l % (1000 * 60 * 60 * 24);
                    if (x != 0) {
                        rs++;
                    }

                    if (rs <= 30) {
                        expireMonth.add(map);
                        expireAll.add(map);
                    }

                    if (rs <= 7) {
                        expireWeek.add(map);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for null or non-numeric text instead of throwing.
     */
    private long safeTransferTime(String originStr) {
        long rs = 0;
        try {
            rs = Long.parseLong(originStr);
        } catch (Exception e) {

        }
        return rs;
    }

    /**
     * 获取 关联父选项 的checked类型
     */
    private void setCheckedData(int checkedId) {
        // Expire mode and the recharge bar are reset here; only the expire branch turns them back
        // on.
        isExpireMode = false;
        layoutRecharge.setVisibility(View.GONE);
        switch (checkedId) {
            case R.id.rb_vehicle_tab_all: {
                LogUtils.e("tab选择全部");
                online = -1;
                leaveDays = 0;
                // In search mode the tab just shows its local bucket. Otherwise page 1 is
                // requested with the tab's filter pair.
                if (isSearch) {
                    setAdapterData(mDeviceList);
                } else {
                    currentPage = 1;
                    isLoadMore = false;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, -1, 0);
                }
                ll_offline.setVisibility(View.GONE);
                ll_expire.setVisibility(View.GONE);
            }
            break;
            case R.id.rb_vehicle_tab_online: {
                LogUtils.e("tab选择在线");
                // The online tab sends online 120 with leaveDays 0.
                online = 120;
                leaveDays = 0;
                if (isSearch) {
                    setAdapterData(mDeviceOnLineList);
                } else {
                    currentPage = 1;
                    isLoadMore = false;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, 120, 0);
                }
                ll_offline.setVisibility(View.GONE);
                ll_expire.setVisibility(View.GONE);
            }
            break;
            case R.id.rb_vehicle_status_offline: {
                LogUtils.e("tab选择离线");
                // The offline tab runs the sub-tab that is already checked, so returning to it
                // restores the last offline filter.
                setOfflineCheckedData(tabSecondOfflineGroup.getCheckedRadioButtonId());
                ll_offline.setVisibility(View.VISIBLE);
                ll_expire.setVisibility(View.GONE);
            }
            break;
            case R.id.rb_vehicle_status_expire: {
                LogUtils.e("tab选择过期");
                // By this point the group reports the expire tab as checked, so the guard in
                // setExpireCheckedData lets this call through.
                setExpireCheckedData(tabSecondExpireGroup.getCheckedRadioButtonId());
                ll_offline.setVisibility(View.GONE);
                ll_expire.setVisibility(View.VISIBLE);
                layoutRecharge.setVisibility(View.VISIBLE);
                isExpireMode = true;
            }
            break;
            default: {
                LogUtils.e("tab选择全部 default");
                online = -1;
                leaveDays = 0;
                if (isSearch) {
                    setAdapterData(mDeviceList);
                } else {
                    currentPage = 1;
                    isLoadMore = false;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, -1, 0);
                }
                ll_offline.setVisibility(View.GONE);
            }
        }
        // The expire branch sets isExpireMode only after its delegated call has pushed data, so
        // the final mode is applied to the adapter again here.
        if (null != mAdapter) {
            mAdapter.setExpireMode(isExpireMode);
        }
    }

    /**
     * Every offline sub-tab sends online 10. Its leaveDays is -1 for all, 1, 7 or 8, matching the
     * local 1-day, 7-day and over-7 buckets used in search mode.
     */
    private void setOfflineCheckedData(int checkedId) {
        switch (checkedId) {
            case R.id.rb_vehicle_offline_all: {
                LogUtils.e("离线tab  全部");
                online = 10;
                leaveDays = -1;
                if (isSearch) {
                    setAdapterData(mDeviceOffLineAllList);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, 10, -1);
                }
            }
            break;
            case R.id.rb_vehicle_offline_one_day: {
                LogUtils.e("离线tab  1天内");
                online = 10;
                leaveDays = 1;
                if (isSearch) {
                    setAdapterData(mDeviceOffLine1List);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, 10, 1);
                }
            }
            break;
            case R.id.rb_vehicle_offline_seven_day: {
                LogUtils.e("离线tab  7天内");
                online = 10;
                leaveDays = 7;
                if (isSearch) {
                    setAdapterData(mDeviceOffLine7List);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, 10, 7);
                }
            }
            break;
            case R.id.rb_vehicle_offline_more_week: {
                LogUtils.e("离线tab  7天以上");
                online = 10;
                leaveDays = 8;
                if (isSearch) {
                    setAdapterData(mDeviceOffLine7MList);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, 10, 8);
                }
            }
            break;
            default: {
                online = 10;
                leaveDays = -1;
                if (isSearch) {
                    setAdapterData(mDeviceOffLineAllList);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, 10, -1);
                }
            }
        }
    }

    private void setExpireCheckedData(int checkedId) {
        // A sub-tab change while another main tab is selected does nothing. When onEvent checks
        // the expired sub-tab before the expire tab, only the main-tab change makes a request.
        if (tabFirstGroup.getCheckedRadioButtonId() != R.id.rb_vehicle_status_expire) {
            return;
        }
        switch (checkedId) {
            case R.id.rb_vehicle_expire_more_week: {
                // Each expire sub-tab sets online to 30, 31, 32 or 33 and always sends -1 as
                // leaveDays.
                online = 32;
                if (isSearch) {
                    setAdapterData(expireMonth);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, online, -1);
                }
            }
            break;
            case R.id.rb_vehicle_expire_one_day: {
                online = 30;
                if (isSearch) {
                    setAdapterData(expireList);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, online, -1);
                }
            }
            break;
            case R.id.rb_vehicle_expire_seven_day: {
                online = 31;
                if (isSearch) {
                    setAdapterData(expireWeek);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, online, -1);
                }
            }
            break;
            default: {
                online = 33;
                if (isSearch) {
                    setAdapterData(expireAll);
                } else {
                    isLoadMore = false;
                    currentPage = 1;
                    netForVehicleList(true, PAGE_SIZE, 1, mAccountId, online, -1);
                }
            }
        }
    }

    // 处理 车列表 中的数据
    private void processDeviceList(List<Map<String, String>> list) {

        // Each row gets its status-time label first, in both modes.
        for (Map<String, String> map : list) {
            setStatusTime(map);
        }
        // Search mode sorts the result into buckets, shows local counts on the tabs, chooses the
        // bucket for the checked tabs and pushes it to the adapter.
        if (isSearch) {
            setFilterDeviceList(list);
            devListCount = calculateCount();
            setTabCount(devListCount);

            setShownDevList();

            mAdapter.setExpireMode(isExpireMode);
            mAdapter.setData(mDeviceShownList);
            mAdapter.notifyDataSetChanged();
        } else {
            // Normal mode appends on load-more and replaces otherwise; setListView then builds or
            // refreshes the list.
            if (isLoadMore) {
                mDeviceList.addAll(list);
            } else {
                mDeviceList.clear();
                mDeviceList.addAll(list);
            }
            setListView();
        }
    }

    /**
     * Passes the sizes of the all, online, 1-day offline and all-expire buckets, in that order.
     */
    private DevListCount calculateCount() {
        return new DevListCount(mDeviceList.size(),
                mDeviceOnLineList.size(), mDeviceOffLine1List.size(), expireAll.size());
    }


    //设置 tab  标题   全部(1) 在线(3) 离线(2) 过期(0)
    private void setTabCount(DevListCount devListCount) {
        // Each label becomes the tab name followed by its count in parentheses.
        tabFirstAllBtn.setText(getStringRes(R.string.vehicle_all) + "(" + devListCount.getTotal() + ")");
        tabFirstOnlineBtn.setText(getStringRes(R.string.vehicle_online) + "(" + devListCount.getOnlineTotal() + ")");
        tabFirstOfflineBtn.setText(getStringRes(R.string.vehicle_offline) + "(" + devListCount.getOfflineTotal() + ")");
        tabFirstExpireBtn.setText(getStringRes(R.string.device_status_4) + "(" + devListCount.getExpiredTotal() + ")");
    }

    /**
     * Builds statusTimeLabel from statusTime. Zero days gives hours, or minutes when under an
     * hour; any other day count gives days. For example, 3 days gives 3 followed by the day word,
     * and 0 days 0 hours 40 minutes gives 40 followed by the minute word.
     */
    private void setStatusTime(Map<String, String> map) {
        //设备在线时间 拼接单位
        if (map.containsKey("statusTime")) {
            String ts = map.get("statusTime");
            int day = ConvertUtils.getPeriodTime(Long.parseLong(ts), "days");
            if (day > 60) {
                map.put("statusTimeLabel", day + getStringRes(R.string.day));
            } else {
                if (day == 0) {
                    int hour = ConvertUtils.getPeriodTime(Long.parseLong(ts), "hours");
                    if (hour < 1) {
                        int minute = ConvertUtils.getPeriodTime(Long.parseLong(ts), "minutes");
                        map.put("statusTimeLabel", String.valueOf(minute) + getStringRes(R.string.minute));
                    } else {
                        map.put("statusTimeLabel", hour + getStringRes(R.string.hour));
                    }
                } else {
                    map.put("statusTimeLabel", day + getStringRes(R.string.day));
                }
            }
        }
    }


    /**
     * On the first call it builds the recycler with one VehicleDetail serving as the click,
     * refresh and scroll listener, and an adapter over mDeviceList. Later calls stop the matching
     * indicator and reload the adapter from mDeviceList.
     */
    private void setListView() {
        if (null == mAdapter) {
            VehicleDetail detail = new VehicleDetail();
            mRecyclerView = (LFRecyclerView) findViewById(R.id.myrecycleview);
            mRecyclerView.setLoadMore(true);
            mRecyclerView.setRefresh(true);
            mRecyclerView.setNoDateShow();
            mRecyclerView.setAutoLoadMore(true);
            mRecyclerView.setOnItemClickListener(detail);
            mRecyclerView.setLFRecyclerViewListener(detail);
            mRecyclerView.setScrollChangeListener(detail);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new VehicleListAdapter(getContext(), mDeviceList);
            mAdapter.setExpireMode(isExpireMode);
            initRecyclerListener();
            mRecyclerView.setAdapter(mAdapter);
            // IMEI logins keep pull-to-refresh but get no load-more.
            if (isImeiLogin) {
                LogUtils.e("imei 禁止登录 没有下拉刷新  上拉加载更多");
                mRecyclerView.setRefresh(true);
                mRecyclerView.setLoadMore(false);
            }
        } else {
            if (isLoadMore) {
                mRecyclerView.stopLoadMore();
                mAdapter.setExpireMode(isExpireMode);
                mAdapter.setData(mDeviceList);
                mAdapter.notifyDataSetChanged();
                // Cleared only after the page is shown, so the next onLoadMore can run.
                isLoadMore = false;
            } else {
                mRecyclerView.stopRefresh(true);
                mAdapter.setExpireMode(isExpireMode);
                mAdapter.setData(mDeviceList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Chooses the search bucket for the checked tabs. The expire tab reuses
     * setOfflineShownDevList, which maps both sub-groups' ids, and any other id leaves the
     * previous bucket in place.
     */
    private void setShownDevList() {
        switch (tabFirstGroup.getCheckedRadioButtonId()) {
            case R.id.rb_vehicle_tab_all:
                mDeviceShownList = mDeviceList;
                break;
            case R.id.rb_vehicle_tab_online:
                mDeviceShownList = mDeviceOnLineList;
                break;
            case R.id.rb_vehicle_status_offline:
                setOfflineShownDevList(tabSecondOfflineGroup.getCheckedRadioButtonId());
                break;
            case R.id.rb_vehicle_status_expire:
                setOfflineShownDevList(tabSecondExpireGroup.getCheckedRadioButtonId());
                break;
            default:
                break;
        }
    }

    private void setOfflineShownDevList(int checkedId) {
        switch (checkedId) {
            case R.id.rb_vehicle_offline_all:
                mDeviceShownList = mDeviceOffLineAllList;
                break;
            case R.id.rb_vehicle_offline_one_day:
                mDeviceShownList = mDeviceOffLine1List;
                break;
            case R.id.rb_vehicle_offline_seven_day:
                mDeviceShownList = mDeviceOffLine7List;
                break;
            case R.id.rb_vehicle_offline_more_week:
                mDeviceShownList = mDeviceOffLine7MList;
                break;
            case R.id.rb_vehicle_expire_all:
                mDeviceShownList = expireAll;
                break;
            case R.id.rb_vehicle_expire_one_day:
                mDeviceShownList = expireList;
                break;
            // The "more week" button maps to expireMonth and the "seven day" button to expireWeek,
            // as in setExpireCheckedData.
            case R.id.rb_vehicle_expire_more_week:
                mDeviceShownList = expireMonth;
                break;
            case R.id.rb_vehicle_expire_seven_day:
                mDeviceShownList = expireWeek;
                break;
            default:
                break;
        }
    }

    //**************************tab 部分

    private void getCommonLang(String imei) {
        // Web language resources are refreshed first when they are out of date. The settings page
        // opens only after a successful fetch, and a failure shows its message.
        String newApiLang = LanguageUtils.getLanguageToApi();
        if (WebLangHelper.getWebLangHelper().checkIsNeedUpdate(newApiLang)) {
            loadingDialogUtils.show();
            vehicleMapNetworkUtils.getCommonLang(newApiLang, new Function2<Boolean, String, Unit>() {
                @Override
                public Unit invoke(Boolean isSuccess, String errorMsg) {
                    loadingDialogUtils.dismiss();
                    if (isSuccess) {
                        jump2More(imei);
                    } else {
                        ToastUtils.showShort(errorMsg);
                    }
                    return null;
                }
            });
        } else {
            jump2More(imei);
        }
    }

    /**
     * Handles refresh, load-more and row clicks for the recycler.
     */
    class VehicleDetail implements OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {

        @Override
        public void onRefresh() {
            // A refresh reloads page 1 with the current filters and no loading dialog.
            isLoadMore = false;
            currentPage = 1;
            netForVehicleList(false, PAGE_SIZE, currentPage, mAccountId, online, leaveDays);
        }

        @Override
        public void onLoadMore() {
            // Ignored while a page is pending. For example, after page 1 loads 20 rows, scrolling
            // requests page 2.
            if (isLoadMore) return;
            isLoadMore = true;
            currentPage++;
            netForVehicleList(false, PAGE_SIZE, currentPage, mAccountId, online, leaveDays);
        }

        @Override
        public void onRecyclerViewScrollChange(View view, int i, int i1) {

        }

        @Override
        public void onClick(int position) {
            try {
                Map<String, String> map;
                if (isSearch) {
                    // In search mode the adapter holds the shown bucket, so the position is read
                    // from that bucket.
                    map = mDeviceShownList.get(position);
                } else {
                    map = mDeviceList.get(position);
                }
                boolean isExpire = false;
                if (map.containsKey("isNeedPay")) {
                    isExpire = 1 == Integer.parseInt(map.get("isNeedPay"));
                }
                int status = Integer.parseInt(map.get("status"));
                // Status 20 opens the device settings web page. Every other status broadcasts
                // event 100002 with the imei and hides the keyboard.
                if (status == 20) {
                    getCommonLang(map.get("imei"));
                    return;
                }
                if (map.containsKey("lat")) {
                    String lat = map.get("lat");
                    boolean isZero = lat.equals("0");
                }
                EventBusUtil.sendEvent(new Event<>(100002, map.get("imei")));

                KeyboardUtils.hideSoftInput(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLongClick(int position) {

        }
    }

    private void jump2More(String imei) {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebDeviceSettingActivity.class);
        intent.putExtra("imei", imei);
        // The page url is built from the device-settings address and the imei.
        intent.putExtra("url", CommonUtils.getUrlData(HttpUrl.DEVICE_SETTING_WEB_URL, imei));
        startActivity(intent);
    }

    private void jump2Renewal(String imei, Integer count) {
        // Account types 5, 2 and 6 open batch renewal with the imei string and account id, up to
        // 500 devices; 501 selected shows a toast with 500 filled in. Other accounts get the
        // contact tip, which carries the imei only for a single device.
        int bandAccountType = PreferenceHelper.get().getInt("band_account_type");
        if (5 == bandAccountType || 2 == bandAccountType || 6 == bandAccountType) {
            if (count > 500) {
                ToastUtils.showShort(String.format(CurrentAppResUtils.getString(R.string.rs10350), 500));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("imei", imei);
                bundle.putInt("accountId", mAccountId);
                moveToV2(BatchRenewalActivity.class, false, bundle);
            }
        } else {
            netForRenewalTips(true, count > 1 ? null : imei);
        }
    }

    private void netForRenewalTips(boolean isShowTips, final String imei) {
        // Renewal info is fetched only until one non-null result is cached; later calls reuse it.
        // The loading dialog appears only when a tip will be shown.
        if (null == renewalInfoBean) {
            if (null != presenter) {
                if (isShowTips) {
                    showLoadingDelayQuick();
                }
                presenter.getRenewalTips(new OnHttpResultListener<RenewalInfoBean>() {
                    @Override
                    public void onResult(RenewalInfoBean loadData) {
                        if (isShowTips) {
                            hideLoading();
                        }
                        renewalInfoBean = loadData;
                        showRenewalTip(isShowTips, imei);
                    }
                });
            }
        } else {
            showRenewalTip(isShowTips, imei);
        }
    }

    private void showRenewalTip(boolean isShowTips, final String imei) {
        if (isShowTips) {
            // Without renewal info, a toast is shown instead of the dialog.
            if (null != renewalInfoBean) {
                String tel = renewalInfoBean.getContactTel();
                String person = renewalInfoBean.getContactUser();
                deviceNoticeDialogHelper.dialogRenewalNotice(person, tel, imei);
            } else {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10349));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts three seconds after resume, but only if the fragment is marked visible.
        startTimerRefresh(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimerRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no event reaches a destroyed fragment.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /*******************  启停定时器  注意切到后台 onPause() 停止任务*****************/

    private void startTimerRefresh(long delayMillis) {
        // Pending messages are cleared first, so at most one poll is ever queued and each start
        // reschedules it.
        handler.removeCallbacksAndMessages(null);
        if (!isStop) {
            handler.sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    private void stopTimerRefresh() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 在 viewpage 场景下，用于判断是不是显示给用户
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MLog.e("TAG", "监控->列表tab显示" + isVisibleToUser);
        // In a ViewPager this hint alone decides whether polling may run.
        isStop = !isVisibleToUser;
        if (isVisibleToUser) {
            startTimerRefresh(3000);
        } else {
            stopTimerRefresh();
        }
    }


    /**
     * Converts visible adapter positions to data indices by subtracting the header count. The loop
     * stops before lastVisibleItem, and out-of-range indices are skipped; for example, 1 header
     * with positions 1 to 8 gives indices 0 to 6. It returns null when the adapter, recycler or
     * layout manager is missing, and on an exception it returns what it collected so far.
     */
    private List<String> getRecyclerViewCurrentShowItem() {
        List<String> imeiList = new ArrayList<>();
        try {
            if (null != mAdapter && null != mRecyclerView) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager == null)
                    return null;
                List<Map<String, String>> devices = mAdapter.getData();
                int headerViewCount = mRecyclerView.getheaderViewCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                for (int i = firstVisibleItem - headerViewCount; i < lastVisibleItem; i++) {
                    if (devices.size() > i && i >= 0) {
                        String imei = devices.get(i).get("imei");
                        imeiList.add(imei);
                    }
                }
                return imeiList;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imeiList;
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(Event<Object> event) {
        switch (event.getCode()) {
            // Event 100006 carries a Bundle with a tab value. A value of 0 selects All and clears
            // the search, which reloads through the text watcher. A value of 3 checks the expired
            // sub-tab before the expire tab, so only one request is made.
            case 100006:
                Bundle bundle = (Bundle) event.getData();
                int type = bundle.getInt("tab");
                if (type == 0) {
                    tabFirstAllBtn.setChecked(true);
                    et_search_content.setText("");
                } else if (type == 3) {
                    expireSubExpired.setChecked(true);
                    tabFirstExpireBtn.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Merges the polled statuses into the rows the adapter shows and redraws them.
     */
    private void updateVehicleStatus(List<Map<String, String>> list) {
        if (null == mAdapter) return;
        List<Map<String, String>> currentShowList = mAdapter.getData();
        VehicleListStatusHelper.updateCurrentShowListStatus(currentShowList, list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_list_child_fragment_ww;
    }

}
