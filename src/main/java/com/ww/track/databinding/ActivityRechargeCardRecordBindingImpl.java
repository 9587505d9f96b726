/*
 * Finds the eight named views of the recharge card record layout by id and passes them, with the
 * root, into the abstract binding's constructor. The layout declares no variables and no observed
 * fields. Its rebind cycle therefore only moves mDirtyFlags from one bit to zero.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.widget.MineEditText;

public class ActivityRechargeCardRecordBindingImpl extends ActivityRechargeCardRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indices read back from the bindings array below. Slot 0 is
        // reserved for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.total, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.recycler_view_search, 7);
        sViewsWithIds.put(R.id.empty, 8);
    }

    public ActivityRechargeCardRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeCardRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: empty is slot 8 yet
        // comes first. Each cast must match the class the layout uses for that id, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (MineEditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.rootView.setTag(null);
        // Attaches this binding to the root view after its old tag was cleared, so a later lookup
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the only work done, because there are no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
