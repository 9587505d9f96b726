/*
 * Describes one instruction as a list item that can move between Android components through a
 * Parcel and show in a multi-type adapter. Its parameters sit in an InstructionParameterBean that
 * holds InstructRuleBean entries. Each of the three classes has its own CREATOR, so unparceling an
 * instruction rebuilds the whole tree. The write method and the reading constructor must list the
 * fields in the same order.
 */
package com.ww.instructlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;

import java.util.ArrayList;

public final class InstructBean implements Parcelable, AppCommonMultiAdapter.AdapterItem {

    private int instructionId;

    private String name;

    private int type;

    private boolean supportOffline;

    private InstructionParameterBean instructionParameterBeans;

    private int subType;

    /**
     * Starts as an empty list, so getSelectList returns a list on a new or unparceled object
     * unless a caller sets null.
     */
    private ArrayList<InstructSelectRuleBean> selectList = new ArrayList<>();

    public InstructBean() {
    }

    public final int getInstructionId() {
        return this.instructionId;
    }

    public final void setInstructionId(int instructionId) {
        this.instructionId = instructionId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final boolean getSupportOffline() {
        return this.supportOffline;
    }

    public final void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    public final InstructionParameterBean getInstructionParameterBeans() {
        return this.instructionParameterBeans;
    }

    public final void setInstructionParameterBeans(InstructionParameterBean instructionParameterBeans) {
        this.instructionParameterBeans = instructionParameterBeans;
    }

    /**
     * The adapter picks the view layout for this item from subType, not from type.
     */
    @Override
    public int getItemType() {
        return this.subType;
    }

    public final int getSubType() {
        return this.subType;
    }

    public final void setSubType(int subType) {
        this.subType = subType;
    }

    public final ArrayList<InstructSelectRuleBean> getSelectList() {
        return this.selectList;
    }

    public final void setSelectList(ArrayList<InstructSelectRuleBean> selectList) {
        this.selectList = selectList;
    }

    @Override
    public String toString() {
        return "InstructBean(instructionId=" + this.instructionId + ", name=" + this.name + ", type=" + this.type + ", supportOffline=" + this.supportOffline + ", instructionParameterBeans=" + this.instructionParameterBeans + ", subType=" + this.subType + ")";
    }

    /**
     * This order is the parcel format: int id, string name, int type, one byte for the flag, the
     * nested parameter bean, then int subType.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(instructionId);
        parcel.writeString(name);
        parcel.writeInt(type);
        // Writes 1 for true and 0 for false; the reader treats any nonzero byte as true.
        parcel.writeByte(supportOffline ? (byte) 1 : 0);
        // A null parameter bean is allowed: Parcel writes a null marker and readParcelable returns
        // null for it.
        parcel.writeParcelable(instructionParameterBeans, flags);
        parcel.writeInt(subType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InstructBean(Parcel parcel) {
        this();
        instructionId = parcel.readInt();
        name = parcel.readString();
        type = parcel.readInt();
        supportOffline = parcel.readByte() != 0;
        // The class loader lets Parcel find the nested bean's CREATOR.
        instructionParameterBeans = parcel.readParcelable(InstructionParameterBean.class.getClassLoader());
        subType = parcel.readInt();
    }

    /**
     * Android finds this public static field named CREATOR by reflection; the private constructor
     * keeps this the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<InstructBean> {
        private CREATOR() {
        }

        @Override
        public InstructBean createFromParcel(Parcel parcel) {
            return new InstructBean(parcel);
        }

        @Override
        public InstructBean[] newArray(int size) {
            return new InstructBean[size];
        }
    }
}
