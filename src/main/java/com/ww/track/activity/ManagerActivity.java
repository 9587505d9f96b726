/*
 * Gives BaseActivity the activity_manager layout and, in initViews, places a ManagerFragment
 * constructed with true into the fl_manager container.
 */
package com.ww.track.activity;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.ManagerFragment;

/**
 * Business management screen, opened from the Mine menu: hosts ManagerFragment with a back icon.
 */
public class ManagerActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_manager;
    }

    @Override
    public void initViews() {
        // replace rather than add keeps a single fragment in the container even if initViews runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_manager, new ManagerFragment(true)).commit();
    }
}
