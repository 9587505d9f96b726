/*
 * Concrete binding for the instruction-send layout. Two ids map to slots 1 and 2, and the
 * constructor has mapBindings fill a three-slot array from the root. It passes the send view, the
 * toolbar and the root, slot 0, to the superclass, then tags the root and requests a first rebind.
 * The remaining methods only set and clear a dirty bit.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public class ActivityInstructSendV2BindingImpl extends ActivityInstructSendV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 1);
        // Slot numbers follow layout order, while the superclass takes the send view first. The
        // casts below depend on these numbers.
        sViewsWithIds.put(R.id.instruct_send_view, 2);
    }

    public ActivityInstructSendV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityInstructSendV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ww.instructlibrary.v3.view.InstructSendView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootView was stored by the superclass constructor, so it is the root layout taken from
        // slot 0.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, replacing the all-ones start value.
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
        // Accepts and ignores any variable id, returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
