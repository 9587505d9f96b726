/*
 * Shows one ProviderInfo's five ObservableField<String> values in five text views and turns taps
 * on five rows into ServiceProviderViewModel.onActionClick calls with a row index. Setters and
 * field-change callbacks only set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step, re-reads only the fields
 * whose bits are set, subscribes to each through updateRegistration slots 0 to 4, and writes the
 * text. invalidateAll marks everything dirty, so the first pass also attaches the click listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.association.ServiceProviderViewModel;
import app.association.ServiceProviderViewModel.ProviderInfo;
import ui.click.ViewClickListener;
import com.ww.iopgps.R;

public class DeviceInfoBinding2 extends BaseNestedScrollBinding implements ViewClickListener.ClickCallback {
    
    public static final IncludedLayouts sIncludes = null;
    
    /**
     * Views with ids but no binding expression go to fixed slots of the bindings array, toolbar at
     * 11 and scroll view at 12, which the second constructor casts and passes to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.m_toolbar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
    }
    
    public final LinearLayout operateRow;
    public final TextView titleText;
    public final TextView valueText;
    public final LinearLayout phoneRow;
    public final TextView phoneText;
    public final LinearLayout emailRow;
    public final TextView emailText;
    public final LinearLayout addressRow;
    public final TextView addressText;
    public final LinearLayout remarkRow;
    
    /**
     * The number given to each ViewClickListener is the sourceId that handleClick switches on; for
     * example onClickRowFive uses 1, is set on operateRow, and so calls onActionClick with index
     * 0.
     */
    public final android.view.View.OnClickListener onClickRowOne;
    
    public final android.view.View.OnClickListener onClickRowTwo;
    
    public final android.view.View.OnClickListener onClickRowThree;
    
    public final android.view.View.OnClickListener onClickRowFour;
    
    public final android.view.View.OnClickListener onClickRowFive;
    /**
     * Bits: 0x1 email, 0x2 address, 0x4 contact user, 0x8 account name, 0x10 contact tel, 0x20
     * view model, 0x40 data holder, 0x80 full rebind. It starts at -1, all bits set, so the
     * binding reads as pending until invalidateAll narrows it to 0x80.
     */
    public long dirtyFlags = -1L;
    
    public DeviceInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    
    public DeviceInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up matches the observable slots 0 to 4 used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 5
                , (View) bindings[11]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[12]);
        this.operateRow = (LinearLayout) bindings[1];
        this.operateRow.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.phoneRow = (LinearLayout) bindings[3];
        this.phoneRow.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.emailRow = (LinearLayout) bindings[5];
        this.emailRow.setTag(null);
        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.addressRow = (LinearLayout) bindings[7];
        this.addressRow.setTag(null);
        this.addressText = (TextView) bindings[8];
        this.addressText.setTag(null);
        this.remarkRow = (LinearLayout) bindings[9];
        this.remarkRow.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickRowOne = new ViewClickListener(this, 4);
        onClickRowTwo = new ViewClickListener(this, 5);
        onClickRowThree = new ViewClickListener(this, 2);
        onClickRowFour = new ViewClickListener(this, 3);
        onClickRowFive = new ViewClickListener(this, 1);
        // This has to follow the listener assignments, because the pass it schedules attaches
        // those listeners to the rows.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means a field change arriving while views are
        // being written sets a fresh bit and gets its own later pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Read once so every field below comes from the same holder even if setData runs
        // meanwhile; a null holder gives null strings for every field that is re-read.
        final ProviderInfo localDataHolder = dataHolder;
        String dataHolderContactUserGet = null;
        String dataHolderContactTelGet = null;
        String dataHolderEmailGet = null;
        String textStr = null;
        String valueTextStr = null;
        // 223 is bits 0x1 to 0x10 plus 0x40 and 0x80. Each inner mask is one field bit plus those
        // two, e.g. 193 = 0x1 + 0x40 + 0x80, so a field is re-read when it changed, when a new
        // holder was set, or on a full rebind. The view model bit 0x20 is in none of them.
        if ((dirtyFlags & 223) != 0) {
            if ((dirtyFlags & 193) != 0) {
                ObservableField<String> email = (localDataHolder != null) ? localDataHolder.getEmail() : null;
                // Subscribing slot 0 to this field replaces any earlier subscription, so a later
                // change to it reaches onFieldChange with localFieldId 0.
                updateRegistration(0, email);
                dataHolderEmailGet = (email != null) ? email.get() : null;
            }
            if ((dirtyFlags & 194) != 0) {
                ObservableField<String> title = (localDataHolder != null) ? localDataHolder.getAddress() : null;
                updateRegistration(1, title);
                textStr = (title != null) ? title.get() : null;
            }
            if ((dirtyFlags & 196) != 0) {
                ObservableField<String> valueTemplate = (localDataHolder != null) ? localDataHolder.getContactUser() : null;
                updateRegistration(2, valueTemplate);
                dataHolderContactUserGet = (valueTemplate != null) ? valueTemplate.get() : null;
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableField<String> value = (localDataHolder != null) ? localDataHolder.getAccountName() : null;
                updateRegistration(3, value);
                valueTextStr = (value != null) ? value.get() : null;
            }
            if ((dirtyFlags & 208) != 0) {
                ObservableField<String> labelTemplate = (localDataHolder != null) ? localDataHolder.getContactTel() : null;
                updateRegistration(4, labelTemplate);
                dataHolderContactTelGet = (labelTemplate != null) ? labelTemplate.get() : null;
            }
        }
        
        if ((dirtyFlags & 128) != 0) {
            // click listeners are attached once, on the initial full rebind
            operateRow.setOnClickListener(onClickRowFive);
            phoneRow.setOnClickListener(onClickRowThree);
            emailRow.setOnClickListener(onClickRowFour);
            addressRow.setOnClickListener(onClickRowOne);
            remarkRow.setOnClickListener(onClickRowTwo);
        }
        // titleText gets the address, valueText the account name, phoneText the contact user,
        // emailText the contact tel and addressText the email.
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(titleText, textStr);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(valueText, valueTextStr);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(phoneText, dataHolderContactUserGet);
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(emailText, dataHolderContactTelGet);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(addressText, dataHolderEmailGet);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone is enough, since every mask tested in executeBindings includes
            // it.
            dirtyFlags = 128;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 email, 1 address, 2 contact user, 3
        // account name, 4 contact tel. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFieldOne((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFieldTwo((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFieldThree((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFieldFour((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFieldFive((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    public final boolean onChangeFieldOne(ObservableField<String> object, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its value changes, sets the bit;
        // returning true lets the base class schedule a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    
    /**
     * This and the three methods after it repeat that pattern for slots 1 to 4, setting 0x2, 0x4,
     * 0x8 and 0x10 in turn.
     */
    public final boolean onChangeFieldTwo(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    
    public final boolean onChangeFieldThree(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    
    public final boolean onChangeFieldFour(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    
    public final boolean onChangeFieldFive(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ServiceProviderViewModel) variable);
        } else if (2 == variableId) {
            setData((ProviderInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(ServiceProviderViewModel ViewModel) {
        // Bit 0x20 is tested by no mask in executeBindings, so no view changes; handleClick reads
        // mViewModel at tap time instead.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setData(ProviderInfo Data) {
        // Bit 0x40 is in every field mask, so the next pass re-reads and re-registers all five
        // fields of the new holder, replacing subscriptions to the old one.
        this.dataHolder = Data;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public final void handleClick(int sourceId, android.view.View listener) {
        // Source ids map to rows as 1 operateRow, 2 phoneRow, 3 emailRow, 4 addressRow, 5
        // remarkRow, and each passes index sourceId minus 1. While no view model is set, taps do
        // nothing.
        switch (sourceId) {
            case 1:
                ServiceProviderViewModel viewModel = mViewModel;
                boolean viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onActionClick(listener, 0);
                }
                break;
            case 2:
                ServiceProviderViewModel viewModel1 = mViewModel;
                boolean viewModelNull1 = (viewModel1 != null);
                if (viewModelNull1) {
                    viewModel1.onActionClick(listener, 1);
                }
                break;
            case 3:
                ServiceProviderViewModel viewModel2 = mViewModel;
                boolean viewModelNull2 = (viewModel2 != null);
                if (viewModelNull2) {
                    viewModel2.onActionClick(listener, 2);
                }
                break;
            case 4:
                ServiceProviderViewModel viewModel3 = mViewModel;
                boolean viewModelNull3 = (viewModel3 != null);
                if (viewModelNull3) {
                    viewModel3.onActionClick(listener, 3);
                }
                break;
            case 5:
                ServiceProviderViewModel viewModel4 = mViewModel;
                boolean viewModelNull4 = (viewModel4 != null);
                if (viewModelNull4) {
                    viewModel4.onActionClick(listener, 4);
                }
                break;
        }
    }
    
}
