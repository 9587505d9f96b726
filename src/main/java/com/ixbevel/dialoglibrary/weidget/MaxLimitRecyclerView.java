/*
 * A RecyclerView whose measured height is capped once setMaxHeight gets a positive value; zero or
 * less leaves normal measuring.
 */
package com.ixbevel.dialoglibrary.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制最大高度的 RecyclerView
 */
public class MaxLimitRecyclerView extends RecyclerView {

    private int maxHeight = 0;

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes the new cap apply at the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced by an upper bound. For example, maxHeight 600
            // under an exact parent height of 900 measures the list at no more than 600.
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
