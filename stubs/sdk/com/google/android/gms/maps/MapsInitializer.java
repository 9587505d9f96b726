// Stand-in for the Google Maps SDK (not the real SDK): records the start and reports the asked
// renderer (LATEST when none is asked) on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class MapsInitializer {
    public enum Renderer { LATEST, LEGACY }

    public static synchronized int initialize(Context context, Renderer preferred, OnMapsSdkInitializedCallback callback) {
        BitmapDescriptorFactory.context = context.getApplicationContext();
        Renderer r = preferred != null ? preferred : Renderer.LATEST;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(r));
        // Always returns 0, while the SDK returns other result codes when Play services are
        // unavailable.
        return 0;
    }
}
