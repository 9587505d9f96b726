/*
 * Mutable holder for the state of one loading indicator: timing values, a busy flag, a status code
 * and message, and the Context and NoticeDialog it is shown with. It has no logic of its own.
 * Every field is read and written through plain accessors, so callers decide the order in which
 * the start time, the loading flag and the dialog are set.
 */
package com.ww.appcore.utils.loading.bean;

import android.content.Context;

import com.ixbevel.dialoglibrary.NoticeDialog;

public final class LoadingBean {
    private long loadingMills;
    private long loadingStartTime;
    /**
     * Defaults to 2000 until setDelayMills replaces it.
     */
    private long delayMills = 2000L;

    private boolean isLoading;
    /**
     * Starts at -1, not the int default of 0, until setStatus is called.
     */
    private  int status = -1;
    /**
     * Starts as an empty string rather than null, so getMsg returns a non-null value until
     * setMsg(null) is called.
     */
    private String msg = "";

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    private Context mContext;

    public final long getDelayMills() {
        return delayMills;
    }

    public final void setDelayMills(long delayMills) {
        this.delayMills = delayMills;
    }


    public final NoticeDialog getDialog() {
        return dialog;
    }

    public final void setDialog(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    private NoticeDialog dialog;

    public final long getLoadingMills() {
        return loadingMills;
    }

    public final void setLoadingMills(long loadingMills) {
        this.loadingMills = loadingMills;
    }

    public final long getLoadingStartTime() {
        return loadingStartTime;
    }

    public final void setLoadingStartTime(long loadingStartTime) {
        this.loadingStartTime = loadingStartTime;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Lists only loadingMills, loadingStartTime, isLoading, status and mContext; delayMills,
        // msg and dialog are not printed.
        return "LoadingBean(loadingMills=" + this.loadingMills + ", loadingStartTime=" + this.loadingStartTime + ", isLoading=" + this.isLoading + ", status=" + this.status + ", mContext=" + this.mContext + ")";
    }
}
