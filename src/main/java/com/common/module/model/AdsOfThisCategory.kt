/*
 * Holds an advertised app's logo URL and name and carries them through a Parcel. writeToParcel
 * writes the two strings, and the Parcel constructor reads them back in the same order. A field
 * added to one side must be added at the same position on the other.
 */
package com.common.module.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An advertised app: its logo URL and name, shown by showNavigateToPlaystoreDialog.
 */
class AdsOfThisCategory() : Parcelable {
    /**
     * Either field may be null; writeString and readString carry a null through the parcel
     * unchanged.
     */
    var appLogo: String? = null
    var appName: String? = null

    /**
     * Reads mirror writeToParcel: appLogo, then appName.
     */
    constructor(parcel: Parcel) : this() {
        appLogo = parcel.readString()
        appName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appLogo)
        parcel.writeString(appName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsOfThisCategory> {
        override fun createFromParcel(parcel: Parcel): AdsOfThisCategory {
            return AdsOfThisCategory(parcel)
        }

        override fun newArray(size: Int): Array<AdsOfThisCategory?> {
            return arrayOfNulls(size)
        }
    }
}
