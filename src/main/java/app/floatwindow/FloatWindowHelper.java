/*
 * Decides whether the AI bot floating window may appear, and drives FloatWindowManager's builder
 * and layer to build, show or tear it down. showFloatWindow rebuilds the window from a saved or
 * default position, with a drag listener, the login and language screens excluded, and a callback
 * that supplies the JavaScript bridge and page URL. resumeFloatWindow and resetFloatWindow then
 * show or destroy the layer. canShowFloatWindow covers account and app eligibility, and
 * isFloatWindowEnabled adds the user's gps_bot setting. buildAiBotUrl carries the token, language,
 * theme, time zone and the first-try flag that AiBotJsBridge writes.
 */
package app.floatwindow;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import util.DarkModeUtils;
import util.PreferenceHelper;

import settings2.CacheHelper;

import com.blankj.utilcode.util.AppUtils;
import com.ww.track.activity.LoginActivity;
import com.ww.track.activity.SelectLanguageActivity;

import com.blankj.utilcode.util.ScreenUtils;

import floatwindow.DragTouchListener;

import java.util.TimeZone;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import api.ApiConfig;

import app.floatwindow2.AiChatJsBridge;
import app.floatwindow2.FloatWindowCallback;
import app.floatwindow2.FloatWindowManager;

public final class FloatWindowHelper {

    public static final FloatWindowHelper instance = new FloatWindowHelper();

    public static final void showFloatWindow(final FragmentActivity activity) {
        try {
            // When the window is not allowed, the layer is reset instead of built, so no stale
            // window survives.
            if (!canShowFloatWindow()) {
                resetFloatWindow();
                return;
            }
            // The existing layer is destroyed before the builder is configured, so repeated calls
            // replace the window rather than stacking windows.
            FloatWindowManager.INSTANCE.getLayer().destroy();
            Integer x = PreferenceHelper.get().getInt("FLOAT_WINDOW_X", 0);
            Integer y = PreferenceHelper.get().getInt("FLOAT_WINDOW_Y", 0);
            // No saved position yet: start at the right edge, lower part of the screen
            if (x != null && x == 0 && y != null && y == 0) {
                // Example: a 1080×1920 screen gives x = 1080 and y = 1920*5/7 = 1371 after integer
                // division. A position genuinely saved as (0,0) is also replaced this way.
                x = ScreenUtils.getScreenWidth();
                y = ScreenUtils.getScreenHeight() * 5 / 7;
            }
            FloatWindowManager.INSTANCE.getBuilder()
                    .setView(LayoutInflater.from(activity)
                            .inflate(com.ww.iopgps.R.layout.item_float_window, null))
                    .setTouchListener(new DragTouchListener())
                    .addExcludedActivity(LoginActivity.class.getName())
                    .addExcludedActivity(SelectLanguageActivity.class.getName())
                    .setCallback(new FloatWindowCallback() {
                        @Override
                        public AiChatJsBridge createJsBridge() {
                            // The manager asks for the bridge when it needs one, binding it to
                            // this activity and to the callback's current fragment.
                            return new AiBotJsBridge(activity, getFragment());
                        }

                        @Override
                        public String getUrl() {
                            return instance.buildAiBotUrl(activity);
                        }
                    })
                    .enableVisible()
                    .setApplication(activity.getApplication())
                    .setPosition(x,y);
        } catch (Exception e) {
            // Any failure is only printed, leaving the window in whatever state was reached.
            e.printStackTrace();
        }
    }

    /**
     * Needs both the general checks and the "gps_bot" setting equal to -1; a missing setting reads
     * as -1, on, as the Mine switch shows it.
     */
    public static final boolean isFloatWindowEnabled() {
        if (!canShowFloatWindow()) {
            return false;
        }
        Integer gpsBot = PreferenceHelper.get().getInt("gps_bot");
        return gpsBot != null && gpsBot == -1;
    }

    /**
     * Returns false for external accounts, device logins and any package other than the two
     * listed. It does not read the user's gps_bot switch.
     */
    public static final boolean canShowFloatWindow() {
        if (CacheHelper.isExternalAccount()) {
            return false;
        }
        if (PreferenceHelper.get().getBoolean("is_device_login")) {
            return false;
        }
        if (!ArraysKt.contains(new String[]{"com.ww.iopgps", "com.ww.golacakid"}, AppUtils.getAppPackageName())) {
            return false;
        }
        return true;
    }

    public static final void bindToActivity(final FragmentActivity activity) {
        // Hands the activity to the builder without checking eligibility.
        FloatWindowManager.INSTANCE.getBuilder().showFragment(activity);
    }

    public static final void resumeFloatWindow(final FragmentActivity activity) {
        try {
            if (!FloatWindowHelper.isFloatWindowEnabled()) {
                return;
            }
            // Only reached when enabled, so suppression is cleared before callbacks are registered
            // and the layer is shown over this activity.
            FloatWindowManager.INSTANCE.getLayer().setSuppressed(!FloatWindowHelper.isFloatWindowEnabled());
            FloatWindowManager.INSTANCE.getLayer().registerCallbacks();
            FloatWindowManager.INSTANCE.getLayer().show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void resetFloatWindow() {
        try {
            // The suppression flag is recomputed from the current setting before the layer is
            // unregistered and destroyed.
            FloatWindowManager.INSTANCE.getLayer().setSuppressed(!FloatWindowHelper.isFloatWindowEnabled());
            FloatWindowManager.INSTANCE.getLayer().unregisterCallbacks();
            FloatWindowManager.INSTANCE.getLayer().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getPlatformName() {
        // The platform name depends only on ApiConfig.usesHwcPlatform.
        return ApiConfig.usesHwcPlatform() ? "iop_hwc" : "iop_alic";
    }

    public final String buildAiBotUrl(FragmentActivity activity) {
        Integer aiBotIsFirstTry = PreferenceHelper.get().getInt("AI_BOT_isFirstTry", 0);
        // Every "USER_TOKEN=" occurrence is removed from the stored cookie, case-sensitively;
        // "USER_TOKEN=abc" becomes "abc".
        String tkn = StringsKt.replace(PreferenceHelper.get().getString("loginCookie"), "USER_TOKEN=", "", false);
        boolean isDarkMode = DarkModeUtils.isDarkMode(activity);
        String lang = PreferenceHelper.get().getString("language", "");
        // darkMode is sent as 1 or 0, and zoneId is the device's default time zone ID. Values are
        // appended as they are stored.
        return ApiConfig.baseUrl + "gpsAIBot/" + "index.html?platform=" + this.getPlatformName() + "&lang=" + lang + "&channel=android&package=" + AppUtils.getAppPackageName() + "&appType=73&token=" + tkn + "&darkMode=" + (isDarkMode ? "1" : "0") + "&notFirstTry=" + aiBotIsFirstTry + "&zoneId=" + TimeZone.getDefault().getID() + "&clientVersion=" + "beta";
    }
}
