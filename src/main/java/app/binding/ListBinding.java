/*
 * Binds a list screen layout to a CommandTaskListViewModel presenter. Views are mapped into the
 * fields of AbstractListBinding, and taps on the title and back views call the presenter's
 * onTabChanged with 1 and 0. invalidateAll sets bit 0x2, which makes the first executeBindings
 * attach both listeners. setPresenter sets only 0x1, which executeBindings ignores, because each
 * tap reads mPresenter at click time. A tap made while no presenter is set does nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

/**
 * Serves as the callback for its own two ViewClickListener instances.
 */
public class ListBinding extends AbstractListBinding implements ui.click.ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids fill slots 3 to 6. Slots 0 to 2 (container, title, back) are resolved from
        // binding tags.
        sViewsWithIds.put(R.id.m_toolbar, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;

    // Is called when a view is clicked.
    @Override
    public final void handleClick(int type, android.view.View callbackArg_0) {
        // Type 1 is mCallback1 on mTitle and passes 1. Type 2 is mCallback2 on mBack and passes 0.
        // Any other type is ignored.
        switch(type) {
            case 1: {
                // localize variables for thread safety
                app.association.CommandTaskListViewModel presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // The presenter is copied to a local, so a concurrent setPresenter(null) cannot
                // clear it between the check and the call. A null presenter drops the tap.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onTabChanged(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.association.CommandTaskListViewModel presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onTabChanged(callbackArg_0, 0);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example: after construction the flags are 0x2 and both listeners are attached.
        // After setPresenter the flags are 0x1, 0x1 & 0x2 is 0, and the listeners stay as they
        // were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBack.setOnClickListener(mCallback2);
            this.mTitle.setOnClickListener(mCallback1);
        }
    }

    public ListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's order. Slot 3 is passed as Divider, before
        // RecyclerView at slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.ww.track.widget.MineEditText) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags that located slots 0 to 2 are reset to null once mapping is done.
        this.mBack.setTag(null);
        this.mTitle.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.ViewClickListener(this, 1);
        mCallback2 = new ui.click.ViewClickListener(this, 2);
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
        if (1 == variableId) {
            setPresenter((app.association.CommandTaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.association.CommandTaskListViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 bit is dropped. That has no effect,
                // because only 0x2 is acted on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.onTabChanged(callbackArg_0, 0) presenter.onTabChanged(callbackArg_0, 1)
    flag mapping end*/

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched.
        return false;
    }
}
