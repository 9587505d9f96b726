/*
 * Parcelable weekly schedule: a type string plus one list of TimeBean entries for each day from
 * Monday to Sunday. Lists start empty, but the setters accept any list, including null, and the
 * parcel code keeps null lists null. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR is the entry point Android uses to rebuild an instance.
 * isEmptyData and getCheckStr read all seven lists, one to test for content and one to build a
 * text form of the schedule.
 */
package com.ww.appcore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class EffectiveTime implements Parcelable {

    /**
     * Starts as an empty string; the Parcel constructor replaces it with whatever readString
     * returns, which can be null.
     */
    private String effectiveTimeType = "";

    private ArrayList<TimeBean> monday = new ArrayList<>();
    private ArrayList<TimeBean> tuesday = new ArrayList<>();
    private ArrayList<TimeBean> wednesday = new ArrayList<>();
    private ArrayList<TimeBean> thursday = new ArrayList<>();
    private ArrayList<TimeBean> friday = new ArrayList<>();
    private ArrayList<TimeBean> saturday = new ArrayList<>();
    private ArrayList<TimeBean> sunday = new ArrayList<>();

    /**
     * Builds text from the seven lists' toString output, Monday first, leaving out
     * effectiveTimeType; an empty list prints as [] and a null one as null, so the two give
     * different strings.
     */
    public final String getCheckStr() {
        return "EffectiveTime(monday=" + this.monday + ", tuesday=" + this.tuesday + ", wednesday=" + this.wednesday + ", thursday=" + this.thursday + ", friday=" + this.friday + ", saturday=" + this.saturday + ", sunday=" + this.sunday + ')';
    }

    public final String getEffectiveTimeType() {
        return this.effectiveTimeType;
    }

    public final ArrayList<TimeBean> getFriday() {
        return this.friday;
    }

    public final ArrayList<TimeBean> getMonday() {
        return this.monday;
    }

    public final ArrayList<TimeBean> getSaturday() {
        return this.saturday;
    }

    public final ArrayList<TimeBean> getSunday() {
        return this.sunday;
    }

    public final ArrayList<TimeBean> getThursday() {
        return this.thursday;
    }

    public final ArrayList<TimeBean> getTuesday() {
        return this.tuesday;
    }

    public final ArrayList<TimeBean> getWednesday() {
        return this.wednesday;
    }

    // True only when every day's list is null or empty.
    public final boolean isEmptyData() {
        // Each day is checked only if all earlier days were null or empty; e.g. if monday is empty
        // and tuesday holds one entry, the tuesday test fails and control falls through to return
        // false without looking at the rest.
        ArrayList monday = this.monday;
        if (monday == null || monday.isEmpty()) {
            ArrayList tuesday = this.tuesday;
            if (tuesday == null || tuesday.isEmpty()) {
                ArrayList wednesday = this.wednesday;
                if (wednesday == null || wednesday.isEmpty()) {
                    ArrayList thursday = this.thursday;
                    if (thursday == null || thursday.isEmpty()) {
                        ArrayList friday = this.friday;
                        if (friday == null || friday.isEmpty()) {
                            ArrayList saturday = this.saturday;
                            if (saturday == null || saturday.isEmpty()) {
                                ArrayList sunday = this.sunday;
                                return sunday == null || sunday.isEmpty();
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    public final void setEffectiveTimeType(String str) {
        this.effectiveTimeType = str;
    }

    public final void setFriday(ArrayList<TimeBean> arrayList) {
        this.friday = arrayList;
    }

    public final void setMonday(ArrayList<TimeBean> arrayList) {
        this.monday = arrayList;
    }

    public final void setSaturday(ArrayList<TimeBean> arrayList) {
        this.saturday = arrayList;
    }

    public final void setSunday(ArrayList<TimeBean> arrayList) {
        this.sunday = arrayList;
    }

    public final void setThursday(ArrayList<TimeBean> arrayList) {
        this.thursday = arrayList;
    }

    public final void setTuesday(ArrayList<TimeBean> arrayList) {
        this.tuesday = arrayList;
    }

    public final void setWednesday(ArrayList<TimeBean> arrayList) {
        this.wednesday = arrayList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the type string, then the seven lists Monday to Sunday; writeTypedList records a
        // null list as a -1 length, so it comes back as null.
        parcel.writeString(this.effectiveTimeType);
        parcel.writeTypedList(this.monday);
        parcel.writeTypedList(this.tuesday);
        parcel.writeTypedList(this.wednesday);
        parcel.writeTypedList(this.thursday);
        parcel.writeTypedList(this.friday);
        parcel.writeTypedList(this.saturday);
        parcel.writeTypedList(this.sunday);
    }

    public EffectiveTime() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; changing one order without the
     * other misaligns every later field.
     */
    public EffectiveTime(Parcel parcel) {
        this();
        this.effectiveTimeType = parcel.readString();

        // One creator instance rebuilds the elements of all seven lists.
        TimeBean.CREATOR creator = TimeBean.CREATOR;
        this.monday = parcel.createTypedArrayList(creator);
        this.tuesday = parcel.createTypedArrayList(creator);
        this.wednesday = parcel.createTypedArrayList(creator);
        this.thursday = parcel.createTypedArrayList(creator);
        this.friday = parcel.createTypedArrayList(creator);
        this.saturday = parcel.createTypedArrayList(creator);
        this.sunday = parcel.createTypedArrayList(creator);
    }

    /**
     * Android looks up this public static field by name to unmarshal EffectiveTime, so it must
     * stay named CREATOR.
     */
    public static final EffectiveTime.CREATOR CREATOR = new EffectiveTime.CREATOR();


    public static final class CREATOR implements Parcelable.Creator<EffectiveTime> {

        /**
         * The private constructor leaves the CREATOR field as the only instance.
         */
        private CREATOR() {
        }
    
        public EffectiveTime createFromParcel(Parcel in) {
            return new EffectiveTime(in);
        }
    
        public EffectiveTime[] newArray(int size) {
            return new EffectiveTime[size];
        }
    }

}
