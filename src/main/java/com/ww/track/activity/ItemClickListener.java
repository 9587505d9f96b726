/*
 * Handles a click on one settings row by branching on the row's id. The fence and instruction rows
 * post a sticky event carrying the device imei and open a screen. The SIM row opens a numeric
 * input dialog, and the icon and data report rows start a screen with the imei as an Intent extra.
 * Rows with ids not matched here, such as the switch rows, do nothing on click.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.view.View;

import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.SettingBean;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;

import dialog.AlertInputDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ItemClickListener implements View.OnClickListener{

    public ItemClickListener(SettingItemAdapter adapter, SettingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public final SettingItemAdapter adapter;
    public final SettingBean bean;

    @Override
    public void onClick(View v) {
        // Every event-posting branch shares this map; imei comes from the activity and is still
        // empty if no sticky event has set it.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("imei",SettingActivity.getImei(adapter.activity));
        if("instructions_issued".equals(bean.id)){
            paramMap.put("isSend",SettingActivity.getSendInstruction(adapter.activity));
            // Posted sticky before the screen opens, so a subscriber that registers after start
            // still receives the map.
            EventBus.getDefault().postSticky(new IEvent(3, paramMap));
            adapter.activity.openActivity(InstructionsActivity.class);
        } else if ("regional_fence".equals(bean.id)) {
            EventBus.getDefault().postSticky(new IEvent(5, paramMap));
            adapter.activity.openActivity(RegionalFenceActivity.class);
        } else if ("electronic_fence".equals(bean.id)) {
            EventBus.getDefault().postSticky(new IEvent(4, paramMap));
            adapter.activity.openActivity(ElectricFenceActivity.class);
        } else if("sim_card_number".equals(bean.id)){

            // When LanguageUtils.isLoggedIn() is true the SIM row is read-only, which matches the
            // greyed styling the adapter gives it.
            if(LanguageUtils.isLoggedIn()){
                return;
            }

            // Confirming hands the text to SimNumberInputListener, which saves it; input is
            // numeric, at most 20 characters, prefilled with the row's current content.
            new AlertInputDialog(adapter.activity)
                    .build()
                    .setTitle(SettingActivity.getTipsTitle(adapter.activity, R.string.tips))
                    .setInputText(bean.content)
                    .setMessageVisible(true)
                    .setNumericInputType()
                    .setInputMaxLength(20)
                    .setInputHint(SettingActivity.getSimCardTip(adapter.activity, R.string.rs10074))
                    .setRightListener(new SimNumberInputListener(ItemClickListener.this))
                    .show();
        }else if("switch_icon".equals(bean.id)){
            Intent iconIntent = new Intent(adapter.activity, SwitchIconActivity.class);
            iconIntent.putExtra("imei",SettingActivity.getImei(adapter.activity));
            adapter.activity.startActivity(iconIntent);
        }else if("data_report".equals(bean.id)){
            Intent iconIntent = new Intent(adapter.activity, DataReportActivity.class);
            iconIntent.putExtra("imei",SettingActivity.getImei(adapter.activity));
            adapter.activity.startActivity(iconIntent);
        }
    }
}
