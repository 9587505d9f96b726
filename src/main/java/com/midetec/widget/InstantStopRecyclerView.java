/*
 * RecyclerView that keeps its parent from intercepting touches during its gestures, doubles fling
 * velocity, and halts scrolling when it reaches either end or goes idle. A dragging flag is set on
 * every move and cleared when scrolling goes idle, and it decides whether the fling listener lets
 * a fling run. An optional listener given to setDragState hears true when a drag moves or starts
 * and false when scrolling goes idle. The static access methods let the anonymous listener classes
 * read the listener and the flag and write the flag.
 */
package com.midetec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class InstantStopRecyclerView extends RecyclerView {
    public final String tag;
    public Function1<? super Boolean, Unit> dragListener;
    public float lastTouchRawY;
    public boolean dragging;

    public InstantStopRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
     * the one-argument constructor passes 6 and the two-argument one passes 4.
     */
    public InstantStopRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final Function1 access$getDragListener$p(InstantStopRecyclerView instantStopRecyclerView) {
        return instantStopRecyclerView.dragListener;
    }

    public static final boolean access$isDragging$p(InstantStopRecyclerView instantStopRecyclerView) {
        return instantStopRecyclerView.dragging;
    }

    public static final void access$setDragging$p(InstantStopRecyclerView instantStopRecyclerView, boolean dragging) {
        instantStopRecyclerView.dragging = dragging;
    }

    public final boolean isAtBottom() {
        // Also true when the content fits entirely in the view, since then no scroll down is
        // possible.
        return !canScrollVertically(1);
    }

    public final boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        getParent().requestDisallowInterceptTouchEvent(true);
        Log.e(tag, "fling: " + velocityX + " " + velocityY);
        // The parent is told not to intercept first, so the fling stays here. The velocity is
        // doubled before the base fling: a release at 1500 px/s flings at 3000.
        return super.fling(velocityX, velocityY * 2);
    }

    /**
     * Estimates the offset by assuming every item above has the first visible item's height:
     * position 3, height 200 and top -50 give 600 + 50 = 650. It needs a LinearLayoutManager and a
     * visible first item, and items of differing height make the estimate inaccurate.
     */
    public final int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        return (findFirstVisibleItemPosition * view.getHeight()) - view.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchRawY = e.getRawY();
            // Claimed on the first event, so the parent cannot take the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // Every move sets dragging and tells the listener true.
            if (action == MotionEvent.ACTION_MOVE) {
                Function1<? super Boolean, Unit> function12 = this.dragListener;
                if (function12 != null) {
                    function12.invoke(Boolean.TRUE);
                }
                this.dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                e.getRawY();
            }
        } else {
            // Same claim on down as in onInterceptTouchEvent, repeated in case the down reaches
            // this handler.
            getParent().requestDisallowInterceptTouchEvent(true);
            this.lastTouchRawY = e.getRawY();
        }
        return super.onTouchEvent(e);
    }

    /**
     * May be null; every call site checks before invoking it.
     */
    public final void setDragState(Function1<? super Boolean, Unit> function1) {
        this.dragListener = function1;
    }

    public final void setScrollView(InstantStopNestedScrollView instantStopNestedScrollView) {
    }

    public InstantStopRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tag = "InstantStopRecyclerView";
        this.dragging = true;
        setNestedScrollingEnabled(true);
        // Dragging starts true, so the first fling runs. After the first idle it is false until a
        // move sets it again, so a fling that arrives with no touch move since then is swallowed.
        setOnFlingListener(new RecyclerView.OnFlingListener() {
            // Consumes the fling unless a drag is in progress
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return !InstantStopRecyclerView.access$isDragging$p(InstantStopRecyclerView.this);
            }
        });
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When idle, the drag ends, leftover motion stops, the parent may intercept
                // again and the listener gets false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    InstantStopRecyclerView.access$setDragging$p(InstantStopRecyclerView.this, false);
                    InstantStopRecyclerView.this.stopScroll();
                    InstantStopRecyclerView.this.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                    InstantStopRecyclerView.this.getParent().requestDisallowInterceptTouchEvent(false);
                    Function1 listener = InstantStopRecyclerView.access$getDragListener$p(InstantStopRecyclerView.this);
                    if (listener != null) {
                        listener.invoke(Boolean.FALSE);
                    }
                } else if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                        InstantStopRecyclerView.this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        InstantStopRecyclerView.this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // A drag that starts scrolling also reports true, matching the moves seen in
                    // onTouchEvent.
                    Function1 listener = InstantStopRecyclerView.access$getDragListener$p(InstantStopRecyclerView.this);
                    if (listener != null) {
                        listener.invoke(Boolean.TRUE);
                    }
                    InstantStopRecyclerView.this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // After any scroll step that ends at an edge, the rest of the motion is stopped
                // and dy is passed on as 0. Content that fits the view is at both edges at once,
                // so every step stops there.
                if (InstantStopRecyclerView.this.isAtTop() || InstantStopRecyclerView.this.isAtBottom()) {
                    InstantStopRecyclerView.this.stopScroll();
                    InstantStopRecyclerView.this.stopNestedScroll();
                    super.onScrolled(recyclerView, dx, 0);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public InstantStopRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
