/*
 * Holds the views of the common-info layout: a SpecialTextView named address, three text views, a
 * flexbox container and the root, together with the bindable view-model. Every static inflate and
 * bind overload resolves to R.layout.iter_deviceinfo_common_info and returns the result as this
 * type. The subclass supplies the views in constructor order and implements setData.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ww.track.R;
import com.ww.track.widget.SpecialTextView;
import com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel;

public abstract class IterDeviceinfoCommonInfoBinding extends ViewDataBinding {
    @NonNull
    public final SpecialTextView address;

    @NonNull
    public final TextView dataDeviceType;

    @NonNull
    public final TextView dataLocationTime;

    @NonNull
    public final TextView dataSignTime;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout settingLayout;

    /**
     * Model read by getData. In the subclass it is also read at click time by the address
     * callback.
     */
    @Bindable
    protected IterFragmentVehicleViewModel mData;

    /**
     * Views follow the fields' order after the three values for ViewDataBinding. The three
     * adjacent TextView parameters could be swapped without a compile error.
     */
    protected IterDeviceinfoCommonInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SpecialTextView address, TextView dataDeviceType,
        TextView dataLocationTime, TextView dataSignTime, LinearLayout rootView,
        FlexboxLayout settingLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.address = address;
      this.dataDeviceType = dataDeviceType;
      this.dataLocationTime = dataLocationTime;
      this.dataSignTime = dataSignTime;
      this.rootView = rootView;
      this.settingLayout = settingLayout;
    }

    /**
     * In the subclass this stores the model, notifies property 3 and requests a rebind.
     */
    public abstract void setData(@Nullable IterFragmentVehicleViewModel data);

    @Nullable
    public IterFragmentVehicleViewModel getData() {
      return mData;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root right away.
     */
    @NonNull
    public static IterDeviceinfoCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IterDeviceinfoCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<IterDeviceinfoCommonInfoBinding>inflateInternal(inflater, R.layout.iter_deviceinfo_common_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static IterDeviceinfoCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IterDeviceinfoCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<IterDeviceinfoCommonInfoBinding>inflateInternal(inflater, R.layout.iter_deviceinfo_common_info, null, false, component);
    }

    /**
     * Binds a view already inflated from the common-info layout.
     */
    public static IterDeviceinfoCommonInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IterDeviceinfoCommonInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
      return (IterDeviceinfoCommonInfoBinding)bind(component, view, R.layout.iter_deviceinfo_common_info);
    }
}
