/*
 * Caps a RecyclerView's measured height at the summed height of its first few attached children,
 * so once more children are attached than the cap the list stays that many rows tall; otherwise
 * RecyclerView measures normally.
 */
package com.ww.track.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 限制高度的 RecyclerView
class MaxSizeHeightRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    /**
     * A value of -1 turns the cap off; it is read on each measure pass.
     */
    private var maxVisibleItems = 4
    fun setDefaultMaxSize(n: Int) {
        maxVisibleItems = n
    }
    private fun measureItemsHeight(max: Int, widthSpec: Int): Int {
        var totalHeight = 0
        // Counts attached child views, not adapter items.
        val len = minOf(max, childCount)
        for (i in 0 until len) {
            val child = getChildAt(i)
            val layoutParams = (child.layoutParams as RecyclerView.LayoutParams)
            val childWidthSpec = widthSpec
            val childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            child.measure(childWidthSpec, childHeightSpec)
            val itemHeight = (child.measuredHeight +
                    child.paddingTop +
                    child.paddingBottom +
                    layoutParams.topMargin +
                    layoutParams.bottomMargin)
            totalHeight += itemHeight
        }
        return totalHeight
    }
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Example: a cap of 4 and six children each measuring 50 with 5 top and 5 bottom margin
        // gives 4 × 60 = 240, plus this view's own padding.
        if (childCount > maxVisibleItems) {
            if (maxVisibleItems != -1) {
                val useableHeight = measureItemsHeight(maxVisibleItems, widthSpec)
                setMeasuredDimension(widthSpec, useableHeight + paddingTop + paddingBottom)
            } else {
                super.onMeasure(widthSpec, heightSpec)
            }
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
