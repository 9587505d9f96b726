/*
 * Holds account profile values as observable fields so that data-binding layouts refresh whenever
 * a value changes. Every getter returns the same final holder, so callers change a value with
 * set() on that holder rather than replacing the field. Text fields start as empty strings, the
 * all-card flag starts as false, and the three visibility values start as View.GONE, so their
 * views stay hidden until a caller sets them to VISIBLE.
 */
package com.ww.track.bean;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

// 账号信息 Binding Bean
public final class AccountInfoBindingBean {

    // 登录名
    private final ObservableField<String> loginName = new ObservableField<>("");
    // 用户名
    private final ObservableField<String> userName = new ObservableField<>("");
    // 角色名
    private final ObservableField<String> roleName = new ObservableField<>("");
    // 角色id
    private final ObservableField<String> roleId = new ObservableField<>("");

    // 卡类型
    private final ObservableField<String> cardTypeName = new ObservableField<>("");
    // 支持的设备类型
    private final ObservableField<String> deviceTypeName = new ObservableField<>("");
    // 联系人
    private final ObservableField<String> contactUser = new ObservableField<>("");
    // 联系方式
    private final ObservableField<String> contactTel = new ObservableField<>("");
    // 地址
    private final ObservableField<String> address = new ObservableField<>("");

    // 充值联系人
    private final ObservableField<String> rechargeContactUser = new ObservableField<>("");

    /**
     * Starts false; this class does not link it to isShowCheckAllCard, so callers must keep the
     * flag and that visibility in step.
     */
    private final ObservableBoolean supportAllCard = new ObservableBoolean(false);
    // 卡的类型显示出来
    private final ObservableInt isShowCardType = new ObservableInt(View.GONE);
    // 支持的设备类型
    private final ObservableInt isShowDeviceModel = new ObservableInt(View.GONE);
    /**
     * Stores a View visibility constant rather than a boolean, so a layout can bind it straight to
     * android:visibility.
     */
    private final ObservableInt isShowCheckAllCard = new ObservableInt(View.GONE);

    /**
     * Each getter hands out the live holder, so a binding that observes it sees every later set()
     * call.
     */
    public ObservableField<String> getLoginName() { return loginName; }
    public ObservableField<String> getUserName() { return userName; }
    public ObservableField<String> getRoleName() { return roleName; }
    public ObservableField<String> getRoleId() { return roleId; }

    public ObservableField<String> getCardTypeName() { return cardTypeName; }

    public ObservableField<String> getDeviceTypeName() { return deviceTypeName; }

    public ObservableField<String> getContactUser() { return contactUser; }

    public ObservableField<String> getContactTel() { return contactTel; }

    public ObservableField<String> getAddress() { return address; }

    public ObservableField<String> getRechargeContactUser() { return rechargeContactUser; }

    public ObservableBoolean getSupportAllCard() { return supportAllCard; }
    /**
     * Although it is named like a boolean test, it returns the ObservableInt holder; read the
     * current visibility with get().
     */
    public ObservableInt isShowCardType() { return isShowCardType; }
    public ObservableInt isShowDeviceModel() { return isShowDeviceModel; }

    public ObservableInt isShowCheckAllCard() { return isShowCheckAllCard; }

}
