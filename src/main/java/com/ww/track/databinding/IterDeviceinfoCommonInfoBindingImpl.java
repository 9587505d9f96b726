/*
 * Concrete common-info binding that turns a tap on the address view into a call on the model. The
 * constructor finds the six views, creates one click callback with source id 1, and invalidates,
 * so the first executeBindings pass attaches that callback to address. On a click,
 * _internalCallbackOnClick reads mData and forwards the tap to clickOperate with index 0. While no
 * model is set, the tap does nothing.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;

public class IterDeviceinfoCommonInfoBindingImpl extends IterDeviceinfoCommonInfoBinding implements com.ww.datepicklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 to 5 are found by id. Slot 0 is the root, and slot 1 (address) is left out of
     * the table, so mapBindings locates it by its binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_layout, 2);
        sViewsWithIds.put(R.id.data_sign_time, 3);
        sViewsWithIds.put(R.id.data_location_time, 4);
        sViewsWithIds.put(R.id.data_device_type, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback55;

    public IterDeviceinfoCommonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IterDeviceinfoCommonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ww.track.widget.SpecialTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            );
        // The address and root tags are cleared once mapping no longer needs them.
        this.address.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings attaches listeners only when the 0x2 bit is set, so
                // invalidateAll must set exactly that bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel Data) {
        // Sets bit 0x1, tells observers of property 3, then schedules a rebind. The listener is
        // not re-attached for this bit, because the callback looks up mData only when clicked.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass marks
            // a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;
        // Only a full invalidation attaches the listener; a setData alone leaves the current
        // listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.address.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;



        // mData is read once into a local, so a setData between the null check and the call cannot
        // swap the target. With no model the tap is dropped.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // The address tap always passes index 0; its meaning is left to the model.
            data.clickOperate(callbackArg_0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
