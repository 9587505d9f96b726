/*
 * Opens the electric fence map screen. It shows ElectricFenceFragment only when PlatformUtils
 * reports the default platform and the "map_switch" preference is false, and
 * ElectricFenceGoogleFragment otherwise.
 */
package com.ww.track.activity;

import platform.PlatformUtils;
import util.DarkModeUtils;
import util.PreferenceHelper;

import com.ww.iopgps.R;
import com.ww.track.base.BaseMapActivity;
import com.ww.track.fragment.ElectricFenceFragment;
import com.ww.track.fragment.ElectricFenceGoogleFragment;

public class ElectricFenceActivity extends BaseMapActivity {

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this,getColorValue(R.color.white));
        boolean isGoogleMap = PreferenceHelper.getInstance().getBoolean("map_switch");
        showMapFragment(PlatformUtils.isDefaultPlatform() && !isGoogleMap ? new ElectricFenceFragment() : new ElectricFenceGoogleFragment());
    }
}
