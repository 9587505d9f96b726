/*
 * Serializable settings record for alarm behavior: switches for ring, shake, full screen, full
 * day, receiving messages and long alarms, plus start and end times kept both as strings and as
 * int fields, an icon stay time and a nested result code. Every field is set and read only through
 * plain accessors, with no checks and no conversion between the string and int times.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class AlarmSettingBean implements Serializable {
    /**
     * In a new instance every boolean is false, every int 0, and the strings and resultBean are
     * null.
     */
    private boolean alarmForLong;
    /**
     * The string times and the int time fields below are stored independently; setting one never
     * updates the others.
     */
    private String endTime;
    private int endTimeSecond;
    private int endTimeSecond2;
    private boolean fullDay;
    private boolean fullScreen;
    private int iconStayTime;
    private boolean receiveMessage;
    /**
     * ResultBean is Serializable, so it is serialized together with this object.
     */
    private ResultBean resultBean;
    private boolean ring;
    private boolean shake;
    private String startTime;
    private int startTimeSecond;
    private int startTimeSecond2;

    /**
     * Static nested class, so its instances hold no link to an outer AlarmSettingBean and can be
     * serialized on their own.
     */
    public static class ResultBean implements Serializable {
        private int code;

        public int getCode() {
            return this.code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public boolean getAlarmForLong() {
        return this.alarmForLong;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getEndTimeSecond() {
        return this.endTimeSecond;
    }

    public int getEndTimeSecond2() {
        return this.endTimeSecond2;
    }

    public int getIconStayTime() {
        return this.iconStayTime;
    }

    /**
     * Returns null until setResultBean is called; unlike AlarmSoundBean.getCode, nothing here
     * falls back to a default code.
     */
    public ResultBean getResultBean() {
        return this.resultBean;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getStartTimeSecond() {
        return this.startTimeSecond;
    }

    public int getStartTimeSecond2() {
        return this.startTimeSecond2;
    }

    public boolean isFullDay() {
        return this.fullDay;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public boolean isReceiveMessage() {
        return this.receiveMessage;
    }

    public boolean isRing() {
        return this.ring;
    }

    public boolean isShake() {
        return this.shake;
    }

    public void setAlarmForLong(boolean alarmForLong) {
        this.alarmForLong = alarmForLong;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeSecond(int endTimeSecond) {
        this.endTimeSecond = endTimeSecond;
    }

    public void setEndTimeSecond2(int endTimeSecond2) {
        this.endTimeSecond2 = endTimeSecond2;
    }

    public void setFullDay(boolean fullDay) {
        this.fullDay = fullDay;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setIconStayTime(int iconStayTime) {
        this.iconStayTime = iconStayTime;
    }

    public void setReceiveMessage(boolean receiveMessage) {
        this.receiveMessage = receiveMessage;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeSecond(int startTimeSecond) {
        this.startTimeSecond = startTimeSecond;
    }

    public void setStartTimeSecond2(int startTimeSecond2) {
        this.startTimeSecond2 = startTimeSecond2;
    }
}
