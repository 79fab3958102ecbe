/*
 * Wraps the single sub_code integer from a join-agree reply and makes it parcelable. The Parcel
 * holds just that one int, written by writeToParcel and read back by the secondary constructor.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable

data class TribeJoinAgreeData(
    val sub_code: Int
) :Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sub_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TribeJoinAgreeData> {
        override fun createFromParcel(parcel: Parcel): TribeJoinAgreeData {
            return TribeJoinAgreeData(parcel)
        }

        override fun newArray(size: Int): Array<TribeJoinAgreeData?> {
            return arrayOfNulls(size)
        }
    }
}
