/*
 * Writes four nullable strings and a suspension flag into a Parcel and rebuilds them in the same
 * order. This lets the object be nested inside AdDataResponse or passed on its own.
 */
package com.common.module.model

import android.os.Parcel
import android.os.Parcelable

class ChangeStatus() : Parcelable {
    var description: String? = null
    var buttonText: String? = null
    var playStoreUrl: String? = null
    var appLogo: String? = null
    var isSuspended = false

    /**
     * Reads must follow the write order, which is four strings and then the flag byte. A string
     * that was written as null comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        description = parcel.readString()
        buttonText = parcel.readString()
        playStoreUrl = parcel.readString()
        appLogo = parcel.readString()
        isSuspended = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(playStoreUrl)
        parcel.writeString(appLogo)
        parcel.writeByte(if (isSuspended) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field it needs to
     * unparcel this class, as readParcelable in AdDataResponse requires.
     */
    companion object CREATOR : Parcelable.Creator<ChangeStatus> {
        override fun createFromParcel(parcel: Parcel): ChangeStatus {
            return ChangeStatus(parcel)
        }

        override fun newArray(size: Int): Array<ChangeStatus?> {
            return arrayOfNulls(size)
        }
    }


}
