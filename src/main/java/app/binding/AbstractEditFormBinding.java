/*
 * Holds non-null references to the views of a form: several EditText inputs, tip and value labels,
 * a check box, role and expiry-date rows, a confirm text view, a divider and a refresh layout. No
 * bindable variable is declared, so a subclass only supplies the views through the constructor.
 * Nothing here reacts to data changes; any behaviour has to be attached through the public fields.
 */
package app.binding;

import android.view.View;

/**
 * All view fields are public and final, so callers can read them directly but cannot replace them.
 */
public abstract class AbstractEditFormBinding extends androidx.databinding.ViewDataBinding {

    // fields
    @androidx.annotation.NonNull
    public final android.widget.EditText mAddressInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox mCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.EditText mCompanyInput;
    @androidx.annotation.NonNull
    public final android.widget.EditText mConnectPersonInput;
    @androidx.annotation.NonNull
    public final android.widget.EditText mEmailInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView mExpireDateText;
    @androidx.annotation.NonNull
    public final android.widget.EditText mLimitInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView mLimitTips;
    @androidx.annotation.NonNull
    public final android.widget.EditText mLinkInput;
    @androidx.annotation.NonNull
    public final android.view.View mLine;
    @androidx.annotation.NonNull
    public final android.widget.TextView mOkButton;
    @androidx.annotation.NonNull
    public final android.widget.EditText mPasswordInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView mPasswordTips;
    @androidx.annotation.NonNull
    public final android.widget.EditText mPhoneInput;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView mRoleText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mRoleLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mExpireDateLayout;

    /**
     * The parameter order differs from the field order; for example, ExpireDateLayout comes
     * seventh here but is the last field declared. Many parameters share a type, such as the
     * EditText inputs and the TextView labels. Passing them out of order therefore compiles and
     * runs, but it wires the wrong views to the fields.
     */
    public AbstractEditFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText AddressInput
        , androidx.appcompat.widget.AppCompatCheckBox CheckBox
        , android.widget.EditText CompanyInput
        , android.widget.EditText ConnectPersonInput
        , android.widget.EditText EmailInput
        , android.widget.TextView ExpireDateText
        , android.widget.LinearLayout ExpireDateLayout
        , android.widget.EditText LimitInput
        , android.widget.TextView LimitTips
        , android.widget.EditText LinkInput
        , android.view.View Line
        , android.widget.TextView OkButton
        , android.widget.EditText PasswordInput
        , android.widget.TextView PasswordTips
        , android.widget.EditText PhoneInput
        , com.scwang.smart.refresh.layout.SmartRefreshLayout RefreshLayout
        , android.widget.TextView RoleText
        , android.widget.LinearLayout RoleLayout
        ) {
      // The local field count sets how many observable fields ViewDataBinding may track for this
      // binding.
      super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once, and no null check is made.
        this.mAddressInput = AddressInput;
        this.mCheckBox = CheckBox;
        this.mCompanyInput = CompanyInput;
        this.mConnectPersonInput = ConnectPersonInput;
        this.mEmailInput = EmailInput;
        this.mExpireDateText = ExpireDateText;
        this.mExpireDateLayout = ExpireDateLayout;
        this.mLimitInput = LimitInput;
        this.mLimitTips = LimitTips;
        this.mLinkInput = LinkInput;
        this.mLine = Line;
        this.mOkButton = OkButton;
        this.mPasswordInput = PasswordInput;
        this.mPasswordTips = PasswordTips;
        this.mPhoneInput = PhoneInput;
        this.mRefreshLayout = RefreshLayout;
        this.mRoleText = RoleText;
        this.mRoleLayout = RoleLayout;
    }
}
