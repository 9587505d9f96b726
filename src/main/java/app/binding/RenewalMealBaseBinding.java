/*
 * Declares the view holder for the renewal layout: the constructor stores twelve views in public
 * final fields, and a view model slot is filled by a subclass through setViewModel. No binding
 * logic runs here; the base only forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.association.RenewalAddDeviceViewModel;

/**
 * Base for the renewal layout that exposes its views and holds the RenewalAddDeviceViewModel that
 * setViewModel assigns.
 */
public abstract class RenewalMealBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView mIcon;
    public final android.widget.TextView mTitleText;
    public final android.widget.LinearLayout mLayoutTop;
    public final android.widget.TextView mStatusText;
    public final com.ww.track.widget.QuicklyAddDeviceEditTextView mDeviceInput;
    public final android.view.View mDivider;
    public final com.ww.track.widget.RenewalMealView mRenewalMealView;
    public final android.widget.LinearLayout mLayoutBottom;
    public final android.widget.TextView mPriceText;
    public final android.widget.LinearLayout mLayoutAction;
    public final android.widget.TextView mActionText;
    public final android.widget.TextView mNoteText;
    /**
     * Mutable and null until setViewModel runs; nothing in this class reads it, so any use of the
     * model lives in the subclass.
     */
    public RenewalAddDeviceViewModel mViewModel;

    /**
     * The caller resolves the views, and each is assigned exactly once, so the fields cannot be
     * re-pointed later.
     */
    public RenewalMealBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView mIcon
            , android.widget.TextView mTitleText
            , android.widget.LinearLayout mLayoutTop
            , android.widget.TextView mStatusText
            , com.ww.track.widget.QuicklyAddDeviceEditTextView mDeviceInput
            , android.view.View mDivider
            , com.ww.track.widget.RenewalMealView mRenewalMealView
            , android.widget.LinearLayout mLayoutBottom
            , android.widget.TextView mPriceText
            , android.widget.LinearLayout mLayoutAction
            , android.widget.TextView mActionText
            , android.widget.TextView mNoteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = mIcon;
        this.mTitleText = mTitleText;
        this.mLayoutTop = mLayoutTop;
        this.mStatusText = mStatusText;
        this.mDeviceInput = mDeviceInput;
        this.mDivider = mDivider;
        this.mRenewalMealView = mRenewalMealView;
        this.mLayoutBottom = mLayoutBottom;
        this.mPriceText = mPriceText;
        this.mLayoutAction = mLayoutAction;
        this.mActionText = mActionText;
        this.mNoteText = mNoteText;
    }

    /**
     * Implemented by the subclass, which decides how storing the model affects its pending
     * bindings.
     */
    public abstract void setViewModel(RenewalAddDeviceViewModel ViewModel);
}
