/*
 * Wires the views and click handlers of CardRechargeJournalActivity's layout into the activity,
 * and takes them apart again in unbind. The constructor fills the activity's toolbar, list and two
 * date fields. It routes clicks on start_date, end_date and search to the activity's moveToAdd. It
 * keeps each clicked view so unbind can detach its listener; unbind must run at most once.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.track.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class CardRechargeJournalActivity_ViewBinding implements Unbinder {
  private CardRechargeJournalActivity target;

  private View startDateClick;

  private View endDateClick;

  private View searchClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public CardRechargeJournalActivity_ViewBinding(CardRechargeJournalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardRechargeJournalActivity_ViewBinding(final CardRechargeJournalActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    View view;
    // findRequiredView throws when start_date is absent, naming the field and method in its
    // message; castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'moveToAdd'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", EditText.class);
    startDateClick = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls moveToAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'moveToAdd'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", EditText.class);
    endDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    // search has a click handler but no field, so only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.search, "method 'moveToAdd'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardRechargeJournalActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.startDate = null;
    target.endDate = null;

    // Listeners are removed so the views stop holding the activity through the anonymous handlers.
    startDateClick.setOnClickListener(null);
    startDateClick = null;
    endDateClick.setOnClickListener(null);
    endDateClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
