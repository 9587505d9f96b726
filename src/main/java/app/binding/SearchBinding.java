/*
 * Maps a search layout's views into the fields of AbstractSearchBinding and keeps the root
 * LinearLayout. No variables or listeners are bound. invalidateAll sets bit 0x1 and requests a
 * pass, and executeBindings only clears the flags, so hasPendingBindings is true only until the
 * first pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

/**
 * Adds only the root layout to the inherited views.
 */
public class SearchBinding extends AbstractSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Eleven ids fill slots 1 to 11. Slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.rl_search_container, 1);
        sViewsWithIds.put(R.id.et_search_content, 2);
        sViewsWithIds.put(R.id.scan, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.top_tab, 5);
        sViewsWithIds.put(R.id.tab_more_view, 6);
        sViewsWithIds.put(R.id.tab_more, 7);
        sViewsWithIds.put(R.id.child_tab, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mLayoutRoot;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the super constructor's parameter order. Both
        // RadioGroup slots (8 and 5) and both ImageView slots (3 and 7) would swap without error
        // if reordered.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[8]
            , (com.ww.track.widget.MineEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            );
        // The root comes from slot 0, and its binding tag is reset to null once mapping is done.
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and requests the first pass.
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
