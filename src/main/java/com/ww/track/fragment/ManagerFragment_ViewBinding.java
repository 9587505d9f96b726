/*
 * Binds ManagerFragment to views found under a root view: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners that all call
 * target.moveToAdd. The listener-bearing views are also kept here so that unbind can later detach
 * them. The constructor must run before unbind, and unbind can run only once; a second call
 * throws.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.track.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ManagerFragment target;

  /**
   * The views below are stored only so unbind can remove their click listeners; the fragment holds
   * no reference to them.
   */
  private View saveView;

  private View storeTreeView;

  private View plxfView;

  private View plzyView;

  private View czkzyView;

  private View czkrzView;

  private View khzyView;

  private View xjkhView;

  private View companyValueView;

  /**
   * Any id missing from source makes the Utils lookup throw, naming the field or method in the
   * message, so the layout must contain every id used here.
   */
  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // tv_company_value is both a fragment field and a click target, so it is found once as a plain
    // View, cast for the field, and kept as companyValueView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    companyValueView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps trigger moveToAdd only once.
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
    // From here on, the views are click targets only and set no fragment field. All nine listeners
    // call the same moveToAdd, so the clicked view p0 is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_tree, "method 'moveToAdd'");
    storeTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_plxf, "method 'moveToAdd'");
    plxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_plzy, "method 'moveToAdd'");
    plzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_czkzy, "method 'moveToAdd'");
    czkzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_czkrz, "method 'moveToAdd'");
    czkrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_khzy, "method 'moveToAdd'");
    khzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_xjkh, "method 'moveToAdd'");
    xjkhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable so that this.target can be cleared before the
    // fields are reset.
    ManagerFragment target = this.target;
    // Clearing this.target first means a second unbind hits this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree, so the views can
    // be freed while the fragment itself lives on.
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

    // Each anonymous listener captures target, so the listeners are removed as well, or the views
    // would keep the fragment reachable.
    companyValueView.setOnClickListener(null);
    companyValueView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    storeTreeView.setOnClickListener(null);
    storeTreeView = null;
    plxfView.setOnClickListener(null);
    plxfView = null;
    plzyView.setOnClickListener(null);
    plzyView = null;
    czkzyView.setOnClickListener(null);
    czkzyView = null;
    czkrzView.setOnClickListener(null);
    czkrzView = null;
    khzyView.setOnClickListener(null);
    khzyView = null;
    xjkhView.setOnClickListener(null);
    xjkhView = null;
  }
}
