/*
 * Binds the server configuration layout to one variable, a ServerInfoFields callback. From it the
 * binding reads three observable strings (an address label, a port value and an address value) and
 * writes them into three text labels. Each string is registered as an observed local field, so a
 * later change in one of them rebinds only its own label. In dirtyFlags, 0x1 is the address label,
 * 0x2 the port, 0x4 the address value, 0x8 a new callback and 0x10 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.association.ServerInformationViewModel;

public class ServerConfigBinding extends RadioGroupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout layoutRoot;
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3, the three bound labels, and slot 0, the root layout, have no id entry here
        // and are found by their binding tags.
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_device_model, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_device_model, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_device_model, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.rg, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_domain_name, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_ip, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_port_label, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_copy, 12);
    }


    public ServerConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ServerConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                3,
                (TextView) bindings[12],
                (RadioButton) bindings[9],
                (RadioButton) bindings[10],
                (TextView) bindings[6],
                (LinearLayout) bindings[5],
                (View) bindings[4],
                (RadioGroup) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[11]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Clears the binding tags on the three labels that executeBindings writes, as was done for
        // the root just above.
        this.optionLabel2.setTag(null);
        this.optionLabel3.setTag(null);
        this.optionLabel4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCallback((ServerInformationViewModel.ServerInfoFields) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A new callback sets 0x8, which falls inside all three masks 0x19, 0x1a and 0x1c. The next
     * pass therefore refetches all three fields and moves the listeners onto the new objects.
     */
    @Override
    public void setCallback(ServerInformationViewModel.ServerInfoFields Callback) {
        this.callback = Callback;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<String> addressLabel = null;
        String txtAddressLabelString = null;
        ObservableField<String> portValue = null;
        String txtPortValueString = null;
        ObservableField<String> addressValue = null;
        String AddressValueString = null;

        ServerInformationViewModel.ServerInfoFields callback = this.callback;

        // 0x1f is the union of every bit, and each inner mask pairs one field bit with 0x8 and
        // 0x10. Example: if only the port changes, dirtyFlags is 0x2. Then 0x2 & 0x1a is 0x2, so
        // the port block runs. Both 0x2 & 0x19 and 0x2 & 0x1c are 0, so the other two labels keep
        // their text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (callback != null) {
                    addressLabel = callback.getAddressLabel();
                }
                // Runs even when the callback is null. Registering null drops the listener on the
                // previous field, so that field no longer marks this binding dirty.
                updateRegistration(0, addressLabel);

                // A null field leaves the string null, and the label then shows empty text.
                if (addressLabel != null) {
                    txtAddressLabelString = addressLabel.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (callback != null) {
                    portValue = callback.getPortValue();
                }
                updateRegistration(1, portValue);
                if (portValue != null) {
                    txtPortValueString = portValue.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (callback != null) {
                    addressValue = callback.getAddressValue();
                }
                updateRegistration(2, addressValue);
                if (addressValue != null) {
                    AddressValueString = addressValue.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The address value goes to optionLabel2, the address label to optionLabel3 and the
            // port to optionLabel4. Each write uses the same mask as its fetch block, so a label
            // is written only when its string was read.
            TextViewBindingAdapter.setText(this.optionLabel2, AddressValueString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.optionLabel3, txtAddressLabelString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.optionLabel4, txtPortValueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies every mask, so a full rebind reads all three fields from the
            // current callback.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the address label, 1 the port and 2 the address value. onChangeDomainName
        // handles slot 2 and so sets the address value bit 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeAddressLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePort((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDomainName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDomainName(ObservableField<String> DomainName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAddressLabel(ObservableField<String> addressLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePort(ObservableField<String> port, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
