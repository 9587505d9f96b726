/*
 * Push-token helpers: initPushToken does nothing, and logDeviceToken writes the stored device
 * token to the error log.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import util.PreferenceHelper;

public class TokenLogger {
    public static void initPushToken(Context context) {
    }

    public static void logDeviceToken(Context context) {
        Log.e("TAG", "\u63a8\u9001 token == " + PreferenceHelper.getInstance().getString("deviceToken_fcm"));
    }
}
