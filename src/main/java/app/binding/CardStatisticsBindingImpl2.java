/*
 * Binds the card statistics panel to an AccountManagerViewModel. It shows four counts from a
 * CardStatisticsBean in ManagerNumberView widgets, drives two switches from two ObservableBoolean
 * flags, and sends thirteen view clicks back to the view model. Setters and observable callbacks
 * only set bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings later
 * takes and clears those bits, then updates just the views whose bits are set. Bit 0x1 stands for
 * the getCardPresenterFlag flag, 0x2 for the getManagePageFirstObservable flag, 0x4 for the
 * statistics field, 0x8 for a new view model and 0x10 for a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.accounts.ui.AccountManagerViewModel;
import ui.click.ViewClickListener;
import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.iopgps.R;
import com.ww.track.widget.ManagerNumberView;
import com.ww.track.widget.SwitchButton;

/**
 * Extends CardStatisticsBaseBinding, which holds the view fields and the viewModel field read
 * here. This class also serves as the click callback for all of its own ViewClickListener objects.
 */
public class CardStatisticsBindingImpl2 extends CardStatisticsBaseBinding implements ViewClickListener.ClickCallback {

    /**
     * Null because the layout embeds no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 16 to 31 of the bindings array. These views take part in no binding
     * expression and are found by id, while slots 0 to 15 are found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_line, 16);
        sViewsWithIds.put(R.id.end_line, 17);
        sViewsWithIds.put(R.id.top_line, 18);
        sViewsWithIds.put(R.id.renew_btn, 19);
        sViewsWithIds.put(R.id.info_title, 20);
        sViewsWithIds.put(R.id.email_label, 21);
        sViewsWithIds.put(R.id.limit_label, 22);
        sViewsWithIds.put(R.id.expire_date_label, 23);
        sViewsWithIds.put(R.id.right_line, 24);
        sViewsWithIds.put(R.id.email_line, 25);
        sViewsWithIds.put(R.id.title_line, 26);
        sViewsWithIds.put(R.id.limit_line, 27);
        sViewsWithIds.put(R.id.email_content, 28);
        sViewsWithIds.put(R.id.limit_content, 29);
        sViewsWithIds.put(R.id.expire_date_content, 30);
        sViewsWithIds.put(R.id.label_first_page, 31);
    }

    /**
     * Three clickable views with no field in the base binding, taken from slots 10, 14 and 8 of
     * the bindings array.
     */
    public final LinearLayout mboundView10;
    public final LinearLayout mboundView14;
    public final AppCompatTextView mboundView8;
    /**
     * Each mCallbackN is a ViewClickListener built with id N in the constructor, and that id picks
     * the matching case in handleClick. executeBindings attaches each one to a single view when
     * bit 0x10 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Bit set of pending work, read and written only under the object lock. It starts at -1 (all
     * bits), but the constructor's invalidateAll replaces it with 0x10 before any binding pass.
     */
    public long mDirtyFlags = -1L;

    public CardStatisticsBindingImpl2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 32 is the size of the bindings array: slots 0 to 31, with label_first_page in the
        // highest slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public CardStatisticsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateRegistration uses below (ids 0, 1 and 2).
        // The casts fix the view type of each slot, so reordering views in the layout means
        // changing these indices.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.ww.track.widget.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (com.ww.track.widget.ManagerNumberView) bindings[6]
            , (com.ww.track.widget.ManagerNumberView) bindings[5]
            , (com.ww.track.widget.ManagerNumberView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ww.track.widget.ManagerNumberView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.ww.track.widget.SwitchButton) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        // Clears the tags that mapBindings used to find views in slots 0 to 15. The 13 base-class
        // views here plus the three mboundView views cover all 16 tagged slots.
        this.titleText.setTag(null);
        this.customerText.setTag(null);
        this.overdueText.setTag(null);
        this.switchButton.setTag(null);
        this.activeText.setTag(null);
        this.inactiveText.setTag(null);
        this.customerCount.setTag(null);
        this.lifeCardCount.setTag(null);
        this.yearCardCount.setTag(null);
        this.totalLayout.setTag(null);
        this.currDeviceCount.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.cardLayout.setTag(null);
        this.tenthSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Passing this as the callback sends every click into handleClick with the id given here.
        // Ids 1 to 13 each have a case there.
        mCallback13 = new ViewClickListener(this, 13);
        mCallback9 = new ViewClickListener(this, 9);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback12 = new ViewClickListener(this, 12);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback7 = new ViewClickListener(this, 7);
        // Sets only bit 0x10, which is part of every mask in executeBindings. The first pass
        // therefore attaches all listeners and reads and registers all three observables.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.takeSubFlag != null ? viewModel.takeSubFlag.get() : false
        boolean viewModelTakeSubFlagViewModelTakeSubFlagGetViewModelTakeSubFlagFalse = false;
        // viewModel
        app.accounts.ui.AccountManagerViewModel viewModel = this.viewModel;
        // viewModel.cardStatistics.currAccountDevice, 0 when there are no statistics
        int viewModelCardStatisticsCurrAccountDeviceViewModelCardStatisticsCurrAccountDeviceGet = 0;
        // viewModel.cardStatistics.customer, 0 when there are no statistics
        int viewModelCardStatisticsCustomerViewModelCardStatisticsCustomerGet = 0;
        // viewModel.cardStatistics
        ObservableField<CardStatisticsBean> viewModelCardStatistics = null;
        // viewModel.manageFirstFlag
        ObservableBoolean viewModelManageFirstFlag = null;
        // viewModel.manageFirstFlag != null ? viewModel.manageFirstFlag.get() : false
        boolean viewModelManageFirstFlagViewModelManageFirstFlagGetViewModelManageFirstFlagFalse = false;
        // viewModel.takeSubFlag
        ObservableBoolean viewModelTakeSubFlag = null;
        // viewModel.cardStatistics.deviceTotal, 0 when there are no statistics
        int viewModelCardStatisticsDeviceTotalViewModelCardStatisticsDeviceTotalGet = 0;
        // viewModel.cardStatistics.inActive, 0 when there are no statistics
        int viewModelCardStatisticsInActiveViewModelCardStatisticsInActiveGet = 0;
        // viewModel.cardStatistics != null ? viewModel.cardStatistics.get() : null
        CardStatisticsBean viewModelCardStatisticsGet = null;

        // 0x1f covers all five bits, and every later mask is a subset of it. If this test fails,
        // no other block in the method runs either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0x10, 0x8 and 0x1, so the getCardPresenterFlag flag is re-read on a
            // full refresh, on a new view model or when that flag changes. Example: if only the
            // flag changed, dirtyFlags is 0x1 and 0x1 & 0x19 = 0x1, so this block runs while the
            // 0x1a and 0x1c blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.takeSubFlag
                    viewModelTakeSubFlag = viewModel != null ? viewModel.getCardPresenterFlag() : null;
                    // Registers this binding on the flag as observable slot 0, so a change reaches
                    // onFieldChange with localFieldId 0. Passing null drops the old registration
                    // held in that slot.
                    updateRegistration(0, viewModelTakeSubFlag);


                    // read viewModel.takeSubFlag != null ? viewModel.takeSubFlag.get() : false
                    viewModelTakeSubFlagViewModelTakeSubFlagGetViewModelTakeSubFlagFalse = (viewModelTakeSubFlag != null) ? viewModelTakeSubFlag.get() : false;
            }
            // 0x1a is bits 0x10, 0x8 and 0x2; the getManagePageFirstObservable flag is registered
            // as slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.manageFirstFlag
                    viewModelManageFirstFlag = viewModel != null ? viewModel.getManagePageFirstObservable() : null;
                    updateRegistration(1, viewModelManageFirstFlag);


                    // read viewModel.manageFirstFlag != null ? viewModel.manageFirstFlag.get() : false
                    viewModelManageFirstFlagViewModelManageFirstFlagGetViewModelManageFirstFlagFalse = (viewModelManageFirstFlag != null) ? viewModelManageFirstFlag.get() : false;
            }
            // 0x1c is bits 0x10, 0x8 and 0x4; the statistics field is registered as slot 2.
            // ObservableField.set notifies only when the reference differs, so setting the same
            // bean again after changing its counts does not mark bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.cardStatistics
                    viewModelCardStatistics = viewModel != null ? viewModel.getCardStatistics() : null;
                    updateRegistration(2, viewModelCardStatistics);


                    // read viewModel.cardStatistics != null ? viewModel.cardStatistics.get() : null
                    viewModelCardStatisticsGet = (viewModelCardStatistics != null) ? viewModelCardStatistics.get() : null;


                    // If the view model is null, the field is null or the field holds no bean, the
                    // four counts stay 0 and every number view shows 0.
                    if (viewModelCardStatisticsGet != null) {
                            // read viewModel.cardStatistics.currAccountDevice
                            viewModelCardStatisticsCurrAccountDeviceViewModelCardStatisticsCurrAccountDeviceGet = viewModelCardStatisticsGet.getCurrAccountDevice();
                            // read viewModel.cardStatistics.customer
                            viewModelCardStatisticsCustomerViewModelCardStatisticsCustomerGet = viewModelCardStatisticsGet.getCustomer();
                            // read viewModel.cardStatistics.inActive
                            viewModelCardStatisticsInActiveViewModelCardStatisticsInActiveGet = viewModelCardStatisticsGet.getInActive();
                            // read viewModel.cardStatistics.deviceTotal
                            viewModelCardStatisticsDeviceTotalViewModelCardStatisticsDeviceTotalGet = viewModelCardStatisticsGet.getDeviceTotal();
                    }
            }
        }

        // Bit 0x10 comes only from invalidateAll, so listeners are attached once per full refresh
        // and not when the view model changes. That is enough because handleClick reads viewModel
        // at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: a tap on titleText runs mCallback6, which is case 6 in handleClick and
            // calls onActionItemClick with code 1. For most views the listener id and the code
            // passed on differ.
            this.titleText.setOnClickListener(mCallback6);
            this.customerText.setOnClickListener(mCallback12);
            this.overdueText.setOnClickListener(mCallback10);
            this.activeText.setOnClickListener(mCallback11);
            this.inactiveText.setOnClickListener(mCallback8);
            this.customerCount.setOnClickListener(mCallback5);
            this.lifeCardCount.setOnClickListener(mCallback4);
            this.yearCardCount.setOnClickListener(mCallback3);
            // Example: a tap on totalLayout runs mCallback1, which is case 1 and calls
            // onCardTypeItemClick with code 9.
            this.totalLayout.setOnClickListener(mCallback1);
            this.currDeviceCount.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback7);
        }
        // CompoundButtonBindingAdapter.setChecked changes switchButton only when its state
        // differs, so rebinding the same value does not toggle it again.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, viewModelManageFirstFlagViewModelManageFirstFlagGetViewModelManageFirstFlagFalse);
        }
        // Each number view takes one count: customerCount the customer count, lifeCardCount the
        // inactive count, yearCardCount the current account devices, currDeviceCount the device total.
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on the same 0x1c bits as the read above, so the locals are filled whenever this
            // block runs.
            ManagerNumberView.updateNumber(this.customerCount, viewModelCardStatisticsCustomerViewModelCardStatisticsCustomerGet);
            ManagerNumberView.updateNumber(this.lifeCardCount, viewModelCardStatisticsInActiveViewModelCardStatisticsInActiveGet);
            ManagerNumberView.updateNumber(this.yearCardCount, viewModelCardStatisticsCurrAccountDeviceViewModelCardStatisticsCurrAccountDeviceGet);
            ManagerNumberView.updateNumber(this.currDeviceCount, viewModelCardStatisticsDeviceTotalViewModelCardStatisticsDeviceTotalGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // tenthSwitch follows the getCardPresenterFlag flag and stays unchecked when that flag
            // or the view model is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tenthSwitch, viewModelTakeSubFlagViewModelTakeSubFlagGetViewModelTakeSubFlagFalse);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTakeSubFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelManageFirstFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCardStatistics((androidx.databinding.ObservableField<com.ww.appcore.bean.CardStatisticsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what a set on ObservableField or
     * ObservableBoolean reports. Returning true makes the base class schedule a rebind.
     */
    public final boolean onChangeViewModelCardStatistics(androidx.databinding.ObservableField<com.ww.appcore.bean.CardStatisticsBean> ViewModelCardStatistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1, so the next pass re-reads only the flag behind tenthSwitch, plus anything
     * else already pending.
     */
    public final boolean onChangeViewModelTakeSubFlag(androidx.databinding.ObservableBoolean ViewModelTakeSubFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so the next pass re-reads the flag that drives switchButton.
     */
    public final boolean onChangeViewModelManageFirstFlag(androidx.databinding.ObservableBoolean ViewModelManageFirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountManagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onCardTypeItemClick(callbackArg_0, 9);
                }
                break;
            }
            case 13: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from mboundView14 through mCallback13.
                    ViewModel.onActionItemClick(callbackArg_0, 14);
                }
                break;
            }
            case 9: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from mboundView10 through mCallback9.
                    ViewModel.onActionItemClick(callbackArg_0, 15);
                }
                break;
            }
            case 4: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from lifeCardCount through mCallback4.
                    ViewModel.onCardTypeItemClick(callbackArg_0, 3);
                }
                break;
            }
            case 2: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from currDeviceCount through mCallback2.
                    ViewModel.onCardTypeItemClick(callbackArg_0, 1);
                }
                break;
            }
            case 10: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onActionItemClick(callbackArg_0, 9);
                }
                break;
            }
            case 5: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from customerCount through mCallback5.
                    ViewModel.onCardTypeItemClick(callbackArg_0, 5);
                }
                break;
            }
            case 3: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from yearCardCount through mCallback3.
                    ViewModel.onCardTypeItemClick(callbackArg_0, 2);
                }
                break;
            }
            case 11: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onActionItemClick(callbackArg_0, 10);
                }
                break;
            }
            case 6: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onActionItemClick(callbackArg_0, 1);
                }
                break;
            }
            case 12: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from customerText through mCallback12.
                    ViewModel.onActionItemClick(callbackArg_0, 11);
                }
                break;
            }
            case 8: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from inactiveText through mCallback8.
                    ViewModel.onActionItemClick(callbackArg_0, 2);
                }
                break;
            }
            case 7: {
                // viewModel
                AccountManagerViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Reached from mboundView8 through mCallback7.
                    ViewModel.onActionItemClick(callbackArg_0, 5);
                }
                break;
            }
        }
    }
}
