/*
 * Handles a tap on a push notification from the Umeng SDK. It shows the splash layout with text
 * suited to the stored language, then routes the message body to an alarm detail screen or the
 * main screen. onMessage hands the raw body string to pushHandler, which parses it; every path
 * there ends by starting one of the two activities and finishing this one. Only a body whose
 * non-empty "custom" string parses as JSON leads to AlarmInfoActivity. Every other case, including
 * JSON errors, opens MainActivity.
 */
package com.ww.track.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.message.UmengNotifyClickActivity;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.TextViewSpace;

import org.android.agoo.common.AgooConstants;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity {

    @BindView(R.id.app_name_zh_tv)
    public TextViewSpace chinaAppNameTv;
    @BindView(R.id.app_tips_zh_tv)
    public TextViewSpace chinaAppTipsTv;
    @BindView(R.id.app_name_tv)
    public TextView appNameTv;
    @BindView(R.id.app_tips_tv)
    public TextView appTipsTv;

    /**
     * Set in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The views must be bound before applyLocalizedText touches them.
        unbinder = ButterKnife.bind(this);
        applyLocalizedText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Message message = Message.obtain();
        // This is null when the extra is absent; the handler treats null and empty alike and opens
        // the main screen.
        message.obj = intent.getStringExtra(AgooConstants.MESSAGE_BODY);
        pushHandler.sendMessage(message);
    }

    /**
     * 解析推送点击消息并跳转对应页面
     */
    @SuppressLint("HandlerLeak")
    public Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            String jsonStr = (String) message.obj;
            Logger.log("消息点击 launchApp json = " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getJSONObject and getString throw JSONException when their key is missing,
                    // and the catch below turns that into opening the main screen.
                    JSONObject bodyJsonObject = jsonObject.getJSONObject("body");
                    if (bodyJsonObject != null) {
                        String customJsonStr = bodyJsonObject.getString("custom");
                        if (!TextUtils.isEmpty(customJsonStr)) {
                            JSONObject customJSON = new JSONObject(customJsonStr);
                            // optLong returns 0 when the key is absent or not a number, so such a
                            // message still opens AlarmInfoActivity, with id "0".
                            final long deviceAlarmId = customJSON.optLong("deviceAlarmId");
                            // Runs 500 ms later. It posts a sticky IEvent(28) with the id as a
                            // string, then opens AlarmInfoActivity and closes this screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Map map = new HashMap();
                                    map.put("deviceAlarmId", String.valueOf(deviceAlarmId));
                                    EventBus.getDefault().postSticky(new IEvent(28, map));
                                    Intent intent = new Intent(MipushActivity.this, AlarmInfoActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 500);
                            // Returning skips the main-screen launch below; this screen stays open
                            // until the delayed task finishes it.
                            return;
                        }
                    }
                    // A body without an alarm in "custom" opens the main screen too.
                    Intent intent = new Intent(MipushActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(MipushActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(MipushActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    };

    public final void applyLocalizedText() {
        String language = LanguageUtils.getStoredLanguage();
        // For Chinese, the spaced TextViewSpace views are shown and the plain ones hidden; other
        // languages keep the visibility set by the layout.
        if (LanguageUtils.isChinese()) {
            chinaAppNameTv.setVisibility(View.VISIBLE);
            chinaAppTipsTv.setVisibility(View.VISIBLE);
            appNameTv.setVisibility(View.GONE);
            appTipsTv.setVisibility(View.GONE);
            chinaAppNameTv.setSpacing(3f);
            chinaAppTipsTv.setSpacing(10f);
            chinaAppNameTv.setText(getString(R.string.fk_app_name));
            chinaAppTipsTv.setText(getString(R.string.rs10127));
        }
        //蒙文、西班牙、俄语设置字体大小
        if ("mn".equals(language) || "es".equals(language) || "ru".equals(language)) {
            // setTextSize(float) takes sp, so for these three languages the tips line drops to
            // 8sp.
            appTipsTv.setTextSize(8f);
        }
    }
}
