/*
 * Shows the fence-check screen, choosing at setup between the default map fragment and the Google
 * map fragment based on platform availability and a stored preference, then handing the chosen
 * fragment to the base class for display.
 */
package com.ww.track.activity;

import androidx.fragment.app.Fragment;

import util.DarkModeUtils;
import util.PreferenceHelper;

import com.ww.iopgps.R;
import com.ww.track.base.BaseMapActivity;
import com.ww.track.fragment.CheckFenceFragment;
import com.ww.track.fragment.CheckFenceGoogleFragment;

import platform.PlatformUtils;

public class CheckFenceActivity extends BaseMapActivity {

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        boolean isSwitchGoogleMap = PreferenceHelper.getInstance().getBoolean("map_switch");
        Fragment fragment;
        // The Google map is shown when the default map is unavailable or the user switched to it
        if(PlatformUtils.isDefaultMapAvailable() && !isSwitchGoogleMap) {
            fragment = new CheckFenceFragment();
        }
        else {
            fragment = new CheckFenceGoogleFragment();
        }
        // The choice is made once per initViews call, so a changed preference applies the next
        // time this screen is set up.
        showMapFragment(fragment);
    }
}
