/*
 * Wraps a single account ID in a public field set by the constructor.
 */
package com.ww.appcore.bean;

public class OwnerBean {
    public String accountId;

    public OwnerBean(String accountId) {
        this.accountId = accountId;
    }
}
