/*
 * Binds a search layout to BaseSearchBinding: an input field, a toolbar, a refresh layout, two
 * RecyclerViews and two TextViews. The constructor maps the view tree into eight slots, passes
 * slots 1 to 7 to the base constructor in its parameter order and keeps slot 0 as the root
 * LinearLayout. No variables or observable fields are bound, so the dirty-flag methods only mark
 * and clear a pending pass.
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
import com.ww.track.widget.MineEditText;

public class InputListBindingImpl2 extends BaseSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout id to slot table. Slot 0 is left for the root, which gives mapBindings eight slots in
     * total.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.m_toolbar, 1);
        viewsWithIds.put(R.id.input, 2);
        viewsWithIds.put(R.id.refresh_layout, 3);
        viewsWithIds.put(R.id.title_1, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
        viewsWithIds.put(R.id.title_2, 6);
        viewsWithIds.put(R.id.recycler_view_2, 7);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, so a pass is pending before invalidateAll sets 1.
     */
    public long dirtyFlags = -1;

    public InputListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public InputListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. For example, the
        // first RecyclerView is slot 5 (R.id.recycler_view) and the second is slot 7
        // (R.id.recycler_view_2); swapping them would compile but exchange the two lists.
        super(bindingComponent, root, 0
            , (MineEditText) bindings[2]
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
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
