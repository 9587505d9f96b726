/*
 * Abstract binding for a layout with a header, two radio buttons, a RadioGroup, a hint, a content
 * layout, a divider and five option labels, plus a ServerInfoFields callback. A subclass finds the
 * views, passes them to the constructor and implements setCallback.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.association.ServerInformationViewModel;

public abstract class RadioGroupBinding extends ViewDataBinding {

    /**
     * Public and not final. Because setCallback is abstract, whether this field gets filled is up
     * to the subclass.
     */
    public ServerInformationViewModel.ServerInfoFields callback;

    public abstract void setCallback(ServerInformationViewModel.ServerInfoFields callback);

    public final TextView headerText;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView hintText;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final RadioGroup radioGroup;
    public final TextView optionLabel1;
    public final TextView optionLabel2;
    public final TextView optionLabel3;
    public final TextView optionLabel4;
    public final TextView optionLabel5;

    /**
     * Stores each view as given and passes localFieldCount to ViewDataBinding as the number of
     * observable slots a subclass may register. The argument order must match the subclass call:
     * several parameters share the TextView type, so a swap still compiles and binds the wrong
     * view.
     */
    public RadioGroupBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView headerText,
            RadioButton firstRadio,
            RadioButton secondRadio,
            TextView hintText,
            LinearLayout contentLayout,
            View dividerView,
            RadioGroup radioGroup,
            TextView optionLabel1,
            TextView optionLabel2,
            TextView optionLabel3,
            TextView optionLabel4,
            TextView optionLabel5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.radioGroup = radioGroup;
        this.optionLabel1 = optionLabel1;
        this.optionLabel2 = optionLabel2;
        this.optionLabel3 = optionLabel3;
        this.optionLabel4 = optionLabel4;
        this.optionLabel5 = optionLabel5;
    }
}
