/*
 * Maps an inflated list layout into a 5-slot view array, passes the four identified views to
 * InputListBinding and keeps the root LinearLayout itself. It binds no variables and observes no
 * fields, so the dirty flag only records whether the first binding pass has run.
 */
package app.binding;

import android.view.View;

public class InputListBindingImpl extends InputListBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs view ids with slots 1 to 4, leaving slot 0 for the root. Example: R.id.m_toolbar
        // goes to slot 1, which becomes the toolbar argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.input, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.recycler_view, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public InputListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InputListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ww.track.widget.MineEditText) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; zeroing the flags is what makes hasPendingBindings turn
            // false after the first pass.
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
            // Replaces the all-ones initial value with a single bit that is still nonzero, so a
            // rebind stays pending.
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
