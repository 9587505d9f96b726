/*
 * A ButterKnife binding that fills DeviceTypeSelectActivity's view fields from the source view and
 * routes clicks on the check-all, submit and clear views to moveToAdd through
 * DebouncingOnClickListener. unbind nulls those fields, detaches the listeners and clears the
 * target, and a second call throws IllegalStateException.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.ImgCenterEditText;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class DeviceTypeSelectActivity_ViewBinding implements Unbinder {
  public DeviceTypeSelectActivity target;

  /**
   * Own references to the clickable views, kept so that unbind can still detach their listeners
   * after the activity's fields are nulled.
   */
  public View checkAllView;

  public View submitView;

  public View clearIconView;

  public DeviceTypeSelectActivity_ViewBinding(DeviceTypeSelectActivity target, View source
  ) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.selected_name, "field 'selectName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'moveToAdd'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", TextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'moveToAdd'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'clearView' and method 'moveToAdd'");
    // clearView is declared as a plain View, so no cast is needed.
    target.clearView = view;
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'searchView'", ImgCenterEditText.class);
  }

  @Override
  public void unbind() {
    DeviceTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.selectName = null;
    target.checkAll = null;
    target.submit = null;
    target.clearView = null;
    target.searchView = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
