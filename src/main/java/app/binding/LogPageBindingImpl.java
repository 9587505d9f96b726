/*
 * Builds the log page binding. mapBindings walks the root and fills a nine-slot array, with the
 * root at slot 0 and the eight id-mapped views at slots 1 to 8. The three-argument constructor
 * casts those slots into the parent's fields and its own root layout. After tagging the root it
 * calls invalidateAll, which queues a rebind. executeBindings then only clears the dirty flag,
 * because this binding has no variables or expressions to apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.iopgps.R;
import com.ww.track.widget.MineEditText;

/**
 * Binding implementation for the log page.
 *
 */
public class LogPageBindingImpl extends LogPageBinding
{
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // The slot numbers decide which field gets which view: per the super call, slot 1
        // (toolbar) becomes divider, 7 (log) becomes clearButton and 8 (clear) becomes
        // toolbarTitle.
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.log_layout, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.log, 7);
        sViewsWithIds.put(R.id.clear, 8);
    }
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true until the first executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public LogPageBindingImpl(androidx.databinding.DataBindingComponent bindingCompanion, View root)
    {
        this(bindingCompanion, root, mapBindings(bindingCompanion, root, 9, sIncludes, sViewsWithIds));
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

    // Constructor
    public LogPageBindingImpl(androidx.databinding.DataBindingComponent bindingCompanion, View root, Object[] bindings)
    {
        // The casts must match the view types placed at each slot, or construction throws
        // ClassCastException.
        super(bindingCompanion, root, 0, (TextView)bindings[8], (MineEditText)bindings[2],
                (TextView)bindings[7], (RelativeLayout)bindings[5], (View)bindings[1], (RecyclerView)bindings[4],
                (SmartRefreshLayout)bindings[3], (NestedScrollView)bindings[6]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clearing the tag removes the binding marker from the root layout; setRootTag then links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
