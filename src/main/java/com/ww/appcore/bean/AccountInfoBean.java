/*
 * Holds one account's profile as plain mutable fields, read and written only through paired
 * getters and setters with no validation, conversion or synchronization between them. Two static
 * nested holders group related values: ResultBean carries a numeric code with result text, and
 * AccountStatsBean carries four device counters. The outer bean holds one reference to each, and
 * each stays null until its setter is called. Every field starts at the Java default (0 or null)
 * except hasExpiredDevice, which starts as an empty string.
 */
package com.ww.appcore.bean;

/**
 * <p>Description : 用户账户信息 </p>
 */
public class AccountInfoBean {
    private String userName;
    private String weixinOpenId;
    private String ossPrefix;
    private String contactUser;
    private String contactTel;
    private String address;
    /**
     * A long, so a value past the int range is kept whole; this class fixes no unit or epoch for
     * it.
     */
    private long createTime;
    private String payUrl;
    /**
     * Null until setResultBean is called, because the bean never creates its own ResultBean.
     */
    private ResultBean resultBean;
    private int accountId;
    private String realAccount;
    private String realUserName;
    /**
     * Stored exactly as given, with no range check or bit decoding in this class, so any int
     * round-trips unchanged.
     */
    private int roles;
    private int type;
    private int realUserId;
    private String accountName;
    private AccountStatsBean accountStatsBean;
    /**
     * This flag and isReceiveWaring are ints rather than booleans, and nothing here maps them to
     * true or false, so values other than 0 and 1 are kept as they are.
     */
    private int isReceiveOfflineMessage;
    private int isReceiveWaring;
    /**
     * Starting as "" means getHasExpiredDevice on a fresh instance returns a non-null string;
     * passing null to the setter still replaces it with null.
     */
    private String hasExpiredDevice = "";


    public int getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the held instance itself, so changing counters through it also changes what this
     * bean reports.
     */
    public AccountStatsBean getAccountStatsBean() {
        return accountStatsBean;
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

    public String getHasExpiredDevice() {
        return hasExpiredDevice;
    }

    public int getIsReceiveOfflineMessage() {
        return isReceiveOfflineMessage;
    }

    public int getIsReceiveWaring() {
        return isReceiveWaring;
    }

    public String getOssPrefix() {
        return ossPrefix;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getRealAccount() {
        return realAccount;
    }

    public int getRealUserId() {
        return realUserId;
    }

    public String getRealUserName() {
        return realUserName;
    }

    /**
     * Returns the stored reference, which is null if nothing was set; callers reading getCode()
     * need to check for that first.
     */
    public ResultBean getResultBean() {
        return resultBean;
    }

    public int getRoles() {
        return roles;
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

    /**
     * Stores the reference as passed, with no copy, so the caller and this bean share one
     * AccountStatsBean afterwards.
     */
    public void setAccountStatsBean(AccountStatsBean accountStatsBean) {
        this.accountStatsBean = accountStatsBean;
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

    /**
     * Accepts any string, including null, and so can undo the empty-string default set at
     * construction.
     */
    public void setHasExpiredDevice(String hasExpiredDevice) {
        this.hasExpiredDevice = hasExpiredDevice;
    }

    public void setIsReceiveOfflineMessage(int isReceiveOfflineMessage) {
        this.isReceiveOfflineMessage = isReceiveOfflineMessage;
    }

    public void setIsReceiveWaring(int isReceiveWaring) {
        this.isReceiveWaring = isReceiveWaring;
    }

    public void setOssPrefix(String ossPrefix) {
        this.ossPrefix = ossPrefix;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setRealAccount(String realAccount) {
        this.realAccount = realAccount;
    }

    public void setRealUserId(int realUserId) {
        this.realUserId = realUserId;
    }

    public void setRealUserName(String realUserName) {
        this.realUserName = realUserName;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setRoles(int roles) {
        this.roles = roles;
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
     * A separate type from the like-named nested ResultBean classes in the other beans of this
     * package, so an instance of one cannot be assigned where another is expected.
     */
    public static class ResultBean {
        private int code;
        private String result;

        public int getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Keeps four independent counters: setting one changes no other, and nothing here derives
     * deviceTotalNo from the online and offline counts or checks that they add up.
     */
    public static class AccountStatsBean {
        private int deviceNo;
        private int deviceTotalNo;
        private int offlineDeviceNo;
        private int onlineDeviceNo;

        public int getDeviceNo() {
            return deviceNo;
        }

        public int getDeviceTotalNo() {
            return deviceTotalNo;
        }

        public int getOfflineDeviceNo() {
            return offlineDeviceNo;
        }

        public int getOnlineDeviceNo() {
            return onlineDeviceNo;
        }

        public void setDeviceNo(int deviceNo) {
            this.deviceNo = deviceNo;
        }

        public void setDeviceTotalNo(int deviceTotalNo) {
            this.deviceTotalNo = deviceTotalNo;
        }

        public void setOfflineDeviceNo(int offlineDeviceNo) {
            this.offlineDeviceNo = offlineDeviceNo;
        }

        public void setOnlineDeviceNo(int onlineDeviceNo) {
            this.onlineDeviceNo = onlineDeviceNo;
        }
    }
}
