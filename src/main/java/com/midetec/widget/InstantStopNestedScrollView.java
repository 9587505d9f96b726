/*
 * NestedScrollView whose flings all run at zero velocity, so a flick or the end of a nested scroll
 * leaves the content where it is instead of coasting. Touches whose y lies above the stop line's
 * on-screen position are declined. When stopEnabled is false, every other touch halts motion and
 * is declined. All remaining touches get the normal handling.
 */
package com.midetec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstantStopNestedScrollView extends NestedScrollView {
    public boolean stopEnabled = true;
    public int stopLineY;

    public InstantStopNestedScrollView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * The mask picks which arguments take defaults: bit 2 sets attributeSet to null and bit 4 sets
     * defStyleAttr to 0. So 6 replaces both and 4 replaces only the style; the marker is ignored.
     */
    public InstantStopNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final boolean isBelowStopLine(MotionEvent motionEvent) {
        // Moves the stop line from content to on-screen coordinates. With stopLineY 300 and
        // scrollY 100 the line sits at y 200, so a touch at y 150 gives true and one at 250 gives
        // false.
        return motionEvent.getY() < stopLineY - getScrollY();
    }

    public final void stopScrolling() {
        // Goes through the fling override below.
        fling(0);
    }

    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        // Runs after the parent's own bookkeeping, so any motion left over from the nested scroll
        // is halted.
        stopScrolling();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (isBelowStopLine(ev)) {
            return false;
        }
        if (!stopEnabled) {
            stopScrolling();
            return false;
        }
        return super.onTouchEvent(ev);
    }

    // Every fling runs with zero velocity, so scrolling stops at once
    @Override
    public void fling(int velocityY) {
        super.fling(0);
    }

    public final void setScrolling(boolean scrolling) {
        // Only logs the value; no scroll state changes.
        Log.e("TAG", "setScrolling:" + scrolling + " ");
    }

    public InstantStopNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public InstantStopNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
