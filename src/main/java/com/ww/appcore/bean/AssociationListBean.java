/*
 * Summary row for an association rule in a list: ID, event name, device count, last updater and
 * update time, a list of key/value conditions and a usage flag. id defaults to empty,
 * conditionList to an empty list and isUsed to "0", while the other strings start null.
 */
package com.ww.appcore.bean;

import java.util.ArrayList;

public final class AssociationListBean {
    private String deviceQuantity;
    private String eventName;
    private String lastUpdateBy;
    private String lastUpdateTime;
    private String lastUpdateTimeDesc;
    private String id = "";
    private ArrayList<CommonKeyValueBean> conditionList = new ArrayList<>();
    /**
     * Kept as text, not a boolean; the getter is named isUsed but returns this String, and the
     * setter is setUsed.
     */
    private String isUsed = "0";

    /**
     * Returns the live list, so edits made through it change this bean.
     */
    public final ArrayList<CommonKeyValueBean> getConditionList() {
        return this.conditionList;
    }

    public final String getDeviceQuantity() {
        return this.deviceQuantity;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLastUpdateBy() {
        return this.lastUpdateBy;
    }

    public final String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final String getLastUpdateTimeDesc() {
        return this.lastUpdateTimeDesc;
    }

    public final String isUsed() {
        return this.isUsed;
    }

    public final void setConditionList(ArrayList<CommonKeyValueBean> conditionList) {
        this.conditionList = conditionList;
    }

    public final void setDeviceQuantity(String deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public final void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setLastUpdateTimeDesc(String lastUpdateTimeDesc) {
        this.lastUpdateTimeDesc = lastUpdateTimeDesc;
    }

    public final void setUsed(String isUsed) {
        this.isUsed = isUsed;
    }
}
