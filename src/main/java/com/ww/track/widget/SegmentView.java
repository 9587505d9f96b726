/*
 * A centred RelativeLayout with a fixed segment background that records a 75 dp tab height and its
 * starting layout height, and keeps the titles passed to setTitles.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import util.DensityUtil;

import com.ww.iopgps.R;

public class SegmentView extends RelativeLayout {

    public int tabHeight;
    public int originalHeight;
    public String[] titles;
    public Context context;

    public SegmentView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor ends here after super, so the context field and both heights are set
     * before any other call.
     */
    public final void init(Context context){
        this.context=context;
        tabHeight= DensityUtil.dp2px(context,75);
        // layout params are not yet assigned while the view is being constructed
        originalHeight=getLayoutParams() != null ? getLayoutParams().height : 0;
        setBackground(getResources().getDrawable(R.drawable.shape_segment_bg));
        setGravity(Gravity.CENTER);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stores the array reference as passed, without copying.
     */
    public void setTitles(String[] titles){
        this.titles=titles;
    }
}
