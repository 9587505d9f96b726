/*
 * Binds the manager screen's layout to an IterManagerViewModel: it locates 26 view slots, pushes
 * six observable values from the model into those views, and routes 21 click listeners back to the
 * model. Observable changes arrive through onFieldChange, which sets one bit per source in
 * mDirtyFlags. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the views whose mask overlaps them. Bit 0x40 marks a new model from setData and
 * bit 0x80 marks a full invalidation; both are part of every value mask, so either one re-reads
 * all six values. Click listeners are attached only on the 0x80 pass, and each one reads mData at
 * click time, so a model swapped in later is used without re-attaching them.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;
import com.ww.datepicklibrary.generated.callback.OnClickListener;

/**
 * Implements the generated listener interface so that the OnClickListener objects built in the
 * constructor, each given this and a source id, can hand clicks back to _internalCallbackOnClick.
 */
public class IterFragmentManagerV2BindingImpl extends IterFragmentManagerV2Binding implements com.ww.datepicklibrary.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two views that carry no binding expressions are found by id and placed at fixed slots 24 and
     * 25, after the tagged views in slots 0 to 23. The constructor reads slot 24 as the toolbar
     * and slot 25 as a TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 24);
        sViewsWithIds.put(R.id.label_first_page, 25);
    }
    /**
     * Pending-update bits: 0x1 isContainSub, 0x2 pYearCard, 0x4 isFirstTab, 0x8 pMonthCard, 0x10
     * pLifelongCard, 0x20 cardStatistics, 0x40 a new model from setData, 0x80 full invalidation.
     * The field starts at -1, but the constructor's invalidateAll replaces that with 0x80 before
     * any binding runs. Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 22 has no field in the base class, so it is kept here. It is the only view outside the
     * base fields that receives a click listener (source id 21).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The number in each field name is not the source id the listener was built with. The source
     * id is the name's number minus 15, for example mCallback16 carries 1 and mCallback36 carries
     * 21, and the source id is what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root and fills a 26-slot array: tagged views land at their tag index, and
     * the two ids in sViewsWithIds land at 24 and 25. The private constructor then casts each
     * slot.
     */
    public IterFragmentManagerV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private IterFragmentManagerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding can listen to. It matches localFieldId 0
        // to 5 in onFieldChange and the updateRegistration indices in executeBindings. Each slot
        // is cast to a fixed widget type, so moving a view to another slot in the layout breaks
        // the cast.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.ww.track.widget.SwitchButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (com.ww.track.widget.ManagerNumberView) bindings[7]
            , (com.ww.track.widget.ManagerNumberView) bindings[6]
            , (com.ww.track.widget.ManagerNumberView) bindings[5]
            , (com.ww.track.widget.ManagerNumberView) bindings[10]
            , (com.ww.track.widget.ManagerNumberView) bindings[8]
            , (com.ww.track.widget.ManagerNumberView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ww.track.widget.ManagerNumberView) bindings[3]
            , (com.ww.track.widget.ManagerNumberView) bindings[9]
            , (com.ww.baselibrary.widget.MineToolBar) bindings[24]
            , (com.ww.track.widget.SwitchButton) bindings[2]
            );
        // Each view located through its layout tag gets its tag reset to null after mapping. The
        // toolbar and the label found by id in slots 24 and 25 are left as they are.
        this.btnAddCustomer.setTag(null);
        this.btnAddDevice.setTag(null);
        this.btnCardLog.setTag(null);
        this.btnChangePwd.setTag(null);
        this.btnDetails.setTag(null);
        this.btnFirstPage.setTag(null);
        this.btnRenew.setTag(null);
        this.btnResetPwd.setTag(null);
        this.btnSell.setTag(null);
        this.btnTransferCard.setTag(null);
        this.btnTransferCustomer.setTag(null);
        this.btnTransferDevice.setTag(null);
        this.layoutCustomer.setTag(null);
        this.layoutExpire.setTag(null);
        this.layoutInactive.setTag(null);
        this.layoutLCard.setTag(null);
        this.layoutMCard.setTag(null);
        this.layoutStock.setTag(null);
        this.layoutSwitchBtn.setTag(null);
        this.layoutTotal.setTag(null);
        this.layoutYCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.switchBtn.setTag(null);
        // Records this binding on the root view, which lets the data binding library find this
        // instance again from that root.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 12);
        mCallback23 = new OnClickListener(this, 8);
        mCallback35 = new OnClickListener(this, 20);
        mCallback19 = new OnClickListener(this, 4);
        mCallback30 = new OnClickListener(this, 15);
        mCallback16 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 13);
        mCallback36 = new OnClickListener(this, 21);
        mCallback24 = new OnClickListener(this, 9);
        mCallback32 = new OnClickListener(this, 17);
        mCallback31 = new OnClickListener(this, 16);
        mCallback17 = new OnClickListener(this, 2);
        mCallback25 = new OnClickListener(this, 10);
        mCallback21 = new OnClickListener(this, 6);
        mCallback33 = new OnClickListener(this, 18);
        mCallback29 = new OnClickListener(this, 14);
        mCallback20 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 11);
        mCallback34 = new OnClickListener(this, 19);
        mCallback22 = new OnClickListener(this, 7);
        mCallback18 = new OnClickListener(this, 3);
        // Sets 0x80 and requests a rebind, so the first executeBindings attaches every listener
        // and fills every value. It has to come after the listeners are created, because that pass
        // hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. Any other pending bits are dropped, which loses nothing
        // because 0x80 is part of every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings. There are no included
        // bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is handled, the same id setData announces through
        // notifyPropertyChanged. Any other id returns false, telling the caller that the variable
        // is not part of this layout. Passing null with id 3 still counts as set and clears the
        // model.
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x40 under the lock, notifies property 3 and schedules a rebind.
     * The next executeBindings re-reads every observable of the new model and moves each
     * registration slot onto the new model's observables.
     */
    @Override
    public void setData(@Nullable com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered under localFieldId reports a change.
     * Slot n sets bit 1 << n, so slot 5 sets 0x20. A true result reports that the change was
     * recorded and needs a rebind. Any slot outside 0 to 5 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsContainSub((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataPYearCard((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataIsFirstTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataPMonthCard((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataPLifelongCard((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataCardStatistics((androidx.databinding.ObservableField<com.ww.appcore.bean.CardStatisticsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, the whole-object change that ObservableBoolean.set reports. Any
     * other field id is ignored and returns false. The five handlers after this one follow the
     * same pattern with their own bit.
     */
    private boolean onChangeDataIsContainSub(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the visibility of layoutYCard.
     */
    private boolean onChangeDataPYearCard(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the checked state of btnFirstPage.
     */
    private boolean onChangeDataIsFirstTab(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the visibility of layoutMCard.
     */
    private boolean onChangeDataPMonthCard(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the visibility of layoutLCard.
     */
    private boolean onChangeDataPLifelongCard(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes all eight counts. ObservableField.set notifies only when a different
     * reference is stored, so setting the same bean instance again after changing its contents
     * does not reach this method.
     */
    private boolean onChangeDataCardStatistics(androidx.databinding.ObservableField<com.ww.appcore.bean.CardStatisticsBean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being updated then sets fresh bits and gets its own pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, an observable or the bean is null: false for the
        // two checked states and 0 for visibilities and counts. With no model, every count shows 0
        // and every card view gets visibility 0, which is View.VISIBLE.
        boolean dataIsContainSub = false;
        int dataPYearCard = 0;
        boolean dataIsFirstTab = false;
        int dataPMonthCard = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataPLifelongCard = 0;
        int dataCardStatisticsLongLifeCard = 0;
        androidx.databinding.ObservableField<com.ww.appcore.bean.CardStatisticsBean> dataCardStatistics = null;
        com.ww.appcore.bean.CardStatisticsBean dataCardStatisticsGet = null;
        int dataCardStatisticsMonthCard = 0;
        int dataCardStatisticsCustomer = 0;
        int dataCardStatisticsYearCard = 0;
        int dataCardStatisticsCurrAccountDevice = 0;
        com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel data = mData;
        int dataCardStatisticsInActive = 0;
        int dataCardStatisticsOverdue = 0;
        androidx.databinding.ObservableInt dataPLifelongCard = null;
        androidx.databinding.ObservableBoolean dataIsContainSubData = null;
        int dataCardStatisticsDeviceTotal = 0;
        androidx.databinding.ObservableBoolean dataIsFirstTabData = null;
        androidx.databinding.ObservableInt dataPYearCardData = null;
        androidx.databinding.ObservableInt dataPMonthCardData = null;

        // 0xff covers all eight bits, so values are read whenever anything at all is pending.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each block runs when its own bit, a new model (0x40) or a full invalidation (0x80)
            // is set. For example, dirty 0x4 matches 0xc4 but not 0xc1, so only isFirstTab is
            // re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (data != null) {
                    // read data.isContainSub
                    dataIsContainSubData = data.isContainSub();
                }
                // Points slot 0 at the current observable, or drops the slot when it is null,
                // which is what routes later changes into onFieldChange with localFieldId 0. It
                // runs even when data is null, so an observable from a removed model stops feeding
                // this binding.
                updateRegistration(0, dataIsContainSubData);
                if (dataIsContainSubData != null) {
                    // read data.isContainSub.get()
                    dataIsContainSub = dataIsContainSubData.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (data != null) {
                    // read data.pYearCard
                    dataPYearCardData = data.getPYearCard();
                }
                // Slot 1 tracks pYearCard the same way. Its int value later goes straight to
                // setVisibility.
                updateRegistration(1, dataPYearCardData);
                if (dataPYearCardData != null) {
                    // read data.pYearCard.get()
                    dataPYearCard = dataPYearCardData.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (data != null) {
                    // read data.isFirstTab
                    dataIsFirstTabData = data.isFirstTab();
                }
                // Slot 2 tracks isFirstTab. When the model or the observable is missing,
                // btnFirstPage is set unchecked.
                updateRegistration(2, dataIsFirstTabData);
                if (dataIsFirstTabData != null) {
                    // read data.isFirstTab.get()
                    dataIsFirstTab = dataIsFirstTabData.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (data != null) {
                    // read data.pMonthCard
                    dataPMonthCardData = data.getPMonthCard();
                }
                // Slot 3 tracks pMonthCard. Its int value later goes straight to setVisibility on
                // layoutMCard.
                updateRegistration(3, dataPMonthCardData);
                if (dataPMonthCardData != null) {
                    // read data.pMonthCard.get()
                    dataPMonthCard = dataPMonthCardData.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (data != null) {
                    // read data.pLifelongCard
                    dataPLifelongCard = data.getPLifelongCard();
                }
                // Slot 4 tracks pLifelongCard. Its value is handed directly to setVisibility, so
                // it has to hold a View visibility constant such as 8 (GONE), not a count.
                updateRegistration(4, dataPLifelongCard);
                if (dataPLifelongCard != null) {
                    // read data.pLifelongCard.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataPLifelongCard = dataPLifelongCard.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (data != null) {
                    // read data.cardStatistics
                    dataCardStatistics = data.getCardStatistics();
                }
                // Only the ObservableField is registered, not the bean it holds. The counts
                // refresh when a new bean is set into the field, not when an existing bean's
                // getters start returning other numbers.
                updateRegistration(5, dataCardStatistics);
                if (dataCardStatistics != null) {
                    // read data.cardStatistics.get()
                    dataCardStatisticsGet = dataCardStatistics.get();
                }


                // When the field holds no bean, all eight counts stay 0 and are still pushed to
                // the views, so the number views show 0 instead of keeping earlier figures.
                if (dataCardStatisticsGet != null) {
                    // read data.cardStatistics.get().monthCard
                    dataCardStatisticsMonthCard = dataCardStatisticsGet.getMonthCard();
                    // read data.cardStatistics.get().longLifeCard
                    dataCardStatisticsLongLifeCard = dataCardStatisticsGet.getLongLifeCard();
                    // read data.cardStatistics.get().yearCard
                    dataCardStatisticsYearCard = dataCardStatisticsGet.getYearCard();
                    // read data.cardStatistics.get().currAccountDevice
                    dataCardStatisticsCurrAccountDevice = dataCardStatisticsGet.getCurrAccountDevice();
                    // read data.cardStatistics.get().customer
                    dataCardStatisticsCustomer = dataCardStatisticsGet.getCustomer();
                    // read data.cardStatistics.get().inActive
                    dataCardStatisticsInActive = dataCardStatisticsGet.getInActive();
                    // read data.cardStatistics.get().overdue
                    dataCardStatisticsOverdue = dataCardStatisticsGet.getOverdue();
                    // read data.cardStatistics.get().deviceTotal
                    dataCardStatisticsDeviceTotal = dataCardStatisticsGet.getDeviceTotal();
                }
            }
        }
        // Listeners are attached only on a full invalidation: the constructor's, or any later
        // invalidateAll. setData never sets 0x80, and that is enough because each callback reads
        // mData when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddCustomer.setOnClickListener(mCallback25);
            this.btnAddDevice.setOnClickListener(mCallback29);
            this.btnCardLog.setOnClickListener(mCallback32);
            this.btnChangePwd.setOnClickListener(mCallback35);
            this.btnDetails.setOnClickListener(mCallback33);
            this.btnRenew.setOnClickListener(mCallback27);
            this.btnResetPwd.setOnClickListener(mCallback34);
            this.btnSell.setOnClickListener(mCallback30);
            this.btnTransferCard.setOnClickListener(mCallback28);
            this.btnTransferCustomer.setOnClickListener(mCallback31);
            this.btnTransferDevice.setOnClickListener(mCallback26);
            this.layoutCustomer.setOnClickListener(mCallback21);
            this.layoutExpire.setOnClickListener(mCallback20);
            this.layoutInactive.setOnClickListener(mCallback19);
            this.layoutLCard.setOnClickListener(mCallback24);
            this.layoutMCard.setOnClickListener(mCallback22);
            this.layoutStock.setOnClickListener(mCallback18);
            this.layoutSwitchBtn.setOnClickListener(mCallback16);
            this.layoutTotal.setOnClickListener(mCallback17);
            this.layoutYCard.setOnClickListener(mCallback23);
            this.mboundView22.setOnClickListener(mCallback36);
        }
        // btnFirstPage mirrors isFirstTab and switchBtn mirrors isContainSub. Neither of them gets
        // a click listener in this class, whereas layoutSwitchBtn gets source id 1.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnFirstPage, dataIsFirstTab);
        }
        // Each count goes to its own number view: customer to layoutCustomer, overdue to
        // layoutExpire, inActive to layoutInactive, longLifeCard to layoutLCard, monthCard to
        // layoutMCard, currAccountDevice to layoutStock, deviceTotal to layoutTotal, and yearCard
        // to layoutYCard.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutCustomer, dataCardStatisticsCustomer);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutExpire, dataCardStatisticsOverdue);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutInactive, dataCardStatisticsInActive);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutLCard, dataCardStatisticsLongLifeCard);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutMCard, dataCardStatisticsMonthCard);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutStock, dataCardStatisticsCurrAccountDevice);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutTotal, dataCardStatisticsDeviceTotal);
            com.ww.track.widget.ManagerNumberView.updateNumber(this.layoutYCard, dataCardStatisticsYearCard);
        }
        // Visibility of the three card views comes from their own observables, separate from the
        // counts. A view hidden this way still receives count updates from cardStatistics.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.layoutLCard.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataPLifelongCard);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.layoutMCard.setVisibility(dataPMonthCard);
        }
        // Example: pYearCard set to 8 sets bit 0x2, which matches 0xc2, so
        // layoutYCard.setVisibility(8) hides it with GONE.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.layoutYCard.setVisibility(dataPYearCard);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBtn, dataIsContainSub);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each listener was built with. Ids 1 to 9 (layoutSwitchBtn
        // and the eight number views) call clickNumberBtn, and ids 10 to 21 (the function buttons
        // and slot 22) call clickFuncBtn, each with a fixed int code. A click while mData is null
        // does nothing.
        switch(sourceId) {
            // Id 12 comes from btnRenew (mCallback27) and passes code 3.
            case 12: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERDEVICE = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERDEVICE = mData;
                // mData is read once, so the null check and the call use the same reference even
                // if setData replaces the model meanwhile. The clicked view is forwarded as the
                // first argument.
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERDEVICE = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERDEVICE) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERDEVICE) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERDEVICE.clickFuncBtn(callbackArg_0, 3);
                }
                break;
            }
            // Id 13 comes from btnTransferCard (mCallback28) and passes code 4.
            case 13: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCARD = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCARD = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERCARD = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCARD) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERCARD) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCARD.clickFuncBtn(callbackArg_0, 4);
                }
                break;
            }
            // Id 8 comes from layoutYCard (mCallback23) and passes code 7 to clickNumberBtn.
            case 8: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEYCARD = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEYCARD = mData;
                boolean dataClickNumberBtnMboundView5IntManagerNumberTypeMANAGERNUMBERTYPEYCARD = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEYCARD) != (null);
                if (dataClickNumberBtnMboundView5IntManagerNumberTypeMANAGERNUMBERTYPEYCARD) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEYCARD.clickNumberBtn(callbackArg_0, 7);
                }
                break;
            }
            // Id 20 comes from btnChangePwd (mCallback35) and passes code 11.
            case 20: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPECHANGEPWD = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPECHANGEPWD = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPECHANGEPWD = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPECHANGEPWD) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPECHANGEPWD) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPECHANGEPWD.clickFuncBtn(callbackArg_0, 11);
                }
                break;
            }
            // Id 4 comes from layoutInactive (mCallback19) and passes code 3 to clickNumberBtn.
            case 4: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEINACTIVE = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEINACTIVE = mData;
                boolean dataClickNumberBtnMboundView8IntManagerNumberTypeMANAGERNUMBERTYPEINACTIVE = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEINACTIVE) != (null);
                if (dataClickNumberBtnMboundView8IntManagerNumberTypeMANAGERNUMBERTYPEINACTIVE) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEINACTIVE.clickNumberBtn(callbackArg_0, 3);
                }
                break;
            }
            // Id 15 comes from btnSell (mCallback30) and passes code 6.
            case 15: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESELL = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESELL = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPESELL = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESELL) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPESELL) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESELL.clickFuncBtn(callbackArg_0, 6);
                }
                break;
            }
            // Id 1 comes from layoutSwitchBtn (mCallback16). It goes to clickNumberBtn with code
            // 9, even though that view is not one of the number views.
            case 1: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEPYEARCARD = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEPYEARCARD = mData;
                boolean dataClickNumberBtnMboundView4IntManagerNumberTypeMANAGERNUMBERTYPEPYEARCARD = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEPYEARCARD) != (null);
                if (dataClickNumberBtnMboundView4IntManagerNumberTypeMANAGERNUMBERTYPEPYEARCARD) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEPYEARCARD.clickNumberBtn(callbackArg_0, 9);
                }
                break;
            }
            // Id 16 comes from btnTransferCustomer (mCallback31) and passes code 7.
            case 16: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCUSTOMER = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCUSTOMER = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERCUSTOMER = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCUSTOMER) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERCUSTOMER) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERCUSTOMER.clickFuncBtn(callbackArg_0, 7);
                }
                break;
            }
            // Id 9 comes from layoutLCard (mCallback24) and passes code 8 to clickNumberBtn.
            case 9: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPELCARD = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPELCARD = mData;
                boolean dataClickNumberBtnMboundView0IntManagerNumberTypeMANAGERNUMBERTYPELCARD = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPELCARD) != (null);
                if (dataClickNumberBtnMboundView0IntManagerNumberTypeMANAGERNUMBERTYPELCARD) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPELCARD.clickNumberBtn(callbackArg_0, 8);
                }
                break;
            }
            // Id 17 comes from btnCardLog (mCallback32) and passes code 8.
            case 17: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDEVICELOG = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDEVICELOG = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPEDEVICELOG = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDEVICELOG) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPEDEVICELOG) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDEVICELOG.clickFuncBtn(callbackArg_0, 8);
                }
                break;
            }
            // Id 5 comes from layoutExpire (mCallback20) and passes code 4 to clickNumberBtn.
            case 5: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEEXPIRE = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEEXPIRE = mData;
                boolean dataClickNumberBtnMboundView7IntManagerNumberTypeMANAGERNUMBERTYPEEXPIRE = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEEXPIRE) != (null);
                if (dataClickNumberBtnMboundView7IntManagerNumberTypeMANAGERNUMBERTYPEEXPIRE) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEEXPIRE.clickNumberBtn(callbackArg_0, 4);
                }
                break;
            }
            // Id 21 comes from the container in slot 22 (mCallback36) and passes code 14 to
            // clickFuncBtn.
            case 21: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEEXPIRE = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEEXPIRE = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPESWITCHHIDEEXPIRE = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEEXPIRE) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPESWITCHHIDEEXPIRE) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEEXPIRE.clickFuncBtn(callbackArg_0, 14);
                }
                break;
            }
            // Id 6 comes from layoutCustomer (mCallback21) and passes code 5 to clickNumberBtn.
            case 6: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPECUSTOMER = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPECUSTOMER = mData;
                boolean dataClickNumberBtnMboundView6IntManagerNumberTypeMANAGERNUMBERTYPECUSTOMER = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPECUSTOMER) != (null);
                if (dataClickNumberBtnMboundView6IntManagerNumberTypeMANAGERNUMBERTYPECUSTOMER) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPECUSTOMER.clickNumberBtn(callbackArg_0, 5);
                }
                break;
            }
            // Id 18 comes from btnDetails (mCallback33) and passes code 9.
            case 18: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDETAILS = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDETAILS = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPEDETAILS = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDETAILS) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPEDETAILS) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEDETAILS.clickFuncBtn(callbackArg_0, 9);
                }
                break;
            }
            // Id 14 comes from btnAddDevice (mCallback29) and passes code 5.
            case 14: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEADDCUSTOMER = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEADDCUSTOMER = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPEADDCUSTOMER = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEADDCUSTOMER) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPEADDCUSTOMER) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPEADDCUSTOMER.clickFuncBtn(callbackArg_0, 5);
                }
                break;
            }
            // Id 11 comes from btnTransferDevice (mCallback26) and passes code 2.
            case 11: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERALLDEVICE = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERALLDEVICE = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERALLDEVICE = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERALLDEVICE) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPETRANSFERALLDEVICE) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPETRANSFERALLDEVICE.clickFuncBtn(callbackArg_0, 2);
                }
                break;
            }
            // Id 10 comes from btnAddCustomer (mCallback25) and passes code 1 to clickFuncBtn.
            case 10: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEDEVICE = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEDEVICE = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPESWITCHHIDEDEVICE = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEDEVICE) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPESWITCHHIDEDEVICE) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPESWITCHHIDEDEVICE.clickFuncBtn(callbackArg_0, 1);
                }
                break;
            }
            // Id 7 comes from layoutMCard (mCallback22) and passes code 6 to clickNumberBtn.
            case 7: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEMCARD = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEMCARD = mData;
                boolean dataClickNumberBtnMboundView3IntManagerNumberTypeMANAGERNUMBERTYPEMCARD = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEMCARD) != (null);
                if (dataClickNumberBtnMboundView3IntManagerNumberTypeMANAGERNUMBERTYPEMCARD) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPEMCARD.clickNumberBtn(callbackArg_0, 6);
                }
                break;
            }
            // Id 19 comes from btnResetPwd (mCallback34) and passes code 10.
            case 19: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPERESETPWD = null;
                dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPERESETPWD = mData;
                boolean dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPERESETPWD = (dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPERESETPWD) != (null);
                if (dataClickFuncBtnMboundView2IntManagerTypeMANAGERTYPERESETPWD) {



                    dataClickFuncBtnAndroidViewViewIntManagerTypeMANAGERTYPERESETPWD.clickFuncBtn(callbackArg_0, 10);
                }
                break;
            }
            // Id 2 comes from layoutTotal (mCallback17) and passes code 1 to clickNumberBtn.
            case 2: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPETOTAL = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPETOTAL = mData;
                boolean dataClickNumberBtnMboundView9IntManagerNumberTypeMANAGERNUMBERTYPETOTAL = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPETOTAL) != (null);
                if (dataClickNumberBtnMboundView9IntManagerNumberTypeMANAGERNUMBERTYPETOTAL) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPETOTAL.clickNumberBtn(callbackArg_0, 1);
                }
                break;
            }
            // Id 3 comes from layoutStock (mCallback18) and passes code 2 to clickNumberBtn.
            case 3: {
                // localize variables for thread safety
                com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPESOTCK = null;
                dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPESOTCK = mData;
                boolean dataClickNumberBtnMboundView1IntManagerNumberTypeMANAGERNUMBERTYPESOTCK = (dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPESOTCK) != (null);
                if (dataClickNumberBtnMboundView1IntManagerNumberTypeMANAGERNUMBERTYPESOTCK) {



                    dataClickNumberBtnAndroidViewViewIntManagerNumberTypeMANAGERNUMBERTYPESOTCK.clickNumberBtn(callbackArg_0, 2);
                }
                break;
            }
        }
    }
}
