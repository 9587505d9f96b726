/*
 * Declares the views of a device info panel as final fields, each set once through the
 * constructor. It also holds a mutable VehicleMapViewModel, which subclasses store through
 * setHandler and read when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ww.track.widget.SpecialTextView;

import app.accounts.ui.VehicleMapViewModel;

/**
 * Base binding for the device info panel. Besides the views, it carries a VehicleMapViewModel
 * handler that the click listeners read.
 */
public abstract class DeviceInfoBinding extends ViewDataBinding {

    /**
     * Seven views arrive by position and land in the fields below. The handler is not a parameter,
     * so it stays null until it is set.
     */
    public DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SpecialTextView actionText, TextView deviceTypeText, TextView locationTimeText, TextView signTimeText,
            ImageView actionImage, LinearLayout rootLayout, FlexboxLayout settingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.deviceTypeText = deviceTypeText;
        this.locationTimeText = locationTimeText;
        this.signTimeText = signTimeText;
        this.actionImage = actionImage;
        this.rootLayout = rootLayout;
        this.settingLayout = settingLayout;
    }

    public final SpecialTextView actionText;

    public final TextView deviceTypeText;

    public final TextView locationTimeText;

    public final TextView signTimeText;

    public final ImageView actionImage;

    public final LinearLayout rootLayout;

    public final FlexboxLayout settingLayout;

    public VehicleMapViewModel handler;

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. Passing null
     * makes later clicks do nothing.
     */
    public abstract void setHandler(VehicleMapViewModel handler);
}
