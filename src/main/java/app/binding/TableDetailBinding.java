/*
 * Binds a record-detail layout to BaseTableDetailBinding with no data variables. mapBindings fills
 * ten slots: slots 1 to 9 by id and slot 0 from the root's layout tag. The constructor hands slots
 * 1 to 9 to the base class in its parameter order and keeps slot 0 as rootLayout, because the base
 * declares no root field. It ends by marking the binding dirty, and the rebind only clears the
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TableDetailBinding extends BaseTableDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.root_view maps to slot 2, which becomes detailLayout; the view kept as rootLayout is
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.root_view, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.name, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.condition, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.quantity, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.updateBy, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.updateTime, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.modify_before, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.modify_after, 9);
    }

    // views
    public final LinearLayout rootLayout;

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TableDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots for indices 0 to 9; bindings[9] is the highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds ));
    }

    public TableDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slot 9 (modify_after) is passed before slot 8 (modify_before) to match the base
        // constructor, which takes modifyAfterTable first. Both are TableLayout, so only their
        // position keeps them apart.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        // The cast throws ClassCastException if the root is not a LinearLayout, and the root must
        // be non-null for setTag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound, so only the dirty flags are cleared
        synchronized (this) {
            // Zeroing the flags is the only work here, so no view changes after a rebind.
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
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
        // Returns true for any id and keeps no value.
        return true;
    }
}
