/*
 * Binds AlarmActivity's toolbar and LFRecyclerView from the root view, failing if either id is
 * missing or has the wrong type. unbind nulls both fields so the activity drops its view
 * references.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class AlarmActivity_ViewBinding implements Unbinder {
  public AlarmActivity target;

  public AlarmActivity_ViewBinding(AlarmActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
