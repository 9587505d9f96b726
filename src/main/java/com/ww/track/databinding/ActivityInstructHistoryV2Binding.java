/*
 * Abstract binding for the instruction-history layout. It exposes the history view, toolbar view,
 * refresh layout and root LinearLayout as public final fields, which a subclass sets once. Static
 * factories inflate this layout or bind to a tree already inflated from it. The overloads without
 * a component pick DataBindingUtil's default and forward to the deprecated ones, which hand the
 * layout resource to ViewDataBinding.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public abstract class ActivityInstructHistoryV2Binding extends ViewDataBinding {

    @NonNull
    public final com.ww.instructlibrary.v3.view.InstructHistoryView instructHisView;
    @NonNull
    public final android.view.View mToolbar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * In the subclass this field receives slot 0, which is the root of the inflated tree rather
     * than one of its children.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Arguments follow alphabetical field order, and a subclass must pass the views in exactly
     * this order.
     */
    protected ActivityInstructHistoryV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ww.instructlibrary.v3.view.InstructHistoryView instructHisView
        , android.view.View mToolbar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.LinearLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructHisView = instructHisView;
        this.mToolbar = mToolbar;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityInstructHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The attachToRoot flag decides whether the new root joins
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class that belongs to this
        // layout id.
        return (ActivityInstructHistoryV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_instruct_history_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInstructHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the root is returned detached.
        return (ActivityInstructHistoryV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_instruct_history_v2, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInstructHistoryV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInstructHistoryV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to views already inflated from this layout rather than inflating new ones.
        return (ActivityInstructHistoryV2Binding)bind(bindingComponent, view, R.layout.activity_instruct_history_v2);
    }
}
