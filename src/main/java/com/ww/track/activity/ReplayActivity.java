/*
 * Hosts route replay by placing either a Baidu or a Google map replay fragment into the activity's
 * content root, based on the platform setting and a user preference.
 */
package com.ww.track.activity;

import androidx.fragment.app.FragmentTransaction;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.ReplayBaiduMapFragment;
import com.ww.track.fragment.ReplayGoogleMapFragment;

import platform.PlatformUtils;

import util.PreferenceHelper;

public class ReplayActivity extends BaseActivity
{
	public String tag = "ReplayActivity";

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_replay;
	}

	@Override
	public void initViews()
	{
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		boolean map_switch = PreferenceHelper.getInstance().getBoolean("map_switch");

		// Baidu is used only when the platform allows it and the "map_switch" preference is false;
		// if the switch is true, Google is used even on a Baidu platform.
		if (PlatformUtils.useBaiduMap() && !map_switch)
		{
			// Replacing into android.R.id.content swaps out whatever is in the root content view,
			// so only one map fragment is shown at a time.
			transaction.replace(android.R.id.content, new ReplayBaiduMapFragment());
		}
		else
		{
			transaction.replace(android.R.id.content, new ReplayGoogleMapFragment());
		}

		transaction.commit();
	}
}
