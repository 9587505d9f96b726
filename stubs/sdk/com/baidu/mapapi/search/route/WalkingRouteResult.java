// Stand-in for the Baidu map SDK (not the real SDK): a route search result this stand-in never produces.
package com.baidu.mapapi.search.route;

public class WalkingRouteResult extends com.baidu.mapapi.search.core.SearchResult {
}
