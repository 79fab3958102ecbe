/*
 * Holds a balance and a price as nullable strings and passes both through a Parcel in the order
 * they are written.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults "0" and "0.00" apply only when a value is omitted from the constructor; the Parcel
 * constructor passes a written null through unchanged.
 */
data class RnBalance(
    @SerializedName("balance")
    val balance: String? = "0",
    @SerializedName("price")
    val price: String? = "0.00"
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RnBalance> {
        override fun createFromParcel(parcel: Parcel): RnBalance {
            return RnBalance(parcel)
        }

        override fun newArray(size: Int): Array<RnBalance?> {
            return arrayOfNulls(size)
        }
    }
}
