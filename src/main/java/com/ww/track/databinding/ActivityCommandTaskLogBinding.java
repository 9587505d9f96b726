/*
 * Holds typed references to the views of R.layout.activity_command_task_log: a date TextView, a
 * toolbar view, a recycler view inside a refresh layout, and the root LinearLayout. No bindable
 * variables are declared. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which returns the concrete subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the constructor stores the views exactly as the
 * subclass passes them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public abstract class ActivityCommandTaskLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final View mToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed. The
   * views must arrive in parameter order.
   */
  protected ActivityCommandTaskLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, View mToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.mToolbar = mToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityCommandTaskLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; root may be null only when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandTaskLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_command_task_log and returns the binding ViewDataBinding creates
    // for it.
    return ViewDataBinding.<ActivityCommandTaskLogBinding>inflateInternal(inflater, R.layout.activity_command_task_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandTaskLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandTaskLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityCommandTaskLogBinding>inflateInternal(inflater, R.layout.activity_command_task_log, null, false, component);
  }

  public static ActivityCommandTaskLogBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_command_task_log layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommandTaskLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view with the task-log layout id.
    return (ActivityCommandTaskLogBinding)bind(component, view, R.layout.activity_command_task_log);
  }
}
