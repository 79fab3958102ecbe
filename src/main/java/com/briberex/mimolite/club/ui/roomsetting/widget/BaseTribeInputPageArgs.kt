/*
 * Carries the optional title and starting text for the input dialog through a Parcel.
 */
package com.briberex.mimolite.club.ui.roomsetting.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * 各端通用的页面参数
 */
class BaseTribeInputPageArgs(
    @JvmField val title: String? = null,
    @JvmField val text: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written title first, then text; createFromParcel reads them back in that
        // order, and null values come back as null.
        parcel.writeString(title)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<BaseTribeInputPageArgs> {
        override fun createFromParcel(parcel: Parcel): BaseTribeInputPageArgs {
            return BaseTribeInputPageArgs(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseTribeInputPageArgs?> {
            return arrayOfNulls(size)
        }
    }
}
