package com.common.module.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One item of AdDataResponse.data. The app reads none of its fields, so it carries none; Gson
 * skips the item's JSON fields.
 */
class AdData() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdData> {
        override fun createFromParcel(parcel: Parcel): AdData {
            return AdData(parcel)
        }

        override fun newArray(size: Int): Array<AdData?> {
            return arrayOfNulls(size)
        }
    }
}
