/*
 * Caps a view's height at two thirds of the screen height, checked again on every global layout
 * pass because the listener never removes itself.
 */
package com.ww.track.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.ScreenUtils;

public final class RecyclerHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    
    public RecyclerHeightListener(View view) {
        this.view = view;
    }
    
    @Override
    public void onGlobalLayout() {
        int measuredHeight = view.getMeasuredHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        // Integer math: a screen 2400 high gives 1600, so a view measured at 1600 or more is set
        // to exactly 1600, while a shorter one is left alone.
        int maxHeight = screenHeight * 2 / 3;
        if (maxHeight <= measuredHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = maxHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
