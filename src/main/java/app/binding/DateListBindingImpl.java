/*
 * Binds the date list layout without any data. The constructor maps the view tree into a five-slot
 * array, passes slots 1 to 4 to the base class and keeps slot 0 as the root LinearLayout. Since
 * there are no variables or observable fields, the dirty-flag cycle only records that a pass is
 * pending and clears it again, and no view is updated here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.iopgps.R;

public class DateListBindingImpl extends DateListBinding2  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its array slot for mapBindings. For example, R.id.date goes to slot
     * 2, which the constructor casts to the TextView dateText, and slot 0 stays free for the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.m_toolbar, 1);
        viewsWithIds.put(R.id.date, 2);
        viewsWithIds.put(R.id.refresh_layout, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so a pass counts as pending even before invalidateAll sets
     * it to 1. Each access in this class holds this object's monitor.
     */
    public long dirtyFlags = -1;

    public DateListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: one for the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public DateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
