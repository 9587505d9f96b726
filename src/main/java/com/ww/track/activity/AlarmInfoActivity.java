/*
 * Shows alarm details by placing one fragment in the activity's content frame. initViews picks a
 * fragment type from the platform and the stored map_switch preference, hands it the launching
 * intent's extras, and replaces android.R.id.content with it. A back press in full-screen mode
 * turns the screen to portrait instead of leaving the activity.
 */
package com.ww.track.activity;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.AlarmInfoFragment;
import com.ww.track.fragment.AlarmInfoGoogleFragment;

import util.PreferenceHelper;

import com.blankj.utilcode.util.ScreenUtils;

import platform.PlatformUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 警报信息
 */
public class AlarmInfoActivity extends BaseActivity {

    @Override
    public void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        boolean googleMap = PreferenceHelper.getInstance().getBoolean("map_switch");
        Fragment fragment;
        // Only a domestic platform with map_switch off gets AlarmInfoFragment; every other
        // combination gets AlarmInfoGoogleFragment.
        if (PlatformUtils.isDomesticPlatform() && !googleMap) {
            fragment = new AlarmInfoFragment();
        } else {
            fragment = new AlarmInfoGoogleFragment();
        }
        // Any exception from setArguments is swallowed, so the fragment is then shown without
        // arguments.
        try {
            fragment.setArguments(getIntent().getExtras());
        } catch (Exception e) {
        }
        transaction.replace(android.R.id.content, fragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(IEvent iEvent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是全屏模式
        if (keyCode == KeyEvent.KEYCODE_BACK && ScreenUtils.isFullScreen(this)) {
            // Returning true consumes the key, so the activity stays open and only its orientation
            // changes.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tracing;
    }
}
