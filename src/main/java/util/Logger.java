/*
 * Writes to logcat under one fixed tag; log and debug both write at debug level. A null message is
 * logged as the text "null" rather than failing.
 */
package util;

import android.util.Log;

/**
 * Debug log of the app, written to logcat under one tag.
 */
public class Logger {
    private static final String TAG = "Track";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
