/*
 * Gives BaseActivity the activity_overview layout and, in initViews, puts a new HomeFragment into
 * the fl_overview container.
 */
package com.ww.track.activity;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.HomeFragment;

/**
 * Fleet overview screen, opened from the vehicle list: hosts HomeFragment.
 */
public class OverviewActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_overview;
    }

    @Override
    public void initViews() {
        // replace rather than add keeps a single fragment in the container even if initViews runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_overview, new HomeFragment()).commit();
    }
}
