/*
 * Holds device list totals. The four int counts are set through the constructor, while
 * stayAccOnTotal and lockTotal are boxed Longs that stay null until set.
 */
package com.ww.appcore.bean;

public class DevListCount {
    private int total, onlineTotal, offlineTotal, expiredTotal;
    /**
     * Because these are boxed Longs, the getters return null when nothing was set, and unboxing
     * that result into a long throws a NullPointerException.
     */
    private Long stayAccOnTotal, lockTotal;

    /**
     * The counts are stored as given, with no check that onlineTotal plus offlineTotal equals
     * total or that expiredTotal fits inside it.
     */
    public DevListCount(int total, int onlineTotal, int offlineTotal, int expiredTotal) {
        this.total = total;
        this.onlineTotal = onlineTotal;
        this.offlineTotal = offlineTotal;
        this.expiredTotal = expiredTotal;
    }

    public int getExpiredTotal() {
        return expiredTotal;
    }

    public Long getLockTotal() {
        return lockTotal;
    }

    public int getOfflineTotal() {
        return offlineTotal;
    }

    public int getOnlineTotal() {
        return onlineTotal;
    }

    public Long getStayAccOnTotal() {
        return stayAccOnTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setExpiredTotal(int expiredTotal) {
        this.expiredTotal = expiredTotal;
    }

    public void setLockTotal(Long lockTotal) {
        this.lockTotal = lockTotal;
    }

    public void setOfflineTotal(int offlineTotal) {
        this.offlineTotal = offlineTotal;
    }

    public void setOnlineTotal(int onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    public void setStayAccOnTotal(Long stayAccOnTotal) {
        this.stayAccOnTotal = stayAccOnTotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
