/*
 * Wires the refresh list layout into its binding. mapBindings fills a four-slot array with the
 * root LinearLayout at slot 0 and the toolbar, refresh layout and list at slots 1 to 3. The
 * three-argument constructor casts these into the parent's fields. Because the binding declares no
 * variables, executeBindings only resets the dirty flag, and setVariable and onFieldChange ignore
 * their input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.iopgps.R;

/**
 * RefreshListBindingImpl class
 *
 */
public class RefreshListBindingImpl extends RefreshListBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        // Slot 1 (toolbar id) is passed to the parent as divider, slot 2 is the refresh layout and
        // slot 3 is the list, matching the casts in the constructor.
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Binding Constructor
     *
     * @param companion
     * @param root
     */
    public RefreshListBindingImpl(androidx.databinding.DataBindingComponent companion, View root)
    {
        this(companion, root, mapBindings(companion, root, 4, sIncludes, sViewsWithIds));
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    public RefreshListBindingImpl(androidx.databinding.DataBindingComponent bindingCompanion, View root, Object[] bindings)
    {
        super(bindingCompanion, root, 0, (View)bindings[1], (RecyclerView)bindings[3],
                (SmartRefreshLayout)bindings[2]);
        // rootLayout is final and assigned only here, so this assignment must stay in the
        // constructor; clearing its tag and calling setRootTag link the root to this binding.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final LinearLayout rootLayout;
}
