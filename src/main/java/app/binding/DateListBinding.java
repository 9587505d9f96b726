/*
 * Binds a date-list layout to ListRefreshBinding without binding any data. The two-argument
 * constructor asks mapBindings to walk the inflated view tree into a six-slot array, using
 * sViewsWithIds for views it finds by id. The second constructor casts each slot into the
 * superclass fields, clears the root tags and stores this binding on the root view. invalidateAll
 * then schedules a rebind, whose executeBindings only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

public class DateListBinding extends ListRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 2 to 5 of the bindings array. Slots 0 and 1 are not listed, so
     * they are filled from the views' layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.m_toolbar, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    public final RelativeLayout rootLayout2;

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DateListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 must exceed the highest slot read below, 5; otherwise bindings[5] throws
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
        );
        // rootLayout2 is the slot-1 RelativeLayout kept in this class. rootLayout, on the next
        // line, is not declared here, so it comes from the superclass, which received slot 0.
        // Clearing both tags drops the layout markers that mapBindings used to find these views.
        rootLayout2 = (RelativeLayout) bindings[1];
        rootLayout2.setTag(null);
        rootLayout.setTag(null);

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
            // mDirtyFlags starts as all ones and the constructor's invalidateAll sets it to 1, so
            // this returns true until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
