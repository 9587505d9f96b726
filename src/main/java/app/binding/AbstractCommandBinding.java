/*
 * Holds non-null references to the views of a command form: text labels, a device input, two edit
 * inputs, several row and section layouts, divider lines and two tip texts. Concrete subclasses
 * pass each view into the constructor, which stores it in a final field so callers reach views
 * without lookups. The class also carries a mutable presenter of type AssociationAddViewModel.
 * Each subclass must implement setPresenter, so setting the presenter runs through that subclass's
 * own store-and-rebind logic.
 */
package app.binding;

import android.view.View;

/**
 * The final view fields are fixed for the life of the binding, while mPresenter can change at any
 * time.
 */
public abstract class AbstractCommandBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtCommand;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtPwd;
    @androidx.annotation.NonNull
    public final com.ww.track.widget.QuicklyAddDeviceEditTextView mInputDevice;
    @androidx.annotation.NonNull
    public final com.ww.track.widget.MineEditText mTxtCommandContent;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutCommand;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutCommandContent;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutPwd;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutRow1;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutRow2;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutRow3;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutRow4;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutRow5;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutRow6;
    @androidx.annotation.NonNull
    public final android.view.View mLineCommand;
    @androidx.annotation.NonNull
    public final android.view.View mLinePwd;
    @androidx.annotation.NonNull
    public final android.view.View mLineCommandContent;
    @androidx.annotation.NonNull
    public final android.view.View mLinePwdDivider;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutBottom;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtCommandValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtPwdValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtOther;
    @androidx.annotation.NonNull
    public final com.ww.track.widget.MineEditText mPwdInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtTip1;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTxtTip2;
    // bindings
    public app.association.AssociationAddViewModel mPresenter;    
    /**
     * Each subclass implements this; it decides how the presenter is stored and what rebinding
     * follows. The argument may be null.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable app.association.AssociationAddViewModel Presenter) ;

    /**
     * Parameters do not follow the field declaration order. LayoutCommand is third here, before
     * InputDevice, so callers must pass views in exactly this order. A wrong order fails with
     * ClassCastException only where the types differ. Where views share a type, such as the
     * LinearLayout rows or the plain Views, they are swapped without any error.
     */
    public AbstractCommandBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView TxtCommand
        , android.widget.TextView TxtPwd
        , android.widget.LinearLayout LayoutCommand
        , com.ww.track.widget.QuicklyAddDeviceEditTextView InputDevice
        , com.ww.track.widget.MineEditText TxtCommandContent
        , android.widget.LinearLayout LayoutCommandContent
        , android.widget.LinearLayout LayoutPwd
        , android.widget.LinearLayout LayoutRow1
        , android.widget.LinearLayout LayoutRow2
        , android.widget.LinearLayout LayoutRow3
        , android.widget.LinearLayout LayoutRow4
        , android.widget.LinearLayout LayoutRow5
        , android.widget.LinearLayout LayoutRow6
        , android.view.View LineCommand
        , android.view.View LinePwd
        , android.view.View LineCommandContent
        , android.view.View LinePwdDivider
        , android.widget.LinearLayout LayoutBottom
        , android.widget.TextView TxtCommandValue
        , android.widget.TextView TxtPwdValue
        , android.widget.TextView TxtOther
        , com.ww.track.widget.MineEditText PwdInput
        , android.widget.TextView TxtTip1
        , android.widget.TextView TxtTip2
        ) {
      // The local field count tells ViewDataBinding how many observable fields this binding may
      // watch.
      super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once. Nothing checks for null, so the NonNull
        // annotations hold only if the caller passes real views.
        this.mTxtCommand = TxtCommand;
        this.mTxtPwd = TxtPwd;
        this.mLayoutCommand = LayoutCommand;
        this.mInputDevice = InputDevice;
        this.mTxtCommandContent = TxtCommandContent;
        this.mLayoutCommandContent = LayoutCommandContent;
        this.mLayoutPwd = LayoutPwd;
        this.mLayoutRow1 = LayoutRow1;
        this.mLayoutRow2 = LayoutRow2;
        this.mLayoutRow3 = LayoutRow3;
        this.mLayoutRow4 = LayoutRow4;
        this.mLayoutRow5 = LayoutRow5;
        this.mLayoutRow6 = LayoutRow6;
        this.mLineCommand = LineCommand;
        this.mLinePwd = LinePwd;
        this.mLineCommandContent = LineCommandContent;
        this.mLinePwdDivider = LinePwdDivider;
        this.mLayoutBottom = LayoutBottom;
        this.mTxtCommandValue = TxtCommandValue;
        this.mTxtPwdValue = TxtPwdValue;
        this.mTxtOther = TxtOther;
        this.mPwdInput = PwdInput;
        this.mTxtTip1 = TxtTip1;
        this.mTxtTip2 = TxtTip2;
    }
}
