/*
 * Binds CreateCustomerActivity's views into the activity's fields and routes clicks from seven
 * views to its moveToAdd method; it is a ButterKnife Unbinder. The constructor looks up each view
 * by id in the source view, casts it where the activity field has a narrower type, and attaches a
 * debounced click listener. It keeps its own reference to each clickable view so that unbind can
 * detach those listeners later. The constructor must run once after the layout is inflated, and
 * unbind may run only once after it.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.SwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CreateCustomerActivity target;

  /**
   * Each of these seven fields holds a view that got a click listener, so unbind can remove it;
   * some of them are never stored on the activity.
   */
  private View tvCompanyValueFromView;

  private View userRolesView;

  private View supportDeviceTypeView;

  private View showPwdView;

  private View saveView;

  private View tipsView;

  private View switchRealtimeStatusView;

  public CreateCustomerActivity_ViewBinding(final CreateCustomerActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once with an exception if the id is not in the layout, and the
    // quoted description names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler. It is kept in the shared local view,
    // then cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_company_value_from, "field 'tv_company_value_from' and method 'moveToAdd'");
    target.tv_company_value_from = Utils.castView(view, R.id.tv_company_value_from, "field 'tv_company_value_from'", TextView.class);
    tvCompanyValueFromView = view;
    // DebouncingOnClickListener calls doClick instead of onClick, so moveToAdd is reached through
    // this wrapper and not attached directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_roles, "field 'userRolesView' and method 'moveToAdd'");
    target.userRolesView = Utils.castView(view, R.id.user_roles, "field 'userRolesView'", TextView.class);
    userRolesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    // This is stored as a plain View, so it is not cast, and it gets no click listener.
    target.rechargeCardTypeLayout = Utils.findRequiredView(source, R.id.recharge_card_type_layout, "field 'rechargeCardTypeLayout'");
    // The three SwitchButton fields are bound only as fields. Taps on them do not reach moveToAdd
    // through this class.
    target.switchButtonMonth = Utils.findRequiredViewAsType(source, R.id.switch_month, "field 'switchButtonMonth'", SwitchButton.class);
    target.switchButtonYear = Utils.findRequiredViewAsType(source, R.id.switch_year, "field 'switchButtonYear'", SwitchButton.class);
    target.switchButtonLife = Utils.findRequiredViewAsType(source, R.id.switch_life, "field 'switchButtonLife'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.support_device_type, "field 'supportDeviceType' and method 'moveToAdd'");
    target.supportDeviceType = Utils.castView(view, R.id.support_device_type, "field 'supportDeviceType'", TextView.class);
    supportDeviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_pwd, "field 'showPwd' and method 'moveToAdd'");
    target.showPwd = Utils.castView(view, R.id.show_pwd, "field 'showPwd'", ImageButton.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.defaultPwdTip = Utils.findRequiredViewAsType(source, R.id.default_pwd_tip, "field 'defaultPwdTip'", TextView.class);
    target.contactUser = Utils.findRequiredViewAsType(source, R.id.contact_user, "field 'contactUser'", EditText.class);
    target.contactTel = Utils.findRequiredViewAsType(source, R.id.contact_tel, "field 'contactTel'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // Save, tips and switch_realtime_status are bound only for their click handler, so the
    // activity has no field for them and only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips, "method 'moveToAdd'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_realtime_status, "method 'moveToAdd'");
    switchRealtimeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToAdd(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCustomerActivity target = this.target;
    // A second unbind call throws here rather than failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the activity's fields are nulled, so the bound state is marked
    // cleared before the rest of the teardown.
    this.target = null;

    target.mToolbar = null;
    target.tv_company_value_from = null;
    target.userRolesView = null;
    target.rechargeCardTypeLayout = null;
    target.switchButtonMonth = null;
    target.switchButtonYear = null;
    target.switchButtonLife = null;
    target.supportDeviceType = null;
    target.showPwd = null;
    target.userName = null;
    target.accountName = null;
    target.password = null;
    target.defaultPwdTip = null;
    target.contactUser = null;
    target.contactTel = null;
    target.address = null;

    // Removing each listener ends the link from the view to the anonymous listener, which holds
    // the activity, before the reference here is dropped.
    tvCompanyValueFromView.setOnClickListener(null);
    tvCompanyValueFromView = null;
    userRolesView.setOnClickListener(null);
    userRolesView = null;
    supportDeviceTypeView.setOnClickListener(null);
    supportDeviceTypeView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    switchRealtimeStatusView.setOnClickListener(null);
    switchRealtimeStatusView = null;
  }
}
