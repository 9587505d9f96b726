/*
 * Binds an input-plus-list layout to BaseInputListBinding with no data variables. mapBindings
 * gathers five slots: the id table supplies slots 1 to 4 and the root's tag supplies slot 0. The
 * constructor passes slots 1 to 4 to the base class, keeps slot 0 as rootLayout and clears its
 * tag. It then requests an initial rebind that only zeroes the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

public class InputListBinding2 extends BaseInputListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // views
    public final LinearLayout rootLayout;

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public InputListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds ));
    }

    public InputListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The base field divider receives slot 1, the view with id m_toolbar, and input receives
        // slot 2. Callers that use divider therefore get that view.
        super(bindingComponent, root, 0
            , (com.ww.track.widget.MineEditText) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        // Slot 0 must be non-null, since setTag is called on it next.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound, so only the dirty flags are cleared
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings and invalidateAll use, so a
            // check on another thread sees either the old value or zero.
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
        // Returns true for any id and stores nothing.
        return true;
    }
}
