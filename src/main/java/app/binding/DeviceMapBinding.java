/*
 * Binds a map screen layout that has no data variables: it resolves five views, hands four of them
 * to the MapBinding base and keeps the root layout itself. Its dirty flag only records that a pass
 * is pending, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

public class DeviceMapBinding extends MapBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids fill slots 1 to 4 of the bindings array; slot 0 is left for the tagged root
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.devive_bottom_info, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.device_traffic_iv, 3);
        sViewsWithIds.put(R.id.device_satellite_iv, 4);
    }

    public final android.widget.RelativeLayout mRootLayout;
    public long dirtyFlags = -1;

    public DeviceMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeviceMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the casts reorder the slots, passing slot 4 first and slot 2 last,
        // so the argument order follows the base constructor, not the id order.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (android.view.View) bindings[1]
                , (com.baidu.mapapi.map.MapView) bindings[2]);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding marker tag once the view has been resolved.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; setting it makes hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
