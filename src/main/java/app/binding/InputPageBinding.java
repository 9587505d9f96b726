/*
 * Binds the same four-view input page as InputListBinding2, but onto SearchListBinding.
 * mapBindings collects five slots. Slots 1 to 4, found by id, go to the superclass constructor,
 * and slot 0 is stored here as rootLayout. invalidateAll then schedules a rebind that does no view
 * work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;
import com.ww.track.widget.MineEditText;

public class InputPageBinding extends SearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indices cast in the constructor below. Ids absent from
        // the layout leave their slots null.
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // views
    public final LinearLayout rootLayout;

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public InputPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public InputPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-1 m_toolbar view is passed second, following the parameter order of
        // SearchListBinding's constructor.
        super(bindingComponent, root, 0
                , (MineEditText) bindings[2]
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        // Cast to LinearLayout, so a root of any other type throws ClassCastException. The root
        // must be non-null for setTag.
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
            // Set to 1 so hasPendingBindings reports work until the scheduled executeBindings
            // zeroes it.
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
        // Accepts every variable id and keeps none.
        return true;
    }
}
