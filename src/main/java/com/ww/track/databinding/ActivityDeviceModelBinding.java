/*
 * Abstract binding for the device-model layout. It exposes the layout's id-bearing views as public
 * final fields, which a concrete subclass sets once in the constructor. Static factories either
 * inflate the layout or bind to a view already inflated from it. Each factory without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component, and those
 * twins reach ViewDataBinding with this layout resource.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public abstract class ActivityDeviceModelBinding extends ViewDataBinding {

    @NonNull
    public final com.ww.track.widget.MineEditText input;
    @NonNull
    public final android.widget.TextView labelAll;
    @NonNull
    public final android.widget.LinearLayout layoutAll;
    @NonNull
    public final android.widget.LinearLayout layoutCommon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView myrecycleview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView myrecycleviewCommon;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View toolbarLayout;

    /**
     * The parameters arrive in alphabetical field order, not layout order, so a subclass must pass
     * each view in the matching position. The local field count goes to ViewDataBinding unchanged.
     */
    protected ActivityDeviceModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ww.track.widget.MineEditText input
        , android.widget.TextView labelAll
        , android.widget.LinearLayout layoutAll
        , android.widget.LinearLayout layoutCommon
        , androidx.recyclerview.widget.RecyclerView myrecycleview
        , androidx.recyclerview.widget.RecyclerView myrecycleviewCommon
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.view.View toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.labelAll = labelAll;
        this.layoutAll = layoutAll;
        this.layoutCommon = layoutCommon;
        this.myrecycleview = myrecycleview;
        this.myrecycleviewCommon = myrecycleviewCommon;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static ActivityDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one. Whether the inflated root
        // is added to root follows attachToRoot, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by its resource id and returns the general binding
        // built for it, hence the cast.
        return (ActivityDeviceModelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, routed through the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no parent-derived layout params.
        return (ActivityDeviceModelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_model, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceModelBinding bind(@NonNull View view) {
        // Binds to views that already exist instead of inflating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceModelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build, so the view must come from
        // this layout for the cast to hold.
        return (ActivityDeviceModelBinding)bind(bindingComponent, view, R.layout.activity_device_model);
    }
}
