/*
 * Lets the user pick one of three location types and returns the pick to the calling activity.
 * initViews builds a description and a fixed code for each option and hands each to bindTypeItem.
 * bindTypeItem fills one TextView and marks it with a check icon if its code equals the code
 * passed in by the caller. On click, it sends back the description and code with RESULT_OK and
 * finishes.
 */
package com.ww.track.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.DarkModeUtils;

import butterknife.BindView;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;

import app.common.AppUtil;
import app.common.ToolbarHelper;

import java.util.HashMap;
import java.util.Map;

public class ChooseLocationTypeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * Code of the currently selected type, read from the launching intent; when the extra is
     * absent it is null and no option gets the check icon.
     */
    public String locationCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_location_type;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.replay_locate_type_title));

        locationCode = getIntent().getStringExtra("locationCode");

        // The satellite-system label is prepended only in Chinese, so a description reads like
        // label+GPS; otherwise it is just GPS.
        String nameType = "";
        if(LanguageUtils.isChinese()) {
            nameType = AppUtil.getStringRes(activityContext(), R.string.navigation_satellite_system) + "+";
        }

        Map<String, String> serviceType1 = new HashMap<>();
        serviceType1.put("locationDes", nameType + "GPS");
        serviceType1.put("locationCode", "0011");

        Map<String, String> serviceType2 = new HashMap<>();
        serviceType2.put("locationDes", nameType + "GPS+WIFI");
        serviceType2.put("locationCode", "0111");

        Map<String, String> serviceType3 = new HashMap<>();
        String serviceText = AppUtil.getStringRes(activityContext(), R.string.location_base_service);
        serviceType3.put("locationDes", nameType + "GPS+WIFI+" + serviceText);
        serviceType3.put("locationCode", "1111");

        bindTypeItem(R.id.type_1, serviceType1);
        bindTypeItem(R.id.type_2, serviceType2);
        bindTypeItem(R.id.type_3, serviceType3);
    }

    public final void bindTypeItem(int viewId, final Map<String, String> item) {
        TextView mTypeView = findViewById(viewId);
        mTypeView.setText(item.get("locationDes"));

        // setCompoundDrawables draws a drawable within its bounds, so they are set to its minimum
        // size first; without this the icon would not appear.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.svg_iter_check_1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if(TextUtils.equals(locationCode, item.get("locationCode"))) {
            mTypeView.setCompoundDrawables(null, null, drawable, null);
        }
        else {
            mTypeView.setCompoundDrawables(null, null, null, null);
        }

        // The listener captures item, so each view returns its own description and code.
        mTypeView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("locationDes", item.get("locationDes"));
                intent.putExtra("locationCode", item.get("locationCode"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public final Context activityContext() {
        return this;
    }

}
