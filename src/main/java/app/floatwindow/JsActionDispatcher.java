/*
 * Turns action maps sent from the AI bot web page into app navigation. dispatchJsCall reads the
 * "func" key. "playTrack" opens the replay screen after running the supplied callback, "download"
 * opens a web URL, and "upgradeRequired" opens the app market. Any other value, a missing key or a
 * null map does nothing.
 */
package app.floatwindow;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.ww.tracknew.utils.AppActions;
import com.ww.tracknew.wkactivity.ReplayActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.text.ViewUtils;

public final class JsActionDispatcher {

    public static final JsActionDispatcher instance = new JsActionDispatcher();

    public final void openReplay(Context context, Map<?, ?> map) {
        Bundle bundle = new Bundle();
        // String.valueOf turns a missing key into the text "null", not a null extra.
        bundle.putString("imei", String.valueOf(map != null ? map.get("imei") : null));
        bundle.putString("gpsDevName", String.valueOf(map != null ? map.get("name") : null));
        // When iconId is absent or unusable, the icon type falls back to 1.
        bundle.putString("iconType", String.valueOf(ViewUtils.INSTANCE.parseIntValueOr(this, map != null ? map.get("iconId") : null, 1)));
        bundle.putString("iconStatus", String.valueOf(map != null ? map.get("status") : null));
        // Times from the page are in seconds
        bundle.putLong("defaultStartMills", ViewUtils.parseLongOrDefault(this, map != null ? map.get("startTime") : null, 0L) * 1000);
        // Example: an end time of 3600 is stored as 3600000. A missing value gives 0.
        bundle.putLong("defaultEndMills", ViewUtils.parseLongOrDefault(this, map != null ? map.get("endTime") : null, 0L) * 1000);
        bundle.putBoolean("isAutoPlay", true);
        AppActions.startActivityWithOptions(context, ReplayActivityV2.class, false, bundle);
    }

    public final void openDownload(Context mContext, Map<?, ?> map) {
        Object original;
        String url;
        // A null map or a missing "original" key leaves url null. That skips the scheme check, so
        // openUrl receives null.
        if (map != null && (original = map.get("original")) != null) {
            url = original.toString();
        } else {
            url = null;
        }
        if (url != null && !isWebUrl(url)) {
            return;
        }
        AppActions.openUrl(mContext, url);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public final void initTracking(Context mContext) {
        AppActions.INSTANCE.openMarket(mContext);
    }

    public final void dispatchJsCall(Context mContext, Map<?, ?> map, Function0<Unit> result) {

        final Object func = map != null ? map.get("func") : null;

        // Intrinsics.areEqual is a null-safe equals, so a missing or non-string func matches
        // nothing.
        final boolean isPlayTrack = Intrinsics.areEqual(func, "playTrack");
        final boolean isDownload = Intrinsics.areEqual(func, "download");
        final boolean isUpgradeRequired = Intrinsics.areEqual(func, "upgradeRequired");

        if (isPlayTrack) {
            // The callback runs before the replay activity starts, so the chat dialog closes
            // first.
            result.invoke();
            openReplay(mContext, map);
        } else if (isDownload) {
            openDownload(mContext, map);
        } else if (isUpgradeRequired) {
            initTracking(mContext);
        }
    }
}
