/*
 * Represents one key/value parameter of an instruction, with a string type and a description, plus
 * app-side state: the adapter view type and typed copies of the value as a boolean and a long.
 * Only the four string fields travel through a Parcel, in the order key, value, type, desc, and
 * the reading constructor must match that order.
 */
package com.ww.instructlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;

public final class InstructRuleBean implements Parcelable, AppCommonMultiAdapter.AdapterItem {
    private String key;

    private String value;

    private String type;

    private String desc;

    /**
     * Returned by getItemType, so it decides which adapter layout shows this rule; it is 0 unless
     * set.
     */
    private int appItemType;

    /**
     * This class does not keep this field or valueLong in step with the value string; callers set
     * them separately.
     */
    private boolean valueBoolean;

    private long valueLong;

    public InstructRuleBean() {
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final int getAppItemType() {
        return this.appItemType;
    }

    public final void setAppItemType(int appItemType) {
        this.appItemType = appItemType;
    }

    public final boolean getValueBoolean() {
        return this.valueBoolean;
    }

    public final void setValueBoolean(boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    public final long getValueLong() {
        return this.valueLong;
    }

    public final void setValueLong(long valueLong) {
        this.valueLong = valueLong;
    }

    @Override
    public int getItemType() {
        return this.appItemType;
    }

    @Override
    public String toString() {
        return "InstructRuleBean(key=" + this.key + ", value=" + this.value + ", type=" + this.type + ", desc=" + this.desc + ", appItemType=" + this.appItemType + ")";
    }

    /**
     * After unparceling, appItemType, valueBoolean and valueLong keep their defaults of 0, false
     * and 0.
     */
    public InstructRuleBean(Parcel parcel) {
        this();
        key = parcel.readString();
        value = parcel.readString();
        type = parcel.readString();
        desc = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(value);
        parcel.writeString(type);
        parcel.writeString(desc);
    }

    /**
     * Leaves desc null and appItemType 0, so a rule built here uses view type 0 until a caller
     * sets another one.
     */
    public InstructRuleBean(String key,String value,String type) {
        this();
        this.key = key;
        this.value = value;
        this.type = type;
    }

    /**
     * InstructionParameterBean also uses this instance to rebuild its typed list.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<InstructRuleBean> {
        private CREATOR() {
        }

        @Override
        public InstructRuleBean createFromParcel(Parcel parcel) {
            return new InstructRuleBean(parcel);
        }

        @Override
        public InstructRuleBean[] newArray(int size) {
            return new InstructRuleBean[size];
        }
    }
}
