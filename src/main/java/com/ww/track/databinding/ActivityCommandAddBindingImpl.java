/*
 * Connects the command add layout to its CommandTaskAddViewModel through click listeners only. The
 * constructor maps 26 slots: slot 0 is the root, slots 1–6 are the six clickable views found
 * without an id-table entry, and slots 7–25 come from sViewsWithIds. Six listener objects, each
 * carrying a source id from 1 to 6, call back into _internalCallbackOnClick. That method turns
 * source id n into viewModel.clickView(view, n - 1). executeBindings attaches the listeners only
 * when bit 0x2 is set, which happens through invalidateAll. Because handlers read mA at click
 * time, a later setA takes effect without reattaching anything.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;

public class ActivityCommandAddBindingImpl extends ActivityCommandAddBinding implements com.ww.track.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 7 because slots 0–6 are already taken by the root and the six views
        // that get click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 7);
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.layout_input_name, 9);
        sViewsWithIds.put(R.id.input_name, 10);
        sViewsWithIds.put(R.id.input_device, 11);
        sViewsWithIds.put(R.id.txt_command, 12);
        sViewsWithIds.put(R.id.layout_command_content, 13);
        sViewsWithIds.put(R.id.txt_command_content, 14);
        sViewsWithIds.put(R.id.line_command_content, 15);
        sViewsWithIds.put(R.id.layout_pwd, 16);
        sViewsWithIds.put(R.id.txt_pwd, 17);
        sViewsWithIds.put(R.id.line_pwd, 18);
        sViewsWithIds.put(R.id.txt_time, 19);
        sViewsWithIds.put(R.id.txt_repeat, 20);
        sViewsWithIds.put(R.id.layout_repeat_times_root, 21);
        sViewsWithIds.put(R.id.txt_repeat_times, 22);
        sViewsWithIds.put(R.id.layout_repeat_times_content, 23);
        sViewsWithIds.put(R.id.txt_repeat_times_content, 24);
        sViewsWithIds.put(R.id.line_repeat_times_content, 25);
    }
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each listener object is created once in the constructor and holds its source id. It routes
     * every click to _internalCallbackOnClick, so the same instances can be reattached on any
     * later full rebind.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public ActivityCommandAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 covers slot 0 plus slots 1 through 25; the highest index used,
        // line_repeat_times_content at 25, must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCommandAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[11]
            , (com.ww.track.widget.MineEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.ww.track.widget.MineEditText) bindings[14]
            , (com.ww.track.widget.MineEditText) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.ww.track.widget.MineEditText) bindings[24]
            , (android.widget.TextView) bindings[19]
            );
        // These seven views are located by their binding tags rather than by id; the tags are
        // cleared once the views have been mapped.
        this.btnPwdShow.setTag(null);
        this.layoutCommand.setTag(null);
        this.layoutRepeat.setTag(null);
        this.layoutRepeatTimes.setTag(null);
        this.layoutTime.setTag(null);
        this.rootView.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ww.track.generated.callback.OnClickListener(this, 6);
        // The second argument is the source id that selects the case in _internalCallbackOnClick;
        // for example, mCallback4 (id 4) becomes clickView(view, 3) for layoutRepeat.
        mCallback4 = new com.ww.track.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ww.track.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ww.track.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ww.track.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ww.track.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings pass attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, and it is the bit executeBindings checks before attaching
                // listeners; bit 0x1 belongs to setA.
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
            // Variable id 1 is the view model; any other id returns false, reporting that this
            // layout has no such variable.
            if (1 == variableId) {
                setA((com.ww.tracknew.wkactivity.viewmodel.CommandTaskAddViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setA(@Nullable com.ww.tracknew.wkactivity.viewmodel.CommandTaskAddViewModel A) {
        this.mA = A;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses, so the update cannot
            // fall between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // executeBindings tests only 0x2, so this rebind attaches nothing new; the existing
        // listeners pick up the new model because they read mA on each click.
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
            // The flags are copied and reset under the lock, so a setA that arrives during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tracknew.wkactivity.viewmodel.CommandTaskAddViewModel viewModel = mA;
        // After the constructor, dirtyFlags is 0x2, so the test passes and the listeners are
        // attached. After only a setA, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing is
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPwdShow.setOnClickListener(mCallback2);
            this.layoutCommand.setOnClickListener(mCallback1);
            this.layoutRepeat.setOnClickListener(mCallback4);
            this.layoutRepeatTimes.setOnClickListener(mCallback5);
            this.layoutTime.setOnClickListener(mCallback3);
            this.submit.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // a != null
        boolean viewModelJavaLangObjectNull = false;
        // a
        com.ww.tracknew.wkactivity.viewmodel.CommandTaskAddViewModel viewModel = mA;

        // Source id n maps to clickView(view, n - 1); for example, submit's listener has id 6 and
        // calls clickView(view, 5). mA is read once into a local so that the null check and the
        // call see the same model, and a null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // a.clickView(callbackArg_0, 0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // a.clickView(callbackArg_0, 1)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // a.clickView(callbackArg_0, 2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // a.clickView(callbackArg_0, 3)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                // a.clickView(callbackArg_0, 4)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                // a.clickView(callbackArg_0, 5)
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
