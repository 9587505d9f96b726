/*
 * Abstract binding for an instruction layout. It exposes the instruction view, toolbar view and
 * root LinearLayout as public final fields, which a subclass constructor sets once. Static
 * factories inflate the layout or bind to views already inflated from it. The overloads without a
 * component use DataBindingUtil's default and forward to deprecated ones that pass the layout
 * resource to ViewDataBinding.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public abstract class ActivityInstructV2Binding extends ViewDataBinding {

    @NonNull
    public final com.ww.instructlibrary.v3.view.InstructView instructView;
    @NonNull
    public final android.view.View mToolbar;
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Arguments follow alphabetical field order, and the local field count goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityInstructV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ww.instructlibrary.v3.view.InstructView instructView
        , android.view.View mToolbar
        , android.widget.LinearLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructView = instructView;
        this.mToolbar = mToolbar;
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityInstructV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new root is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class that belongs to this
        // layout id.
        return (ActivityInstructV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_instruct_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInstructV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attach false, so the root comes back detached.
        return (ActivityInstructV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_instruct_v2, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInstructV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views from an existing tree of this layout instead of inflating new ones.
        return (ActivityInstructV2Binding)bind(bindingComponent, view, R.layout.activity_instruct_v2);
    }
}
