// Stand-in for the Baidu navigation SDK (not the real SDK): a route point.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    private final double latitude, longitude;

    BNRoutePlanNode(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {
        private double latitude, longitude;

        public Builder latitude(double v) { latitude = v; return this; }

        public Builder longitude(double v) { longitude = v; return this; }

        public BNRoutePlanNode build() { return new BNRoutePlanNode(latitude, longitude); }
    }
}
