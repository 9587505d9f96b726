/*
 * Maps an inflated recharge layout into a 4-slot view array, passes slots 1 to 3 to
 * RechargeBinding2 and keeps slot 0 as the root LinearLayout. There are no variables or observed
 * fields, so the dirty flag only records whether the first, empty binding pass has run.
 */
package app.binding;

import android.view.View;

public class RechargeBindingImpl extends RechargeBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the superclass parameter order: layout_recharge is 1, number is 2
        // and recharge_all is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_recharge, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.number, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.recharge_all, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public RechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 4 is one more than the highest index, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        switch(localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
