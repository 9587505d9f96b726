/*
 * Binds a search-result layout to BaseSearchResultBinding without data variables. mapBindings
 * fills nine slots: slot 0 is the root and slots 1 to 8 come from the id table. The constructor
 * casts them into the base-class fields, whose rootLayout receives slot 0, so no root field is
 * declared here. It then clears the root tag, registers the binding on the root view and marks it
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchResultBinding extends BaseSearchResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 8, the empty-state view, is passed first and slot 3 (total) last. The table order and
     * constructor order differ; only the slot numbers must agree.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.input, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.total, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.recycler_view, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_search, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.recycler_view_search, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.empty, 8);
    }

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots for indices 0 to 8; the highest read below is bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds ));
    }

    public SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The two RecyclerViews are matched only by position: slot 5 (recycler_view) becomes
        // recyclerView and slot 7 (recycler_view_search) becomes searchRecyclerView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.ww.track.widget.MineEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
        );
        // Uses the base-class rootLayout that was set from slot 0 one statement earlier; it must
        // be non-null here.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the rebind that requestRebind
            // schedules clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }
}
