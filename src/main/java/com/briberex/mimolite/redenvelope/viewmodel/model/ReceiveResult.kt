/*
 * Carries the integer fields is_receive and status from a JSON response, each defaulting to 0 when
 * absent, and parcels them as two ints.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReceiveResult(
    @SerializedName("is_receive")
    val isReceive: Int = 0,
    @SerializedName("status")
    val status: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isReceive)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiveResult> {
        override fun createFromParcel(parcel: Parcel): ReceiveResult {
            // Reads isReceive then status, matching the write order; because both are ints,
            // swapping the order on one side would silently exchange the values.
            return ReceiveResult(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReceiveResult?> {
            return arrayOfNulls(size)
        }
    }
}
