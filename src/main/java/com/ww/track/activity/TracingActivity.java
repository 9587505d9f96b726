/*
 * Hosts a trip-trace map screen by picking a Baidu or Google map fragment at start and placing it
 * in the root content view. Back in landscape rotates to portrait instead of leaving, finish
 * depends on the fragment's state, and the aspect is advised around onKeyDown.
 */
package com.ww.track.activity;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import app.track.aspect.ActivityAspect;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.fragment.TracingBaiduMapFragment;
import com.ww.track.fragment.TracingGoogleMapFragment;

import util.PreferenceHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import platform.PlatformUtils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 行程轨迹显示界面
 */
public class TracingActivity extends BaseActivity {
    public static JoinPoint.StaticPart joinPoint;

    /**
     * Map fragment created in initViews; finish reads its state.
     */
    public BaseFragment fragment;

    static {
        initJoinPoints();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tracing;
    }

    @Override
    public void finish() {
        // finish closes the activity only when the fragment exists, is added and has lazy loading
        // enabled; in any other state the call does nothing.
        if (fragment != null) {
            if (fragment.isAdded() && fragment.isLazyLoadEnabled()) {
                super.finish();
            }
        }
    }

    @Override
    public void initViews() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Baidu is used only on the domestic platform with map_switch off. Domestic with
        // map_switch on, and any non-domestic platform, get the Google fragment.
        boolean isDomesticMapForce = PreferenceHelper.getInstance().getBoolean("map_switch");
        if (PlatformUtils.isDomesticPlatform() && !isDomesticMapForce) {
            fragment = new TracingBaiduMapFragment();
        } else {
            fragment = new TracingGoogleMapFragment();
        }
        // Replacing into android.R.id.content puts the fragment in the root content view.
        transaction.replace(android.R.id.content, fragment);
        transaction.commit();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TracingActivity.java", TracingActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ww.track.activity.TracingActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 60);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // keyCode is boxed through Conversions.intObject so it can go into the join point's
            // argument array next to event.
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, Conversions.intObject(keyCode), event);
            try {
                // In landscape, back first rotates to portrait and consumes the key. Any other
                // key, or back in portrait, goes to the default handling.
                if (keyCode != KeyEvent.KEYCODE_BACK || !ScreenUtils.isLandscape()) {
                    return super.onKeyDown(keyCode, event);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } finally {
                ActivityAspect.getInstance().advise(makeJP);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
