/*
 * Declares typed, non-null references to each view with an id in the device base-info layout, plus
 * a nullable view-model slot. It also offers static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.iter_deviceinfo_base_info, and the result is cast to this type. The fields are assigned
 * once in the constructor and never change. The model goes in through the subclass's setData and
 * comes out through getData.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ww.track.R;
import com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel;

public abstract class IterDeviceinfoBaseInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView copy;

    @NonNull
    public final LinearLayout deviceActiveGsLl;

    @NonNull
    public final TextView deviceActiveOwnerTv;

    @NonNull
    public final LinearLayout deviceActiveTimeLl;

    @NonNull
    public final TextView deviceActiveTimeTv;

    @NonNull
    public final TextView deviceCodeTv;

    @NonNull
    public final LinearLayout deviceExpireTimeLl;

    @NonNull
    public final TextView deviceExpireTimeTv;

    @NonNull
    public final TextView deviceMileage;

    @NonNull
    public final TextView deviceMileageTv;

    @NonNull
    public final LinearLayout deviceModeLl;

    @NonNull
    public final TextView deviceModeTv;

    @NonNull
    public final LinearLayout deviceNameLl;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout settingLayoutBottom;

    @NonNull
    public final TextView totalMileage;

    /**
     * Model read by getData; it is written only by the subclass's setData, so it stays null until
     * a caller supplies one.
     */
    @Bindable
    protected IterFragmentVehicleViewModel mData;

    /**
     * Views arrive in the same order as the fields, after the three values handed to
     * ViewDataBinding. Many parameters share a type, so two swapped TextViews would still compile
     * and bind the wrong views.
     */
    protected IterDeviceinfoBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView copy, LinearLayout deviceActiveGsLl, TextView deviceActiveOwnerTv,
        LinearLayout deviceActiveTimeLl, TextView deviceActiveTimeTv, TextView deviceCodeTv,
        LinearLayout deviceExpireTimeLl, TextView deviceExpireTimeTv, TextView deviceMileage,
        TextView deviceMileageTv, LinearLayout deviceModeLl, TextView deviceModeTv,
        LinearLayout deviceNameLl, ImageView iconIv, LinearLayout rootView,
        FlexboxLayout settingLayoutBottom, TextView totalMileage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.copy = copy;
      this.deviceActiveGsLl = deviceActiveGsLl;
      this.deviceActiveOwnerTv = deviceActiveOwnerTv;
      this.deviceActiveTimeLl = deviceActiveTimeLl;
      this.deviceActiveTimeTv = deviceActiveTimeTv;
      this.deviceCodeTv = deviceCodeTv;
      this.deviceExpireTimeLl = deviceExpireTimeLl;
      this.deviceExpireTimeTv = deviceExpireTimeTv;
      this.deviceMileage = deviceMileage;
      this.deviceMileageTv = deviceMileageTv;
      this.deviceModeLl = deviceModeLl;
      this.deviceModeTv = deviceModeTv;
      this.deviceNameLl = deviceNameLl;
      this.iconIv = iconIv;
      this.rootView = rootView;
      this.settingLayoutBottom = settingLayoutBottom;
      this.totalMileage = totalMileage;
    }

    /**
     * The subclass decides whether storing the model also schedules a rebind.
     */
    public abstract void setData(@Nullable IterFragmentVehicleViewModel data);

    @Nullable
    public IterFragmentVehicleViewModel getData() {
      return mData;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static IterDeviceinfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static IterDeviceinfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<IterDeviceinfoBaseInfoBinding>inflateInternal(inflater, R.layout.iter_deviceinfo_base_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is detached and carries no parent layout parameters
     * until it is added somewhere.
     */
    @NonNull
    public static IterDeviceinfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IterDeviceinfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<IterDeviceinfoBaseInfoBinding>inflateInternal(inflater, R.layout.iter_deviceinfo_base_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static IterDeviceinfoBaseInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IterDeviceinfoBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only when the view belongs to iter_deviceinfo_base_info.
      return (IterDeviceinfoBaseInfoBinding)bind(component, view, R.layout.iter_deviceinfo_base_info);
    }
}
