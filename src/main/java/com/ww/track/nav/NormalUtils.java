/*
 * Static helper returning a constant string as the TTS app id.
 */
package com.ww.track.nav;

import android.app.Activity;

public class NormalUtils {

    public static String getTTSAppID() {
        return "YOUR_TTS_APP_ID";

    }


    public static void gotoSettings(Activity activity) {
    }

}
