/*
 * Holds typed references to the views of R.layout.activity_command_list, plus one bindable
 * CommandTaskViewModel, mA. The static inflate and bind methods go through
 * ViewDataBinding.inflateInternal or bind with that layout id, which yields the concrete subclass
 * instance. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views handed in by the subclass. setA is abstract so the subclass
 * can mark its dirty flag and request a rebind when the view model changes.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.widget.MineEditText;
import com.ww.tracknew.wkactivity.viewmodel.CommandTaskViewModel;

public abstract class ActivityCommandListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final MineEditText input;

  @NonNull
  public final View mToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  @Bindable
  protected CommandTaskViewModel mA;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; its implementation
   * passes 0. The view arguments are stored as given, so the subclass must pass them in this exact
   * order.
   */
  protected ActivityCommandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnFilter, TextView btnSwitch, MineEditText input, View mToolbar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.btnSwitch = btnSwitch;
    this.input = input;
    this.mToolbar = mToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  /**
   * Implementations store the model and schedule a rebind; a null value is allowed.
   */
  public abstract void setA(@Nullable CommandTaskViewModel a);

  @Nullable
  public CommandTaskViewModel getA() {
    return mA;
  }

  @NonNull
  public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; root may be null when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_command_list and returns the binding that inflateInternal creates
    // for it, cast to this type.
    return ViewDataBinding.<ActivityCommandListBinding>inflateInternal(inflater, R.layout.activity_command_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the result is not attached, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<ActivityCommandListBinding>inflateInternal(inflater, R.layout.activity_command_list, null, false, component);
  }

  public static ActivityCommandListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommandListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must be the root of an inflated activity_command_list layout, or the
    // returned binding is of another type.
    return (ActivityCommandListBinding)bind(component, view, R.layout.activity_command_list);
  }
}
