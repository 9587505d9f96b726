/*
 * Binds CustomerTransferActivity's toolbar and its two company text views into the activity's
 * fields. Clicks on those text views and on tv_save all go to moveToAdd through debounced
 * listeners. Each clickable view is also kept here so that unbind can detach its listener and
 * clear the activity's fields.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerTransferActivity_ViewBinding implements Unbinder {
  private CustomerTransferActivity target;

  /**
   * These hold the three views that got listeners. The save view has no activity field, so this is
   * its only reference.
   */
  private View tvCompanyValueView;

  private View tvCompanyValueFromView;

  private View saveView;

  public CustomerTransferActivity_ViewBinding(final CustomerTransferActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The description text appears in the exception thrown when the id is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    tvCompanyValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_value_from, "field 'tvCompanyValueFrom' and method 'moveToAdd'");
    target.tvCompanyValueFrom = Utils.castView(view, R.id.tv_company_value_from, "field 'tvCompanyValueFrom'", TextView.class);
    tvCompanyValueFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerTransferActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCompanyValue = null;
    target.tvCompanyValueFrom = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvCompanyValueView.setOnClickListener(null);
    tvCompanyValueView = null;
    tvCompanyValueFromView.setOnClickListener(null);
    tvCompanyValueFromView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
