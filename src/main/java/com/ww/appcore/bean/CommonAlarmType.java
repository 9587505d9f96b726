/*
 * Describes one alarm type: an id, a name, an enabled value and two boolean flags. It is
 * Serializable and mapped by Gson. When Gson is built to honour @Expose, the annotations decide
 * the JSON shape: alarmTypeId and enabled are read and written, name is only written and goes out
 * as "alarmName", and isChecked and needAlarm are never read or written.
 */
package com.ww.appcore.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonAlarmType implements Serializable{
    @Expose(deserialize = true, serialize = true)
    private int alarmTypeId;

    /**
     * Because deserialize is false, an incoming "alarmName" is ignored under that Gson setup, so
     * name has to come from the three-argument constructor or from setName.
     */
    @Expose(deserialize = false, serialize = true)
    @SerializedName(value = "alarmName")
    private String name;

    /**
     * Kept out of JSON in both directions, so this flag lives only in the running app and in Java
     * serialization.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isChecked;

    @Expose(deserialize = false, serialize = false)
    private boolean needAlarm;

    /**
     * The declared no-argument constructor lets this initializer run, so enabled stays 0 when the
     * JSON has no enabled value.
     */
    @Expose(deserialize = true, serialize = true)
    private int enabled=0;

    public CommonAlarmType(){}

    /**
     * needAlarm and enabled keep their starting values of false and 0.
     */
    public CommonAlarmType(int id, String name, boolean isChecked){
        this.alarmTypeId = id;
        this.name = name;
        this.isChecked = isChecked;
    }

    public int getAlarmTypeId() {
        return alarmTypeId;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isNeedAlarm() {
        return needAlarm;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAlarmTypeId(int alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAlarm(boolean needAlarm) {
        this.needAlarm = needAlarm;
    }
}
