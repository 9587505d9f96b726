package app.util;

import android.content.Context;

public class ContextHelper {

    /**
     * This method has an empty body and has no effect.
     */
    public static void show(Context cl, Object obj) {
    }
}
