/*
 * Mutable record of a paying account. It holds identity and contact strings, a type string, two
 * device counts (maxDeviceNum and deviceNumBalance), an end time kept both as a long and as a
 * descriptive string, an int root, and an optional parent account of the same type. Nothing is
 * validated or derived here, and every field is set on its own, so keeping endTime in step with
 * endTimeDesc, or the two device counts consistent, is up to whoever fills the object.
 */
package com.ww.appcore.bean.paycustomer;

public final class PayAccountInfo {
    private String accountId;
    private String address;
    private String company;
    private String contactTel;
    private String contactUser;
    private int deviceNumBalance;
    private String email;
    private long endTime;
    private String endTimeDesc;
    private String link;
    private int maxDeviceNum;
    /**
     * Null until set; calling getParentAccountBean repeatedly walks up a chain of accounts.
     */
    private PayAccountInfo parentAccountBean;
    /**
     * Plain int that defaults to 0; no meaning or range is enforced here.
     */
    private int root;
    private String type;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getContactTel() {
        return this.contactTel;
    }

    public final String getContactUser() {
        return this.contactUser;
    }

    public final int getDeviceNumBalance() {
        return this.deviceNumBalance;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getEndTimeDesc() {
        return this.endTimeDesc;
    }

    public final String getLink() {
        return this.link;
    }

    public final int getMaxDeviceNum() {
        return this.maxDeviceNum;
    }

    public final PayAccountInfo getParentAccountBean() {
        return this.parentAccountBean;
    }

    public final int getRoot() {
        return this.root;
    }

    public final String getType() {
        return this.type;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public final void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public final void setDeviceNumBalance(int deviceNumBalance) {
        this.deviceNumBalance = deviceNumBalance;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setEndTimeDesc(String endTimeDesc) {
        this.endTimeDesc = endTimeDesc;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setMaxDeviceNum(int maxDeviceNum) {
        this.maxDeviceNum = maxDeviceNum;
    }

    /**
     * Stores the given object by reference, so later changes to the parent are visible through
     * this account.
     */
    public final void setParentAccountBean(PayAccountInfo parentAccountBean) {
        this.parentAccountBean = parentAccountBean;
    }

    public final void setRoot(int root) {
        this.root = root;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
