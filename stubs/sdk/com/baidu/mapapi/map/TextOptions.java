// Stand-in for the Baidu map SDK (not the real SDK): builder of a Text label.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    private final Text t = new Text();

    public TextOptions text(String text) { t.text = text; return this; }

    public TextOptions position(LatLng position) { t.position = position; return this; }

    public TextOptions bgColor(int color) { t.bgColor = color; return this; }

    public TextOptions fontColor(int color) { t.fontColor = color; return this; }

    public TextOptions fontSize(int size) { t.fontSize = size; return this; }

    /**
     * The angle is cut to whole degrees here (45.7 gives 45); the SDK keeps the float.
     */
    public TextOptions rotate(float rotate) { t.rotate = (int) rotate; return this; }

    @Override
    Overlay create() {
        Text c = new Text();
        c.text = t.text;
        c.position = t.position;
        c.bgColor = t.bgColor;
        c.fontColor = t.fontColor;
        c.fontSize = t.fontSize;
        c.rotate = t.rotate;
        return c;
    }
}
