/*
 * Binds the vehicle title layout, which has no variables or observed fields. It resolves five
 * views, passes four to the VehicleTitleBaseBinding base and keeps one RelativeLayout itself.
 * invalidateAll only marks a pending pass, and executeBindings clears that mark without touching
 * any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

public class VehicleTitleBinding extends VehicleTitleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-mapped views take slots 2 to 4; slots 0 and 1 are not in this map and are filled from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 2);
        sViewsWithIds.put(R.id.tv_vehicle_tb_title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public final android.widget.RelativeLayout mboundView0;
    public long dirtyFlags = -1;

    public VehicleTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VehicleTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the LinearLayout, becomes rootLayout, and slot 1 is kept below as mboundView0.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Cleared after super returns, because rootLayout is assigned by the base constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts every variable id and returns true without storing anything.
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
