package com.ww.track.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;

import app.common.ToolbarHelper;

import debug.DebugTool;

import java.util.Calendar;

import com.ww.track.constans.NetConfig;

import util.DarkModeUtils;
import util.PreferenceHelper;
import com.blankj.utilcode.util.AppUtils;

import app.logging.LogUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.app_version_tv)
    public TextView versionTv;

    @BindView(R.id.announce_tv)
    public TextView announceTv;

    @BindView(R.id.user_agree)
    public View user_agree;

    /**
     * Reached by a tap on the version text; joins both stored device tokens, the current epoch
     * milliseconds and the stored log into one labelled string so they can be pasted elsewhere.
     */
    @OnClick
    public void clickVersion() {
        String log = PreferenceHelper.getInstance().getString("log");
        long time = System.currentTimeMillis();
        String token1 = PreferenceHelper.getInstance().getString("deviceToken_fcm");
        String token2 = PreferenceHelper.getInstance().getString("deviceToken");
        ClipboardUtils.copyText("token=>" + token2 + " token1=>" + token1 + " time=>" + time + " log=>" + log);
        ToastUtils.showShort("log copy successful");
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.about));


        String versionName = AppUtils.getAppVersionName();
        // The version name is appended after a literal V, so a name of 1.2.3 shows as the version
        // label followed by V1.2.3.
        versionTv.setText(getStringValue(R.string.version) + "V" + versionName);

        LanguageUtils.isChinese();
        user_agree.setVisibility(View.GONE);

        findViewById(R.id.about_iv).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads the current flag and writes back its inverse, so each long press
                // alternates the stored value; returning true consumes the press so the plain
                // click listener below does not also fire.
                Boolean open = PreferenceHelper.getInstance().getBoolean("IS_OPEN_LOG");
                PreferenceHelper.getInstance().putBoolean("IS_OPEN_LOG", !open);
                ToastUtils.showShort(!open ? "log open" : "log close");
                return true;
            }
        });

        findViewById(R.id.about_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换debug开关
                LogUtils.setDebug(!LogUtils.isLoggable());
                ToastUtils.showShort(LogUtils.isLoggable() ? "已开启" : "已关闭");

                new DebugTool().attach(AboutActivity.this);
                new DebugTool().start();
            }
        });

        // The year comes from the default calendar, so the line shows the device's current year in
        // place of %s.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        TextView announceContentTv = findViewById(R.id.announce_content_tv);
        String copyrightString = "Copyright\u00A9%s All rights reserved.";
        announceContentTv.setText(String.format(copyrightString, year));
    }

    @OnClick
    public void moveToPrivacyProtocol() {
        openActivityOptionalFinish(PrivacyProtocolActivity.class, false);
    }

    @OnClick
    public void moveToUserAgree() {
        Intent intent = new Intent(this, PrivacyProtocolActivity.class);
        intent.putExtra("url", String.format(NetConfig.User_agree,
                "DEMOTRACK", getStringValue(R.string.fk_app_name), "https://www.demotrack.example/"));
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
