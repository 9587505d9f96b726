/*
 * Binds an edit screen's views to an AssociationAddViewModel presenter and sends taps on seven
 * views to presenter.onItemClick, each with its own fixed code. The constructor fills a 25-slot
 * view array with mapBindings and passes most slots to the AbstractCommandBinding superclass. It
 * then creates seven ViewClickListener callbacks numbered 1 to 7 and calls invalidateAll, which
 * sets the 0x2 dirty bit and requests a rebind. executeBindings takes and clears the flags under
 * the object lock and attaches the callbacks when 0x2 was set. handleClick reads mPresenter at
 * click time, so replacing the presenter needs no new listeners.
 */
package app.binding;

import android.view.View;

import ui.click.ViewClickListener;

public class ConditionEditBinding extends AbstractCommandBinding implements ViewClickListener.ClickCallback {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 8 to 24 of the array that mapBindings returns. Slot 0 is the
     * root, and slots 1 to 7 have no entry here, so those views are found by their binding tags.
     * Example: R.id.command is paired with 22, and bindings[22] becomes the second view argument
     * to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.root_content, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_input_name, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.input_name, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.input_device, 12);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_add_condition, 13);
        sViewsWithIds.put(com.ww.iopgps.R.id.container_type, 14);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_conditional_association, 15);
        sViewsWithIds.put(com.ww.iopgps.R.id.line_conditional_association, 16);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_threshold, 17);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_threshold, 18);
        sViewsWithIds.put(com.ww.iopgps.R.id.line_threshold, 19);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_time, 20);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_push, 21);
        sViewsWithIds.put(com.ww.iopgps.R.id.command, 22);
        sViewsWithIds.put(com.ww.iopgps.R.id.line_command, 23);
        sViewsWithIds.put(com.ww.iopgps.R.id.txt_webhook, 24);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener callback6;
    public final android.view.View.OnClickListener callback4;
    public final android.view.View.OnClickListener callback3;
    public final android.view.View.OnClickListener callback1;
    public final android.view.View.OnClickListener callback7;
    public final android.view.View.OnClickListener callback5;
    public final android.view.View.OnClickListener callback2;

    public ConditionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 25 must be at least one more than the highest index in sViewsWithIds,
        // which is 24; the filled array goes to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ConditionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange never reporting a
        // change. Arguments must follow the superclass parameter order, and a cast throws
        // ClassCastException if the layout holds another view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[12]
            , (com.ww.track.widget.MineEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.ww.track.widget.MineEditText) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the view tags of the seven views that executeBindings later gives click
        // listeners.
        this.mTxtCommand.setTag(null);
        this.mLayoutPwd.setTag(null);
        this.mLayoutRow1.setTag(null);
        this.mLayoutRow3.setTag(null);
        this.mLayoutRow5.setTag(null);
        this.mLayoutRow6.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTxtCommandValue.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        callback6 = new ViewClickListener(this, 6);
        callback4 = new ViewClickListener(this, 4);
        callback3 = new ViewClickListener(this, 3);
        callback1 = new ViewClickListener(this, 1);
        callback7 = new ViewClickListener(this, 7);
        callback5 = new ViewClickListener(this, 5);
        callback2 = new ViewClickListener(this, 2);
        // Replaces the all-ones field initializer, applied after super returned, with just the 0x2
        // bit, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setPresenter, where the cast throws for a
        // value of another type; any other id returns false and stores nothing.
        if (1 == variableId) {
            
            setPresenter((app.association.AssociationAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(app.association.AssociationAddViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses. executeBindings acts
            // only on 0x2, so this bit only makes hasPendingBindings report true until the next
            // pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int id, View view) {
        // Each case copies mPresenter into a local, so the null check and the call use the same
        // reference even if setPresenter runs between them; with a null presenter a tap does
        // nothing.
        boolean presenterIsNotNull = false;
        // The id picks a fixed second argument for onItemClick: 1 gives 8, 2 gives 11, 3 gives 13,
        // 4 gives 14, 5 gives 17, 6 gives 16 and 7 gives 5. Example: a tap on mTxtCommand, which
        // holds callback1, calls presenter.onItemClick(view, 8). An id outside 1 to 7 matches no
        // case and does nothing.
        switch (id) {
            case 1: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 8);
                }
                break;
            }
            case 2: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 11);
                }
                break;
            }
            case 3: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 13);
                }
                break;
            }
            case 4: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 14);
                }
                break;
            }
            case 5: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 17);
                }
                break;
            }
            case 6: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 16);
                }
                break;
            }
            case 7: {
                // presenter
                app.association.AssociationAddViewModel presenter = mPresenter;
                // presenter != null
                presenterIsNotNull = (presenter) != (null);
                if (presenterIsNotNull) {
                    // callback object -> presenter.onItemClick()
                    presenter.onItemClick(view, 5);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a bit set by another
            // thread during the view updates stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; a presenter change alone (0x1) skips this block.
        // mTxtCommand gets callback1, mLayoutPwd 5, mLayoutRow1 2, mLayoutRow3 4, mLayoutRow5 3,
        // mLayoutRow6 6 and mTxtCommandValue 7.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mTxtCommand.setOnClickListener(callback1);
            this.mLayoutPwd.setOnClickListener(callback5);
            this.mLayoutRow1.setOnClickListener(callback2);
            this.mLayoutRow3.setOnClickListener(callback4);
            this.mLayoutRow5.setOnClickListener(callback3);
            this.mLayoutRow6.setOnClickListener(callback6);
            this.mTxtCommandValue.setOnClickListener(callback7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including a 0x1 left by setPresenter.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending 0x1 is dropped; nothing is lost, because 0x1
            // drives no work in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
