/*
 * Public-field item for a home statistics list, holding either a plain count with a background
 * value or alarm data. The three-argument constructor leaves the alarm fields at their defaults
 * with isAlarm false; the other two fill the alarm fields and store resId in alarmId, and only the
 * five-argument one sets iconId.
 */
package com.ww.appcore.bean;

public class HomeDevTjBean {
    public String type;
    public int count;
    public String alarmType; //报警类型
    public int alarmCount;  //报警数量
    public int alarmId;  //报警ID
    public int bg; // 背景

    public int iconId = 0; //图标资源id

    public boolean isAlarm = false;  //是否为报警信息

    public HomeDevTjBean(String type, int count, int bg) {
        this.type = type;
        this.count = count;
        this.bg = bg;
    }

    public HomeDevTjBean(String alarmType, int alarmCount, int resId, boolean isAlarm) {
        this.alarmType = alarmType;
        this.alarmCount = alarmCount;
        this.alarmId = resId;
        this.isAlarm = isAlarm;
    }

    public HomeDevTjBean(int iconId, String alarmType, int alarmCount, int resId, boolean isAlarm) {
        this.iconId = iconId;
        this.alarmType = alarmType;
        this.alarmCount = alarmCount;
        this.alarmId = resId;
        this.isAlarm = isAlarm;
    }
}
