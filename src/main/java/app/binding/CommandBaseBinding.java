/*
 * Declares the view holder for the command layout: a constructor stores thirteen views in public
 * final fields, and a mutable view model slot is filled by a subclass through setViewModel. The
 * ViewDataBinding base receives the binding component, root view and observed-field count
 * unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.association.AssociationActionCommandViewModel;

/**
 * Base for the command layout that exposes its views and holds an AssociationActionCommandViewModel
 * for the subclass to bind.
 */
public abstract class CommandBaseBinding extends ViewDataBinding {
    public final android.widget.ImageButton mBackButton;
    public final android.widget.TextView mTitleText;
    public final com.ww.track.widget.QuicklyAddDeviceEditTextView mInputDevice;
    public final android.widget.LinearLayout mRepeatLayout;
    public final android.widget.LinearLayout mCommandLayout;
    public final android.widget.LinearLayout mPwdLayout;
    public final android.view.View mLineInputName;
    public final android.view.View mLinePwd;
    public final android.view.View mLineRepeat;
    public final android.view.View mToolbar;
    public final android.widget.TextView mCommandText;
    public final com.ww.track.widget.MineEditText mInputName;
    public final com.ww.track.widget.MineEditText mInputPwd;
    /**
     * Not final, and null until a subclass's setViewModel assigns it; nothing in this class reads
     * it.
     */
    public AssociationActionCommandViewModel mViewModel;

    /**
     * The caller resolves every view before construction, so each final field is set once here and
     * never changes; _localFieldCount tells ViewDataBinding how many observable slots the concrete
     * binding may register.
     */
    public CommandBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton mBackButton
            , android.widget.TextView mTitleText
            , com.ww.track.widget.QuicklyAddDeviceEditTextView mInputDevice
            , android.widget.LinearLayout mRepeatLayout
            , android.widget.LinearLayout mCommandLayout
            , android.widget.LinearLayout mPwdLayout
            , android.view.View mLineInputName
            , android.view.View mLinePwd
            , android.view.View mLineRepeat
            , android.view.View mToolbar
            , android.widget.TextView mCommandText
            , com.ww.track.widget.MineEditText mInputName
            , com.ww.track.widget.MineEditText mInputPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBackButton = mBackButton;
        this.mTitleText = mTitleText;
        this.mInputDevice = mInputDevice;
        this.mRepeatLayout = mRepeatLayout;
        this.mCommandLayout = mCommandLayout;
        this.mPwdLayout = mPwdLayout;
        this.mLineInputName = mLineInputName;
        this.mLinePwd = mLinePwd;
        this.mLineRepeat = mLineRepeat;
        this.mToolbar = mToolbar;
        this.mCommandText = mCommandText;
        this.mInputName = mInputName;
        this.mInputPwd = mInputPwd;
    }

    /**
     * Abstract here; the subclass supplies the storing of mViewModel and any rebind that storing
     * needs.
     */
    public abstract void setViewModel(AssociationActionCommandViewModel ViewModel);
}
