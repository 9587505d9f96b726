/*
 * Maps a reply filter layout into an 11-slot view array and passes the identified views to
 * ReplyFilterBinding. The view in slot 0 goes to filterLayout, and the RelativeLayout in slot 1 is
 * kept here as rootLayout. The binding has no variables and no observed fields, so its dirty flag
 * only records whether the first pass has run.
 */
package app.binding;

import android.view.View;

public class ReplyFilterBindingImpl extends ReplyFilterBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 come from view ids; slots 0 and 1 have no entry and are taken from tagged
        // layout views. Example: R.id.btn_not_support is paired with 7, and bindings[7] becomes
        // btnNotSupport, the second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.rg, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_all, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_replied, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_unanswered, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_not_support, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.name, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.recycler_view, 10);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public ReplyFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 is one more than the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ReplyFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both tagged views, rootLayout and filterLayout, have their tags cleared before
        // setRootTag ties the root to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.filterLayout.setTag(null);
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
            // Clearing the flags is the whole pass, since nothing is bound.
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
            // Sets one nonzero bit so hasPendingBindings reports true until the requested pass
            // clears it.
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
