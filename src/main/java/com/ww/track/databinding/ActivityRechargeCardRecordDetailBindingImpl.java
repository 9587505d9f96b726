/*
 * Builds the detail screen's binding by reading 30 id-mapped views plus the root from the inflated
 * tree. It hands them to the abstract class's constructor in that class's field order. There are
 * no variables or observed fields: setVariable accepts any id without storing it, and
 * onFieldChange never asks for a rebind. invalidateAll sets mDirtyFlags to one bit before
 * requesting a rebind, and executeBindings clears it.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public class ActivityRechargeCardRecordDetailBindingImpl extends ActivityRechargeCardRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a unique slot from 1 to 30, in the order listed here. Slot 0 is the root.
        // Every slot must stay below the array length passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.layout_view, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.layout_target_customer, 6);
        sViewsWithIds.put(R.id.txt_target_customer, 7);
        sViewsWithIds.put(R.id.layout_withholding_customers, 8);
        sViewsWithIds.put(R.id.txt_withholding_customer, 9);
        sViewsWithIds.put(R.id.layout_change_out, 10);
        sViewsWithIds.put(R.id.txt_out_customer, 11);
        sViewsWithIds.put(R.id.layout_change_in, 12);
        sViewsWithIds.put(R.id.txt_in_customer, 13);
        sViewsWithIds.put(R.id.layout_collection, 14);
        sViewsWithIds.put(R.id.txt_collection, 15);
        sViewsWithIds.put(R.id.layout_operate_type, 16);
        sViewsWithIds.put(R.id.txt_operation_type, 17);
        sViewsWithIds.put(R.id.layout_card_type, 18);
        sViewsWithIds.put(R.id.txt_license_type, 19);
        sViewsWithIds.put(R.id.layout_card_num, 20);
        sViewsWithIds.put(R.id.txt_license_num, 21);
        sViewsWithIds.put(R.id.layout_device_num, 22);
        sViewsWithIds.put(R.id.txt_device_num, 23);
        sViewsWithIds.put(R.id.layout_single_price, 24);
        sViewsWithIds.put(R.id.txt_unit_price, 25);
        sViewsWithIds.put(R.id.layout_total_price, 26);
        sViewsWithIds.put(R.id.txt_total_price, 27);
        sViewsWithIds.put(R.id.layout_time, 28);
        sViewsWithIds.put(R.id.txt_time, 29);
        sViewsWithIds.put(R.id.recycler_view, 30);
    }

    public ActivityRechargeCardRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 31 covers slots 0 to 30. A slot at 31 or higher would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeCardRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by superclass field name, so the slot numbers jump: icon is slot
        // 4, layoutCardNum is slot 20 and layoutCardType is slot 18. Each cast must match the
        // class the layout declares for that id, or construction fails with ClassCastException.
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
        // mapBindings used the root's tag to find it. After clearing that tag, setRootTag attaches
        // this binding to the root so a later lookup returns this instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all that happens, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
