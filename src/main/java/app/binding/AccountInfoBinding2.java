/*
 * Connects an account-info screen to an AccountInfoBindingBean of observable fields and to an
 * AccountInfoViewModel that receives clicks. Changes arrive as bits in mDirtyFlags.
 * setAccountInfo, setPresenter, invalidateAll and the onChange handlers reached through
 * onFieldChange set those bits. executeBindings then clears them, re-reads only the observables
 * whose bits are set, and pushes their values into texts, visibilities and a switch. Five
 * InverseBindingListener fields copy EditText edits back into the bean, which marks the same field
 * dirty again. ViewClickListener instances carry a callback id into handleClick, which forwards
 * the view and a fixed item number to the presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.click.ViewClickListener;
import com.ww.track.bean.AccountInfoBindingBean;
import com.ww.track.widget.SwitchButton;
import app.association.AccountInfoViewModel;

/**
 * Receives clicks through ClickCallback. The presenter is looked up only when a click arrives, so
 * it can be set or replaced at any time after construction.
 */
public class AccountInfoBinding2 extends AccountInfoBinding implements ViewClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 26 of the 27-slot bindings array. These views have an id but no
     * binding expression, and the constructor casts them from those same slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 19);
        sViewsWithIds.put(com.ww.iopgps.R.id.scrollView, 20);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_customer_name, 21);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_role, 22);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_contact_person, 23);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_phone, 24);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_address, 25);
        sViewsWithIds.put(com.ww.iopgps.R.id.layout_renew_contact, 26);
    }

    // views
    public final LinearLayout customerNameLayout;
    /**
     * Visibility follows showCardType, together with nameLayout and contactPersonLayout.
     */
    public final View divider5;
    /**
     * Its clicks reach handleClick as id 4, which calls onItemClick with 5.
     */
    public final ImageView addressIcon;
    /**
     * Visibility follows showCheckAllCard; no click listener is set on it here.
     */
    public final LinearLayout roleLayout;
    public final LinearLayout contactPersonLayout;
    /**
     * Visibility follows showDeviceModel.
     */
    public final LinearLayout phoneLayout2;

    /**
     * Copies the text of nameEdit into accountInfo.address after each edit. executeBindings writes
     * address into the same nameEdit, so both directions must name the same view.
     */
    public androidx.databinding.InverseBindingListener addressCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String address = TextViewBindingAdapter.getTextString(nameEdit);
            // Inverse of accountInfo.address
            AccountInfoBindingBean accountInfoBindingBean = accountInfo;
            // With no bean, or a bean whose address field is null, the edit is dropped and only
            // the view holds the new text.
            boolean accountInfoJavaLangObjectNull = false;
            accountInfoJavaLangObjectNull = (accountInfoBindingBean) != (null);
            if (accountInfoJavaLangObjectNull) {


                androidx.databinding.ObservableField<String> accountInfoAddress = accountInfoBindingBean.getAddress();
                accountInfoJavaLangObjectNull = (accountInfoAddress) != (null);
                if (accountInfoJavaLangObjectNull) {
                    // Setting the field notifies the registration made under local id 1.
                    // onChangeAddress then sets 0x2, and the next pass writes this text back into
                    // nameEdit.
                    accountInfoAddress.set(address);
                }
            }
        }
    };

    /**
     * Same pattern for phoneEdit and contactUser, which is registered under local id 8 and dirties
     * bit 0x100.
     */
    public androidx.databinding.InverseBindingListener contactUserCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String contactUser = TextViewBindingAdapter.getTextString(phoneEdit);
            // Inverse of accountInfo.contactUser
            AccountInfoBindingBean accountInfoBindingBean = accountInfo;
            boolean accountInfoJavaLangObjectNull = false;
            accountInfoJavaLangObjectNull = (accountInfoBindingBean) != (null);
            if (accountInfoJavaLangObjectNull) {


                androidx.databinding.ObservableField<String> accountInfoContactUser = accountInfoBindingBean.getContactUser();
                accountInfoJavaLangObjectNull = (accountInfoContactUser) != (null);
                if (accountInfoJavaLangObjectNull) {
                    accountInfoContactUser.set(contactUser);
                }
            }
        }
    };

    /**
     * Same pattern for emailEdit and userName: local id 9, bit 0x200.
     */
    public androidx.databinding.InverseBindingListener userNameCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String userName = TextViewBindingAdapter.getTextString(emailEdit);
            // Inverse of accountInfo.userName
            AccountInfoBindingBean accountInfoBindingBean = accountInfo;
            boolean accountInfoJavaLangObjectNull = false;
            accountInfoJavaLangObjectNull = (accountInfoBindingBean) != (null);
            if (accountInfoJavaLangObjectNull) {


                androidx.databinding.ObservableField<String> accountInfoUserName = accountInfoBindingBean.getUserName();
                accountInfoJavaLangObjectNull = (accountInfoUserName) != (null);
                if (accountInfoJavaLangObjectNull) {
                    accountInfoUserName.set(userName);
                }
            }
        }
    };

    /**
     * Same pattern for addressEdit and contactTel: local id 0, bit 0x1.
     */
    public androidx.databinding.InverseBindingListener contactTelCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String contactTel = TextViewBindingAdapter.getTextString(addressEdit);
            // Inverse of accountInfo.contactTel
            AccountInfoBindingBean accountInfoBindingBean = accountInfo;
            boolean accountInfoJavaLangObjectNull = false;
            accountInfoJavaLangObjectNull = (accountInfoBindingBean) != (null);
            if (accountInfoJavaLangObjectNull) {


                androidx.databinding.ObservableField<String> accountInfoContactTel = accountInfoBindingBean.getContactTel();
                accountInfoJavaLangObjectNull = (accountInfoContactTel) != (null);
                if (accountInfoJavaLangObjectNull) {
                    accountInfoContactTel.set(contactTel);
                }
            }
        }
    };

    /**
     * Same pattern for remarkEdit and rechargeContactUser: local id 3, bit 0x8.
     */
    public androidx.databinding.InverseBindingListener rechargeContactUserCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String rechargeContactUser = TextViewBindingAdapter.getTextString(remarkEdit);
            // Inverse of accountInfo.rechargeContactUser
            AccountInfoBindingBean accountInfoBindingBean = accountInfo;
            boolean accountInfoJavaLangObjectNull = false;
            accountInfoJavaLangObjectNull = (accountInfoBindingBean) != (null);
            if (accountInfoJavaLangObjectNull) {


                androidx.databinding.ObservableField<String> accountInfoRechargeContactUser = accountInfoBindingBean.getRechargeContactUser();
                accountInfoJavaLangObjectNull = (accountInfoRechargeContactUser) != (null);
                if (accountInfoJavaLangObjectNull) {
                    accountInfoRechargeContactUser.set(rechargeContactUser);
                }
            }
        }
    };
    // listeners
    public final android.view.View.OnClickListener renewClickListener;
    /**
     * Attached to genderText; callback id 2 becomes onItemClick item 1.
     */
    public final android.view.View.OnClickListener roleClickListener;
    /**
     * Attached to birthdayText; callback id 5 becomes item 3.
     */
    public final android.view.View.OnClickListener phoneClickListener;
    /**
     * Attached to customerNameLayout; callback id 1 becomes item 4.
     */
    public final android.view.View.OnClickListener customerNameClickListener;
    /**
     * Attached to addressIcon; callback id 4 becomes item 5.
     */
    public final android.view.View.OnClickListener addressClickListener;
    /**
     * Attached to contactPersonLayout; callback id 3 becomes item 2.
     */
    public final android.view.View.OnClickListener contactPersonClickListener;
    /**
     * Pending-change bits. Bits 0x1 to 0x1000 match local observable ids 0 to 12, 0x2000 is the
     * presenter, 0x4000 the bean and 0x8000 a full rebind. The field starts at -1, all bits set,
     * until the constructor's invalidateAll replaces it with 0x8000. After construction it is read
     * and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 27 tagged or id-listed views under root into an array indexed the
     * way the second constructor expects.
     */
    public AccountInfoBinding2(androidx.databinding.DataBindingComponent rootBindingComponent, android.view.View root) {
        this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type. The 13 passed to super is the number of local observable
     * ids, 0 to 12, that executeBindings registers and onFieldChange dispatches on.
     */
    public AccountInfoBinding2(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // Argument order must match AccountInfoBinding's constructor parameters. A slot in the
        // wrong position binds data to the wrong view, or throws ClassCastException if the types
        // differ.
        super(rootBindingComponent, root, 13
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[22]
                , (View) bindings[19]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[20]
                , (SwitchButton) bindings[10]
                , (EditText) bindings[16]
                , (TextView) bindings[7]
                , (EditText) bindings[14]
                , (EditText) bindings[3]
                , (TextView) bindings[2]
                , (EditText) bindings[15]
                , (EditText) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
        );
        // Clears the layout tags by which each view was located in the bindings array.
        this.nameLayout.setTag(null);
        this.customerNameLayout = (LinearLayout) bindings[1];
        this.customerNameLayout.setTag(null);
        this.divider5 = (android.view.View) bindings[11];
        this.divider5.setTag(null);
        this.roleLayout = (LinearLayout) bindings[12];
        this.roleLayout.setTag(null);
        this.contactPersonLayout = (LinearLayout) bindings[6];
        this.contactPersonLayout.setTag(null);
        this.phoneLayout2 = (LinearLayout) bindings[8];
        this.phoneLayout2.setTag(null);
        this.addressIcon = (ImageView) bindings[9];
        this.addressIcon.setTag(null);
        this.switchLayout.setTag(null);
        this.switchButton.setTag(null);
        this.nameEdit.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.emailLabel.setTag(null);
        this.addressEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.genderText.setTag(null);
        this.birthdayText.setTag(null);
        this.idText.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // The integer given to each ViewClickListener is the callbackId that handleClick switches on.
        // Changing it reroutes the click.
        this.renewClickListener = new ViewClickListener(this, 6);
        this.roleClickListener = new ViewClickListener(this, 2);
        this.phoneClickListener = new ViewClickListener(this, 5);
        this.customerNameClickListener = new ViewClickListener(this, 1);
        this.addressClickListener = new ViewClickListener(this, 4);
        this.contactPersonClickListener = new ViewClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x8000 and schedules the first pass. That pass
        // attaches listeners and watchers and fills every view from the current bean.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change reported while the pass runs then sets fresh
        // bits and triggers another rebind, instead of being wiped by a later clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass uses the same bean even if the field
        // is replaced meanwhile.
        com.ww.track.bean.AccountInfoBindingBean accountInfo = this.accountInfo;
        // When the bean or a field is null, texts stay null, ints stay 0 and the switch stays
        // false. Since 0 passed to setVisibility is View.VISIBLE, a null bean leaves the
        // conditional layouts shown.
        java.lang.String accountInfoCardTypeNameAccountInfoCardTypeNameGet = null;
        androidx.databinding.ObservableField<String> accountInfoRechargeContactUser = null;
        java.lang.String accountInfoRechargeContactUserAccountInfoRechargeContactUserGet = null;
        int accountInfoShowCardTypeGet = 0;
        androidx.databinding.ObservableField<String> accountInfoLoginName = null;
        androidx.databinding.ObservableField<String> accountInfoDeviceTypeName = null;
        java.lang.String accountInfoDeviceTypeNameAccountInfoDeviceTypeNameGet = null;
        androidx.databinding.ObservableField<String> accountInfoContactUser = null;
        java.lang.String accountInfoContactUserAccountInfoContactUserGet = null;
        androidx.databinding.ObservableField<String> accountInfoUserName = null;
        java.lang.String accountInfoUserNameAccountInfoUserNameGet = null;
        java.lang.String accountInfoContactTelAccountInfoContactTelGet = null;
        androidx.databinding.ObservableInt accountInfoShowCheckAllCard = null;
        androidx.databinding.ObservableField<String> accountInfoRoleName = null;
        java.lang.String accountInfoRoleNameAccountInfoRoleNameGet = null;
        androidx.databinding.ObservableInt accountInfoShowDeviceModel = null;
        boolean accountInfoSupportAllCardGet = false;
        androidx.databinding.ObservableBoolean accountInfoSupportAllCard = null;
        androidx.databinding.ObservableField<String> accountInfoAddress = null;
        androidx.databinding.ObservableInt accountInfoShowCardType = null;
        androidx.databinding.ObservableField<String> accountInfoCardTypeName = null;
        androidx.databinding.ObservableField<String> accountInfoContactTel = null;
        java.lang.String accountInfoAddressAccountInfoAddressGet = null;
        int accountInfoShowDeviceModelGet = 0;
        java.lang.String accountInfoLoginNameAccountInfoLoginNameGet = null;
        int accountInfoShowCheckAllCardGet = 0;

        // 0xdfff is every bit except 0x2000, so a presenter-only change skips all reads; nothing
        // below depends on the presenter.
        if ((dirtyFlags & 0xdfffL) != 0) {


            // Each mask is the field's own bit plus 0x4000 and 0x8000. For example, 0xc001 means
            // contactTel changed, the bean was replaced, or a full rebind was requested. After
            // setAccountInfo the flags are 0x4000, which matches all thirteen blocks.
            if ((dirtyFlags & 0xc001L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.contactTel
                    accountInfoContactTel = accountInfo.getContactTel();
                }
                // Re-registers local id 0 on the current contactTel, or on null when the bean or
                // field is missing, which stops observing the previous bean's field. The id must
                // match case 0 in onFieldChange.
                updateRegistration(0, accountInfoContactTel);


                if (accountInfoContactTel != null) {
                    // read accountInfo.contactTel.get()
                    accountInfoContactTelAccountInfoContactTelGet = accountInfoContactTel.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.address
                    accountInfoAddress = accountInfo.getAddress();
                }
                // Local id 1 pairs with onChangeAddress and bit 0x2.
                updateRegistration(1, accountInfoAddress);


                if (accountInfoAddress != null) {
                    // read accountInfo.address.get()
                    accountInfoAddressAccountInfoAddressGet = accountInfoAddress.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.cardTypeName
                    accountInfoCardTypeName = accountInfo.getCardTypeName();
                }
                // Local id 2, bit 0x4. cardTypeName only feeds nameLabel and has no inverse
                // listener.
                updateRegistration(2, accountInfoCardTypeName);


                if (accountInfoCardTypeName != null) {
                    // read accountInfo.cardTypeName.get()
                    accountInfoCardTypeNameAccountInfoCardTypeNameGet = accountInfoCardTypeName.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.rechargeContactUser
                    accountInfoRechargeContactUser = accountInfo.getRechargeContactUser();
                }
                updateRegistration(3, accountInfoRechargeContactUser);


                if (accountInfoRechargeContactUser != null) {
                    // read accountInfo.rechargeContactUser.get()
                    accountInfoRechargeContactUserAccountInfoRechargeContactUserGet = accountInfoRechargeContactUser.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.showCardType
                    accountInfoShowCardType = accountInfo.isShowCardType();
                }
                // showCardType is an ObservableInt whose value goes straight into setVisibility,
                // so it is used as a View visibility constant.
                updateRegistration(4, accountInfoShowCardType);


                if (accountInfoShowCardType != null) {
                    // read accountInfo.showCardType.get()
                    accountInfoShowCardTypeGet = accountInfoShowCardType.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.showDeviceModel
                    accountInfoShowDeviceModel = accountInfo.isShowDeviceModel();
                }
                // Local id 5; its value becomes phoneLayout2's visibility.
                updateRegistration(5, accountInfoShowDeviceModel);


                if (accountInfoShowDeviceModel != null) {
                    // read accountInfo.showDeviceModel.get()
                    accountInfoShowDeviceModelGet = accountInfoShowDeviceModel.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.loginName
                    accountInfoLoginName = accountInfo.getLoginName();
                }
                // Local id 6; loginName is written into emailLabel.
                updateRegistration(6, accountInfoLoginName);


                if (accountInfoLoginName != null) {
                    // read accountInfo.loginName.get()
                    accountInfoLoginNameAccountInfoLoginNameGet = accountInfoLoginName.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.deviceTypeName
                    accountInfoDeviceTypeName = accountInfo.getDeviceTypeName();
                }
                // Local id 7; deviceTypeName is written into birthdayText.
                updateRegistration(7, accountInfoDeviceTypeName);


                if (accountInfoDeviceTypeName != null) {
                    // read accountInfo.deviceTypeName.get()
                    accountInfoDeviceTypeNameAccountInfoDeviceTypeNameGet = accountInfoDeviceTypeName.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.contactUser
                    accountInfoContactUser = accountInfo.getContactUser();
                }
                updateRegistration(8, accountInfoContactUser);


                if (accountInfoContactUser != null) {
                    // read accountInfo.contactUser.get()
                    accountInfoContactUserAccountInfoContactUserGet = accountInfoContactUser.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.userName
                    accountInfoUserName = accountInfo.getUserName();
                }
                updateRegistration(9, accountInfoUserName);


                if (accountInfoUserName != null) {
                    // read accountInfo.userName.get()
                    accountInfoUserNameAccountInfoUserNameGet = accountInfoUserName.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.showCheckAllCard
                    accountInfoShowCheckAllCard = accountInfo.isShowCheckAllCard();
                }
                // Local id 10; its value becomes roleLayout's visibility.
                updateRegistration(10, accountInfoShowCheckAllCard);


                if (accountInfoShowCheckAllCard != null) {
                    // read accountInfo.showCheckAllCard.get()
                    accountInfoShowCheckAllCardGet = accountInfoShowCheckAllCard.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.roleName
                    accountInfoRoleName = accountInfo.getRoleName();
                }
                // Local id 11; roleName is written into genderText.
                updateRegistration(11, accountInfoRoleName);


                if (accountInfoRoleName != null) {
                    // read accountInfo.roleName.get()
                    accountInfoRoleNameAccountInfoRoleNameGet = accountInfoRoleName.get();
                }
            }
            // 0xd000 is bit 0x1000 for supportAllCard plus the bean and full-rebind bits.
            if ((dirtyFlags & 0xd000L) != 0) {

                if (accountInfo != null) {
                    // read accountInfo.supportAllCard
                    accountInfoSupportAllCard = accountInfo.getSupportAllCard();
                }
                // ObservableBoolean under local id 12. Its value sets the switch's checked state,
                // which is false when the bean or field is absent.
                updateRegistration(12, accountInfoSupportAllCard);


                if (accountInfoSupportAllCard != null) {
                    // read accountInfo.supportAllCard.get()
                    accountInfoSupportAllCardGet = accountInfoSupportAllCard.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc010L) != 0) {
            // One int sets the visibility of three views at once. For example, 8 (View.GONE) hides
            // nameLayout, divider5 and contactPersonLayout together.
            this.nameLayout.setVisibility(accountInfoShowCardTypeGet);
            this.divider5.setVisibility(accountInfoShowCardTypeGet);
            this.contactPersonLayout.setVisibility(accountInfoShowCardTypeGet);
        }
        // 0x8000 is set only by invalidateAll. Listeners and watchers are therefore re-attached
        // whenever invalidateAll runs, and not on bean or field changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            // listeners and text watchers are attached once, on the first full rebind
            this.customerNameLayout.setOnClickListener(this.customerNameClickListener);
            this.contactPersonLayout.setOnClickListener(this.contactPersonClickListener);
            this.addressIcon.setOnClickListener(this.addressClickListener);
            // Each watcher pairs an EditText with the inverse listener for the field that the text
            // blocks below write into it. The before, on and after hooks are null; only the
            // inverse listener is given.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, addressCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, contactUserCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, userNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, contactTelCallback);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, rechargeContactUserCallback);
            // genderText, birthdayText and idText are clickable texts routed to callback ids 2, 5
            // and 6.
            this.genderText.setOnClickListener(this.roleClickListener);
            this.birthdayText.setOnClickListener(this.phoneClickListener);
            this.idText.setOnClickListener(this.renewClickListener);
        }
        // roleLayout follows showCheckAllCard; it is 0, so visible, when the bean is null.
        if ((dirtyFlags & 0xc400L) != 0) {
            this.roleLayout.setVisibility(accountInfoShowCheckAllCardGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.phoneLayout2.setVisibility(accountInfoShowDeviceModelGet);
        }
        // Switch state comes from supportAllCard; it is false when the bean or field is missing.
        if ((dirtyFlags & 0xd000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, accountInfoSupportAllCardGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Writing text into an EditText fires its watcher, which pushes the same value back
            // into the bean. TextViewBindingAdapter.setText is relied on to stop that loop from
            // repeating.
            TextViewBindingAdapter.setText(this.nameEdit, accountInfoAddressAccountInfoAddressGet);
        }
        // nameLabel, emailLabel, genderText and birthdayText are only written; no watcher reads
        // them back.
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, accountInfoCardTypeNameAccountInfoCardTypeNameGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, accountInfoContactUserAccountInfoContactUserGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, accountInfoUserNameAccountInfoUserNameGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.emailLabel, accountInfoLoginNameAccountInfoLoginNameGet);
        }
        // contactTel goes into addressEdit, the same view its inverse listener reads.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, accountInfoContactTelAccountInfoContactTelGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, accountInfoRechargeContactUserAccountInfoRechargeContactUserGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.genderText, accountInfoRoleNameAccountInfoRoleNameGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.birthdayText, accountInfoDeviceTypeNameAccountInfoDeviceTypeNameGet);
        }
    }

    /**
     * Reports true for any set bit, including 0x2000 from setPresenter, which causes no view
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. Every bit dropped by the assignment is covered by 0x8000 except
     * 0x2000, which drives no view.
     */
    @Override
    public void invalidateAll() {
        // 0x8000 marks every binding as dirty
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Ids 2 and 3 match the notifyPropertyChanged ids used by the two setters. Any other id
     * returns false, meaning the variable was not handled. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAccountInfo((com.ww.track.bean.AccountInfoBindingBean) variable);
        }
        else if (3 == variableId) {
            setPresenter((AccountInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4000 is in every content mask, so replacing the bean re-reads and re-registers all 13
     * observables on the next pass. Passing null clears every text and resets visibilities to 0
     * and the switch to false.
     */
    @Override
    public void setAccountInfo(com.ww.track.bean.AccountInfoBindingBean AccountInfo) {
        this.accountInfo = AccountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * The presenter is only stored and flagged: executeBindings reads nothing for 0x2000, and
     * handleClick uses the new presenter on the next click.
     */
    public void setPresenter(AccountInfoViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes a change from the observable registered under localFieldId to its handler; the ids
     * match the updateRegistration calls in executeBindings. Returning true tells the base class a
     * rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactTel((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAddress((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCardTypeName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRechargeContactUser((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeShowCardType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeShowDeviceModel((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeLoginName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDeviceTypeName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeContactUser((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeUserName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeShowCheckAllCard((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeRoleName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeSupportAllCard((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which an ObservableField reports from its own set, marks bit 0x2 for the
     * address block. Any other fieldId changes nothing.
     */
    public final boolean onChangeAddress(androidx.databinding.ObservableField<String> AccountInfoAddress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads cardTypeName into nameLabel.
     */
    public final boolean onChangeCardTypeName(androidx.databinding.ObservableField<String> AccountInfoCardTypeName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x1 re-reads contactTel into addressEdit.
     */
    public final boolean onChangeContactTel(androidx.databinding.ObservableField<String> AccountInfoContactTel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads contactUser into phoneEdit.
     */
    public final boolean onChangeContactUser(androidx.databinding.ObservableField<String> AccountInfoContactUser, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads deviceTypeName into birthdayText.
     */
    public final boolean onChangeDeviceTypeName(androidx.databinding.ObservableField<String> AccountInfoDeviceTypeName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates three visibilities at once.
     */
    public final boolean onChangeShowCardType(androidx.databinding.ObservableInt AccountInfoShowCardType, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates roleLayout's visibility.
     */
    public final boolean onChangeShowCheckAllCard(androidx.databinding.ObservableInt AccountInfoShowCheckAllCard, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates phoneLayout2's visibility.
     */
    public final boolean onChangeShowDeviceModel(androidx.databinding.ObservableInt AccountInfoShowDeviceModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads loginName into emailLabel.
     */
    public final boolean onChangeLoginName(androidx.databinding.ObservableField<String> AccountInfoLoginName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads rechargeContactUser into remarkEdit.
     */
    public final boolean onChangeRechargeContactUser(androidx.databinding.ObservableField<String> AccountInfoRechargeContactUser, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads roleName into genderText.
     */
    public final boolean onChangeRoleName(androidx.databinding.ObservableField<String> AccountInfoRoleName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, matched by mask 0xd000, sets the switch.
     */
    public final boolean onChangeSupportAllCard(androidx.databinding.ObservableBoolean AccountInfoSupportAllCard, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads userName into emailEdit.
     */
    public final boolean onChangeUserName(androidx.databinding.ObservableField<String> AccountInfoUserName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Turns a callback id into an item number for presenter.onItemClick. Id 1 (customerNameLayout)
     * gives 4, 2 (genderText) gives 1, 3 (contactPersonLayout) gives 2, 4 (addressIcon) gives 5, 5
     * (birthdayText) gives 3 and 6 (idText) gives 0. With no presenter the click is ignored, and
     * an unknown id does nothing.
     */
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        switch (callbackId) {
            case 1: {
                // Read at click time rather than bind time, which is why setPresenter needs no
                // view update.
                AccountInfoViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, 4);
                }
                break;
            }
            case 2: {
                AccountInfoViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                AccountInfoViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                AccountInfoViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, 5);
                }
                break;
            }
            case 5: {
                AccountInfoViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, 3);
                }
                break;
            }
            case 6: {
                AccountInfoViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, 0);
                }
                break;
            }
        }
    }
}
