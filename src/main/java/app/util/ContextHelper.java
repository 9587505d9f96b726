package app.util;

import android.content.Context;

public class ContextHelper {
    /**
     * The Context of the screen shown last; a screen sets it as it starts.
     */
    public static Context context;

    public static void setContext(Context context) {
        ContextHelper.context = context;
    }

    /**
     * This method has an empty body and has no effect.
     */
    public static void show(Context cl, Object obj) {
    }
}
