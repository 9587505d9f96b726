/*
 * Binding class for the activity_account_info layout: it keeps final references to the layout's
 * views and holds two bindable variables, a view model and a bean. The static inflate methods
 * inflate the layout, and the bind methods wrap an existing view. The overloads without a
 * component pass DataBindingUtil's default component. setData and setBean are abstract, so a
 * concrete implementation decides how the values reach the views.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.track.bean.AccountInfoBindingBean;
import com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutContactPerson;

  @NonNull
  public final LinearLayout layoutCustomerName;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutRenewContact;

  @NonNull
  public final LinearLayout layoutRole;

  /**
   * Held as a plain View, not as a typed toolbar or a nested binding.
   */
  @NonNull
  public final View mToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText textAddress;

  @NonNull
  public final TextView textCardType;

  @NonNull
  public final EditText textContactPerson;

  @NonNull
  public final EditText textCustomerName;

  @NonNull
  public final TextView textLoginName;

  @NonNull
  public final EditText textPhone;

  @NonNull
  public final EditText textRenewContact;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textSupportDevices;

  @NonNull
  public final TextView tvSave;

  /**
   * Backs getData. Nothing in this class assigns it, so it stays null unless the implementing
   * setData stores a value.
   */
  @Bindable
  protected AccountInfoViewModel mData;

  /**
   * Backs getBean, with the same rule as mData: it is null until the implementing setBean assigns
   * it.
   */
  @Bindable
  protected AccountInfoBindingBean mBean;

  protected ActivityAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAddress, LinearLayout layoutContactPerson, LinearLayout layoutCustomerName,
      LinearLayout layoutPhone, LinearLayout layoutRenewContact, LinearLayout layoutRole,
      View mToolbar, LinearLayout rootView, NestedScrollView scrollView, EditText textAddress,
      TextView textCardType, EditText textContactPerson, EditText textCustomerName,
      TextView textLoginName, EditText textPhone, EditText textRenewContact, TextView textRole,
      TextView textSupportDevices, TextView tvSave) {
    // The component, root and local field count go to ViewDataBinding unchanged; the constructor
    // then only copies the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddress = layoutAddress;
    this.layoutContactPerson = layoutContactPerson;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutPhone = layoutPhone;
    this.layoutRenewContact = layoutRenewContact;
    this.layoutRole = layoutRole;
    this.mToolbar = mToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textAddress = textAddress;
    this.textCardType = textCardType;
    this.textContactPerson = textContactPerson;
    this.textCustomerName = textCustomerName;
    this.textLoginName = textLoginName;
    this.textPhone = textPhone;
    this.textRenewContact = textRenewContact;
    this.textRole = textRole;
    this.textSupportDevices = textSupportDevices;
    this.tvSave = tvSave;
  }

  public abstract void setData(@Nullable AccountInfoViewModel data);

  @Nullable
  public AccountInfoViewModel getData() {
    return mData;
  }

  public abstract void setBean(@Nullable AccountInfoBindingBean bean);

  @Nullable
  public AccountInfoBindingBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the four-argument form with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, so the caller must attach it, for example
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, null, false, component);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; parent also supplies the
    // layout params.
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as activity_account_info and casts the resulting ViewDataBinding to
    // this type.
    return (ActivityAccountInfoBinding)bind(component, view, R.layout.activity_account_info);
  }
}
