// Stand-in for the Google Maps SDK (not the real SDK): a plain FrameLayout holding a GoogleMap. It
// draws only a background colour, hands the map to getMapAsync callbacks on the main looper,
// reports the map loaded once attached, and turns taps into marker or map clicks.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downX, downY;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        BitmapDescriptorFactory.context = context.getApplicationContext();
        setBackgroundColor(0xFFF5F3EF);
        map = new GoogleMap(this, options);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(map::notifyLoaded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && Math.hypot(e.getX() - downX, e.getY() - downY) < 20) {
            map.tap((int) e.getX(), (int) e.getY());
        }
        // Every touch is consumed, but a drag neither pans nor zooms, unlike the SDK map; only a
        // release within 20 px of the press counts as a tap.
        return true;
    }
}
