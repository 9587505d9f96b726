/*
 * Holds typed references to the views of R.layout.activity_customer_time_select: two TextView
 * buttons, a DragTimeSelectView, a LinearLayout named layoutOperate and a toolbar view. Unlike the
 * other layouts here, it exposes no root field. It declares no bindable variables. The static
 * inflate and bind methods pass that layout id to ViewDataBinding, which returns the concrete
 * subclass, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.track.widget.DragTimeSelectView;

public abstract class ActivityCustomerTimeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRest;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final DragTimeSelectView dragTimeView;

  @NonNull
  public final LinearLayout layoutOperate;

  @NonNull
  public final View mToolbar;

  /**
   * Stores the five views in parameter order. btnRest and btnSure are both TextView, so swapping
   * them would compile but bind the wrong view.
   */
  protected ActivityCustomerTimeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRest, TextView btnSure, DragTimeSelectView dragTimeView,
      LinearLayout layoutOperate, View mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRest = btnRest;
    this.btnSure = btnSure;
    this.dragTimeView = dragTimeView;
    this.layoutOperate = layoutOperate;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public static ActivityCustomerTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; root may be null when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_customer_time_select and returns its binding cast to this type.
    return ViewDataBinding.<ActivityCustomerTimeSelectBinding>inflateInternal(inflater, R.layout.activity_customer_time_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached; the caller places it, for example as an activity's
    // content view.
    return ViewDataBinding.<ActivityCustomerTimeSelectBinding>inflateInternal(inflater, R.layout.activity_customer_time_select, null, false, component);
  }

  public static ActivityCustomerTimeSelectBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_customer_time_select layout, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerTimeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this view under the time-select layout id.
    return (ActivityCustomerTimeSelectBinding)bind(component, view, R.layout.activity_customer_time_select);
  }
}
