/*
 * Carries a transaction request as six strings that Gson fills from the keys named in the
 * annotations, and lets it cross a Parcel. writeToParcel and Creator.createFromParcel use one
 * fixed order: data, from, gas, gasPrice, to, value. Any added, removed or reordered field must
 * change both in the same way.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("data") val dataStr: String = "",
    @SerializedName("from") val from: String = "",
    @SerializedName("gas") val gas: String = "",
    @SerializedName("gasPrice") val gasPrice: String = "",
    @SerializedName("to") val to: String = "",
    @SerializedName("value") val value: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Constructor arguments follow the write order, so each readString() lands in the
            // field that wrote it.
            return Transaction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataStr)
        parcel.writeString(from)
        parcel.writeString(gas)
        parcel.writeString(gasPrice)
        parcel.writeString(to)
        parcel.writeString(value)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the place Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }
}
