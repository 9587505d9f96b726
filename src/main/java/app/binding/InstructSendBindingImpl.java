/*
 * Builds the instruct send page binding from an inflated view tree. The two-argument constructor
 * collects the views into a three-slot array through mapBindings. The three-argument constructor
 * casts those slots into the parent's fields, tags the root and schedules a rebind. The dirty flag
 * is the only state: with no variables or observables, it records only whether executeBindings has
 * run since the last invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ww.instructlibrary.v3.view.InstructSendView;
import com.ww.iopgps.R;

/**
 * Binding implementation for the instruct send page.
 *
 */
public class InstructSendBindingImpl extends InstructSendBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static
    {
        // Slot 1 comes from the toolbar id and is handed to the parent as divider; slot 0 is the
        // root, so the array needs 3 slots.
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.instruct_send_view, 2);
    }

    public InstructSendBindingImpl(androidx.databinding.DataBindingComponent bindingCompanion, View root)
    {
        this(bindingCompanion, root, mapBindings(bindingCompanion, root, 3, sIncludes, sViewsWithIds));
    }

    public InstructSendBindingImpl(androidx.databinding.DataBindingComponent bindingCompanion, View root, Object[] bindings)
    {
        super(bindingCompanion, root, 0, (InstructSendView)bindings[2],
                (View)bindings[1], (LinearLayout)bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object var)
    {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
