/*
 * Serializable trigger condition of an association: an alarm type code and name, a scope string
 * and the IDs that scope covers. Its toString is what AssociationAddBean.getCheckStr prints for
 * each entry in triggerConditions.
 */
package com.ww.appcore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AssociationConditionBean implements Serializable {
    private String alarmType;
    private String alarmTypeName;
    private String scope;
    /**
     * Starts empty so callers can add IDs at once, while the three strings start null; the setter
     * may replace the list with null.
     */
    private List<String> scopeIds = new ArrayList<>();

    public final String getAlarmType() {
        return this.alarmType;
    }

    public final String getAlarmTypeName() {
        return this.alarmTypeName;
    }

    public final String getScope() {
        return this.scope;
    }

    public final List<String> getScopeIds() {
        return this.scopeIds;
    }

    public final void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public final void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public final void setScope(String scope) {
        this.scope = scope;
    }

    public final void setScopeIds(List<String> scopeIds) {
        this.scopeIds = scopeIds;
    }

    @Override
    public String toString() {
        // A new instance prints as AssociationConditionBean(alarmType=null, alarmTypeName=null,
        // scope=null, scopeIds=[]).
        return "AssociationConditionBean(alarmType=" + this.alarmType + ", alarmTypeName=" + this.alarmTypeName + ", scope=" + this.scope + ", scopeIds=" + this.scopeIds + ')';
    }
}
