/*
 * Hosts a device detail map fragment and refreshes the shared icon settings on a time limit.
 * initViews passes the intent extras to one of two fragment types, shows it, then calls
 * requestList. requestList fetches the settings for the current language and hands the list to
 * InformationSettingUtils.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.umeng.socialize.UMShareAPI;
import util.PreferenceHelper;
import util.DarkModeUtils;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.net.utils.RetrofitUtil;
import platform.PlatformUtils;
import app.net.NetworkObserver;
import app.net.RxTransformers;
import com.ww.track.R;
import com.ww.track.base.BaseMapActivity;
import com.ww.track.fragment.DeviceDetailFragment;
import com.ww.track.fragment.DeviceDetailGoogleFragment;
import com.ww.track.utils.InformationSettingUtils;
import com.ww.track.utils.LanguageUtils;

import java.util.List;

/**
 * 设备详情.
 */
public class DeviceDetailActivity extends BaseMapActivity {

  /**
   * Holds whichever detail fragment initViews picks; it stays null until then.
   */
  Fragment fragment = null;

  @Override public void initViews() {
    DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
    /**
     * 是否是国内 true -- 国内
     */
    Bundle extras = getIntent().getExtras();
    // If map_switch is true, the Google fragment is used even on a domestic platform.
    boolean map_switch = PreferenceHelper.get().getBoolean("map_switch");
    if (PlatformUtils.isDomesticPlatform() && !map_switch) {
      fragment = DeviceDetailFragment.newInstances(extras);
    } else {
      fragment = DeviceDetailGoogleFragment.newInstances(extras);
    }
    showMapFragment(fragment);
    requestList();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding results lets UMShareAPI finish share or login flows that return to this activity.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  private void requestList() {
    // Refetches at most once per 10 minutes (1000 * 60 * 10 = 600000 ms), shared through
    // MainActivity.lastIconDeployTime; 0 means never fetched.
    if (MainActivity.lastIconDeployTime == 0
        || System.currentTimeMillis() - MainActivity.lastIconDeployTime >= 1000 * 60 * 10) {
      // The time is stamped before the request is sent. A failed request still blocks another try
      // until 10 minutes have passed.
      MainActivity.lastIconDeployTime = System.currentTimeMillis();
      // The language code comes from LanguageUtils and is added to the query string.
      String lang = "/rest/icon/deploy/app?platform=1&lang=" + LanguageUtils.getLanguageToApi();
      RetrofitUtil.getNetSrvice()
          .getInformationSetting(lang)
          .compose(RxTransformers.applySchedulers(this))
          .subscribe(new NetworkObserver<BaseBean<List<InformationSettingBean>>>(this) {
            @Override public void onSuccess(BaseBean<List<InformationSettingBean>> listBaseBean) {
              // Only a non-null data list replaces the stored settings, and onFailure does
              // nothing. In both cases the earlier settings stay in use.
              if (listBaseBean != null && listBaseBean.getData() != null) {
                InformationSettingUtils.getInstance().setSettingInfo(listBaseBean.getData());
              }
            }

            @Override public void onFailure(String e) {

            }
          });
    }
  }
}
