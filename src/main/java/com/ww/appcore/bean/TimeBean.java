/*
 * Holds a start and end pair of long values that can travel both as a Parcelable and as a
 * Serializable. writeToParcel writes start and then end, and the Parcel constructor reads them
 * back in that same order. The two must change together, or the values are swapped or misread.
 * CREATOR is the factory that Android's Parcel machinery uses to rebuild single instances and
 * arrays.
 */
package com.ww.appcore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class TimeBean implements Parcelable, Serializable {
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<TimeBean> {
        private CREATOR() {
        }

        public TimeBean createFromParcel(Parcel parcel) {
            return new TimeBean(parcel);
        }

        public TimeBean[] newArray(int size) {
            return new TimeBean[size];
        }
    }

    /**
     * Returns 0 because nothing but two long values is written to the parcel.
     */
    public int describeContents() {
        return 0;
    }

    private long end;
    private long start;

    public TimeBean(long start, long end) {
        this();
        this.start = start;
        this.end = end;
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getStart() {
        return this.start;
    }

    public final void setEnd(long end) {
        this.end = end;
    }

    public final void setStart(long start) {
        this.start = start;
    }

    public String toString() {
        return "TimeBean(start=" + this.start + ", end=" + this.end + ')';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.start);
        parcel.writeLong(this.end);
    }

    public TimeBean() {
    }

    public TimeBean(Parcel parcel) {
        this();
        this.start = parcel.readLong(); this.end = parcel.readLong();
    }
}
