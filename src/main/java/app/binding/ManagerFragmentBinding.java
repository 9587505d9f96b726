/*
 * Binds the account manager layout: a toolbar plus a fragment container that includes two child
 * layouts, whose bindings become leftPanel and rightPanel. One variable, the presenter under id 3,
 * is pushed into both children, through setModel on one and setViewModel on the other. In
 * dirtyFlags, bits 0x1 and 0x2 mark changes reported by the two children, 0x4 a new presenter and
 * 0x8 a full invalidation. executeBindings clears them under the lock, then runs both children's
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accounts.ui.AccountManagerViewModel;
import com.ww.baselibrary.widget.MineToolBar;
import com.ww.iopgps.R;

public class ManagerFragmentBinding extends ToolBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout fragmentContainer;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // There are five binding slots. Both includes sit inside slot 1, the fragment container,
        // and their bindings land in slots 2 and 3, built from the two listed layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"iter_fragment_manager_business", "iter_fragment_manager_customer"},
                new int[]{2, 3}, new int[]{R.layout.iter_fragment_manager_business,
                        R.layout.iter_fragment_manager_customer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 4);
    }


    public ManagerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ManagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                2,
                (ManagerBaseBinding) bindings[2],
                (CardStatisticsBaseBinding) bindings[3],
                (MineToolBar) bindings[4]
        );
        // Registering both children as contained bindings makes them rebind as part of this
        // binding rather than on their own.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((AccountManagerViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, so the next executeBindings sees (0x4 & 0xc) != 0 and hands the presenter to
     * both panels.
     */
    public void setPresenter(AccountManagerViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountManagerViewModel Presenter = this.presenter;
        if ((dirtyFlags & 0xcL) != 0) {
            this.leftPanel.setModel(Presenter);
            this.rightPanel.setViewModel(Presenter);
        }
        // Runs even when neither mask bit is set, so pending changes inside a panel are applied on
        // every pass through this binding.
        executeBindingsOn(this.leftPanel);
        executeBindingsOn(this.rightPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released. A pending change in either panel
        // counts as pending here too.
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        // Invalidating the panels as well makes a full rebind refresh their own expressions, not
        // only the presenter handoff.
        leftPanel.invalidateAll();
        rightPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the business panel and 1 is the customer panel. Only fieldId 0, the
        // whole-object change, sets the matching bit; any other fieldId is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeBusinessFragment((ManagerBaseBinding) object, fieldId);
            case 1:
                return onChangeCustomerFragment((CardStatisticsBaseBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBusinessFragment(ManagerBaseBinding BusinessFragment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCustomerFragment(CardStatisticsBaseBinding CustomerFragment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
