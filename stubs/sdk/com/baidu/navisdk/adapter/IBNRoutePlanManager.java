// Stand-in for the Baidu navigation SDK (not the real SDK): plans a route to navigate.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;
import java.util.List;

public interface IBNRoutePlanManager {
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    int MSG_NAVI_ROUTE_PLAN_TO_NAVI = 8000;

    void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
