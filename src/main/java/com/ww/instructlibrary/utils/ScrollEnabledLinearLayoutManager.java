/*
 * Extends LinearLayoutManager so that vertical scrolling can be switched off and on at run time.
 */
package com.ww.instructlibrary.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 禁止滚动的LinearLayoutManager
 */
public class ScrollEnabledLinearLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to false, so a new manager blocks vertical scrolling until setScrollEnabled(true)
     * is called.
     */
    public boolean scrollEnabled;
    public ScrollEnabledLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollEnabledLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Both the flag and the parent's check must pass, so a horizontal manager still cannot scroll
     * vertically when the flag is true; horizontal scrolling is not affected.
     */
    @Override
    public boolean canScrollVertically() {
        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
        return scrollEnabled && super.canScrollVertically();
    }

}
