/*
 * Binds a device-detail layout to BaseDeviceDetailBinding and accepts the device model as binding
 * variable 3. Construction runs mapBindings over the inflated tree into 17 slots and casts each
 * slot into the base-class fields in parameter order. It then clears the root tag and marks the
 * binding dirty. setVariable routes id 3 to setDevice, which only stores the model.
 * executeBindings writes nothing to the views, so callers must fill the views from the fields
 * themselves.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accounts.ui.VehicleMapViewModel;

public class DeviceDetailBinding extends BaseDeviceDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to slots 1 through 16. Slot 0, the root, is not listed and is found from
     * its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ww.iopgps.R.id.icon_iv, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_name_ll, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_code_tv, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.copy, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_mode_ll, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_mode_tv, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_active_gs_ll, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_active_owner_tv, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_active_time_ll, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_active_time_tv, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_expire_time_ll, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_expire_time_tv, 12);
        sViewsWithIds.put(com.ww.iopgps.R.id.setting_layout_bottom, 13);
        sViewsWithIds.put(com.ww.iopgps.R.id.total_mileage, 14);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_mileage_tv, 15);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_mileage, 16);
    }

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 slots cover indices 0 to 16. A count below 17 would make bindings[16] throw
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds ));
    }

    public DeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Each slot is cast to its parameter type, so a layout that gives a listed id to a view of
        // another type throws ClassCastException here. A view missing from the layout leaves its
        // slot, and so its field, null. For example, slot 16 (device_mileage) becomes mileageText
        // and slot 15 (device_mileage_tv) becomes mileageLabelText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
        );
        // Dereferences rootLayout, so slot 0 must be non-null. Clearing its tag removes the layout
        // marker that mapBindings matched.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound, so only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Any non-zero value makes hasPendingBindings return true. This class uses 0x2
                    // where its siblings use 1, and no code here tests individual bits.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 3 is the device
        if (3 == variableId) {
            // The cast throws ClassCastException if the value passed under id 3 is not a
            // VehicleMapViewModel.
            setDevice((VehicleMapViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this binding did not handle
            // the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(VehicleMapViewModel device) {
        // Only assigns the field: no dirty bit is set and requestRebind is not called, so nothing
        // on screen changes when a new device is set.
        this.device = device;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because localFieldCount is 0 and no observable field is registered that
        // could change.
        return false;
    }

}
