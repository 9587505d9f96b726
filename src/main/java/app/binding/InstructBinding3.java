/*
 * Binds an instruction screen layout that has no binding expressions. It resolves the root layout,
 * toolbar and instruction view, and hands the last two to InstructBinding2. dirtyFlags only
 * records that a rebind was requested: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.instructlibrary.v3.view.InstructView;
import com.ww.iopgps.R;

public class InstructBinding3 extends InstructBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the three-slot bindings array. Slot 0, the root layout, has
        // no entry here and is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.instruct_view, 2);
    }


    public InstructBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InstructBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (InstructView) bindings[2],
                (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from the root layout. setRootTag
        // then records this binding on the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        return true;
    }
}
