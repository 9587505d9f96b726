/*
 * Links one alarm type, by an id and name fixed at construction, to the chosen sound.
 */
package com.ww.appcore.bean;

/**
 * The sound chosen for one alarm type.
 */
public class RingtoneSettingBean {
    private String alarmId;
    private String alarmName;
    /**
     * Null until setSelectVoice is called, since the constructor leaves it unset.
     */
    private String selectVoice;

    public RingtoneSettingBean(String alarmId, String alarmName) {
        this.alarmId = alarmId;
        this.alarmName = alarmName;
    }

    public String getAlarmId() {
        return this.alarmId;
    }

    public String getAlarmName() {
        return this.alarmName;
    }

    public String getSelectVoice() {
        return this.selectVoice;
    }

    public void setSelectVoice(String selectVoice) {
        this.selectVoice = selectVoice;
    }
}
