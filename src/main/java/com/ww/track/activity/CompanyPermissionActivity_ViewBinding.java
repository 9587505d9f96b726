/*
 * Binds CompanyPermissionActivity's toolbar, text views and three row layouts to its fields.
 * Clicks on nine views all go to moveToAdd, which branches on the view id. Views that only carry a
 * click handler are kept in private fields, so unbind can detach their listeners. unbind clears
 * every bound field on the activity, and a second call throws.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.track.R;

public class CompanyPermissionActivity_ViewBinding implements Unbinder {
  private CompanyPermissionActivity target;

  /**
   * Each of these nine fields holds the view that carries one click handler, solely so unbind can
   * remove it.
   */
  private View tvCompanyValueClick;

  private View saveClick;

  private View storeTreeClick;

  private View plxfClick;

  private View plzyClick;

  private View czkzyClick;

  private View czkrzClick;

  private View khzyClick;

  private View xjkhClick;

  /**
   * Searches the activity's whole window, through its decor view, for every id.
   */
  public CompanyPermissionActivity_ViewBinding(CompanyPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, fails here with the field name in the exception message.
   */
  public CompanyPermissionActivity_ViewBinding(final CompanyPermissionActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    View view;
    // tv_company_value is both a bound TextView field and a click source, so it is looked up once
    // and used for both.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    tvCompanyValueClick = view;
    // The debouncing listener ignores rapid repeat taps, which keeps moveToAdd from opening the
    // same screen twice.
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
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    // tv_save and the fun_ and rl_store_tree views below have no fields on the activity; only
    // their click wiring is done.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_tree, "method 'moveToAdd'");
    storeTreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_plxf, "method 'moveToAdd'");
    plxfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_plzy, "method 'moveToAdd'");
    plzyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_czkzy, "method 'moveToAdd'");
    czkzyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_czkrz, "method 'moveToAdd'");
    czkrzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_khzy, "method 'moveToAdd'");
    khzyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_xjkh, "method 'moveToAdd'");
    xjkhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields so the activity no longer reaches its views through them
   * after teardown. It then detaches all nine click listeners.
   */
  @Override
  public void unbind() {
    CompanyPermissionActivity target = this.target;
    // target is nulled on the first call, so calling unbind again ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCompanyName = null;
    target.tvCompanyValue = null;
    target.tvName = null;
    target.tvMonthCard = null;
    target.tvYearCard = null;
    target.tvLifeCard = null;
    target.tvTotal = null;
    target.tvExpand = null;
    target.ll_mouth = null;
    target.ll_year = null;
    target.ll_life = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous handlers.
    tvCompanyValueClick.setOnClickListener(null);
    tvCompanyValueClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    storeTreeClick.setOnClickListener(null);
    storeTreeClick = null;
    plxfClick.setOnClickListener(null);
    plxfClick = null;
    plzyClick.setOnClickListener(null);
    plzyClick = null;
    czkzyClick.setOnClickListener(null);
    czkzyClick = null;
    czkrzClick.setOnClickListener(null);
    czkrzClick = null;
    khzyClick.setOnClickListener(null);
    khzyClick = null;
    xjkhClick.setOnClickListener(null);
    xjkhClick = null;
  }
}
