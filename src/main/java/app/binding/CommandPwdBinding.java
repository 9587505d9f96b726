/*
 * Binds a command form layout to an AssociationActionCommandViewModel. The layout's views are
 * mapped into typed fields, and taps on three views go to the view model's onActionClick, each
 * with a fixed code. The constructor maps the views, creates three click listeners and calls
 * invalidateAll. That call sets the only dirty bit that executeBindings acts on, so the listeners
 * are attached during the first binding pass. The view model is read at click time, so a later
 * setViewModel takes effect without reattaching any listener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

/**
 * As the ClickCallback, this class receives every tap from its own ViewClickListener instances,
 * identified by the id each listener was built with.
 */
public class CommandPwdBinding extends CommandBaseBinding implements ui.click.ViewClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings only has to resolve views by id or by tag.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills; shared by all instances.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids fill slots 4 to 13. Slots 0 to 3 are absent from this map and are resolved from
        // the views' binding tags instead.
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
    // views
    @NonNull
    public final android.widget.LinearLayout mLayoutRoot;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;

    // Is called when a view is clicked.
    @Override
    public final void handleClick(int type, android.view.View callbackArg_0) {
        // type is the id given to each listener. Id 1 is attached to mRepeatLayout and sends code
        // 15. Id 2 is attached to mBackButton and sends code 1. Id 3 is attached to mTitleText and
        // sends code 16. Any other id does nothing.
        switch(type) {
            case 1: {
                // localize variables for thread safety
                app.association.AssociationActionCommandViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The view model is copied to a local first, so a concurrent setViewModel(null)
                // cannot clear it between the check and the call. A tap made while no view model
                // is set is dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionClick(callbackArg_0, 15);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.association.AssociationActionCommandViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionClick(callbackArg_0, 16);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.association.AssociationActionCommandViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionClick(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    /**
     * Worked example: after construction mDirtyFlags is 0x2. Since 0x2 & 0x2 is non-zero, the
     * three listeners are set. A later setViewModel leaves only 0x1; 0x1 & 0x2 is 0, so no view is
     * touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear uses the same lock as the setters. A bit set during a pass therefore
        // stays in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBackButton.setOnClickListener(mCallback2);
            this.mTitleText.setOnClickListener(mCallback3);
            this.mRepeatLayout.setOnClickListener(mCallback1);
        }
    }

    public CommandPwdBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 to 13, which matches the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CommandPwdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the super constructor's parameter order. A slot
        // that holds a different view type throws ClassCastException here.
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
        // The binding tags that located slots 1 to 3 and 0 are reset to null once the array is
        // built.
        this.mBackButton.setTag(null);
        this.mTitleText.setTag(null);
        this.mRepeatLayout.setTag(null);
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        // Associates this binding with root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.ViewClickListener(this, 1);
        mCallback2 = new ui.click.ViewClickListener(this, 2);
        mCallback3 = new ui.click.ViewClickListener(this, 3);
        // Replaces the initial all-ones flags with 0x2 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the value is cast to
        // AssociationActionCommandViewModel. A value of another type throws ClassCastException.
        // Any other id returns false without storing anything.
        if (1 == variableId) {
            setViewModel((app.association.AssociationActionCommandViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.association.AssociationActionCommandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is discarded. That has no
                // effect, because executeBindings reads only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onActionClick(callbackArg_0, 1) viewModel.onActionClick(callbackArg_0, 15) viewModel.onActionClick(callbackArg_0, 16)
    flag mapping end*/

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the local field count is 0), so
        // field changes never cause a rebind.
        return false;
    }
}
