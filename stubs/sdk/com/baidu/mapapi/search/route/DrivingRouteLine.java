// Stand-in for the Baidu map SDK (not the real SDK): one driving route as a list of points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class DrivingRouteLine {
    private final List<LatLng> points;

    DrivingRouteLine(List<LatLng> points) {
        this.points = points;
    }

    /** The route's points from start to terminal. */
    public List<LatLng> getPoints() { return points; }
}
