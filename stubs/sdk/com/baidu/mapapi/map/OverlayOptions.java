// Stand-in for the Baidu map SDK (not the real SDK): base of the options the map turns into overlays.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    int zIndex;
    Bundle extraInfo;

    abstract Overlay create();

    Overlay build() {
        Overlay o = create();
        o.zIndex = zIndex;
        o.extraInfo = extraInfo;
        return o;
    }
}
