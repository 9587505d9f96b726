/*
 * Binds a map screen layout to an IterFragmentVehicleViewModel: a root RelativeLayout, two image
 * buttons and a LinearLayout that holds three included device-info layouts, each with its own
 * child binding. The constructor takes the views out of a 20-slot array built from the static
 * tables, registers the child bindings, creates two click callbacks and marks everything dirty.
 * setData and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later reads and clears those bits under the lock, attaches the click listeners, pushes the model
 * into the three children and runs their bindings. Clicks on the two buttons end in
 * clickChangeDevice with -1 or 1.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;

public class IterFragmentVehicleMapBindingImpl extends IterFragmentVehicleMapBinding implements com.ww.datepicklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    static {
        // Sized to 20, the same slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 3, the device-info container, holds the three included layouts, which go into slots
        // 4, 5 and 6 in the order of the names and layout ids.
        sIncludes.setIncludes(3, 
            new String[] {"iter_deviceinfo_operate", "iter_deviceinfo_common_info", "iter_deviceinfo_base_info"},
            new int[] {4, 5, 6},
            new int[] {com.ww.track.R.layout.iter_deviceinfo_operate, com.ww.track.R.layout.iter_deviceinfo_common_info, com.ww.track.R.layout.iter_deviceinfo_base_info});
        // Maps view ids to slots 7 through 19. Slots 0 to 3 have no entry here; the constructor
        // clears their tags once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_map, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.fence, 9);
        sViewsWithIds.put(R.id.poi_btn, 10);
        sViewsWithIds.put(R.id.layout_btn, 11);
        sViewsWithIds.put(R.id.lk, 12);
        sViewsWithIds.put(R.id.wx, 13);
        sViewsWithIds.put(R.id.pop, 14);
        sViewsWithIds.put(R.id.street, 15);
        sViewsWithIds.put(R.id.location, 16);
        sViewsWithIds.put(R.id.bottom_sheet, 17);
        sViewsWithIds.put(R.id.line_1, 18);
        sViewsWithIds.put(R.id.line_2, 19);
    }

    public IterFragmentVehicleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 20-element array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IterFragmentVehicleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (com.ww.track.databinding.IterDeviceinfoBaseInfoBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ww.track.databinding.IterDeviceinfoCommonInfoBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ww.track.databinding.IterDeviceinfoOperateBinding) bindings[4]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            );
        this.lastBtn.setTag(null);
        setContainedBinding(this.layoutBase);
        setContainedBinding(this.layoutCommon);
        this.layoutDeviceInfo.setTag(null);
        setContainedBinding(this.layoutOperate);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 2);
        // Sets the 0x10 bit so the first executeBindings attaches the listeners and pushes the
        // model into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are dropped. 0x10 still
                // passes the 0x18 test in executeBindings, so the model is pushed again anyway.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their own views rebind along with this one.
        layoutOperate.invalidateAll();
        layoutCommon.invalidateAll();
        layoutBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding, even when its own flags
        // are zero.
        if (layoutOperate.hasPendingBindings()) {
            return true;
        }
        if (layoutCommon.hasPendingBindings()) {
            return true;
        }
        if (layoutBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setData((com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel Data) {
        // The field is written before the bit is set. Any executeBindings that sees bit 0x8
        // therefore also reads the new model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 3 is the same id that setVariable routes to this method.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to each child, so LiveData inside the included layouts follows the same
        // lifecycle.
        layoutOperate.setLifecycleOwner(lifecycleOwner);
        layoutCommon.setLifecycleOwner(lifecycleOwner);
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 to layoutOperate, 1 to layoutBase and 2 to layoutCommon. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOperate((com.ww.track.databinding.IterDeviceinfoOperateBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBase((com.ww.track.databinding.IterDeviceinfoBaseInfoBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCommon((com.ww.track.databinding.IterDeviceinfoCommonInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOperate(com.ww.track.databinding.IterDeviceinfoOperateBinding LayoutOperate, int fieldId) {
        // Only a change reported as BR._all sets this child's bit and returns true; any other
        // field id is ignored.
        if (fieldId == com.ww.track.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBase(com.ww.track.databinding.IterDeviceinfoBaseInfoBinding LayoutBase, int fieldId) {
        if (fieldId == com.ww.track.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.ww.track.databinding.IterDeviceinfoCommonInfoBinding LayoutCommon, int fieldId) {
        if (fieldId == com.ww.track.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step. A setData that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;

        // Only invalidateAll sets 0x10, so the listeners are reattached only after a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.lastBtn.setOnClickListener(mCallback12);
            this.nextBtn.setOnClickListener(mCallback13);
        }
        // 0x18 covers the data bit 0x8 and the full bit 0x10. After setData, 0x8 & 0x18 = 0x8, so
        // the model is pushed. If only 0x1 is set, 0x1 & 0x18 = 0 and the children keep their
        // model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutBase.setData(data);
            this.layoutCommon.setData(data);
            this.layoutOperate.setData(data);
        }
        // Runs after setData on the children, so they bind with the model just pushed.
        executeBindingsOn(layoutOperate);
        executeBindingsOn(layoutCommon);
        executeBindingsOn(layoutBase);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 steps by -1 and case 2 by 1. mData is read once into a local, and when it is null
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.clickChangeDevice(v,-1)
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.clickChangeDevice(callbackArg_0, -1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.clickChangeDevice(v,1)
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.clickChangeDevice(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOperate
        flag 1 (0x2L): layoutBase
        flag 2 (0x4L): layoutCommon
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
