/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null"
 * before it is logged.
 */
package com.ixbevel.utilslibrary;

import android.util.Log;

/**
 * 日志输出
 */
public class MLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
