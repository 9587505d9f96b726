/*
 * Wires a ShareLocationTimeDialog to its inflated layout with ButterKnife. The constructor looks
 * up eight views by resource id, stores six of them as TextView fields on the dialog, and gives
 * all eight a debouncing click listener that forwards to the dialog's handleEvent. Each view is
 * also kept in a field here so that unbind can later detach its listener. The target field doubles
 * as the bound flag, so unbind may run only once after construction.
 */
package com.ww.track.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareLocationTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  public ShareLocationTimeDialog target;

  /**
   * Held only so unbind can remove the click listener; each of the eight bound views has one such
   * field.
   */
  public View viewTime1;

  public View viewTime2;

  public View viewTime3;

  public View viewTime4;

  public View viewShareWx;

  public View viewShareQq;

  public View viewCancel;

  public View viewShareLine;

  /**
   * source must contain every listed id: findRequiredView throws if one is missing, and castView
   * throws if a found view is not a TextView, so the layout and these ids must change together.
   */
  public ShareLocationTimeDialog_ViewBinding(final ShareLocationTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.time1_tv, "field 'time1Tv' and method 'handleEvent'");
    target.time1Tv = Utils.castView(view, R.id.time1_tv, "field 'time1Tv'", TextView.class);
    viewTime1 = view;
    // The debouncing listener suppresses rapid repeat clicks; handleEvent tells the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2_tv, "field 'time2Tv' and method 'handleEvent'");
    target.time2Tv = Utils.castView(view, R.id.time2_tv, "field 'time2Tv'", TextView.class);
    viewTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time3_tv, "field 'time3Tv' and method 'handleEvent'");
    target.time3Tv = Utils.castView(view, R.id.time3_tv, "field 'time3Tv'", TextView.class);
    viewTime3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time4_tv, "field 'time4Tv' and method 'handleEvent'");
    target.time4Tv = Utils.castView(view, R.id.time4_tv, "field 'time4Tv'", TextView.class);
    viewTime4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_tv, "field 'shareWxTv' and method 'handleEvent'");
    target.shareWxTv = Utils.castView(view, R.id.share_wx_tv, "field 'shareWxTv'", TextView.class);
    viewShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQQTv' and method 'handleEvent'");
    target.shareQQTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQQTv'", TextView.class);
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    // The cancel and share-line views get only a click listener and no field on the dialog, so
    // handleEvent is their sole link to it.
    view = Utils.findRequiredView(source, R.id.cancle_btn, "method 'handleEvent'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_line_tv, "method 'handleEvent'");
    viewShareLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first so a second call throws IllegalStateException instead of
    // touching nulled fields; it then nulls the dialog's view fields and removes each listener so
    // the views no longer reference the dialog.
    ShareLocationTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time1Tv = null;
    target.time2Tv = null;
    target.time3Tv = null;
    target.time4Tv = null;
    target.shareWxTv = null;
    target.shareQQTv = null;

    viewTime1.setOnClickListener(null);
    viewTime1 = null;
    viewTime2.setOnClickListener(null);
    viewTime2 = null;
    viewTime3.setOnClickListener(null);
    viewTime3 = null;
    viewTime4.setOnClickListener(null);
    viewTime4 = null;
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShareLine.setOnClickListener(null);
    viewShareLine = null;
  }
}
