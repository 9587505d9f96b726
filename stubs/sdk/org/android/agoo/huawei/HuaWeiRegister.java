// Stand-in for the Huawei vendor push channel (not the real library): the vendor service is not
// on this device, so registration only logs that.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Context context) {
        Log.d("HuaWeiRegister", "vendor push service not available for " + context.getPackageName());
    }
}
