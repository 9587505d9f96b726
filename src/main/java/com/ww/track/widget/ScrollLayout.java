/*
 * Moves its whole content vertically with scrollTo between three resting offsets: 0 (state 0),
 * upperScrollY (state 1, pushed up) and lowerScrollY (state 2, pulled down). dispatchTouchEvent
 * drags the offset directly and passes events to the children in set cases. On release it calls
 * snapToNearestState, whose setState runs a 200 ms linear animation from startScrollY to
 * targetScrollY. onMeasure must run first, since it sets scrollRange and the offsets that touch
 * handling and layout use. A registered listener hears each state, the value 3 while the offset is
 * between states, and an alpha derived from the offset.
 */
package com.ww.track.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import util.DensityUtil;
import util.Logger;

public class ScrollLayout extends ViewGroup {
    /**
     * Position of the current gesture's ACTION_DOWN, kept for slop checks; lastY holds the
     * previous event's y.
     */
    public float downX;
    public float downY;
    public float lastY;
    /**
     * Latest animator value. It starts at 0 and is set to 1 when an animation ends, so any value
     * strictly between the two means a snap is running.
     */
    public float animationFraction;
    public ValueAnimator scrollAnimator;
    public int touchSlop; //间隙的大小

    public boolean isDragging;//是否正在拖动中

    public int contentWidth, contentHeight;//整个ScrollLayout的大小
    public int headerHeight;//顶部View的高度
    public int scrollRange;//可滑动范围
    /**
     * Used three ways: below this offset the reported alpha is 0, it is the gap between
     * scrollRange and each outer resting offset, and it shortens the second child in onLayout.
     */
    public int alphaThreshold;//透明度平滑过渡设定
    /**
     * Minimum distance past a resting offset that makes a release switch state.
     */
    public int snapDistance;//两个状态之间的滚动范围

    //三种状态分别对应的scrollY
    public int upperScrollY, lowerScrollY, topScrollY;
    public boolean scrollEnabled = true;

    //ScrollState = {0,1,2},其中0: 初始状态, 0~upperScrollY之间 1: 上方收起状态 2:下方展开状态
    public int scrollState;//0: 初始状态 1: 上方收起状态 2:下方展开状态
    public int startScrollY;//记录动画的开始位置
    public int targetScrollY;//记录动画的终点位置


    public OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onStateChanged(int scrollState);

        void onAlphaChanged(int alpha);
    }


    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // These locals hold the current event's position and shadow the fields, which keep the
        // ACTION_DOWN position.
        float downX = ev.getX();
        float downY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = downX;
                this.downY = downY;
                lastY = downY;
                isDragging = false;
                scrollEnabled = true;//每次按下都恢复滑动属性
                // Only touches landing on the children, which start at scrollRange in content
                // coordinates, are taken; returning false leaves the gesture unhandled here.
                // Example: with scrollRange 1190 and scrollY 0, only y above 1190 is claimed.
                if (getScrollY() + downY > scrollRange) { //保证当前按下的位置是listRV的位置
                    // While a snap is mid-way, the children never see the DOWN and the whole
                    // gesture is ignored. At rest the DOWN reaches the children, but true is
                    // returned either way.
                    if (animationFraction == 0 || animationFraction == 1) {
                        super.dispatchTouchEvent(ev);
                    } else scrollEnabled = false;
                    return true;
                }

                return false;
            case MotionEvent.ACTION_MOVE:
                if (!scrollEnabled) return false;

                // Moving the finger up gives a positive dy and scrolls the content up: lastY 500
                // and y 480 give dy 20.
                int dy = (int) (lastY - downY);
                lastY = downY;

                // In either outer state the children get the move first; if they consume it, the
                // layout does not scroll. In state 0 they receive no moves at all.
                if (scrollState == 1 || scrollState == 2) {
                    if (super.dispatchTouchEvent(ev)) return true;
                }
                // Dragging starts once vertical travel from the DOWN point exceeds the touch slop
                // and beats horizontal travel.
                if (!isDragging && Math.abs(downY - this.downY) > touchSlop && Math.abs(downY - this.downY) > Math.abs(downX - this.downX)) {
                    isDragging = true;
                }
                if (isDragging) {
                    // A step that would reach or pass a resting offset pins to that offset and
                    // reports its state, instead of moving partway.
                    if (getScrollY() + dy <= lowerScrollY) {
                        scrollTo(0, lowerScrollY);
                        scrollState = 2;
                        if (scrollListener != null) {
                            scrollListener.onStateChanged(scrollState);
                        }
                        return true;
                    } else if (getScrollY() + dy >= upperScrollY) {
                        scrollTo(0, upperScrollY);
                        scrollState = 1;
                        setRecyclerViewLastY(true);
                        if (scrollListener != null) {
                            scrollListener.onStateChanged(scrollState);
                        }
                        return true;
                    }

                    scrollBy(0, dy);

                    if (scrollListener != null) {
                        if (getScrollY() > alphaThreshold) {
                            // Alpha rises linearly with the offset, using integer division:
                            // scrollY 500 with scrollRange 1000 gives 127. At an upperScrollY of
                            // 1070 out of 1190 it peaks at 229, short of 255.
                            scrollListener.onAlphaChanged(255 * getScrollY() / scrollRange);
                        } else {
                            scrollListener.onAlphaChanged(0);
                        }
                        scrollListener.onStateChanged(3);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrollEnabled) return false;
                // A release between the outer offsets snaps. A release while pinned, or without a
                // drag, goes to the children instead.
                if (isDragging && getScrollY() > lowerScrollY && getScrollY() < upperScrollY) {
                    snapToNearestState(getScrollY());
                    isDragging = false;
                    return true;
                } else {
                    setRecyclerViewLastY(scrollState);
                    return super.dispatchTouchEvent(ev);
                }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 保证松开的时候能够自动停留在某个状态中
     */
    public final void snapToNearestState(int scrollY) {
        // Decides from the state held before the drag. Example with snapDistance 135 px: from
        // state 0, a release at 150 goes to state 1, at -150 to state 2, and at 100 back to 0.
        // From state 1, any release below 0 jumps to state 2.
        switch (scrollState) {
            case 0:
                if (scrollY > snapDistance) setState(1);
                else if (scrollY < -snapDistance) setState(2);
                else setState(0);
                break;
            case 1:
                if (scrollY < topScrollY) setState(2);
                else if (scrollY < upperScrollY - snapDistance) setState(0);
                else setState(1);
                break;
            case 2:
                if (scrollY > topScrollY) setState(1);
                else if (scrollY > lowerScrollY + snapDistance) setState(0);
                else setState(2);
                break;
        }
    }

    public final void initScroller(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Distances are fixed dp values, converted once here.
        snapDistance = DensityUtil.dp2px(context, 45);
        alphaThreshold = DensityUtil.dp2px(context, 40);

        scrollAnimator = ValueAnimator.ofFloat(0f, 1f);
        scrollAnimator.setDuration(200);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationFraction = (float) animation.getAnimatedValue();
                // Linear interpolation between the stored endpoints: start 0, target 1070 and
                // fraction 0.5 give 535.
                float scrollY = startScrollY + (targetScrollY - startScrollY) * animationFraction;

                Logger.debug("scrollY = " + scrollY);

                scrollTo(0, (int) scrollY);
                postInvalidate();
                if (scrollListener != null) {
                    scrollListener.onStateChanged(3);
                    if (getScrollY() > alphaThreshold) {
                        scrollListener.onAlphaChanged(255 * getScrollY() / scrollRange);
                    } else {
                        scrollListener.onAlphaChanged(0);
                    }
                }
            }
        });

        scrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //可以在开始状态插入一些代码
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Marks the snap as finished, so the next ACTION_DOWN passes to the children
                // again.
                animationFraction = 1f;
                if (scrollListener != null) scrollListener.onStateChanged(scrollState);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * setState must fill startScrollY and targetScrollY before this runs, because every update
     * frame reads them.
     */
    public void startAnimation() {
        cancelAnimation();
        if (scrollAnimator != null) scrollAnimator.start();
    }

    public void cancelAnimation() {
        // end(), unlike cancel(), makes a running animation jump to its final frame and fire
        // onAnimationEnd.
        if (scrollAnimator != null) scrollAnimator.end();
    }

    /**
     * startScrollY is captured from the current offset, so the animation starts wherever the drag
     * left off. Any state other than 0, 1 or 2 keeps the previous target, but it is still stored
     * and still animated.
     */
    public void setState(int state) {
        scrollState = state;
        startScrollY = getScrollY();

        switch (state) {
            case 0:
                targetScrollY = topScrollY;
                setRecyclerViewLastY(state);
                break;
            case 1:
                targetScrollY = upperScrollY;
                setRecyclerViewLastY(state);
                break;
            case 2:
                targetScrollY = lowerScrollY;
                setRecyclerViewLastY(state);
                break;
            default:
                break;
        }

        startAnimation();
    }

    private void setRecyclerViewLastY(int state) {
    }

    private void setRecyclerViewLastY(boolean scrollToTop) {
    }

    @Override
    public void onLayout(boolean b, int l, int t, int r, int b1) {
        int childCount = getChildCount();
        int top = 0;
        if (childCount > 0) {
            // Child 0 starts at scrollRange, so at scrollY 0 only the bottom headerHeight of the
            // view shows children.
            top = scrollRange;
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                int childHeight = childView.getMeasuredHeight();
                switch (i) {
                    case 0:
                        //这里调用了getMeasureHeight()方法，前提是必须运行至measure方法中
                        childView.layout(0, top, contentWidth, top += childHeight);
                        break;
                    case 1:
                        //将RecyclerView摆放进去
                        int tempTop = top;
                        //计算recyclerview的高度，严格地说，这里recyclerview的高度应该是屏幕的高度，
                        //但是这里在安排的时候，要保证是在屏幕的底部以上
                        childView.layout(0, tempTop, contentWidth, contentHeight + tempTop - alphaThreshold - getChildAt(0).getMeasuredHeight());
                        top += childHeight;
                        break;
                    case 2:
                        // The third child is placed over the first at scrollRange, using its own
                        // measured height. Children past index 2 are not laid out.
                        childView.layout(0, scrollRange, contentWidth, childHeight + scrollRange);
                        break;
                }
            }
        }
    }

    /**
     * 测量总体大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are taken from the specs whatever their mode.
        contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        contentHeight = MeasureSpec.getSize(heightMeasureSpec);

        headerHeight = DensityUtil.dp2px(getContext(), 270);

        // Worked numbers for a 2000 px height, with 270 dp as 810 px and 40 dp as 120 px:
        // scrollRange 1190, upperScrollY 1070 and lowerScrollY -690. At 1070, child 0's top sits
        // 120 px below the view top; at -690, it sits 120 px above the bottom.
        scrollRange = contentHeight - headerHeight;
        upperScrollY = scrollRange - alphaThreshold;
        lowerScrollY = scrollRange + alphaThreshold - contentHeight;
        topScrollY = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(contentWidth, contentHeight);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }
}
