// Stand-in for the Baidu map SDK (not the real SDK): builds camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(m -> m.moveTo(target, m.zoom));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(m -> m.moveTo(target, zoom));
    }

    public static MapStatusUpdate newMapStatus(MapStatus s) {
        return new MapStatusUpdate(m -> m.moveTo(s.target != null ? s.target : m.target, Float.isNaN(s.zoom) ? m.zoom : s.zoom));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(m -> m.moveTo(m.target, zoom));
    }

    public static MapStatusUpdate scrollBy(int dx, int dy) {
        return new MapStatusUpdate(m -> {
            android.graphics.Point c = m.centerPoint();
            m.moveTo(m.getProjection().fromScreenLocation(new android.graphics.Point(c.x + dx, c.y + dy)), m.zoom);
        });
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds b, int left, int top, int right, int bottom) {
        return new MapStatusUpdate(m -> m.moveTo(b.getCenter(), Projection.fitZoom(b, m.width() - left - right, m.height() - top - bottom)));
    }
}
