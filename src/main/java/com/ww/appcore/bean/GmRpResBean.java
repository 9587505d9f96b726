/*
 * Mirrors the nesting of a Directions reply down to the string needed to draw a path. Routes hold
 * legs, legs hold steps, and each step holds a polyline whose points string PolyUtil.decode can
 * turn into map points. A step's path is reached by
 * routes.get(i).getLegs().get(j).getSteps().get(k).getPolyline().getPoints(), and any level may be
 * null.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * A Google Directions response: the routes, each with its legs, each leg with its steps and the
 * encoded polyline of every step.
 */
public class GmRpResBean {

    private List<RoutesBean> routes;

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    /** One route. */
    public static class RoutesBean {
        private List<LegsBean> legs;

        public List<LegsBean> getLegs() {
            return legs;
        }

        /** One leg of a route, between two waypoints. */
        public static class LegsBean {
            private List<StepsBean> steps;

            public List<StepsBean> getSteps() {
                return steps;
            }

            /** One step of a leg. */
            public static class StepsBean {
                private PolylineBean polyline;

                public PolylineBean getPolyline() {
                    return polyline;
                }

                /** The step's path as an encoded polyline string. */
                public static class PolylineBean {
                    /**
                     * Encoded text, not coordinates. Decoding each step and joining the lists
                     * gives the whole route.
                     */
                    private String points;

                    public String getPoints() {
                        return points;
                    }
                }
            }
        }
    }
}
