/*
 * Static log helpers that write to the Android log only while the debug flag is on or
 * setDebug(true) was called; log is an alias for logInfo.
 */
package app.logging;

import android.util.Log;

import debug.DebugFlags;

public class LogUtils {
    public static boolean debugOverride = false;

    public static void setDebug(boolean debug) {
        debugOverride = debug;
    }

    public static boolean isLoggable() {
        return DebugFlags.isDebug() || debugOverride;
    }

    public static void logInfo(String TAG, String msg) {
        if(isLoggable()) {
            // Appending "" turns a null message into the text "null" before it is logged.
            Log.i(TAG, msg + "");
        }
    }

    public static void log(String TAG, String msg) {
        logInfo(TAG, msg);
    }

    public static void logError(String TAG, String msg) {
        if(isLoggable()) {
            Log.e(TAG, msg + "");
        }
    }

}
