/*
 * Starts Google Maps once per application and asks for the latest renderer. The callback logs
 * which renderer the SDK actually chose, since the legacy one can still be used.
 */
package com.ww.tracknew.utils.map.google;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.maps.MapsInitializer;

public final class MapGoogleInitHelper {
    public static final MapGoogleInitHelper INSTANCE = new MapGoogleInitHelper();

    private MapGoogleInitHelper() {
    }

    public static final void init(Application application) {
        // The application context is used so the initializer keeps no reference to a shorter-lived
        // context.
        MapsInitializer.initialize(application.getApplicationContext(), MapsInitializer.Renderer.LATEST, (renderer) -> {
            switch (renderer) {
                case LATEST:
                    Log.e("MapGoogleHelper", "The latest version of the renderer is used.");
                    break;
                case LEGACY:
                    Log.e("MapGoogleHelper", "The legacy version of the renderer is used.");
            }
        });
    }
}
