/*
 * Dialog that shows a caller-supplied view without decor padding and in immersive full screen.
 * onCreate sets the view as content, then installs a listener that re-applies the full-screen
 * flags whenever system UI visibility changes.
 */
package com.ww.track.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ww.track.R;

/**
 * 遗弃的类
 */
@Deprecated
public class FullScreenDialog extends Dialog {
    /**
     * The view is supplied by the caller and becomes the whole dialog content in onCreate.
     */
    private View view;

    public FullScreenDialog(Context context, int themeResId, View view) {
        super(context, themeResId);
        this.view = view;
    }

    public FullScreenDialog(Context context, View view) {
        // When no theme is given, the dark notice dialog style is used.
        super(context, R.style.by_notice_dialog_dark);
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set after super.onCreate and before the window flags are touched, so the
        // decor view exists when padding and visibility are changed.
        setContentView(view);
        setDialogTheme();
    }


    private void setDialogTheme() {
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Initially only the navigation bar is hidden; the full flag set below is applied only
        // once the first visibility change fires.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // IMMERSIVE_STICKY keeps the bars hidden after a swipe shows them briefly, and the LAYOUT
        // flags let the content extend under the bars.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Re-apply immersive full screen whenever the system UI visibility changes
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        });
    }


}
