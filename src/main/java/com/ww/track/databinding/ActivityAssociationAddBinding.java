/*
 * Declares typed handles for the association add form's views and the nullable view-model variable
 * "a". It also offers static ways to inflate or bind the activity_association_add layout. A
 * concrete subclass looks up the 24 views, passes them to this constructor in a fixed order and
 * implements setA. Each factory without a component argument forwards to its deprecated overload
 * with DataBindingUtil's default component. Every factory and bind call names the same layout, so
 * results can be typed as this class.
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

import com.ww.track.R;
import com.ww.track.widget.MineEditText;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel;

public abstract class ActivityAssociationAddBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAddCondition;

    @NonNull
    public final TextView command;

    @NonNull
    public final LinearLayout containerType;

    @NonNull
    public final QuicklyAddDeviceEditTextView inputDevice;

    @NonNull
    public final MineEditText inputName;

    @NonNull
    public final LinearLayout layoutAddCondition;

    @NonNull
    public final LinearLayout layoutCommand;

    @NonNull
    public final LinearLayout layoutConditionalAssociation;

    @NonNull
    public final LinearLayout layoutInputName;

    @NonNull
    public final LinearLayout layoutPush;

    @NonNull
    public final LinearLayout layoutThreshold;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final LinearLayout layoutWebhook;

    @NonNull
    public final View lineCommand;

    @NonNull
    public final View lineConditionalAssociation;

    @NonNull
    public final View lineThreshold;

    @NonNull
    public final View mToolbar;

    @NonNull
    public final LinearLayout rootContent;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView txtConditionalAssociation;

    @NonNull
    public final TextView txtPush;

    @NonNull
    public final MineEditText txtThreshold;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtWebhook;

    /**
     * View model behind the form; it is written only by the subclass's setA, which also schedules
     * a rebind, and it may be null.
     */
    @Bindable
    protected AssociationAddViewModel mA;

    /**
     * The 24 view arguments are matched by position to the subclass's array slots; reordering
     * parameters here would hand fields the wrong views without any compile error when two share a
     * type.
     */
    protected ActivityAssociationAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAddCondition, TextView command, LinearLayout containerType,
        QuicklyAddDeviceEditTextView inputDevice, MineEditText inputName, LinearLayout layoutAddCondition,
        LinearLayout layoutCommand, LinearLayout layoutConditionalAssociation,
        LinearLayout layoutInputName, LinearLayout layoutPush, LinearLayout layoutThreshold,
        LinearLayout layoutTime, LinearLayout layoutWebhook, View lineCommand,
        View lineConditionalAssociation, View lineThreshold, View mToolbar,
        LinearLayout rootContent, TextView submit, TextView txtConditionalAssociation,
        TextView txtPush, MineEditText txtThreshold, TextView txtTime, TextView txtWebhook) {
        // ViewDataBinding keeps the binding component and root; _localFieldCount sizes its
        // tracking of observable fields, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCondition = btnAddCondition;
        this.command = command;
        this.containerType = containerType;
        this.inputDevice = inputDevice;
        this.inputName = inputName;
        this.layoutAddCondition = layoutAddCondition;
        this.layoutCommand = layoutCommand;
        this.layoutConditionalAssociation = layoutConditionalAssociation;
        this.layoutInputName = layoutInputName;
        this.layoutPush = layoutPush;
        this.layoutThreshold = layoutThreshold;
        this.layoutTime = layoutTime;
        this.layoutWebhook = layoutWebhook;
        this.lineCommand = lineCommand;
        this.lineConditionalAssociation = lineConditionalAssociation;
        this.lineThreshold = lineThreshold;
        this.mToolbar = mToolbar;
        this.rootContent = rootContent;
        this.submit = submit;
        this.txtConditionalAssociation = txtConditionalAssociation;
        this.txtPush = txtPush;
        this.txtThreshold = txtThreshold;
        this.txtTime = txtTime;
        this.txtWebhook = txtWebhook;
    }

    /**
     * Implementations must store the model in mA and request a rebind; the listeners read mA only
     * when a click happens.
     */
    public abstract void setA(@Nullable AssociationAddViewModel a);

    @Nullable
    public AssociationAddViewModel getA() {
        return mA;
    }

    @NonNull
    public static ActivityAssociationAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent root only supplies layout parameters unless attachToRoot is true, in which
        // case the view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssociationAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the view tree from activity_association_add and returns its
        // binding cast to this type.
        return ViewDataBinding.<ActivityAssociationAddBinding>inflateInternal(inflater, R.layout.activity_association_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAssociationAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the returned root is not attached anywhere and must be added by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssociationAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false flag give a detached view whose layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<ActivityAssociationAddBinding>inflateInternal(inflater, R.layout.activity_association_add, null, false, component);
    }

    public static ActivityAssociationAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAssociationAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_association_add; other layouts
        // produce other binding classes.
        return (ActivityAssociationAddBinding)bind(component, view, R.layout.activity_association_add);
    }
}
