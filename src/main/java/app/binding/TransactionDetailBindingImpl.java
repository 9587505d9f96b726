/*
 * Binds the transaction detail layout without data. The constructor maps the view tree into
 * thirty-one slots, passes them all to the base constructor (slot 0 as rootLayout) and clears the
 * root's tag. With no variables or observable fields, invalidateAll only sets the pending flag to
 * 1 and executeBindings clears it, so no view is changed here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.iopgps.R;

public class TransactionDetailBindingImpl extends TransactionDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout id to slot table covering slots 1 to 30. From slot 6 on, rows and their text views
     * alternate, so a row at even slot n has its TextView at n+1; for example, layout_time is 28
     * and txt_time is 29.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.m_toolbar, 1);
        viewsWithIds.put(R.id.refresh_layout, 2);
        viewsWithIds.put(R.id.layout_view, 3);
        // These two ids come from the butterknife library's R class rather than com.ww.iopgps.R.
        // mapBindings treats them like any other view id.
        viewsWithIds.put(butterknife.R.id.icon, 4);
        viewsWithIds.put(butterknife.R.id.title, 5);
        viewsWithIds.put(R.id.layout_target_customer, 6);
        viewsWithIds.put(R.id.txt_target_customer, 7);
        viewsWithIds.put(R.id.layout_withholding_customers, 8);
        viewsWithIds.put(R.id.txt_withholding_customer, 9);
        viewsWithIds.put(R.id.layout_change_out, 10);
        viewsWithIds.put(R.id.txt_out_customer, 11);
        viewsWithIds.put(R.id.layout_change_in, 12);
        viewsWithIds.put(R.id.txt_in_customer, 13);
        viewsWithIds.put(R.id.layout_collection, 14);
        viewsWithIds.put(R.id.txt_collection, 15);
        viewsWithIds.put(R.id.layout_operate_type, 16);
        viewsWithIds.put(R.id.txt_operation_type, 17);
        viewsWithIds.put(R.id.layout_card_type, 18);
        viewsWithIds.put(R.id.txt_license_type, 19);
        viewsWithIds.put(R.id.layout_card_num, 20);
        viewsWithIds.put(R.id.txt_license_num, 21);
        viewsWithIds.put(R.id.layout_device_num, 22);
        viewsWithIds.put(R.id.txt_device_num, 23);
        viewsWithIds.put(R.id.layout_single_price, 24);
        viewsWithIds.put(R.id.txt_unit_price, 25);
        viewsWithIds.put(R.id.layout_total_price, 26);
        viewsWithIds.put(R.id.txt_total_price, 27);
        viewsWithIds.put(R.id.layout_time, 28);
        viewsWithIds.put(R.id.txt_time, 29);
        viewsWithIds.put(R.id.recycler_view, 30);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true before invalidateAll sets 1. Each access
     * holds this object's monitor.
     */
    public long dirtyFlags = -1;

    public TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty-one slots: thirty mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }
    public TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, so the slot numbers jump around; for example,
        // cardNumRow is slot 20 and withholdingCustomersRow is slot 8. A wrong index of matching
        // type compiles but binds the wrong view, while a mismatched type throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TableRow) bindings[20]
            , (TableRow) bindings[18]
            , (TableRow) bindings[12]
            , (TableRow) bindings[10]
            , (TableRow) bindings[14]
            , (TableRow) bindings[22]
            , (TableRow) bindings[16]
            , (TableRow) bindings[24]
            , (TableRow) bindings[6]
            , (TableRow) bindings[28]
            , (TableRow) bindings[26]
            , (LinearLayout) bindings[3]
            , (TableRow) bindings[8]
            , (View) bindings[1]
            , (RecyclerView) bindings[30]
            , (SmartRefreshLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            );
        // rootLayout was set by the base class from slot 0, so its tag can only be cleared after
        // super returns. setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No view is touched; the call just marks the pass done, so hasPendingBindings then returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as accepted without storing the value, because the class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
