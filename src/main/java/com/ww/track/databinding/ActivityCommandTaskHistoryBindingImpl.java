/*
 * Binds the eleven views of the command task history layout and holds no variables. The public
 * constructor has mapBindings fill an eleven-slot array. The private constructor hands ten of the
 * slots to the parent and keeps the RelativeLayout in slot 1 for itself. Because there are no
 * expressions, invalidateAll only sets one dirty flag and executeBindings only clears it.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public class ActivityCommandTaskHistoryBindingImpl extends ActivityCommandTaskHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold btn_all, btn_replied, btn_unanswered and btn_not_support. The
        // constructor reads them as 4, 7, 5, 6 because the parent takes btnAll, btnNotSupport,
        // btnReplied, btnUnanswered in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 2);
        sViewsWithIds.put(R.id.rg, 3);
        sViewsWithIds.put(R.id.btn_all, 4);
        sViewsWithIds.put(R.id.btn_replied, 5);
        sViewsWithIds.put(R.id.btn_unanswered, 6);
        sViewsWithIds.put(R.id.btn_not_support, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityCommandTaskHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots span indices 0 through 10; the largest index in the table is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommandTaskHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[9]
            , (RadioGroup) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Slot 1 is kept privately and is not exposed as a public field. Its tag is cleared after
        // mapping.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 after all fields exist, so hasPendingBindings is true until the
        // first executeBindings.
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
        // Declares no variables, so nothing is stored, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings return false once this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
