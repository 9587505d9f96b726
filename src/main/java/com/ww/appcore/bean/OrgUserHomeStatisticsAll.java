/*
 * Pairs an alarm summary with the home statistics counts in one object on top of BaseBean<String>.
 * Both fields are null until their setters run, so a reader must expect either one to be missing.
 */
package com.ww.appcore.bean;

public final class OrgUserHomeStatisticsAll extends BaseBean<String> {
    private AlarmSummaryBean deviceAlarmBeans;
    private OrgUserHomeStatistics enterpriseHomeStatisticsBean;

    public final AlarmSummaryBean getDeviceAlarmBeans() {
        return this.deviceAlarmBeans;
    }

    public final OrgUserHomeStatistics getEnterpriseHomeStatisticsBean() {
        return this.enterpriseHomeStatisticsBean;
    }

    public final void setDeviceAlarmBeans(AlarmSummaryBean alarmSummaryBean) {
        this.deviceAlarmBeans = alarmSummaryBean;
    }

    public final void setEnterpriseHomeStatisticsBean(OrgUserHomeStatistics orgUserHomeStatistics) {
        this.enterpriseHomeStatisticsBean = orgUserHomeStatistics;
    }
}
