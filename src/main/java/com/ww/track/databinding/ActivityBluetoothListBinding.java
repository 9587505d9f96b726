/*
 * Declares typed references to the bluetooth list layout's views, along with the static entry
 * points that create a binding for that layout. Every inflate overload ends in inflateInternal
 * with R.layout.activity_bluetooth_list. The bind overloads attach to a view already inflated from
 * that layout. The shorter overloads pass DataBindingUtil's default component. A subclass supplies
 * the views through the protected constructor, so each field is set once and stays final.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.widget.MineEditText;

public abstract class ActivityBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final MineEditText input;

  @NonNull
  public final TextView log;

  @NonNull
  public final RelativeLayout logLayout;

  @NonNull
  public final View mToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  protected ActivityBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, MineEditText input, TextView log, RelativeLayout logLayout, View mToolbar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, NestedScrollView scrollView) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // ActivityBluetoothListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.input = input;
    this.log = log;
    this.logLayout = logLayout;
    this.mToolbar = mToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; when it is false, root only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for it, typed
    // through the generic argument.
    return ViewDataBinding.<ActivityBluetoothListBinding>inflateInternal(inflater, R.layout.activity_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBluetoothListBinding>inflateInternal(inflater, R.layout.activity_bluetooth_list, null, false, component);
  }

  public static ActivityBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up or creates the binding for an existing view; the cast holds only if the view
    // was inflated from activity_bluetooth_list.
    return (ActivityBluetoothListBinding) bind(component, view, R.layout.activity_bluetooth_list);
  }
}
