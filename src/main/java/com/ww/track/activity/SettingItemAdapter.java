/*
 * Binds each SettingBean row of the activity's shared list to a recycled item view: a title,
 * optional content text, a switch or an arrow, and a divider hidden on the last row. Rows with
 * switch ids get their checked state from the activity's flags and a listener that saves changes.
 * Every row also gets an ItemClickListener that dispatches on its id.
 */
package com.ww.track.activity;

import app.ui.adapter.ItemAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ww.appcore.bean.SettingBean;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.SwitchButton;

import ui.recycler.delegate.ViewHolder;

import java.util.List;

public class SettingItemAdapter extends ItemAdapter<SettingBean> {

    public SettingItemAdapter(SettingActivity activity, Context context, int itemLayoutId, List<SettingBean> settingItems) {
        super(context, itemLayoutId, settingItems);
        this.activity = activity;
    }

    public final SettingActivity activity;

    @Override
    public void convert(ViewHolder holder, SettingBean bean, int position) {
        holder.setText2(R.id.title_tv, bean.title);
        // Visibility is set in both branches because views are recycled and would otherwise keep
        // the previous row's state.
        if (!TextUtils.isEmpty(bean.content)) {
            holder.setVisible(R.id.content_tv, true);
            holder.setText2(R.id.content_tv, bean.content);
        }else {
            holder.setVisible(R.id.content_tv, false);
        }

        if(bean.isSwitchBtn){
            holder.setVisible(R.id.switchBtn, true);
            holder.setVisible(R.id.right_icon, false);
        }else{
            holder.setVisible(R.id.switchBtn, false);
            holder.setVisible(R.id.right_icon, true);
        }

        // The activity's list is this adapter's own list, so only the final row loses its divider.
        if(position == SettingActivity.getSettingItems(activity).size()-1){
            holder.setVisible(R.id.line, false);
        }else{
            holder.setVisible(R.id.line, true);
        }

        // When isLoggedIn is true the SIM row hides its arrow while keeping its space and greys
        // the number, matching the click being ignored.
        if("sim_card_number".equals(bean.id)){
            if(LanguageUtils.isLoggedIn()){
                holder.getView(R.id.right_icon).setVisibility(View.INVISIBLE);
                ((TextView)holder.getView(R.id.content_tv)).setTextColor(Color.parseColor("#838A93"));
            }
        }

        // The switch is wired only when the permission is true, which is also the only case in
        // which rebuildSettingItems adds this row.
        if (SettingActivity.getSpeedLimitPermission(activity) && "over_speed_alarm".equals(bean.id)) {
            SwitchButton overSpeedSwitch = (SwitchButton) holder.getView(R.id.switchBtn);
            String strSpeedLimit = "";
            // With the alarm on, the title gets the limit appended, e.g. limit "80" gives title +
            // "(80km/h)"; otherwise the plain title is set again.
            if(SettingActivity.getOverspeedWarn(activity) == 1){
                overSpeedSwitch.setChecked(true);
                if(SettingActivity.getOverspeedWarn(activity) == 1){
                    strSpeedLimit = "(" + SettingActivity.getSpeedLimit(activity) + "km/h)";
                }

                holder.setText2(R.id.title_tv, bean.title + strSpeedLimit);
            }else{
                overSpeedSwitch.setChecked(false);
                holder.setText2(R.id.title_tv, bean.title);
            }

            overSpeedSwitch.setBtnOnClickListener(new OverspeedSwitchListener(SettingItemAdapter.this));
        }

        if ("door_open_alarm".equals(bean.id)) {
            SwitchButton overSpeedSwitch = (SwitchButton) holder.getView(R.id.switchBtn);

            // Stored flags use 1 for on; any other value shows the switch off.
            if(SettingActivity.getDoorOpenWarn(activity) == 1){
                overSpeedSwitch.setChecked(true);

            }else{
                overSpeedSwitch.setChecked(false);
            }

            overSpeedSwitch.setBtnOnClickListener(new DoorOpenSwitchListener(SettingItemAdapter.this));
        }

        if ("door_close_alarm".equals(bean.id)) {
            SwitchButton overSpeedSwitch = (SwitchButton) holder.getView(R.id.switchBtn);

            if(SettingActivity.getDoorCloseWarn(activity) == 1){
                overSpeedSwitch.setChecked(true);

            }else{
                overSpeedSwitch.setChecked(false);
            }

            overSpeedSwitch.setBtnOnClickListener(new DoorCloseSwitchListener(SettingItemAdapter.this));
        }

        // Set for every row, switch rows included, though ItemClickListener has no branch for
        // their ids.
        holder.itemView.setOnClickListener(new ItemClickListener(SettingItemAdapter.this,bean));
    }

    @Override
    public void initItemView(ViewHolder holder, View v) {
        super.initItemView(holder,v);
    }

}
