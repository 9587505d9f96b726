// Stand-in for the Baidu panorama SDK (not the real SDK): a plain FrameLayout. No panorama
// service is reachable here, so every load reports begin and then an error to the listener.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    public enum ImageDefinition { ImageDefinitionLow, ImageDefinitionMiddle, ImageDefinitionHigh }

    private PanoramaViewListener listener;
    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private int zoomLevel;
    private boolean showTopoLink = true, indoorAlbumVisible;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) { this.listener = listener; }

    public void setPanoramaImageLevel(ImageDefinition level) { imageLevel = level; }

    public void setPanoramaZoomLevel(int level) { zoomLevel = level; }

    public void setShowTopoLink(boolean show) { showTopoLink = show; }

    /**
     * The URL is ignored here, while the real SDK uses it as the texture of the link arrows.
     */
    public void setArrowTextureByUrl(String url) {}

    public void setIndoorAlbumVisible() { indoorAlbumVisible = true; }

    public void setIndoorAlbumGone() { indoorAlbumVisible = false; }

    public void setPanorama(String pid) { load("pid " + pid); }

    public void setPanorama(double x, double y, int coordType) { load("point " + x + "," + y + " type " + coordType); }

    public void setPanoramaByUid(String uid, int type) { load("uid " + uid + " type " + type); }

    private void load(String what) {
        PanoramaViewListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onLoadPanoramaBegin();
            l.onLoadPanoramaError("no panorama service for " + what);
        });
    }

    public void onResume() {}

    public void onPause() {}

    public void destroy() { listener = null; }
}
