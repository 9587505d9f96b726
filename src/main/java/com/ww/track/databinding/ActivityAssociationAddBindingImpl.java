/*
 * Wires seven clickable views of the association add form to the view model held in "a". Each
 * listener is an OnClickListener built with a source id from 1 to 7. When a view is clicked, the
 * listener calls _internalCallbackOnClick, which turns the source id into a clickView code. Bit
 * 0x1 is set by setA and bit 0x2 by invalidateAll. Only bit 0x2 makes executeBindings attach the
 * listeners. The listeners look up mA on every click, so a later setA takes effect without
 * rebinding them. With no model set, clicks do nothing.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public class ActivityAssociationAddBindingImpl extends ActivityAssociationAddBinding implements com.ww.track.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 7 are taken by the root and the seven tag-located clickable views, so
        // id-located views use slots 8 to 24.
        sViewsWithIds.put(R.id.m_toolbar, 8);
        sViewsWithIds.put(R.id.root_content, 9);
        sViewsWithIds.put(R.id.layout_input_name, 10);
        sViewsWithIds.put(R.id.input_name, 11);
        sViewsWithIds.put(R.id.input_device, 12);
        sViewsWithIds.put(R.id.layout_add_condition, 13);
        sViewsWithIds.put(R.id.container_type, 14);
        sViewsWithIds.put(R.id.txt_conditional_association, 15);
        sViewsWithIds.put(R.id.line_conditional_association, 16);
        sViewsWithIds.put(R.id.layout_threshold, 17);
        sViewsWithIds.put(R.id.txt_threshold, 18);
        sViewsWithIds.put(R.id.line_threshold, 19);
        sViewsWithIds.put(R.id.txt_time, 20);
        sViewsWithIds.put(R.id.txt_push, 21);
        sViewsWithIds.put(R.id.command, 22);
        sViewsWithIds.put(R.id.line_command, 23);
        sViewsWithIds.put(R.id.txt_webhook, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The numeric suffixes of these fields do not equal the source ids; for example, mCallback37
     * carries source 1 and mCallback43 carries source 7.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;

    public ActivityAssociationAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 covers slot 0 for the root plus slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAssociationAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to the parent's parameter order: btnAddCondition from 1, command from
        // 22, containerType from 14, and so on; each cast must fit the view type in that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[12]
            , (com.ww.track.widget.MineEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.ww.track.widget.MineEditText) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        // These eight views, root included, were found through tags; the tags are cleared once
        // lookup is done.
        this.btnAddCondition.setTag(null);
        this.layoutCommand.setTag(null);
        this.layoutConditionalAssociation.setTag(null);
        this.layoutPush.setTag(null);
        this.layoutTime.setTag(null);
        this.layoutWebhook.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Source ids 1 to 7 are the switch cases in _internalCallbackOnClick; the listeners are
        // created once and reused on every full pass.
        mCallback39 = new com.ww.track.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.ww.track.generated.callback.OnClickListener(this, 1);
        mCallback43 = new com.ww.track.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.ww.track.generated.callback.OnClickListener(this, 6);
        mCallback40 = new com.ww.track.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.ww.track.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.ww.track.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags drops a pending 0x1 and leaves only the bit that makes
                // executeBindings attach all seven listeners.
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
        // Id 1 is the only variable on this layout; any other id reports false and leaves mA
        // unchanged.
        boolean variableSet = true;
        // 1 is the binding id of variable "a"
        if (1 == variableId) {
            setA((com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(@Nullable com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel A) {
        // Assigning first means the notification and next rebind observe the new model, and even a
        // null value marks the binding dirty.
        this.mA = A;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 1 hear of the change before the rebind is scheduled.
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
            // The copy and clear happen under the lock, so a setA arriving during the pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
        // A pass triggered only by setA carries 0x1 and skips this block, because the listeners
        // need no change when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // The views get these sources: add condition 1, conditional association 2, time 3,
            // push 4, command 5, webhook 6 and submit 7.
            this.btnAddCondition.setOnClickListener(mCallback37);
            this.layoutCommand.setOnClickListener(mCallback41);
            this.layoutConditionalAssociation.setOnClickListener(mCallback38);
            this.layoutPush.setOnClickListener(mCallback40);
            this.layoutTime.setOnClickListener(mCallback39);
            this.layoutWebhook.setOnClickListener(mCallback42);
            this.submit.setOnClickListener(mCallback43);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source passes its own code to clickView: 1 gives 8, 2 gives 11, 3 gives 13, 4 gives
        // 14, 5 gives 17, 6 gives 16 and 7 gives 5. For example, tapping submit (source 7) calls
        // clickView(view, 5).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mA is copied to a local once, so the null check and the call use the same
                // reference even if setA runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 8);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 11);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 13);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 14);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 17);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 16);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ww.tracknew.wkactivity.viewmodel.AssociationAddViewModel viewModel = mA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickView(callbackArg_0, 5);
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
