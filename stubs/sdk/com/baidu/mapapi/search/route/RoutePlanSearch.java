// Stand-in for the Baidu map SDK (not the real SDK): with no route service here, a driving search
// answers with one straight route from start to end, posted on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (listener == null || option.from == null || option.to == null) return false;
        // Answers with a straight two-point line from start to end and never queries a route
        // service, unlike the Baidu SDK, which searches real roads.
        DrivingRouteResult r = option.from.location == null || option.to.location == null
                ? new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, Collections.emptyList())
                : new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR,
                        Collections.singletonList(new DrivingRouteLine(Arrays.asList(option.from.location, option.to.location))));
        OnGetRoutePlanResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetDrivingRouteResult(r));
        return true;
    }

    public void destroy() { listener = null; }
}
