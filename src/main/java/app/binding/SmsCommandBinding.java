/*
 * Wires the SMS command layout's clickable views to a CommandTaskAddViewModel without binding any
 * data expressions. The constructor resolves twenty-six views, passes them to the
 * QuicklyAddDeviceBinding base, clears the tags on seven of them and creates six click listeners.
 * The first binding pass, triggered by invalidateAll, attaches those listeners. Later clicks go
 * through handleClick, which looks up the current view model at click time.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.association.CommandTaskAddViewModel;
import com.ww.iopgps.R;

/**
 * Binds the SMS command layout to a CommandTaskAddViewModel and routes six clickable views to its
 * onOptionClick with option indexes 0 to 5.
 */
public class SmsCommandBinding extends QuicklyAddDeviceBinding implements ui.click.ViewClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids take slots 7 to 25; slots 0 to 6 are not in this map and are filled from the
        // views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 7);
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.layout_input_name, 9);
        sViewsWithIds.put(R.id.input_name, 10);
        sViewsWithIds.put(R.id.input_device, 11);
        sViewsWithIds.put(R.id.txt_command, 12);
        sViewsWithIds.put(R.id.layout_command_content, 13);
        sViewsWithIds.put(R.id.txt_command_content, 14);
        sViewsWithIds.put(R.id.line_command_content, 15);
        sViewsWithIds.put(R.id.layout_pwd, 16);
        sViewsWithIds.put(R.id.txt_pwd, 17);
        sViewsWithIds.put(R.id.line_pwd, 18);
        sViewsWithIds.put(R.id.txt_time, 19);
        sViewsWithIds.put(R.id.txt_repeat, 20);
        sViewsWithIds.put(R.id.layout_repeat_times_root, 21);
        sViewsWithIds.put(R.id.txt_repeat_times, 22);
        sViewsWithIds.put(R.id.layout_repeat_times_content, 23);
        sViewsWithIds.put(R.id.txt_repeat_times_content, 24);
        sViewsWithIds.put(R.id.line_repeat_times_content, 25);
    }

    /**
     * Source ids 1 to 6 identify which view was tapped; handleClick turns id n into option index n
     * minus 1.
     */
    public final android.view.View.OnClickListener mClickListener5;
    public final android.view.View.OnClickListener mClickListener3;
    public final android.view.View.OnClickListener mClickListener1;
    public final android.view.View.OnClickListener mClickListener6;
    public final android.view.View.OnClickListener mClickListener4;
    public final android.view.View.OnClickListener mClickListener2;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 leaves all bits set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public SmsCommandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-six slots: seven tag-resolved slots plus the nineteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public SmsCommandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the casts follow the base constructor's parameter order, not slot
        // order, so a layout change must keep both in step.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (com.ww.track.widget.QuicklyAddDeviceEditTextView) bindings[11]
                , (com.ww.track.widget.MineEditText) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (com.ww.track.widget.MineEditText) bindings[14]
                , (com.ww.track.widget.MineEditText) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (com.ww.track.widget.MineEditText) bindings[24]
                , (android.widget.TextView) bindings[19]);
        // Tags are cleared only after super returns, because these fields are assigned by the base
        // constructor.
        this.closeButton.setTag(null);
        this.cardLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.submitLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener5 = new ui.click.ViewClickListener(this, 5);
        mClickListener3 = new ui.click.ViewClickListener(this, 3);
        mClickListener1 = new ui.click.ViewClickListener(this, 1);
        mClickListener6 = new ui.click.ViewClickListener(this, 6);
        mClickListener4 = new ui.click.ViewClickListener(this, 4);
        mClickListener2 = new ui.click.ViewClickListener(this, 2);
        // The listeners must exist before this call, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and stores nothing.
        if (1 == variableId) {
            setViewModel((CommandTaskAddViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CommandTaskAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 schedules a pass, but executeBindings acts only on 0x2, so a new view model
            // changes no view; clicks pick it up through handleClick instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so no field change can request
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits set during the pass trigger a new pass
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        // Runs on the first pass and after any invalidateAll; a pass caused only by setViewModel
        // skips it.
        if ((dirtyFlags & 0x2L) != 0) {

                // Listener ids do not follow view order: cardLayout gets 1, closeButton 2,
                // submitLayout 3, emailLayout 4, passwordLayout 5 and titleText 6, while
                // footerLayout gets none.
                this.closeButton.setOnClickListener(mClickListener2);
                this.cardLayout.setOnClickListener(mClickListener1);
                this.emailLayout.setOnClickListener(mClickListener4);
                this.passwordLayout.setOnClickListener(mClickListener5);
                this.submitLayout.setOnClickListener(mClickListener3);
                this.titleText.setOnClickListener(mClickListener6);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null;
        boolean viewModelJavaLangObjectNotNull = false;
        // Read at click time, so a tap before setViewModel, or after it is given null, is ignored.
        CommandTaskAddViewModel viewModel = mViewModel;

        // Example: a tap on submitLayout arrives as source id 3 and calls onOptionClick with index
        // 2.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {
                    viewModel.onOptionClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionClick(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionClick(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionClick(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionClick(callbackArg_0, 5);
                }
                break;
            }
        }
    }

}
