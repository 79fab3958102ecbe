/*
 * Holds one list entry that Gson fills from JSON keys, and makes it Parcelable so it can travel in
 * Android Parcels. writeToParcel writes the seven strings in declaration order and CREATOR reads
 * them back in the same order, so both sides must change together.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlackItem(
    @SerializedName("avatar") val avatar: String,
    @SerializedName("ctime") val ctime: String,
    @SerializedName("ou_name") val ouName: String,
    @SerializedName("ouid") val ouid: String,
    @SerializedName("type") val type: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_name") val userName: String,
) : Parcelable {

    companion object {
        /**
         * These are Ints but the type field is a String, so comparisons need a conversion.
         */
        const val BLACK_TYPE_MUTE_LIST = 1
        const val BLACK_TYPE_BAN_LIST = 2

        @JvmField
        val CREATOR =object: Parcelable.Creator<BlackItem> {
            override fun createFromParcel(parcel: Parcel): BlackItem {
                return BlackItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BlackItem?> {
                return arrayOfNulls(size)
            }

        }
    }


    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(ctime)
        out.writeString(ouName)
        out.writeString(ouid)
        out.writeString(type)
        out.writeString(userId)
        out.writeString(userName)
    }
}
