/*
 * Shows the splash screen, themed for night or day mode, then records privacy consent and opens
 * either the main screen or the login screen. onCreate binds the views, builds the repository and
 * starts its device IP load, and starts the dialog manager. Navigation runs on a pool thread that
 * waits until at least 1.5 s have passed since app start. It then starts MainActivity or
 * LoginActivity, based on the stored isLogin value, and finishes this activity. A configuration
 * change into a definite night or day mode runs the consent and navigation path again.
 */
package com.ww.track.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;
import com.ww.track.App;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.TextViewSpace;
import com.ww.tracknew.utils.TrackRepository;

import api.ApiConfig;

import app.config.AppConfig;

import util.Logger;
import util.PreferenceHelper;
import util.ThreadPool;

import dialog.DialogTrackManager;

import app.text.CrashReporter;

public class SplashActivity extends AppCompatActivity {

    public Unbinder unbinder;

    public TrackRepository presenter;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the night bits of uiMode are kept. Any other value, such as undefined, matches
        // neither case and does nothing.
        int flags = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (flags) {
            case Configuration.UI_MODE_NIGHT_YES:
                // Both branches do the same thing, so the path runs again whenever a change lands
                // on either night or day.
                agreePrivacyAndProceed();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                agreePrivacyAndProceed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);
        presenter = new TrackRepository(this);
        try {
            // Navigation is scheduled before the theming below. An exception from the casts or
            // lookups is swallowed, so the steps after this block still run.
            agreePrivacyAndProceed();
            if (BaseActivity.isNightMode(this)) {
                findViewById(R.id.bg).setBackgroundColor(getResources().getColor(R.color.black));
                ((TextView) findViewById(R.id.app_name_tv)).setTextColor(getResources().getColor(R.color.white));
                ((TextViewSpace) findViewById(R.id.app_name_zh_tv)).setTextColor(getResources().getColor(R.color.white));
            } else {
                findViewById(R.id.bg).setBackgroundColor(getResources().getColor(R.color.white));
                ((TextView) findViewById(R.id.app_name_tv)).setTextColor(getResources().getColor(R.color.black));
                ((TextViewSpace) findViewById(R.id.app_name_zh_tv)).setTextColor(getResources().getColor(R.color.black));
            }
        } catch (Exception ignored) {
        }
        startPresenter();
        DialogTrackManager.getInstance().start();
        // A toast shows the base URL whenever AppConfig recognises it as a known host.
        if (AppConfig.isKnownHost(ApiConfig.baseUrl)) {
            ToastUtils.showShort("当前是测试环境域名:" + ApiConfig.baseUrl);
        }
    }

    public final void proceed() {
        navigateNext();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The stored language and country are applied to the base context before super, so this
        // activity's resources load in that locale.
        String language = LanguageUtils.getLanguageCode();
        String country = LanguageUtils.getCountry();
        Logger.log("language = " + language);
        super.attachBaseContext(LanguageUtils.applyLanguage(newBase, language, country));
    }

    public final void agreePrivacyAndProceed() {
        // Consent is written as true each time this runs, with no prompt shown first.
        PreferenceHelper.getInstance().put("IS_AGREE_PRIVACY", true);
        CrashReporter.reportUserData();
        proceed();
    }

    public final void startPresenter() {
        presenter.loadDeviceIp();
    }

    public final void navigateNext() {
        // This is read on the main thread before the task is queued. A value of -1 sends the user
        // to login, and any other value opens MainActivity.
        int loginState = PreferenceHelper.getInstance().getInt("isLogin");
        Logger.log("isLogin = " + loginState);
        // The pool thread sleeps here instead of the UI thread, so the splash keeps drawing while
        // it waits.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Keep the splash screen up for at least 1.5 s after app start
                long startTime = System.currentTimeMillis() - App.getInstance().getStartTime();
                // If the app started 400 ms ago, the thread sleeps 1100 ms. If it started 2000 ms
                // ago, it does not sleep at all.
                if (startTime < 1500) {
                    try {
                        Thread.sleep(1500 - startTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (loginState != -1) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // Extras from the launching intent are passed on to MainActivity so it gets
                    // the same data. The login path does not pass them.
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);

                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check protects against onCreate having failed before bind returned.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
