/*
 * Wires three clickable views of the association action command screen to the view model held in
 * "a". Each view gets an OnClickListener built with source id 1, 2 or 3. When a view is clicked,
 * the listener calls _internalCallbackOnClick, which turns the source id into a clickView code for
 * the current model. Bit 0x1 is set by setA and bit 0x2 by invalidateAll. executeBindings attaches
 * the listeners only when 0x2 is set. Swapping the model alone therefore leaves the listeners as
 * they are, and they read mA when a click happens.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public class ActivityAssociationActionCommandBindingImpl extends ActivityAssociationActionCommandBinding implements com.ww.track.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are taken by the root and the three views found through tags (command row,
        // password button, change-device text), so the id table starts at 4.
        sViewsWithIds.put(R.id.m_toolbar, 4);
        sViewsWithIds.put(R.id.txt_command, 5);
        sViewsWithIds.put(R.id.line_command, 6);
        sViewsWithIds.put(R.id.layout_command_content, 7);
        sViewsWithIds.put(R.id.txt_command_content, 8);
        sViewsWithIds.put(R.id.line_command_content, 9);
        sViewsWithIds.put(R.id.layout_pwd, 10);
        sViewsWithIds.put(R.id.txt_pwd, 11);
        sViewsWithIds.put(R.id.line_pwd, 12);
        sViewsWithIds.put(R.id.input_device, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;

    public ActivityAssociationActionCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root plus the thirteen other views, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAssociationActionCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ww.track.widget.MineEditText) bindings[8]
            , (com.ww.track.widget.MineEditText) bindings[11]
            );
        // These views were located through their tags; clearing the tags afterwards leaves them
        // free for other use.
        this.btnPwdShow.setTag(null);
        this.changeDevice.setTag(null);
        this.layoutCommand.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 to 3 must match the switch cases in _internalCallbackOnClick; an unmatched
        // id makes a click do nothing.
        mCallback58 = new com.ww.track.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.ww.track.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.ww.track.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit; 0x2 alone triggers the
                // full pass that re-attaches every listener.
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
        // Only binding id 1 ("a") is accepted; any other id returns false, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 1 is the binding id of variable "a"
        if (1 == variableId) {
            setA((com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(@Nullable com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel A) {
        // mA is written before the flag and notification, so a rebind or observer triggered next
        // already sees the new model.
        this.mA = A;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for "a".
        notifyPropertyChanged(1);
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
            // The flags are copied and cleared under the lock; a setA racing with this pass
            // re-marks the flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel viewModel = mA;
        // A pass caused only by setA (0x1) skips this block, because the listeners stay valid and
        // look up mA on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPwdShow.setOnClickListener(mCallback59);
            this.changeDevice.setOnClickListener(mCallback60);
            this.layoutCommand.setOnClickListener(mCallback58);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources map to codes as follows: 1 (command row) passes 15, 2 (password button) passes
        // 1, and 3 (change-device text) passes 16. For example, tapping change device calls
        // clickView(view, 16).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // If no model has been set, the click is dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 15);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationActionCommandViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 16);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): a
        flag 1 (0x2L): null
    flag mapping end*/
}
