/*
 * Image view that clips its content to a rounded rectangle and draws a thin outline along that
 * edge. Construction sets up a 2-pixel anti-aliased white stroke and a 15-pixel corner radius.
 * Each onDraw rebuilds one reused path from the current size and clips the canvas to it. It then
 * lets ImageView draw the image inside the clip and finally strokes the same rounded rectangle on
 * top.
 */
package com.ww.appcore.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("AppCompatCustomView")
public final class RoundedImageViewWithBorder extends ImageView {
    public final Paint strokePaint;
    public final Path clipPath;
    public float cornerRadius;

    public RoundedImageViewWithBorder(Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor replaces both attrs and defStyleAttr
        // with their defaults, null and 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public RoundedImageViewWithBorder(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so defStyleAttr becomes 0 while the given attrs pass through.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public RoundedImageViewWithBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        this.strokePaint = paint;
        this.clipPath = new Path();
        this.cornerRadius = 15.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insets by half the stroke width because the stroke is centred on the path; with width 2
        // and a 100x50 view the rect runs from 1,1 to 99,49.
        RectF rect = new RectF(this.strokePaint.getStrokeWidth() / (float)2, this.strokePaint.getStrokeWidth() / (float)2, (float)this.getWidth() - this.strokePaint.getStrokeWidth() / (float)2, (float)this.getHeight() - this.strokePaint.getStrokeWidth() / (float)2);
        this.clipPath.reset();
        this.clipPath.addRoundRect(rect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        // The clip must come before super.onDraw so the image corners are cut to the rounded
        // shape; the outline is drawn afterwards so it sits over the image.
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.strokePaint);
    }

    // Bit 2 of mask: attrs defaults to null; bit 4: defStyleAttr defaults to 0
    public RoundedImageViewWithBorder(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
