/*
 * Draws a centred square frame sized from the view's smaller side, plus up to twenty recent
 * candidate points placed relative to the frame's corner. Points arrive from another thread
 * through addPossibleResultPoint, which guards the shared list with its monitor and asks for a
 * redraw. onDraw takes the same lock while it paints.
 */
package com.welrodor.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewfinder over the camera preview: a square frame in the middle and the possible result
 * points the decoder reports while it searches.
 */
public class ScanView extends View {
    private static final int MAX_POINTS = 20;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the decode thread and the draw pass; every access synchronizes on this list.
     */
    private final List<ResultPoint> possiblePoints = new ArrayList<>();

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(0xFF2B7BF6);
        pointPaint.setColor(0xFFFFD200);
    }

    /** Colour of the frame and the points (a colour value, not a resource id). */
    public void setFrameColor(int color) {
        framePaint.setColor(color);
        pointPaint.setColor(color);
        invalidate();
    }

    /** Called from the decode thread; the view redraws on the main thread. */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possiblePoints) {
            possiblePoints.add(point);
            if (possiblePoints.size() > MAX_POINTS) {
                // Drops the oldest point, so the list keeps the 20 newest.
                possiblePoints.remove(0);
            }
        }
        // Uses postInvalidate rather than invalidate because this runs off the main thread.
        postInvalidate();
    }

    public Rect getFrameRect() {
        // The frame is two thirds of the smaller side, centred. A 1080 by 1920 view gives size
        // 720, left 180 and top 600, so Rect(180, 600, 900, 1320). Before layout the sizes are 0
        // and the rect is empty.
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFrameRect();
        canvas.drawRect(frame, framePaint);
        synchronized (possiblePoints) {
            for (ResultPoint point : possiblePoints) {
                // Point coordinates are taken as offsets from the frame's top-left corner and
                // drawn with radius 6.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6f, pointPaint);
            }
        }
    }
}
