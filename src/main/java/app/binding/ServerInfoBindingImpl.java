/*
 * Maps a server information layout into a 23-slot view array, passes slots 1 to 22 to
 * ServerInfoBinding and keeps the root LinearLayout from slot 0. The binding holds no variables
 * and observes no fields. invalidateAll sets one dirty bit, executeBindings only clears it, and
 * hasPendingBindings reports true until that happens.
 */
package app.binding;

import android.view.View;

public class ServerInfoBindingImpl extends ServerInfoBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs each view id with a slot, numbered 1 to 22 with no gaps, so slot 0 stays free for
        // the root. Example: R.id.ok is paired with 22 and bindings[22] becomes okButton, while
        // R.id.m_toolbar is 1 and becomes toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 1);
        sViewsWithIds.put(com.ww.iopgps.R.id.start_line, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.end_line, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.top_line, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.info_title, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.email_label, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.limit_label, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.expire_date_label, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.right_line, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.email_line, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.title_line, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.limit_line, 12);
        sViewsWithIds.put(com.ww.iopgps.R.id.email_content, 13);
        sViewsWithIds.put(com.ww.iopgps.R.id.limit_content, 14);
        sViewsWithIds.put(com.ww.iopgps.R.id.expire_date_content, 15);
        sViewsWithIds.put(com.ww.iopgps.R.id.customer_layout, 16);
        sViewsWithIds.put(com.ww.iopgps.R.id.customer_content, 17);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_model_layout, 18);
        sViewsWithIds.put(com.ww.iopgps.R.id.device_model_content, 19);
        sViewsWithIds.put(com.ww.iopgps.R.id.btn_server_information, 20);
        sViewsWithIds.put(com.ww.iopgps.R.id.input_device, 21);
        sViewsWithIds.put(com.ww.iopgps.R.id.ok, 22);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ServerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 23 covers the root at slot 0 plus the 22 id entries, and it must be at least
        // one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ServerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The first argument is
        // bindings[20], for btnServerInformation, and the guidelines come from slots 2, 3 and 4. A
        // view of the wrong type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        switch(localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value, as no variable is bound.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, and it is what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones field initializer, already applied once super returned, with
            // the single bit 0x1 so that a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
