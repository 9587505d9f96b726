/*
 * Declares thirteen views of a person info panel as final fields, each set once by the
 * constructor. It also declares a mutable VehicleMapViewModel field and an abstract setHandler for
 * a subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.accounts.ui.VehicleMapViewModel;

/**
 * Base binding for the person info panel. Besides the views, it carries a VehicleMapViewModel
 * handler for click handling.
 */
public abstract class PersonInfoBinding extends ViewDataBinding{
    /**
     * The thirteen views are matched to fields by position. Several share a type (TextView,
     * ImageView, LinearLayout), so a misordered call would compile and fill the wrong fields.
     */
    public PersonInfoBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, TextView titleText, TextView subtitleText,
                                ImageButton closeButton, RelativeLayout headerLayout,
                                LinearLayout bodyLayout, ImageView avatarImage, TextView nameText,
                                TextView phoneText, ImageView arrowImage, TextView detailText,
                                TextView amountText, TextView remarkText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.arrowImage = arrowImage;
        this.detailText = detailText;
        this.amountText = amountText;
        this.remarkText = remarkText;
        this.footerLayout = footerLayout;
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageButton closeButton;

    public final RelativeLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView phoneText;

    public final ImageView arrowImage;

    public final TextView detailText;

    public final TextView amountText;

    public final TextView remarkText;

    public final LinearLayout footerLayout;

    /**
     * This field is not final and not a constructor argument, so it is null until assigned. Code
     * that reads it has to allow for null.
     */
    public VehicleMapViewModel handler;

    /**
     * Each concrete subclass supplies the body. In DeviceInfoBindingImpl, the matching method
     * stores the field, sets a dirty bit and requests a rebind.
     */
    public abstract void setHandler(VehicleMapViewModel handler);

}
