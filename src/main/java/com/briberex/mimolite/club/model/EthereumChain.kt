/*
 * Wraps a single chain id that Gson maps from the "chainId" JSON key and that is parcelled as one
 * string.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EthereumChain(
    @SerializedName("chainId")
    val chainId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chainId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EthereumChain> {
        override fun createFromParcel(parcel: Parcel): EthereumChain {
            // chainId is non-null, so writeToParcel always writes a string, and this assertion
            // expects one back.
            return EthereumChain(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EthereumChain?> {
            return arrayOfNulls(size)
        }
    }
}
