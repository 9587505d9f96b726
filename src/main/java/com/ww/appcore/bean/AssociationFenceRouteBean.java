/*
 * Parcelable item with a name, an ID and a selected flag, passed between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle name then id in the same
 * order. The selected flag stays out of the parcel, so a restored item is always unselected.
 */
package com.ww.appcore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AssociationFenceRouteBean implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel; the null argument only reaches the private constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String id;
    private boolean mSelected;
    private String name;

    public static final class CREATOR implements Parcelable.Creator<AssociationFenceRouteBean> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public AssociationFenceRouteBean createFromParcel(Parcel parcel) {
            return new AssociationFenceRouteBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AssociationFenceRouteBean[] newArray(int size) {
            return new AssociationFenceRouteBean[size];
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the private one so
         * the CREATOR field can be built.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Name and ID start as empty strings rather than null; mSelected starts false.
     */
    public AssociationFenceRouteBean() {
        this.name = "";
        this.id = "";
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getMSelected() {
        return this.mSelected;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is name then id; the Parcel constructor reads in the same order, and
        // changing only one side would swap the two values.
        parcel.writeString(this.name);
        parcel.writeString(this.id);
    }

    /**
     * Fields are reset to empty and then overwritten, so a null argument still ends up stored as
     * null.
     */
    public AssociationFenceRouteBean(String name, String id) {
        this.name = "";
        this.id = "";
        this.name = name;
        this.id = id;
    }

    public AssociationFenceRouteBean(String id) {
        this.name = "";
        this.id = "";
        this.id = id;
    }

    /**
     * Calls this() first, so mSelected is false; readString returns null where null was written.
     */
    public AssociationFenceRouteBean(Parcel parcel) {
        this();
        this.name = parcel.readString();
        this.id = parcel.readString();
    }
}
