/*
 * Binds the fence-viewing fragment to its layout. The constructor finds the toolbar, map view and
 * five text views in the root and assigns them to the fragment's fields. It routes debounced
 * clicks on four buttons (quit, delete, left, right) to handleEvent, which passes the clicked view
 * so it can tell them apart by id. unbind nulls the fields and detaches every listener, and throws
 * IllegalStateException on a second call.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckFenceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  public CheckFenceFragment target;

  /**
   * The four button views are kept only so unbind can remove their listeners.
   */
  public View quitBtnView;

  public View deleteBtnView;

  public View fenceLeftBtnView;

  public View fenceRightBtnView;

  public CheckFenceFragment_ViewBinding(final CheckFenceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another view type. The quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.pagerMarkerTv = Utils.findRequiredViewAsType(source, R.id.pager_marker_tv, "field 'pagerMarkerTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'subTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.radiusTv = Utils.findRequiredViewAsType(source, R.id.radius_tv, "field 'radiusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quit_btn, "method 'handleEvent'");
    quitBtnView = view;
    // Each button gets its own DebouncingOnClickListener, which drops clicks that arrive in quick
    // succession. The delete request is also guarded a second time by the aspect check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets handleEvent pick the action from its id.
        target.handleEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'handleEvent'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fence_left_btn, "method 'handleEvent'");
    fenceLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fence_right_btn, "method 'handleEvent'");
    fenceRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckFenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mapView = null;
    target.pagerMarkerTv = null;
    target.titleTv = null;
    target.subTv = null;
    target.messageTv = null;
    target.radiusTv = null;

    // Detaching the listeners stops clicks after unbind from reaching the fragment, whose bound
    // fields are now null.
    quitBtnView.setOnClickListener(null);
    quitBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    fenceLeftBtnView.setOnClickListener(null);
    fenceLeftBtnView = null;
    fenceRightBtnView.setOnClickListener(null);
    fenceRightBtnView = null;
  }
}
