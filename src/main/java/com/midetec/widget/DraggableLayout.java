/*
 * Vertical drag container that takes over a touch sequence once the finger has moved more than 10
 * pixels from where it went down. It then scrolls its own content by each further finger movement.
 * The single child in the public field is laid out at its measured size in the top-left corner.
 * The child is measured with the specs this layout receives, while the layout's own size comes
 * from measureWidth and measureHeight.
 */
package com.midetec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DraggableLayout extends ViewGroup {
    public int lastTouchY, deltaY;
    public View child;

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public final void initialize() {

    }

    public final int measureWidth(int pWidthMeasureSpec) {

        return 0;
    }

    public final int measureHeight(int pHeightMeasureSpec) {

        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start point for both the intercept threshold and the first delta in
                // onTouchEvent.
                lastTouchY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Distance is taken from the down point. For example, a down at y 100 and a move
                // to 112 gives 12, which passes the threshold, while a move to 108 does not.
                if (Math.abs(ev.getY() - lastTouchY) > 10) {
                    shouldIntercept = true;
                }
                break;
        }
        return shouldIntercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing is laid out or measured until the child field is set.
        if (child != null) {
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (child != null) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous move, not the down point; a 5 pixel drop gives deltaY
                // 5 and scrollBy -5.
                deltaY = (int) (event.getY() - lastTouchY);
                lastTouchY = (int) event.getY();
                // Negated so the content follows the finger: a negative y in scrollBy lowers the
                // scroll offset.
                scrollBy(0, -deltaY);

                // Returning true claims the move; other actions fall through to the default
                // handler.
                return true;
        }
        return super.onTouchEvent(event);
    }
}
