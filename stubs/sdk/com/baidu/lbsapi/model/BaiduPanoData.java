// Stand-in for the Baidu panorama SDK (not the real SDK): the panorama found at a place (none here).
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final double x, y;

    public BaiduPanoData(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public boolean hasStreetPano() { return false; }

    public String getPid() { return null; }

    public String getName() { return null; }

    public String getDescription() { return "no panorama at " + x + "," + y; }
}
