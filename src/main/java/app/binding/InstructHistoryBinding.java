/*
 * Binds the instruction history layout, which has no binding expressions, to the fields of
 * BaseInstructHistoryBinding. mapBindings fills a four-slot array: slots 1 to 3 come from the id
 * table, and slot 0, the root layout, comes from its binding tag. Dirty state is a single flag.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.instructlibrary.v3.view.InstructHistoryView;
import com.ww.iopgps.R;

public class InstructHistoryBinding extends BaseInstructHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.instruct_his_view, 3);
    }


    public InstructHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The base constructor takes the history view, placeholder, refresh layout and root layout,
     * which are slots 3, 1, 2 and 0. rootLayout only exists once super returns, so its tag is
     * cleared afterwards.
     */
    public InstructHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (InstructHistoryView) bindings[3],
                (View) bindings[1],
                (SmartRefreshLayout) bindings[2],
                (LinearLayout) bindings[0]
        );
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
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }
}
