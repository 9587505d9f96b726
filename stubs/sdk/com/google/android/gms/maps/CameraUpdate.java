// Stand-in for the Google Maps SDK (not the real SDK): a camera change the map applies to itself.
package com.google.android.gms.maps;

import java.util.function.Consumer;

public final class CameraUpdate {
    final Consumer<GoogleMap> action;

    CameraUpdate(Consumer<GoogleMap> action) {
        this.action = action;
    }
}
