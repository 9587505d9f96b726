/*
 * Serializable model of an association rule: its event name, trigger conditions, effective time,
 * notification switches, action details, webhook and related devices. Most string fields start as
 * empty strings and the push flags as "0", while relatedDevices, format, routine and effectiveTime
 * start null. The four @Expose-marked fields are read from JSON but not written back when Gson
 * honors that annotation. getCheckStr flattens every field into one string, using
 * AssociationConditionBean.toString for each condition and EffectiveTime.getCheckStr for the
 * effective time.
 */
package com.ww.appcore.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AssociationAddBean implements Serializable {
    private String actionText = "";
    private String actionTitle = "";
    private String actionType = "";
    /**
     * Push switches are strings defaulting to "0" rather than booleans, so callers compare text
     * values.
     */
    private String appPush = "0";
    /**
     * Null by default; Java serialization of this bean also needs the EffectiveTime class to be
     * serializable whenever this field is set.
     */
    private EffectiveTime effectiveTime;
    private String emailPush = "0";
    private String format;
    private String id = "";
    /**
     * Unlike devices and the other lists, this one starts null, so callers must check it before
     * iterating.
     */
    private List<String> relatedDevices;
    private String routine;
    private String webhookUrl = "";
    private String eventName = "";
    /**
     * Expose acts only when Gson is built with excludeFieldsWithoutExposeAnnotation; then this
     * field is filled from JSON but left out of output, and fields with no Expose at all are
     * skipped in both directions.
     */
    @Expose(deserialize = true, serialize = false)
    private String relatedDevicesNum = "";
    @Expose(deserialize = true, serialize = false)
    private String operator = "";
    @Expose(deserialize = true, serialize = false)
    private String operationTimeDesc = "";
    @Expose(deserialize = true, serialize = false)
    private String active = "";
    /**
     * Starts as an empty list so a fresh bean can take conditions without a null check; the setter
     * can still replace it with null.
     */
    private ArrayList<AssociationConditionBean> triggerConditions = new ArrayList<>();
    private ArrayList<String> instructions = new ArrayList<>();
    private String conditionType = "";
    private String association = "";
    private String threshold = "";
    private String effectiveTimeType = "";
    private String email = "";
    private String deviceEmailPush = "0";
    private String shareThreshold = "";
    private ArrayList<String> devices = new ArrayList<>();
    private String password = "";

    public final String getActionText() {
        return this.actionText;
    }

    public final String getActionTitle() {
        return this.actionTitle;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final String getActive() {
        return this.active;
    }

    public final String getAppPush() {
        return this.appPush;
    }

    public final String getAssociation() {
        return this.association;
    }

    /**
     * Builds one text line of all fields in a fixed order that differs from declaration order;
     * lists print through their own toString. The instanceof test also covers null and then prints
     * "null". For a new bean the result starts "AssociationAddBean(eventName=,
     * relatedDevices=null, id=, relatedDevicesNum=" and contains "effectiveTime=null" and
     * "emailPush=0".
     */
    public final String getCheckStr() {
        return "AssociationAddBean(eventName=" + this.eventName + ", relatedDevices=" + this.relatedDevices + ", id=" + this.id + ", relatedDevicesNum=" + this.relatedDevicesNum + ", operator=" + this.operator + ", operationTimeDesc=" + this.operationTimeDesc + ", active=" + this.active + ", triggerConditions=" + this.triggerConditions + ", instructions=" + this.instructions + ", conditionType=" + this.conditionType + ", association=" + this.association + ", threshold=" + this.threshold + ", effectiveTime=" + (this.effectiveTime instanceof EffectiveTime ? this.effectiveTime.getCheckStr() : null) + ", effectiveTimeType=" + this.effectiveTimeType + ", emailPush=" + this.emailPush + ", email=" + this.email + ", appPush=" + this.appPush + ", deviceEmailPush=" + this.deviceEmailPush + ", actionType=" + this.actionType + ", shareThreshold=" + this.shareThreshold + ", actionTitle=" + this.actionTitle + ", actionText=" + this.actionText + ", webhookUrl=" + this.webhookUrl + ", routine=" + this.routine + ", devices=" + this.devices + ", format=" + this.format + ", password=" + this.password + ')';
    }

    public final String getConditionType() {
        return this.conditionType;
    }

    public final String getDeviceEmailPush() {
        return this.deviceEmailPush;
    }

    /**
     * Returns the live list; adding to it changes this bean directly.
     */
    public final ArrayList<String> getDevices() {
        return this.devices;
    }

    public final EffectiveTime getEffectiveTime() {
        return this.effectiveTime;
    }

    public final String getEffectiveTimeType() {
        return this.effectiveTimeType;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmailPush() {
        return this.emailPush;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<String> getInstructions() {
        return this.instructions;
    }

    public final String getOperationTimeDesc() {
        return this.operationTimeDesc;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final String getPassword() {
        return this.password;
    }

    public final List<String> getRelatedDevices() {
        return this.relatedDevices;
    }

    public final String getRelatedDevicesNum() {
        return this.relatedDevicesNum;
    }

    public final String getRoutine() {
        return this.routine;
    }

    public final String getShareThreshold() {
        return this.shareThreshold;
    }

    public final String getThreshold() {
        return this.threshold;
    }

    /**
     * Returns the live list, whose elements print through AssociationConditionBean.toString inside
     * getCheckStr.
     */
    public final ArrayList<AssociationConditionBean> getTriggerConditions() {
        return this.triggerConditions;
    }

    public final String getWebhookUrl() {
        return this.webhookUrl;
    }

    public final void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public final void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public final void setActive(String active) {
        this.active = active;
    }

    public final void setAppPush(String appPush) {
        this.appPush = appPush;
    }

    public final void setAssociation(String association) {
        this.association = association;
    }

    public final void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public final void setDeviceEmailPush(String deviceEmailPush) {
        this.deviceEmailPush = deviceEmailPush;
    }

    /**
     * Replaces the list reference; passing null makes getDevices return null and getCheckStr print
     * devices=null.
     */
    public final void setDevices(ArrayList<String> devices) {
        this.devices = devices;
    }

    public final void setEffectiveTime(EffectiveTime effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public final void setEffectiveTimeType(String effectiveTimeType) {
        this.effectiveTimeType = effectiveTimeType;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailPush(String emailPush) {
        this.emailPush = emailPush;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInstructions(ArrayList<String> instructions) {
        this.instructions = instructions;
    }

    public final void setOperationTimeDesc(String operationTimeDesc) {
        this.operationTimeDesc = operationTimeDesc;
    }

    public final void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Stored as given and included as-is in getCheckStr output.
     */
    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setRelatedDevices(List<String> relatedDevices) {
        this.relatedDevices = relatedDevices;
    }

    public final void setRelatedDevicesNum(String relatedDevicesNum) {
        this.relatedDevicesNum = relatedDevicesNum;
    }

    public final void setRoutine(String routine) {
        this.routine = routine;
    }

    public final void setShareThreshold(String shareThreshold) {
        this.shareThreshold = shareThreshold;
    }

    public final void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public final void setTriggerConditions(ArrayList<AssociationConditionBean> triggerConditions) {
        this.triggerConditions = triggerConditions;
    }

    public final void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }
}
