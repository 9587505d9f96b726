/*
 * Connects a time-selection screen's views to two bound variables: a ReportFormsViewModel that
 * receives item clicks, and a ReportFormsViewModel.ReportFormsState whose four observable fields
 * supply label text and the enabled state of the device and time rows. setModel, setListener,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views tied to the bits
 * that are set. Taps on the five clickable views reach handleClick through ViewClickListener,
 * which forwards them to the model's onItemClick with a position from 0 to 4. The flags are only
 * touched inside synchronized (this) blocks, so a change reported while executeBindings runs sets
 * fresh bits instead of being lost.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.association.ReportFormsViewModel;

import com.ww.iopgps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.click.ViewClickListener;

/**
 * Binds the time-select layout to a ReportFormsViewModel model (click handling) and a
 * ReportFormsState listener (four observable fields shown in labels and enabled states).
 */
public class TimeSelectFragmentBinding extends TimeSelectBaseBinding implements ViewClickListener.ClickCallback {

    /**
     * Null means the layout passes no included layouts to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 10 to 13 of the bindings array, for views that carry no binding
     * expressions but are still handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.m_toolbar, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.quickly_time_select_button_view, 12);
        sViewsWithIds.put(R.id.quickly_time_select_view, 13);
    }

    // views

    public final TextView mTypeLabel;

    public final TextView mTimeLabel;

    public final TextView mRepeatLabel;

    public final TextView mStartLabel;

    public final TextView mEndLabel;

    /**
     * These three rows are click targets; mTimeLayout is also enabled or disabled from the
     * multi-device field.
     */
    public final LinearLayout mDeviceLayout;
    public final LinearLayout mTimeLayout;
    public final LinearLayout mRepeatLayout;
    // listeners
    public final android.view.View.OnClickListener mClickListener3;
    public final android.view.View.OnClickListener mClickListener4;
    public final android.view.View.OnClickListener mClickListener1;
    public final android.view.View.OnClickListener mClickListener2;
    public final android.view.View.OnClickListener mClickListener0;

    // bits 0x1-0x8: observed fields, 0x10: model, 0x20: listener, 0x40: rebind everything
    public long mDirtyFlags = -1;

    public TimeSelectFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array: slots 0 to 9 come from tagged views and 10 to 13
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public TimeSelectFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching local ids 0 to 3 used by updateRegistration
        // and onFieldChange. The casts pick slots 3 (device edit text), 10 (toolbar), 12 and 13
        // (quick time views), 0 (root container) and 11 (scroll view).
        super(bindingComponent, root, 4
                , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[3]
                , (android.view.View) bindings[10]
                , (com.midetec.widget.QuicklyTimeSelectButtonView) bindings[12]
                , (com.midetec.widget.QuicklyTimeSelectView) bindings[13]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[11]
        );
        // Each bound view's tag is cleared once the view has been located in the bindings array.
        this.deviceEditText.setTag(null);
        this.mDeviceLayout = (android.widget.LinearLayout) bindings[1];
        this.mDeviceLayout.setTag(null);
        this.mTypeLabel = (android.widget.TextView) bindings[2];
        this.mTypeLabel.setTag(null);
        this.mTimeLayout = (android.widget.LinearLayout) bindings[4];
        this.mTimeLayout.setTag(null);
        this.mTimeLabel = (android.widget.TextView) bindings[5];
        this.mTimeLabel.setTag(null);
        this.mRepeatLayout = (android.widget.LinearLayout) bindings[6];
        this.mRepeatLayout.setTag(null);
        this.mRepeatLabel = (android.widget.TextView) bindings[7];
        this.mRepeatLabel.setTag(null);
        this.mStartLabel = (android.widget.TextView) bindings[8];
        this.mStartLabel.setTag(null);
        this.mEndLabel = (android.widget.TextView) bindings[9];
        this.mEndLabel.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener3 = new ViewClickListener(this, 4);
        mClickListener4 = new ViewClickListener(this, 5);
        mClickListener1 = new ViewClickListener(this, 2);
        mClickListener2 = new ViewClickListener(this, 3);
        mClickListener0 = new ViewClickListener(this, 1);
        // Replaces the initial -1 with 0x40, so the first executeBindings attaches the click
        // listeners and reads every field.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 imei, 1 type name, 2
        // multi-device, 3 export type name.
        switch (localFieldId) {
            case 0:
                return onChangeListenerImei((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeListenerTypeName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeListenerMultiDevice((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeListenerExportTypeName((ObservableField<String>) object, fieldId);
        }
        // An unknown id returns false, which means no rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model and 2 is the listener. Any other id leaves both unchanged and
        // returns false.
        if (1 == variableId) {
            setModel((ReportFormsViewModel) variable);
        } else if (2 == variableId) {
            setListener((ReportFormsViewModel.ReportFormsState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ReportFormsViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x10 is outside every mask tested in executeBindings, so a new model changes no
            // view; handleClick reads mModel only when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(ReportFormsViewModel.ReportFormsState Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x20 is inside all four field masks, so a new listener makes executeBindings fetch
            // all four fields again and move their registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean onChangeListenerMultiDevice(ObservableField<Boolean> multiDeviceListener, int fieldId) {
        // A set() on an ObservableField reports fieldId 0. Any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 is ORed in, so changes from several fields before one rebind add up.
                // Example: imei then multi-device gives 0x5.
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeListenerImei(ObservableField<String> imeiListenerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeListenerExportTypeName(ObservableField<String> exportTypeNameListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeListenerTypeName(ObservableField<String> typeNameListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Executes the data binding's pending updates.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a field change arriving after this point sets
        // new bits and causes another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportFormsViewModel.ReportFormsState listener = this.mListener;
        java.lang.String typeNameListenerGet = null;
        androidx.databinding.ObservableField<java.lang.String> typeNameListener = null;
        java.lang.String imeiListenerTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> exportTypeNameListener = null;
        androidx.databinding.ObservableField<java.lang.String> imeiListenerText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> multiDeviceListener = null;
        java.lang.Boolean multiDeviceListenerEnabled1 = null;
        boolean multiDeviceListenerEnabledJavaLangObjectNull = false;
        java.lang.String exportTypeNameListenerGet = null;

        // 0x6f is every bit except the model's 0x10. A pass triggered only by setModel skips all
        // field reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is full rebind (0x40), new listener (0x20) or imei changed (0x1). For example,
            // after setListener the flags are 0x20, and 0x20 & 0x61 is nonzero, so this block
            // runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (listener != null) {
                        // read listener.getImei()
                        imeiListenerText = listener.getImei();
                    }
                    // Registers the field under local id 0 so its later changes come back to
                    // onFieldChange case 0. With a null listener, null is passed and the earlier
                    // field is no longer observed.
                    updateRegistration(0, imeiListenerText);


                // A missing field leaves the text null, so the edit text is given null text.
                if (imeiListenerText != null) {
                    // read listener.getImei().get()
                    imeiListenerTextGet = imeiListenerText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (listener != null) {
                        // read listener.getTypeName()
                        typeNameListener = listener.getTypeName();
                    }
                    updateRegistration(1, typeNameListener);


                if (typeNameListener != null) {
                    // read listener.getTypeName().get()
                    typeNameListenerGet = typeNameListener.get();
                }
            }
            // This value feeds the enabled states below, so that block tests the same 0x64 mask.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (listener != null) {
                        // read listener.getMultiDevice()
                        multiDeviceListener = listener.getMultiDevice();
                    }
                    updateRegistration(2, multiDeviceListener);


                if (multiDeviceListener != null) {
                    // read listener.getMultiDevice().get()
                    multiDeviceListenerEnabled1 = multiDeviceListener.get();
                }


                // a null value counts as false
                multiDeviceListenerEnabledJavaLangObjectNull = safeUnbox(multiDeviceListenerEnabled1);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (listener != null) {
                        // read listener.getExportTypeName()
                        exportTypeNameListener = listener.getExportTypeName();
                    }
                    updateRegistration(3, exportTypeNameListener);


                if (exportTypeNameListener != null) {
                    // read listener.getExportTypeName().get()
                    exportTypeNameListenerGet = exportTypeNameListener.get();
                }
            }
        }
        // One flag drives three views: when multi-device is false or null, the device edit text,
        // the time row and its label are all disabled together.
        if ((dirtyFlags & 0x64L) != 0) {

            this.deviceEditText.setEnabled(multiDeviceListenerEnabledJavaLangObjectNull);
            this.mTimeLayout.setEnabled(multiDeviceListenerEnabledJavaLangObjectNull);
            this.mTimeLabel.setEnabled(multiDeviceListenerEnabledJavaLangObjectNull);
        }
        // The click listeners never change, so they are attached only on a full rebind from
        // invalidateAll, not on every field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mDeviceLayout.setOnClickListener(mClickListener0);
            this.mTimeLayout.setOnClickListener(mClickListener1);
            this.mRepeatLayout.setOnClickListener(mClickListener2);
            this.mStartLabel.setOnClickListener(mClickListener3);
            this.mEndLabel.setOnClickListener(mClickListener4);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Each setText uses the value read above under the same mask, so a view is only
            // written when its source was read in this pass.
            TextViewBindingAdapter.setText(this.mTypeLabel, typeNameListenerGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The text goes to the inner edit text of deviceEditText, not to the wrapper view.
            TextViewBindingAdapter.setText(this.deviceEditText.getEditText(), imeiListenerTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mRepeatLabel, exportTypeNameListenerGet);
        }
    }
    // callback impls: source ids 1..5 map to item positions 0..4
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor's ViewClickListener instances: 1 device row, 2 time
        // row, 3 repeat row, 4 start label, 5 end label. Each passes id minus one as the item
        // position. An id outside 1 to 5 does nothing.
        switch (sourceId) {
            case 1: {
                // model
                ReportFormsViewModel model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // mModel is copied to a local first, so a setModel call during the click cannot
                // swap it between the check and the call. With no model set, the click is dropped.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Example: a tap on mDeviceLayout arrives as source id 1 and becomes
                    // onItemClick(view, 0).
                    model.onItemClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // model
                ReportFormsViewModel model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onItemClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // model
                ReportFormsViewModel model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onItemClick(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // model
                ReportFormsViewModel model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onItemClick(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                // model
                ReportFormsViewModel model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onItemClick(callbackArg_0, 4);
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the model's 0x10 bit, even though it
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than ORed, so bits already set are replaced. This is
            // safe because 0x40 passes every mask in executeBindings and makes it redo all the
            // work those bits would have caused.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
