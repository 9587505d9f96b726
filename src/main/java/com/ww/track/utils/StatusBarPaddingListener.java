/*
 * A one-shot layout listener that pads a view's top by the status bar height when the view sits at
 * the top edge of the screen.
 */
package com.ww.track.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    
    public StatusBarPaddingListener(View view) {
        this.view = view;
    }
    
    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        
        // setPadding replaces all four sides, so any left, right or bottom padding becomes 0.
        if (location[1] == 0) {
            // 位于屏幕顶部时留出状态栏高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        
        // 使用完后立即移除监听器
        ViewTreeObserver vto = view.getViewTreeObserver();
        if (vto != null) {
            // Removing itself means the check runs on the first layout pass only; a view that
            // moves to the top later gets no padding.
            vto.removeOnGlobalLayoutListener(this);
        }
    } 
}
