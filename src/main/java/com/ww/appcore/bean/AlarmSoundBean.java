/*
 * Plain holder for an alarm sound, a string-to-string sound map, a channel ID and a nested result,
 * with getCode reading the result code even when no result is set.
 */
package com.ww.appcore.bean;

import java.util.HashMap;

public class AlarmSoundBean {
   private String alarmSound;
   /**
    * Stored and returned as the same HashMap instance, so callers editing the returned map change
    * this bean's map.
    */
   private HashMap<String, String> alarmSoundMap;
   private String channelId;
   private ResultBeanBean resultBean;

    public String getAlarmSound() {
        return this.alarmSound;
    }

    public HashMap<String, String> getAlarmSoundMap() {
        return this.alarmSoundMap;
    }

    public String getChannelId() {
        return this.channelId;
    }

    /**
     * Returns -1 when no result is set; for example a new bean gives -1, and after setResultBean
     * with a result whose code is 200 it gives 200.
     */
    public int getCode() {
        return this.resultBean == null ? -1 : this.resultBean.getCode();
    }

    public ResultBeanBean getResultBean() {
        return this.resultBean;
    }

    public void setAlarmSound(String alarmSound) {
        this.alarmSound = alarmSound;
    }

    public void setAlarmSoundMap(HashMap<String, String> alarmSoundMap) {
        this.alarmSoundMap = alarmSoundMap;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Static nested holder for the integer code that getCode reads; the code defaults to 0.
     */
    public static class ResultBeanBean {
        private int code;

        public int getCode() {
            return this.code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
