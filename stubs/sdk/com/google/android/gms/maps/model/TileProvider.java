// Stand-in for the Google Maps SDK (not the real SDK): a source of map tiles. The stand-in map
// draws no tiles, so it never asks for one.
package com.google.android.gms.maps.model;

/**
 * Declares no getTile method, unlike the SDK interface.
 */
public interface TileProvider {
}
