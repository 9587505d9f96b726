/*
 * Shows the device-binding screen by supplying its layout and, once views exist, painting the
 * status bar white and giving the bound toolbar a back button and the bind-device title through
 * ToolbarHelper.
 */
package com.ww.track.activity;

import androidx.appcompat.widget.Toolbar;

import util.DarkModeUtils;

import butterknife.BindView;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.ToolbarHelper;

public class BindingDeviceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_device;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper helper = new ToolbarHelper(this, mToolbar);
        helper.showBackButton(true);
        helper.setTitle(getStringValue(R.string.bind_device));
    }
}
