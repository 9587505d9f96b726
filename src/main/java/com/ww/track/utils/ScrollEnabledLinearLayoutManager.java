/*
 * A LinearLayoutManager whose vertical scrolling can be switched off. scrollEnabled starts false,
 * so the list does not scroll vertically until setScrollEnabled(true) is called.
 */
package com.ww.track.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollEnabledLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled;

    public ScrollEnabledLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal layout stays unable to scroll vertically
        // either way.
        return scrollEnabled && super.canScrollVertically();
    }

    public ScrollEnabledLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
