/*
 * Holds one stretch of the replay ruler as a fixed start, end and type, with an optional untyped
 * payload. QuickSelectViewV2 scans a list of these when a drag ends, taking the first stretch
 * whose start and end (both inclusive) surround the current time.
 */
package app.video.widget;

/**
 * One recorded stretch on the replay time ruler (ReplayTimeView): start and end time in
 * milliseconds and its type (0 no recording, 3 alarm recording, other values other recordings).
 */
public class VideoTimeBean {
    private final long startTime;
    private final long endTime;
    private final int type;

    public VideoTimeBean(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    /** The stretch as the server sent it (e.g. a TravelInfo.TimeItem), kept alongside. */
    private Object item;

    /**
     * The three-argument constructor leaves item null, so getItem returns null unless this
     * constructor was used. Item is the only field that is not final.
     */
    public VideoTimeBean(long startTime, long endTime, int type, Object item) {
        this(startTime, endTime, type);
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "VideoTimeBean(startTime=" + startTime + ", endTime=" + endTime + ", type=" + type + ")";
    }
}
