/*
 * Wraps the list of InstructRuleBean parameters for one instruction so the list can be parceled as
 * a single nested object inside InstructBean.
 */
package com.ww.instructlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class InstructionParameterBean implements Parcelable {
    /**
     * Null until set, because the no-argument constructor leaves it unset.
     */
    private List<InstructRuleBean> beanList;

    public InstructionParameterBean() {
    }

    public final List<InstructRuleBean> getBeanList() {
        return this.beanList;
    }

    public final void setBeanList(List<InstructRuleBean> beanList) {
        this.beanList = beanList;
    }

    @Override
    public String toString() {
        return "InstructionParameterBean(beanList=" + this.beanList + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the size, then each element through its own writeToParcel; a null list is written
        // as size -1.
        parcel.writeTypedList(beanList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InstructionParameterBean(Parcel parcel) {
        this();
        // Rebuilds the elements with InstructRuleBean.CREATOR and returns an ArrayList, or null
        // when the writer had a null list.
        beanList = parcel.createTypedArrayList(InstructRuleBean.CREATOR);
    }

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<InstructionParameterBean> {
        private CREATOR() {
        }

        @Override
        public InstructionParameterBean createFromParcel(Parcel parcel) {
            return new InstructionParameterBean(parcel);
        }

        @Override
        public InstructionParameterBean[] newArray(int size) {
            return new InstructionParameterBean[size];
        }
    }
}
