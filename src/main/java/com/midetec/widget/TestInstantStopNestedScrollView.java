/*
 * A NestedScrollView that halts its own motion at rest points and hands vertical drags to its
 * parent at the edges. Reaching scroll Y 0, and every end of a nested scroll, triggers a
 * zero-velocity fling. Touch handling stops the parent from intercepting on down and move. A move
 * that pulls down more than 5 px at the top, or pushes up more than 5 px at the bottom, releases
 * the parent and refuses the event.
 */
package com.midetec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class TestInstantStopNestedScrollView extends NestedScrollView {

    /**
     * 是否正在拖动scrollview
     */
    public boolean dragging = true;

    public TestInstantStopNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Logs each scroll change at error level; landing on scrollY 0 stops any remaining
        // momentum there.
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) ((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.e("TAG", "TestInstantStopNestedScrollView:  " + scrollY + "  " + oldScrollY + "  ");
            if (scrollY == 0) {
                scrollToTop();
            }
        }));
    }

    public TestInstantStopNestedScrollView(Context context) {
        this(context, null, 0);
    }

    public TestInstantStopNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Raw Y at the last ACTION_DOWN; every move measures from here, so deltaY is the total travel
     * since the press, not the step since the previous move.
     */
    public float lastRawY = 0F;
    public final boolean isAtTop() {
        // canScrollVertically(-1) is false when the content cannot move further toward its start.
        return !this.canScrollVertically(-1);
    }

    public final boolean isAtBottom() {
        return !this.canScrollVertically(1);
    }

    public final void scrollToTop() {
        //以零速度 fling，停止当前滚动
        this.fling(0);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
            // Runs the normal nested-scroll teardown first, then stops any fling left over from
            // the nested scroll.
            super.onStopNestedScroll(target, type);
            this.scrollToTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
            // ACTION_DOWN records the start Y and keeps the parent from taking the
            // gesture.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                lastRawY = e.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
            // ACTION_UP and every other action fall through to the default and get the standard
            // handling.
            switch(e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    this.lastRawY = e.getRawY();
                    return super.onTouchEvent(e);
                case MotionEvent.ACTION_UP:
                default:
                    return super.onTouchEvent(e);
                // Dragging is set here and never cleared.
                case MotionEvent.ACTION_MOVE:
                    this.dragging = true;
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    // A positive deltaY means the finger has moved down since the press.
                    float deltaY = e.getRawY() - this.lastRawY;
                    boolean atTop = this.isAtTop();
                    boolean atBottom = this.isAtBottom();
                    // Releasing the parent and returning false lets it take a pull down at the top or
                    // a push up at the bottom once it passes 5 px, e.g. a 6 px downward drag at the top.
                    if (atTop && deltaY > 5.0F || atBottom && deltaY < -5.0F) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    } else {
                        return super.onTouchEvent(e);
                    }
            }
    }

}
