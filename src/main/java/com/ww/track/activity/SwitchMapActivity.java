/*
 * Shows two map choices and stores the user's pick as the boolean map_switch: the second row means
 * true and the first means false. The selected row index is built from that preference before the
 * list is drawn, and a row shows a check when its position matches. A tap saves the preference on
 * the spot with no server call. It also sets chg_map and posts event 100001 so other screens can
 * react.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import butterknife.BindView;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import util.DarkModeUtils;
import util.PreferenceHelper;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import app.common.ToolbarHelper;

public class SwitchMapActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * The list position of the checked row. It is 0 or 1 and mirrors map_switch.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_map;
    }

    public final void loadMapSwitch() {
        // A stored true selects position 1. False selects position 0.
        boolean isChecked = PreferenceHelper.getInstance().getBoolean("map_switch");
        if (isChecked) {
            selectedIndex = 1;
        } else {
            selectedIndex = 0;
        }
    }

    public final void setupList() {
        String[] stringData = new String[]{
                getStringValue(R.string.rs10131),
                getStringValue(R.string.rs10132)};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> items = Arrays.asList(stringData);
        mRecyclerView.setAdapter(new CommonAdapter<String>(this, R.layout.layout_switch_item, items) {

            @Override
            public void onViewHolderCreated(ViewHolder holder, View view) {
                super.onViewHolderCreated(holder, view);
            }

            @Override
            public void convert(ViewHolder holder, final String model, final int position) {
                holder.setText(R.id.title_tv, model);
                // Rows are matched by position, which works because there are exactly two rows and
                // the positions map straight onto the boolean.
                if (position == selectedIndex) {
                    holder.setVisible(butterknife.R.id.right_icon, true);
                } else {
                    holder.setVisible(butterknife.R.id.right_icon, false);
                }
                if (position == items.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position 1 is saved as true and any other position as false, the reverse
                        // of the mapping in loadMapSwitch.
                        if (position == 1) {
                            PreferenceHelper.getInstance().put("map_switch", true);
                        } else {
                            PreferenceHelper.getInstance().put("map_switch", false);
                        }
                        // selectedIndex must change before the refresh, so convert moves the check
                        // to the tapped row.
                        selectedIndex = position;
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        // chg_map is set to true on every tap, even when the same row is tapped
                        // again.
                        PreferenceHelper.getInstance().put("chg_map", true);
                        EventBusHelper.postMessage(new EventMessage<>(100001));
                    }
                });
            }
        });
    }


    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(com.ww.iopgps.R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10129));
        // The index is loaded before the adapter is made, so the first draw shows the saved
        // choice.
        loadMapSwitch();
        setupList();
    }
}
