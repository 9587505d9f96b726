/*
 * Concrete operate binding that routes taps on six views to the model's clickOperate, each with
 * its own index. The constructor maps thirteen slots, keeps two text views without public fields
 * as mboundView1 and mboundView2, builds one callback for each source id from 1 to 6, and
 * invalidates so the first pass attaches them. Every callback lands in _internalCallbackOnClick,
 * which reads mData at click time and calls clickOperate with the source id minus one. No call is
 * made while no model is set.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;

public class IterDeviceinfoOperateBindingImpl extends IterDeviceinfoOperateBinding implements com.ww.datepicklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 12 are found by id. Slots 1 to 6 (the clickable views) are left out and located
     * by their binding tags, and slot 0 is the root, giving the 13 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_expand_arrow, 7);
        sViewsWithIds.put(R.id.expand_arrow, 8);
        sViewsWithIds.put(R.id.layout_info, 9);
        sViewsWithIds.put(R.id.device_name, 10);
        sViewsWithIds.put(R.id.modify_name, 11);
        sViewsWithIds.put(R.id.device_status, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;

    public IterDeviceinfoOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IterDeviceinfoOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // operateNavi comes from slot 6 and operateSetting from slot 5, so the argument order here
        // does not follow slot order. Each cast must match the view type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tags of the six clickable views and the root are cleared once mapping no longer
        // needs them.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.operateAlarm.setTag(null);
        this.operateInstruct.setTag(null);
        this.operateNavi.setTag(null);
        this.operateSetting.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 5);
        mCallback66 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit makes executeBindings attach the six listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, since the flags start non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3, the same id setData notifies; any other id returns false.
        if (3 == variableId) {
            setData((com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone leaves the listeners untouched, because every callback looks up mData
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made during the pass marks a new rebind
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;
        // Wiring: mCallback65 (id 5) goes to operateSetting and mCallback66 (id 6) to operateNavi,
        // so operateSetting sends index 4 and operateNavi sends index 5.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback61);
            this.mboundView2.setOnClickListener(mCallback62);
            this.operateAlarm.setOnClickListener(mCallback63);
            this.operateInstruct.setOnClickListener(mCallback64);
            this.operateNavi.setOnClickListener(mCallback66);
            this.operateSetting.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull1 = false;
        // data != null
        boolean dataJavaLangObjectNull2 = false;
        // data
        com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel data = mData;



        // Trace: a tap on operateAlarm fires source id 3, reaches case 3 and calls
        // clickOperate(view, 2). Each case maps id n to index n − 1, and an unknown id matches no
        // case and is ignored.
        switch(sourceId) {
            case 5: {
                // data != null
                dataJavaLangObjectNull2 = (data) != (null);
                // With mData null the tap is dropped. The null flags are shared across cases, but
                // only one case runs per call, so nothing carries over.
                if (dataJavaLangObjectNull2) {




                    // operateSetting tap, index 4.
                    data.clickOperate(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                // data != null
                dataJavaLangObjectNull1 = (data) != (null);
                if (dataJavaLangObjectNull1) {




                    // operateNavi tap, index 5.
                    data.clickOperate(callbackArg_0, 5);
                }
                break;
            }
            case 3: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // operateAlarm tap, index 2.
                    data.clickOperate(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // data != null
                dataJavaLangObjectNull2 = (data) != (null);
                if (dataJavaLangObjectNull2) {




                    // operateInstruct tap, index 3.
                    data.clickOperate(callbackArg_0, 3);
                }
                break;
            }
            case 1: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // mboundView1 tap, index 0.
                    data.clickOperate(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // data != null
                dataJavaLangObjectNull1 = (data) != (null);
                if (dataJavaLangObjectNull1) {




                    // mboundView2 tap, index 1.
                    data.clickOperate(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
