/*
 * Holds a sub-account record: the id, name, type, parent and root ints and flag fields found in
 * AccountStoresBean, plus logo and logoIcon strings. It has no address, contact, pay or
 * weixinOpenId fields. It also carries a list of nested SubAccountBean entries and a ResultBean
 * holding only a code. All access goes through paired getters and setters that store and return
 * values and references exactly as given, with no copying or checks.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * <p>Description : 子账户信息 </p>
 */
public class AccountStoresSubBean {

    private int accountId;
    private String accountName;
    /**
     * Independent of the type field; both are plain ints that no method here relates to each
     * other.
     */
    private int accountType;
    private String userName;
    /**
     * logo and logoIcon are separate strings, and setting one does not fill in or derive the
     * other.
     */
    private String logo;
    private String logoIcon;
    private int type;
    private int isLeaf;
    private int parentId;
    private int rootId;
    private int roles;
    private long createTime;
    private int isReceiveOfflineMessage;
    private int isReceiveWaring;
    private ResultBean resultBean;
    /**
     * Null until set; the getter hands back this same list, so changes made through it are shared
     * with the bean.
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

    public String getLogo() {
        return logo;
    }

    public String getLogoIcon() {
        return logoIcon;
    }

    public int getParentId() {
        return parentId;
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

    public List<SubAccountBean> getSubAccountBeanList() {
        return subAccountBeanList;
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

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoIcon(String logoIcon) {
        this.logoIcon = logoIcon;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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
     * No defensive copy is made, so the bean and the caller hold one list afterwards.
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

    /**
     * Shaped like AccountStoresBean.ResultBean but a separate nested type, so values must be
     * copied field by field to move between them.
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

    /**
     * Has four fields and no type, unlike AccountStoresBean.SubAccountBean, so entries of the two
     * lists are not interchangeable.
     */
    public static class SubAccountBean {
        private int accountId;
        private int isLeaf;
        private int parentId;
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

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
