/*
 * Carries an error flag, a list of AdData, a privacy URL string and a nested ChangeStatus through
 * a Parcel, so the whole response can pass between Android components.
 */
package com.common.module.model

import android.os.Parcel
import android.os.Parcelable

class AdDataResponse() : Parcelable {

    var isError = false
    var data: ArrayList<AdData>? = null
    var privacyUrl: String? = ""
    var changeStatus: ChangeStatus? = null

    /**
     * Fields are read in exactly the order writeToParcel writes them, and changing the order on
     * either side misaligns every value after it.
     */
    constructor(parcel: Parcel) : this() {
        isError = parcel.readByte() != 0.toByte()
        data = parcel.createTypedArrayList(AdData.CREATOR)
        privacyUrl = parcel.readString()
        changeStatus = parcel.readParcelable(ChangeStatus::class.java.classLoader)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is sent as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isError) 1 else 0)
        parcel.writeTypedList(data)
        parcel.writeString(privacyUrl)
        parcel.writeParcelable(changeStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdDataResponse> {
        override fun createFromParcel(parcel: Parcel): AdDataResponse {
            return AdDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<AdDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
