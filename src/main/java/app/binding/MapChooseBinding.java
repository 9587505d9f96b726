/*
 * Binds a map-choice dialog layout to a MapChooseDialog. Four of its five text rows show or hide
 * according to the dialog's geoEnable, tencentEnable, googleEnable and baiduEnable Boolean
 * ObservableFields, and all five rows forward clicks to clickFun with indexes 0 to 4. Setting the
 * dialog, or a change in any observed field, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then snapshots those bits, re-reads only the fields whose masks match and
 * updates the matching views. Click handling reads the dialog at click time, so listeners are
 * attached once and not rebound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MapChooseBinding extends MapChooseDialogBinding implements ui.click.ViewClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null: there are no includes and no id-only views, so mapBindings fills all six
        // slots from the views' binding tags, with the root at slot 0.
        sViewsWithIds = null;
    }

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    /**
     * Each listener carries its source id, 1 to 5, back to handleClick, which turns it into
     * clickFun index id minus one.
     */
    public final android.view.View.OnClickListener mClickListener4;
    public final android.view.View.OnClickListener mClickListener2;
    public final android.view.View.OnClickListener mClickListener1;
    public final android.view.View.OnClickListener mClickListener5;
    public final android.view.View.OnClickListener mClickListener3;
    /**
     * Bit map: 0x1 geoEnable, 0x2 tencentEnable, 0x4 googleEnable and 0x8 baiduEnable changed,
     * 0x10 dialog replaced, 0x20 full rebind. The value -1 marks everything dirty until
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public MapChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MapChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-field slots, numbered 0 geoEnable, 1 tencentEnable, 2 googleEnable and 3
        // baiduEnable; onFieldChange and updateRegistration use the same numbering.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener4 = new ui.click.ViewClickListener(this, 4);
        mClickListener2 = new ui.click.ViewClickListener(this, 2);
        mClickListener1 = new ui.click.ViewClickListener(this, 1);
        mClickListener5 = new ui.click.ViewClickListener(this, 5);
        mClickListener3 = new ui.click.ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone still matches every field mask (0x31, 0x32, 0x34, 0x38) and the listener
            // mask, so one pass reads all four fields and attaches all five listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the only one accepted; any other id returns false and leaves state
            // untouched.
            setMapChooseDialog((com.ww.tracknew.utils.map.MapChooseDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapChooseDialog(com.ww.tracknew.utils.map.MapChooseDialog MapChooseDialog) {
        this.mMapChooseDialog = MapChooseDialog;
        synchronized (this) {
            // 0x10 re-reads all four fields against the new dialog but does not re-attach
            // listeners, which only 0x20 triggers.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeGeoEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeTencentEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeGoogleEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeBaiduEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeGeoEnable(androidx.databinding.ObservableField<
            java.lang.Boolean> MapChooseDialogGeoEnable, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; returning true
        // makes the base request a rebind, and the 0x1 bit limits that pass to the geoEnable row.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTencentEnable(androidx.databinding.ObservableField<
            java.lang.Boolean> MapChooseDialogTencentEnable, int fieldId) {
        // Same rule as onChangeGeoEnable, marking 0x2 so only the tencentEnable row is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGoogleEnable(androidx.databinding.ObservableField<
            java.lang.Boolean> MapChooseDialogGoogleEnable, int fieldId) {
        // Marks 0x4, which the googleEnable mask 0x34 picks up for mboundView1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBaiduEnable(androidx.databinding.ObservableField<
            java.lang.Boolean> MapChooseDialogBaiduEnable, int fieldId) {
        // Marks 0x8, which the baiduEnable mask 0x38 picks up for mboundView2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults of 0 and false are used only when the matching block is skipped. The
        // setVisibility calls below run under the same masks, so a default is never written to a
        // view.
        int androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnableGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnableGetViewVISIBLEViewGONE = 0;
        com.ww.tracknew.utils.map.MapChooseDialog mapChooseDialog = this.mMapChooseDialog;
        int androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnableGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnableGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> mapChooseDialogGeoEnable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mapChooseDialogTencentEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> mapChooseDialogGoogleEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> mapChooseDialogBaiduEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnable = false;

        // 0x3f covers the six input bits; when none is set, all field reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a geoEnable change alone gives flags 0x1, which matches 0x31 but not 0x32,
            // 0x34 or 0x38. Only this block then runs, and only mboundView4 is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read MapChooseDialog.geoEnable
                    mapChooseDialogGeoEnable = mapChooseDialog != null ? mapChooseDialog.getGeoEnable() : null;
                    // Re-registers slot 0 on whatever field the current dialog returns, so a
                    // replaced dialog's old field stops triggering rebinds; a null field clears
                    // the slot.
                    updateRegistration(0, mapChooseDialogGeoEnable);
                    // read MapChooseDialog.geoEnable.get()
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnable = androidx.databinding.ViewDataBinding.safeUnbox(mapChooseDialogGeoEnable != null ? mapChooseDialogGeoEnable.get() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    // These higher bits go only into the local copy of the flags, never into the
                    // field, so they do not cause another pass.
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnable ? 0x80L : 0x40L;
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(MapChooseDialog.geoEnable.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnableGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x32L) != 0) {


                    // A null dialog leaves the field null, so the row is hidden and slot 1 is
                    // unregistered.
                    if (mapChooseDialog != null) {
                        // read MapChooseDialog.tencentEnable
                        mapChooseDialogTencentEnable = mapChooseDialog.getTencentEnable();
                    }
                    // Slot 1 is re-registered even when the dialog is null, which drops any
                    // listener on a previous dialog's field.
                    updateRegistration(1, mapChooseDialogTencentEnable);


                    // read MapChooseDialog.tencentEnable.get()
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnable = androidx.databinding.ViewDataBinding.safeUnbox(mapChooseDialogTencentEnable != null ? mapChooseDialogTencentEnable.get() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnable ? 0x200L : 0x100L;
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MapChooseDialog.tencentEnable.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnableGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x34L) != 0) {


                    if (mapChooseDialog != null) {
                        // read MapChooseDialog.googleEnable
                        mapChooseDialogGoogleEnable = mapChooseDialog.getGoogleEnable();
                    }
                    updateRegistration(2, mapChooseDialogGoogleEnable);


                    // read MapChooseDialog.googleEnable.get()
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnable = androidx.databinding.ViewDataBinding.safeUnbox(mapChooseDialogGoogleEnable != null ? mapChooseDialogGoogleEnable.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnable ? 0x800L : 0x400L;
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MapChooseDialog.googleEnable.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnableGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x38L) != 0) {


                    if (mapChooseDialog != null) {
                        // read MapChooseDialog.baiduEnable
                        mapChooseDialogBaiduEnable = mapChooseDialog.getBaiduEnable();
                    }
                    // Slot 3 follows the same null and re-registration rules as slot 0.
                    updateRegistration(3, mapChooseDialogBaiduEnable);


                    // read MapChooseDialog.baiduEnable.get()
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnable = androidx.databinding.ViewDataBinding.safeUnbox(mapChooseDialogBaiduEnable != null ? mapChooseDialogBaiduEnable.get() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnable ? 0x2000L : 0x1000L;
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MapChooseDialog.baiduEnable.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnableGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        }
        // Only invalidateAll sets 0x20, so listeners are attached on the constructor's first pass
        // and re-attached only by later invalidateAll calls.
        if ((dirtyFlags & 0x20L) != 0) {

                this.mboundView1.setOnClickListener(mClickListener1);
                this.mboundView2.setOnClickListener(mClickListener2);
                this.mboundView3.setOnClickListener(mClickListener3);
                this.mboundView4.setOnClickListener(mClickListener4);
                this.mboundView5.setOnClickListener(mClickListener5);
        }
        // The row-to-field pairing differs from the read order: mboundView1 follows googleEnable,
        // mboundView2 baiduEnable, mboundView3 tencentEnable and mboundView4 geoEnable, while
        // mboundView5 has no visibility binding.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGoogleEnableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogBaiduEnableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogTencentEnableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMapChooseDialogGeoEnableGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        boolean mapChooseDialogJavaLangObjectNull = false;
        // mapChooseDialog != null;
        boolean mapChooseDialogJavaLangObjectNotNull = false;
        // Read once per click rather than captured at bind time, so clicks go to whichever dialog
        // is set now and are ignored while it is null.
        com.ww.tracknew.utils.map.MapChooseDialog mapChooseDialog = mMapChooseDialog;

        // Source ids 1 to 5 map to clickFun indexes 0 to 4; for example, a tap on mboundView3 uses
        // listener 3 and calls clickFun with 2.
        switch (sourceId) {
            case 1: {
                mapChooseDialogJavaLangObjectNull = (mapChooseDialog) != (null);
                if (mapChooseDialogJavaLangObjectNull) {
                    mapChooseDialog.clickFun(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                mapChooseDialogJavaLangObjectNotNull = (mapChooseDialog) != (null);
                if (mapChooseDialogJavaLangObjectNotNull) {
                    mapChooseDialog.clickFun(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                mapChooseDialogJavaLangObjectNotNull = (mapChooseDialog) != (null);
                if (mapChooseDialogJavaLangObjectNotNull) {
                    mapChooseDialog.clickFun(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                mapChooseDialogJavaLangObjectNull = (mapChooseDialog) != (null);
                if (mapChooseDialogJavaLangObjectNull) {
                    mapChooseDialog.clickFun(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                mapChooseDialogJavaLangObjectNotNull = (mapChooseDialog) != (null);
                if (mapChooseDialogJavaLangObjectNotNull) {
                    mapChooseDialog.clickFun(callbackArg_0, 4);
                }
                break;
            }
        }
    }

}
