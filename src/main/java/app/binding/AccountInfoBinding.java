/*
 * Holds typed handles to the views of an account details screen: rows for name, phone, email,
 * address, gender, birthday and id, plus a scroll container, a switch row, edit fields and
 * read-only texts. A concrete subclass passes every view to the constructor, which stores each in
 * a final field. The subclass also implements setAccountInfo to take the data bean. The bean and a
 * view model sit in two non-final public fields that code outside the constructor may assign.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.association.AccountInfoViewModel;

import com.ww.track.bean.AccountInfoBindingBean;
import com.ww.track.widget.SwitchButton;

/**
 * AccountInfo Binding class. Holds the views that were given an id
 * in the layout.
 */
public abstract class AccountInfoBinding extends androidx.databinding.ViewDataBinding
{
    /**
     * Record shown by the screen; it stays null until a caller or subclass assigns it.
     */
    public AccountInfoBindingBean    accountInfo;
    /**
     * View model handle, also null until assigned from outside the constructor.
     */
    public AccountInfoViewModel      presenter;
    /**
     * The view fields from here on are final, so they are fixed once the constructor returns;
     * showing a different view tree needs a new binding.
     */
    public final LinearLayout        nameLayout;
    public final LinearLayout        phoneLayout;
    public final LinearLayout        emailLayout;
    public final LinearLayout        addressLayout;
    public final LinearLayout        genderLayout;
    public final LinearLayout        birthdayLayout;
    public final LinearLayout        idLayout;
    public final View                divider;
    public final LinearLayout        switchLayout;
    public final NestedScrollView    scrollView;
    public final SwitchButton        switchButton;
    public final EditText            nameEdit;
    public final TextView            nameLabel;
    public final EditText            phoneEdit;
    public final EditText            emailEdit;
    public final TextView            emailLabel;
    public final EditText            addressEdit;
    public final EditText            remarkEdit;
    public final TextView            genderText;
    public final TextView            birthdayText;
    public final TextView            idText;

    /**
     * Stores the views of the layout.
     *
     * @param bindingCompanion : data binding component
     * @param view : root view of the layout
     */
    public AccountInfoBinding(Object bindingCompanion, View view, int etalonId, LinearLayout nameLayout,
                              LinearLayout phoneLayout, LinearLayout emailLayout, LinearLayout addressLayout, LinearLayout genderLayout,
                              LinearLayout birthdayLayout, LinearLayout idLayout, View divider, LinearLayout switchLayout,
                              NestedScrollView scrollView, SwitchButton switchButton, EditText nameEdit, TextView nameLabel,
                              EditText phoneEdit, EditText emailEdit, TextView emailLabel, EditText addressEdit, EditText remarkEdit,
                              TextView genderText, TextView birthdayText, TextView idText)
    {
        // etalonId goes to the ViewDataBinding constructor as the number of observed local fields;
        // the Impl classes in this package pass 0.
        super(bindingCompanion, view, etalonId);
        // Arguments are stored as given, with no null checks, so a view missing from the layout
        // fails only at its first use.
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.genderLayout = genderLayout;
        this.birthdayLayout = birthdayLayout;
        this.idLayout = idLayout;
        this.divider = divider;
        this.switchLayout = switchLayout;
        this.scrollView = scrollView;
        this.switchButton = switchButton;
        this.nameEdit = nameEdit;
        this.nameLabel = nameLabel;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.emailLabel = emailLabel;
        this.addressEdit = addressEdit;
        this.remarkEdit = remarkEdit;
        this.genderText = genderText;
        this.birthdayText = birthdayText;
        this.idText = idText;
    }

    /**
     * Sets the account info bean.
     *
     * @param bean : holds value for Account Information records
     */
    public abstract void setAccountInfo(AccountInfoBindingBean bean);
}
