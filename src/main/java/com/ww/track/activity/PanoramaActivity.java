/*
 * Shows a panorama at a coordinate passed in the intent, under an optional title. initViews
 * creates a PanoramaHelper around the layout's PanoramaView and asks it for the view at that
 * point. onResume and onDestroy forward to the helper, with null checks in case initViews never
 * created it.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.model.LatLng;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.PanoramaHelper;
import app.common.ToolbarHelper;

import util.DarkModeUtils;

/**
 * @description: 街景图/全景图
 */

public class PanoramaActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.panorama)
    public PanoramaView mPanoView;

    public PanoramaHelper panoramaController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_panorama;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);

        panoramaController = new PanoramaHelper(this, mPanoView);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, so a launch without coordinates requests latitude 0,
            // longitude 0.
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            String title = intent.getStringExtra("title");

            // An empty or missing title falls back to a default string resource.
            if (!TextUtils.isEmpty(title)) {
                toolbarHelper.setTitle(title);
            } else {
                toolbarHelper.setTitle(getStringValue(R.string.rs10070));
            }

            panoramaController.setPanorama(1, new LatLng(latitude, longitude));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (panoramaController != null) {
            panoramaController.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The helper is released before the superclass teardown runs.
        if (panoramaController != null) {
            panoramaController.destroy();
        }
        super.onDestroy();
    }
}
