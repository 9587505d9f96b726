/*
 * Draws a spinner of dotCount marks around the view's center, either rounded bars or circles,
 * whose alpha ramps so one bright mark appears to travel around the ring. Redrawing is driven by
 * an InvalidateRunnable on loopHandler that invalidates the view and reposts itself every duration
 * / dotCount ms, 1000 / 12 = 83 ms with the defaults, until stop removes it or it finds the view
 * gone or its Activity finishing. onSizeChanged feeds updateArcBounds, and onDraw draws nothing
 * until that has run; attach, detach and setVisibility call start and stop.
 */
package com.welrodor.utils.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class LoadingView extends View {
    public Context context;
    public int color;
    public int type = 0;
    public int dotCount = 12;
    public int minAlpha;
    public long duration;
    public Paint paint;
    public int currentFrame;
    public float width;
    public float height;
    public RectF arcBounds;
    public float strokeRatio;
    public float arcRatio;
    public float strokeWidth;
    public boolean running;
    public Handler loopHandler;
    public InvalidateRunnable refreshTask;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Static accessors used by InvalidateRunnable, which reaches the view only through its weak
     * reference.
     */
    public static InvalidateRunnable getRefreshTask(LoadingView self) {
        return self.refreshTask;
    }

    public static long getDuration(LoadingView self) {
        return self.duration;
    }

    public static int getDotCount(LoadingView self) {
        return self.dotCount;
    }

    public static Handler getLoopHandler(LoadingView self) {
        return self.loopHandler;
    }

    public static Context getViewContext(LoadingView self) {
        return self.context;
    }

    public final void init(Context context) {
        this.context = context;
        // running starts true, so the first onAttachedToWindow skips start and the first onDraw
        // schedules the loop instead.
        running = true;
        color = ContextCompat.getColor(context, android.R.color.white);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        duration = 1000L;
        minAlpha = 50;
        // Bar thickness is a third of the radius, and the radius is a quarter of the smaller side
        // (arcRatio 1/2, halved again).
        strokeRatio = 2f / 6f;
        arcRatio = 1f / 2f;

        loopHandler = new Handler();
        refreshTask = new InvalidateRunnable(this);
    }

    public final void updateArcBounds() {
        // Example: 100 x 200 gives radius 25, margin 37.5 and stroke 25/3 ≈ 8.33, so the bar spans
        // x ±4.17 and y -50 to -25, above the center the canvas is later moved to.
        float radius = (width <= height ? width : height) * arcRatio / 2;
        float margin = (width <= height ? width : height) * (1 - arcRatio / 2) / 2;

        strokeWidth = radius * strokeRatio;

        if (arcBounds == null) {
            arcBounds = new RectF(-strokeWidth / 2, -(margin + radius / 2), strokeWidth / 2, -(margin - radius / 2));
        } else {
            arcBounds.set(-strokeWidth / 2, -(margin + radius / 2), strokeWidth / 2, -(margin - radius / 2));
        }
    }

    public void start() {
        // Calling stop first removes any pending refresh, so a start leaves a single refresh
        // posted.
        stop();
        loopHandler.post(refreshTask);
    }

    public void stop() {
        running = false;
        loopHandler.removeCallbacks(refreshTask);
    }

    @Override
    public void onAttachedToWindow() {
        if (!running) {
            start();
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (width == 0 || height == 0 || arcBounds == null) {
            return;
        }
        canvas.translate(width / 2f, height / 2f);
        // currentFrame steps 1, 2, ... 11, 0, one step per draw.
        currentFrame = ++currentFrame % dotCount;
        for (int i = 0; i < dotCount; i++) {
            // Rotations accumulate on the canvas, so with 12 marks mark i is drawn at (i + 1) * 30
            // degrees and the loop completes a full turn.
            canvas.rotate(360f / dotCount);
            float percent = (float) ((dotCount + i - currentFrame) % dotCount);
            // percent runs 0 to dotCount - 1; with 12 marks and minAlpha 50, 0 gives alpha 50 and
            // 11 gives 237, so at currentFrame 3 mark 3 is dimmest and mark 2 brightest.
            paint.setAlpha((int) (percent * (255F - minAlpha) / dotCount + minAlpha));
            // Other type values draw nothing.
            switch (type) {
                case 0:
                    canvas.drawRoundRect(arcBounds, strokeWidth / 2f, strokeWidth / 2f, paint);
                    break;
                case 1:
                    canvas.drawCircle((arcBounds.left + arcBounds.right) / 2, (arcBounds.top + arcBounds.bottom) / 2, strokeWidth * 2 / 3, paint);
                    break;
            }
        }
        // True only between init and the first draw; that draw posts the loop and clears the flag,
        // after which InvalidateRunnable reposts itself.
        if (running) {
            running = false;
            loopHandler.postDelayed(refreshTask, duration / dotCount);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        updateArcBounds();
    }


    /**
     * color is a color resource id, resolved through the context before use; start restarts the
     * loop so the new color shows.
     */
    public void setLoadingColor(int color) {
        this.color = ContextCompat.getColor(context, color);
        paint.setColor(this.color);
        start();
    }


    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        // super is called after the start or stop; other values leave the loop as it is.
        switch (visibility) {
            case View.VISIBLE:
                start();
                break;
            case View.INVISIBLE:
            case View.GONE:
                stop();
                break;
        }
        super.setVisibility(visibility);
    }

    public static class InvalidateRunnable implements Runnable {
        public WeakReference<LoadingView> viewRef;

        public InvalidateRunnable(LoadingView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * && binds tighter than ||, so the finishing test applies only when the context is an
         * Activity; a cleared reference or a null context also count as unavailable.
         */
        public final boolean isViewUnavailable() {
            return viewRef == null || viewRef.get() == null
                    || getViewContext(viewRef.get()) == null
                    || getViewContext(viewRef.get()) instanceof Activity
                    && ((Activity) getViewContext(viewRef.get())).isFinishing();
        }

        @Override
        public void run() {
            if (isViewUnavailable()) {
                return;
            }
            LoadingView view = viewRef.get();
            view.invalidate();
            // Reposting here keeps the loop going apart from onDraw; it ends when stop removes the
            // callback or the check above fails.
            getLoopHandler(view).postDelayed(getRefreshTask(view), getDuration(view) / getDotCount(view));
        }
    }
}
