/*
 * Contact record with ouid, avatar and nick. Gson reads it from JSON, and it is written to and
 * rebuilt from a Parcel.
 */
package com.briberex.mimolite.lib.react.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RNContact(
    @SerializedName("ouid") private val ouid: String? = null,
    @SerializedName("avatar") private val avatar: String? = null,
    @SerializedName("nick") private val nick: String? = null
) : Parcelable {

    /**
     * Fields are written in the order ouid, avatar, nick, and createFromParcel must read them back
     * in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ouid)
        parcel.writeString(avatar)
        parcel.writeString(nick)
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcelled contents hold no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RNContact> {
            override fun createFromParcel(parcel: Parcel): RNContact {
                return RNContact(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<RNContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
