/*
 * Declares typed handles for the association action command screen's views and the nullable
 * view-model variable "a". It also offers static ways to inflate or bind the
 * activity_association_action_command layout. The constructor only stores views that a concrete
 * subclass has already looked up; that subclass must implement setA. Each inflate overload without
 * a component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * Every inflate and bind path names this same layout resource, which lets the result be typed as
 * this class.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.track.widget.MineEditText;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel;

public abstract class ActivityAssociationActionCommandBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnPwdShow;

    @NonNull
    public final TextView changeDevice;

    @NonNull
    public final QuicklyAddDeviceEditTextView inputDevice;

    @NonNull
    public final LinearLayout layoutCommand;

    @NonNull
    public final LinearLayout layoutCommandContent;

    @NonNull
    public final LinearLayout layoutPwd;

    @NonNull
    public final View lineCommand;

    @NonNull
    public final View lineCommandContent;

    @NonNull
    public final View linePwd;

    @NonNull
    public final View mToolbar;

    @NonNull
    public final TextView txtCommand;

    @NonNull
    public final MineEditText txtCommandContent;

    @NonNull
    public final MineEditText txtPwd;

    /**
     * Current view model for the screen; it is assigned only through the subclass's setA, read by
     * getA, and may be null before setA runs or after it is given null.
     */
    @Bindable
    protected AssociationActionCommandViewModel mA;

    /**
     * The view arguments arrive positionally and must keep this exact order, because the subclass
     * supplies them by array slot; _localFieldCount tells ViewDataBinding how many observable
     * fields to track.
     */
    protected ActivityAssociationActionCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnPwdShow, TextView changeDevice, QuicklyAddDeviceEditTextView inputDevice,
        LinearLayout layoutCommand, LinearLayout layoutCommandContent, LinearLayout layoutPwd,
        View lineCommand, View lineCommandContent, View linePwd, View mToolbar, TextView txtCommand,
        MineEditText txtCommandContent, MineEditText txtPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPwdShow = btnPwdShow;
        this.changeDevice = changeDevice;
        this.inputDevice = inputDevice;
        this.layoutCommand = layoutCommand;
        this.layoutCommandContent = layoutCommandContent;
        this.layoutPwd = layoutPwd;
        this.lineCommand = lineCommand;
        this.lineCommandContent = lineCommandContent;
        this.linePwd = linePwd;
        this.mToolbar = mToolbar;
        this.txtCommand = txtCommand;
        this.txtCommandContent = txtCommandContent;
        this.txtPwd = txtPwd;
    }

    /**
     * An implementation must store the value in mA and flag the binding for a rebind so listeners
     * read the new model.
     */
    public abstract void setA(@Nullable AssociationActionCommandViewModel a);

    @Nullable
    public AssociationActionCommandViewModel getA() {
        return mA;
    }

    @NonNull
    public static ActivityAssociationActionCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a non-null root lets the parent supply layout parameters without
        // adding the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssociationActionCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the view tree from the layout and returns its binding, with the
        // cast fixed by the type argument.
        return ViewDataBinding.<ActivityAssociationActionCommandBinding>inflateInternal(inflater, R.layout.activity_association_action_command, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAssociationActionCommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssociationActionCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the root view is returned detached and the caller must
        // add it to a hierarchy itself.
        return ViewDataBinding.<ActivityAssociationActionCommandBinding>inflateInternal(inflater, R.layout.activity_association_action_command, null, false, component);
    }

    public static ActivityAssociationActionCommandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAssociationActionCommandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_association_action_command;
        // a view from another layout yields a different binding class.
        return (ActivityAssociationActionCommandBinding)bind(component, view, R.layout.activity_association_action_command);
    }
}
