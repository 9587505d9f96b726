/*
 * Concrete binding for the device-model layout. Eight view ids map to array slots 1 through 8, and
 * the constructor has mapBindings collect a nine-slot array from the root. It reorders those slots
 * into the superclass's parameter order, tags the root and requests a first rebind. With no
 * variables or observed fields, the remaining methods only raise and clear a single dirty bit.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public class ActivityDeviceModelBindingImpl extends ActivityDeviceModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, which differs from the superclass's field order. The
        // private constructor relies on these exact numbers when it casts.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.layout_common, 4);
        sViewsWithIds.put(R.id.myrecycleview, 5);
        sViewsWithIds.put(R.id.layout_all, 6);
        sViewsWithIds.put(R.id.label_all, 7);
        sViewsWithIds.put(R.id.myrecycleview_common, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root LinearLayout plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: toolbar_layout is slot 1 but the last argument, and input is slot 2 but the
        // first. Renumbering the table without updating these casts would put a view in the wrong
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (com.ww.track.widget.MineEditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting, not OR-ing, turns the all-ones initial value into exactly 0x1.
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
        // There are no variable fields, so every id and value, including null, is accepted and
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind. None are observed, since
        // the local field count is zero.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
