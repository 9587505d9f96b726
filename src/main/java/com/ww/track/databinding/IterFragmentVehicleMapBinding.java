/*
 * Declares the view fields and static entry points of the binding for the
 * iter_fragment_vehicle_map layout, while setData stays abstract for a subclass to implement.
 * Callers get an instance either through inflate, which builds the view tree, or through bind,
 * which wraps a view tree already inflated from that layout. Both routes go through the
 * ViewDataBinding machinery keyed by the layout id. The protected constructor only stores the
 * views and nested bindings it is handed.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel;

public abstract class IterFragmentVehicleMapBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomSheet;
  @NonNull
  public final android.widget.ImageButton fence;
  @NonNull
  public final android.widget.ImageButton lastBtn;
  /**
   * layoutBase, layoutCommon and layoutOperate hold bindings of included layouts, not views. The
   * views inside those layouts are reached through the fields of these bindings.
   */
  @NonNull
  public final com.ww.track.databinding.IterDeviceinfoBaseInfoBinding layoutBase;
  @NonNull
  public final android.widget.LinearLayout layoutBtn;
  @NonNull
  public final com.ww.track.databinding.IterDeviceinfoCommonInfoBinding layoutCommon;
  @NonNull
  public final android.widget.LinearLayout layoutDeviceInfo;
  @NonNull
  public final android.widget.RelativeLayout layoutMap;
  @NonNull
  public final com.ww.track.databinding.IterDeviceinfoOperateBinding layoutOperate;
  @NonNull
  public final android.view.View line1;
  @NonNull
  public final android.view.View line2;
  @NonNull
  public final android.widget.ImageButton lk;
  @NonNull
  public final android.widget.ImageButton location;
  @NonNull
  public final android.widget.ImageButton nextBtn;
  @NonNull
  public final android.widget.ImageButton poiBtn;
  @NonNull
  public final android.widget.ImageButton pop;
  @NonNull
  public final android.widget.ImageButton refresh;
  @NonNull
  public final android.widget.ImageButton street;
  @NonNull
  public final android.widget.ImageButton wx;
  /**
   * Holds the model; subclasses assign it in setData, and getData returns it, null until a model
   * has been set.
   */
  @Bindable
  protected IterFragmentVehicleViewModel mData;
  protected IterFragmentVehicleMapBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout bottomSheet
    , android.widget.ImageButton fence
    , android.widget.ImageButton lastBtn
    , com.ww.track.databinding.IterDeviceinfoBaseInfoBinding layoutBase
    , android.widget.LinearLayout layoutBtn
    , com.ww.track.databinding.IterDeviceinfoCommonInfoBinding layoutCommon
    , android.widget.LinearLayout layoutDeviceInfo
    , android.widget.RelativeLayout layoutMap
    , com.ww.track.databinding.IterDeviceinfoOperateBinding layoutOperate
    , android.view.View line1
    , android.view.View line2
    , android.widget.ImageButton lk
    , android.widget.ImageButton location
    , android.widget.ImageButton nextBtn
    , android.widget.ImageButton poiBtn
    , android.widget.ImageButton pop
    , android.widget.ImageButton refresh
    , android.widget.ImageButton street
    , android.widget.ImageButton wx
  ) {
    // _localFieldCount tells the base class how many observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.fence = fence;
    this.lastBtn = lastBtn;
    this.layoutBase = layoutBase;
    this.layoutBtn = layoutBtn;
    this.layoutCommon = layoutCommon;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutMap = layoutMap;
    this.layoutOperate = layoutOperate;
    this.line1 = line1;
    this.line2 = line2;
    this.lk = lk;
    this.location = location;
    this.nextBtn = nextBtn;
    this.poiBtn = poiBtn;
    this.pop = pop;
    this.refresh = refresh;
    this.street = street;
    this.wx = wx;
  }
  public abstract void setData(@Nullable IterFragmentVehicleViewModel Data);
  @Nullable
  public IterFragmentVehicleViewModel getData() {
    return mData;
  }
  @NonNull
  public static IterFragmentVehicleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IterFragmentVehicleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent still supplies layout params, but the inflated view is
    // not added to it.
    return ViewDataBinding.<IterFragmentVehicleMapBinding>inflateInternal(inflater, R.layout.iter_fragment_vehicle_map, root, attachToRoot, component);
  }
  @NonNull
  public static IterFragmentVehicleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IterFragmentVehicleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<IterFragmentVehicleMapBinding>inflateInternal(inflater, R.layout.iter_fragment_vehicle_map, null, false, component);
  }
  public static IterFragmentVehicleMapBinding bind(@NonNull View view) {
    // Resolves the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IterFragmentVehicleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout, and the result is
    // cast to this type.
    return (IterFragmentVehicleMapBinding)bind(component, view, R.layout.iter_fragment_vehicle_map);
  }
}
