/*
 * Holds one account record together with a list of lighter SubAccountBean entries, each carrying
 * its own accountId, parentId, isLeaf, type and userName. The fields are plain values set and read
 * through paired accessors with no derivation between them: nothing fills the list from parentId
 * or rootId, and nothing checks that entries point back at this accountId. The nested ResultBean
 * carries only a numeric code. References, the list included, are stored and returned as given, so
 * a caller holding the list shares it with this bean.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * <p>Description : AccountStores </p>
 */
public class AccountStoresBean {

    private int accountId;
    private String accountName;
    private String address;
    private String contactTel;
    private String contactUser;
    private long createTime;
    /**
     * An int rather than a boolean, stored as given, so any value passes through unchecked.
     */
    private int isLeaf;
    private int parentId;
    private String payUrl;
    private int rootId;
    /**
     * Independent of accountType below; the two are separate ints, and setting one leaves the
     * other unchanged.
     */
    private int type;
    private String userName;
    private String weixinOpenId;
    private int accountType;
    private int isReceiveOfflineMessage;
    private int isReceiveWaring;
    private int roles;
    private ResultBean resultBean;
    /**
     * Null until setSubAccountBeanList is called; an empty list and a null list are both possible
     * and are not the same thing to a caller iterating it.
     */
    private List<SubAccountBean> subAccountBeanList;


    public int getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getContactUser() {
        return contactUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public int getIsReceiveOfflineMessage() {
        return isReceiveOfflineMessage;
    }

    public int getIsReceiveWaring() {
        return isReceiveWaring;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public int getRoles() {
        return roles;
    }

    public int getRootId() {
        return rootId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * contents.
     */
    public List<SubAccountBean> getSubAccountBeanList() {
        return subAccountBeanList;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setIsReceiveOfflineMessage(int isReceiveOfflineMessage) {
        this.isReceiveOfflineMessage = isReceiveOfflineMessage;
    }

    public void setIsReceiveWaring(int isReceiveWaring) {
        this.isReceiveWaring = isReceiveWaring;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setRoles(int roles) {
        this.roles = roles;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    /**
     * Keeps the caller's list reference with no copy, so later edits the caller makes to that list
     * show up here.
     */
    public void setSubAccountBeanList(List<SubAccountBean> subAccountBeanList) {
        this.subAccountBeanList = subAccountBeanList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    /**
     * Differs from AccountStoresSubBean.SubAccountBean, which has no type field; the two are
     * distinct types and cannot stand in for each other.
     */
    public static class SubAccountBean {

        private int accountId;
        private int isLeaf;
        private int parentId;
        private int type;
        private String userName;


        public int getAccountId() {
            return accountId;
        }

        public int getIsLeaf() {
            return isLeaf;
        }

        public int getParentId() {
            return parentId;
        }

        public int getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setIsLeaf(int isLeaf) {
            this.isLeaf = isLeaf;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Carries only a code, with no result text, unlike AccountInfoBean.ResultBean.
     */
    public static class ResultBean {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
