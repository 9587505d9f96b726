/*
 * Draws a downward-pointing arrow, a shaft from the top edge into a V-shaped head whose tip sits
 * at the bottom centre, filled with the inherited paint. The path is rebuilt only when the bounds
 * size changes and is reused otherwise.
 */
package app.marker;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.BaseDrawable;

public class PointerDrawable extends BaseDrawable {

    public final Path path = new Path();
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (cachedWidth != width || cachedHeight != height) {
            // The shaft is 30/225 of the width, with integer division: width 225 gives 30, width
            // 100 gives 13.
            int size = width * 30 / 225;

            path.reset();
            // base = size·sin45 ≈ 0.707·size and hypotenuse = size/sin45 ≈ 1.414·size. For size 30
            // these are about 21.2 and 42.4, setting the head's arm thickness and where the shaft
            // joins the head.
            float baseSideLen = size * (float) Math.sin(Math.PI / 4);
            float hypotenuse = size / (float) Math.sin(Math.PI / 4);

            // The path starts at the bottom-centre tip, runs up the left arm and shaft, across the
            // top, and down the right side.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(baseSideLen, height / 2f - baseSideLen);
            path.lineTo(width / 2f - size / 2f, height - hypotenuse - size / 2f);
            path.lineTo(width / 2f - size / 2f, 0);
            path.lineTo(width / 2f + size / 2f, 0);
            path.lineTo(width / 2f + size / 2f, height - hypotenuse - size / 2f);
            path.lineTo(width - baseSideLen, height / 2f - baseSideLen);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
