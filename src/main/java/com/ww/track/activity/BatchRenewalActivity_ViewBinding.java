/*
 * Connects BatchRenewalActivity's view fields to views in the inflated layout and sends clicks on
 * the card-value text and the save button to the activity's moveToAdd. The constructor looks up
 * each required view by id and assigns it to the activity. unbind later clears those fields and
 * both click listeners. Only one unbind is allowed per binding, because a second call finds the
 * activity reference already cleared and throws.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BatchRenewalActivity_ViewBinding implements Unbinder {
  public BatchRenewalActivity activity;

  /**
   * Kept so unbind can detach the click listener from the tv_card_value view.
   */
  public View cardValueView;

  public View saveView;

  /**
   * Each required lookup throws, naming the field, if source lacks the id or the view has the
   * wrong type, so a layout mismatch fails here rather than later.
   */
  public BatchRenewalActivity_ViewBinding(final BatchRenewalActivity activity, View source) {
    this.activity = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    activity.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    activity.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    activity.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    activity.tvMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_month_card, "field 'tvMonthCard'", TextView.class);
    activity.tvYearCard = Utils.findRequiredViewAsType(source, R.id.tv_year_card, "field 'tvYearCard'", TextView.class);
    activity.tvLifeCard = Utils.findRequiredViewAsType(source, R.id.tv_life_card, "field 'tvLifeCard'", TextView.class);
    activity.rlCountYear = Utils.findRequiredViewAsType(source, R.id.rl_count_year, "field 'rlCountYear'", RelativeLayout.class);
    activity.cardNoticeBtn = Utils.findRequiredView(source, R.id.car_type, "field 'cardNoticeBtn'");
    // The view is looked up once and used both as the tvCardValue field and as a click target, so
    // both refer to the same view.
    View view = Utils.findRequiredView(source, R.id.tv_card_value, "field 'tvCardValue' and method 'moveToAdd'");
    activity.tvCardValue = Utils.castView(view, R.id.tv_card_value, "field 'tvCardValue'", TextView.class);
    cardValueView = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the clicked
    // view to moveToAdd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.moveToAdd(clickedView);
      }
    });
    activity.deviceInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'deviceInput'", QuicklyAddDeviceEditTextView.class);
    activity.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    activity.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // tv_save has no field on the activity; only its listener is bound, so saveView holds the only
    // reference kept here.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.moveToAdd(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field nulled first, so a second unbind sees null
    // and throws instead of clearing twice.
    BatchRenewalActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mToolbar = null;
    activity.tv_name = null;
    activity.ll_mouth = null;
    activity.ll_year = null;
    activity.ll_life = null;
    activity.tvMonthCard = null;
    activity.tvYearCard = null;
    activity.tvLifeCard = null;
    activity.rlCountYear = null;
    activity.cardNoticeBtn = null;
    activity.tvCardValue = null;
    activity.deviceInput = null;
    activity.etYear = null;
    activity.tips = null;

    // Listeners are removed because the anonymous listeners capture the activity, and the views
    // would otherwise keep it reachable.
    cardValueView.setOnClickListener(null);
    cardValueView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
