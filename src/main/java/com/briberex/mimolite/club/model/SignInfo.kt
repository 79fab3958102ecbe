/*
 * Pairs a message with its signature, both optional, read from the JSON keys message and signature
 * and parcelled in that order.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignInfo(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("signature")
    val signature: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(signature)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SignInfo> {
        /**
         * There is no !! here, so a null message or signature written by writeToParcel reads back
         * as null instead of throwing.
         */
        override fun createFromParcel(parcel: Parcel): SignInfo {
            return SignInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SignInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInfo> = Creator()
    }

}
