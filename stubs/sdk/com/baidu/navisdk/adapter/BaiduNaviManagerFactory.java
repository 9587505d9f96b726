// Stand-in for the Baidu navigation SDK (not the real SDK): the engine initialises (reported on
// the main looper), but no route engine exists here, so every route plan reports failure.
package com.baidu.navisdk.adapter;

import android.os.Handler;
import android.os.Looper;

public final class BaiduNaviManagerFactory {
    private static boolean inited;

    private static final IBaiduNaviManager NAVI = new IBaiduNaviManager() {
        @Override
        public void init(android.content.Context context, com.baidu.navisdk.adapter.struct.BNaviInitConfig config) {
            IBaiduNaviManager.INaviInitListener l = config.getNaviInitListener();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (l != null) l.initStart();
                inited = true;
                if (l != null) {
                    l.onAuthResult(0, "");
                    l.initSuccess();
                }
            });
        }

        @Override
        public boolean isInited() { return inited; }
    };

    private static final IBNRoutePlanManager ROUTE = (nodes, preference, extras, handler) -> {
        // Every plan reports MSG_NAVI_ROUTE_PLAN_FAILED here, while the Baidu navigation SDK
        // computes a route.
        if (handler != null) handler.sendEmptyMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED);
    };

    /**
     * Voice setup is ignored here, unlike the SDK.
     */
    private static final IBNTTSManager TTS = config -> { };

    public static IBaiduNaviManager getBaiduNaviManager() { return NAVI; }

    public static IBNRoutePlanManager getRoutePlanManager() { return ROUTE; }

    public static IBNTTSManager getTTSManager() { return TTS; }
}
