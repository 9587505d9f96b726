/*
 * Holds one calendar cell in public fields that the constructor sets. The getters return the same
 * values under several names: getTimeId, getId and getTimestamp all return timeId, and getStatus
 * and getState both return status.
 */
package app.calendar2;

/**
 * One calendar cell (day or week) and whether the device has track data in it: timeId keys the
 * cell, status is 1 with data and 0 without, start and end are in milliseconds.
 */
public class SelectableDate {
    public long timeId;
    public int status;
    public long startMillis;
    public long endMillis;

    public SelectableDate(long timeId, int status, long startMillis, long endMillis) {
        this.timeId = timeId;
        this.status = status;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public long getTimeId() { return timeId; }
    public long getId() { return timeId; }
    public long getTimestamp() { return timeId; }
    public int getStatus() { return status; }
    public int getState() { return status; }
    public long getStartMillis() { return startMillis; }
    public long getEndMillis() { return endMillis; }
}
