/*
 * Records the outcome of one network call as an int code with several millisecond values. The
 * two-argument constructor fills only code and timeMills, the four-argument one adds startMills
 * and endMills, and the no-argument one leaves everything at 0. No constructor fills reqTime or
 * timeDuring, and neither is derived from the other fields. A caller that wants the elapsed time
 * must compute it and pass it to setTimeDuring: an endMills of 1700 minus a startMills of 1200
 * gives 500.
 */
package com.ww.appcore.bean;

public final class NetWorkBean {
    private int code;
    private long endMills;
    private long reqTime;
    private long startMills;
    private long timeDuring;
    private long timeMills;

    public NetWorkBean(int code, long timeMills) {
        this.code = code;
        this.timeMills = timeMills;
    }

    public final int getCode() {
        return this.code;
    }

    public final long getEndMills() {
        return this.endMills;
    }

    public final long getReqTime() {
        return this.reqTime;
    }

    public final long getStartMills() {
        return this.startMills;
    }

    public final long getTimeDuring() {
        return this.timeDuring;
    }

    public final long getTimeMills() {
        return this.timeMills;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setEndMills(long endMills) {
        this.endMills = endMills;
    }

    public final void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public final void setStartMills(long startMills) {
        this.startMills = startMills;
    }

    public final void setTimeDuring(long timeDuring) {
        this.timeDuring = timeDuring;
    }

    public final void setTimeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public NetWorkBean(int code, long timeMills, long startMills, long endMills) {
        this.code = code;
        this.timeMills = timeMills;
        this.startMills = startMills;
        this.endMills = endMills;
    }

    public NetWorkBean() {
    }
}
