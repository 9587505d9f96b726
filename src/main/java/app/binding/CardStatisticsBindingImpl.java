/*
 * Binds a card statistics screen to an AccountManagerViewModel. It watches six observables on the
 * model, marks one dirty bit per observable when it changes, and in executeBindings copies their
 * values into number views, visibilities and switch states. Setting a model through setVariable or
 * setModel marks its own bit and requests a rebind. invalidateAll marks the full-refresh bit,
 * which also wires the click listeners. handleClick maps source ids 1–22, the same ids given to
 * those listeners, to a view-model method and argument. The dirty flags are only read and written
 * inside synchronized(this) blocks, so flag updates and a binding pass never interleave.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.accounts.ui.AccountManagerViewModel;

import ui.click.ViewClickListener;

import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.iopgps.R;
import com.ww.track.widget.ManagerNumberView;
import com.ww.track.widget.SwitchButton;

/**
 * The view fields titleText through secondSwitch and the model field come from ManagerBaseBinding.
 * Implementing ClickCallback lets the single handleClick method serve all 22 listeners created in
 * the constructor.
 */
public class CardStatisticsBindingImpl extends ManagerBaseBinding implements ViewClickListener.ClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the one view that is located by id at slot 25 of the bindings array; the
        // constructor passes that slot to the superclass as a TextView.
        sViewsWithIds.put(R.id.label_first_page, 25);
    }
    /**
     * Bits 0x1–0x20 mark the six observables in registration slots 0–5, 0x40 marks a new model and
     * 0x80 a full invalidation. The starting value -1 sets every bit, but invalidateAll in the
     * constructor replaces it with 0x80 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView19;
    public final LinearLayout mboundView23;
    // listeners
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback7;

    public CardStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 26-slot array: tagged views go in by their
        // binding index and id-only views go in through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public CardStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, which matches cases 0–5 of
        // onFieldChange and the updateRegistration calls in executeBindings. Each bindings slot is
        // cast to the matching superclass parameter in order, so a layout change that moves a view
        // to another index must be mirrored here.
        super(bindingComponent, root, 6
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (SwitchButton) bindings[24]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[12]
            , (TextView) bindings[25]
            , (ManagerNumberView) bindings[7]
            , (ManagerNumberView) bindings[6]
            , (ManagerNumberView) bindings[5]
            , (ManagerNumberView) bindings[10]
            , (ManagerNumberView) bindings[8]
            , (ManagerNumberView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ManagerNumberView) bindings[3]
            , (ManagerNumberView) bindings[9]
            , (LinearLayout) bindings[0]
            , (SwitchButton) bindings[2]);
        // Clearing the tags removes the binding markers that mapBindings relied on, which leaves
        // the views' tags free for other use.
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.versionText.setTag(null);
        this.addressText.setTag(null);
        this.timeText.setTag(null);
        this.enableSwitch.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        this.firstNumberView.setTag(null);
        this.secondNumberView.setTag(null);
        this.thirdNumberView.setTag(null);
        this.fourthNumberView.setTag(null);
        this.fifthNumberView.setTag(null);
        this.sixthNumberView.setTag(null);
        this.expandLayout.setTag(null);
        this.seventhNumberView.setTag(null);
        this.eighthNumberView.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.bottomLayout.setTag(null);
        this.secondSwitch.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new ViewClickListener(this, 2);
        mCallback26 = new ViewClickListener(this, 14);
        mCallback20 = new ViewClickListener(this, 22);
        mCallback9 = new ViewClickListener(this, 9);
        mCallback23 = new ViewClickListener(this, 21);
        mCallback14 = new ViewClickListener(this, 5);
        mCallback27 = new ViewClickListener(this, 17);
        mCallback11 = new ViewClickListener(this, 3);
        mCallback6 = new ViewClickListener(this, 11);
        mCallback3 = new ViewClickListener(this, 10);
        mCallback18 = new ViewClickListener(this, 18);
        mCallback5 = new ViewClickListener(this, 6);
        mCallback13 = new ViewClickListener(this, 4);
        mCallback15 = new ViewClickListener(this, 12);
        mCallback25 = new ViewClickListener(this, 7);
        mCallback12 = new ViewClickListener(this, 19);
        mCallback8 = new ViewClickListener(this, 15);
        mCallback22 = new ViewClickListener(this, 13);
        mCallback16 = new ViewClickListener(this, 1);
        mCallback10 = new ViewClickListener(this, 20);
        mCallback21 = new ViewClickListener(this, 8);
        mCallback7 = new ViewClickListener(this, 16);
        // Schedules the first binding pass, which attaches the listeners and reads every
        // observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 holds
        // getCardPresenterFlag, 1 getYearCardVisibility, 2 getManagePageFirstObservable, 3
        // getMonthCardVisibility, 4 getLongLifeCardVisibility and 5 getCardStatistics. Returning
        // true makes ViewDataBinding request a rebind; any other slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTakeSubFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCustomerFlag((ObservableInt) object, fieldId);
            case 2 :
                return onChangeYearCardFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOverdueFlag((ObservableInt) object, fieldId);
            case 4 :
                return onChangeActiveFlag((ObservableInt) object, fieldId);
            case 5 :
                return onChangeCardStatistics((ObservableField<CardStatisticsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notification for the observable's whole value; any other property id
     * returns false, so no rebind follows. A true result sets bit 0x1, which the 0xc1 mask in
     * executeBindings uses to re-read the flag and update secondSwitch.
     */
    public final boolean onChangeTakeSubFlag(ObservableBoolean TakeSubFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2; the 0xc2 mask then re-reads getYearCardVisibility and applies it to
     * eighthNumberView.
     */
    public final boolean onChangeCustomerFlag(ObservableInt CustomerFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4; the 0xc4 mask re-reads getManagePageFirstObservable and sets the checked state of
     * enableSwitch.
     */
    public final boolean onChangeYearCardFlag(ObservableBoolean YearCardFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8; under mask 0xc8, getMonthCardVisibility is re-read and applied to fifthNumberView.
     */
    public final boolean onChangeOverdueFlag(ObservableInt OverdueFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10; mask 0xd0 re-reads getLongLifeCardVisibility for fourthNumberView.
     */
    public final boolean onChangeActiveFlag(ObservableInt ActiveFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20; mask 0xe0 re-reads the whole CardStatisticsBean and refreshes all eight number
     * views, because they all share this one observable.
     */
    public final boolean onChangeCardStatistics(ObservableField<CardStatisticsBean> CardStatistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the model variable
        if (3 == variableId) {
            setModel((AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(AccountManagerViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 3, the model, changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags in one locked step. A notification that arrives while
        // views are being updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, an observable or the bean is null: counts are 0,
        // switches are unchecked, and visibility is 0, which equals View.VISIBLE.
        int yearCardVisibility = 0;
        int currDeviceCount = 0;
        int monthCardCount = 0;
        boolean manageFirstFlag = false;
        int activeCount = 0;
        boolean takeSubFlag = false;
        int monthCardVisibility = 0;
        int yearCardCount = 0;
        int lifeCardCount = 0;
        int deviceTotalCount = 0;
        int customerCount = 0;
        int longLifeCardVisibility = 0;
        int overdueCount = 0;
        // Reading the model once into a local keeps the whole pass on one model, even if setModel
        // runs during it.
        AccountManagerViewModel Model = model;

        // 0xff covers every bit, so when none is set the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

                // Example: after setModel only 0x40 is set, and 0x40 & 0xc1 is nonzero, so this
                // branch runs. After a card statistics change only 0x20 is set, 0x20 & 0xc1 is 0,
                // and secondSwitch is left alone.
                if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableBoolean takeSubFlagObservable = null;
                    if (Model != null) {
                        // read model.takeSubFlag
                        takeSubFlagObservable = Model.getCardPresenterFlag();
                    }
                    // Called even when the observable is null. It moves slot 0's listener to the
                    // current model's observable, or unregisters it, so a replaced model no longer
                    // triggers rebinds.
                    updateRegistration(0, takeSubFlagObservable);
                    if (takeSubFlagObservable != null) {
                        takeSubFlag = takeSubFlagObservable.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableInt yearCardVisibilityObservable = null;
                    if (Model != null) {
                        // read model.yearCardVisibility
                        yearCardVisibilityObservable = Model.getYearCardVisibility();
                    }
                    updateRegistration(1, yearCardVisibilityObservable);
                    if (yearCardVisibilityObservable != null) {
                        yearCardVisibility = yearCardVisibilityObservable.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableBoolean manageFirstFlagObservable = null;
                    if (Model != null) {
                        // read model.manageFirstFlag
                        manageFirstFlagObservable = Model.getManagePageFirstObservable();
                    }
                    updateRegistration(2, manageFirstFlagObservable);
                    if (manageFirstFlagObservable != null) {
                        manageFirstFlag = manageFirstFlagObservable.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableInt monthCardVisibilityObservable = null;
                    if (Model != null) {
                        // read model.monthCardVisibility
                        monthCardVisibilityObservable = Model.getMonthCardVisibility();
                    }
                    updateRegistration(3, monthCardVisibilityObservable);
                    if (monthCardVisibilityObservable != null) {
                        monthCardVisibility = monthCardVisibilityObservable.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableInt longLifeCardVisibilityObservable = null;
                    if (Model != null) {
                        // read model.longLifeCardVisibility
                        longLifeCardVisibilityObservable = Model.getLongLifeCardVisibility();
                    }
                    updateRegistration(4, longLifeCardVisibilityObservable);
                    if (longLifeCardVisibilityObservable != null) {
                        longLifeCardVisibility = longLifeCardVisibilityObservable.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<CardStatisticsBean> CardStatistics = null;
                    if (Model != null) {
                        // read model.cardStatistics
                        CardStatistics = Model.getCardStatistics();
                    }
                    // The registration is on the ObservableField, so storing a new bean in it
                    // notifies slot 5.
                    updateRegistration(5, CardStatistics);
                    CardStatisticsBean cardStatisticsF = null;
                    if (CardStatistics != null) {
                        cardStatisticsF = CardStatistics.get();
                    }

                    // A null bean leaves all eight counts at 0, so the number views show zeros
                    // rather than stale values.
                    if (cardStatisticsF != null) {
                        monthCardCount = cardStatisticsF.getMonthCard();
                        lifeCardCount = cardStatisticsF.getLongLifeCard();
                        yearCardCount = cardStatisticsF.getYearCard();
                        currDeviceCount = cardStatisticsF.getCurrAccountDevice();
                        customerCount = cardStatisticsF.getCustomer();
                        // activeCount holds getInActive and is shown in thirdNumberView.
                        activeCount = cardStatisticsF.getInActive();
                        overdueCount = cardStatisticsF.getOverdue();
                        deviceTotalCount = cardStatisticsF.getDeviceTotal();
                    }
                }
        }
        // Only a full invalidation wires listeners, which happens on the first pass and after
        // invalidateAll; a model change alone never rewires them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(mCallback3);
            this.statusText.setOnClickListener(mCallback26);
            this.versionText.setOnClickListener(mCallback27);
            this.addressText.setOnClickListener(mCallback23);
            this.timeText.setOnClickListener(mCallback12);
            this.labelText.setOnClickListener(mCallback15);
            this.valueText.setOnClickListener(mCallback10);
            this.unitText.setOnClickListener(mCallback8);
            this.summaryText.setOnClickListener(mCallback22);
            this.detailText.setOnClickListener(mCallback7);
            this.actionText.setOnClickListener(mCallback6);
            this.firstNumberView.setOnClickListener(mCallback5);
            this.secondNumberView.setOnClickListener(mCallback14);
            this.thirdNumberView.setOnClickListener(mCallback13);
            this.fourthNumberView.setOnClickListener(mCallback9);
            this.fifthNumberView.setOnClickListener(mCallback25);
            this.sixthNumberView.setOnClickListener(mCallback11);
            this.expandLayout.setOnClickListener(mCallback16);
            this.seventhNumberView.setOnClickListener(mCallback17);
            this.eighthNumberView.setOnClickListener(mCallback21);
            this.mboundView19.setOnClickListener(mCallback18);
            this.mboundView23.setOnClickListener(mCallback20);
        }
        // View updates use the same masks as the reads above, so each view is written only when
        // its source value was re-read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls the switch when its checked state
            // differs, which avoids redundant change callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, manageFirstFlag);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ManagerNumberView.updateNumber(this.firstNumberView, customerCount);
            ManagerNumberView.updateNumber(this.secondNumberView, overdueCount);
            ManagerNumberView.updateNumber(this.thirdNumberView, activeCount);
            ManagerNumberView.updateNumber(this.fourthNumberView, lifeCardCount);
            ManagerNumberView.updateNumber(this.fifthNumberView, monthCardCount);
            ManagerNumberView.updateNumber(this.sixthNumberView, currDeviceCount);
            ManagerNumberView.updateNumber(this.seventhNumberView, deviceTotalCount);
            ManagerNumberView.updateNumber(this.eighthNumberView, yearCardCount);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Visibility ints go straight to setVisibility, so the model's values must be
            // View.VISIBLE, INVISIBLE or GONE.
            this.fourthNumberView.setVisibility(longLifeCardVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.fifthNumberView.setVisibility(monthCardVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.eighthNumberView.setVisibility(yearCardVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, takeSubFlag);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1–9 call onCardTypeItemClick with types 9 and then 1–8. Ids 10–17 call
        // onActionItemClick with 1–8, 18 passes 15, 19–21 pass 9–11, and 22 passes 14. Example:
        // titleText carries mCallback3 with id 10, which reaches onActionItemClick(view, 1). Any
        // unlisted id does nothing.
        switch(sourceId) {
            // expandLayout's listener, mCallback16, lands here, and type 9 is the only card type
            // that falls outside the 1–8 run used by cases 2–9.
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check ignores clicks that arrive before a model is set or after it is
                // cleared.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 9);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 7);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardTypeItemClick(callbackArg_0, 8);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 1);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 2);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 3);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 4);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 5);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 6);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 7);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 8);
                }
                break;
            }
            // mboundView19's listener, mCallback18, lands here and passes 15, which breaks the run
            // used by cases 10–17.
            case 18: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 15);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 9);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 10);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 11);
                }
                break;
            }
            // mboundView23's listener, mCallback20 with id 22, reaches this case and passes 14.
            case 22: {
                // localize variables for thread safety
                // viewModel
                app.accounts.ui.AccountManagerViewModel viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionItemClick(callbackArg_0, 14);
                }
                break;
            }
        }
    }
}
