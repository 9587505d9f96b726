// Stand-in for the Baidu map SDK (not the real SDK): a plain FrameLayout holding a BaiduMap. It
// draws only a background colour, reports the map loaded once attached, and turns taps into
// marker or map clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MapView extends android.widget.FrameLayout {
    private final BaiduMap map;
    private float downX, downY;

    public MapView(Context context) {
        this(context, (BaiduMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = init(context, null);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = init(context, options);
    }

    private BaiduMap init(Context context, BaiduMapOptions options) {
        BitmapDescriptorFactory.context = context.getApplicationContext();
        setBackgroundColor(0xFFF5F3EF);
        return new BaiduMap(this, options);
    }

    public BaiduMap getMap() { return map; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(map::notifyLoaded);
    }

    /**
     * Only short taps reach the map; drags and pinches never move the camera, unlike the SDK's map
     * view, which pans and zooms on gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && Math.hypot(e.getX() - downX, e.getY() - downY) < 20) {
            map.tap((int) e.getX(), (int) e.getY());
        }
        return true;
    }

    /**
     * Empty here, whereas the SDK's MapView pauses and resumes its rendering in these calls.
     */
    public void onResume() {}

    public void onPause() {}

    public void onDestroy() { map.clear(); }

    public void showScaleControl(boolean show) {}

    public void showZoomControls(boolean show) {}

    public void setLogoPosition(LogoPosition position) {}

    public void setMapCustomStylePath(String path) {}

    public void setMapCustomStyleEnable(boolean enable) {}
}
