// Stand-in for the Baidu map SDK (not the real SDK): builder of a Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public enum LineJoinType { LineJoinBevel, LineJoinMiter, LineJoinRound, LineJoinBerzier }

    private List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000, width = 5;
    private boolean dotted;
    private BitmapDescriptor texture;

    public PolylineOptions points(List<LatLng> points) { this.points = new ArrayList<>(points); return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(int width) { this.width = width; return this; }

    public PolylineOptions dottedLine(boolean dotted) { this.dotted = dotted; return this; }

    /**
     * Ignored here; the SDK thins out the line's points.
     */
    public PolylineOptions isThined(boolean thined) { return this; }

    public PolylineOptions customTexture(BitmapDescriptor texture) { this.texture = texture; return this; }

    /**
     * Keeps only the first texture; the SDK uses the whole list, picked per segment by
     * textureIndex, which this stub ignores.
     */
    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        if (textures != null && !textures.isEmpty()) texture = textures.get(0);
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> index) { return this; }

    public PolylineOptions lineJoinType(LineJoinType type) { return this; }

    public PolylineOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    @Override
    Overlay create() {
        Polyline p = new Polyline();
        p.points = points;
        p.color = color;
        p.width = width;
        p.dotted = dotted;
        p.texture = texture;
        return p;
    }
}
