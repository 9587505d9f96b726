// Stand-in for the Baidu map SDK (not the real SDK): the driving routes a search found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult extends com.baidu.mapapi.search.core.SearchResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        this.error = error;
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() { return routeLines; }
}
