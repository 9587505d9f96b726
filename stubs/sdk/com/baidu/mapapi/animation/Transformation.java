// Stand-in for the Baidu map SDK (not the real SDK): moves a marker along the given points.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

public class Transformation extends Animation {
    private final LatLng[] points;

    public Transformation(LatLng... points) {
        this.points = points;
    }

    @Override
    protected void apply(Object target, float f) {
        if (points.length == 0 || !(target instanceof Marker)) return;
        float pos = f * (points.length - 1);
        int i = Math.min((int) pos, points.length - 1);
        LatLng a = points[i], b = points[Math.min(i + 1, points.length - 1)];
        if (a == null || b == null) return;
        double t = pos - i;
        ((Marker) target).setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t));
    }
}
