/*
 * Binds the alarm-info map layout to the view fields declared by its parent class. A static table
 * assigns four view ids to slots in the array that mapBindings fills. The constructor passes those
 * views to the parent in the parent's parameter order. A single dirty bit is set by invalidateAll
 * and cleared by executeBindings. The layout binds no variables, so executing bindings does
 * nothing beyond resetting that bit.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public class ActivityAlarmInfoMapBindingImpl extends ActivityAlarmInfoMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array; slot 0 holds the root RelativeLayout, so the
        // id slots run from 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.devive_bottom_info, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.device_traffic_iv, 3);
        sViewsWithIds.put(R.id.device_satellite_iv, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAlarmInfoMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root at slot 0 plus the four id slots; a larger slot number added
        // to the table would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmInfoMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's parameters: satellite button from 4, traffic
        // button from 3, bottom info from 1, map view from 2; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[1]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with the single bit, so the first rebind pass still
        // runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings reports false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
