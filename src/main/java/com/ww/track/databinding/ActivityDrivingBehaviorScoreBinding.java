/*
 * Abstract binding for the driving-behaviour score layout. It holds the layout's recycler view and
 * web view as public final fields, which the subclass constructor fills once. Static factories
 * inflate the layout or bind to an existing tree from it. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with this layout resource.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public abstract class ActivityDrivingBehaviorScoreBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The subclass supplies the views in this order, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected ActivityDrivingBehaviorScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    @NonNull
    public static ActivityDrivingBehaviorScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot decides whether the new root is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDrivingBehaviorScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because inflateInternal returns the general ViewDataBinding type.
        return (ActivityDrivingBehaviorScoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_driving_behavior_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDrivingBehaviorScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDrivingBehaviorScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, the root comes back detached and without parent
        // layout params.
        return (ActivityDrivingBehaviorScoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_driving_behavior_score, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityDrivingBehaviorScoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDrivingBehaviorScoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views already inflated from this layout rather than inflating new ones.
        return (ActivityDrivingBehaviorScoreBinding)bind(bindingComponent, view, R.layout.activity_driving_behavior_score);
    }
}
