/*
 * Binds an alarm-message fragment to its layout: the constructor looks up the header layout, a top
 * view, a filter edit text and a recycler view in the given root and stores them in the fragment's
 * fields, and it sends debounced clicks on filter_tv to handleFilter. unbind then clears those
 * fields, detaches the click listener, and throws IllegalStateException if it is called a second
 * time.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.MineEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class AlarmMsgFragment_ViewBinding implements Unbinder {
  public AlarmMsgFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  public View filterTvView;

  public AlarmMsgFragment_ViewBinding(final AlarmMsgFragment target, View source) {
    this.target = target;

    View view;
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLl'", LinearLayout.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.filter_et, "field 'searchEt'", MineEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    // The text names the bound method and is used in the error raised when filter_tv is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.filter_tv, "method 'handleFilter'");
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleFilter();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is how a repeated unbind is detected.
    this.target = null;

    target.headerLl = null;
    target.top = null;
    target.searchEt = null;
    target.mRecyclerView = null;

    filterTvView.setOnClickListener(null);
    filterTvView = null;
  }
}
