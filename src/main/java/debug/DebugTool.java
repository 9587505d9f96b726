/*
 * attach stores the application context in a static field shared by every instance. start does
 * nothing until some instance has attached, and then copies the log switch into DebugFlags.
 */
package debug;

import android.content.Context;

import app.logging.LogUtils;

/**
 * The hidden debug switch of the About page: once attached to a page, start() puts the app's
 * debug flag in line with the log switch.
 */
public class DebugTool {
    private static Context context;

    public void attach(Context context) {
        DebugTool.context = context.getApplicationContext();
    }

    public void start() {
        if (context != null) {
            DebugFlags.setDebug(LogUtils.isLoggable());
        }
    }
}
