/*
 * Binds the account-info screen's views to an AccountInfoBindingBean and sends clicks to an
 * AccountInfoViewModel. A change to any of the bean's eleven observable fields, to either
 * variable, or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected fields, moves its
 * listeners to their current observables and pushes the values into text and visibility. Five
 * editable fields also flow back: their text watchers copy typed text into the matching bean
 * field. Five click wrappers share one dispatcher that forwards the clicked view and a fixed
 * number to the view model.
 */
package com.ww.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.track.R;

/**
 * Implements the callback Listener so the five click wrappers built in the constructor can call
 * back into _internalCallbackOnClick with their own source id.
 */
public class ActivityAccountInfoBindingImpl extends ActivityAccountInfoBinding implements com.ww.track.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that have an id but no binding expression to slots 15–22 of
        // the 23-slot array that mapBindings fills; slots 0–14 hold views found by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_toolbar, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.layout_customer_name, 17);
        sViewsWithIds.put(R.id.layout_role, 18);
        sViewsWithIds.put(R.id.layout_contact_person, 19);
        sViewsWithIds.put(R.id.layout_phone, 20);
        sViewsWithIds.put(R.id.layout_address, 21);
        sViewsWithIds.put(R.id.layout_renew_contact, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * These views are reached only through this class: mboundView1, mboundView5 and mboundView8
     * take click listeners, mboundView5 and mboundView7 follow isShowCardType, and mboundView8
     * follows isShowDeviceModel.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into bean.address
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textAddress);
            // Reads mBean at the moment of the edit, so text typed while no bean is set, or while
            // the bean's address field is null, is dropped.
            com.ww.track.bean.AccountInfoBindingBean bean = mBean;
            if (bean != null) {
                androidx.databinding.ObservableField<java.lang.String> beanAddress = bean.getAddress();
                if (beanAddress != null) {
                    // Setting the field fires onChangeBeanAddress, which marks bit 0x2, so the
                    // next executeBindings pass calls setText on textAddress with this same
                    // string; TextViewBindingAdapter.setText returns early when the contents
                    // already match.
                    beanAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as for the address, here from textContactPerson into contactUser, whose
     * change later marks dirty bit 0x100.
     */
    private androidx.databinding.InverseBindingListener textContactPersonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into bean.contactUser
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textContactPerson);
            com.ww.track.bean.AccountInfoBindingBean bean = mBean;
            if (bean != null) {
                androidx.databinding.ObservableField<java.lang.String> beanContactUser = bean.getContactUser();
                if (beanContactUser != null) {
                    beanContactUser.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from textCustomerName into userName; the change later marks dirty bit
     * 0x200.
     */
    private androidx.databinding.InverseBindingListener textCustomerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into bean.userName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textCustomerName);
            com.ww.track.bean.AccountInfoBindingBean bean = mBean;
            if (bean != null) {
                androidx.databinding.ObservableField<java.lang.String> beanUserName = bean.getUserName();
                if (beanUserName != null) {
                    beanUserName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from textPhone into contactTel; the change later marks dirty bit 0x1.
     */
    private androidx.databinding.InverseBindingListener textPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into bean.contactTel
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textPhone);
            com.ww.track.bean.AccountInfoBindingBean bean = mBean;
            if (bean != null) {
                androidx.databinding.ObservableField<java.lang.String> beanContactTel = bean.getContactTel();
                if (beanContactTel != null) {
                    beanContactTel.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from textRenewContact into rechargeContactUser; the change later marks
     * dirty bit 0x8.
     */
    private androidx.databinding.InverseBindingListener textRenewContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into bean.rechargeContactUser
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textRenewContact);
            com.ww.track.bean.AccountInfoBindingBean bean = mBean;
            if (bean != null) {
                androidx.databinding.ObservableField<java.lang.String> beanRechargeContactUser = bean.getRechargeContactUser();
                if (beanRechargeContactUser != null) {
                    beanRechargeContactUser.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending-change bits, read and written only under the instance lock: 0x1–0x400 are the eleven
     * bean fields, with bit 1 << localFieldId, 0x800 is data, 0x1000 is bean and 0x2000 means
     * rebind everything. The field starts at -1L, all bits set, until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and collects 23 views into an array, slots 0–14 by
     * binding tag and slots 15–22 through sViewsWithIds.
     */
    public ActivityAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable local fields and matches ids 0–10 used by
        // updateRegistration and onFieldChange; each cast requires the layout to hold that view
        // type in that slot.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag each of these views carried for mapBindings, leaving the view's tag empty
        // once binding has found it.
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rootView.setTag(null);
        this.textAddress.setTag(null);
        this.textCardType.setTag(null);
        this.textContactPerson.setTag(null);
        this.textCustomerName.setTag(null);
        this.textLoginName.setTag(null);
        this.textPhone.setTag(null);
        this.textRenewContact.setTag(null);
        this.textRole.setTag(null);
        this.textSupportDevices.setTag(null);
        this.tvSave.setTag(null);
        // Ties this binding to the root view so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.ww.track.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.ww.track.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.ww.track.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ww.track.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.ww.track.generated.callback.OnClickListener(this, 1);
        // Must come after the wrappers exist, because the first executeBindings pass, driven by
        // flag 0x2000, attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2000 is part of every mask in executeBindings, so
                // this one bit forces each field to be re-read and re-registered and the click and
                // text listeners to be attached.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x800 from setData, even though executeBindings does
            // no view work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 2 are the same ids setData and setBean pass to notifyPropertyChanged. Any
        // other id returns false, meaning this layout does not use that variable, and an object of
        // the wrong type for either id throws ClassCastException.
        switch (variableId) {
            case 3 :
                setData((com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel) variable);
                return true;
            case 2 :
                setBean((com.ww.track.bean.AccountInfoBindingBean) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel Data) {
        // Marks only 0x800, and no mask in executeBindings tests that bit, so a new view model
        // changes no view; the click handlers read mData when a click happens.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ww.track.bean.AccountInfoBindingBean Bean) {
        // Marks 0x1000, which every field mask includes, so all eleven fields are re-read from the
        // new bean and the listeners move to its observables. With a null bean the texts become
        // empty, the listeners are dropped and both visibility values fall back to 0.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeanContactTel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeanCardTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBeanRechargeContactUser((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBeanIsShowCardType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeBeanIsShowDeviceModel((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeBeanLoginName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBeanDeviceTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBeanContactUser((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBeanUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBeanRoleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanContactTel(androidx.databinding.ObservableField<java.lang.String> BeanContactTel, int fieldId) {
        // fieldId 0 is the whole-value change id that an ObservableField or ObservableInt sends on
        // set; other ids are ignored. The bit set here is 1 << 0, that is 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanAddress(androidx.databinding.ObservableField<java.lang.String> BeanAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanCardTypeName(androidx.databinding.ObservableField<java.lang.String> BeanCardTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanRechargeContactUser(androidx.databinding.ObservableField<java.lang.String> BeanRechargeContactUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanIsShowCardType(androidx.databinding.ObservableInt BeanIsShowCardType, int fieldId) {
        // ObservableInt fields follow the same rule; local id 4 gives 1 << 4, that is 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanIsShowDeviceModel(androidx.databinding.ObservableInt BeanIsShowDeviceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanLoginName(androidx.databinding.ObservableField<java.lang.String> BeanLoginName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanDeviceTypeName(androidx.databinding.ObservableField<java.lang.String> BeanDeviceTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanContactUser(androidx.databinding.ObservableField<java.lang.String> BeanContactUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanUserName(androidx.databinding.ObservableField<java.lang.String> BeanUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanRoleName(androidx.databinding.ObservableField<java.lang.String> BeanRoleName, int fieldId) {
        // Local id 10 gives 1 << 10, that is 0x400, the highest field bit, directly below the
        // 0x800 used by setData.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContactTelGet = null;
        java.lang.String beanAddressGet = null;
        int beanIsShowCardTypeGet = 0;
        androidx.databinding.ObservableField<java.lang.String> beanCardTypeName = null;
        int beanIsShowDeviceModelGet = 0;
        androidx.databinding.ObservableField<java.lang.String> beanLoginName = null;
        androidx.databinding.ObservableField<java.lang.String> beanRechargeContactUser = null;
        // mBean is read once, so the whole pass works on one bean even if setBean runs meanwhile.
        com.ww.track.bean.AccountInfoBindingBean bean = mBean;
        java.lang.String beanCardTypeNameGet = null;
        java.lang.String beanUserNameGet = null;
        java.lang.String beanRoleNameGet = null;
        java.lang.String beanDeviceTypeNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanContactTel = null;
        androidx.databinding.ObservableField<java.lang.String> beanRoleName = null;
        java.lang.String beanLoginNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanDeviceTypeName = null;
        androidx.databinding.ObservableField<java.lang.String> beanAddress = null;
        java.lang.String beanContactUserGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanContactUser = null;
        java.lang.String beanRechargeContactUserGet = null;
        androidx.databinding.ObservableInt beanIsShowCardType = null;
        androidx.databinding.ObservableInt beanIsShowDeviceModel = null;
        androidx.databinding.ObservableField<java.lang.String> beanUserName = null;

        // 0x37ff covers every bit except 0x800: the field bits 0x1–0x400 plus bean and full
        // rebind, so a pass caused only by setData skips all the reading.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each block tests its own field bit together with 0x1000 and 0x2000. Example: after
            // contactTel is set, dirtyFlags is 0x1, and 0x1 & 0x3001 is nonzero, so only this
            // block and the textPhone update below run.
            if ((dirtyFlags & 0x3001L) != 0) {


                    if (bean != null) {
                        // read bean.contactTel
                        beanContactTel = bean.getContactTel();
                    }
                    // Runs even when the field is null: it moves the listener for local id 0 to
                    // the current observable and drops the old one, so changes to a replaced bean
                    // no longer reach this view.
                    updateRegistration(0, beanContactTel);


                    if (beanContactTel != null) {
                        // read bean.contactTel.get()
                        beanContactTelGet = beanContactTel.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {


                    if (bean != null) {
                        // read bean.address
                        beanAddress = bean.getAddress();
                    }
                    updateRegistration(1, beanAddress);


                    if (beanAddress != null) {
                        // read bean.address.get()
                        beanAddressGet = beanAddress.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {


                    if (bean != null) {
                        // read bean.cardTypeName
                        beanCardTypeName = bean.getCardTypeName();
                    }
                    updateRegistration(2, beanCardTypeName);


                    if (beanCardTypeName != null) {
                        // read bean.cardTypeName.get()
                        beanCardTypeNameGet = beanCardTypeName.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {


                    if (bean != null) {
                        // read bean.rechargeContactUser
                        beanRechargeContactUser = bean.getRechargeContactUser();
                    }
                    updateRegistration(3, beanRechargeContactUser);


                    if (beanRechargeContactUser != null) {
                        // read bean.rechargeContactUser.get()
                        beanRechargeContactUserGet = beanRechargeContactUser.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {


                    if (bean != null) {
                        // read bean.isShowCardType
                        beanIsShowCardType = bean.isShowCardType();
                    }
                    updateRegistration(4, beanIsShowCardType);


                    // With no bean or no field the value stays 0, which equals View.VISIBLE, so
                    // the card-type rows show.
                    if (beanIsShowCardType != null) {
                        // read bean.isShowCardType.get()
                        beanIsShowCardTypeGet = beanIsShowCardType.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {


                    if (bean != null) {
                        // read bean.isShowDeviceModel
                        beanIsShowDeviceModel = bean.isShowDeviceModel();
                    }
                    updateRegistration(5, beanIsShowDeviceModel);


                    if (beanIsShowDeviceModel != null) {
                        // read bean.isShowDeviceModel.get()
                        beanIsShowDeviceModelGet = beanIsShowDeviceModel.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {


                    if (bean != null) {
                        // read bean.loginName
                        beanLoginName = bean.getLoginName();
                    }
                    updateRegistration(6, beanLoginName);


                    if (beanLoginName != null) {
                        // read bean.loginName.get()
                        beanLoginNameGet = beanLoginName.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {


                    if (bean != null) {
                        // read bean.deviceTypeName
                        beanDeviceTypeName = bean.getDeviceTypeName();
                    }
                    updateRegistration(7, beanDeviceTypeName);


                    if (beanDeviceTypeName != null) {
                        // read bean.deviceTypeName.get()
                        beanDeviceTypeNameGet = beanDeviceTypeName.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {


                    if (bean != null) {
                        // read bean.contactUser
                        beanContactUser = bean.getContactUser();
                    }
                    updateRegistration(8, beanContactUser);


                    if (beanContactUser != null) {
                        // read bean.contactUser.get()
                        beanContactUserGet = beanContactUser.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {


                    if (bean != null) {
                        // read bean.userName
                        beanUserName = bean.getUserName();
                    }
                    updateRegistration(9, beanUserName);


                    if (beanUserName != null) {
                        // read bean.userName.get()
                        beanUserNameGet = beanUserName.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (bean != null) {
                        // read bean.roleName
                        beanRoleName = bean.getRoleName();
                    }
                    updateRegistration(10, beanRoleName);


                    if (beanRoleName != null) {
                        // read bean.roleName.get()
                        beanRoleNameGet = beanRoleName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

            // Only a full invalidation attaches listeners, so they are set in the first pass after
            // construction and not again on each bean change.
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            // Installs the inverse listeners as text watchers with no before, on or after
            // callbacks, so typing in these five EditTexts runs the write-back listeners declared
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textAddress, null, null, null, textAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textContactPerson, null, null, null, textContactPersonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textCustomerName, null, null, null, textCustomerNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textPhone, null, null, null, textPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textRenewContact, null, null, null, textRenewContactandroidTextAttrChanged);
            this.textRole.setOnClickListener(mCallback8);
            this.tvSave.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The int from the bean goes straight to setVisibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE; mboundView5 and mboundView7 both follow it.
            this.mboundView5.setVisibility(beanIsShowCardTypeGet);
            this.mboundView7.setVisibility(beanIsShowCardTypeGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // mboundView8 follows isShowDeviceModel the same way, showing when the value is 0.
            this.mboundView8.setVisibility(beanIsShowDeviceModelGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // A null value, from a missing bean or field, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, beanAddressGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCardType, beanCardTypeNameGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContactPerson, beanContactUserGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCustomerName, beanUserNameGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLoginName, beanLoginNameGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, beanContactTelGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRenewContact, beanRechargeContactUserGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // textRole shows roleName but also carries the click wrapper with source id 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRole, beanRoleNameGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSupportDevices, beanDeviceTypeNameGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each wrapper is created once in the constructor and reused across rebinds.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * The view model receives the clicked view and a per-view number: 4 for mboundView1, 1 for
     * textRole, 2 for mboundView5, 3 for mboundView8 and 0 for tvSave. mData is read at click
     * time, and a click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case ids must match the ids given to the wrappers; a source id with no case is
            // ignored.
            case 1: {
                // data.clickView
                com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel data = mData;
                // data.clickView != null
                boolean dataClickViewJavaLangObjectNull = false;
                // data.clickView
                dataClickViewJavaLangObjectNull = (data != null);
                if (dataClickViewJavaLangObjectNull) {




                    data.clickView(callbackArg_0, 4);
                }
                break;
            }
            case 2: {
                // data.clickView
                com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel data = mData;
                // data.clickView != null
                boolean dataClickViewJavaLangObjectNull = false;
                // data.clickView
                dataClickViewJavaLangObjectNull = (data != null);
                if (dataClickViewJavaLangObjectNull) {




                    data.clickView(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // data.clickView
                com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel data = mData;
                // data.clickView != null
                boolean dataClickViewJavaLangObjectNull = false;
                // data.clickView
                dataClickViewJavaLangObjectNull = (data != null);
                if (dataClickViewJavaLangObjectNull) {




                    data.clickView(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // data.clickView
                com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel data = mData;
                // data.clickView != null
                boolean dataClickViewJavaLangObjectNull = false;
                // data.clickView
                dataClickViewJavaLangObjectNull = (data != null);
                if (dataClickViewJavaLangObjectNull) {




                    data.clickView(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                // data.clickView
                com.ww.tracknew.wkactivity.viewmodel.AccountInfoViewModel data = mData;
                // data.clickView != null
                boolean dataClickViewJavaLangObjectNull = false;
                // data.clickView
                dataClickViewJavaLangObjectNull = (data != null);
                if (dataClickViewJavaLangObjectNull) {




                    // tvSave's click, source id 5, passes 0.
                    data.clickView(callbackArg_0, 0);
                }
                break;
            }
        }
    }
}
