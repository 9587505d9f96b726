/*
 * Abstract binding that keeps 26 views as final fields, assigned once in the constructor in
 * parameter order, plus one CommandTaskAddViewModel variable, mViewModel. It holds no binding
 * logic of its own. Filling the views from the variable and handling its changes belong to a
 * concrete subclass, which also implements setViewModel. The constructor first hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ww.track.widget.MineEditText;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import app.association.CommandTaskAddViewModel;

public abstract class QuicklyAddDeviceBinding extends ViewDataBinding {

    // views
    public final ImageButton closeButton;
    public final QuicklyAddDeviceEditTextView deviceInput;
    public final MineEditText nameInput;
    public final LinearLayout cardLayout;
    public final LinearLayout typeLayout;
    public final LinearLayout accountLayout;
    public final LinearLayout phoneLayout;
    public final LinearLayout emailLayout;
    public final LinearLayout passwordLayout;
    public final LinearLayout optionLayout;
    public final LinearLayout agreementLayout;
    public final LinearLayout submitLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final LinearLayout extraLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MineEditText remarkInput;
    public final MineEditText codeInput;
    public final TextView hintText;
    public final TextView errorText;
    public final MineEditText amountInput;
    public final TextView actionText;
    // variables
    public CommandTaskAddViewModel mViewModel;

    /**
     * Views must be passed in the declared order. Many parameters share a type, such as the four
     * dividers and the LinearLayouts, so swapping two of them still compiles but stores the wrong
     * view in each field.
     */
    public QuicklyAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , QuicklyAddDeviceEditTextView deviceInput
        , MineEditText nameInput
        , LinearLayout cardLayout
        , LinearLayout typeLayout
        , LinearLayout accountLayout
        , LinearLayout phoneLayout
        , LinearLayout emailLayout
        , LinearLayout passwordLayout
        , LinearLayout optionLayout
        , LinearLayout agreementLayout
        , LinearLayout submitLayout
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , LinearLayout extraLayout
        , LinearLayout footerLayout
        , TextView titleText
        , TextView subtitleText
        , MineEditText remarkInput
        , MineEditText codeInput
        , TextView hintText
        , TextView errorText
        , MineEditText amountInput
        , TextView actionText
    ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.deviceInput = deviceInput;
        this.nameInput = nameInput;
        this.cardLayout = cardLayout;
        this.typeLayout = typeLayout;
        this.accountLayout = accountLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.optionLayout = optionLayout;
        this.agreementLayout = agreementLayout;
        this.submitLayout = submitLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.extraLayout = extraLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.remarkInput = remarkInput;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.errorText = errorText;
        this.amountInput = amountInput;
        this.actionText = actionText;
    }

    /**
     * Left to subclasses; nothing in this class writes mViewModel.
     */
    public abstract void setViewModel(CommandTaskAddViewModel ViewModel);
}
