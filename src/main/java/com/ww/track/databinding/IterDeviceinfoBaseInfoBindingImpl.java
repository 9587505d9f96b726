/*
 * Concrete binding for the base-info layout. It finds the layout's seventeen views once at
 * construction through an id table, hands them to the parent constructor, and guards a dirty-flag
 * word with the object's lock. Nothing here copies model values into views: setData only stores
 * the reference and executeBindings only clears the flags. After any binding pass the views
 * therefore stay as inflated, and other code must fill them through the public fields.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;

public class IterDeviceinfoBaseInfoBindingImpl extends IterDeviceinfoBaseInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * indices run 1 to 16 and mapBindings is asked for 17 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_iv, 1);
        sViewsWithIds.put(R.id.device_name_ll, 2);
        sViewsWithIds.put(R.id.device_code_tv, 3);
        sViewsWithIds.put(R.id.copy, 4);
        sViewsWithIds.put(R.id.device_mode_ll, 5);
        sViewsWithIds.put(R.id.device_mode_tv, 6);
        sViewsWithIds.put(R.id.device_active_gs_ll, 7);
        sViewsWithIds.put(R.id.device_active_owner_tv, 8);
        sViewsWithIds.put(R.id.device_active_time_ll, 9);
        sViewsWithIds.put(R.id.device_active_time_tv, 10);
        sViewsWithIds.put(R.id.device_expire_time_ll, 11);
        sViewsWithIds.put(R.id.device_expire_time_tv, 12);
        sViewsWithIds.put(R.id.setting_layout_bottom, 13);
        sViewsWithIds.put(R.id.total_mileage, 14);
        sViewsWithIds.put(R.id.device_mileage_tv, 15);
        sViewsWithIds.put(R.id.device_mileage, 16);
    }

    public IterDeviceinfoBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the views by slot; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IterDeviceinfoBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with sViewsWithIds; for example, copy comes from slot 4 because
        // R.id.copy was put at 4.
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
        // The root's tag is cleared after mapping, then setRootTag records this binding on the
        // root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by the single
                // 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The flags start non-zero, so this is true
            // from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is taken, the same id the sibling bindings notify with. Any other id
        // returns false so the caller knows the variable is not for this layout.
        if (3 == variableId) {
            setData((com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel Data) {
        // Stores the model without touching the flags or requesting a rebind, so getData sees the
        // new value at once but no binding pass follows.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock. hasPendingBindings then returns false until
            // invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
