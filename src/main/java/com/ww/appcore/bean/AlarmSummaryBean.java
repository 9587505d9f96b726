/*
 * Holds a result code and a list of per-alarm-type summary entries, each with a count, a type id
 * and name, read and GPS flags, and a nested alarm type. Access goes through paired getters and
 * setters that store and return the given references with no copying. Unlike the alarm beans, none
 * of these classes implement Serializable.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * <p>Description : 报警总类概要 </p>
 */
public class AlarmSummaryBean {

    private ResultBean resultBean;
    /**
     * Null until setBeanList is called; the getter returns this same list, so it is shared with
     * callers.
     */
    private List<BeanListBean> beanList;


    public List<BeanListBean> getBeanList() {
        return beanList;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setBeanList(List<BeanListBean> beanList) {
        this.beanList = beanList;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBean {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BeanListBean {

        /**
         * Carries its own alarmTypeId, separate from the alarmTypeId field of this entry; nothing
         * keeps the two equal, so a reader must pick which one it trusts.
         */
        private AlarmTypeBean alarmTypeBean;
        private boolean isRead;
        private boolean gpsStatus;
        /**
         * Stored as given, with no check against the entry list or against zero or negative
         * values.
         */
        private int alarmCount;
        private int alarmTypeId;
        private String alarmTypeName;


        public int getAlarmCount() {
            return alarmCount;
        }

        public AlarmTypeBean getAlarmTypeBean() {
            return alarmTypeBean;
        }

        public int getAlarmTypeId() {
            return alarmTypeId;
        }

        public String getAlarmTypeName() {
            return alarmTypeName;
        }

        public boolean isGpsStatus() {
            return gpsStatus;
        }

        /**
         * isIsRead and isRead both return this one field, so either naming convention sees the
         * same flag.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setAlarmCount(int alarmCount) {
            this.alarmCount = alarmCount;
        }

        public void setAlarmTypeBean(AlarmTypeBean alarmTypeBean) {
            this.alarmTypeBean = alarmTypeBean;
        }

        public void setAlarmTypeId(int alarmTypeId) {
            this.alarmTypeId = alarmTypeId;
        }

        public void setAlarmTypeName(String alarmTypeName) {
            this.alarmTypeName = alarmTypeName;
        }

        public void setGpsStatus(boolean gpsStatus) {
            this.gpsStatus = gpsStatus;
        }

        /**
         * setIsRead and setRead both write the same field, so the last call to either one decides
         * the stored value.
         */
        public void setIsRead(boolean read) {
            isRead = read;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        /**
         * Holds only an id, with no name, unlike the alarm-type holders in AlarmDetailBean and
         * AlarmInfo.
         */
        public static class AlarmTypeBean {

            private int alarmTypeId;

            public int getAlarmTypeId() {
                return alarmTypeId;
            }

            public void setAlarmTypeId(int alarmTypeId) {
                this.alarmTypeId = alarmTypeId;
            }
        }
    }
}
