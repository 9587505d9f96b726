/*
 * Holds typed references to the views of R.layout.activity_command_task_history: four radio
 * buttons, a RadioGroup, a name TextView, a refresh layout, a recycler view, a toolbar view and
 * the root LinearLayout. No bindable variables are declared, so callers use it only for view
 * access. The static inflate and bind methods pass that layout id to ViewDataBinding, which
 * returns the concrete subclass. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public abstract class ActivityCommandTaskHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnAll;

  @NonNull
  public final RadioButton btnNotSupport;

  @NonNull
  public final RadioButton btnReplied;

  @NonNull
  public final RadioButton btnUnanswered;

  @NonNull
  public final View mToolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final LinearLayout rootView;

  /**
   * All four RadioButton parameters share one type. Passing them in the wrong order would still
   * compile but attach each field to the wrong button, so the subclass must follow this order
   * exactly.
   */
  protected ActivityCommandTaskHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton btnAll, RadioButton btnNotSupport, RadioButton btnReplied,
      RadioButton btnUnanswered, View mToolbar, TextView name, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RadioGroup rg, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnNotSupport = btnNotSupport;
    this.btnReplied = btnReplied;
    this.btnUnanswered = btnUnanswered;
    this.mToolbar = mToolbar;
    this.name = name;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rg = rg;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityCommandTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null when attachToRoot is false; with attachToRoot true, the inflated layout
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_command_task_history; the binding created for that layout is
    // returned as this type.
    return ViewDataBinding.<ActivityCommandTaskHistoryBinding>inflateInternal(inflater, R.layout.activity_command_task_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root view is not attached anywhere until the caller adds
    // it.
    return ViewDataBinding.<ActivityCommandTaskHistoryBinding>inflateInternal(inflater, R.layout.activity_command_task_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_command_task_history layout, since the
   * result is cast to this type.
   */
  public static ActivityCommandTaskHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommandTaskHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view and layout id, then casts it.
    return (ActivityCommandTaskHistoryBinding)bind(component, view, R.layout.activity_command_task_history);
  }
}
