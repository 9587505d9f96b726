/*
 * Holds typed references to the views of a device-detail screen, plus the device model that the
 * screen shows. A subclass constructor resolves each view from its layout and passes them in a
 * fixed order to the constructor here, which stores each one once in a final field. The device is
 * stored later through the abstract setDevice. Callers read the fields directly to fill in or wire
 * up the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.accounts.ui.VehicleMapViewModel;

/**
 * Abstract because it has no layout mapping of its own; a concrete subclass decides which layout
 * view lands in each parameter slot.
 */
public abstract class BaseDeviceDetailBinding extends ViewDataBinding {

    public final ImageView copyButton;
    public final LinearLayout activeGsLayout;
    public final TextView activeOwnerText;
    public final LinearLayout activeTimeLayout;
    public final TextView activeTimeText;
    public final TextView deviceCodeText;
    public final LinearLayout expireTimeLayout;
    public final TextView expireTimeText;
    public final TextView mileageText;
    public final TextView mileageLabelText;
    public final LinearLayout modeLayout;
    public final TextView modeText;
    public final LinearLayout nameLayout;
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final FlexboxLayout bottomLayout;
    public final TextView totalMileageText;
    /**
     * Left non-final and not set by the constructor, so it stays null until a subclass's setDevice
     * assigns it.
     */
    public VehicleMapViewModel device;

    /**
     * The parameter order is the contract with subclasses. Swapping two arguments of the same
     * type, such as two TextViews, still compiles but binds the wrong view to a field.
     */
    public BaseDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView copyButton
        , LinearLayout activeGsLayout
        , TextView activeOwnerText
        , LinearLayout activeTimeLayout
        , TextView activeTimeText
        , TextView deviceCodeText
        , LinearLayout expireTimeLayout
        , TextView expireTimeText
        , TextView mileageText
        , TextView mileageLabelText
        , LinearLayout modeLayout
        , TextView modeText
        , LinearLayout nameLayout
        , ImageView iconImage
        , LinearLayout rootLayout
        , FlexboxLayout bottomLayout
        , TextView totalMileageText) {
        // Java runs the ViewDataBinding constructor before any field below is assigned, so the
        // view fields are still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.activeGsLayout = activeGsLayout;
        this.activeOwnerText = activeOwnerText;
        this.activeTimeLayout = activeTimeLayout;
        this.activeTimeText = activeTimeText;
        this.deviceCodeText = deviceCodeText;
        this.expireTimeLayout = expireTimeLayout;
        this.expireTimeText = expireTimeText;
        this.mileageText = mileageText;
        this.mileageLabelText = mileageLabelText;
        this.modeLayout = modeLayout;
        this.modeText = modeText;
        this.nameLayout = nameLayout;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.totalMileageText = totalMileageText;
    }

    /**
     * DeviceDetailBinding implements this by assigning the field only, without marking anything
     * dirty or requesting a rebind.
     */
    public abstract void setDevice(VehicleMapViewModel device);
}
