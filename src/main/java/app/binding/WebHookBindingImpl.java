/*
 * Binds a search-style layout to an AssociationWebHookSettingViewModel so that two text views
 * forward clicks to its onItemClick. executeBindings attaches the listeners only on bit 0x2, which
 * invalidateAll sets. setSearchViewModel sets bit 0x1, which no branch reads, so a new view model
 * does not re-attach listeners. Clicks still reach the new model because handleClick reads
 * searchViewModel at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.association.AssociationWebHookSettingViewModel;
import ui.click.ViewClickListener;
import com.ww.iopgps.R;

public class WebHookBindingImpl extends SearchInputBinding implements ViewClickListener.ClickCallback {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are found by layout id. The other three views are found by tag, and their
        // tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 3);
        sViewsWithIds.put(R.id.txt_web_hook, 4);
    }

    public final LinearLayout mboundView0;
    /**
     * mCallback1 and mCallback2 are built in the constructor with ids 1 and 2, which select the
     * cases in handleClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public WebHookBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebHookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.ww.track.widget.MineEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        // Sets bit 0x2 so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x2, so both listeners are set. After
        // setSearchViewModel alone it is 0x1, and since 0x1 & 0x2 = 0, no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            this.cancelText.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setSearchViewModel((AssociationWebHookSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable AssociationWebHookSettingViewModel SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // searchViewModel
                AssociationWebHookSettingViewModel SearchViewModel = searchViewModel;
                // SearchViewModel != null
                boolean SearchViewModelJavaLangObjectNull = false;



                SearchViewModelJavaLangObjectNull = (SearchViewModel) != (null);
                if (SearchViewModelJavaLangObjectNull) {




                    SearchViewModel.onItemClick(callbackArg_0, 4);
                }
                break;
            }
            case 2: {
                // searchViewModel
                AssociationWebHookSettingViewModel SearchViewModel = searchViewModel;
                // SearchViewModel != null
                boolean SearchViewModelJavaLangObjectNull = false;



                SearchViewModelJavaLangObjectNull = (SearchViewModel) != (null);
                if (SearchViewModelJavaLangObjectNull) {




                    SearchViewModel.onItemClick(callbackArg_0, 3);
                }
                break;
            }
        }
    }
}
