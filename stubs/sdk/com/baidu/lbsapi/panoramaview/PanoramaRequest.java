// Stand-in for the Baidu panorama SDK (not the real SDK): no panorama service is reachable here,
// so each lookup answers "no panorama" for the asked place.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;

public class PanoramaRequest {
    private static PanoramaRequest instance;

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) instance = new PanoramaRequest();
        return instance;
    }

    public String getPanoramaRecommendInfo(String pid) { return "{\"pid\":\"" + pid + "\",\"content\":[]}"; }

    public String getPanoramaByIIdWithJson(String iid) { return "{\"iid\":\"" + iid + "\",\"content\":[]}"; }

    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) { return new BaiduPanoData(lng, lat); }

    public BaiduPanoData getPanoramaInfoByMercator(int x, int y) { return new BaiduPanoData(x, y); }

    public BaiduPoiPanoData getPanoramaInfoByUid(String uid) { return new BaiduPoiPanoData(uid); }
}
