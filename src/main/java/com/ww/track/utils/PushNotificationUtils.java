package com.ww.track.utils;

import android.content.Context;
import android.util.Log;

import com.welrodor.utils.common.Acache;

/**
 * Helpers that only log cached push tokens.
 */
public class PushNotificationUtils {
    public static void showFcmDeviceToken(Context context) {
        Log.e("TAG", "推送 token == " + Acache.get().getString("deviceToken_fcm"));
    }

    /**
     * Does nothing at present.
     */
    public static void showUmengDeviceToken(Context context) {
    }
}
