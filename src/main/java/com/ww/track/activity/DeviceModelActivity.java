/*
 * Shows a picker of device types fetched for the current account, laid out in a two-column grid,
 * and returns the tapped type to the caller. When the view model delivers data, the items are
 * split into a "supported" section (names in a fixed list, kept in that list's order) and an "all"
 * section (sorted by first character), each led by a full-width title row. Typing in the search
 * box swaps this for a flat list of name matches. initViews must create the builder before the
 * adapter, and the adapter before the observers, because each step uses what the one before built.
 */
package com.ww.track.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchListBaseBinding;
import settings2.CacheHelper;
import app.common.ToolbarHelper;
import app.list.DataBuilder;
import app.list.ListItem;
import app.recharge.CardRechargeViewModel;
import recycler.AdapterBinder;
import util.DarkModeUtils;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;
import com.ww.appcore.bean.DevTypeBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceModelActivity extends BaseActivity {

    /**
     * Stays null until isContentViewOverridden runs; initViews and the adapter read its views.
     */
    private SearchListBaseBinding binding;
    private CardRechargeViewModel viewModel;
    private int pageNum = 1;
    private int pageSize = 100;

    // 支持的设备列表
    private ArrayList<DevTypeBean.DataBean> supportedTypes = new ArrayList<>();

    // 搜索结果列表
    private ArrayList<DevTypeBean.DataBean> searchResults = new ArrayList<>();

    // 所有设备列表（用于搜索）
    private ArrayList<DevTypeBean.DataBean> allTypes = new ArrayList<>();

    private DataBuilder<DevTypeBean.DataBean> dataBuilder = null;

    // 支持的型号列表，按此顺序排序
    private List<String> supportedModelNames = Arrays.asList(
            "GT06N", "VT900", "GPS303F", "WETRACK2",
            "TK103", "GT06", "GV50", "ST-901"
    );

    // 默认模式（显示支持的设备和所有设备）
    private boolean defaultMode = true;


    // 选中的设备类型
    private DevTypeBean.DataBean selectedType = null;

    /**
     * Built once over dataBuilder.getItems(); later updates only clear and refill the builder and
     * call notifyDataSetChanged, so refreshes rely on that same list being the one changed.
     */
    AppCommonMultiAdapter<ListItem<DevTypeBean.DataBean>> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_model;
    }

    @Override
    public boolean isContentViewOverridden(int layoutResID) {
        binding = DataBindingUtil.setContentView(this, layoutResID);
        return true;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, (Toolbar) binding.emptyView);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10291));

        initViewModel();
        initAdapter();
        observeData();
    }


    private void initViewModel() {
        // Must exist before initAdapter, which takes its item list.
        dataBuilder = new DataBuilder<DevTypeBean.DataBean>();

        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        viewModel.fetchDeviceTypes(CacheHelper.getAccountId());
    }

    void observeData() {
        // 观察设备列表数据
        viewModel.deviceTypes.observe(this, new Observer<DevTypeBean>() {
            @Override
            public void onChanged(DevTypeBean devTypeBean) {
                try {
                    // Both lists are rebuilt from scratch on every emission, so repeated fetches
                    // don't add duplicates.
                    supportedTypes.clear();
                    allTypes.clear();

                    // If getData() returned null this would throw and be swallowed by the outer
                    // catch, leaving the lists cleared.
                    if (devTypeBean != null && devTypeBean.getData().size() != 0) {
                        for (DevTypeBean.DataBean item : devTypeBean.getData()) {
                            allTypes.add(item);

                            // 从所有设备中筛选支持的设备，并设置排序号
                            int index = supportedModelNames.indexOf(item.getTypeName());
                            // A matched item is also kept in allTypes, so the same object shows in
                            // both sections; names are matched exactly and case-sensitively.
                            if (index != -1) {
                                // 使用索引作为排序号（用于按 supportedModelNames 中的顺序排序）
                                item.setSortNum(index);
                                supportedTypes.add(item);
                            }
                        }
                    }

                    // 支持的设备按sortNum排序
                    Collections.sort(supportedTypes, (o1, o2) -> {
                        try {
                            // sortNum here is always 0 to 7, so subtracting cannot overflow.
                            return (o1.getSortNum() - o2.getSortNum());
                        } catch (Exception e) {
                            return 0;
                        }
                    });

                    // 所有设备按首字母排序
                    Collections.sort(allTypes, (o1, o2) -> {
                        try {
                            // Only the first character is compared, and Collections.sort is
                            // stable, so names sharing a first letter keep their fetched order;
                            // for TK103 against GV50, 'T' minus 'G' is 13, so GV50 comes first.
                            // Lowercase initials sort after all uppercase ones. An empty or null
                            // name throws and is treated as equal.
                            return (o1.getTypeName().charAt(0) - o2.getTypeName().charAt(0));
                        } catch (Exception e) {
                            return 0;
                        }
                    });

                    // 添加分组标题和数据
                    dataBuilder.clear();
                    // A title row is a DataBean with the minimum id whose typeName holds the
                    // section heading, added as view type 3.
                    dataBuilder.addItem(new DevTypeBean.DataBean(Integer.MIN_VALUE, getStringValue(R.string.rs10289)), 3);
                    dataBuilder.addItems(supportedTypes, 1);

                    dataBuilder.addItem(new DevTypeBean.DataBean(Integer.MIN_VALUE, getStringValue(R.string.rs10290)), 3);
                    dataBuilder.addItems(allTypes, 2);

                    defaultMode = true;
                    // The empty view is off from initItemBinders until the first data arrives, so
                    // no empty placeholder shows while loading.
                    adapter.isUseEmpty(true);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 观察加载状态
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

        // 设置搜索监听
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters at once; there is no debounce.
                filterTypes(s.toString());
            }
        });
    }

    /**
     * 根据搜索关键词过滤设备
     */
    private void filterTypes(String query) {
        searchResults.clear();
        dataBuilder.clear();

        // Rebuilds the same two-section layout as the observer, reusing the already sorted lists.
        if (TextUtils.isEmpty(query)) {
            dataBuilder.addItem(new DevTypeBean.DataBean(Integer.MIN_VALUE, getStringValue(R.string.rs10289)), 3);
            dataBuilder.addItems(supportedTypes, 1);

            dataBuilder.addItem(new DevTypeBean.DataBean(Integer.MIN_VALUE, getStringValue(R.string.rs10290)), 3);
            dataBuilder.addItems(allTypes, 2);

            defaultMode = true;
            adapter.notifyDataSetChanged();
        } else {
            // Searches allTypes only, so results keep first-letter order and a supported type
            // appears once; the query is matched case-insensitively anywhere in the name, so "gt0"
            // matches GT06N and GT06.
            for (DevTypeBean.DataBean item : allTypes) {
                if (item.getTypeName() != null &&
                        item.getTypeName().toUpperCase().contains(query.toUpperCase())) {
                    searchResults.add(item);
                }
            }
            // No title rows in search mode; with no matches the builder stays empty and the
            // adapter's empty view shows.
            dataBuilder.addItems(searchResults, 2);

            defaultMode = false;
            adapter.notifyDataSetChanged();
        }

    }

    void initAdapter() {
        adapter = new AppCommonMultiAdapter<ListItem<DevTypeBean.DataBean>>(activity, dataBuilder.getItems()) {

            @Override
            public View createEmptyView() {
                return LayoutInflater.from(mContext).inflate(R.layout.item_empty_view_iopgps, null);
            }

            @Override
            public void setupAdapter() {
                super.setupAdapter();
                // Types 1 and 2 share a layout and differ only in which section they came from;
                // type 3 is the title layout.
                addItemType(1, R.layout.item_device_model);
                addItemType(2, R.layout.item_device_model);
                addItemType(3, R.layout.item_device_model_title);
            }

            @Override
            public void initItemBinders(Context context, RecyclerView.Adapter<MineBaseViewHolder> binders) {
                // Stays off until the first data arrives.
                isUseEmpty(false);

                // 设置网格布局
                AdapterBinder.bind(mContext, binding.recyclerView, false, this, 2);


                if (binding.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The empty view takes the whole row.
                            if (getData().isEmpty()) {
                                return 2;
                            }
                            // Search results have no titles, so every cell is one column.
                            if (!defaultMode) {
                                return 1;
                            }

                            // Title rows sit at 0 and just after the supported items; with 3
                            // supported types, positions 0 and 4 span both columns. This only
                            // holds while defaultMode matches the list contents.
                            if (position == 0 || supportedTypes.size() + 1 == position) {
                                return 2;
                            }

                            return 1;
                        }
                    });
                }
            }

            @Override
            public void onChildClick(View view, int position) {
                super.onChildClick(view, position);

                // Title rows have no click target and are ignored here; any failure reading the
                // item is only logged.
                if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
                    try {
                        DevTypeBean.DataBean type = getItem(position).getData();
                        returnSelectedType(type.getDeviceTypeId(), type.getTypeName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void bindItem(MineBaseViewHolder holder, ListItem<DevTypeBean.DataBean> item) {
                if (holder.getItemViewType() == 1 || holder.getItemViewType() == 2) {
                    holder.setText(R.id.name, item.getData().getTypeName());
                    // Only device rows register a click, which reaches onChildClick.
                    holder.addOnClickListener(R.id.root_view);
                } else if (holder.getItemViewType() == 3) {
                    holder.setText(R.id.title, item.getData().getTypeName());
                }
            }
        };
    }

    /**
     * The caller reads the chosen type from the "id" and "name" extras alongside RESULT_OK.
     */
    private void returnSelectedType(int typeId, String typeName) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("id", typeId);
        resultIntent.putExtra("name", typeName);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
