// Stand-in for the Baidu panorama SDK (not the real SDK): the panorama of a point of interest (none here).
package com.baidu.lbsapi.model;

public class BaiduPoiPanoData {
    private final String uid;

    public BaiduPoiPanoData(String uid) {
        this.uid = uid;
    }

    public String getDescription() { return "no panorama for " + uid; }
}
