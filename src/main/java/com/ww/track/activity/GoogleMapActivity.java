/*
 * Shows a Google map and, once the device location is found, centres the camera there and builds a
 * TrackHelper on that map. Six buttons then start it, stop it, set a speed of 1, 2 or 4, or update
 * it. initViews creates the GoogleMapController and requests location permission, and the
 * onLocated callback is the only place trackHelper is assigned. The controller also receives the
 * activity's start and stop events, and it reapplies its map style when night mode changes.
 */
package com.ww.track.activity;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.ToolbarHelper;

import java.util.Arrays;

import map.GoogleMapController;
import map.TrackHelper;

import util.DarkModeUtils;

public class GoogleMapActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public GoogleMapController mapHelper;

    public TrackHelper trackHelper;

    @OnClick
    public void clickEvent(View view){
        // Every button routes through this switch; a tap before onLocated has run is ignored while
        // trackHelper is still null.
        if (trackHelper == null) {
            return;
        }
        switch (view.getId()){
            case R.id.start:
                trackHelper.start();
                break;
            case R.id.stop:
                trackHelper.stop();
                break;
            case R.id.speed1:
                trackHelper.setSpeed(1);
                break;
            case R.id.speed2:
                trackHelper.setSpeed(2);
                break;
            case R.id.speed4:
                trackHelper.setSpeed(4);
                break;
            case R.id.update:
                // Update passes the UPDATE_CODES set, not the PRIMARY_CODES set the helper was
                // built with.
                trackHelper.update(Arrays.asList(TrackHelper.UPDATE_CODES));
                break;
        }
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle("谷歌地图测试");

        mapHelper = new GoogleMapController(this, getSupportFragmentManager(), R.id.map, new GoogleMapController.MapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

            }
        });
        mapHelper.requestLocationPermission(new GoogleMapController.LocationCallback2() {
            @Override
            public void onLocated(LatLng latLng) {
                mapHelper.animateCameraTo(latLng);
                GoogleMap googleMap = mapHelper.getGoogleMap();
                // trackHelper is set only here, from the map the controller holds when the fix
                // arrives, tracking the PRIMARY_CODES devices with an interval of 2.
                trackHelper = new TrackHelper(googleMap)
                        .withDevices(Arrays.asList(TrackHelper.PRIMARY_CODES))
                        .withInterval(2);
                trackHelper.prepare();
            }

            @Override
            public void onLocateFailed() {
                // When locating fails, trackHelper stays null, so every button stays inert.
                showToast("定位失败！");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_google_map;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only explicit night-yes and night-no values reapply the style; an undefined night mode
        // leaves the current style in place.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // 切换到浅色模式
                mapHelper.applyMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // 切换到深色模式
                mapHelper.applyMapStyle();
                break;
        }
    }

    /**
     * onStart, onStop and onConfigurationChanged call mapHelper without a null check, so they rely
     * on initViews having created it first.
     */
    @Override
    public void onStart() {
        mapHelper.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapHelper.onStop();
        super.onStop();

    }
}
