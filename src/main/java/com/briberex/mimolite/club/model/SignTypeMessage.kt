/*
 * Holds two required strings, message from the JSON key data and raw from the key raw, and parcels
 * them as two strings in that order.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignTypeMessage(
    @SerializedName("data")
    val message: String,
    @SerializedName("raw")
    val raw: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(raw)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SignTypeMessage> {
        override fun createFromParcel(parcel: Parcel): SignTypeMessage {
            // Reads message and then raw, the order writeToParcel used. A null string in either
            // slot throws at the !!.
            return SignTypeMessage(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignTypeMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignTypeMessage> = Creator()
    }

}
