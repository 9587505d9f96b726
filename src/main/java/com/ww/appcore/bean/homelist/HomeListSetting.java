/*
 * Describes one configurable field of a home-list entry as string attributes (code, name, unit,
 * icons, format rule, open/close descriptions and more) plus a selection flag, and makes it a
 * Parcelable so Android can pass it between components. writeToParcel emits the flag as a byte and
 * then the sixteen strings in a fixed order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in exactly that order. Any field that is added,
 * removed or reordered must be changed in both methods together, or every later value lands in the
 * wrong field.
 */
package com.ww.appcore.bean.homelist;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeListSetting implements Parcelable {
    /**
     * Selection state, which travels in the parcel as a single byte rather than as a string.
     */
    private boolean mSelected;

    private String code;
    private String viewLocation;
    /**
     * Written to and read from the parcel along with the other fields.
     */
    private String viewLocationSubdivide;
    private String valueField;
    private String compressFields;
    private String name;
    private String unit;
    private String priority;
    private String iconDefault;
    private String iconOther;
    private String fieldType;
    private String formatRule;
    private String openDesc;
    private String closeDesc;
    private String exampleValue;
    private String remark;

    /**
     * Android finds the rebuilder through a public static field named CREATOR, so this field's
     * name cannot change; the marker argument is ignored and null is passed.
     */
    public static final HomeListSetting.CREATOR CREATOR = new HomeListSetting.CREATOR((DefaultConstructorMarker)null);


    public final String getCloseDesc() {
        return this.closeDesc;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCompressFields() {
        return this.compressFields;
    }

    public final String getExampleValue() {
        return this.exampleValue;
    }

    public final String getFieldType() {
        return this.fieldType;
    }

    public final String getFormatRule() {
        return this.formatRule;
    }

    public final String getIconDefault() {
        return this.iconDefault;
    }

    public final String getIconOther() {
        return this.iconOther;
    }

    public final boolean getMSelected() {
        return this.mSelected;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOpenDesc() {
        return this.openDesc;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getValueField() {
        return this.valueField;
    }

    public final String getViewLocation() {
        return this.viewLocation;
    }

    public final String getViewLocationSubdivide() {
        return this.viewLocationSubdivide;
    }

    public final void setCloseDesc(String closeDesc) {
        this.closeDesc = closeDesc;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setCompressFields(String compressFields) {
        this.compressFields = compressFields;
    }

    public final void setExampleValue(String exampleValue) {
        this.exampleValue = exampleValue;
    }

    public final void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public final void setFormatRule(String formatRule) {
        this.formatRule = formatRule;
    }

    public final void setIconDefault(String iconDefault) {
        this.iconDefault = iconDefault;
    }

    public final void setIconOther(String iconOther) {
        this.iconOther = iconOther;
    }

    public final void setMSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOpenDesc(String openDesc) {
        this.openDesc = openDesc;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setValueField(String valueField) {
        this.valueField = valueField;
    }

    public final void setViewLocation(String viewLocation) {
        this.viewLocation = viewLocation;
    }

    public final void setViewLocationSubdivide(String viewLocationSubdivide) {
        this.viewLocationSubdivide = viewLocationSubdivide;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor or another object that needs
     * content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<HomeListSetting> {
        private CREATOR() {
        }

        /**
         * Public entry used by the CREATOR field above; the marker is never read and the call only
         * runs the private constructor.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public HomeListSetting createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new HomeListSetting(parcel);
        }

        @Override
        public HomeListSetting[] newArray(int size) {
            return new HomeListSetting[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes 1 for true and 0 for false; the reading side treats any nonzero byte as true.
        parcel.writeByte((byte)(this.mSelected ? 1 : 0));
        // Parcel.writeString accepts null, so unset fields survive the round trip as null.
        parcel.writeString(this.code);
        parcel.writeString(this.viewLocation);
        parcel.writeString(this.viewLocationSubdivide);
        parcel.writeString(this.valueField);
        parcel.writeString(this.compressFields);
        parcel.writeString(this.name);
        parcel.writeString(this.unit);
        parcel.writeString(this.priority);
        parcel.writeString(this.iconDefault);
        parcel.writeString(this.iconOther);
        parcel.writeString(this.fieldType);
        parcel.writeString(this.formatRule);
        parcel.writeString(this.openDesc);
        parcel.writeString(this.closeDesc);
        parcel.writeString(this.exampleValue);
        parcel.writeString(this.remark);
    }

    /**
     * Leaves every string null and mSelected false, ready to be filled by the setters or by the
     * Parcel constructor.
     */
    public HomeListSetting() {

    }

    public HomeListSetting(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Must be the first read because writeToParcel writes the flag first; for example, a byte
        // of 1 sets mSelected to true.
        this.mSelected = parcel.readByte() != 0;
        this.code = parcel.readString();
        this.viewLocation = parcel.readString();
        this.viewLocationSubdivide = parcel.readString();
        this.valueField = parcel.readString();
        this.compressFields = parcel.readString();
        this.name = parcel.readString();
        this.unit = parcel.readString();
        this.priority = parcel.readString();
        this.iconDefault = parcel.readString();
        this.iconOther = parcel.readString();
        this.fieldType = parcel.readString();
        this.formatRule = parcel.readString();
        this.openDesc = parcel.readString();
        this.closeDesc = parcel.readString();
        this.exampleValue = parcel.readString();
        // remark is the last value written, so reading stops here and leaves any following parcel
        // data for the caller.
        this.remark = parcel.readString();
    }
}
