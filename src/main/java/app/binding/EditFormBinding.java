/*
 * Maps a form layout's views into the typed fields of AbstractEditFormBinding and binds no data:
 * there are no variables and no listeners. The binding lifecycle still runs. invalidateAll sets a
 * dirty bit and requests a pass, and executeBindings only clears the flags. As a result,
 * hasPendingBindings reports true from construction until the first pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ww.iopgps.R;

/**
 * Adds only the root layout to the inherited views.
 */
public class EditFormBinding extends AbstractEditFormBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id fills one slot, 1 to 18, of the array that mapBindings returns. Slot 0 is the
        // root layout, which is found without an id.
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.email_content, 3);
        sViewsWithIds.put(R.id.password_tips, 4);
        sViewsWithIds.put(R.id.password_content, 5);
        sViewsWithIds.put(R.id.limit_tips, 6);
        sViewsWithIds.put(R.id.limit_content, 7);
        sViewsWithIds.put(R.id.expire_date_layout, 8);
        sViewsWithIds.put(R.id.expire_date_content, 9);
        sViewsWithIds.put(R.id.connect_person_content, 10);
        sViewsWithIds.put(R.id.phone_content, 11);
        sViewsWithIds.put(R.id.company_content, 12);
        sViewsWithIds.put(R.id.link_content, 13);
        sViewsWithIds.put(R.id.address_content, 14);
        sViewsWithIds.put(R.id.role_layout, 15);
        sViewsWithIds.put(R.id.role_content, 16);
        sViewsWithIds.put(R.id.check_btn, 17);
        sViewsWithIds.put(R.id.ok, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mLayoutRoot;

    /**
     * There is nothing to bind, so a pass only clears the flags, under the same lock that
     * invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public EditFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not the slot order; for
        // example, slot 14 becomes AddressInput, the first view. A view of the wrong type in a
        // slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is reset to null once mapping is done.
        this.mLayoutRoot.setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings is true until the first pass clears it.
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, which is enough to mark a
                // pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
