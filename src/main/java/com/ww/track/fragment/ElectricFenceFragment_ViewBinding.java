/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the recall, check and save views to handleEvent. It keeps references to those three views so
 * that unbind can detach their listeners and clear every field it set.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ww.iopgps.R;

public class ElectricFenceFragment_ViewBinding implements Unbinder {
  public ElectricFenceFragment target;

  public View recallView;

  public View checkFenceView;

  public View saveView;

  public ElectricFenceFragment_ViewBinding(final ElectricFenceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so every one of these views must
    // exist.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.radiusTv = Utils.findRequiredViewAsType(source, R.id.radius_tv, "field 'radiusTv'", TextView.class);
    target.circleTopLl = Utils.findRequiredViewAsType(source, R.id.circle_top_ll, "field 'circleTopLl'", LinearLayout.class);
    target.polygonTv = Utils.findRequiredViewAsType(source, R.id.polygon_tv, "field 'polygonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recall_iv, "field 'recallIv' and method 'handleEvent'");
    target.recallIv = Utils.castView(view, R.id.recall_iv, "field 'recallIv'", ImageView.class);
    recallView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before handleEvent branches
    // on the view id.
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
  public void unbind() {
    ElectricFenceFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mapView = null;
    target.mSeekBar = null;
    target.radiusTv = null;
    target.circleTopLl = null;
    target.polygonTv = null;
    target.recallIv = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    recallView.setOnClickListener(null);
    recallView = null;
    checkFenceView.setOnClickListener(null);
    checkFenceView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
