// Stand-in for the Google Maps SDK (not the real SDK): builds camera changes.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(m -> m.moveTo(target, m.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(m -> m.moveTo(target, zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(m -> m.moveTo(m.target, zoom));
    }

    public static CameraUpdate scrollBy(float dx, float dy) {
        return new CameraUpdate(m -> {
            Point c = m.centerPoint();
            m.moveTo(m.getProjection().fromScreenLocation(new Point(Math.round(c.x + dx), Math.round(c.y + dy))), m.zoom);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return new CameraUpdate(m -> m.moveTo(b.getCenter(), Projection.fitZoom(b, m.width() - 2 * padding, m.height() - 2 * padding)));
    }
}
