/*
 * Holds a contact name and telephone number for renewal. Both start as empty strings rather than
 * null, and the setters store any value given, null included.
 */
package com.ww.appcore.bean;

public final class RenewalInfoBean {
    private String contactUser = "";
    private String contactTel = "";

    public final String getContactTel() {
        return this.contactTel;
    }

    public final String getContactUser() {
        return this.contactUser;
    }

    public final void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public final void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }
}
