/*
 * Carries one query cell. The constructor sets timeId and the time range, and online is filled in
 * afterwards from the reply.
 */
package com.ww.appcore.bean.travel;

import java.io.Serializable;

/**
 * One calendar cell asked about (timeId, startTime/endTime in seconds); the reply sets online to 1
 * when the device has track data in that range, else 0.
 */
public class TravelDataStatus implements Serializable {

    private long timeId;
    private int online;
    private long startTime;
    private long endTime;

    /**
     * online is not a constructor parameter, so a new cell reads 0, the same as "no data", until
     * setOnline stores the reply's value. startTime and endTime are in seconds.
     */
    public TravelDataStatus(long timeId, long startTime, long endTime) {
        this.timeId = timeId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getTimeId() { return timeId; }
    public void setTimeId(long timeId) { this.timeId = timeId; }
    public int getOnline() { return online; }
    public void setOnline(int online) { this.online = online; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
