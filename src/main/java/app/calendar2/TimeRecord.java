/*
 * Stores start and end timestamps in milliseconds, a separate duration and a finished flag.
 * getStartTime and getEndTime return the same fields as getStartMillis and getEndMillis. The
 * duration is never derived from end minus start, so it stays 0 until setDurationMillis is called.
 */
package app.calendar2;

/**启动时间和结束时间*/
public class TimeRecord {
    public long endMillis;
    public boolean finished;
    public long startMillis;
    public long durationMillis;

    public final long getEndMillis() {
        return this.endMillis;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    /**结束时的时间戳*/
    public final long getEndTime() {
        return this.endMillis;
    }

    /**获取经过了多久*/
    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final void setEndMillis(long j) {
        this.endMillis = j;
    }

    public final void setFinished(boolean z) {
        this.finished = z;
    }

    public final void setStartMillis(long j) {
        this.startMillis = j;
    }

    /**开始时的时间戳*/
    public final long getStartTime() {
        return this.startMillis;
    }

    public final void setDurationMillis(long j) {
        this.durationMillis = j;
    }

    /**
     * Sets only start and end, so finished stays false and the duration stays 0.
     */
    public TimeRecord(long j, long j2) {
        this.startMillis = j;
        this.endMillis = j2;
    }

    public TimeRecord() {
    }
}
