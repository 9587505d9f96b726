/*
 * Copies the toolbar and list views from the inflated layout into RegionalChoiceActivity's fields,
 * and clears them again on unbind.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class RegionalChoiceActivity_ViewBinding implements Unbinder {
  public RegionalChoiceActivity target;

  public RegionalChoiceActivity_ViewBinding(RegionalChoiceActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegionalChoiceActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
