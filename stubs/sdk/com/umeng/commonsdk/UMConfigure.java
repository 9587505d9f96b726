// Stand-in for the Umeng common SDK (not the real library): keeps the keys it is given; no
// statistics are sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel;
    public static boolean logEnabled, initialized;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /**
     * deviceType and pushSecret are ignored here, unlike the real SDK, which uses them.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
        if (logEnabled) Log.d("UMConfigure", "init " + context.getPackageName() + " channel=" + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
