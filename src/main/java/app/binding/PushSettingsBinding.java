/*
 * Binds a 19-slot settings layout to an AssociationPushSettingViewModel and sends taps on six
 * container layouts to its onEditorAction. The constructor reads the views, creates six
 * ViewClickListener objects numbered 1 to 6, and calls invalidateAll, which sets bit 2. The next
 * executeBindings sees that bit and attaches the listeners. Each tap returns through handleClick
 * with its number, and that number chooses the code passed to onEditorAction. setViewModel only
 * sets bit 1, which executeBindings ignores.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.association.AssociationPushSettingViewModel;
import com.ww.appcore.widget.CommonWebView;
import com.ww.track.widget.MineEditText;
import com.ww.track.widget.SwitchButton;
import ui.click.ViewClickListener;

public class PushSettingsBinding extends SettingsBinding implements ViewClickListener.ClickCallback {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// view ids mapped to their index in the bindings array
	static {
		// Indices 7 to 18 come from this table. Slots 0 to 6 are read by the constructor as well,
		// with 0 as containerLayout, 4 as sendEmailLayout and 6 as appPushLayout.
		sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 7);
		sViewsWithIds.put(com.ww.iopgps.R.id.switch_app_push, 8);
		sViewsWithIds.put(com.ww.iopgps.R.id.switch_send_email, 9);
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_email_input, 10);
		sViewsWithIds.put(com.ww.iopgps.R.id.input_email, 11);
		sViewsWithIds.put(com.ww.iopgps.R.id.switch_account_device, 12);
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_push_content, 13);
		sViewsWithIds.put(com.ww.iopgps.R.id.txt_push_content, 14);
		sViewsWithIds.put(com.ww.iopgps.R.id.txt_effective_time, 15);
		sViewsWithIds.put(com.ww.iopgps.R.id.line_effective_time, 16);
		sViewsWithIds.put(com.ww.iopgps.R.id.txt_push_title, 17);
		sViewsWithIds.put(com.ww.iopgps.R.id.web_view, 18);
	}

	/**
	 * Bit 1 marks a new view model and bit 2 a full invalidation. The -1L start is overwritten
	 * with 2L by invalidateAll in the constructor.
	 */
	public long mDirtyFlags = -1L;
	public final LinearLayout containerLayout;
	public final LinearLayout sendEmailLayout;
	public final LinearLayout appPushLayout;
	public final View.OnClickListener mCallback3;
	public final View.OnClickListener mCallback4;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback2;
	public final View.OnClickListener mCallback5;
	public final View.OnClickListener mCallback6;

	public PushSettingsBinding(androidx.databinding.DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 19, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		boolean variableSet = true;
		// Only variable id 1 is accepted. Its value is cast, so a different type throws
		// ClassCastException, and any other id returns false.
		if (1 == variableId) {
			setViewModel((AssociationPushSettingViewModel) viewModel);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(AssociationPushSettingViewModel viewModel) {
		// Taps read this field directly, so a new view model takes effect at the next tap without
		// replacing any listener.
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		boolean viewModelNotNull1 = false;
		boolean viewModelNotNull2 = false;
		boolean viewModelNotNull3 = false;
		boolean viewModelNotNull4 = false;
		boolean viewModelNotNull5 = false;
		boolean viewModelNotNull6 = false;
		// Codes by number are 2 and 3 send 1, 4 sends 3, and 1, 5 and 6 send 2. For example, a tap
		// on sendEmailLayout arrives as 4 and calls onEditorAction(view, 3). A null view model
		// drops the tap.
		switch (sourceId) {
			case 1: {
				viewModelNotNull1 = viewModel != null;
				if (viewModelNotNull1) {
					viewModel.onEditorAction(view, 2);
				}
				break;
			}
			case 2: {
				viewModelNotNull2 = viewModel != null;
				if (viewModelNotNull2) {
					viewModel.onEditorAction(view, 1);
				}
				break;
			}
			case 3: {
				viewModelNotNull3 = viewModel != null;
				if (viewModelNotNull3) {
					viewModel.onEditorAction(view, 1);
				}
				break;
			}
			case 4: {
				viewModelNotNull4 = viewModel != null;
				if (viewModelNotNull4) {
					viewModel.onEditorAction(view, 3);
				}
				break;
			}
			case 5: {
				viewModelNotNull5 = viewModel != null;
				if (viewModelNotNull5) {
					viewModel.onEditorAction(view, 2);
				}
				break;
			}
			case 6: {
				viewModelNotNull6 = viewModel != null;
				if (viewModelNotNull6) {
					viewModel.onEditorAction(view, 2);
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing inside the lock keeps bits set by a concurrent setter or
		// invalidateAll for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// click listeners are attached only after a full invalidation
		if ((dirtyFlags & 2L) != 0) {
			// Pairs are section1Layout 5, section2Layout 1, section4Layout 3, section5Layout 2,
			// sendEmailLayout 4 and appPushLayout 6. So section1Layout, section2Layout and
			// appPushLayout all end up sending code 2.
			this.section1Layout.setOnClickListener(mCallback5);
			this.section2Layout.setOnClickListener(mCallback1);
			this.section4Layout.setOnClickListener(mCallback3);
			this.section5Layout.setOnClickListener(mCallback2);
			this.sendEmailLayout.setOnClickListener(mCallback4);
			this.appPushLayout.setOnClickListener(mCallback6);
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
			// This overwrites rather than ORs, dropping a pending bit 1. That bit drives no view
			// update here.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public PushSettingsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
		// Argument order must match the SettingsBinding constructor. For example, bindings[11] is
		// the input_email MineEditText and bindings[18] is web_view. The section layout fields
		// come from this call, so clearing their tags must follow it.
		super(component, root, 0
			, (MineEditText) bindings[11]
			, (LinearLayout) bindings[5]
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[10]
			, (LinearLayout) bindings[3]
			, (LinearLayout) bindings[2]
			, (LinearLayout) bindings[13]
			, (android.view.View) bindings[16]
			, (android.view.View) bindings[7]
			, (SwitchButton) bindings[12]
			, (SwitchButton) bindings[8]
			, (SwitchButton) bindings[9]
			, (MineEditText) bindings[15]
			, (android.widget.TextView) bindings[14]
			, (MineEditText) bindings[17]
			, (CommonWebView) bindings[18]
		);
		this.section1Layout.setTag(null);
		this.section2Layout.setTag(null);
		this.section4Layout.setTag(null);
		this.section5Layout.setTag(null);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.sendEmailLayout = (LinearLayout) bindings[4];
		this.sendEmailLayout.setTag(null);
		this.appPushLayout = (LinearLayout) bindings[6];
		this.appPushLayout.setTag(null);
		setRootTag(root);
		// Numbers must match the handleClick cases; sendEmailLayout gets 4 and appPushLayout gets 6 in
		// executeBindings.
		mCallback3 = new ViewClickListener(this, 3);
		mCallback4 = new ViewClickListener(this, 4);
		mCallback1 = new ViewClickListener(this, 1);
		mCallback2 = new ViewClickListener(this, 2);
		mCallback5 = new ViewClickListener(this, 5);
		mCallback6 = new ViewClickListener(this, 6);
		// This call runs after all six callback fields are set, since the rebind it requests reads
		// them in executeBindings.
		invalidateAll();
	}
}
