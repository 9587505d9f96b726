/*
 * One static flag serves the whole process. init reads the debuggable bit from the application
 * info, and setDebug may overwrite it later; whichever call runs last wins.
 */
package debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs as a debug build; the app sets it at start.
 */
public class DebugFlags {
    private static boolean debug;

    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
