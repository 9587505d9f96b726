// Stand-in for the Google Maps SDK (not the real SDK): a tile layer kept by the map (not drawn).
package com.google.android.gms.maps.model;

public final class TileOverlay {
    final ModelSink owner;
    final TileProvider provider;

    TileOverlay(ModelSink owner, TileOverlayOptions o) {
        this.owner = owner;
        provider = o.tileProvider;
    }

    public void remove() { owner.remove(this); }
}
