/*
 * Connects a 14-slot item layout to a VehicleMapViewModel handler and sends taps on seven of its
 * views to that handler. The constructor pulls the views out of the bindings array, creates seven
 * ViewClickListener objects numbered 1 to 7, and calls invalidateAll, which sets dirty bit 2 and
 * asks for a rebind. The next executeBindings sees bit 2 and attaches the listeners. Each tap then
 * comes back through handleClick with its number, and that number picks the action index passed to
 * onToolbarAction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.accounts.ui.VehicleMapViewModel;
import ui.click.ViewClickListener;

public class DeviceItemBinding extends PersonInfoBinding implements ViewClickListener.ClickCallback {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// view ids mapped to their index in the bindings array
	static {
		// Indices 8 to 13 come from this table. Slots 0 to 7 are not listed, yet the constructor
		// reads them too, with slot 0 as the root LinearLayout and slot 3 as infoText.
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_expand_arrow, 8);
		sViewsWithIds.put(com.ww.iopgps.R.id.expand_arrow, 9);
		sViewsWithIds.put(com.ww.iopgps.R.id.layout_info, 10);
		sViewsWithIds.put(com.ww.iopgps.R.id.device_name, 11);
		sViewsWithIds.put(com.ww.iopgps.R.id.modify_name, 12);
		sViewsWithIds.put(com.ww.iopgps.R.id.device_status, 13);
	}

	/**
	 * Bit 1 marks a new handler and bit 2 a full invalidation. The -1L start value is overwritten
	 * with 2L when the constructor calls invalidateAll.
	 */
	public long mDirtyFlags = -1L;
	public final View.OnClickListener mCallback2;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback7;
	public final View.OnClickListener mCallback5;
	public final View.OnClickListener mCallback6;
	public final View.OnClickListener mCallback3;
	public final View.OnClickListener mCallback4;
	public final TextView infoText;

	public DeviceItemBinding(androidx.databinding.DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		boolean variableSet = true;
		// Only variable id 3 is accepted, and its value is cast to VehicleMapViewModel, so another
		// type under id 3 throws ClassCastException. Any other id returns false.
		if (3 == variableId) {
			setHandler((VehicleMapViewModel) viewModel);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandler(VehicleMapViewModel handler) {
		// handleClick reads this field on every tap, so a new handler takes effect at the next tap
		// without new listeners, even though executeBindings ignores bit 1.
		this.handler = handler;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		boolean handlerNotNull1 = false;
		boolean handlerNotNull2 = false;
		boolean handlerNotNull3 = false;
		boolean handlerNotNull4 = false;
		boolean handlerNotNull5 = false;
		boolean handlerNotNull6 = false;
		boolean handlerNotNull7 = false;
		// Numbers 1 and 2 both send index 0, and numbers 3 to 7 send 1 to 5. For example, a tap on
		// phoneText arrives as 5 and calls onToolbarAction(view, 3). With a null handler the tap
		// is dropped.
		switch (sourceId) {
			case 1: {
				handlerNotNull1 = handler != null;
				if (handlerNotNull1) {
					handler.onToolbarAction(view, 0);
				}
				break;
			}
			case 2: {
				handlerNotNull2 = handler != null;
				if (handlerNotNull2) {
					handler.onToolbarAction(view, 0);
				}
				break;
			}
			case 3: {
				handlerNotNull3 = handler != null;
				if (handlerNotNull3) {
					handler.onToolbarAction(view, 1);
				}
				break;
			}
			case 4: {
				handlerNotNull4 = handler != null;
				if (handlerNotNull4) {
					handler.onToolbarAction(view, 2);
				}
				break;
			}
			case 5: {
				handlerNotNull5 = handler != null;
				if (handlerNotNull5) {
					handler.onToolbarAction(view, 3);
				}
				break;
			}
			case 6: {
				handlerNotNull6 = handler != null;
				if (handlerNotNull6) {
					handler.onToolbarAction(view, 4);
				}
				break;
			}
			case 7: {
				handlerNotNull7 = handler != null;
				if (handlerNotNull7) {
					handler.onToolbarAction(view, 5);
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing inside the lock means bits set by a concurrent setter or
		// invalidateAll stay for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// click listeners are attached only after a full invalidation
		if ((dirtyFlags & 2L) != 0) {
			// Pairs are infoText 3, nameText 4, phoneText 5, arrowImage 7, optionText 6,
			// amountText 1 and remarkText 2. Changing a pair changes the action index a view
			// sends.
			this.infoText.setOnClickListener(mCallback3);
			this.nameText.setOnClickListener(mCallback4);
			this.phoneText.setOnClickListener(mCallback5);
			this.arrowImage.setOnClickListener(mCallback7);
			this.optionText.setOnClickListener(mCallback6);
			this.amountText.setOnClickListener(mCallback1);
			this.remarkText.setOnClickListener(mCallback2);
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
			// This assigns instead of OR-ing, so a pending bit 1 is dropped. That bit drives no
			// view update here.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public DeviceItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
		// Argument order must match the PersonInfoBinding constructor. For example, bindings[11]
		// is the device_name view and bindings[9] the expand_arrow ImageButton.
		super(component, root, 0
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[13]
			, (android.widget.ImageButton) bindings[9]
			, (android.widget.RelativeLayout) bindings[8]
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (LinearLayout) bindings[0]
		);
		this.infoText = (TextView) bindings[3];
		this.infoText.setTag(null);
		this.nameText.setTag(null);
		this.phoneText.setTag(null);
		this.arrowImage.setTag(null);
		this.optionText.setTag(null);
		this.amountText.setTag(null);
		this.remarkText.setTag(null);
		this.footerLayout.setTag(null);
		setRootTag(root);
		// Each number here must match a case in handleClick; a listener with no matching case does
		// nothing.
		mCallback2 = new ViewClickListener(this, 2);
		mCallback1 = new ViewClickListener(this, 1);
		mCallback7 = new ViewClickListener(this, 7);
		mCallback5 = new ViewClickListener(this, 5);
		mCallback6 = new ViewClickListener(this, 6);
		mCallback3 = new ViewClickListener(this, 3);
		mCallback4 = new ViewClickListener(this, 4);
		// This call runs last, after every final callback field is set, because the rebind it
		// requests reads those fields in executeBindings.
		invalidateAll();
	}
}
