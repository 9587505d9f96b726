/*
 * Static helpers reached without a context: they read the map mode from AppUtil, the application
 * context from App, and resource strings either from a given context or from that application
 * context.
 */
package com.ww.track.utils;

/**
 * Request helpers of the old screens.
 */
public class CommonUtils {

    /** The url with the current time in seconds appended as "v", so no cache answers it. */
    public static String getNoCacheURL(String url) {
        // "a?b=1" becomes "a?b=1&v=" followed by the seconds, and a url without "?" gets "?v=".
        // Calls within the same second produce the same url.
        return url + (url.contains("?") ? "&" : "?") + "v=" + System.currentTimeMillis() / 1000;
    }

    /** The map type the server expects: 1 for the default map, 0 otherwise (see AppUtil.getMapMode). */
    public static int getMapType() {
        return app.common.AppUtil.getMapMode();
    }

    /** The application's context (for inflating outside an activity). */
    public static android.content.Context getContext() {
        return com.ww.track.App.getAppContext();
    }

    public static String getString(android.content.Context context, int resId) {
        return context.getString(resId);
    }

    /** A string of the application's resources. */
    public static String getString(int resId) {
        // Uses the application context, so the string follows the application's configuration
        // rather than an activity's.
        return getContext().getString(resId);
    }
}
