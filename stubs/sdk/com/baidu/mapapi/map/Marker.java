// Stand-in for the Baidu map SDK (not the real SDK): a point icon kept by the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    float rotate, anchorX = 0.5f, anchorY = 1f;
    int yOffset;
    private Animation animation;

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public float getRotate() { return rotate; }

    public void setRotate(float rotate) { this.rotate = rotate; }

    public void setAnchor(float x, float y) { anchorX = x; anchorY = y; }

    public void setAnimation(Animation animation) { this.animation = animation; }

    public void startAnimation() {
        if (animation != null) animation.start(this);
    }

    public void cancelAnimation() {
        if (animation != null) animation.cancel();
    }
}
