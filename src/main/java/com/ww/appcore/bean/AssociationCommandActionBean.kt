/*
 * Carries a routine, a format, a password and a list of device strings as a Parcelable value that
 * Android components can pass around and compare by content. The Parcel constructor and
 * writeToParcel must handle the fields in the same order: routine, format, password, then devices.
 */
package com.ww.appcore.bean

import android.os.Parcel
import android.os.Parcelable

class AssociationCommandActionBean() : Parcelable {

    var routine: String? = null
    var devices: ArrayList<String> = ArrayList()
    var format: String? = null
    var password: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AssociationCommandActionBean

        if (routine != other.routine) return false
        if (devices != other.devices) return false
        if (format != other.format) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null routine, format or
        // password still hashes without throwing, and equal beans hash alike.
        var result = routine.hashCode()
        result = 31 * result + devices.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssociationCommandActionBean(routine=$routine, devices=$devices, format=$format, password=$password)"
    }

    constructor(parcel: Parcel) : this() {
        routine = parcel.readString()
        format = parcel.readString()
        password = parcel.readString()
        // Devices are read last because writeToParcel writes them last; reordering either side
        // would misalign every field after the change.
        parcel.readStringList(devices)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routine)
        parcel.writeString(format)
        parcel.writeString(password)
        parcel.writeStringList(devices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssociationCommandActionBean> {
        override fun createFromParcel(parcel: Parcel): AssociationCommandActionBean {
            return AssociationCommandActionBean(parcel)
        }

        override fun newArray(size: Int): Array<AssociationCommandActionBean?> {
            return arrayOfNulls(size)
        }
    }

}
