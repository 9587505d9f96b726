/*
 * Wires MainActivity's bottom tab bar and view pager. The constructor finds each by id in the
 * given root view and assigns it to the activity field, failing if a view is missing or of the
 * wrong type. unbind clears both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.ww.track.activity;

import android.view.View;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.BottomTabBar;
import com.ww.track.widget.NoScrollViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottomTabBar, "field 'bottomTabBar'", BottomTabBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottomTabBar = null;
        target.mViewPager = null;
    }
}
