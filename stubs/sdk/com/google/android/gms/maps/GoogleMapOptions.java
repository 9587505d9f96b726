// Stand-in for the Google Maps SDK (not the real SDK): start settings of a map.
package com.google.android.gms.maps;

/**
 * No getters here, and only these three options exist; the SDK's options class also reads back
 * each value and carries camera and map-type settings.
 */
public final class GoogleMapOptions {
    boolean liteMode, mapToolbar = true, rotateGestures = true;

    public GoogleMapOptions liteMode(boolean v) { liteMode = v; return this; }

    public GoogleMapOptions mapToolbarEnabled(boolean v) { mapToolbar = v; return this; }

    public GoogleMapOptions rotateGesturesEnabled(boolean v) { rotateGestures = v; return this; }
}
