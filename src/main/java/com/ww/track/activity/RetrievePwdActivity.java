/*
 * Screen that shows a toolbar with a back button over the activity_retrieve_pwd layout, titled
 * from the register_title string resource.
 */
package com.ww.track.activity;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.ToolbarHelper;

public class RetrievePwdActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public ToolbarHelper toolbarHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    public void initViews() {
        toolbarHelper = new ToolbarHelper(this, toolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.register_title));

    }
}
