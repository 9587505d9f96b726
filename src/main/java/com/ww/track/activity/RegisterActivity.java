/*
 * Shows the registration layout under a toolbar with a back button and the registration title; the
 * activity adds no other behavior.
 */
package com.ww.track.activity;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.common.ToolbarHelper;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

public class RegisterActivity extends BaseActivity
{
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	/**
	 * Created in initViews and kept so the toolbar setup stays reachable after startup.
	 */
	public ToolbarHelper toolbarHelper;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_register;
	}

	@Override
	public void initViews()
	{
		toolbarHelper = new ToolbarHelper(this,toolbar);
		toolbarHelper.showBackButton(true);
		toolbarHelper.setTitle(getStringValue(R.string.register_title));
	}
}
