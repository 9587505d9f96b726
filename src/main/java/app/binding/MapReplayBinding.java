/*
 * Binds the views of a 15-slot layout to the fields of ReplayVideoBinding and adds its own root
 * RelativeLayout. It declares no variables and observes no fields, so the dirty-flag cycle only
 * records whether a pass is due. invalidateAll sets bit 1, and executeBindings clears the flags
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.midetec.widget.QuickSelectViewV2;
import com.ww.appcore.video.widget.CustomReplayVideoOperateView;

public class MapReplayBinding extends ReplayVideoBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// view ids mapped to their index in the bindings array
	static {
		// Indices 1 to 14 come from this table. Index 0 is not listed and is read as rootLayout.
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_map_container, 1);
		sViewsWithIds.put(com.ww.iopgps.R.id.fragment_view, 2);
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_function, 3);
		sViewsWithIds.put(com.ww.iopgps.R.id.export_report, 4);
		sViewsWithIds.put(com.ww.iopgps.R.id.change_wx, 5);
		sViewsWithIds.put(com.ww.iopgps.R.id.change_location_type, 6);
		sViewsWithIds.put(com.ww.iopgps.R.id.replay_video_operate_view, 7);
		sViewsWithIds.put(com.ww.iopgps.R.id.map_top_view, 8);
		sViewsWithIds.put(com.ww.iopgps.R.id.quick_select_view, 9);
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_title, 10);
		sViewsWithIds.put(com.ww.iopgps.R.id.back_icon, 11);
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_tab, 12);
		sViewsWithIds.put(com.ww.iopgps.R.id.tab_video, 13);
		sViewsWithIds.put(com.ww.iopgps.R.id.tab_replay, 14);
	}

	public long mDirtyFlags = -1L;
	public final RelativeLayout rootLayout;

	public MapReplayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// A count of 15 covers indices 0 to 14, the full range the other constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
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

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		{
			// Returns true for every id without storing the value, so callers are told any
			// variable was accepted.
			return true;
		}
	}

	public MapReplayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must match the ReplayVideoBinding constructor. For example, bindings[11]
		// is back_icon and bindings[12] is the layout_tab RadioGroup.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[11]
			, (android.widget.ImageButton) bindings[6]
			, (android.widget.ImageButton) bindings[5]
			, (ImageButton) bindings[4]
			, (RelativeLayout) bindings[2]
			, (RelativeLayout) bindings[3]
			, (RelativeLayout) bindings[1]
			, (android.widget.RadioGroup) bindings[12]
			, (android.widget.FrameLayout) bindings[10]
			, (android.view.View) bindings[8]
			, (QuickSelectViewV2) bindings[9]
			, (CustomReplayVideoOperateView) bindings[7]
			, (android.widget.RadioButton) bindings[14]
			, (RadioButton) bindings[13]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Leaves bit 1 set, so hasPendingBindings reports true until the first executeBindings
		// clears it.
		invalidateAll();
	}
}
