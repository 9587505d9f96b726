/*
 * Declares typed references to the four views of the command device select layout: a container,
 * the toolbar, the root LinearLayout and a title text view. The static inflate overloads create a
 * binding by inflating R.layout.activity_command_device_select. The bind overloads attach one to a
 * view already inflated from that layout. Overloads without a component pass DataBindingUtil's
 * default. A subclass supplies the views through the protected constructor, so each field is set
 * once and stays final.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public abstract class ActivityCommandDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View mToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleTbTitle;

  protected ActivityCommandDeviceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View mToolbar, LinearLayout rootView,
      TextView tvVehicleTbTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mToolbar = mToolbar;
    this.rootView = rootView;
    this.tvVehicleTbTitle = tvVehicleTbTitle;
  }

  @NonNull
  public static ActivityCommandDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; when it is false, root only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommandDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for it, typed
    // through the generic argument.
    return ViewDataBinding.<ActivityCommandDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_command_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommandDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCommandDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_command_device_select, null, false, component);
  }

  public static ActivityCommandDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommandDeviceSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_command_device_select.
    return (ActivityCommandDeviceSelectBinding) bind(component, view, R.layout.activity_command_device_select);
  }
}
