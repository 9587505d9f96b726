/*
 * Binds the toolbar and the language RecyclerView of a SelectLanguageActivity for ButterKnife;
 * both are required views found in the source, and unbind clears them.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  public SelectLanguageActivity target;

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // A binding can be cleared only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
