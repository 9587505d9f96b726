/*
 * Lets the user pick device types from a list fetched from the server, narrow it by typing a name,
 * and hand the chosen type names back to the screen that opened it. readIntentData takes
 * pre-selected names and an enable flag from the launching intent. The view model's deviceTypes
 * observer rebuilds allDevTypes and the displayed filteredDevTypes, marking items whose name is
 * already in selectedNames. filteredDevTypes only ever holds items taken from allDevTypes, so a
 * flag toggled on a shown item is the same flag the counters read. Submit returns the names with
 * RESULT_OK under the extra "data".
 */
package com.ww.track.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;

import util.DarkModeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.appcore.bean.DevTypeBean;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.adapter.DeviceTypeAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.widget.ImgCenterEditText;

import app.common.ToolbarHelper;
import app.recharge.CardRechargeViewModel;
import app.track.aspect.ActivityAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import settings2.CacheHelper;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import me.leefeng.lfrecyclerview.OnItemClickListener;

public class DeviceTypeSelectActivity extends BaseActivity implements OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {

    /**
     * Built once by the static initializer and used by onDestroy to pass a join point to
     * ActivityAspect.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public LFRecyclerView mRecyclerView;
    @BindView(R.id.selected_name)
    public TextView selectName;
    @BindView(R.id.check_all)
    public TextView checkAll;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.ib_clear)
    public View clearView;
    @BindView(R.id.et_search_content)
    public ImgCenterEditText searchView;


    /**
     * Account id read from CacheHelper in readIntentData and sent with every device-type fetch.
     */
    public String token = "";


    public CardRechargeViewModel viewModel;
    public DeviceTypeAdapter adapter;
    /**
     * Every type from the last fetch. The selected flags on these items decide the count, the
     * summary text and the returned names.
     */
    public List<DevTypeBean.DataBean> allDevTypes = new ArrayList<>();
    /**
     * Rows shown by the adapter. It is always cleared and refilled in place, so it stays the same
     * list object that was passed to the adapter at construction.
     */
    public List<DevTypeBean.DataBean> filteredDevTypes = new ArrayList<>();
    /**
     * Selected type names. They are seeded from the intent and used to pre-mark items on each
     * load. syncSelectedNames rebuilds them, and submit returns them.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * When false (intent extra "isEnable"), no item tap listener is set, and select-all and submit
     * return early, so the screen only displays.
     */
    public boolean selectable = true;
    /**
     * Set as a side effect of joinSelectedNames. The submit button reads it, so joinSelectedNames
     * must run before the button is updated.
     */
    public int selectedCount = 0;

    static {
        initJoinPoints();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_type_select;
    }

    @Override
    public void initViews() {
        // Registers for EventBus. Because onEvent is sticky, the last posted IEvent arrives right
        // away. onDestroy unregisters.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10191));


        // The order matters. readIntentData sets token before initRecyclerView starts the first
        // fetch. setupListeners needs the adapter that initRecyclerView creates.
        readIntentData();
        initRecyclerView();
        setupListeners();

    }

    /**
     * With no extras, the defaults stay in place: an empty selection and selectable true. A "data"
     * list replaces selectedNames instead of adding to it.
     */
    public final void readIntentData() {
        token = CacheHelper.getAccountId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<String> tempData = bundle.getStringArrayList("data");
            selectable = bundle.getBoolean("isEnable", true);
            if (tempData != null) {
                selectedNames.clear();
                selectedNames.addAll(tempData);
            }
        }
    }

    public final void initRecyclerView() {
        // Pull-to-refresh is on and paging is off, because the whole list comes in one fetch.
        mRecyclerView.setLoadMore(false);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DeviceTypeAdapter(filteredDevTypes, true);
        mRecyclerView.setAdapter(adapter);
        loadDevTypes();
    }

    @Override
    public void onRefresh() {
        // A pull refetches the full list. The loading observer stops the refresh spinner when
        // loading ends.
        loadDevTypes();
    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    public void setupListeners() {
        viewModel.deviceTypes.observe(this, new Observer<DevTypeBean>() {
            @Override
            public void onChanged(DevTypeBean bean) {
                // Both lists are emptied first, so a null bean or an empty data list shows an
                // empty screen.
                allDevTypes.clear();
                filteredDevTypes.clear();
                if (bean != null && bean.getData().size() != 0) {
                    for (DevTypeBean.DataBean item : bean.getData()) {
                        allDevTypes.add(item);
                        // Pre-marking by name keeps earlier choices across refreshes. Names not in
                        // the new data are dropped by syncSelectedNames below: selectedNames [A,
                        // X] with fetched types A, B becomes [A].
                        item.setSelected(selectedNames.contains(item.getTypeName()));
                    }
                }
                filteredDevTypes.addAll(allDevTypes);
                adapter.notifyDataSetChanged();
                // With A and C selected out of A, B, C, this shows "A,C" and sets selectedCount to
                // 2, so the button is enabled and reads the label plus " +2".
                selectName.setText(joinSelectedNames());
                syncSelectedNames();
                submit.setEnabled(selectedCount != 0);
                submit.setText(getStringValue(R.string.rs10207) + " +" + selectedCount);
            }
        });

        if (selectable) {
            adapter.setItemClickListener(new DeviceTypeAdapter.ItemClickListener() {
                @Override
                public void onItemClick(List<DevTypeBean.DataBean> list, int position) {
                    DevTypeBean.DataBean selected = list.get(position);
                    // Toggles the flag on the shared item object. The recount below walks
                    // allDevTypes and therefore sees the change even while a filter is active.
                    selected.setSelected(!selected.isSelected());
                    adapter.notifyDataSetChanged();
                    syncSelectedNames();
                    selectName.setText(joinSelectedNames());
                    submit.setEnabled(selectedCount != 0);
                    submit.setText(getStringValue(R.string.rs10207) + "+" + selectedCount);
                }
            });
        }

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showLoading();
                }
                else {
                    dismissLoading();
                    if (mRecyclerView != null) {
                        // mRecyclerView is null once the ButterKnife binding has been cleared, so
                        // a late loading=false must not touch it.
                        mRecyclerView.stopRefresh(true);
                    }
                }
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Logger.log("按键搜索" + actionId);
                // The search, next and done actions only hide the keyboard and are consumed. The
                // filtering itself happens in the text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    //先隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed text only decides whether the clear button shows. Filtering uses the
                // untrimmed text.
                String key = charSequence.toString().trim();
                Logger.log("输入改变:" + key);
                if (key.length() != 0) {
                    clearView.setVisibility(View.VISIBLE);
                }
                else {
                    clearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.log("改变完成");
                // Empty text restores the full list. A lone space is not empty, so
                // filterDevTypes(" ") keeps only names that contain a space.
                if (TextUtils.isEmpty(editable.toString())) {
                    filteredDevTypes.clear();
                    filteredDevTypes.addAll(allDevTypes);
                    adapter.notifyDataSetChanged();
                }
                else {
                    filterDevTypes(editable.toString());
                }
            }
        });
    }


    @Override
    public void onRecyclerViewScrollChange(View view, int dx, int dy) {

    }

    @Override
    public void onLoadMore() {

    }


    @OnClick({R.id.ib_clear, R.id.check_all, R.id.submit})
    public void moveToAdd(View view) {
        int id = view.getId();
        if (id == R.id.check_all){
            if (!selectable) {
                return;
            }
            // The check-all view's own selected state records whether the last press selected or
            // cleared everything. The first press selects all, and the next clears all.
            boolean hasSelected = checkAll.isSelected();
            checkAll.setSelected(!hasSelected);
            // selectAll walks allDevTypes, so items hidden by the current filter are selected or
            // cleared too.
            selectAll(!hasSelected);
            selectName.setText(joinSelectedNames());
            syncSelectedNames();
            submit.setEnabled(selectedCount != 0);
            submit.setText(getStringValue(R.string.rs10207) + " +" + selectedCount);
        }else if (id == R.id.submit){
            if (!selectable) {
                return;
            }
            KeyboardUtils.hideSoftInput(searchView);
            // Rebuilds the names from the current flags so that the returned list matches what is
            // marked.
            syncSelectedNames();
            Intent intent = new Intent();
            intent.putExtra("data", selectedNames);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if (id == R.id.ib_clear){
            Logger.log("清空");
            // Emptying the text fires afterTextChanged, which restores the full list.
            searchView.setText("");
            clearView.setVisibility(View.GONE);
            searchView.clearFocus();
        }
    }

    public final void selectAll(boolean boo) {
        for (int i = 0; i < allDevTypes.size(); i++) {
            allDevTypes.get(i).setSelected(boo);
        }
        adapter.notifyDataSetChanged();
    }

    public final void loadDevTypes() {
        viewModel.fetchDeviceTypes(String.valueOf(token));
    }

    /**
     * Collects names in allDevTypes order. A name is listed once for each selected item that
     * carries it.
     */
    public final void syncSelectedNames() {
        ArrayList<String> tempList = new ArrayList<>();
        for (DevTypeBean.DataBean item : allDevTypes) {
            if (item.isSelected()) {
                tempList.add(item.getTypeName());
            }
        }
        selectedNames.clear();
        selectedNames.addAll(tempList);
    }

    /**
     * Counts and joins the selected names in one pass. Selected A and C give "A,C" and
     * selectedCount 2. With none selected, the result is "" and the count is 0.
     */
    public final String joinSelectedNames() {
        selectedCount = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < allDevTypes.size(); i++) {
            DevTypeBean.DataBean item = allDevTypes.get(i);
            if (item.isSelected()) {
                selectedCount++;
                stringBuilder.append(item.getTypeName());
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * A case-sensitive substring match on the type name. Items with an empty or null name never
     * match. Matches keep their order from allDevTypes.
     */
    public final void filterDevTypes(String key) {
        filteredDevTypes.clear();
        for (int i = 0; i < allDevTypes.size(); i++) {
            DevTypeBean.DataBean item = allDevTypes.get(i);
            if (!TextUtils.isEmpty(item.getTypeName()) && item.getTypeName().contains(key)) {
                filteredDevTypes.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Builds the static join point handed to the activity aspect on onDestroy
    public static void initJoinPoints() {
        Factory factory = new Factory("DeviceTypeSelectActivity.java", DeviceTypeSelectActivity.class);
        onDestroyJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.DeviceTypeSelectActivity", "", "", "", "void"), 128);
    }


    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
                EventBus.getDefault().unregister(this);
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            event.getType();
        }

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
