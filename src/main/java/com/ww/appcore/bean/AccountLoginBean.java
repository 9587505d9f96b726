/*
 * Holds one login identity as five strings, each initialised to an empty string, so every getter
 * on a new instance returns "" rather than null until a setter stores something else, null
 * included. The class and all its accessors are final, so they cannot be overridden by a subclass.
 */
package com.ww.appcore.bean;

/**
 * <p>Description : 用户登录账户信息 </p>
 */
public final class AccountLoginBean {

    private String userId = "";
    private String organizationId = "";
    private String organizationName = "";
    private String account = "";
    private String name = "";

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getOrganizationId() {
        return organizationId;
    }

    public final void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public final String getOrganizationName() {
        return organizationName;
    }

    public final void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public final String getAccount() {
        return account;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
