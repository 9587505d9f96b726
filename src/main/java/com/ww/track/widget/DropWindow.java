/*
 * Container that inflates layout_drop_window into itself and starts hidden with GONE, so it takes
 * no layout space until a caller makes it visible. All three constructors run the same init.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ww.iopgps.R;

public class DropWindow extends FrameLayout {

    public Context context;

    public DropWindow(Context context) {
        super(context);
        init(context);
    }

    public DropWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }



    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_drop_window, this);
        setVisibility(GONE);

    }



}
