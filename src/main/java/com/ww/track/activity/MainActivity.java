/*
 * Hosts the main screen: it builds a bottom tab bar tied to a ViewPager whose pages depend on
 * account flags, then starts a series of network and database loads. initViews does the one-time
 * setup: tabs, EventBus registration, push-intent handling, token upload, and version and account
 * checks. onResume repeats the recurring loads, some throttled by stored timestamps and several
 * skipped when deviceLogin is set. The deviceLogin flag and the fragments list are shared state
 * that selectTab, TabPagerAdapter and the EventBus handlers all read, and the EventBus
 * registration made in initViews is undone in onDestroy.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.geo.AccountTypes;

import alarm.AlarmVoiceHelper;

import butterknife.BindView;

import settings2.CacheHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.AppVersionBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.BlueToothPermission;
import com.ww.appcore.bean.CommonAdBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.bean.PushInfoBean;
import com.ww.appcore.bean.TreeBean;
import com.ww.appcore.bean.homelist.HomeListSetting;
import com.ww.appcore.bean.homelist.ServerHomeListBean;
import com.ww.databaselibrary.entity.CacheDataBean;
import com.ww.databaselibrary.entity.UserBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.databaselibrary.utils.GsonUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.AlarmMsgFragment;
import com.ww.track.fragment.MineFragment;
import com.ww.track.fragment.VehicleListFragment;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.BottomTabBar;
import com.ww.track.widget.NoScrollViewPager;
import com.ww.tracknew.utils.AppActions;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.TrackRepository;
import com.ww.tracknew.utils.dialog.CommonAdHelper;
import com.ww.tracknew.wkfragement.IterManagerFragmentV2;

import app.common.AppUtil;
import app.common.InformationSettingHolder;
import app.common.TokenLogger;

import config.ConfigHolder;

import app.dialog.AppDialogHelper;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import app.floatwindow.FloatWindowHelper;

import app.floatwindow2.FloatWindowManager;

import home.HomeListManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import dialog.DialogTrackManager;

import platform.PlatformUtils;

import app.net.ApiObserver;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.ww.track.aop.annotation.JPermission;
import app.track.aspect.JPermissionAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.personalize.PersonalizeReader;

import app.picker2.ActivityPicker;

import app.presenter.OrgHomePresenter;

import state.NetworkState;

import org.cynevio.CacheManager;

import util.DarkModeUtils;
import util.DensityUtil;
import util.PreferenceHelper;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.bottomTabBar)
    public BottomTabBar bottomTabBar;

    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;

    /**
     * Index of the selected page; it is saved under "last_index" in onSaveInstanceState, read back
     * in onCreate, and updated by the tab-select listener.
     */
    public int currentTabIndex = 0;
    /**
     * Read from the "is_device_login" preference in initViews; when true, onResume and several
     * loaders skip account-level requests.
     */
    public boolean deviceLogin = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public boolean hasToolbar() {
        return false;
    }

    /**
     * Page order must match the tab order added in initViews, because the adapter maps pager
     * positions straight to this list and selectTab searches it by index.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public CommonAdHelper adHelper = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 恢复上次选中的页签
        if (savedInstanceState != null) {
            // Same key that onSaveInstanceState writes, so the previously selected tab survives
            // recreation.
            currentTabIndex = savedInstanceState.getInt("last_index");
        }
    }

    @Override
    public void initViews() {

        ResourceUtils.init(activity);

        // Reads the cached tab visibility list into NetworkState before the tabs and fragments are
        // built below.
        loadTabShowStatus();

        homeLoader = new OrgHomePresenter(this);
        // lastIconDeployTime is static and outlives the activity, so it is reset here to make the
        // first onResume of a new instance download icons again.
        lastIconDeployTime = 0;
        // Registering subscribes both onEvent methods; the sticky IEvent handler also receives the
        // last sticky IEvent at once.
        EventBus.getDefault().register(this);
        adHelper = new CommonAdHelper(activity);
        apiRequester = new TrackRepository(this);
        versionUpdater = new AppDialogHelper(this);

        BottomTabBar bar = bottomTabBar
                .bindViewPager(mViewPager)
                .setTabTextColor(getColorValue(R.color.color_tab_radio_button_active), getColorValue(R.color.color_font_black_1))
                .setTabTextSize(11)
                .setTabPadding(DensityUtil.dp2px(this, 8), DensityUtil.dp2px(this, 3), DensityUtil.dp2px(this, 8))
                .setTabIconSize(DensityUtil.dp2px(this, 22f), DensityUtil.dp2px(this, 22f));
        deviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
        boolean externalAccount = CacheHelper.isExternalAccount();
        // A Boolean comparison, so a null permission also counts as home-enabled.
        boolean isHome = PersonalizeReader.Companion.getInstance().getCloseBusinessPermission() != Boolean.TRUE;
        int bandType = PreferenceHelper.getInstance().getInt("band_account_type");
        boolean isBandAccount = false;
        // The extra tab is shown only when business is not closed, bandType is not 8, and
        // AccountTypes accepts the type; if the check throws, the tab stays hidden.
        if (isHome && bandType != 8) {
            try {
                isBandAccount = AccountTypes.isBandAccount(bandType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tabs are added in the same conditional order as the fragments below, e.g. a band,
        // non-external account gets list, iterator, alarm, mine (4 tabs), while an external
        // non-band account gets list, mine (2 tabs).
        bar.addTabItem(getStringValue(R.string.rs10287), getDrawableValue(R.drawable.svg_vehicle_list_selected), getDrawableValue(R.drawable.svg_vehicle_list_unselected));
        if (isBandAccount) {
            bar.addTabItem(getStringValue(R.string.rs10285), getDrawableValue(R.drawable.svg_ic_home_selected), getDrawableValue(R.drawable.svg_ic_home_unselected));
        }
        if (!externalAccount) {
            bar.addTabItem(getStringValue(R.string.alarm_msg), getDrawableValue(R.drawable.svg_ic_alarm_msg_selected), getDrawableValue(R.drawable.svg_ic_alarm_msg_unselected));
        }
        bar.addTabItem(getStringValue(R.string.mine), getDrawableValue(R.drawable.svg_ic_mine_selected), getDrawableValue(R.drawable.svg_ic_mine_unselected)).setOnTabSelectListener(new BottomTabBar.OnTabSelectListener() {
            @Override
            public void onTabSelect(int index, View tabView) {
                currentTabIndex = index;
            }
        });

        VehicleListFragment vehicleListFragment = new VehicleListFragment();
        MineFragment mineFragment = new MineFragment();

        fragments.add(vehicleListFragment);

        if (isBandAccount) {
            IterManagerFragmentV2 iter = new IterManagerFragmentV2();
            fragments.add(iter);
        }

        if (!externalAccount) {
            AlarmMsgFragment alarmMsgFragment = new AlarmMsgFragment();
            fragments.add(alarmMsgFragment);
        }
        fragments.add(mineFragment);
        // A limit of 3 on each side keeps every page alive, because at most four pages are ever
        // added.
        mViewPager.setOffscreenPageLimit(3);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentTabIndex);

        LanguageUtils.resolveLanguageName();
        checkLocationService();

        handlePushIntent();

        // These later setCurrentItem calls override the restored tab index: first page 0 for one
        // personalize type, then page 1 when the manage-page-first setting is on.
        if (PersonalizeReader.Companion.getInstance().getIchacheappType() == 1 && !deviceLogin) {
            mViewPager.setCurrentItem(0);
        }

        if (PreferenceHelper.getInstance().getBoolean("SETTING_MANAGE_PAGE_FIRST") && !deviceLogin && AccountTypes.isBandAccount(bandType)) {
            mViewPager.setCurrentItem(1);
        }

        uploadDeviceToken();
        try {
            // The notification runtime permission exists only from Android 13 (TIRAMISU). Any
            // exception from the request, including the IllegalStateException wrapper, is
            // swallowed here so setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission();
            }
        } catch (Exception e) {

        }

        checkAppVersion();
        loadAccountInfo();
        FloatWindowHelper.showFloatWindow(this);
        FloatWindowHelper.resumeFloatWindow(this);

    }

    /**
     * 请求通知权限
     */
    @JPermission("android.permission.POST_NOTIFICATIONS")
    public final void requestNotificationPermission() {
        // Woven: the permission aspect asks through JPermissionActivity. The join point is made
        // without an around closure, so the proceed() the aspect calls on a grant runs nothing.
        JoinPoint joinPoint = Factory.makeJP(requestNotificationPermissionJoinPoint, this, this);
        try {
            // Hands the join point and this method's @JPermission annotation to the aspect, which
            // runs the permission flow; any Throwable is rethrown unchecked.
            JPermissionAspect.getInstance().aroundPermission((ProceedingJoinPoint) joinPoint,
                    MainActivity.class.getDeclaredMethod("requestNotificationPermission").getAnnotation(JPermission.class));
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static JoinPoint.StaticPart requestNotificationPermissionJoinPoint = null;

    static {
        // Builds, once per class load, the static description of requestNotificationPermission
        // (name, declaring class, void return) that every call passes to Factory.makeJP.
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        requestNotificationPermissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "requestNotificationPermission", "com.ww.track.activity.MainActivity", "", "", "", "void"), 272);
    }


    /**
     * 下载图标配置，启动时下载一次，之后间隔10分钟以上才重新下载
     */
    public final void loadAppIcons() {
        // Throttles to one download per 600000 ms (10 minutes): a resume at 5 minutes is skipped,
        // one at 11 minutes downloads again. The timestamp is set before the request so concurrent
        // resumes do not double-fire.
        if (lastIconDeployTime == 0 || System.currentTimeMillis() - lastIconDeployTime >= 600000) {
            lastIconDeployTime = System.currentTimeMillis();
            String url = "/rest/icon/deploy/app?platform=1&lang=" + LanguageUtils.getStoredLanguage();
            RetrofitProvider.getService().getInformationSettingsByUrl(url).compose(RxTransformers.applySchedulers(this)).subscribe(new NetworkObserver<BaseBean<List<InformationSettingBean>>>(this, false) {

                @Override
                public void onFailure(String msg) {
                    // Clearing the timestamp on failure or missing data makes the next onResume
                    // retry immediately instead of waiting 10 minutes.
                    lastIconDeployTime = 0;
                }

                @Override
                public void onSuccess(BaseBean<List<InformationSettingBean>> bean) {
                    if (bean == null || bean.getData() == null) {
                        lastIconDeployTime = 0;
                        return;
                    }
                    InformationSettingHolder.getInstance().setSettings(bean.getData());

                }
            });

        }

    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back-to-exit: a back press more than 2000 ms after the last one only shows a
        // toast and consumes the key. A second press within 2000 ms (e.g. at 1500 ms) goes to the
        // default handling; all other keys go straight to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (System.currentTimeMillis() - lastBackPressTime > 2000)) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(getStringValue(R.string.rs10324));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public OrgHomePresenter homeLoader;

    @Override
    public void onResume() {
        super.onResume();

        // Each resume re-runs the loaders; those that must not run every time throttle themselves
        // (icons every 10 minutes, API timing every 24 hours, account tree on cache expiry).
        loadAppIcons();

        loadCommonAds();

        // Device-login sessions skip device info, the account tree, API timing upload and startup
        // data.
        if (!deviceLogin) {
            loadDeviceInfo();
            loadAccountTree();
            uploadApiTiming();

            requestStartupData();

        }
        storeDeviceData();

        requestBluetoothPermission();

        requestAlarmSound();

        requestNetInstructPermission();
        requestAppConfig();
        loadHomeList();

        try {
            // Statistics failures are swallowed so they cannot break the resume sequence.
            homeLoader.loadStatistics();
        } catch (Exception e) {
        }
    }

    public static long lastIconDeployTime = 0;

    /**
     * "tab_list" always selects page 0. For "tab_msg" the alarm page's index is looked up because
     * it is 1 or 2 depending on the band tab, and it is absent for external accounts, in which
     * case nothing changes.
     */
    public void selectTab(String event) {
        if ("tab_list".equals(event)) {
            bottomTabBar.setCurrentTab(0);
        } else if ("tab_msg".equals(event)) {
            if (!deviceLogin) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment f = fragments.get(i);
                    if (f instanceof AlarmMsgFragment) {
                        bottomTabBar.setCurrentTab(i);
                        break;
                    }
                }
            }
        }
    }

    public TrackRepository apiRequester;
    public AppDialogHelper versionUpdater;

    public final void uploadApiTiming() {
        long uploadTime = PreferenceHelper.getInstance().getLong("API_TIME_UPLOAD_TIME");
        // Uploads at most once per 86400000 ms (24 hours), or when no time is stored. The time is
        // written before the upload, so a failed upload is not retried until the next day.
        if (uploadTime <= 0 || System.currentTimeMillis() - uploadTime >= 86400000) {
            PreferenceHelper.getInstance().put("API_TIME_UPLOAD_TIME", System.currentTimeMillis());
            Log.e("TAG", "####################################\u5f00\u59cb\u4e0a\u4f20\u63a5\u53e3\u8017\u65f6\u65e5\u5fd7#################");

            apiRequester.uploadApiTiming();
        } else {
            Log.e("TAG", "####################################\u65e0\u9700\u4e0a\u4f20\u63a5\u53e3\u8017\u65f6\u65e5\u5fd7#################");
        }
    }

    /**
     * 处理语言切换与告警跳转事件
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(IEvent event) {
        // Handles a sticky IEvent. A type 8 event recreates the activity after an 800 ms delay; a
        // type 34 event switches to the alarm tab and reposts its map as a type 311 event for the
        // alarm page.
        if (event == null) {
            return;
        }
        if (event.getType() == 8) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    recreate();
                }
            }, 800);
        } else if (event.getType() == 34) {
            selectTab("tab_msg");
            EventBus.getDefault().post(new IEvent(311, event.getMap()));
        } else if (event.getType() == 32) {
            // Type 32 follows a change of the logged-in account's password, which ends the session.
            AppActions.logoutFromActivity(this);
        }

    }

    public final void checkLocationService() {
        // Chooses between initializing the push token and only logging the device token, depending
        // on PlatformUtils.isEnabled().
        if (PlatformUtils.isEnabled()) {
            TokenLogger.initPushToken(this);
        } else {
            TokenLogger.logDeviceToken(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ActivityPicker so picker flows started from this screen receive
        // their result.
        ActivityPicker.create(this).onResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 日夜模式变化时重新设置
        int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only definite night-mode values re-apply the theme; UI_MODE_NIGHT_UNDEFINED is ignored.
        if (nightMode == Configuration.UI_MODE_NIGHT_NO || nightMode == Configuration.UI_MODE_NIGHT_YES) {
            DarkModeUtils.applyDarkMode(this, isDarkMode());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("last_index", currentTabIndex);
    }

    public final void handlePushIntent() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                return;
            }
            // Only the "custom" extra is used. It holds push JSON whose deviceAlarmId is passed as
            // a string to AlarmInfoActivity, flagged as coming from a notification. Parse failures
            // or a null bean are swallowed, so no screen opens.
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                if (TextUtils.equals("custom", key)) {
                    String customIntent = bundle.getString(key);
                    if (!TextUtils.isEmpty(customIntent)) {
                        PushInfoBean pushInfoBean = AppUtil.fromJson2(customIntent, PushInfoBean.class);
                        long deviceAlarmId = pushInfoBean.getDeviceAlarmId();
                        Intent intent = new Intent(this, AlarmInfoActivity.class);
                        intent.putExtra("deviceAlarmId", "" + deviceAlarmId);
                        intent.putExtra("formNotification", true);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the outer fragments list on every call, so the list must be complete before setAdapter
     * is called in initViews.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    public final void uploadDeviceToken() {
        String deviceToken = PreferenceHelper.getInstance().getString("deviceToken");
        String deviceToken_fcm = PreferenceHelper.getInstance().getString("deviceToken_fcm");
        String language = LanguageUtils.getStoredLanguage();
        // The FCM token takes priority over the plain token; if neither is set, nothing is
        // uploaded.
        if (!TextUtils.isEmpty(deviceToken_fcm)) {
            deviceToken = deviceToken_fcm;
        }
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        // Effectively-final copy so the anonymous observer can store the token after the request.
        final String token = deviceToken;
        Map<String, String> map = new HashMap<>();
        map.put("deviceToken", deviceToken);
        // The body is JSON of deviceToken, appType "73", stored language and deviceType "1".
        map.put("appType", "73");
        map.put("lang", language);
        map.put("deviceType", "1");

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        RetrofitProvider.getService().updateDeviceToken(body).compose(RxTransformers.applySchedulers(this)).subscribe(new NetworkObserver<BaseBean<String>>(this, false) {
            @Override
            public void onFailure(String msg) {
                // The local login record is saved with the token whether or not the server update
                // succeeds.
                saveUserInfo();
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                saveUserInfo();
            }

            public final void saveUserInfo() {
                // Looks up the user stored under the saved accountName, then records this token on
                // that user's login entry.
                DataBaseUtils.queryUserInfo(PreferenceHelper.getInstance().getString("accountName"), new Function1<UserBean, Unit>() {
                    @Override
                    public Unit invoke(UserBean userBean) {
                        DataBaseUtils.saveUserLogin(userBean, token);
                        return null;
                    }
                });
            }

        });
    }

    /**
     * Device-login sessions have no account, so they skip this request.
     */
    public final void loadAccountInfo() {
        if (deviceLogin) {
            return;
        }
        String url = "/rest/account?id=" + CacheHelper.getAccountId();
        url = AppUtil.appendVersion(url);

        RetrofitProvider.getService().getAccountInfoByUrl(url).compose(RxTransformers.applySchedulers(this)).subscribe(new ApiObserver<AccountInfoBean>() {

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(AccountInfoBean bean) {
                try {
                    // Responses with a null body, a null result or a nonzero code are ignored,
                    // leaving the stored band account type unchanged.
                    if (bean == null || bean.getResultBean() == null || bean.getResultBean().getCode() != 0) {
                        return;
                    }
                    // The stored type is read by initViews when tabs are built, so a changed
                    // account type alters the tabs only the next time the screen is created.
                    PreferenceHelper.getInstance().put("band_account_type", bean.getType());

                    // The recharge notice appears only when the server reports hasExpiredDevice
                    // exactly equal to "1".
                    if (TextUtils.equals(bean.getHasExpiredDevice(), "1")) {
                        versionUpdater.showRechargeNotice();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });

    }

    public final void checkAppVersion() {
        apiRequester.checkAppVersion(new Function2<Boolean, AppVersionBean, Unit>() {
            @Override
            public Unit invoke(final Boolean isInstalled, AppVersionBean bean) {
                // The dialog is shown for whatever bean the repository reports; the isInstalled
                // flag is not used.
                versionUpdater.showUpdateDialog(bean.getVersion());
                return null;
            }
        });
    }

    public final void requestBluetoothPermission() {
        if (deviceLogin) {
            return;
        }
        apiRequester.getBluetoothPermission(MainActivity::saveBluetoothPermission);
    }

    /**
     * On success, the enabled flag is always stored. The child passwords are cached per account
     * only when enabled is "1" and an account id exists; otherwise the older cache entry is kept.
     */
    public static Unit saveBluetoothPermission(Boolean isSuccess, BlueToothPermission p) {
        if (!isSuccess) {
            return null;
        }
        PreferenceHelper.getInstance().put("BLUETOOTH_PERMISSION", p.getEnabled());

        String aid = CacheHelper.getAccountId();
        if (TextUtils.isEmpty(aid) || !TextUtils.equals(p.getEnabled(), "1")) {
            return null;
        }
        DataBaseUtils.saveCache(aid, "KEY_BLUETOOTH_PERMISSION", p.getChildPasswords());

        return null;
    }

    /**
     * Persists the alarm sound returned by the repository through AlarmVoiceHelper.
     */
    public static Unit handleAlarmSound(AlarmSoundBean res) {
        AlarmVoiceHelper.saveAlarmSound(res);
        return null;
    }

    public final void requestAlarmSound() {
        apiRequester.getAlarmSound(MainActivity::handleAlarmSound);
    }

    public final void loadCommonAds() {
        apiRequester.getCommonAds(CommonAdHelper.getAdPosition(), new Function2<Boolean, BaseBean<List<CommonAdBean>>, Unit>() {
            @Override
            public Unit invoke(Boolean isSuccess, BaseBean<List<CommonAdBean>> bean) {
                // The success flag is ignored; ads are shown whenever data is present, with a
                // completion callback that does nothing.
                if (bean != null && bean.getData() != null) {
                    adHelper.show(bean.getData(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                }
                return null;
            }
        });
    }

    public static boolean isFirstLaunch = true;


    public final void requestNetInstructPermission() {
        // A device login always stores false and never asks the server.
        if (deviceLogin) {
            PreferenceHelper.getInstance().put("NET_INSTRUCT_PERMISSION", false);
            return;
        }
        apiRequester.getNetInstructPermission(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                PreferenceHelper.getInstance().put("NET_INSTRUCT_PERMISSION", aBoolean);
                return null;
            }
        });

    }

    public final void requestStartupData() {
        apiRequester.loadDeviceIp();

    }

    public final void loadAccountTree() {
        // Only primary admins fetch the account tree, and only when CacheManager reports the cache
        // as expired; the callback ignores the result.
        if (!CacheHelper.isPrimaryAdmin()) {
            return;
        }
        int id = PreferenceHelper.getInstance().getInt("accountId");

        if (CacheManager.getInstance().isCacheExpired()) {
            apiRequester.getAccountTree(id + "", -1, new Function2<Boolean, BaseBean<List<TreeBean>>, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean, BaseBean<List<TreeBean>> listBaseBean) {
                    return null;
                }
            });

        }
    }

    public final void requestAppConfig() {
        apiRequester.getAppConfig();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保存悬浮窗位置
        try {
            // Stores the float window's last coordinates. Any exception while reading the
            // controller skips saving and keeps the previous values.
            Pair<Integer, Integer> position = FloatWindowManager.INSTANCE.getController().getPosition();
            PreferenceHelper.getInstance().put("FLOAT_WINDOW_X", position.getFirst());
            PreferenceHelper.getInstance().put("FLOAT_WINDOW_Y", position.getSecond());
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(EventMessage<Object> eventMessage) {
        // Message code 100006 switches to the list tab; all other codes are ignored here.
        if (eventMessage.getCode() == 100006) {
            selectTab("tab_list");
        }

    }

    public final void storeDeviceData() {
        String language = LanguageUtils.getStoredLanguage();
        apiRequester.getDeviceTypes(language, new Function3<Boolean, String, String, Unit>() {
            @Override
            public Unit invoke(Boolean isSuccess, String deviceTypes, String s2) {
                // Passes deviceTypes to the store holder without checking the success flag.
                ConfigHolder.StoreHolder().update(deviceTypes);
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Float window state is reset before the base teardown; the EventBus unregistration
        // matches the register call in initViews.
        FloatWindowHelper.resetFloatWindow();
        super.onDestroy();
        DialogTrackManager.getInstance().clear();
        EventBus.getDefault().unregister(this);
    }


    public final void loadTabShowStatus() {
        DataBaseUtils.queryCacheData(activity.getPackageName(), "KEY_TAB_SHOW_STATUS", new Function1<List<CacheDataBean>, Unit>() {
            @Override
            public Unit invoke(List<CacheDataBean> list) {
                try {
                    // Reads the first cached row for this package. An empty list, bad JSON or any
                    // other exception falls back to resetTabShowStatus.
                    String json = list.get(0).getJson();
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    List<Integer> datas = GsonUtils.getGson().fromJson(json, type);
                    NetworkState.setTabShowStatus(datas);
                } catch (Exception e) {
                    NetworkState.resetTabShowStatus();

                }
                return null;
            }
        });

    }

    public final void loadDeviceInfo() {
        String language = LanguageUtils.getStoredLanguage();
        // Device info is requested only when the store reports that it needs an update for the
        // current language; the callback result is ignored.
        if (ConfigHolder.StoreHolder().needUpdate(language)) {
            apiRequester.getDeviceInfo(language, new Function2<Boolean, String, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean, String s) {
                    return null;
                }
            });
        }
    }


    /**
     * A non-null home list result posts message 100015 so listeners can refresh; a null result
     * posts nothing.
     */
    public static Unit postHomeListEvent(ServerHomeListBean bean) {
        if (bean != null) {
            EventBusHelper.postMessage(new EventMessage<>(100015));

        }
        return null;
    }

    public final void loadHomeList() {

        // Starts the server request and, alongside it, restores the cached home list stored under
        // the login id.
        apiRequester.getHomeList(MainActivity::postHomeListEvent);

        DataBaseUtils.queryCacheData(CacheHelper.getLoginId(), "KEY_HOME_LIST_CACHE", this::restoreHomeListCache);

    }

    /**
     * Restores the cached home list settings from the first cached row, relying on Gson producing
     * an ArrayList for a List type. An empty list, bad JSON or a failed cast clears the settings
     * to null.
     */
    private Unit restoreHomeListCache(List<CacheDataBean> list) {

        try {
            String json = list.get(0).getJson();
            Type type = new TypeToken<List<HomeListSetting>>() {
            }.getType();
            List<HomeListSetting> datas = GsonUtils.getGson().fromJson(json, type);
            HomeListManager.setHomeListSettings((ArrayList<HomeListSetting>) datas);
        } catch (Exception e) {
            HomeListManager.setHomeListSettings(null);
        }
        return null;

    }

}
