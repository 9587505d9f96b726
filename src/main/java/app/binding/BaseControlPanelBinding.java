/*
 * Declares typed view references for a control panel screen on top of the Android data binding
 * base class. These are zoom buttons, eight navigation buttons, several layout containers and
 * three nested bindings for device detail, device info and person info. A subclass collects the
 * views and passes them to the constructor, which keeps each one in a final field so callers reach
 * views without any lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.accounts.ui.VehicleMapViewModel;

public abstract class BaseControlPanelBinding extends ViewDataBinding {

    public final View divider;
    public final BaseDeviceDetailBinding deviceDetail;
    public final DeviceInfoBinding deviceInfo;
    public final LinearLayout infoLayout;
    public final ImageButton navButton1;
    public final ImageButton navButton2;
    public final ImageButton navButton3;
    public final ImageButton navButton4;
    public final ImageButton navButton5;
    public final ImageButton navButton6;
    public final ImageButton navButton7;
    public final ImageButton navButton8;
    public final View overlay;
    public final LinearLayout personLayout;
    public final PersonInfoBinding personInfo;
    public final RelativeLayout topLayout;
    public final LinearLayout toolLayout;
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;
    // variables
    public VehicleMapViewModel viewModel;

    /**
     * Arguments arrive in a different order from the field list. Several share a type: eight
     * ImageButtons, three LinearLayouts and two plain Views. A subclass that swaps two of them
     * still compiles but wires the wrong view, so positions must match exactly. localFieldCount
     * goes to the base class, which sizes its slots for observed fields from it.
     */
    public BaseControlPanelBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout toolLayout, ImageButton zoomInButton, ImageButton zoomOutButton,
                                   BaseDeviceDetailBinding deviceDetail,
                                   LinearLayout infoLayout,
                                   DeviceInfoBinding deviceInfo, LinearLayout personLayout,
                                   RelativeLayout topLayout, PersonInfoBinding personInfo, View divider,
                                   View overlay, ImageButton navButton1, ImageButton navButton2, ImageButton navButton3,
                                   ImageButton navButton4, ImageButton navButton5, ImageButton navButton6,
                                   ImageButton navButton7, ImageButton navButton8) {
        super(bindingComponent, root, localFieldCount);
        this.toolLayout = toolLayout;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.deviceDetail = deviceDetail;
        this.infoLayout = infoLayout;
        this.deviceInfo = deviceInfo;
        this.personLayout = personLayout;
        this.topLayout = topLayout;
        this.personInfo = personInfo;
        this.divider = divider;
        this.overlay = overlay;
        this.navButton1 = navButton1;
        this.navButton2 = navButton2;
        this.navButton3 = navButton3;
        this.navButton4 = navButton4;
        this.navButton5 = navButton5;
        this.navButton6 = navButton6;
        this.navButton7 = navButton7;
        this.navButton8 = navButton8;
    }

}
