/*
 * Connects the views of CompanyAddActivity's layout to that activity's fields and sends taps on
 * four views to its moveToAdd method. The constructor looks up each view in the given source view.
 * A lookup fails with a message naming the field when an id is absent or has the wrong type. The
 * four clickable views are kept in this class's own fields. unbind reverses the work: it clears
 * the target's fields and detaches the listeners, and it may run only once per binding.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;

public class CompanyAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the binding as already cleared
   * and makes a second unbind throw.
   */
  public CompanyAddActivity target;

  /**
   * The four view fields exist only so unbind can remove the click listeners set in the
   * constructor; saveView has no matching field on the target.
   */
  public View saveView;

  public View cardValueView;

  public View companyValueView;

  public View devValueView;

  public CompanyAddActivity_ViewBinding(final CompanyAddActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // Looked up once as a plain View so that one instance is cast for the field, kept for unbind
    // and given the listener; the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    companyValueView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap calls moveToAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_month_card, "field 'tvMonthCard'", TextView.class);
    target.tvYearCard = Utils.findRequiredViewAsType(source, R.id.tv_year_card, "field 'tvYearCard'", TextView.class);
    target.tvLifeCard = Utils.findRequiredViewAsType(source, R.id.tv_life_card, "field 'tvLifeCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dev_value, "field 'tvDevValue' and method 'moveToAdd'");
    target.tvDevValue = Utils.castView(view, R.id.tv_dev_value, "field 'tvDevValue'", TextView.class);
    devValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_value, "field 'tvCardValue' and method 'moveToAdd'");
    target.tvCardValue = Utils.castView(view, R.id.tv_card_value, "field 'tvCardValue'", TextView.class);
    cardValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    target.deviceInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'deviceInput'", QuicklyAddDeviceEditTextView.class);
    target.rlCountYear = Utils.findRequiredViewAsType(source, R.id.rl_count_year, "field 'rlCountYear'", RelativeLayout.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    // Bound as a plain View, so any view type under this id is accepted, unlike the typed lookups
    // around it.
    target.cardNoticeBtn = Utils.findRequiredView(source, R.id.card_type, "field 'cardNoticeBtn'");
    target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    target.serverInformation = Utils.findRequiredView(source, R.id.btn_server_information, "field 'serverInformation'");
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The save button is looked up only for its click handler; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field is nulled before the views are released,
    // which leaves the binding marked cleared even if a later step throws.
    CompanyAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views.
    target.mToolbar = null;
    target.tvCompanyName = null;
    target.tvCompanyValue = null;
    target.tvName = null;
    target.tvMonthCard = null;
    target.tvYearCard = null;
    target.tvLifeCard = null;
    target.tvDevValue = null;
    target.tvCardValue = null;
    target.deviceInput = null;
    target.rlCountYear = null;
    target.etYear = null;
    target.cardNoticeBtn = null;
    target.ll_mouth = null;
    target.ll_year = null;
    target.ll_life = null;
    target.serverInformation = null;
    target.tips = null;

    // Each stored view loses its listener before its reference is dropped; otherwise the anonymous
    // listeners, which capture the target, would keep the activity reachable from its views.
    companyValueView.setOnClickListener(null);
    companyValueView = null;
    devValueView.setOnClickListener(null);
    devValueView = null;
    cardValueView.setOnClickListener(null);
    cardValueView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
