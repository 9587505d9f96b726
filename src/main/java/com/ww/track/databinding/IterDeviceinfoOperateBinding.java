/*
 * Exposes the views of the device operate layout: name and status texts, an expand arrow and its
 * container, an info row, modifyName, four operate views and the root, plus the bindable
 * view-model. Every inflate and bind overload targets R.layout.iter_deviceinfo_operate, and the
 * subclass for that layout passes the views in constructor order. Two more clickable text views in
 * the layout have no field here; the subclass holds them privately.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel;

public abstract class IterDeviceinfoOperateBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView deviceStatus;

    @NonNull
    public final ImageButton expandArrow;

    @NonNull
    public final RelativeLayout layoutExpandArrow;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final ImageView modifyName;

    @NonNull
    public final TextView operateAlarm;

    @NonNull
    public final TextView operateInstruct;

    @NonNull
    public final ImageView operateNavi;

    @NonNull
    public final TextView operateSetting;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Model read by getData. The subclass's click callbacks read it at click time to decide
     * whether to forward a tap.
     */
    @Bindable
    protected IterFragmentVehicleViewModel mData;

    /**
     * Views follow the fields' order after the three values for ViewDataBinding. TextView and
     * ImageView parameters alternate, so a misplaced argument of the same type would still
     * compile.
     */
    protected IterDeviceinfoOperateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView deviceName, TextView deviceStatus, ImageButton expandArrow,
        RelativeLayout layoutExpandArrow, LinearLayout layoutInfo, ImageView modifyName,
        TextView operateAlarm, TextView operateInstruct, ImageView operateNavi,
        TextView operateSetting, LinearLayout rootView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.deviceName = deviceName;
      this.deviceStatus = deviceStatus;
      this.expandArrow = expandArrow;
      this.layoutExpandArrow = layoutExpandArrow;
      this.layoutInfo = layoutInfo;
      this.modifyName = modifyName;
      this.operateAlarm = operateAlarm;
      this.operateInstruct = operateInstruct;
      this.operateNavi = operateNavi;
      this.operateSetting = operateSetting;
      this.rootView = rootView;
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
    public static IterDeviceinfoOperateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IterDeviceinfoOperateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<IterDeviceinfoOperateBinding>inflateInternal(inflater, R.layout.iter_deviceinfo_operate, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static IterDeviceinfoOperateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IterDeviceinfoOperateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<IterDeviceinfoOperateBinding>inflateInternal(inflater, R.layout.iter_deviceinfo_operate, null, false, component);
    }

    /**
     * Binds a view already inflated from the operate layout.
     */
    public static IterDeviceinfoOperateBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IterDeviceinfoOperateBinding bind(@NonNull View view,
        @Nullable Object component) {
      // The cast holds only for a view from iter_deviceinfo_operate.
      return (IterDeviceinfoOperateBinding)bind(component, view, R.layout.iter_deviceinfo_operate);
    }
}
