/*
 * Binds a 5-slot list layout and its root LinearLayout to the views SearchListBaseBinding expects.
 * It declares no variables and observes no fields, so invalidateAll sets bit 1 and executeBindings
 * only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.iopgps.R;
import com.ww.track.widget.MineEditText;

public class ToolbarListBinding extends SearchListBaseBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// view ids mapped to their index in the bindings array
	static {
		// Slots 1 to 4 come from this table. Slot 0 is not listed and is read as rootLayout.
		sViewsWithIds.put(R.id.toolbar_layout, 1);
		sViewsWithIds.put(R.id.input, 2);
		sViewsWithIds.put(R.id.refresh_layout, 3);
		sViewsWithIds.put(R.id.myrecycleview_common, 4);
	}

	public long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;

	public ToolbarListBinding(androidx.databinding.DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		{
			// Returns true for any id and stores nothing.
			return true;
		}
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	public ToolbarListBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
		// Maps input to searchInput, myrecycleview_common to recyclerView, refresh_layout to
		// refreshLayout, and toolbar_layout to the emptyView parameter.
		super(component, root, 0
			, (MineEditText) bindings[2]
			, (RecyclerView) bindings[4]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
			, (android.view.View) bindings[1]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
