/*
 * Parcelable record of one change to an association: event name, trigger condition descriptions,
 * related device count, operator, operation time text and a Gson JsonArray diff. Only the five
 * fields other than diff cross a Parcel, written and read back in one fixed order, so a restored
 * log has a null diff.
 */
package com.ww.appcore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class AssociationLogBean implements Parcelable {
    /**
     * Android rebuilds this bean from a Parcel through this public static CREATOR, which calls the
     * Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Not written to the parcel; a copy rebuilt from a Parcel always has diff null.
     */
    private JsonArray diff;
    private String eventName;
    private String operationTimeDesc;
    private String operator;
    private String relatedDevicesNum;
    /**
     * Starts null, unlike the four strings that the no-argument constructor sets to empty.
     */
    private ArrayList<String> triggerConditionDesc;

    public static final class CREATOR implements Parcelable.Creator<AssociationLogBean> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public AssociationLogBean createFromParcel(Parcel parcel) {
            return new AssociationLogBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AssociationLogBean[] newArray(int size) {
            return new AssociationLogBean[size];
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AssociationLogBean() {
        this.eventName = "";
        this.relatedDevicesNum = "";
        this.operator = "";
        this.operationTimeDesc = "";
    }

    public final JsonArray getDiff() {
        return this.diff;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getOperationTimeDesc() {
        return this.operationTimeDesc;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final String getRelatedDevicesNum() {
        return this.relatedDevicesNum;
    }

    public final ArrayList<String> getTriggerConditionDesc() {
        return this.triggerConditionDesc;
    }

    public final void setDiff(JsonArray diff) {
        this.diff = diff;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setOperationTimeDesc(String operationTimeDesc) {
        this.operationTimeDesc = operationTimeDesc;
    }

    public final void setOperator(String operator) {
        this.operator = operator;
    }

    public final void setRelatedDevicesNum(String relatedDevicesNum) {
        this.relatedDevicesNum = relatedDevicesNum;
    }

    public final void setTriggerConditionDesc(ArrayList<String> triggerConditionDesc) {
        this.triggerConditionDesc = triggerConditionDesc;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Order is eventName, triggerConditionDesc, relatedDevicesNum, operator,
        // operationTimeDesc; the Parcel constructor must read in exactly this order.
        parcel.writeString(this.eventName);
        // writeStringList records a null list as null, and createStringArrayList then returns
        // null, so a missing list stays missing after the round trip.
        parcel.writeStringList(this.triggerConditionDesc);
        parcel.writeString(this.relatedDevicesNum);
        parcel.writeString(this.operator);
        parcel.writeString(this.operationTimeDesc);
    }

    public AssociationLogBean(Parcel parcel) {
        // this() sets the empty-string defaults first, but each read below replaces them, possibly
        // with null.
        this();
        this.eventName = parcel.readString();
        this.triggerConditionDesc = parcel.createStringArrayList();
        this.relatedDevicesNum = parcel.readString();
        this.operator = parcel.readString();
        this.operationTimeDesc = parcel.readString();
    }
}
