/*
 * A ViewPager whose page scrolling can be switched off, and which leaves horizontal drags on the
 * three listed map view classes to the map.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VehicleListViewPager extends ViewPager {

    public VehicleListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VehicleListViewPager(Context context) {
        super(context);
    }

    // Map views handle their own horizontal drags, so the pager must not intercept them.
    @Override
    public boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
        // Matched by exact class name, so subclasses of these map views are not matched.
        if (view.getClass().getName().equals("com.baidu.mapapi.map.MapView") || view.getClass().getName().equals("com.amap.api.maps.MapView") || view.getClass().getName().equals("com.baidu.mapapi.map.TextureMapView")) {
            return true;
        }
        return super.canScroll(view, checkView, dx, x, y);
    }

    public boolean scanScroll = true;

    @Override
    public void scrollTo(int x, int y) {
        // While scanScroll is false every scrollTo call is ignored, so the pager's content offset
        // stays where it is.
        if (!scanScroll) {
            return;
        }
        super.scrollTo(x, y);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
}
