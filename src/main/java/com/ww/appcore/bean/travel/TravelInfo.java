/*
 * Holds everything the replay screen needs for one time range, in five pieces filled through
 * setters. The segments in beanList do not copy points; each refers to a run of history by index,
 * so history must keep the order and length it had when those indices were made. The totals follow
 * the per-segment style: durations as raw longs with display strings beside them, and distances
 * and speeds as text. margeTimeItems is one timeline for all channels, while channelTimeItemsList
 * holds one timeline per video channel. Every nested type is Serializable, because Java
 * serialization of this object needs every list element to be Serializable too.
 */
package com.ww.appcore.bean.travel;

import java.io.Serializable;
import java.util.List;

/**
 * Track of a time range for the replay screen: every point (history), the trip/stay segments
 * (beanList, indices into history), the totals (statisticsBean), the merged time spans
 * (margeTimeItems) and the time spans per video channel (channelTimeItemsList).
 */
public class TravelInfo implements Serializable {

    /**
     * Points in the order the segment indices count. Reordering, filtering or trimming this list
     * shifts which points each BeanListBean covers.
     */
    private List<HistoryBean> history;
    /**
     * Each segment covers history from startIndex to endIndex, both inclusive. For example,
     * startIndex 4 and endIndex 9 span six points, 4 through 9.
     */
    private List<BeanListBean> beanList;
    /**
     * One object for the whole range, not one per segment. It is null until setStatisticsBean is
     * called.
     */
    private StatisticsBean statisticsBean;
    /**
     * Spans for the shared timeline across all channels, in milliseconds like every TimeItem.
     */
    private List<TimeItem> margeTimeItems;
    /**
     * One entry per video channel. CustomReplayVideoOperateView.setData takes this list and sizes
     * the video area to one tile per entry, so an empty or null list gives no tiles.
     */
    private List<ChannelTimeItems> channelTimeItemsList;

    public List<HistoryBean> getHistory() { return history; }
    public void setHistory(List<HistoryBean> history) { this.history = history; }
    public List<BeanListBean> getBeanList() { return beanList; }
    public void setBeanList(List<BeanListBean> beanList) { this.beanList = beanList; }
    public StatisticsBean getStatisticsBean() { return statisticsBean; }
    public void setStatisticsBean(StatisticsBean statisticsBean) { this.statisticsBean = statisticsBean; }
    public List<TimeItem> getMargeTimeItems() { return margeTimeItems; }
    public void setMargeTimeItems(List<TimeItem> margeTimeItems) { this.margeTimeItems = margeTimeItems; }
    public List<ChannelTimeItems> getChannelTimeItemsList() { return channelTimeItemsList; }
    public void setChannelTimeItemsList(List<ChannelTimeItems> channelTimeItemsList) { this.channelTimeItemsList = channelTimeItemsList; }

    /** One track point; stayFlag "1" marks a stay point. */
    public static class HistoryBean implements Serializable {
        /**
         * lat and lng are strings, so callers must parse them before doing any arithmetic, and a
         * non-numeric value only fails at that point.
         */
        private String lat;
        private String lng;
        private float course;
        /**
         * speed is a whole number, while course is a float.
         */
        private int speed;
        private long gpsTime;
        /**
         * mileage and stepMileage are both kept as text, so summing over points needs parsing
         * first.
         */
        private String mileage;
        private String stepMileage;
        /**
         * A String rather than a number, so a check must compare it with "1" as text. A null flag
         * never equals "1".
         */
        private String stayFlag;
        /**
         * stayDuration is text, while stayStartTime and stayEndTime are longs. The text is not
         * recomputed from the two times here.
         */
        private String stayDuration;
        private long stayStartTime;
        private long stayEndTime;

        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLng() { return lng; }
        public void setLng(String lng) { this.lng = lng; }
        public float getCourse() { return course; }
        public void setCourse(float course) { this.course = course; }
        public int getSpeed() { return speed; }
        public void setSpeed(int speed) { this.speed = speed; }
        public long getGpsTime() { return gpsTime; }
        public void setGpsTime(long gpsTime) { this.gpsTime = gpsTime; }
        public String getMileage() { return mileage; }
        public void setMileage(String mileage) { this.mileage = mileage; }
        public String getStepMileage() { return stepMileage; }
        public void setStepMileage(String stepMileage) { this.stepMileage = stepMileage; }
        public String getStayFlag() { return stayFlag; }
        public void setStayFlag(String stayFlag) { this.stayFlag = stayFlag; }
        public String getStayDuration() { return stayDuration; }
        public void setStayDuration(String stayDuration) { this.stayDuration = stayDuration; }
        public long getStayStartTime() { return stayStartTime; }
        public void setStayStartTime(long stayStartTime) { this.stayStartTime = stayStartTime; }
        public long getStayEndTime() { return stayEndTime; }
        public void setStayEndTime(long stayEndTime) { this.stayEndTime = stayEndTime; }
    }

    /** One segment: status 1 is driving, anything else a stay; startIndex/endIndex (inclusive) point into history. */
    public static class BeanListBean implements Serializable {
        /**
         * Only 1 means driving. Every other value, including the default 0 of an unset field,
         * counts as a stay.
         */
        private int status;
        /**
         * The range is inclusive at both ends, so a segment has endIndex - startIndex + 1 points.
         * startIndex 3 with endIndex 3 is a single point, and both must stay below history's size.
         */
        private int startIndex;
        private int endIndex;
        private long startTime;
        private long endTime;
        /**
         * tripTime, stopTime and stopAccTime each have a Desc string for display. Each pair is set
         * separately, so when one value changes, its partner has to be updated too.
         */
        private long tripTime;
        private String tripTimeDesc;
        private long stopTime;
        private String stopTimeDesc;
        private long stopAccTime;
        private String stopAccTimeDesc;
        /**
         * mileage, speedAvg and speedMax are text, not numbers, and must be parsed before any
         * comparison or sum.
         */
        private String mileage;
        private String speedAvg;
        private String speedMax;
        /**
         * Address strings for the segment's two ends, stored as given.
         */
        private String startAddress;
        private String endAddress;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public int getStartIndex() { return startIndex; }
        public void setStartIndex(int startIndex) { this.startIndex = startIndex; }
        public int getEndIndex() { return endIndex; }
        public void setEndIndex(int endIndex) { this.endIndex = endIndex; }
        public long getStartTime() { return startTime; }
        public void setStartTime(long startTime) { this.startTime = startTime; }
        public long getEndTime() { return endTime; }
        public void setEndTime(long endTime) { this.endTime = endTime; }
        public long getTripTime() { return tripTime; }
        public void setTripTime(long tripTime) { this.tripTime = tripTime; }
        public String getTripTimeDesc() { return tripTimeDesc; }
        public void setTripTimeDesc(String tripTimeDesc) { this.tripTimeDesc = tripTimeDesc; }
        public long getStopTime() { return stopTime; }
        public void setStopTime(long stopTime) { this.stopTime = stopTime; }
        public String getStopTimeDesc() { return stopTimeDesc; }
        public void setStopTimeDesc(String stopTimeDesc) { this.stopTimeDesc = stopTimeDesc; }
        public long getStopAccTime() { return stopAccTime; }
        public void setStopAccTime(long stopAccTime) { this.stopAccTime = stopAccTime; }
        public String getStopAccTimeDesc() { return stopAccTimeDesc; }
        public void setStopAccTimeDesc(String stopAccTimeDesc) { this.stopAccTimeDesc = stopAccTimeDesc; }
        public String getMileage() { return mileage; }
        public void setMileage(String mileage) { this.mileage = mileage; }
        public String getSpeedAvg() { return speedAvg; }
        public void setSpeedAvg(String speedAvg) { this.speedAvg = speedAvg; }
        public String getSpeedMax() { return speedMax; }
        public void setSpeedMax(String speedMax) { this.speedMax = speedMax; }
        public String getStartAddress() { return startAddress; }
        public void setStartAddress(String startAddress) { this.startAddress = startAddress; }
        public String getEndAddress() { return endAddress; }
        public void setEndAddress(String endAddress) { this.endAddress = endAddress; }
    }

    /** Totals of the whole range. */
    public static class StatisticsBean implements Serializable {
        /**
         * Raw range totals with their display text beside them. Each long and its Desc string are
         * independent fields.
         */
        private long tripTimeTotal;
        private String tripTimeTotalDesc;
        private long stayTimeTotal;
        private String stayTimeTotalDesc;
        /**
         * speedAvg and mileageTotal are text, like the per-segment values.
         */
        private String speedAvg;
        private String mileageTotal;
        private String startAddress;
        private String endAddress;
        /**
         * The bounds of the whole range. They are stored directly, not taken from the first and
         * last segment.
         */
        private long startTime;
        private long endTime;

        public long getTripTimeTotal() { return tripTimeTotal; }
        public void setTripTimeTotal(long tripTimeTotal) { this.tripTimeTotal = tripTimeTotal; }
        public String getTripTimeTotalDesc() { return tripTimeTotalDesc; }
        public void setTripTimeTotalDesc(String tripTimeTotalDesc) { this.tripTimeTotalDesc = tripTimeTotalDesc; }
        public long getStayTimeTotal() { return stayTimeTotal; }
        public void setStayTimeTotal(long stayTimeTotal) { this.stayTimeTotal = stayTimeTotal; }
        public String getStayTimeTotalDesc() { return stayTimeTotalDesc; }
        public void setStayTimeTotalDesc(String stayTimeTotalDesc) { this.stayTimeTotalDesc = stayTimeTotalDesc; }
        public String getSpeedAvg() { return speedAvg; }
        public void setSpeedAvg(String speedAvg) { this.speedAvg = speedAvg; }
        public String getMileageTotal() { return mileageTotal; }
        public void setMileageTotal(String mileageTotal) { this.mileageTotal = mileageTotal; }
        public String getStartAddress() { return startAddress; }
        public void setStartAddress(String startAddress) { this.startAddress = startAddress; }
        public String getEndAddress() { return endAddress; }
        public void setEndAddress(String endAddress) { this.endAddress = endAddress; }
        public long getStartTime() { return startTime; }
        public void setStartTime(long startTime) { this.startTime = startTime; }
        public long getEndTime() { return endTime; }
        public void setEndTime(long endTime) { this.endTime = endTime; }
    }

    /** A time span on the replay timeline, in milliseconds; color is the timeline's type code (2 blue, 3 red, other grey). */
    public static class TimeItem implements Serializable {
        /**
         * Milliseconds, whereas TravelDataStatus uses seconds, so converting between them
         * multiplies or divides by 1000: 60 seconds is 60000 ms.
         */
        private long startTime;
        private long endTime;
        /**
         * Only 2 and 3 have colours of their own. The default 0 and every other code draw grey.
         */
        private int color;

        public long getStartTime() { return startTime; }
        public void setStartTime(long startTime) { this.startTime = startTime; }
        public long getEndTime() { return endTime; }
        public void setEndTime(long endTime) { this.endTime = endTime; }
        public int getColor() { return color; }
        public void setColor(int color) { this.color = color; }
    }

    /** The time spans of one video channel. */
    public static class ChannelTimeItems implements Serializable {
        /**
         * The channel number of this set of spans. timeItems holds only that channel's spans,
         * which are separate from the merged timeline.
         */
        private int channel;
        private List<TimeItem> timeItems;

        public int getChannel() { return channel; }
        public void setChannel(int channel) { this.channel = channel; }
        public List<TimeItem> getTimeItems() { return timeItems; }
        public void setTimeItems(List<TimeItem> timeItems) { this.timeItems = timeItems; }
    }
}
