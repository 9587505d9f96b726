/*
 * Application class that sets up app-wide state and libraries. At class load it registers the
 * default pull-to-refresh header and footer factories for SmartRefreshLayout. attachBaseContext
 * installs MultiDex, and initialize registers the modules, including a CommonCoreModule built from
 * a parameter map. onCreate fills the static fields behind the getters and runs the library setup
 * in a fixed order before calling super.onCreate late. Until onCreate has run, the getters return
 * null or 0.
 */
package com.ww.track;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.multidex.MultiDex;

import api.ApiConfig;

import app.application.BaseApplication;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ww.databaselibrary.database.DataBase;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.map.google.MapGoogleInitHelper;

import app.common.SdkBootstrap;

import app.geo.MapConfig;
import app.geo.StoragePaths;

import com.ww.track.utils.caught.MyUncaughtExceptionHandler;

import debug.DebugFlags;

import java.util.HashMap;

import modules.AppModule;
import modules.CommonCoreModule;
import modules.DataModule;
import modules.MainModule;
import modules.UtilModule;

import app.net.ExceptionReporter;

import permission.PermissionUtils;

import app.personalize.PersonalizeReader;

import platform.PlatformUtils;

import report.CrashReporter;

import app.config.AppConfig;
import util.PreferenceHelper;
import utils.StorageUtils;

public class App extends BaseApplication {

    static {
        // These are static factories, so every SmartRefreshLayout built later gets this header and
        // footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout)
        );
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout)
        );
    }

    public static App instance2;
    public static Handler mainHandler;
    public static Context appContext;
    public static int processId;
    public static int screenDensity;

    /**
     * Holds epoch milliseconds taken during onCreate after the database is initialised; it is 0
     * before that.
     */
    public long startTime = 0;

    public static App getInstance() {
        return instance2;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getProcessId() {
        return processId;
    }

    public static int getScreenDensity() {
        return screenDensity;
    }

    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // The layout gets the transparent and gray colour resources before the header is returned.
        layout.setPrimaryColorsId(android.R.color.transparent, R.color.gray);
        return new ClassicsHeader(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex needs the base context, so it is installed only after super.attachBaseContext.
        MultiDex.install(this);
    }

    /**
     * Built in onCreate; only the builder is kept, not the dialog that create() returns.
     */
    public AlertDialog.Builder globalDialog;

    @Override
    public void initialize() {
        super.initialize();
        // 注册模块
        registerModule(AppModule.Companion.getInstance());
        registerModule(UtilModule.Companion.getInstance());
        registerMainModule(MainModule.Companion.getInstance());
        registerModule(DataModule.Companion.getInstance());

        // 初始化 CommonCoreModule
        HashMap<String, Object> params = new HashMap<>();
        params.put("BASE_URL", ApiConfig.baseUrl);         // 网络基础URL
        params.put("DEFAULT_TIME", 30L);
        params.put("APP_TYPE", "73");               // 应用类型
        registerModule(CommonCoreModule.Companion.create(params));

    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public void onCreate() {
        // init MapConfig
        MapConfig.NO_VALUE = "73";

        DebugFlags.init(this);
        // init takes the context first, then debug is forced off whatever init decided.
        DebugFlags.setDebug(false);

        // The crash reporter is installed before the rest of the setup, so later steps already
        // have it.
        ExceptionReporter.setReporter(new CrashReporter(this));

        // The static accessors return these values only from here on.
        instance2 = this;
        appContext = this;
        MapGoogleInitHelper.init(this);
        ResourceUtils.init(this);

        PersonalizeReader.Companion.getInstance();
        Utils.init(this);
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM/* 在底部显示 */, 0/* x坐标 不偏移 */, 400/* 距离底部一段距离 */);
        DataBase.Companion.init(this);

        startTime = System.currentTimeMillis();
        processId = android.os.Process.myPid();
        // A Handler made without a Looper binds to the current thread; onCreate runs on the main
        // thread, so this posts to the main thread.
        mainHandler = new Handler();
        // This is the raw dpi value, for example 480 on an xxhdpi screen, not a scale factor.
        screenDensity = appContext.getResources().getDisplayMetrics().densityDpi;
        AppConfig.getInstance().init(this);
        PreferenceHelper.getInstance().init(this);
        LanguageUtils.initLanguage();
        // The SDK and push setup run only when the platform check passes; the directory and
        // permission setup below always run.
        if (PlatformUtils.isEnabled()) {
            SdkBootstrap.getInstance().initSdk(this);
            initPrivacyAgreement();                           // 推送
        }
        initDefaultSettings();
        PermissionUtils.init(this);

        // This replaces the default handler for every thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));

        super.onCreate();
        globalDialog = new AlertDialog.Builder(this, R.style.AppTheme);
        globalDialog.setTitle("Global Dialog").setMessage("This is a global dialog.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        globalDialog.create();
    }

    public final void initPrivacyAgreement() {
        // Push starts only when the stored privacy flag and SdkBootstrap's consent check are both
        // true; otherwise nothing happens.
        if (PreferenceHelper.getInstance().getBoolean("IS_AGREE_PRIVACY")
                && SdkBootstrap.hasConsent(this)) {
            // initPush runs on a new plain thread, not on the main thread that runs onCreate.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SdkBootstrap.getInstance().initPush(getApplicationContext());
                }
            }).start();
        }
    }

    public final void initDefaultSettings() {
        // Creates the apk and log directories from StoragePaths on every launch.
        StorageUtils.createDir(this, StoragePaths.apkDir);
        StorageUtils.createDir(this, StoragePaths.logDir);
    }

}
