/*
 * Wraps one required string, taken from the JSON key data but exposed as message, and parcels it
 * as a single string.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignMessage(
    @SerializedName("data")
    val message: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SignMessage> {
        /**
         * The !! throws a NullPointerException if the Parcel holds a null string where message is
         * expected.
         */
        override fun createFromParcel(parcel: Parcel): SignMessage {
            return SignMessage(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignMessage> = Creator()
    }
}
