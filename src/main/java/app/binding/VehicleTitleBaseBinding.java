/*
 * Holds the vehicle title layout's four views in public final fields set by the subclass's
 * constructor, with no variables or binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VehicleTitleBaseBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final android.view.View mToolbar;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvVehicleTbTitle;

    /**
     * Only the first three arguments reach ViewDataBinding; the views are stored as given and
     * never reassigned.
     */
    public VehicleTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
            , android.view.View mToolbar
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView tvVehicleTbTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mToolbar = mToolbar;
        this.rootLayout = rootLayout;
        this.tvVehicleTbTitle = tvVehicleTbTitle;
    }
}
