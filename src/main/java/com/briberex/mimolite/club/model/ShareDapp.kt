/*
 * Bundles a url, an image and a description as non-null strings and passes them between components
 * as a Parcelable, writing and reading the three in the same order.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable

data class ShareDapp(
    val url: String = "",
    val image: String = "",
    val desc: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(image)
        dest.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareDapp> {
        /**
         * Each readString here matches a non-null field written by writeToParcel, so the !! checks
         * hold for any parcel this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): ShareDapp {
            return ShareDapp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareDapp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareDapp> = Creator()
    }
}
