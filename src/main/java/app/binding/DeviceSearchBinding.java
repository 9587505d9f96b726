/*
 * Binds a device search-and-filter layout to FilterPanelBinding without binding any data.
 * mapBindings fills 16 slots. Slot 0 is the root LinearLayout kept here as rootLayout; slots 1 to
 * 15 come from the id table and are cast into the superclass constructor in its parameter order.
 * After clearing the root tag and registering on the root view, invalidateAll marks the binding
 * dirty and requests a rebind, which only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.MineEditText;

public class DeviceSearchBinding extends FilterPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the search box, scan button, tab rows, list, refresh wrapper and recharge/select-all
     * controls to slots 1 to 15. A second put with the same id would overwrite the earlier slot
     * number for that id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ww.iopgps.R.id.rl_search_container, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.et_search_content, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.scan, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.scroll_view, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.top_tab, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.tab_more_view, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.tab_more, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.child_tab, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.recycler_view, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_recharge, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_select_all, 12);
        sViewsWithIds.put(com.ww.iopgps.R.id.select_all, 13);
        sViewsWithIds.put(com.ww.iopgps.R.id.number, 14);
        sViewsWithIds.put(com.ww.iopgps.R.id.recharge_all, 15);
    }

    // views
    public final LinearLayout rootLayout;

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 16 matches the highest index read below, bindings[15]; both must change
        // together when a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public DeviceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two RadioGroups (slots 8 and 5) and three ImageViews (slots 3, 13 and 7) share
        // types, so only their position checks them against the superclass constructor.
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[8]
                , (MineEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (RecyclerView) bindings[10]
                , (SmartRefreshLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (HorizontalScrollView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.RadioGroup) bindings[5]
        );
        // Declared here because the superclass constructor takes no root. Slot 0 must be non-null
        // for the setTag call that follows.
        rootLayout = (LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // mDirtyFlags starts as all ones from its initializer, then this sets it to 1. Either
            // value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set without storing anything.
        boolean variableSet = true;

        return variableSet;
    }
}
