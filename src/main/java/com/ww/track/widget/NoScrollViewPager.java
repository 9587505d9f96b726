/*
 * A pager that ignores touch, so pages change only when code calls setCurrentItem, and then
 * without a scroll animation.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动的 ViewPager，页面只随底部标签切换
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves every gesture to the child views.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Calls with the two-argument form can still ask for a smooth scroll.
        super.setCurrentItem(item, false);
    }
}
