/*
 * Binds a payment layout to a RenewalAddDeviceViewModel: it maps twelve view slots into the base
 * binding's fields and sends taps on mLayoutTop to the view model's showCurrencyPopup. The
 * constructor creates one listener with id 1. invalidateAll sets bit 0x2, so the first
 * executeBindings attaches that listener. setViewModel only sets 0x1, which no pass acts on,
 * because the view model is read at tap time.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

/**
 * Serves as the callback for its single ViewClickListener.
 */
public class OrderPaymentBinding extends RenewalMealBaseBinding implements ui.click.ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids fill slots 2 to 11. Slots 0 and 1 are resolved from binding tags.
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 2);
        sViewsWithIds.put(R.id.choose_currency, 3);
        sViewsWithIds.put(R.id.meal_view, 4);
        sViewsWithIds.put(R.id.tip_auto, 5);
        sViewsWithIds.put(R.id.input_device, 6);
        sViewsWithIds.put(R.id.pay_type_layout, 7);
        sViewsWithIds.put(R.id.unit, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.discount, 10);
        sViewsWithIds.put(R.id.arrow, 11);
    }
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback;

    // Is called when a view is clicked.
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.association.RenewalAddDeviceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is copied to a local first. A tap made while no view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The 0 is passed through to showCurrencyPopup whatever the sourceId. Only one callback, id
            // 1, is ever created here.
            viewModel.showCurrencyPopup(callbackArg_0, 0);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example: the first pass sees 0x2 and attaches mCallback. After setViewModel the
        // flags are 0x1, 0x1 & 0x2 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mLayoutTop.setOnClickListener(mCallback);
        }
    }

    public OrderPaymentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public OrderPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order. A slot holding another view
        // type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.ww.track.widget.RenewalMealView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The tags on mLayoutTop and mLayoutAction are reset to null once the array is built.
        this.mLayoutTop.setTag(null);
        this.mLayoutAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ui.click.ViewClickListener(this, 1);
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
            setViewModel((app.association.RenewalAddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.association.RenewalAddDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it discards a pending 0x1 bit, which no
                // pass reads anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showCurrencyPopup(callbackArg_0, 0)
    */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
}
