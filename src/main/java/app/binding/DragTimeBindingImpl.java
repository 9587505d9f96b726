/*
 * Binds the drag time layout without data. The constructor maps the view tree into six slots,
 * hands slots 1 to 5 to the base class and keeps slot 0 as the root LinearLayout. With no
 * variables or observable fields, invalidateAll and executeBindings only set and clear the pending
 * flag, and no view is updated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;
import com.ww.track.widget.DragTimeSelectView;

public class DragTimeBindingImpl extends DragTimeBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout id to slot table. For example, R.id.btn_rest is slot 4, which the constructor passes
     * as restText, and R.id.btn_sure is slot 5, used for sureText.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.m_toolbar, 1);
        viewsWithIds.put(R.id.drag_time_view, 2);
        viewsWithIds.put(R.id.layout_operate, 3);
        viewsWithIds.put(R.id.btn_rest, 4);
        viewsWithIds.put(R.id.btn_sure, 5);
    }
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a pass counts as pending before invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    public DragTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public DragTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (DragTimeSelectView) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's view tag once it is mapped, and then setRootTag attaches this binding
        // to root.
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
