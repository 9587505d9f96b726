/*
 * Binds a list layout with a toolbar, a SmartRefreshLayout and a RecyclerView, and accepts a
 * ReportFormsRecordViewModel and its Sentinel as variables. Nothing in the layout is bound to
 * those variables. executeBindings only clears the dirty bits, and the setters store values
 * without marking bits or asking for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

import app.association.ReportFormsRecordViewModel;

public class RefreshListBindingImpl2 extends RefreshListBinding2  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are found by layout id; mapBindings is sized 4 to cover slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public long mDirtyFlags = -1L;

    public RefreshListBindingImpl2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so hasPendingBindings returns true until the first executeBindings clears
        // it.
        invalidateAll();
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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 are the two variables; any other id is ignored and returns false.
        if (1 == variableId) {
            setListViewModel((ReportFormsRecordViewModel) variable);
        }
        else if (2 == variableId) {
            setListItemModel((ReportFormsRecordViewModel.Sentinel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable ReportFormsRecordViewModel ListViewModel) {
        // Only stores the value in the base-class field. No dirty bit is set and no rebind is
        // requested, so no view changes when this is called.
        this.listViewModel = ListViewModel;
    }
    @Override
    public void setListItemModel(@Nullable ReportFormsRecordViewModel.Sentinel ListItemModel) {
        // Same as the list view model setter: the value is stored and nothing is refreshed.
        this.listItemModel = ListItemModel;
    }
}
