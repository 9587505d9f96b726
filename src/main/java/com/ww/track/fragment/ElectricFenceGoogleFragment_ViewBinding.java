/*
 * Connects the fragment's layout views to its fields by id and routes clicks on the undo, check
 * and save views to handleEvent. Each clickable view is kept so unbind can later detach its
 * listener, and the fields are cleared so the fragment holds no views.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class ElectricFenceGoogleFragment_ViewBinding implements Unbinder {
    private ElectricFenceGoogleFragment target;

    private View recallView;
    private View checkFenceView;
    private View saveView;

    @UiThread
    public ElectricFenceGoogleFragment_ViewBinding(final ElectricFenceGoogleFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type, and the quoted field name appears in
        // the error if it does not.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
        target.radiusTv = Utils.findRequiredViewAsType(source, R.id.radius_tv, "field 'radiusTv'", TextView.class);
        target.circleTopLl = Utils.findRequiredViewAsType(source, R.id.circle_top_ll, "field 'circleTopLl'", LinearLayout.class);
        target.polygonTv = Utils.findRequiredViewAsType(source, R.id.polygon_tv, "field 'polygonTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.recall_iv, "field 'recallIv' and method 'handleEvent'");
        target.recallIv = Utils.castView(view, R.id.recall_iv, "field 'recallIv'", ImageView.class);
        recallView = view;
        // All three listeners call the same handleEvent, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_fence_btn, "method 'handleEvent'");
        checkFenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'handleEvent'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectricFenceGoogleFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSeekBar = null;
        target.radiusTv = null;
        target.circleTopLl = null;
        target.polygonTv = null;
        target.recallIv = null;

        // Listeners are detached so the views no longer call into the fragment.
        recallView.setOnClickListener(null);
        recallView = null;
        checkFenceView.setOnClickListener(null);
        checkFenceView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
