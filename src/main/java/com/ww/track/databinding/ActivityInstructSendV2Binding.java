/*
 * Abstract binding for the instruction-send layout. It exposes the send view, toolbar view and
 * root LinearLayout as public final fields, which a subclass constructor sets once. Static
 * factories inflate the layout or bind to an existing tree from it. Those without a component use
 * DataBindingUtil's default and delegate to the deprecated overloads, which pass the layout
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

public abstract class ActivityInstructSendV2Binding extends ViewDataBinding {

    @NonNull
    public final com.ww.instructlibrary.v3.view.InstructSendView instructSendView;
    @NonNull
    public final android.view.View mToolbar;
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * The views come in alphabetical field order. A subclass must pass them in this order, and the
     * local field count goes to ViewDataBinding unchanged.
     */
    protected ActivityInstructSendV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ww.instructlibrary.v3.view.InstructSendView instructSendView
        , android.view.View mToolbar
        , android.widget.LinearLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructSendView = instructSendView;
        this.mToolbar = mToolbar;
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityInstructSendV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, with attachToRoot deciding whether the root is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructSendV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because inflateInternal returns a general ViewDataBinding.
        return (ActivityInstructSendV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_instruct_send_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInstructSendV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructSendV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, the root is returned detached.
        return (ActivityInstructSendV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_instruct_send_v2, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInstructSendV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructSendV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds views already inflated from this layout; the layout id selects which binding class
        // is built.
        return (ActivityInstructSendV2Binding)bind(bindingComponent, view, R.layout.activity_instruct_send_v2);
    }
}
