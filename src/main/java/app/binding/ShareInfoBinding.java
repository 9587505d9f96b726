/*
 * Binds a share-information form layout to EditFormBinding2 and binds no data. mapBindings
 * collects 17 slots: the id table gives slots 1 to 16, and slot 0 is the root LinearLayout held
 * here. The constructor casts the sixteen views in EditFormBinding2's parameter order, which
 * differs from slot order. It then clears the root tag, registers on the root view and requests a
 * rebind that does no view work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareInfoBinding extends EditFormBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers the email field and copy button; the limit, expiry, contact, phone, company, link,
     * address and role fields; and the ok button. These slot numbers must match the indices cast
     * in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.email_content, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.copy, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.limit_tips, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.limit_content, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.expire_date_layout, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.expire_date_content, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.connect_person_content, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.phone_content, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.company_content, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.link_content, 12);
        sViewsWithIds.put(com.ww.iopgps.R.id.address_content, 13);
        sViewsWithIds.put(com.ww.iopgps.R.id.role_layout, 14);
        sViewsWithIds.put(com.ww.iopgps.R.id.role_content, 15);
        sViewsWithIds.put(com.ww.iopgps.R.id.ok, 16);
    }

    // views
    public final LinearLayout rootLayout;

    // it is used to drive the dirty flags. See #executeBindings().
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ShareInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots for indices 0 to 16; bindings[16] is the highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds ));
    }

    public ShareInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Most of these are EditText or TextView and are passed only by position. For example,
        // slot 13 (address_content) goes first and slot 10 (phone_content) goes thirteenth. A swap
        // among them compiles but binds the wrong field. The casts throw ClassCastException if the
        // layout changes one of these views to another type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText ) bindings[6]
            , (android.widget.TextView ) bindings[5]
            , (android.widget.EditText ) bindings[12]
            , (android.view.View ) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
        );
        // Slot 0 must be non-null, since setTag is called on it next.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound, so only the dirty flags are cleared
        synchronized (this) {
            // Resets the flags under the binding's own lock, the same lock that hasPendingBindings
            // and invalidateAll use.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this as its last step, so a fresh binding reports pending work
            // until its first executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set; no value is stored.
        return true;
    }
}
