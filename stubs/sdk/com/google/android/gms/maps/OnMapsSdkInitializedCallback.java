// Stand-in for the Google Maps SDK (not the real SDK): told which renderer the maps SDK uses.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
