/*
 * Shows a screen with a toolbar and a vertical list of travel rows. Each row is inflated from
 * layout_travel_item by an ItemAdapter over travelBeans, which is filled with four default
 * TravelBean entries. The toolbar and RecyclerView fields are bound by their R.id ids. initViews,
 * an override of BaseActivity, styles the status bar, sets up the toolbar with a back button and a
 * title, and then fills the list.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.recycler.delegate.ViewHolder;

import util.DarkModeUtils;

import butterknife.BindView;

import app.common.ToolbarHelper;

import com.ww.appcore.bean.TravelBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.ui.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TravelActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public List<TravelBean> travelBeans = new ArrayList<>();

    @Override
    public void initViews() {
        // Sets the status bar to white before the toolbar is configured.
        DarkModeUtils.setStatusBarColor(this,getColorValue(R.color.white));

        ToolbarHelper toolbarHelper = new ToolbarHelper(this,mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle("行程统计");

        loadTravelItems();
    }

    /**
     * Each call appends four more beans to the same travelBeans list and installs a new adapter
     * over it.
     */
    public final void loadTravelItems() {
        travelBeans.add(new TravelBean());
        travelBeans.add(new TravelBean());
        travelBeans.add(new TravelBean());
        travelBeans.add(new TravelBean());


        // A LinearLayoutManager lays the rows out as one vertically scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ItemAdapter<TravelBean>(this,R.layout.layout_travel_item,travelBeans) {
            @Override
            public void initItemView(ViewHolder holder, View itemView) {
                super.initItemView(holder, itemView);
            }

            @Override
            public void convert(ViewHolder holder, TravelBean item, int position) {

            }
        });



    }

    @Override
    public int getLayoutId() {
        // BaseActivity gets the screen's layout from this id.
        return R.layout.activity_travel;
    }
}
