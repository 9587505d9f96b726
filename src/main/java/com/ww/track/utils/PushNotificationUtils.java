/*
 * Logs the FCM device token saved in preferences under "deviceToken_fcm"; neither method reads its
 * context argument.
 */
package com.ww.track.utils;

import android.content.Context;
import android.util.Log;

import util.PreferenceHelper;

public class PushNotificationUtils {
    public static void showFcmDeviceToken(Context context) {
        Log.e("TAG", "推送 token == " + PreferenceHelper.get().getString("deviceToken_fcm"));
    }

    public static void showUmengDeviceToken(Context context) {
    }
}
