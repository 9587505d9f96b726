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

import core.PreferenceHelper;

import display.ScreenUtils;

import maps.GoogleServices;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 警报信息
 */
public class AlarmInfoActivity extends BaseActivity {

    @Override
    public void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().m();

        boolean googleMap = PreferenceHelper.getInstance().getBoolean("map_switch");
        Fragment fragment;
        // The non-Google fragment is used only when Google services are available and the
        // "map_switch" preference is false; every other case gets AlarmInfoGoogleFragment.
        if (GoogleServices.isAvailable() && !googleMap) {
            fragment = new AlarmInfoFragment();
        } else {
            fragment = new AlarmInfoGoogleFragment();
        }
        // Any exception from reading the intent extras is swallowed, so the fragment is still
        // added without arguments.
        try {
            fragment.setArguments(getIntent().getExtras());
        } catch (Exception e) {
        }
        transaction.p(android.R.id.content, fragment);
        transaction.h();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.c().t(this);
    }

    @Subscribe
    public void onEvent(IEvent iEvent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是全屏模式
        if (keyCode == KeyEvent.KEYCODE_BACK && ScreenUtils.isFullScreen()) {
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
