/*
 * Concrete binding for the command list layout that routes clicks on its two buttons to the bound
 * CommandTaskViewModel. The constructor maps seven view slots and creates two OnClickListener
 * callbacks with source ids 1 and 2, both reporting back to _internalCallbackOnClick.
 * invalidateAll sets flag 0x2, and executeBindings attaches the callbacks to btnSwitch and
 * btnFilter only when that flag is present. Clicks read mA at click time, so a model set later
 * through setA takes effect without reattaching listeners. While mA is null, clicks do nothing.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.generated.callback.OnClickListener;
import com.ww.track.widget.MineEditText;
import com.ww.tracknew.wkactivity.viewmodel.CommandTaskViewModel;

public class ActivityCommandListBindingImpl extends ActivityCommandListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to bindings-array slots. The indices must agree with the casts in the
        // private constructor: 3 toolbar, 4 input, 5 refresh layout, 6 recycler view.
        sViewsWithIds.put(R.id.m_toolbar, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivityCommandListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 through 6. Slots 0 to 2 hold the root and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCommandListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            , (MineEditText) bindings[4]
            , (View) bindings[3]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find these views.
        this.btnFilter.setTag(null);
        this.btnSwitch.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first executeBindings attaches
        // non-null listeners. Source id 2 ends up on btnFilter and id 1 on btnSwitch.
        mCallback15 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1. That is harmless because
                // executeBindings tests only 0x2.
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
        // Variable id 1 is the only id accepted. Any other id returns false, and a value that is
        // not a CommandTaskViewModel fails the cast.
        if (1 == variableId) {
            setA((CommandTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(@Nullable CommandTaskViewModel a) {
        this.mA = a;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test, so changing the model does not
            // reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so any flag set while binding runs
        // stays in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommandTaskViewModel viewModel = mA;
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is non-zero, so the
        // listeners are attached. A later setA alone leaves 0x1, and 0x1 & 0x2 is 0, so this block
        // is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFilter.setOnClickListener(mCallback15);
            this.btnSwitch.setOnClickListener(mCallback14);
        }
    }
    // 0x1L: the bound view model changed, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Dispatches by callback source id. Id 1, from btnSwitch, calls clickView(view, 1). Id 2, from
     * btnFilter, calls clickView(view, 0). Both skip the call when mA is null, and unknown ids are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CommandTaskViewModel viewModel = mA;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                CommandTaskViewModel viewModel = mA;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickView(callbackArg_0, 0);
                }
                break;
            }
        }
    }
}
