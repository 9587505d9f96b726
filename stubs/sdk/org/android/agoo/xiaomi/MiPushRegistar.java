// Stand-in for the Xiaomi vendor push channel (not the real library): the vendor service is not
// on this device, so registration only logs that.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        // appId and appKey go unused here; the library's registrar passes them on to register with
        // Xiaomi push.
        Log.d("MiPushRegistar", "vendor push service not available for " + context.getPackageName());
    }
}
