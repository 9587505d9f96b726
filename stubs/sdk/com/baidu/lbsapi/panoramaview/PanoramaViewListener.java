// Stand-in for the Baidu panorama SDK (not the real SDK): receives panorama load events.
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onDescriptionLoadEnd(String description);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String msg, int type);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
