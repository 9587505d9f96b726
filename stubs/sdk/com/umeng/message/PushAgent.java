// Stand-in for the Umeng push SDK (not the real library): no push service is reached; register()
// reports a token made on this device (kept in the app's preferences) and nothing is sent anywhere.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    public String resourcePackageName;
    public int notificationPlaySound, displayNotificationNumber;
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        String result = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }

    /**
     * Empty here; the real SDK records the app start for push statistics.
     */
    public void onAppStart() {
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /**
     * Only stored; this stub never calls it, while the real SDK passes it each arriving message.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
