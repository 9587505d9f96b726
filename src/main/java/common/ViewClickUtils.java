/*
 * Pairs a context with a map view so both travel as one value; the constructor stores them and the
 * public fields return them unchanged.
 */
package common;

import android.content.Context;

import com.baidu.mapapi.map.MapView;

/**
 * Kept by the Baidu detail page for its map view; the page builds it with the map and holds it.
 */
public class ViewClickUtils {
    public Context context;
    public MapView mapView;

    public ViewClickUtils(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }
}
